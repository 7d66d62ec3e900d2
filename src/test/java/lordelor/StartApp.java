/*
 * Launches one activity of the app under Robolectric and dumps what ends up on screen. Before the
 * test, a local wallpaper HTTP server is started on port 8765 from the stubs directory. The single
 * test builds an intent from the start system property and drives the activity through setup. It
 * then advances the main looper, walks every window root registered with WindowManagerGlobal,
 * prints the visible texts and writes one PNG per laid-out window.
 */
package lordelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the launcher's part under Robolectric. It starts the manifest's MAIN/LAUNCHER activity (or the
 * activity class or intent action named by -Dstart=...), with the wallpaper server stand-in running beside it,
 * prints the texts on screen and saves a PNG of each window. Not part of the default test run (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startWallpaperServer() {
        try {
            // An IOException here is only printed and never rethrown, so the launch below goes
            // ahead regardless.
            wallpaperserver.WallpaperServer.start(8765, new File("stubs/wallpaperserver/www"));
        } catch (java.io.IOException alreadyRunning) {
            System.out.println("wallpaper server: " + alreadyRunning.getMessage());
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // There are three cases: an empty value uses the package's launcher intent, a value
        // starting with lordelor. is taken as an activity class name, and anything else is an
        // intent action resolved within this package.
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else if (start.startsWith("lordelor.")) {
            intent = new Intent().setClassName(context, start);
        } else {
            intent = new Intent(start).setPackage(context.getPackageName());
            // The resolved component is copied into the intent because the class lookup below
            // reads intent.getComponent().
            intent.setComponent(context.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(cls, intent).setup();
        // Each pass advances the main looper's clock by 100 ms and sleeps 20 ms of real time so
        // background threads can deliver their results; 50 passes give 5 s of looper time and
        // about 1 s of wall time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        File dir = new File(System.getProperty("screenshotDir", "target/screenshots"));
        dir.mkdirs();
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int w = 0; w < names.length; w++) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[w]);
            System.out.println("== window " + w + ": " + names[w]);
            printTexts(root);
            // Windows that have not been measured are skipped, since Bitmap.createBitmap rejects a
            // zero width or height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File(dir, "window-" + w + ".png");
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("picture: " + out.getAbsolutePath());
            }
        }
    }

    /**
     * Depth-first walk in which an invisible or gone view hides its whole subtree; only TextViews
     * with non-empty text are printed, indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
