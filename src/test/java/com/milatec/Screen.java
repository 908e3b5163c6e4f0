package com.milatec;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.AndroidUiFrameClock;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.platform.WindowRecomposerPolicy;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.DashboardViewModel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity's Compose screen read and driven through its semantics, as a user would. */
final class Screen {
    final ActivityController<MainActivity> controller;

    private Screen(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    /**
     * Starts MainActivity. Compose's window recomposer would run on the UI dispatcher it keeps for
     * the main thread, bound to the first test's Choreographer; here it runs on this test's.
     */
    static Screen start() {
        // Set before the activity is built, so its window's recomposer uses this test's main
        // looper and Choreographer.
        WindowRecomposerPolicy.INSTANCE.setFactory(view -> WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view,
                HandlerDispatcherKt.from(new Handler(Looper.getMainLooper())).plus(new AndroidUiFrameClock(Choreographer.getInstance())), null));
        // setup() runs the activity through create, start and resume.
        return new Screen(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Starts the app and signs in to [url] as admin through the login screen; returns once home shows its values. */
    static Screen signIn(String url) throws InterruptedException {
        Screen screen = start();
        screen.type("Server address", url);
        screen.type("Username", "admin");
        screen.type("Password", "admin");
        screen.click("Log in");
        // "Loading…" must also be gone, so home's values are the loaded ones.
        screen.await(() -> screen.shows("Model") && screen.shows("Total usage") && !screen.shows("Loading\u2026"), "the home page");
        return screen;
    }

    /** Opens the drawer and clicks its [item]. */
    void openFromDrawer(String item) {
        clickDescribed("Open menu");
        // The last match, as the drawer's items come after the page's in node order.
        clickLast(item);
    }

    /** The view model the dashboard's screens share, from the activity's store. */
    DashboardViewModel viewModel() {
        // The same instance the screens get, as long as they take it from the activity's store.
        return new ViewModelProvider(controller.get()).get(DashboardViewModel.class);
    }

    /** The texts on screen, top to bottom. */
    List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) {
                texts.forEach(text -> out.add(text.getText()));
            }
        }
        return out;
    }

    /** The first node showing [text]. */
    SemanticsNode node(String text) {
        // Idles first, so the search sees the latest composition.
        idle();
        for (SemanticsNode node : nodes()) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
                return node;
            }
        }
        throw new AssertionError("No \"" + text + "\" on screen: " + texts());
    }

    /** The switches that follow [label] among its row's siblings, at most two (a service's enabled and running). */
    List<SemanticsNode> switches(String label) {
        SemanticsNode labelled = node(label);
        List<SemanticsNode> out = new ArrayList<>();
        boolean after = false;
        // Searches only the label's siblings.
        for (SemanticsNode node : labelled.getParent().getChildren()) {
            // Stays true once the label is reached, so only later siblings count. At most two are
            // taken.
            after |= node.getId() == labelled.getId();
            if (after && out.size() < 2 && node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                out.add(node);
            }
        }
        return out;
    }

    /** Types [value] into the text field labelled [label]. */
    @SuppressWarnings("unchecked")
    void type(String label, String value) {
        // The label's node may sit below the field. This climbs to the node that can set text.
        SemanticsNode field = withAction(node(label), SemanticsActions.INSTANCE.getSetText().getName());
        AccessibilityAction<Function1<AnnotatedString, Boolean>> action =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        action.getAction().invoke(new AnnotatedString(value, List.of(), List.of()));
        idle();
    }

    /** The text in the field labelled [label], as drawn (masked or not). */
    String field(String label) {
        SemanticsNode field = withAction(node(label), SemanticsActions.INSTANCE.getSetText().getName());
        // EditableText is the drawn text, so a masked field gives bullets.
        return field.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }

    void click(String text) {
        click(node(text));
    }

    /** Clicks the last node showing [text] (a drawer's items come after the page's). */
    void clickLast(String text) {
        idle();
        SemanticsNode last = null;
        for (SemanticsNode node : nodes()) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
                last = node;
            }
        }
        // Falls back to node(text) when nothing matches, for its failure message.
        click(last == null ? node(text) : last);
    }

    /** Clicks the node described as [description], such as an icon button. */
    void clickDescribed(String description) {
        idle();
        for (SemanticsNode node : nodes()) {
            List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (descriptions != null && descriptions.contains(description)) {
                // The first match, in window order.
                click(node);
                return;
            }
        }
        throw new AssertionError("Nothing described as \"" + description + "\" on screen: " + texts());
    }

    /** Clicks [node], or the nearest node above it that can be clicked. */
    void click(SemanticsNode node) {
        SemanticsNode target = withAction(node, SemanticsActions.INSTANCE.getOnClick().getName());
        target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /** [node] or the nearest node above it that carries the action named [name]. */
    static SemanticsNode withAction(SemanticsNode node, String name) {
        // Walks up to the root, where getParent() returns null.
        for (SemanticsNode current = node; current != null; current = current.getParent()) {
            boolean has = false;
            for (var entry : current.getConfig()) {
                // Matched by name, as the keys' value types differ.
                has |= entry.getKey().getName().equals(name);
            }
            if (has) {
                return current;
            }
        }
        throw new AssertionError("No " + name + " on " + node);
    }

    /** Runs the main looper until [condition] holds, for up to 20 s of real time (the server answers on its own threads). */
    void await(BooleanSupplier condition, String what) throws InterruptedException {
        // Real time, as the server answers on its own threads. 20 ms sleeps between checks.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // One last check after the deadline, failing with what is on screen.
        assertTrue("Timed out waiting for " + what + "; on screen: " + texts(), condition.getAsBoolean());
    }

    boolean shows(String text) {
        return texts().contains(text);
    }

    /**
     * Runs the main looper through a few frames, so that state changes are recomposed and laid out.
     * Snapshot changes are sent on first: Compose's own sender runs on the first test's dispatcher.
     */
    private void idle() {
        // 5 frames of 16 ms advance the looper's clock 80 ms per call.
        for (int frame = 0; frame < 5; frame++) {
            Snapshot.Companion.sendApplyNotifications();
            // Advances the paused main looper's clock and runs what falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Windows are re-read each frame, as a dialog may open during idling.
            windows().forEach(Screen::layout);
        }
    }

    /**
     * Measures and lays out what changed. Compose asks for a draw when a change below its root
     * needs measuring, and Robolectric draws no frames: without this, content composed while
     * measuring (a Scaffold's, a lazy list's) would not be.
     */
    private static void layout(View view) {
        // Only Compose roots measure here. Other views are searched for Compose roots below them.
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The semantics of every window (a dialog has its own), in the order they were opened. */
    List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        windows().forEach(view -> collect(view, out));
        return out;
    }

    /** The root view of each window shown. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            // Reads the platform's list of window roots by reflection. The copy leaves later
            // window changes out of a running loop.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            // The unmerged tree keeps each text in its own node rather than merged into a
            // parent's.
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Parents before children, in tree order.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
