/*
 * Unlike the other screen tests, this one does not name FirstPage: it loads whatever class the
 * launch intent names and asserts nothing. It fails only if launching, drawing or saving throws.
 * The Config qualifiers fix the screen at 360 by 640 dp at xhdpi density.
 */
package application.icubepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.FormServer;

/**
 * The app's start (README): Robolectric plays the Android host. With the form server stand-in
 * answering, it launches the activity that the manifest's MAIN/LAUNCHER intent names and saves
 * the screen it shows to target/first-page.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        FormServer server = FormServer.start(0);
        // With this property set, JSONParser sends any request from the launched screen to this
        // server instead of the url's host.
        System.setProperty("icubepro.server", "http://127.0.0.1:" + server.port());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("application.icubepro");
        // asSubclass throws if the named class is not an Activity, so the test stops there instead
        // of building something else.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window
        // as the qualifiers size it.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory of the test run. The target directory must
        // already exist, or FileOutputStream throws.
        File file = new File("target/first-page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + start.getSimpleName() + " saved to " + file);
    }
}
