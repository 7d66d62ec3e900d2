/*
 * Shows the details page for one launcher, picked by the name passed in the intent. onCreate finds
 * that name's index in a set of parallel string arrays and uses it to pick the package, backdrop
 * image and card texts. It checks whether that package is installed to choose the floating button
 * icon and the first card, then hands the cards to an ApplyAdapter in a single-column
 * RecyclerView.
 */
package lordelor;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.afollestad.materialdialogs.Theme;
import com.coastalimages.lordelor.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;

import lordelor.picker.ApplyAdapter;
import lordelor.picker.TwoLineItem;
import lordelor.util.LauncherThemeApplier;
import lordelor.util.ThemeManager;

public class ApplyActivity extends AppCompatActivity {

    /**
     * Raw list of TwoLineItem cards, filled in onCreate in the order status, about, icons,
     * wallpaper, folders, then copied into the adapter.
     */
    final ArrayList cards = new ArrayList();

    /**
     * Set from launcher_packages at the matching index; stays null when no title matches.
     */
    String packageName;
    String title;
    Boolean installed;

    // material dialog theme matching the current theme mode
    static Theme getDialogTheme(ApplyActivity activity) {
        // Any mode other than 0, such as 1, gives the dark dialog theme.
        return ThemeManager.applyThemeAndGetMode(activity) == 0 ? Theme.LIGHT : Theme.DARK;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so whatever it changes is in place before
        // the layout is inflated.
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);

        // retrieve the data from our intent (title, installed)
        Intent intent = getIntent();
        // The caller must supply this extra, because the lookup loop below calls title.equals and
        // a null title would throw.
        title = intent.getStringExtra("extra_name");
        installed = intent.getBooleanExtra("extra_installed", false);

        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // show the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This workaround sets the status bar to a translucent color if api <= 19
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing the flag in keeps any window flags already set while letting content draw
            // behind the status bar, which the tint manager then colours.
            winParams.flags |= bits;
            window.setAttributes(winParams);

            // create manager instance after the contentView is setup
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
            systemBarTintManager.setStatusBarTintEnabled(true);
            systemBarTintManager.setStatusBarTintResource(R.color.primary);
        }

        // set the toolbar title
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(title);

        // setup our arrays and arraytypes
        String[] launcherTitles = getResources().getStringArray(R.array.launcher_titles);
        // Read in step with launcher_titles by the same index, so each array must have at least as
        // many entries as the titles or the lookup throws an index error.
        String[] launcherPackages = getResources().getStringArray(R.array.launcher_packages);
        String[] launcherAbout = getResources().getStringArray(R.array.launcher_about);
        String[] launcherIcons = getResources().getStringArray(R.array.launcher_help_icons);
        String[] launcherWallpaper = getResources().getStringArray(R.array.launcher_help_wallpaper);
        String[] launcherFolders = getResources().getStringArray(R.array.launcher_help_folders);
        TypedArray outerBackdrops = getResources().obtainTypedArray(R.array.launcher_icons);


         //set up our imageviews
        ImageView backdropImg = (ImageView) findViewById(R.id.backdrop);
        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab1);

        // search our array for a title to the title from our intent
        int launcherTitlesLength = launcherTitles.length;
        // The loop does not stop at the first match. With no match the cards stay empty. With a
        // duplicated title each match overwrites packageName and the backdrop and adds five more
        // cards. For example, a title equal to launcherTitles[2] uses launcherPackages[2],
        // backdrop entry 2, and the about, icons, wallpaper and folders texts at index 2.
        for (int i = 0; i < launcherTitlesLength; i++) {
            if (title.equals(launcherTitles[i])) {

                // set the package name equal to the launcher package name if found
                packageName = launcherPackages[i];

                // set the header (backdrop) image for the app
                backdropImg.setImageResource(outerBackdrops.getResourceId(i,-1));

                // check install status
                String launcherStatus = LauncherThemeApplier.getInstallStatus(this,
                        launcherPackages[i]);

                TwoLineItem item;
                // Install status comes back as text, so it is compared with the installed string;
                // any other value gets the download icon and the not-installed card.
                if (launcherStatus.equals(getString(R.string.installed))) {
                    fab.setImageResource(R.drawable.app_ic_drawer_apply_dark);
                    item = new TwoLineItem(getResources().getString(R.string.launcher_installed),
                            getResources().getString(R.string.launcher_installed_note));
                } else {
                    fab.setImageResource(R.drawable.app_ic_card_play_download_dark);
                    item = new TwoLineItem(getResources().getString(R.string.launcher_notinstalled),
                            getResources().getString(R.string.launcher_notinstalled_note));
                }
                cards.add(item);


                TwoLineItem item2 = new TwoLineItem(getString(R.string.launcher_card_title2),
                        launcherAbout[i]);
                cards.add(item2);

                TwoLineItem item3 = new TwoLineItem(getString(R.string.launcher_card_title3),
                        launcherIcons[i]);
                cards.add(item3);

                TwoLineItem item4 = new TwoLineItem(getString(R.string.launcher_card_title4),
                        launcherWallpaper[i]);
                cards.add(item4);

                TwoLineItem item5 = new TwoLineItem(getString(R.string.launcher_card_title5),
                        launcherFolders[i]);
                cards.add(item5);

            }
        }

        // set up the recycler view
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        // The list's size does not depend on its contents, letting RecyclerView skip a full
        // relayout when items change.
        recyclerView.setHasFixedSize(true);

        // single column list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ApplyAdapter adapter = new ApplyAdapter(this);
        // The adapter's list is emptied before copying so it holds exactly the cards built above.
        adapter.items.clear();
        adapter.items.addAll(cards);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Released only after the loop has read every resource id; the TypedArray must not be used
        // after this.
        outerBackdrops.recycle();

        fab.setOnClickListener(new FabClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled earlier arrives as android.R.id.home; finishing returns to the
            // previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
            return super.onOptionsItemSelected(item);
        }
    }
}
