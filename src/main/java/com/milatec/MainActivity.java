/*
 * Builds the activity's component plumbing in the constructor and then, in onCreate, applies
 * edge-to-edge bar styling and installs the Compose UI. The constructor creates the lifecycle
 * registry, the saved-state registry pair, the result registry, the listener lists and several
 * lazily built helpers. It then registers lifecycle observers and saved-state providers, so all of
 * this is in place before onCreate runs. onCreate builds status and navigation bar styles, makes
 * sure a hidden probe view sits in the decor view, and applies the styles once. It then either
 * reuses a Compose host already under the content frame or creates one and sets it as the content
 * view.
 */
package com.milatec;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.nasmanager.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.LazyKt;

import unnamed.ActivityHolder;
import unnamed.ActivityRef;
import unnamed.ActivityResultRegistrar;
import unnamed.BaseActivity;
import unnamed.ComponentListener;
import unnamed.ComposeHostView;
import unnamed.ContentSlot;
import unnamed.ContextAwareHelper;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeDefaults;
import unnamed.FullyDrawnExecutor;
import unnamed.LayoutParamsHolder;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.ListenerGroup;
import unnamed.MainContent;
import unnamed.NightModeDetector;
import unnamed.OnContextAvailableListener;
import unnamed.ProbeMarker;
import unnamed.ProbeView;
import unnamed.ProviderRegistry;
import unnamed.ResultRegistry;
import unnamed.SavedStateHandlesProvider;
import unnamed.StateFactory;
import unnamed.StateListener;
import unnamed.StateStore;
import unnamed.StoreRegistry;
import unnamed.ThemeValue;
import unnamed.ViewIterator;
import unnamed.WindowThemeUpdater;

