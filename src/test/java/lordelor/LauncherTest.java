/*
 * Checks the launcher list screen against the launcher_titles array. row finds a row by its
 * title's index in that array, scrolls to it and returns its view; on first use it also builds the
 * main activity and opens the list. Two launcher packages are added to the shadow package manager
 * before the list opens, so only their rows show the apply icon. clicked returns the intent that a
 * click starts.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.drawable.*;
import android.os.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;
import com.coastalimages.lordelor.R;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends AppTest {

    private MainActivity activity;

    private View row(String title) { // Nova and KK installed
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(activity.getPackageManager()).addPackage("com.teslacoilsw.launcher");
            shadowOf(activity.getPackageManager()).addPackage("com.kk.launcher");
            activity.navigationView.getMenu().performIdentifierAction(R.id.navigation_apply, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // indexOf gives -1 for a title not in the array, and the holder lookup then returns null.
        // Titles passed here must therefore match the array exactly.
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.launcher_titles)).indexOf(title);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent clicked(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryLauncherWithApplyIconWhereInstalled() {
        assertEquals(View.VISIBLE, row("Nova").findViewById(R.id.apply).getVisibility());
        // Every title is scrolled to in turn, so rows recycled off screen are rebound and checked
        // as well.
        for (String title : activity.getResources().getStringArray(R.array.launcher_titles)) {
            assertEquals(title, ((TextView) row(title).findViewById(R.id.launcher_title)).getText().toString());
        }
        assertEquals(View.INVISIBLE, row("Apex").findViewById(R.id.apply).getVisibility());
        // The header background must be a plain ColorDrawable holding the colour resource named
        // after the launcher; the cast fails if any other drawable kind is set.
        assertEquals(activity.getResources().getColor(R.color.Nova),
                ((ColorDrawable) row("Nova").findViewById(R.id.card_header).getBackground()).getColor());
    }

    @Test
    public void rowClickStartsApplyActivityAndApplyIconSendsTheLaunchersIntent() {
        // A row click opens the detail screen with the title and installed flag as extras. The
        // apply icon instead sends the launcher's own intent: one launcher receives this package
        // name, the other receives the app name.
        Intent nova = clicked(row("Nova"));
        assertEquals(ApplyActivity.class.getName(), nova.getComponent().getClassName());
        assertEquals("Nova", nova.getStringExtra("extra_name"));
        assertTrue(nova.getBooleanExtra("extra_installed", false));
        nova = clicked(row("Nova").findViewById(R.id.apply));
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
        assertEquals(activity.getPackageName(), nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        Intent kk = clicked(row("KK").findViewById(R.id.apply));
        assertEquals(activity.getString(R.string.app_name), kk.getStringExtra("com.kk.launcher.theme.EXTRA_NAME"));
    }
}
