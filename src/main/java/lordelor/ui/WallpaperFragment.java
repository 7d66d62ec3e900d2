/*
 * Shows wallpapers in a RecyclerView whose column count, 1, 2 or 3, comes from Preferences. The
 * wallpaper list arrives as a serializable fragment argument and feeds a new WallListAdapter each
 * time the view is built, with this fragment as the click listener. A click logs an analytics
 * event, stops the image loader's pending work and opens the full-screen activity with the chosen
 * wallpaper. The Columns menu item opens a single-choice dialog whose ColumnChangeListener saves
 * the new count and rebuilds this view.
 */
package lordelor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.coastalimages.lordelor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.e.a.b.f_2;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;
import lordelor.WallpaperFullActivity;
import lordelor.core.wallpaper.Wallpaper;
import lordelor.picker.OnItemClickListener;
import lordelor.picker.WallListAdapter;
import lordelor.util.Preferences;
import lordelor.util.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * The fragment which displays available wallpapers in a list or grid
 */
public final class WallpaperFragment
        extends Fragment
        implements OnItemClickListener {

    /**
     * Set in onViewCreated; onActivityCreated runs after it and animates this view.
     */
    RecyclerView recyclerView;
    /**
     * Filled in onCreate from the "WallpaperFrag_data" entry. Elements must be Wallpaper objects
     * that are also Serializable, since onItemClick casts them both ways.
     */
    private ArrayList wallpapers;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Retaining the instance keeps this object across configuration changes, so onCreate and
        // the argument read run once while the view is still rebuilt.
        setRetainInstance(true);
        wallpapers = (ArrayList) getArguments().getSerializable("WallpaperFrag_data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A fixed size lets the RecyclerView skip resizing itself when adapter contents change.
        recyclerView.setHasFixedSize(true);

        // Use the column count the user picked
        if (Preferences.getColumnCount(getActivity()) == 1) {
            // Any stored count other than 1 or 2 falls through to a three-column grid.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (Preferences.getColumnCount(getActivity()) == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }

        // Set up the adapter
        final WallListAdapter adapter = new WallListAdapter(getActivity(), wallpapers);
        // The adapter and layout manager are both built fresh on each view creation, which is how
        // a detach and attach picks up a new column count.
        adapter.listener = this;

        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Do the slide-up animation
        final AnimationComposer animationBuilder = YoYo.with(Techniques.SlideInUp);
        animationBuilder.duration(1000);
        animationBuilder.playOn(recyclerView);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Log for our analytics
        AnalyticsTrackers.getInstance()
                .getTracker(AnalyticsCategory.APP)
                .a(new com.google.android.gms.analytics.p("UI", "Open")
                        .a("wallpaper")
                        .a());
    }

    @Override
    public final void onItemClick(final int position) {
        // GA event for viewing wallpaper
        AnalyticsTrackers.getInstance()
                .getTracker(AnalyticsCategory.APP)
                .a(new com.google.android.gms.analytics.p("UX", "View Wallpaper")
                        .a(((Wallpaper) wallpapers.get(position)).title)
                        .a());

        // Stop pending image loads before opening the full view
        final com.e.a.b.l engine = f_2.a().c;
        // Each of the executors held in engine.b and engine.c is shut down only when its matching
        // flag in engine.a is false; shutdownNow interrupts running tasks and drops queued ones.
        if (!engine.a.i_3) {
            ((ExecutorService) engine.b).shutdownNow();
        }
        if (!engine.a.j) {
            ((ExecutorService) engine.c).shutdownNow();
        }
        // Fields e and f are then emptied whatever the flags were.
        engine.e.clear();
        engine.f.clear();

        Intent intent = new Intent(getActivity(), WallpaperFullActivity.class);
        // The element is passed as a Serializable extra under the wallpaper_activity_data key.
        intent.putExtra("wallpaper_activity_data", (Serializable) wallpapers.get(position));
        startActivity(intent);
    }

    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        // Inflate menu
        getActivity().getMenuInflater().inflate(R.menu.wall_menu, menu);
        // SHOW_AS_ACTION_ALWAYS keeps the column item in the action bar instead of the overflow
        // menu.
        menu.findItem(R.id.menu_item_columns).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * The item is matched by its displayed title, so the title in wall_menu must read exactly
     * Columns.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // When the column selection is clicked
        if(item.getTitle().equals("" + "Columns" + "")) {
            // Get the theme
            final Theme theme = ThemeManager.applyThemeAndGetMode(getActivity()) == 0 ? Theme.LIGHT : Theme.DARK;

            // Show the dialog to user
            new MaterialDialog.Builder(getActivity())
                    .title("Columns")
                    .items(getResources().getStringArray(R.array.column_options))
                    .content("How many Columns would you like to view wallpapers")
                    .itemsCallbackSingleChoice(Preferences.getColumnCount(getActivity()) == 1 ? 0 :
                            Preferences.getColumnCount(getActivity()) == 2 ? 1 :
                                    2, new ColumnChangeListener(this))
                    .positiveText(getString(R.string.okay))
                    .theme(theme)
                    .build().show();

            // The preselected index inverts ColumnChangeListener's mapping: 1 column selects 0, 2
            // selects 1, and anything else selects 2. The dialog is light when the theme mode is 0
            // and dark otherwise, and returning true marks the item handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
