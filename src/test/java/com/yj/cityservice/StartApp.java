package com.yj.cityservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.yj.cityservice.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: surefire runs it only when asked with -Dtest=StartApp). Starts the
 * backend replacement and the launcher, follows each screen the app opens and saves a screenshot of
 * each under ${build.dir}/screenshots. With -Dcityservice.phone and -Dcityservice.password the login is
 * saved first, as the app saves it, so the app logs in again and shows the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Uses build.dir when given, otherwise target.
     */
    private final File dir = new File(System.getProperty("build.dir", "target"), "screenshots");

    @Test
    public void start() throws Exception {
        Host.backend();
        String phone = System.getProperty("cityservice.phone"), psw = System.getProperty("cityservice.password");
        // Only when both are given. Otherwise no login is saved here.
        if (phone != null && psw != null) Host.saveLogin(phone, psw);
        dir.mkdirs();
        // Clears the last run's screenshots so the numbering shows only this run.
        for (File old : dir.listFiles()) old.delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        // Ends when a screen opens no other within 5 s.
        for (int n = 1; intent != null; n++) {
            // Each screen is built from the intent the previous one started, extras included.
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Waiting before the shot lets network answers and images reach the screen before it
            // is drawn.
            intent = next(5000);
            // Numbered in opening order, for example 01-WelcomeActivity.png.
            shot(a, String.format("%02d-%s.png", n, a.getClass().getSimpleName()));
        }
    }

    /** Runs the main looper for up to ms (network answers and images arrive on it) or until the app opens a screen. */
    private static Intent next(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are passed over.
            if (i != null && i.getComponent() != null) return i;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** Draws the screen, and the dialogs it shows over a dimmed screen, into a PNG. */
    private void shot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView();
        // Sized to the laid-out decor view, which setup() has measured.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != a) c = ((ContextWrapper) c).getBaseContext();
            if (!d.isShowing() || c != a) continue;
            View v = d.getWindow().getDecorView();
            // Each dialog dims everything drawn before it, as the window dim does.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Dialogs are centred on the screen.
            canvas.translate((bmp.getWidth() - v.getWidth()) / 2f, (bmp.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
