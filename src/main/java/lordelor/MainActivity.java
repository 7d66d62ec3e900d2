/*
 * Hosts the app's main screen: a navigation drawer, a toolbar and three floating action buttons
 * around one fragment container, whose content showFragment and replaceFragment swap. Both helpers
 * record the selected drawer index, the title and the collapse mode in fields that
 * onSaveInstanceState writes and onRestoreInstanceState reads back. updateFabs then picks the
 * visible button by comparing the title with drawer strings. handleIntent runs on create and on
 * every new intent: it turns search rows into an icon dialog or a picker reply, and opens the
 * wallpaper or icon screens for set-wallpaper and pick actions. The export callbacks show a
 * progress dialog, then hand the zipped request to an email chooser.
 */
package lordelor;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;
import com.e.a.b.f_2;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import lordelor.core.icon.IconPickerState;
import lordelor.core.icon.IconResultSender;
import lordelor.core.wallpaper.ConnectionUtil;
import lordelor.core.wallpaper.WallpaperCategory;
import lordelor.core.wallpaper.WallpaperPickState;
import lordelor.core.wallpaper.WallpaperStore;
import lordelor.dialog.IconLoadTask;
import lordelor.dialog.ProgressDialogFragment;
import lordelor.ui.ExportListener;
import lordelor.ui.HomeFragment;
import lordelor.ui.IconRequestFragment;
import lordelor.ui.IconsFragment;
import lordelor.ui.WallpaperFragment;
import lordelor.ui.WallpaperRetryFragment;
import lordelor.util.FabScrollBehavior;
import lordelor.util.ThemeManager;
import lordelor.util.UpdateChecker;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,
		ExportListener {

    /**
     * Passed with the "&cd" key to the app tracker in onCreate.
     */
    private final String tag = "MainActivity";

    public Toolbar toolbar;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
    /**
     * Set to the newest instance in onCreate. onClick and showNoConnectionDialog use it instead of
     * this, so it must be assigned before either of them runs.
     */
    public static Activity currentActivity;
    /**
     * Holds the first wallpaper category once the wallpaper screen opens. It is written to the
     * saved-state bundle only when non-null, and onCreate reads it back on recreation.
     */
    public static WallpaperCategory wallpaperData;

	/**
	 * Fetched at construction. Only the export callbacks use it, to show and find the progress
	 * dialog; the fragment transactions call getSupportFragmentManager() directly.
	 */
	private FragmentManager fragmentManager = getSupportFragmentManager();

	// Values for preserving state across orientation changes etc
	boolean collapseEnabled;
	/**
	 * Index of the checked drawer item, or 99 for the retry screen. onBackPressed treats any value
	 * other than 0 as being away from home.
	 */
	int selectedItem;
	/**
	 * Bundle key under which wallpaperData is saved and read back in onCreate.
	 */
	private final String listCacheKey = "list_cache";

	/**
	 * Created during construction, so it is bound to the thread that builds the activity and runs
	 * posted work there.
	 */
	Handler handler = new Handler();

	// Floating action buttons
	FloatingActionButton homeFab;
	FloatingActionButton requestFab;
	FloatingActionButton contactFab;

	// Toolbars and fragment layouts
	CoordinatorLayout coordinatorLayout;
	AppBarLayout appBarLayout;
	ActionBar actionBar;

	// Wallpaper categories
	public ArrayList wallpapers;

	// Keys for saving state
	private String stateSelectedKey = "state_selected";
	private String stateTitleKey = "state_selected_title";
	private String stateCollapseKey = "state_selected_collapse";

	static void postPendingAction(MainActivity activity) {
		// Runs CloseDrawerRunnable 150 ms later on the handler created with this activity, so it runs on
		// that activity's thread and never synchronously inside the caller.
		activity.handler.postDelayed(new CloseDrawerRunnable(activity), 150L);
	}

	// 99 marks the retry screen
	static int selectRetryItem(MainActivity activity) {
		// Stores the retry marker and returns the same value in one call.
		activity.selectedItem = 99;
		return 99;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setting theme changes for the activity
		if(this.getResources().getInteger(R.integer.themetype)==0){
			// The themetype integer resource picks the mode: 0 gives mode 0, and any other value
			// gives mode 1.
			ThemeManager.setThemeMode(this, 0);
		}
		else{
			ThemeManager.setThemeMode(this, 1);
		}
		// The theme is applied before super.onCreate and setContentView, so the inflated views
		// pick it up.
		ThemeManager.applyTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AnalyticsTrackers analytics = AnalyticsTrackers.getInstance();
		analytics.getTracker(AnalyticsCategory.APP).a("&cd", tag);

		// Initialize the toolbar
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		if(actionBar != null){
			actionBar.setHomeAsUpIndicator(R.drawable.app_ic_drawer_menu);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// On KitKat and below, the status bar is made translucent and SystemBarTintManager tints
		// it with the primary colour.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			WindowManager.LayoutParams attributes = w.getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			w.setAttributes(attributes);

			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.primary);
		}
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout); //the rootView
		navigationView = (NavigationView) findViewById(R.id.navigation_view); //navigation view of drawer
		// Drawer selections go to DrawerItemListener, which gets this activity.
		navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));

		homeFab = (FloatingActionButton) findViewById(R.id.fab_home);
		requestFab = (FloatingActionButton) findViewById(R.id.fab_request);
		contactFab = (FloatingActionButton) findViewById(R.id.fab_contact);

		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

		// Starts false. On recreation, onRestoreInstanceState replaces it with the saved value.
		collapseEnabled = false;
		currentActivity = this;

		if (savedInstanceState == null) {
			// Start showing the home fragment
			fragmentManager.beginTransaction()
					.replace(R.id.main_container, new HomeFragment(), "home")
					.commit();

			// Show the home FAB
			homeFab.setVisibility(View.VISIBLE);
			// updateFabs later matches titles against this same drawer_home string, so the title
			// and the visible FAB must agree.
			actionBar.setTitle(getString(R.string.drawer_home));

			AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
			// Flags of 0 keep the toolbar pinned on the home screen.
			params.setScrollFlags(0);

			// onClick handles only fab_home, so this listener matters only while that button
			// shows.
			homeFab.setOnClickListener(this);
			CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) homeFab.getLayoutParams();
			// updateFabs swaps this behaviour for a new one on home and clears it on every other
			// screen.
			p.setBehavior(new FabScrollBehavior());

			// Show the changelog if needed
			if(UpdateChecker.updateBuildNumber(this, this.getSharedPreferences(this.getResources().getString(R.string.theme_title), MODE_PRIVATE)) == 0){
				f_2 imageLoader = f_2.a();
				imageLoader.b();
				imageLoader.b.n.clear();
				imageLoader.b();
				imageLoader.b.o.clear();

				String title = getResources().getString(R.string.close);

				// The dialog is built first so its custom view can be filled (web page and icon
				// grid) before show is called.
				MaterialDialog dialog = new MaterialDialog.Builder(this)
						.title(R.string.changelog)
						.customView(R.layout.dialog_changelog, false)
						.positiveText(title)
						.theme(getDialogTheme())
						.build();

				WebView wv = (WebView) dialog.getCustomView().findViewById(R.id.webview);
				wv.getSettings();

				// Set webview background and content according to set theme
				int theme = ThemeManager.getThemeMode(this);
				wv.setBackgroundColor(getResources().getColor(R.color.transparent));
				// Mode 0 loads the light changelog page and any other mode loads the dark one. The
				// transparent background lets the dialog's themed colour show through.
				if (theme == 0) {
					wv.loadUrl("file:///android_asset/changelog_light.html");
				} else
					wv.loadUrl("file:///android_asset/changelog_dark.html");

				GridView iconsView = (GridView) dialog.getCustomView().findViewById(R.id.icon_grid);
				// The column count comes from a resource, and stretch mode widens the columns to
				// fill the grid.
				iconsView.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
				iconsView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				IconLoadTask task = new IconLoadTask(iconsView, dialog);
				// The activity is assigned before execute, so the task has it from its first step.
				task.activity = this;
				task.execute();

				dialog.show();
			}

		} else {
			// Fetch data from bundle
			wallpaperData = (WallpaperCategory) savedInstanceState.get(listCacheKey);
			// Only the wallpaper list and selectedItem come back here. The title, FABs and toolbar
			// flags are restored later, in onRestoreInstanceState.
			selectedItem = savedInstanceState.getInt(stateSelectedKey);
		}

		// Show a Toast message for the newly licensed
		int showLicensedToast = getIntent().getIntExtra("LICENSED", 0);
		// A missing LICENSED extra defaults to 0, so the toast shows only when the caller passes
		// exactly 1.
		if (showLicensedToast == 1) {
			Toast.makeText(this, getString(R.string.licensed), Toast.LENGTH_LONG).show();
		}

		// Handle any incoming intents from other apps
		Intent intent = getIntent();
		// Picker mode is cleared before the launch intent is handled. handleIntent turns it back
		// on only for the pick actions, and the VIEW branch reads it to choose between returning
		// an icon and showing it.
		IconPickerState.setEnabled(false);
		handleIntent(intent);
	}

	@Override
	public void onStart() {
		super.onStart();

		AnalyticsTrackers analytics = AnalyticsTrackers.getInstance();
		analytics.getTracker(AnalyticsCategory.APP).a(
				new com.google.android.gms.analytics.p("UX", "open")
						.a("MainActivity").a());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the theme each time the activity returns to the foreground.
		ThemeManager.applyTheme(this);
	}

	// Save last fragment name
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Save list to a cache for usage in case of orientation change etc
		if (wallpaperData != null) {
			outState.putSerializable(listCacheKey, wallpaperData);
		}
		// The title is saved as text because updateFabs chooses the buttons from the title on
		// restore.
		outState.putString(stateTitleKey, String.valueOf(actionBar.getTitle()));
		outState.putInt(stateSelectedKey, selectedItem);
		outState.putBoolean(stateCollapseKey, collapseEnabled);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		selectedItem = savedInstanceState.getInt(stateSelectedKey, 0);
		// If the key is missing, the literal "Home" is used. updateFabs shows the home button only
		// when this equals the drawer_home string.
		actionBar.setTitle(savedInstanceState.getString(stateTitleKey, "Home"));
		updateFabs(savedInstanceState.getString(stateTitleKey, "Home"));

		Menu m = navigationView.getMenu();
		// Note: 99 is for the "retry" screen that shows up when no connection is present
		if (selectedItem != 99) {
			// With selectedItem at 99, getItem(99) would fall outside the menu, so the retry
			// screen checks no item.
			m.getItem(selectedItem).setChecked(true);
		}

		// Restore toolbar scroll flags
		collapseEnabled = savedInstanceState.getBoolean(stateCollapseKey);
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
		// The scroll flags are rebuilt from the saved flag, because showFragment set them on the
		// old layout.
		if (collapseEnabled) {
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
					| AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
		} else {
			params.setScrollFlags(0);
		}
	}

	// Back returns to the home screen before leaving the app
	@Override
	public void onBackPressed() {
		// If home drawer item isn't selected, select instead of going back. An open drawer only
		// closes.
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else if (selectedItem != 0) {
			// Going through showFragment sets selectedItem to 0, so the next back press, with the
			// drawer closed, leaves the activity.
			showFragment(new HomeFragment(), "home", false, 0, getString(R.string.drawer_home));
			navigationView.getMenu().getItem(0).setChecked(true);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Swaps the container to fragment. Only after the commit succeeds does it reset the app bar,
	 * store selected and title, and refresh the FABs. canCollapse lets the toolbar scroll away
	 * with the content, and false pins it. collapseEnabled is set before the commit, so it changes
	 * even when the commit throws.
	 */
	public final void showFragment(Fragment fragment, String tag, boolean canCollapse, int selected, String title) {
		FragmentTransaction transaction = super.getSupportFragmentManager().beginTransaction();
		collapseEnabled = canCollapse;

		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.replace(R.id.main_container, fragment, tag);
		try {
			// A failed commit leaves the title, FABs and selectedItem as they are.
			transaction.commit();
		} catch (Exception ignored) {
			return;
		}

		CoordinatorLayout.LayoutParams appbarparams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
		AppBarLayout.LayoutParams toolbarparams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
		AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appbarparams.getBehavior();
		// Expanding the app bar brings a toolbar scrolled away on the previous screen back
		// before the new scroll flags are set.
		appBarLayout.setExpanded(true, true);
		// Check to see if the toolbar may scroll off or not
		if (canCollapse) {
			// Let the toolbar scroll away and come back on scrolling up
			toolbarparams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
					| AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
		} else {
			// Keep the toolbar pinned
			toolbarparams.setScrollFlags(0);
		}

		// Update and store current navigation item
		selectedItem = selected;
		actionBar.setTitle(title);

		updateFabs(title);
	}

	// Replaces the fragment without resetting the app bar
	private void replaceFragment(Fragment fragment, String tag, int selected, String title) {
		FragmentTransaction transaction = super.getSupportFragmentManager().beginTransaction();
		// Every screen opened this way marks collapseEnabled true. The toolbar's scroll flags are
		// not touched here, so they follow this value only after a restore.
		collapseEnabled = true;
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.replace(R.id.main_container, fragment, tag);
		// Unlike showFragment, a failed commit is swallowed here, and the title, selectedItem and
		// FABs are still updated.
		try {
			transaction.commit();
		} catch (Exception ignored) {
		}
		selectedItem = selected;
		actionBar.setTitle(title);

		updateFabs(title);
	}

	/**
	 * Shows at most one FAB by comparing title with the drawer_home, drawer_request and
	 * drawer_contact strings; any other title hides all three. Only the home branch attaches a
	 * scroll behaviour, a fresh instance each call, and a click listener; the other branches clear
	 * the behaviour.
	 */
	private void updateFabs(String title){
		CoordinatorLayout.LayoutParams fabparams = (CoordinatorLayout.LayoutParams) homeFab.getLayoutParams();
		FabScrollBehavior behavior = new FabScrollBehavior();

		if (title.equals(getString(R.string.drawer_home))) {
			fabparams.setBehavior(behavior);
			// Home button
			requestFab.setVisibility(View.GONE);
			contactFab.setVisibility(View.GONE);
			homeFab.setVisibility(View.VISIBLE);
			homeFab.setImageResource(R.drawable.home_fab_icon);
			homeFab.setOnClickListener(this);
		} else if (title.equals(getString(R.string.drawer_request))) {
			fabparams.setBehavior(null);
			// Request button
			homeFab.setVisibility(View.GONE);
			contactFab.setVisibility(View.GONE);
			requestFab.setVisibility(View.VISIBLE);
			requestFab.setImageResource(R.drawable.request_fab_icon);
		} else if (title.equals(getString(R.string.drawer_contact))) {
			fabparams.setBehavior(null);
			// Contact button
			requestFab.setVisibility(View.GONE);
			homeFab.setVisibility(View.GONE);
			contactFab.setVisibility(View.VISIBLE);
			contactFab.setImageResource(R.drawable.contact_fab_icon);
		} else {
			fabparams.setBehavior(null);
			requestFab.setVisibility(View.GONE);
			homeFab.setVisibility(View.GONE);
			contactFab.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fab_home:
				// Check for Internet connection before performing operation
				if (!ConnectionUtil.isConnected(currentActivity)) {
					AnalyticsTrackers analytics = AnalyticsTrackers.getInstance();
					analytics.getTracker(AnalyticsCategory.APP).a(
							new com.google.android.gms.analytics.p("Event", "open")
									.a("No Connection").a());
					showNoConnectionDialog();
				} else {
					// If JSON for wallpapers has issues, go to error screen
					if (WallpaperStore.categories == null) {
						// The retry screen records index 99, so onRestoreInstanceState skips
						// checking a menu item.
						showFragment(new WallpaperRetryFragment(), "retry", false, 99, getString(R.string.retry));
					} else {
						WallpaperFragment wallpaperFragment = new WallpaperFragment();
						Bundle wallpaperBundle = new Bundle();
						wallpapers = WallpaperStore.categories;
						// Always opens the first category. get(0) throws on an empty list.
						wallpaperData = (WallpaperCategory) wallpapers.get(0);
						wallpaperBundle.putSerializable("WallpaperFrag_data", wallpaperData.wallpapers);
						wallpaperFragment.setArguments(wallpaperBundle);
						// showFragment stores 2 in selectedItem. If its commit fails, selectedItem
						// keeps the old value and the next line checks the previous drawer item
						// again.
						showFragment(wallpaperFragment, "wallpaper", true, 2,
								getString(R.string.drawer_wallpaper));
						navigationView.getMenu().getItem(selectedItem).setChecked(true);
					}
				}
				break;
			default:
				break;
		}
	}

	final void showNoConnectionDialog() {
		// Built on the static currentActivity. MainDismissCallback gets the press on the OK
		// button.
		new MaterialDialog.Builder(MainActivity.currentActivity)
				.title(getString(R.string.noconnection))
				.content(getString(R.string.noconnection_msg))
				.positiveText(R.string.okay)
				.callback(new MainDismissCallback(this))
				.theme(getDialogTheme())
				.build()
				.show();
	}

	/**
	 * Every dialog in this activity takes its theme from here. Each call also runs
	 * ThemeManager.applyThemeAndGetMode on this activity.
	 */
	final Theme getDialogTheme() {
		// Mode 0 picks Theme.LIGHT; any other mode picks Theme.DARK.
		return ThemeManager.applyThemeAndGetMode(this) == 0
				? Theme.LIGHT : Theme.DARK;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent is not called, so getIntent() still returns the launch intent after this.
		handleIntent(intent);
	}

	private void handleIntent(Intent intent){
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			// managedQuery hands the cursor's lifecycle to the activity, so it is not closed here.
			Cursor c = managedQuery(intent.getData(), null, null, null, null);
			// When an earlier pick action left picker mode on, the first row's icon resource id
			// goes back to the caller. Otherwise the row is shown in a dialog.
			if (IconPickerState.enabled) {
				if ((c != null)) {
					c.moveToFirst();
					Integer resourceId = c.getInt(c.getColumnIndexOrThrow(
							SearchManager.SUGGEST_COLUMN_ICON_1));
					String test = String.valueOf(resourceId);
					// Return the chosen icon to the requesting app
					IconResultSender.send(this, resourceId);
				}
			} else { // Provide an icon dialog as part of contextual search
				// Any exception in this block, including a null cursor or a missing column, shows
				// the "not found" Snackbar instead of the dialog.
				try {
					c.moveToFirst();
					Integer resourceId = c.getInt(c.getColumnIndexOrThrow(
							SearchManager.SUGGEST_COLUMN_ICON_1));
					String label = c.getString(c.getColumnIndex(
							SearchManager.SUGGEST_COLUMN_TEXT_1));

					MaterialDialog dialog = new MaterialDialog.Builder(this)
							.customView(R.layout.dialog_icon, false)
							.theme(getDialogTheme())
							.positiveText(R.string.close)
							.callback(new MainCloseCallback(this))
							.build();

					View dialogContent = dialog.getCustomView();

					TextView iconName = (TextView) dialogContent.findViewById(R.id.icon_name);
					ImageView iconImage = (ImageView) dialogContent.findViewById(R.id.icon);

					iconName.setText(label);
					// The icon column holds a drawable resource id, set directly on the image
					// view.
					iconImage.setImageResource(resourceId);

					dialog.show();
				} catch (Exception e) {
					Snackbar.make(
							MainActivity.this.findViewById(android.R.id.content),
							getString(R.string.icon_dialog_not_found),
							Snackbar.LENGTH_LONG).show();
				}
			}
		}

		// Reset the set-wallpaper mode
		WallpaperPickState.fromSetWallpaper = false;
		// Show the wallpapers when opened to set a wallpaper
		if (action != null && action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER")) {
			// Actions are matched ignoring case, so "android.intent.action.set_wallpaper" also
			// opens the wallpaper screen here.
			if (!ConnectionUtil.isConnected(this)) {
				showNoConnectionDialog();
			} else {
				// If JSON for wallpapers has issues, go to error screen
				if (WallpaperStore.categories == null) {
					// This retry path records index 0, not 99, so a later restore checks the home
					// drawer item.
					showFragment(new WallpaperRetryFragment(), "retry", false, 0, getString(R.string.retry));
				} else {
					// Set only once a connection exists and the categories loaded; every other
					// path leaves it false from the reset above.
					WallpaperPickState.fromSetWallpaper = true;
					WallpaperFragment wallpaperFragment = new WallpaperFragment();
					Bundle wallpaperBundle = new Bundle();
					wallpapers = WallpaperStore.categories;
					wallpaperData = (WallpaperCategory) wallpapers.get(0);
					wallpaperBundle.putSerializable("WallpaperFrag_data", wallpaperData.wallpapers);
					wallpaperFragment.setArguments(wallpaperBundle);

					// replaceFragment leaves the app bar as it is, which differs from the drawer
					// and FAB paths.
					replaceFragment(wallpaperFragment, "wallpaper", 2,
							getString(R.string.drawer_wallpaper));
					navigationView.getMenu().getItem(selectedItem).setChecked(true);
				}
			}
		}
		// Open the icons for launchers picking an icon
		if (action != null &&
				(action.equalsIgnoreCase("android.intent.action.GET_CONTENT")
						|| action.equalsIgnoreCase("android.intent.action.PICK")
						|| action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")
						|| action.equalsIgnoreCase("com.novalauncher.THEME"))) {
			// Any of the four actions opens the icon screen at drawer index 3. Picker mode is
			// turned on afterwards, so a later VIEW intent sends the chosen icon back instead of
			// showing it.
			replaceFragment(new IconsFragment(), "icons", 3,
					getString(R.string.drawer_icons));
			navigationView.getMenu().getItem(selectedItem).setChecked(true);
			IconPickerState.setEnabled(true);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// No options menu items are shown
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The home button shows the drawer icon, so a tap opens the drawer instead of
				// navigating up.
				drawerLayout.openDrawer(GravityCompat.START);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// Show the progress dialog while the request is exported
	@Override
	public final void onExportStarted() {
		// A new dialog is shown on each call under the "DIALOG_ICON" tag, which onExportFinished
		// looks up to close it.
		ProgressDialogFragment dialog = new ProgressDialogFragment();
		dialog.show(fragmentManager, "DIALOG_ICON");
		// show only commits a transaction, so the dialog may not exist yet. Outside-touch
		// cancelling is turned off only when it already does.
		if (dialog.getDialog() != null) {
			dialog.getDialog().setCanceledOnTouchOutside(false);
		}
	}

	// Email builder for emailing back request
	@Override
	public final void onExportFinished(StringBuilder missing) {
		// Create intent to email folder to developer
		ProgressDialogFragment dialog = (ProgressDialogFragment) fragmentManager
				.findFragmentByTag("DIALOG_ICON");
		if (dialog != null) {
			// Closes through the fragment's progressDialog field. If no fragment has the tag, the
			// email step still runs.
			dialog.progressDialog.dismiss();
		}

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The zip name joins device and release; for example, device "abc" and release "7.1" give
		// themeFolderPath + "/abc-7.1.zip".
		Uri uri = Uri.parse("file://" + IconRequestFragment.themeFolderPath + "/"
				+ Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");

		// Format strings
		String email = getString(R.string.app_email);
		// The text from the export, listing the missing icons, becomes the email body.
		String emailString = missing.toString();
		String[] email_array = new String[] { email };

		emailIntent.setType("application/zip");
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email_array);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Icon Request for " + getString(R.string.app_name));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailString);
		// NEW_TASK starts the chosen mail app in its own task.
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			// With no app able to take the send, the exception is logged through Crashlytics and a
			// Snackbar explains it.
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Crashlytics reporter = Crashlytics.getInstance();
			reporter.core.logException(ex);
			Snackbar.make(
					MainActivity.this.findViewById(android.R.id.content),
					getString(R.string.system_no_email_client),
					Snackbar.LENGTH_LONG).show();
		}
	}
}
