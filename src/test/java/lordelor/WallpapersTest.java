/*
 * Checks the wallpaper catalogue and the list screen built from it. WallpaperStore.categories is
 * filled asynchronously and read by every test. openWallpapers() opens MainActivity, switches to
 * the wallpaper fragment through the navigation drawer menu, and idles the main looper so the
 * fragment is attached. list() and card() look the recycler up again on every call, so they follow
 * any rebuild after a column change; card() returns the item view of the bound holder at an
 * adapter position.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import java.util.ArrayList;
import lordelor.core.wallpaper.Wallpaper;
import lordelor.core.wallpaper.WallpaperCategory;
import lordelor.core.wallpaper.WallpaperStore;
import lordelor.muzei.WallpaperListParser;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WallpapersTest extends AppTest {

    private MainActivity activity;

    private RecyclerView openWallpapers() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> WallpaperStore.categories != null);
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_wallpaper, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return list();
    }

    private RecyclerView list() {
        return activity.getSupportFragmentManager().findFragmentByTag("wallpaper").getView().findViewById(R.id.recycler_view);
    }

    private View card(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the index the dialog showed before the change. Going by the assertions below, index
     * 1 is the default two-column grid, index 2 a three-column grid and index 0 a single linear
     * list.
     */
    private int chooseColumns(int index) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_columns, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        int shown = dialog.getSelectedIndex();
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void manifestBecomesAllThenOneCategoryEach() throws Exception {
        waitFor(() -> WallpaperStore.categories != null);
        ArrayList<WallpaperCategory> categories = WallpaperStore.categories;
        // Category 0 is an All entry that holds every wallpaper, five here, and it comes ahead of
        // Nature and Abstract.
        assertEquals(3, categories.size());
        assertEquals("All Nature Abstract", categories.get(0).name + " " + categories.get(1).name + " " + categories.get(2).name);
        assertEquals(5, categories.get(0).wallpapers.size());
        Wallpaper ocean = categories.get(1).wallpapers.get(0);
        assertEquals("Ocean", ocean.title);
        assertEquals("thumbs/ocean.png full/ocean.png", ocean.thumbnailUrl.substring(22) + " " + ocean.url.substring(22));
        // Two wallpapers in the same category get different ids.
        assertNotEquals(ocean.id, categories.get(1).wallpapers.get(1).id);

        // A manifest with one category and no wallpaper array parses to just that category, with
        // no All entry in front.
        ArrayList<WallpaperCategory> one = new WallpaperListParser("{\"wallpapers\":{\"category\":[{\"name\":\"One\"}]}}").categories;
        assertEquals("1 One", one.size() + " " + one.get(0).name);
    }

    @Test
    public void showsFirstCategoryAndColumnsRebuildGrid() throws Exception {
        RecyclerView list = openWallpapers();
        // The screen opens on category 0, so all five wallpapers are listed, in a grid of two
        // spans.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        android.widget.ImageView image = card(0).findViewById(R.id.wall_image);
        TextView title = card(0).findViewById(R.id.wall_title);
        // Title, thumbnail, progress view and bar colour are filled in asynchronously, hence the
        // waits; a loaded card shows a thumbnail 200 px wide and hides its progress view.
        waitFor(() -> "Ocean".contentEquals(title.getText()));
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, card(0).findViewById(R.id.progress).getVisibility());
        View bar = card(0).findViewById(R.id.wall_bar);
        waitFor(() -> bar.getBackground() instanceof ColorDrawable);
        assertEquals(0xFF1858C8, ((ColorDrawable) bar.getBackground()).getColor());

        // Choosing index 2 from the default index 1 stores 3 columns and rebuilds the grid with 3
        // spans; index 0 then switches to a linear list whose cards take the full list width.
        assertEquals(1, chooseColumns(2));
        assertEquals(3, lordelor.util.Preferences.getColumnCount(activity));
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        chooseColumns(0);
        assertEquals(LinearLayoutManager.class, list().getLayoutManager().getClass());
        assertEquals(list().getWidth(), card(0).getWidth());
        assertEquals(list().getWidth(), card(1).getWidth());
    }

    @Test
    public void applyButtonSetsTheWallpaperThenNamesIt() throws Exception {
        openWallpapers();
        // Card 1 of the All category is Forest. Applying it shows the downloading dialog, sets a
        // system wallpaper 1280 px high and then names the wallpaper in a snackbar.
        card(1).findViewById(R.id.apply).performClick();
        assertEquals(activity.getString(R.string.wallpaper_dialog_downloading),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(1280, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        int snackbar = android.support.design.R.id.snackbar_text;
        waitFor(() -> activity.findViewById(snackbar) != null);
        assertEquals("Wallpaper Forest has been applied", ((TextView) activity.findViewById(snackbar)).getText().toString());
    }

    @Test
    public void applyWhoseDownloadFailsClosesTheDialogAndSaysSo() throws Exception {
        openWallpapers();
        // Breaking the URL of the same object that card 1 is bound to makes the apply download
        // fail; this screen reports the failure with wallpaper_error.
        WallpaperStore.categories.get(0).wallpapers.get(1).url += ".missing";
        card(1).findViewById(R.id.apply).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        int snackbar = android.support.design.R.id.snackbar_text;
        assertEquals(activity.getString(R.string.wallpaper_error), ((TextView) activity.findViewById(snackbar)).getText().toString());
    }

    @Test
    public void cardClickOpensTheFullView() throws Exception {
        openWallpapers();
        // Card 2 is Sand; clicking it starts WallpaperFullActivity with the Wallpaper object as a
        // serializable extra.
        card(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperFullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sand", ((Wallpaper) intent.getSerializableExtra("wallpaper_activity_data")).title);
    }
}
