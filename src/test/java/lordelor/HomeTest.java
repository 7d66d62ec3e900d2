/*
 * Checks the home screen list inside the main activity: two small cards, then one large card per
 * entry of the home title array, and the link each card opens. card builds the activity once per
 * test, then scrolls to a position and idles before returning its view. Both text and clicked go
 * through card, and clicked returns the data URI of the next started activity.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;
import com.coastalimages.lordelor.R;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    private MainActivity activity;
    private RecyclerView list;

    /**
     * list doubles as the built-once flag. The first test reassigns it after re-attaching the
     * fragment, so it keeps pointing at the new view.
     */
    private View card(int position) {
        if (list == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.recycler_view);
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }

    private String clicked(int position) {
        card(position).performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsSmallThenLargeCardsAndDropsTheIcons() {
        assertEquals("Download Muzei", text(0, R.id.txtSmallTitle));
        String[] large = activity.getResources().getStringArray(R.array.home_title);
        // Two small cards lead the large ones; for example, four large titles give six items.
        assertEquals(2 + large.length, list.getAdapter().getItemCount());
        android.support.v4.app.Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        // Detaching and attaching the fragment rebuilds its view. The count is checked again to
        // show the rebuilt list does not append its cards a second time.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        list = activity.findViewById(R.id.recycler_view);
        assertEquals(2 + large.length, list.getAdapter().getItemCount());
        for (int i = 0; i < large.length; i++) {
            assertEquals(large[i], text(2 + i, R.id.txtTitle));
        }
        // The icon starts invisible and turns visible after 600 ms of looper time, so it is
        // revealed by delayed work rather than at layout.
        View icon = activity.findViewById(R.id.home_icon_4);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void muzeiCardFollowsInstallStatus() {
        assertEquals("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei", clicked(0));
        // The package is added after creation and the adapter is notified, which forces a rebind.
        // The card's title and click target therefore follow the install status at bind time, not
        // at activity start.
        shadowOf(activity.getPackageManager()).addPackage("net.nurik.roman.muzei");
        list.getAdapter().notifyDataSetChanged();
        assertEquals("Muzei Settings", text(0, R.id.txtSmallTitle));
        card(0).performClick();
        assertEquals(lordelor.muzei.MuzeiSettings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndLargeCardsOpenTheirLinks() {
        assertEquals("market://details?id=com.coastalimages.lordelor", clicked(1));
        assertEquals("https://www.coastalimages.com/wallpapers", clicked(2));
    }
}
