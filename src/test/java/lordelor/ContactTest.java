/*
 * Checks the contact screen's mail button and link buttons. The first call to clicked builds the
 * main activity, navigates to the contact screen and types a message into the text field. Later
 * calls reuse that same activity, so each test can click several views on one screen and read back
 * each started intent.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;
import com.coastalimages.lordelor.R;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactTest extends AppTest {

    private MainActivity activity;

    private Intent clicked(int id) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.navigationView.getMenu().performIdentifierAction(R.id.navigation_sub_contact, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) activity.findViewById(R.id.editText)).setText("Icons look great");
        }
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fabMailsTheTypedMessage() {
        // The started intent carries the mail intent as its EXTRA_INTENT, so the ACTION_SEND
        // intent is unwrapped before its extras are checked.
        Intent mail = clicked(R.id.fab_contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@coastalimages.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Lordelor"));
        assertEquals("Icons look great", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linkOpensItsUrlAndSurvivesNoBrowser() {
        assertEquals("https://www.coastalimages.com/", clicked(R.id.web_chrome).getDataString());
        // With activity resolution checked and nothing able to handle the link, starting it fails.
        // The test expects no started intent and no crash, so the app must absorb that failure.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(clicked(R.id.social_twitter));
    }
}
