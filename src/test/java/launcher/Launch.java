package launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.milatec.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nasserver.NasStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: creates the Application and MainActivity from
 * the manifest, runs the activity to RESUMED, lets the main looper idle, saves the window as a PNG
 * (target/launch/screen.png) and prints the texts on screen. With -Dlaunch.server=URL,USER,PASSWORD
 * (or "standin", the stand-in server started here, admin/admin) it first signs in through the login
 * screen and waits for the dashboard's values. Run it with the README's start command; it is not
 * part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        String server = System.getProperty("launch.server");
        if (server != null) {
            String[] login = (server.equals("standin") ? new NasStandInServer(new NasStandInServer.Config()).start() + ",admin,admin" : server).split(",");
            act(decor, "Server address", SemanticsActions.INSTANCE.getSetText().getName(), login[0]);
            act(decor, "Username", SemanticsActions.INSTANCE.getSetText().getName(), login[1]);
            act(decor, "Password", SemanticsActions.INSTANCE.getSetText().getName(), login[2]);
            act(decor, "Log in", SemanticsActions.INSTANCE.getOnClick().getName(), null);
            for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end
                    && !(texts(decor).contains("Load average") && texts(decor).contains("Total usage") && !texts(decor).contains("Loading\u2026")); ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.dir", "target/launch"), "screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        printTexts(decor);
    }

    /** Sets the text of, or clicks, the field or button labelled [label]. */
    @SuppressWarnings("unchecked")
    private static void act(View decor, String label, String action, String text) {
        for (SemanticsNode node : nodes(decor, new ArrayList<>())) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(label))) {
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    for (var entry : n.getConfig()) {
                        if (entry.getKey().getName().equals(action)) {
                            Object run = ((AccessibilityAction<?>) entry.getValue()).getAction();
                            if (text == null) ((Function0<Boolean>) run).invoke();
                            else ((Function1<AnnotatedString, Boolean>) run).invoke(new AnnotatedString(text, List.of(), List.of()));
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                            return;
                        }
                    }
                }
            }
        }
        throw new AssertionError("No " + label + " on screen");
    }

    private static List<String> texts(View decor) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(decor, new ArrayList<>())) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) texts.forEach(t -> out.add(t.getText()));
        }
        return out;
    }

    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            addAll(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void addAll(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        node.getChildren().forEach(child -> addAll(child, out));
    }

    private static void printTexts(View view) {
        if (view instanceof ViewRootForTest) {
            printTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printTexts(SemanticsNode node) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString text : texts) {
                System.out.println("Text: " + text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            printTexts(child);
        }
    }
}
