/*
 * Tests the Muzei art source and its settings screen against the local wallpaper manifest.
 * lastStartedService() drains Robolectric's record of started services and returns only the last
 * one, so a call both fetches the newest command and clears older ones before an action. run()
 * feeds a command to ArtSource on the test thread and checks that the next alarm falls between the
 * expected delay and ten seconds after it. assertInManifest() matches the published token against
 * the manifest's url fields and compares title and byline with name and author.
 */
package lordelor.muzei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import com.coastalimages.lordelor.R;
import com.doomonafireball.betterpickers.hmspicker.HmsPickerDialogFragment;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import java.nio.file.Files;
import java.nio.file.Paths;
import lordelor.AppTest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class MuzeiTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent lastStartedService() {
        Intent last = null;
        // The result is null when no service has been started since the last drain.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
            last = i;
        }
        return last;
    }

    /** Runs the command on this thread and checks the next update is scheduled after about the delay. */
    private static void run(ArtSource source, Intent command, long delay) {
        long before = System.currentTimeMillis();
        source.onHandleIntent(command);
        // The delay is measured from before the call, so the time spent handling the command
        // counts toward the 10 s slack.
        long scheduled = shadowOf(source.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs() - before;
        assertTrue(scheduled + " vs " + delay, scheduled >= delay && scheduled < delay + 10000);
    }

    private static void assertInManifest(Artwork artwork) throws Exception {
        JSONArray categories = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/wallpaperserver/www/wallpapers.json")),
                "UTF-8")).getJSONObject("wallpapers").getJSONArray("category");
        for (int i = 0; i < categories.length(); i++) {
            JSONArray walls = categories.getJSONObject(i).getJSONArray("wallpaper");
            for (int j = 0; j < walls.length(); j++) {
                JSONObject w = walls.getJSONObject(j);
                if (w.getString("url").equals(artwork.getToken())) {
                    assertEquals(w.getString("name"), artwork.toJson().getString("title"));
                    assertEquals(w.getString("author"), artwork.toJson().getString("byline"));
                    return;
                }
            }
        }
        fail("not in the manifest: " + artwork.getToken());
    }

    @Test
    public void nextArtworkCommandFromThemeAppPublishesOnWifiAndSchedules() throws Exception {
        // Uses the last service start recorded when the test begins, which must target ArtSource.
        Intent command = lastStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        // A connected Wi-Fi network lets the source publish under the default connection setting.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ArtSource source = Robolectric.buildService(ArtSource.class, command).create().get();
        run(source, command, MuzeiConfig.DEFAULT_INTERVAL);
        assertInManifest(source.getCurrentArtwork());
    }

    @Test
    public void laterCommandsPickAnotherWallpaperRandomOrInOrder() throws Exception {
        // Connection 1 is the all-networks setting, as the toggle test shows, so no network setup
        // is needed here.
        MuzeiConfig.setConnection(app, 1);
        Intent command = lastStartedService();
        ArtSource source = Robolectric.buildService(ArtSource.class, command).create().get();
        run(source, command, MuzeiConfig.DEFAULT_INTERVAL);
        Artwork last = source.getCurrentArtwork();
        // Each of five further updates must change the artwork; the loop's update step moves last
        // forward after each check.
        for (int k = 0; k < 5; k++, last = source.getCurrentArtwork()) {
            run(source, command, MuzeiConfig.DEFAULT_INTERVAL);
            assertNotEquals(last.getToken(), source.getCurrentArtwork().getToken());
        }
        assertInManifest(last);
        String[] order = {"ocean", "forest", "sand", "sunset", "violet"};
        // A new CheckedTextView is unchecked, so saving it switches random off. The next update
        // must then take the wallpaper after the current one in the order listed, wrapping from
        // violet back to ocean because (4 + 1) % 5 = 0.
        MuzeiConfig.saveCheckedOption(app, new CheckedTextView(app));
        for (int i = 0; i < order.length; i++) {
            // Only the name that matches the current token triggers an update, so at most one step
            // is checked.
            if (last.getToken().endsWith("/" + order[i] + ".png")) {
                run(source, command, MuzeiConfig.DEFAULT_INTERVAL);
                assertEquals("http://127.0.0.1:8765/full/" + order[(i + 1) % order.length] + ".png",
                        source.getCurrentArtwork().getToken());
            }
        }
    }

    @Test
    public void wifiOnlyWithoutWifiPublishesNothingAndRetries() {
        Intent command = lastStartedService();
        ArtSource source = Robolectric.buildService(ArtSource.class, command).create().get();
        // No Wi-Fi is set up here, so under the default setting nothing is published and the next
        // try is scheduled RETRY_DELAY ahead.
        run(source, command, ArtSource.RETRY_DELAY);
        assertNull(source.getCurrentArtwork());
    }

    @Test
    public void pickerSetsSavedIntervalAndReschedulesSource() {
        MuzeiSettings settings = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        TextView interval = settings.findViewById(R.id.muzei_interval);
        assertEquals("03:00:00", interval.getText().toString());
        // Drains earlier service starts so that the one read after the pick is the reschedule the
        // pick caused.
        lastStartedService();
        pick(settings, interval, 12, 34, 56);
        assertEquals("12:34:56", interval.getText().toString());
        // 12 h 34 min 56 s gives (12 * 60 + 34) * 60 + 56 = 45296 s, that is 45,296,000 ms.
        long saved = ((12 * 60 + 34) * 60 + 56) * 1000L;
        assertEquals(saved, MuzeiConfig.getInterval(app));
        Intent reschedule = lastStartedService();
        assertEquals(MuzeiArtSource.ACTION_HANDLE_COMMAND, reschedule.getAction());
        ArtSource source = Robolectric.buildService(ArtSource.class, reschedule).create().get();
        // The reschedule command sets the next alarm at the new interval and, with no network set
        // up, publishes nothing.
        run(source, reschedule, saved);
        assertNull(source.getCurrentArtwork());
    }

    private static void pick(MuzeiSettings settings, TextView interval, int h, int m, int s) {
        interval.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HmsPickerDialogFragment picker = (HmsPickerDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("hms_dialog");
        // The time is set on the picker directly, and then the second child of the fragment's root
        // view is clicked to confirm it.
        picker.picker.setTime(h, m, s);
        ((ViewGroup) picker.getView()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectionAndCheckedOptionToggleAndAreSaved() {
        MuzeiSettings settings = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        TextView connection = settings.findViewById(R.id.muzei_connection);
        CheckedTextView random = settings.findViewById(R.id.muzei_random);
        // Connection starts at the Wi-Fi setting, 0, and each tap flips it between 0 and 1,
        // updating both the label and the saved value. Random starts checked, and each tap flips
        // both the box and the saved flag.
        assertEquals(app.getString(R.string.config_connection_wifi), connection.getText().toString());
        connection.performClick();
        assertEquals(app.getString(R.string.config_connection_all), connection.getText().toString());
        assertEquals(1, MuzeiConfig.getConnection(app));
        connection.performClick();
        assertEquals(app.getString(R.string.config_connection_wifi), connection.getText().toString());
        assertEquals(0, MuzeiConfig.getConnection(app));
        assertTrue(random.isChecked());
        random.performClick();
        assertFalse(random.isChecked());
        assertFalse(MuzeiConfig.isRandom(app));
        random.performClick();
        assertTrue(MuzeiConfig.isRandom(app));
    }
}
