/*
 * Exercises the icon pack in four ways: the tabbed icon browser inside the main activity, the pick
 * flow where another app asks for an image and gets an icon back, the search suggestion provider,
 * and the preload of sections, app filter, uncovered installed apps and icon database. Each test
 * first blocks on IconCache.loadTask, so the sections are filled before any screen reads them.
 * page selects a pager item and finds its fragment by the tag FragmentPagerAdapter gives it, so
 * the pager id and index must match that scheme.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import com.coastalimages.lordelor.R;
import lordelor.core.icon.*;
import lordelor.picker.AppInfo;
import lordelor.ui.IconRequestTest;
import lordelor.util.*;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class IconsTest extends AppTest {

    @Before
    public void preload() throws Exception {
        // get() waits for the background load and rethrows any failure it hit. A broken preload
        // therefore fails every test here instead of showing up as empty grids.
        IconCache.loadTask.get();
    }

    /**
     * Setting the item and idling creates the page's fragment. That fragment lives in the icons
     * fragment's child manager, so a lookup in the activity's own manager would find nothing.
     */
    private static RecyclerView page(MainActivity activity, int i) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.icons_pager);
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("icons").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).getView();
    }

    private static int shownRes(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks page 0's first icon and hands the intent it starts to the singleTop activity. */
    private static void clickFirstIcon(ActivityController<MainActivity> controller) {
        page(controller.get(), 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        // newIntent delivers the click's intent to the existing instance through onNewIntent. The
        // icon choice is therefore handled by the same activity, whether it was opened to pick or
        // to browse.
        controller.newIntent(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerIconsShowsSixSectionsAndClickShowsIconDialog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.getResources().getDisplayMetrics().xdpi = 403; // physical dpi off the xhdpi bucket
        activity.navigationView.getMenu().performIdentifierAction(R.id.navigation_icons, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.icons_tabs);
        assertEquals(6, tabs.getTabCount());
        for (int i = 5; i >= 0; i--) {
            // Section string ids and array ids are computed as the first id plus the index, so the
            // six section resources of each kind must sit at consecutive ids in R.
            assertEquals(activity.getString(R.string.icon_section1 + i), tabs.getTabAt(i).getText().toString());
            String[] names = activity.getResources().getStringArray(R.array.icons_section1 + i);
            RecyclerView grid = page(activity, i);
            assertEquals(names.length, grid.getAdapter().getItemCount());
            assertEquals(activity.getResources().getIdentifier(names[0], "drawable", activity.getPackageName()),
                    shownRes(grid.findViewHolderForAdapterPosition(0).itemView, R.id.launcher_icon));
            // The expected width of 144 px is checked after xdpi was changed, which shows the icon
            // size does not follow the physical dpi.
            assertEquals(144, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.launcher_icon).getLayoutParams().width);
        }
        // The loop ends on page 0, which clickFirstIcon selects again; that page's first icon is
        // ic_browser, so the dialog shows that name and drawable.
        clickFirstIcon(controller);
        View dialog = ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertEquals("ic_browser", ((TextView) dialog.findViewById(R.id.icon_name)).getText().toString());
        assertEquals(R.drawable.ic_browser, shownRes(dialog, R.id.icon));
    }

    @Test
    public void pickIntentOpensPickerAndClickReturnsTheIconThenAnOrdinaryStartShowsTheDialog() {
        // A GET_CONTENT intent for images turns the activity into an icon picker. The click
        // finishes it with RESULT_OK and returns the chosen icon twice: as a parcelable under
        // icon, and as a shortcut icon resource naming ic_browser.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")).setup();
        clickFirstIcon(controller);
        MainActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result.getParcelableExtra("icon"));
        assertEquals(activity.getResources().getResourceName(R.drawable.ic_browser), ((Intent.ShortcutIconResource)
                result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName);

        // A fresh activity started with an ordinary intent shows the dialog and stays open, so
        // pick mode comes only from the launch intent.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().navigationView.getMenu().performIdentifierAction(R.id.navigation_icons, 0);
        shadowOf(Looper.getMainLooper()).idle();
        clickFirstIcon(controller);
        assertFalse(controller.get().isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchSuggestsIconsAndBadRowShowsNotFound() {
        // The path segment after search_suggest_query is the query text. Both matches come back in
        // the asserted order, each row holding a name, a drawable id and a content URI ending in
        // that name.
        Cursor c = Robolectric.setupContentProvider(IconSuggestionProvider.class).query(Uri.parse(
                "content://com.coastalimages.lordelor.iconsearch/search_suggest_query/cal"), null, null, null, null);
        String rows = "";
        while (c.moveToNext())
            rows += c.getString(1) + "=" + c.getInt(2) + " " + c.getString(3) + "\n";
        assertEquals("ic_calculator=" + R.drawable.ic_calculator + " " + IconSuggestionProvider.CONTENT_URI + "/ic_calculator\n"
                + "ic_calendar=" + R.drawable.ic_calendar + " " + IconSuggestionProvider.CONTENT_URI + "/ic_calendar\n", rows);
        // A view intent for a name with no drawable still opens the activity, which reports the
        // miss in a snackbar instead of failing.
        MainActivity bad = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.withAppendedPath(IconSuggestionProvider.CONTENT_URI, "ic_nothing"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bad.getString(R.string.icon_dialog_not_found),
                ((TextView) bad.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void preloadFillsSectionsAppFilterUncoveredAppsAndDatabase() throws Exception {
        // Preloads with one installed app of the given component. That app's package then comes
        // first in the uncovered app list, while section 6 and the icons table both hold 12
        // entries.
        IconRequestTest.preloadWith("com.example.notes/.Main");
        assertEquals(6, IconSections.section2.size());
        assertEquals(R.drawable.ic_calculator, IconSections.section2.get(0).iconRes);
        assertEquals(12, IconSections.section6.size());
        assertTrue(AppFilterParser.getComponents().contains("com.android.calculator2/com.android.calculator2.Calculator"));
        assertEquals("com.example.notes", ((AppInfo) InstalledAppsLoader.getApps().get(0)).packageName);
        assertEquals(12, DatabaseUtils.queryNumEntries(IconDatabaseHelper.getInstance(ThemeApp.getContext()).getReadableDatabase(), "icons"));
    }
}
