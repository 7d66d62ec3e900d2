package lordelor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the tests: the wallpaper server stand-in serves stubs/wallpaperserver/www on 127.0.0.1:8765 (the manifest
 * URL of R.string.config_wallpaper_manifest_url_xxhdpi) before ThemeApp starts, and the process-wide singletons that
 * ThemeApp.onCreate sets up once per process are reset after each test, since Robolectric starts the app per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @BeforeClass
    public static void startWallpaperServer() {
        try {
            wallpaperserver.WallpaperServer.start(8765, new File("stubs/wallpaperserver/www"));
        } catch (java.io.IOException alreadyRunning) {
            // started by an earlier test class
        }
    }

    @After
    public void resetProcessState() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.e.a.b.f_2.a().b = null;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
        lordelor.core.wallpaper.WallpaperStore.categories = null;
    }

    /** Idles the main looper while background work (HTTP, image loads, AsyncTasks) finishes, until done or ~10 s. */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
