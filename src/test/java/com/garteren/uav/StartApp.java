/*
 * A Robolectric entry point that starts ApiServer, runs under MyApp, looks up the manifest's
 * launcher activity and sets it up. It then runs the main looper for about two seconds so network
 * answers can reach the screen. Finally it draws the decor view into a PNG file. Native graphics
 * mode is needed for the drawing to produce real pixels.
 */
package com.garteren.uav;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garteren.uav.app.MyApp;
import com.garteren.uav.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the API server stand-in, MyApp, then the launcher activity of the
 * manifest; writes what the screen shows to target/screenshots/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = MyApp.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest rather than named here, so the test always starts
        // whatever activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 100 rounds of idling plus a 20 ms sleep give roughly two seconds for answers posted from
        // other threads to be handled and drawn.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the qualifiers give a screen 411dp wide
        // at xxhdpi, about 1233 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // The directory is created so the first run can write the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Started " + app.getClass().getName() + " and " + launcher.getName() + "; screenshot: " + out.getAbsolutePath());
    }
}
