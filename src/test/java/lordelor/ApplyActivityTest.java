/*
 * Drives the per-launcher detail screen through its launch intent. Each test builds the activity
 * with a title and an installed flag, clicks the floating button, and checks the intent it starts
 * or the dialog it shows, then reads cards from the recycler list. fab must run before card,
 * because it creates the activity that card reads. When the launcher is marked installed, its
 * package is added to the shadow package manager before the activity is built, so the screen
 * already sees it at creation.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.support.v7.widget.*;
import android.widget.*;
import com.afollestad.materialdialogs.*;
import com.coastalimages.lordelor.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ApplyActivityTest extends AppTest {

    private ApplyActivity activity;

    /**
     * Returns null when the click starts no activity, which the theme-engine case relies on. The
     * looper is idled so work posted by the click runs before the started intent is read.
     */
    private Intent fab(String title, boolean installed) {
        Context app = RuntimeEnvironment.getApplication();
        if (installed) shadowOf(app.getPackageManager()).addPackage("com.teslacoilsw.launcher");
        activity = Robolectric.buildActivity(ApplyActivity.class, new Intent(app, ApplyActivity.class)
                .putExtra("extra_name", title).putExtra("extra_installed", installed)).setup().get();
        activity.findViewById(R.id.fab1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Scrolling first and then idling lays the holder out. findViewHolderForAdapterPosition
     * returns null for positions that are not laid out, so without the scroll a card below the
     * fold would fail with a null pointer.
     */
    private String card(int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void missingLauncherShowsBackdropFiveCardsAndFabOpensStore() {
        Intent store = fab("Nova", false);
        assertEquals("https://play.google.com/store/apps/details?id=com.teslacoilsw.launcher", store.getDataString());
        assertEquals(R.drawable.launcher_nova,
                shadowOf(((ImageView) activity.findViewById(R.id.backdrop)).getDrawable()).getCreatedFromResId());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Launcher not installed", card(0, R.id.txtTitle));
        assertEquals(activity.getString(R.string.launcher_about_text), card(1, R.id.txtContent));
        assertEquals("Folders", card(4, R.id.txtTitle));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // card has just laid out the last card, so both widths are measured values rather than the
        // zero of an unlaid view.
        assertEquals(list.getWidth(), list.findViewHolderForAdapterPosition(4).itemView.getWidth());
    }

    @Test
    public void installedLauncherFabAppliesIconTheme() {
        Intent apply = fab("Nova", true);
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("Launcher installed", card(0, R.id.txtTitle));
    }

    @Test
    public void missingCm12ShowsNoticeInsteadOfStore() {
        // The null proves the click started nothing. The notice dialog appears in its place, and
        // clicking its negative button must dismiss it.
        assertNull(fab("CM12 Theme Engine", false));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.launcher_na_cm12), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }
}
