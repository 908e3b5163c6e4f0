package com.milatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import nasserver.NasStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app's start under Robolectric, its host here: creates the Application and MainActivity from
 * the manifest, runs the activity to RESUMED, saves the window as a PNG (target/launch/screen.png)
 * and prints the texts on screen. With -Dlaunch.server=URL,USER,PASSWORD (or "standin", the
 * stand-in server started here, admin/admin) it first signs in through the login screen and waits
 * for the dashboard's values. -Dlaunch.steps="A;B;..." then does what a user does, one step at a
 * time, saving NN.png and printing the texts after each: a step clicks the item showing that text
 * (the last one, as a drawer's items come after the page's and a dialog's after both) or described
 * so (an icon button);
 * "switches X" flips the switches in X's row; "back" presses back; "wait N" waits N seconds. -Dlaunch.qualifiers sets the screen
 * (e.g. w411dp-h1600dp). Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // Set before Screen.start(), so the activity is created with these qualifiers.
        if (System.getProperty("launch.qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers"));
        }
        // Frames only as the clock moves on, so that an endless animation (a menu's, a spinner's) can't stall the looper.
        ShadowChoreographer.setPaused(true);
        Screen screen = Screen.start();
        String server = System.getProperty("launch.server");
        if (server != null) {
            // Fields are split on ",", so none of the three may contain a comma. Fewer than three
            // fields throws ArrayIndexOutOfBoundsException.
            String[] login = (server.equals("standin") ? new NasStandInServer(new NasStandInServer.Config()).start() + ",admin,admin" : server).split(",");
            screen.type("Server address", login[0]);
            screen.type("Username", login[1]);
            screen.type("Password", login[2]);
            screen.click("Log in");
            // Waits for the dashboard's values, not just for the login screen to go.
            screen.await(() -> screen.shows("Load average") && screen.shows("Total usage") && !screen.shows("Loading\u2026"), "the dashboard");
        }
        View decor = screen.controller.get().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width, so this waits for the window to be laid out.
        screen.await(() -> decor.getWidth() > 0 && !screen.texts().isEmpty(), "the first frame");
        save(screen, "screen");
        int step = 0;
        // An unset property splits into one blank step, which is skipped.
        for (String action : System.getProperty("launch.steps", "").split(";")) {
            if (action.isBlank()) {
                continue;
            }
            // Steps count from 1, so the first step's picture is 01.png.
            System.out.println("Step " + ++step + ": " + action);
            if (action.equals("back")) {
                screen.controller.get().getOnBackPressedDispatcher().onBackPressed();
            } else if (action.startsWith("wait ")) {
                // "wait 3" sleeps 3000 ms of real time without running the looper. The await below
                // lets it catch up.
                Thread.sleep(Long.parseLong(action.substring(5).trim()) * 1000);
            } else if (action.startsWith("switches ")) {
                toggleSwitches(screen, action.substring("switches ".length()));
            } else if (screen.texts().contains(action)) {
                screen.clickLast(action);
            } else {
                screen.clickDescribed(action);
            }
            // Each step gets at least 1.5 s of real time, then must show no "Loading…".
            long settle = System.currentTimeMillis() + 1500;
            screen.await(() -> System.currentTimeMillis() > settle && !screen.shows("Loading\u2026"), "the page to load");
            // Two digits, so files from 01 to 99 sort in step order.
            save(screen, String.format("%02d", step));
        }
    }

    /** Flips the switches (enabled, running) that follow [label] in its row, as a service's are. */
    private static void toggleSwitches(Screen screen, String label) {
        // Resolves to click(SemanticsNode), clicking each switch in turn.
        screen.switches(label).forEach(screen::click);
    }

    /** Saves the windows (a dialog's centred over the activity's) as [name].png and prints what they show. */
    private static void save(Screen screen, String name) throws Exception {
        View decor = screen.controller.get().getWindow().getDecorView();
        // Sized to the activity's window. A smaller dialog window is drawn centred on it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : Screen.windows()) {
            canvas.save();
            // Centred: a 1080 px decor and an 800 px dialog give a 140 px offset.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("launch.dir", "target/launch"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        for (SemanticsNode node : screen.nodes()) {
            node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> List.<AnnotatedString>of())
                    .forEach(text -> System.out.println("Text: " + text.getText()));
            node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> List.<String>of())
                    .forEach(description -> System.out.println("Described: " + description));
            // Only toggleable nodes, such as switches, carry this state.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                System.out.println("Switch: " + node.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
            }
        }
    }
}
