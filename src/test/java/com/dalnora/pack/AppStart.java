/*
 * Runs as a single Robolectric test that asserts nothing. For about SECONDS of wall and simulated
 * time it polls the app, starts at most one queued activity per tick and reports to standard
 * output.
 */
package com.dalnora.pack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * README's start command (mvn -Pstart test [-Dstart.activity=class]): runs the stand-in server,
 * boots the app from its manifest in Robolectric (the application, then the launcher activity or
 * the one named), lets the main looper run for a bounded time, starts each activity the app asks
 * for, prints each one it reaches and saves a PNG of each screen and dialog to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    /**
     * 20 seconds at 10 ticks per second gives 200 loop iterations, and each one idles the main
     * looper for 100 ms at least once.
     */
    private static final int SECONDS = 20;
    private final File screens = new File("target/screens");
    private int shot = 0;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start();
        System.out.println("stand-in server at " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        screens.mkdirs();
        String name = System.getProperty("start.activity", "");
        // With no name given, the launcher intent is used; if the package has no launcher
        // activity, it is null and the first tick starts nothing.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        Dialog lastDialog = null;
        for (int tick = 0; tick < SECONDS * 10; tick++) {
            if (intent != null) {
                // The class is loaded from the intent's component; asSubclass throws
                // ClassCastException if it is not an Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("activity: " + cls.getName());
                running.add(Robolectric.buildActivity(cls, intent).setup());
                idle();
                save(running.get(running.size() - 1).get().getWindow().getDecorView(), cls.getSimpleName());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing with lastDialog keeps one dialog from being saved again on every tick
            // while it stays open.
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                System.out.println("dialog on " + running.get(running.size() - 1).get().getClass().getSimpleName());
                save(dialog.getWindow().getDecorView(), "dialog");
            }
            idle();
            // getNextStartedActivity takes one queued intent per tick, so several intents started
            // together are handled on successive ticks.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The summary marks each activity built during the run as finished or still open.
        for (ActivityController<? extends Activity> c : running) {
            System.out.println(c.get().getClass().getSimpleName() + (c.get().isFinishing() ? " (finished)" : " (open)"));
        }
        server.stop();
    }

    private void idle() throws InterruptedException {
        // The real sleep gives background threads, such as OkHttp's, time to answer before the
        // simulated clock moves on.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void save(View view, String name) throws Exception {
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects zero dimensions,
        // so such a view is skipped and no file is written.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // shot counts saved files only; if MainActivity's screen is the third file saved, it is
        // written as 03-MainActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
