/*
 * Checks the licence gate that runs before the main screen. With no stored result, the check ends
 * in a dialog whose buttons buy, retry or cancel; a stored licence skips straight to the main
 * activity. start builds the activity and idles so the check's posted callbacks and dialog appear.
 * button asserts the label of the latest dialog's button before returning it, so each test also
 * pins which dialog is showing.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.internal.MDButton;
import com.coastalimages.lordelor.R;
import lordelor.util.Preferences;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LicenseTest extends AppTest {

    private static LicenseActivity start() {
        LicenseActivity a = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static MDButton button(DialogAction action, int text) {
        MDButton b = ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action);
        assertEquals(RuntimeEnvironment.getApplication().getString(text), b.getText().toString());
        return b;
    }

    @Test
    public void notLicensedBuyOpensStoreListing() {
        LicenseActivity a = start();
        button(DialogAction.POSITIVE, R.string.buy).performClick();
        assertEquals("http://market.android.com/details?id=" + a.getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void retryChecksAgainCancelFinishes() {
        LicenseActivity a = start();
        // dontAllow is called directly with a reason code to drive the failure callback, and the
        // positive button then reads retry. Clicking it runs the check again, which ends in the
        // buy dialog without starting any activity.
        a.dontAllow(291);
        button(DialogAction.POSITIVE, R.string.retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        button(DialogAction.POSITIVE, R.string.buy);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.dontAllow(291);
        button(DialogAction.NEGATIVE, R.string.cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedLicenceOpensMainScreen() {
        // The stored flag must be written before start, so the activity opens the main screen and
        // never shows a dialog.
        Preferences.setLicenseCheck(RuntimeEnvironment.getApplication(), true);
        LicenseActivity a = start();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