public final class MainActivity extends BaseActivity {
    public MainActivity() {
        LifecycleRegistry lifecycle = new LifecycleRegistry(this, true);
        lifecycleRegistry = lifecycle;
        ContextAwareHelper helper = new ContextAwareHelper();
        // The listener set is also kept in a local, so the context-available listener can be added
        // to it at the end of the constructor.
        CopyOnWriteArraySet contextListeners = helper.listeners = new CopyOnWriteArraySet<>();
        // Each storeStoreFence orders the preceding field writes before the next store, so a
        // reader that sees the object through the activity's field also sees its filled-in fields.
        VarHandle.storeStoreFence();
        contextAwareHelper = helper;
        ListenerGroup group = new ListenerGroup(20);
        group.listeners = new CopyOnWriteArrayList<>();
        VarHandle.storeStoreFence();
        listenerGroup = group;
        ActivityHolder holder = new ActivityHolder(8);
        holder.activity = this;
        VarHandle.storeStoreFence();
        StoreRegistry storeRegistry = new StoreRegistry();
        storeRegistry.activity = this;
        storeRegistry.holder = holder;
        storeRegistry.stateStore = new StateStore(5);
        storeRegistry.map = new LinkedHashMap<>();
        storeRegistry.ready = true;
        VarHandle.storeStoreFence();
        // Both registries share the same StoreRegistry; the one kept on the activity links to the
        // second through successor, and the second is the one that providers are registered with
        // below.
        ProviderRegistry registryController = new ProviderRegistry(26);
        registryController.registry = storeRegistry;
        ProviderRegistry savedStateRegistry = new ProviderRegistry(25);
        savedStateRegistry.registry = storeRegistry;
        VarHandle.storeStoreFence();
        registryController.successor = savedStateRegistry;
        VarHandle.storeStoreFence();
        this.savedStateRegistryController = registryController;
        FullyDrawnExecutor executor = new FullyDrawnExecutor();
        executor.activity = this;
        // The deadline is 10,000 ms past the current uptime, so an uptime of 5,000 ms gives
        // 15,000.
        executor.deadline = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        reportFullyDrawnExecutor = executor;
        ActivityRef reporterRef = new ActivityRef(0);
        reporterRef.activity = this;
        VarHandle.storeStoreFence();
        // LazyKt.lazy defers the call until the first getValue, so the reporter is not built
        // during construction; the same holds for the other lazy fields set below.
        fullyDrawnReporter = LazyKt.lazy(reporterRef);
        ResultRegistry resultRegistry = new ResultRegistry();
        resultRegistry.activity = this;
        resultRegistry.codeToKey = new LinkedHashMap<>();
        resultRegistry.keyToCode = new LinkedHashMap<>();
        resultRegistry.keyToContainer = new LinkedHashMap<>();
        resultRegistry.launchedKeys = new ArrayList<>();
        resultRegistry.keyToCallback = new LinkedHashMap<>();
        resultRegistry.parsedResults = new LinkedHashMap<>();
        resultRegistry.pendingResults = new Bundle();
        VarHandle.storeStoreFence();
        activityResultRegistry = resultRegistry;
        // CopyOnWriteArrayList iterates over a snapshot, so adding or removing a listener during a
        // dispatch does not disturb the dispatch already in progress.
        onConfigurationChangedListeners = new CopyOnWriteArrayList<>();
        onTrimMemoryListeners = new CopyOnWriteArrayList<>();
        onNewIntentListeners = new CopyOnWriteArrayList<>();
        onRequestPermissionsListeners = new CopyOnWriteArrayList<>();
        onContextAvailableListeners = new CopyOnWriteArrayList<>();
        onMultiWindowListeners = new CopyOnWriteArrayList<>();
        onPictureInPictureListeners = new CopyOnWriteArrayList<>();
        ActivityRef factoryRef = new ActivityRef(2);
        factoryRef.activity = this;
        VarHandle.storeStoreFence();
        defaultViewModelProviderFactory = LazyKt.lazy(factoryRef);
        StateListener firstListener = new StateListener(0);
        firstListener.activity = this;
        VarHandle.storeStoreFence();
        // All three observers are registered on the new registry before init runs and before the
        // state is checked.
        lifecycle.addObserver(firstListener);
        StateListener secondListener = new StateListener(1);
        secondListener.activity = this;
        VarHandle.storeStoreFence();
        lifecycle.addObserver(secondListener);
        ComponentListener componentListener = new ComponentListener(1);
        componentListener.target = this;
        VarHandle.storeStoreFence();
        lifecycle.addObserver(componentListener);
        storeRegistry.init();
        LifecycleState state = lifecycle.currentState;
        // Saved-state handles can only be enabled while the registry is INITIALIZED or CREATED;
        // any later state, such as STARTED, makes the constructor throw.
        if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
            String message = "Failed to enable `SavedStateHandle` for `" + this
                    + "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `" + state
                    + "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.";
            throw new IllegalArgumentException(message);
        }
        // The provider is registered only when none exists under this key, so an existing provider
        // is kept and no second observer is added for it.
        if (savedStateRegistry.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            SavedStateHandlesProvider handlesProvider = new SavedStateHandlesProvider();
            handlesProvider.registry = savedStateRegistry;
            ActivityRef viewModelRef = new ActivityRef(5);
            viewModelRef.activity = this;
            VarHandle.storeStoreFence();
            handlesProvider.viewModel = LazyKt.lazy(viewModelRef);
            VarHandle.storeStoreFence();
            savedStateRegistry.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider);
            ComponentListener providerListener = new ComponentListener(3);
            providerListener.target = handlesProvider;
            VarHandle.storeStoreFence();
            lifecycle.addObserver(providerListener);
        }
        ActivityResultRegistrar registrar = new ActivityResultRegistrar(0);
        registrar.activity = this;
        VarHandle.storeStoreFence();
        // Unlike the handles provider, this one is registered without first checking for an
        // existing entry.
        savedStateRegistry.registerProvider("android:support:activity-result", registrar);
        OnContextAvailableListener contextListener = new OnContextAvailableListener();
        contextListener.activity = this;
        VarHandle.storeStoreFence();
        // Notify right away when a context is already attached
        BaseActivity context = helper.context;
        if (context != null) {
            contextListener.onContextAvailable(context);
        }
        // The listener is stored in the helper's set only after the immediate call, so it is
        // invoked here only if a context was already attached.
        contextListeners.add(contextListener);
        ActivityRef dispatcherRef = new ActivityRef(3);
        dispatcherRef.activity = this;
        VarHandle.storeStoreFence();
        onBackPressedDispatcher = LazyKt.lazy(dispatcherRef);
        ActivityRef ownerRef = new ActivityRef(4);
        ownerRef.activity = this;
        VarHandle.storeStoreFence();
        fullyDrawnReporterOwner = LazyKt.lazy(ownerRef);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, so the base class's setup is finished before the window is
        // styled and the content is set.
        super.onCreate(bundle);
        NightModeDetector statusDetector = new NightModeDetector();
        ThemeValue statusBarStyle = new ThemeValue();
        // The status-bar style has zero light and dark scrims, while the navigation-bar style
        // takes its scrims from EdgeToEdgeDefaults; each style gets its own NightModeDetector.
        statusBarStyle.lightScrim = 0;
        statusBarStyle.darkScrim = 0;
        statusBarStyle.darkModeCheck = statusDetector;
        VarHandle.storeStoreFence();
        int lightScrim = EdgeToEdgeDefaults.lightScrim;
        int darkScrim = EdgeToEdgeDefaults.darkScrim;
        NightModeDetector navigationDetector = new NightModeDetector();
        ThemeValue navigationBarStyle = new ThemeValue();
        navigationBarStyle.lightScrim = lightScrim;
        navigationBarStyle.darkScrim = darkScrim;
        navigationBarStyle.darkModeCheck = navigationDetector;
        VarHandle.storeStoreFence();
        View decorView = getWindow().getDecorView();
        EdgeToEdgeController controller = EdgeToEdgeDefaults.controller;
        // The controller is cached in a static field on first use, so later calls reuse the same
        // instance, which is also the tag put on the probe.
        if (controller == null) {
            controller = new EdgeToEdgeController();
            EdgeToEdgeDefaults.controller = controller;
        }
        WindowThemeUpdater themeUpdater = new WindowThemeUpdater();
        themeUpdater.theme = controller;
        themeUpdater.startTheme = statusBarStyle;
        themeUpdater.endTheme = navigationBarStyle;
        themeUpdater.activity = this;
        themeUpdater.view = decorView;
        VarHandle.storeStoreFence();
        ViewGroup group = (ViewGroup) decorView;
        // Walks the decor view's children and stops as soon as one carries a ProbeMarker tag; a
        // probe is added only after every child has been checked and none matched.
        ViewIterator children = new ViewIterator(3);
        children.parent = group;
        VarHandle.storeStoreFence();
        // Add a hidden probe view unless one is already attached
        do {
            if (!children.hasNext()) {
                Context context = group.getContext();
                View view = new ProbeView(themeUpdater, context);
                view.setTag(controller);
                // GONE, so the probe takes no space and, with setWillNotDraw, never draws.
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
        } while (!(children.next().getTag() instanceof ProbeMarker));
        // The styles are applied once here whether or not a probe was just added.
        themeUpdater.run();
        Window window = getWindow();
        controller.configure(window);
        ContentSlot content = MainContent.root;
        // Takes the first child of the content frame; with no children getChildAt returns null,
        // which fails the instanceof test and leads to a new host.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingHost;
        if (childAt instanceof ComposeHostView) {
            existingHost = (ComposeHostView) childAt;
        } else {
            existingHost = null;
        }
        // Reusing an existing host only swaps its content and returns early, which skips the owner
        // tags and setContentView below.
        if (existingHost != null) {
            existingHost.setParentCompositionContext(null);
            existingHost.setContent(content);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(this);
        // The new host's content state starts as a mutable state holding null before the content
        // is set.
        hostView.contentState = StateFactory.mutableStateOf(null);
        VarHandle.storeStoreFence();
        hostView.setParentCompositionContext(null);
        hostView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Each owner tag is set only when no owner is found for the decor view, so an owner that
        // is already set there is never replaced.
        if (ViewTreeLifecycleOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // The new host becomes the content view with the shared default layout params.
        setContentView(hostView, LayoutParamsHolder.defaultParams);
    }
}
