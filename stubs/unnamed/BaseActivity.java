package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.FullyDrawnReporterOwner;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.ViewTreeFullyDrawnReporterOwner;
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;

/**
 * Adapter: androidx.activity's ComponentActivity as the code inlines it. The subclass's constructor
 * builds and assigns the pieces below; this class runs them through the activity's life: the
 * lifecycle (the real LifecycleRegistry, fed by the real ReportFragment), the saved-state
 * registry, the view-model store, the result registry and the back dispatcher, and it is the owner
 * the Compose host finds in the view tree.
 */
public abstract class BaseActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner,
        HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, OnBackPressedDispatcherOwner,
        ActivityResultRegistryOwner, FullyDrawnReporterOwner {
    protected LifecycleRegistry lifecycleRegistry;
    public ContextAwareHelper contextAwareHelper;
    protected ListenerGroup listenerGroup;
    protected ProviderRegistry savedStateRegistryController;
    public FullyDrawnExecutor reportFullyDrawnExecutor;
    protected Lazy fullyDrawnReporter;
    public ResultRegistry activityResultRegistry;
    protected CopyOnWriteArrayList<Object> onConfigurationChangedListeners;
    protected CopyOnWriteArrayList<Object> onTrimMemoryListeners;
    protected CopyOnWriteArrayList<Object> onNewIntentListeners;
    protected CopyOnWriteArrayList<Object> onRequestPermissionsListeners;
    protected CopyOnWriteArrayList<Object> onContextAvailableListeners;
    protected CopyOnWriteArrayList<Object> onMultiWindowListeners;
    protected CopyOnWriteArrayList<Object> onPictureInPictureListeners;
    protected Lazy defaultViewModelProviderFactory;
    protected Lazy onBackPressedDispatcher;
    protected Lazy fullyDrawnReporterOwner;
    private ViewModelStore viewModelStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.registry.controller.performRestore(savedInstanceState);
        contextAwareHelper.dispatchOnContextAvailable(this);
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // ComposeActivity's ComponentActivity counterpart throws IllegalStateException here before
        // the activity is attached to an application; this stub has no such check, and it takes
        // the retained object as the bare store, not a wrapper.
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // This returns only a store already fetched since this instance was created, else null;
        // ComponentActivity also carries over the previously retained store when it was not
        // fetched.
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return (ViewModelProvider.Factory) defaultViewModelProviderFactory.getValue();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only the application key is set; ComponentActivity also adds itself as
        // saved-state-registry and view-model-store owner and the intent's extras as default
        // arguments, which createSavedStateHandle reads.
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        return extras;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistryController.savedStateRegistry();
    }

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) onBackPressedDispatcher.getValue();
    }

    @Override
    public ActivityResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }

    @Override
    public FullyDrawnReporter getFullyDrawnReporter() {
        return (FullyDrawnReporter) fullyDrawnReporter.getValue();
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** What back does when no callback of the dispatcher takes it. */
    public void onBackPressedFallback() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
        savedStateRegistryController.registry.controller.performSave(outState);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Only this overload sets the view-tree owners; ComponentActivity also does so in its
        // other setContentView overloads and addContentView.
        View decor = getWindow().getDecorView();
        ViewTreeLifecycleOwner.set(decor, this);
        ViewTreeViewModelStoreOwner.set(decor, this);
        ViewTreeSavedStateRegistryOwner.set(decor, this);
        ViewTreeOnBackPressedDispatcherOwner.set(decor, this);
        ViewTreeFullyDrawnReporterOwner.set(decor, this);
        reportFullyDrawnExecutor.viewCreated(decor);
        super.setContentView(view, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
