/*
 * Tests the main activity's navigation drawer, back handling, floating buttons, changelog dialog
 * and wallpaper screen. start waits until WallpaperStore.categories has been filled, then builds
 * and idles the activity. assertScreen checks what must agree after each navigation: the fragment
 * tag, a toolbar title equal to the menu item title, the checked state, and which of the three
 * floating buttons is visible (at most one).
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.time.Duration;
import lordelor.core.icon.IconCache;
import lordelor.core.wallpaper.WallpaperPickState;
import lordelor.core.wallpaper.WallpaperStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MainActivity> start(Intent intent) throws Exception {
        waitFor(() -> WallpaperStore.categories != null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c;
    }

    private void assertScreen(MainActivity a, String tag, int item, View fab) {
        assertNotNull(tag, a.getSupportFragmentManager().findFragmentByTag(tag));
        MenuItem m = a.navigationView.getMenu().findItem(item);
        assertEquals(m.getTitle().toString(), a.getSupportActionBar().getTitle().toString());
        // A non-checkable item passes without being checked.
        assertTrue(m.isChecked() || !m.isCheckable());
        for (View f : new View[] {a.homeFab, a.requestFab, a.contactFab})
            assertEquals(f == fab ? View.VISIBLE : View.GONE, f.getVisibility());
    }

    private static MaterialDialog changelogShown() throws Exception {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) d.getCustomView().findViewById(R.id.icon_grid);
        // The grid's adapter is set later, so the test waits for it before counting the eight
        // icons.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("file:///android_asset/changelog_light.html",
                shadowOf((android.webkit.WebView) d.getCustomView().findViewById(R.id.webview)).getLastLoadedUrl());
        return d;
    }

    @Test
    public void appStarts() throws Exception {
        start(new Intent());
        assertTrue(WallpaperStore.categories.size() >= 2);
        Intent muzei = shadowOf(app).getNextStartedService();
        assertEquals(lordelor.muzei.ArtSource.class.getName(), muzei.getComponent().getClassName());
        assertNotNull(IconCache.loadTask);
    }

    @Test
    public void drawerOpensScreensBackGoesHomeThenLeaves() throws Exception {
        ActivityController<MainActivity> c = start(new Intent());
        MainActivity a = c.get();
        assertScreen(a, "home", R.id.navigation_home, a.homeFab);
        // Each row holds a menu item id, a fragment tag and the floating button that screen shows,
        // or null where it shows none.
        Object[][] screens = {{R.id.navigation_apply, "launcher", null}, {R.id.navigation_wallpaper, "wallpaper", null},
                {R.id.navigation_icons, "icons", null}, {R.id.navigation_sub_contact, "contact", a.contactFab},
                {R.id.navigation_home, "home", a.homeFab}, {R.id.navigation_request, "icon_request", a.requestFab}};
        for (Object[] s : screens) {
            a.drawerLayout.openDrawer(GravityCompat.START, false);
            a.navigationView.getMenu().performIdentifierAction((int) s[0], 0);
            // A second of looper time lets the drawer close and the fragment swap run, and
            // computeScroll then applies the drawer's final position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            a.drawerLayout.computeScroll(); // Robolectric draws no frames: settle the closing drawer
            idle();
            assertScreen(a, (String) s[1], (int) s[0], (View) s[2]);
            assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        // The recreated activity must restore the icon request screen, its title and its floating
        // button from saved state.
        a = c.recreate().get();
        assertScreen(a, "icon_request", R.id.navigation_request, a.requestFab);
        // Back from another screen returns home, and from home the floating button opens
        // wallpapers.
        a.onBackPressed();
        idle();
        assertScreen(a, "home", R.id.navigation_home, a.homeFab);
        a.homeFab.performClick();
        idle();
        assertScreen(a, "wallpaper", R.id.navigation_wallpaper, null);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // Back with the drawer open closes the drawer instead of finishing. Once the close has
        // settled, the next back finishes the activity.
        a.drawerLayout.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.drawerLayout.computeScroll();
        idle();
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void changelogAfterUpdateAndFromDrawer() throws Exception {
        waitFor(() -> WallpaperStore.categories != null);
        // A bitmap put into the image loader's memory cache before the first start must be gone
        // after it, so the start that shows the changelog also clears that cache.
        ImageLoader.getInstance().getMemoryCache().put("old", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        MainActivity a = start(new Intent()).get();
        assertNull(ImageLoader.getInstance().getMemoryCache().get("old"));
        MaterialDialog first = changelogShown();
        first.getActionButton(DialogAction.POSITIVE).performClick();
        // Once the first changelog is confirmed, a second start shows no new dialog, while the
        // drawer entry still opens a fresh one.
        start(new Intent());
        assertSame(first, ShadowDialog.getLatestDialog());
        a.navigationView.getMenu().performIdentifierAction(R.id.navigation_sub_changelog, 0);
        assertNotSame(first, changelogShown());
    }

    @Test
    public void licensedExtraShowsToast() throws Exception {
        start(new Intent().putExtra("LICENSED", 1));
        assertEquals(app.getString(R.string.licensed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpapersRetryScreenOrOfflineDialog() throws Exception {
        MainActivity a = start(new Intent()).get();
        // With the categories cleared, the wallpaper entry shows the retry screen. Its button
        // reloads them and the wallpaper fragment appears when that finishes, so each wait round
        // advances the looper 100 ms to run delayed work.
        WallpaperStore.categories = null;
        a.navigationView.getMenu().performIdentifierAction(R.id.navigation_wallpaper, 0);
        idle();
        assertEquals(app.getString(R.string.retry), a.getSupportActionBar().getTitle());
        a.findViewById(R.id.retry_button).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.getSupportFragmentManager().findFragmentByTag("wallpaper") != null;
        });
        assertScreen(a, "wallpaper", R.id.navigation_wallpaper, null);
        // With no active network, the same entry shows the no-connection dialog even though
        // categories are loaded, so the connection check comes first.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        a.navigationView.getMenu().performIdentifierAction(R.id.navigation_wallpaper, 0);
        assertEquals(app.getString(R.string.noconnection_msg),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void setWallpaperIntentOpensWallpapers() throws Exception {
        // A set-wallpaper intent opens straight on the wallpaper screen and sets
        // WallpaperPickState.fromSetWallpaper.
        MainActivity a = start(new Intent(Intent.ACTION_SET_WALLPAPER)).get();
        assertScreen(a, "wallpaper", R.id.navigation_wallpaper, null);
        assertTrue(WallpaperPickState.fromSetWallpaper);
    }
}
