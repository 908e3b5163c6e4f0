package com.milatec;

import nasserver.NasStandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TmpDebugTest {
    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        NasStandInServer server = new NasStandInServer(new NasStandInServer.Config());
        String url = server.start();
        Screen screen = Screen.start();
        screen.type("Server address", url);
        screen.type("Username", "admin");
        screen.type("Password", "admin");
        screen.click("Log in");
        screen.await(() -> screen.shows("Model") && screen.shows("tank"), "home");
        screen.clickDescribed("Open menu");
        System.out.println("AFTER MENU " + screen.texts());
        Thread.sleep(500); screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("MENU LATER " + screen.texts());
        screen.controller.get().getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 30; i++) screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("MENU CLOSED " + screen.texts());
        screen.clickDescribed("Open menu");
        screen.clickLast("Storage");
        System.out.println("AFTER ALERTS " + screen.texts());
        Thread.sleep(2000);
        screen.await(() -> false ? true : screen.texts().size() > 0, "x");
        System.out.println("LATER " + screen.texts());
        android.view.View decor = screen.controller.get().getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/dash_dbg.png")) { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        screen.controller.get().getOnBackPressedDispatcher().onBackPressed();
        screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("BACK " + screen.texts());
        for (androidx.compose.ui.semantics.SemanticsNode n : screen.nodes()) if (n.getId() < 100 || n.getId() > 200) System.out.println("NODE " + n.getId() + " " + n.getBoundsInRoot() + " " + n.getConfig());
        for (int i = 0; i < 50; i++) screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("BACK LATER " + screen.texts());
        android.view.View d = screen.controller.get().getWindow().getDecorView();
        d.requestLayout(); d.invalidate();
        for (int i = 0; i < 5; i++) screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("BACK RELAYOUT " + screen.texts());
        screen.controller.pause().resume();
        for (int i = 0; i < 5; i++) screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("BACK RESUMED " + screen.texts());
        screen.clickDescribed("Open menu");
        screen.clickLast("System");
        screen.await(() -> screen.texts().size() > 0, "x");
        System.out.println("SYSTEM " + screen.texts());
        server.stop();
    }
}
