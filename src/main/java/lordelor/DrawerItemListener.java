/*
 * Reacts to a navigation drawer selection by swapping the MainActivity's content or by opening the
 * changelog dialog. Each call first passes the activity to MainActivity.postPendingAction, then
 * switches on the item id and calls activity.showFragment with a new fragment, a tag, a flag, a
 * number and a title string. The method returns true for every id it lists, even when it shows a
 * dialog instead of a fragment, and false for any other id. Items are marked checked only for the
 * five main sections, and only when their fragment opens.
 */
package lordelor;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;

import lordelor.core.wallpaper.ConnectionUtil;
import lordelor.core.wallpaper.WallpaperCategory;
import lordelor.core.wallpaper.WallpaperStore;
import lordelor.dialog.IconLoadTask;
import lordelor.ui.ContactFragment;
import lordelor.ui.HomeFragment;
import lordelor.ui.IconRequestFragment;
import lordelor.ui.IconsFragment;
import lordelor.ui.LauncherListFragment;
import lordelor.ui.WallpaperFragment;
import lordelor.ui.WallpaperRetryFragment;
import lordelor.util.ThemeManager;

final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean success = false;
        MainActivity.postPendingAction(this.activity);
        switch (menuItem.getItemId()) {
            case R.id.navigation_wallpaper:
                // There are three outcomes: no connection shows a dialog, a null category list
                // opens the retry fragment, and otherwise the wallpaper section opens; only the
                // last one checks the menu item.
                if (!ConnectionUtil.isConnected(MainActivity.currentActivity)) {
                    this.activity.showNoConnectionDialog();
                } else if (WallpaperStore.categories == null) {
                    this.activity.showFragment(new WallpaperRetryFragment(), "retry", false, 99, this.activity.getString(R.string.retry));
                } else {
                    menuItem.setChecked(true);
                    Fragment wallpaperFragment = new WallpaperFragment();
                    Bundle bundle = new Bundle();
                    // The activity's list is refreshed from WallpaperStore, and get(0) needs at
                    // least one category. MainActivity.wallpaperData keeps that first category,
                    // and its wallpapers go to the fragment under the key WallpaperFrag_data.
                    this.activity.wallpapers = WallpaperStore.categories;
                    MainActivity.wallpaperData = (WallpaperCategory) this.activity.wallpapers.get(0);
                    bundle.putSerializable("WallpaperFrag_data", MainActivity.wallpaperData.wallpapers);
                    wallpaperFragment.setArguments(bundle);
                    this.activity.showFragment(wallpaperFragment, "wallpaper", true, 2, this.activity.getString(R.string.drawer_wallpaper));
                }
                success = true;
                break;
            case R.id.navigation_icons:
                menuItem.setChecked(true);
                this.activity.showFragment(new IconsFragment(), "icons", true, 3, this.activity.getString(R.string.drawer_icons));
                success = true;
                break;
            case R.id.navigation_request:
                menuItem.setChecked(true);
                this.activity.showFragment(new IconRequestFragment(), "icon_request", true, 4, this.activity.getString(R.string.drawer_request));
                success = true;
                break;
            case R.id.navigation_home:
                menuItem.setChecked(true);
                this.activity.showFragment(new HomeFragment(), "home", false, 0, this.activity.getString(R.string.drawer_home));
                success = true;
                break;
            case R.id.navigation_apply:
                menuItem.setChecked(true);
                this.activity.showFragment(new LauncherListFragment(), "launcher", true, 1, this.activity.getString(R.string.drawer_launcher));
                success = true;
                break;
            case R.id.navigation_sub_contact:
                // Contact opens without marking its item checked.
                this.activity.showFragment(new ContactFragment(), "contact", false, 99, this.activity.getString(R.string.drawer_contact));
                success = true;
                break;
            case R.id.navigation_sub_changelog:
                MainActivity.selectRetryItem(this.activity);
                MaterialDialog nextFragment = new MaterialDialog.Builder(MainActivity.currentActivity)
                        .title(R.string.changelog).customView(R.layout.dialog_changelog, false).positiveText(this.activity.getResources().getString(R.string.close)).theme(this.activity.getDialogTheme()).build();
                WebView mWebviewChangelog = (WebView) nextFragment.getCustomView().findViewById(R.id.webview);
                mWebviewChangelog.getSettings();
                int theme = ThemeManager.getThemeMode(MainActivity.currentActivity);
                mWebviewChangelog.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                // ThemeManager mode 0 loads the light changelog page from the app assets; any
                // other mode loads the dark page.
                if (theme == 0) {
                    mWebviewChangelog.loadUrl("file:///android_asset/changelog_light.html");
                } else {
                    mWebviewChangelog.loadUrl("file:///android_asset/changelog_dark.html");
                }
                // Links in the page leave the dialog through ChangelogWebClient, which opens them
                // with an ACTION_VIEW intent.
                mWebviewChangelog.setWebViewClient(new ChangelogWebClient(this));
                GridView gridView = (GridView) nextFragment.getCustomView().findViewById(R.id.icon_grid);
                // The column count comes from an integer resource; stretch mode 2 is
                // GridView.STRETCH_COLUMN_WIDTH, so the columns widen to fill the row.
                gridView.setNumColumns(this.activity.getResources().getInteger(R.integer.column_count_icon_dialog));
                gridView.setStretchMode(2);
                IconLoadTask iconLoadTask = new IconLoadTask(gridView, nextFragment);
                // The task gets the grid and the dialog, and its activity field is set before
                // execute starts it; the dialog is shown right after, without waiting for the
                // task.
                iconLoadTask.activity = MainActivity.currentActivity;
                iconLoadTask.execute(new Void[0]);
                nextFragment.show();
                success = true;
                break;
            default:
                break;
        }
        return success;
    }
}
