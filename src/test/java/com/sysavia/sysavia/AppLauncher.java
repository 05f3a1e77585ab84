/*
 * Runs as a single Robolectric test that asserts nothing: it prints the launched screen's fields
 * and writes a capture for a person to look at. Native graphics mode makes drawing produce real
 * pixels, and the h1400dp qualifier gives a 1400dp-tall screen to capture. The server address has
 * to be set before any AppConfig is created, and the credentials before the activity starts, which
 * fixes the order of the first steps.
 */
package com.sysavia.sysavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import com.app.helper.Post;
import com.app.helper.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Starts the app here as its host would: the backend stand-in on a free port, the signed-in user's email and
// password in the app's preferences (as the sign-in screen leaves them), then the manifest's launcher activity,
// letting Volley's answers through; prints what the home screen shows and saves it to target/home.png.
// Run: mvn -q test -Dtest=AppLauncher [-Demail=... -Dpassword=...]
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1400dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system choose a free port; the store path is relative to the working
        // directory.
        Backend backend = new Backend(0, new File("stubs/backend/store.tsv"));
        // AppConfig reads app.server when an instance is built, so this must come before the
        // activity is created.
        System.setProperty("app.server", "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
        new UserPrefs(RuntimeEnvironment.getApplication()).getEditor()
                .putString("email", System.getProperty("email", "asha@mail.example"))
                .putString("password", System.getProperty("password", "asha123")).commit();
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Throws if the launcher class is not an Activity; setup() runs the lifecycle through
        // resume.
        Activity home = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
                .asSubclass(Activity.class), start).setup().get();
        // A fixed wait of about three seconds: each sleep gives the network threads real time, and
        // each idleFor runs what they posted to the paused main looper.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        for (int id : new int[] {R.id.nameid, R.id.emailid, R.id.t_cradit, R.id.t_refer_cradit, R.id.t_refer,
                R.id.notichid, R.id.earningtipsid}) {
            // Each listed id must be a TextView, or the cast throws.
            System.out.println(home.getResources().getResourceEntryName(id) + ": " + ((TextView) home.findViewById(id)).getText());
        }
        // isShown is true only when the view and all its ancestors are visible.
        System.out.println("hourly check shown: " + home.findViewById(R.id.hourlyceklayout).isShown());
        // Fails with ClassCastException if the manifest launches some other activity.
        for (Post post : ((Home_Menu) home).posts) {
            System.out.println("post: " + post.title + " [" + post.thumburl + "]");
        }
        View screen = home.getWindow().getDecorView();
        // createBitmap throws if the decor view was never laid out and its size is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, which Maven ensures.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
        // Not reached if an earlier step throws, so the server then lives until the JVM exits.
        backend.server.stop(0);
    }
}
