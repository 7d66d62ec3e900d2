/*
 * Tests the icon request screen, which lists installed launcher apps, leaving out this app and,
 * per the assertions, the calculator. preloadWith() adds launcher activities to the shadow package
 * manager and reruns IconPreloadTask synchronously. open() uses it, then opens MainActivity and
 * switches to the fragment tagged icon_request. The tests check which apps are listed, the tap and
 * swipe behaviour, and the export of checked apps to a zip attached to a mail intent.
 */
package lordelor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.CheckBox;
import com.coastalimages.lordelor.R;
import java.io.File;
import java.util.zip.ZipFile;
import lordelor.*;
import lordelor.core.icon.*;
import lordelor.dialog.ProgressDialogFragment;
import lordelor.picker.AppInfo;
import lordelor.util.InstalledAppsLoader;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

public class IconRequestTest extends AppTest {

    IconRequestFragment fragment;

    /** Installs launcher apps "package/activity" with icons (this app's too, as on a device) and preloads again. */
    public static void preloadWith(String... components) throws Exception {
        // Waits for IconCache's own load task to finish before the package manager is changed and
        // the preload is repeated.
        IconCache.loadTask.get();
        Context app = ThemeApp.getContext();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // This app's package gets a blank 48x48 bitmap icon, and that same drawable is reused for
        // every added package.
        pm.setApplicationIcon(app.getPackageName(), new BitmapDrawable(null, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
        for (String component : components) {
            // A leading dot is expanded with the package name, so com.example.notes/.Main becomes
            // com.example.notes.Main.
            ComponentName name = ComponentName.unflattenFromString(component);
            pm.addActivityIfNotPresent(name);
            pm.addIntentFilterForActivity(name, filter);
            pm.setApplicationIcon(name.getPackageName(), app.getPackageManager().getApplicationIcon(app.getPackageName()));
        }
        // The loader's app list is cleared so the new task does not reuse the earlier one.
        InstalledAppsLoader.getApps().clear();
        IconPreloadTask task = new IconPreloadTask();
        task.context = app;
        task.execute().get();
    }

    private MainActivity open() throws Exception {
        // Of these three apps, notes and chess are expected in the list and the calculator is not.
        preloadWith("com.example.notes/.Main", "com.example.chess/.Board", "com.android.calculator2/com.android.calculator2.Calculator");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navigationView.getMenu().performIdentifierAction(R.id.navigation_request, 0);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (IconRequestFragment) activity.getSupportFragmentManager().findFragmentByTag("icon_request");
        return activity;
    }

    /**
     * Returns -1 when the package is not in the adapter.
     */
    private int row(String pkg) {
        for (int i = 0; i < fragment.adapter.items.size(); i++)
            if (pkg.equals(((AppInfo) fragment.adapter.items.get(i)).packageName)) return i;
        return -1;
    }

    private View card(int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean checked(int position) {
        return ((CheckBox) card(position).findViewById(R.id.app_checked)).isChecked();
    }

    @Test
    public void listsUncoveredAppsCheckedTapTogglesSwipeRemoves() throws Exception {
        open();
        int notes = row("com.example.notes"), count = fragment.adapter.getItemCount();
        assertTrue(notes >= 0 && row("com.example.chess") >= 0 && row("com.android.calculator2") < 0);
        assertEquals(-1, row(ThemeApp.getContext().getPackageName()));
        for (int i = 0; i < count; i++) assertTrue(checked(i));
        // Two taps are made: the first unchecks notes and the second checks it again, and each
        // time the fragment's item mirrors the checkbox.
        for (boolean expected : new boolean[] {false, true}) {
            card(notes).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, checked(notes));
            assertEquals(expected, ((AppInfo) fragment.items.get(notes)).selected);
        }
        View item = card(notes);
        long t = SystemClock.uptimeMillis();
        // A synthetic horizontal drag: event 0 is DOWN, events 1 to 10 are MOVE and event 11 is
        // UP, 10 ms apart. Each step moves 60 px right, 660 px in all, at 20 px below the row's
        // top.
        for (int i = 0; i <= 11; i++)
            fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, item.getLeft() + i * 60, item.getTop() + 20, 0));
        // Two seconds of looper time let the swipe finish, after which notes is gone from both the
        // adapter and the fragment's items.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(count - 1, fragment.adapter.getItemCount());
        assertEquals(count - 1, fragment.items.size());
        assertEquals(-1, row("com.example.notes"));
    }

    @Test
    public void sendExportsCheckedAppsToZipAndOffersMail() throws Exception {
        MainActivity activity = open();
        // Chess is unchecked, so of the two added apps only notes should be exported.
        card(row("com.example.chess")).performClick();
        activity.findViewById(R.id.fab_request).performClick();
        // Runs the pending transaction so the progress dialog fragment can be found right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        android.app.Dialog progress = ((ProgressDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_ICON")).progressDialog;
        assertTrue(progress.isShowing());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());

        // The started activity carries the mail intent as its EXTRA_INTENT extra.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The zip is named after the device and the Android release, and the mail attaches it as
        // EXTRA_STREAM.
        File zip = new File(IconRequestFragment.themeFolderPath, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        assertEquals(Uri.fromFile(zip), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("com.example.notes/com.example.notes.Main") && !text.contains("chess"));
        // Each checked app contributes files/ plus its package with dots turned to underscores and
        // .png, and an appfilter.xml item mapping its component to that drawable name; the
        // unchecked chess app appears in neither.
        try (ZipFile file = new ZipFile(zip)) {
            assertNotNull(file.getEntry("files/com_example_notes.png"));
            assertNull(file.getEntry("files/com_example_chess.png"));
            String appfilter = new String(file.getInputStream(file.getEntry("files/appfilter.xml")).readAllBytes());
            assertTrue(appfilter.contains("<item component=\"ComponentInfo{com.example.notes/com.example.notes.Main}\""
                    + " drawable=\"com_example_notes\" />") && !appfilter.contains("chess"));
        }
        // The working folder for the request files no longer exists once sending is done.
        assertFalse(new File(IconRequestFragment.iconRequestFilesPath).exists());
    }
}
