/*
 * Checks the app package's resources against each other rather than any screen. Every layout file
 * must inflate in the app theme, the launcher arrays must line up index for index with the
 * launcher title strings, and names listed in arrays must resolve to drawables. Lookups go through
 * getIdentifier with the package name, which returns 0 for a missing name, so a missing resource
 * surfaces as a failed assertion or a failed inflate.
 */
package lordelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.coastalimages.lordelor.R;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResourcesTest extends AppTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyLayoutInflatesInTheAppTheme() throws Exception {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The layout directory is read relative to the working directory, so the test must run
        // from the module root. Each file name minus .xml is a layout's resource name, and the
        // themed parent lets theme attributes resolve.
        for (String file : new java.io.File("src/main/res/layout").list()) {
            int layout = res.getIdentifier("layout/" + file.replace(".xml", ""), null, "com.coastalimages.lordelor");
            assertNotNull(file, LayoutInflater.from(themed).inflate(layout, new FrameLayout(themed), false));
        }
    }

    @Test
    public void launcherArraysRunInParallelWithTheLauncherStrings() {
        String[] titles = res.getStringArray(R.array.launcher_titles);
        Set<String> launcherStrings = new HashSet<>();
        for (Field string : R.string.class.getFields()) {
            // Launcher name strings are the launcher_ strings minus the status ones. The set must
            // equal the titles, and because a set drops repeats, the size check also catches
            // duplicate titles.
            if (string.getName().matches("launcher_[a-z0-9]+") && !string.getName().matches("launcher_(na|installed|notinstalled).*")) {
                launcherStrings.add(res.getString(res.getIdentifier(string.getName(), "string", "com.coastalimages.lordelor")));
            }
        }
        assertEquals(launcherStrings, new HashSet<>(java.util.Arrays.asList(titles)));
        assertEquals(titles.length, launcherStrings.size());
        // Each parallel array needs one entry per title, so any index into titles is also valid in
        // all of them.
        for (int array : new int[] {R.array.launcher_packages, R.array.launcher_about, R.array.launcher_help_icons,
                R.array.launcher_help_wallpaper, R.array.launcher_help_folders}) {
            assertEquals(titles.length, res.getStringArray(array).length);
        }
        TypedArray icons = res.obtainTypedArray(R.array.launcher_icons);
        for (int i = 0; i < titles.length; i++) {
            // Passing -1 as the default flags an entry that is not a resource reference.
            assertTrue(icons.getResourceId(i, -1) != -1);
        }
        icons.recycle();
        assertNotEquals(res.getString(R.string.installed), res.getString(R.string.notinstalled));
    }

    @Test
    public void namedDrawablesExist() {
        for (String name : res.getStringArray(R.array.icon_pack_new)) {
            assertTrue(name, res.getIdentifier("drawable/" + name, null, "com.coastalimages.lordelor") != 0);
        }
        // The standalone small-title string must equal the first entry of the small-title array.
        assertEquals(res.getString(R.string.home_small_title1), res.getStringArray(R.array.home_small_title)[0]);
        assertEquals(3, res.getStringArray(R.array.column_options).length);
        assertEquals(1, res.getInteger(R.integer.license));
    }
}
