/*
 * Gates entry to MainActivity behind a license check. onCreate forwards straight to MainActivity
 * when the license integer resource is not 1 or a stored preference already says licensed.
 * Otherwise checkLicense builds a LicenseChecker whose result comes back through allow, dontAllow
 * or applicationError. allow stores the licensed flag and forwards with LICENSED set to 1, while
 * the other two show a non-cancelable dialog offering retry or buy. The theme chosen in onCreate
 * is read later by that dialog, and mChecker is kept from checkLicense until onDestroy.
 */
package lordelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.coastalimages.lordelor.R;

import lordelor.licensing.AESObfuscator;
import lordelor.licensing.LicenseChecker;
import lordelor.licensing.ServerManagedPolicy;
import lordelor.util.Preferences;
import lordelor.util.ThemeManager;

public class LicenseActivity extends Activity implements lordelor.licensing.LicenseCallback {

    /**
     * Set in onCreate before checkLicense can run, since showRetryDialog passes it to the dialog
     * builder.
     */
    Theme theme;

    private LicenseChecker mChecker;

    // placeholder salt, replace with the app's own values
    private final static byte[] SALT = new byte[]
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        // Determine the current theme to set the material dialog theme
        if (ThemeManager.applyThemeAndGetMode(this) == 0) {
            theme = Theme.LIGHT;
        } else {
            theme = Theme.DARK;
        }

        // get the current status of the license preference
        Boolean licensed = Preferences.getLicenseCheck(this);

        // unless the integer is 1, do not perform the license check
        if (getResources().getInteger(R.integer.license) != 1) {
            //Do not check the license
            Intent i = new Intent(LicenseActivity.this, MainActivity.class);
            // finish removes this activity so going back does not land on it; CLEAR_TOP drops
            // anything above an existing MainActivity.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            // Once a check has succeeded, allow stores true, so later launches take the else
            // branch and skip the check.
            if (!licensed) {
                checkLicense();
            } else {
                Intent i = new Intent(LicenseActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                new com.google.android.gms.analytics.p("UI", "Open").a("license").a());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChecker != null) {
            // mChecker is null when onCreate forwarded without running a check, hence the guard.
            mChecker.onDestroy();
        }
    }

    final void checkLicense() {
        // The device id, the package name and SALT are all handed to the policy's storage helper
        // below.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Construct the LicenseChecker with a Policy.
        mChecker = new lordelor.licensing.LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(
                LicenseActivity.SALT, getPackageName(), deviceId)),
                "YOUR_LICENSE_PUBLIC_KEY");

        // The outcome is reported through allow, dontAllow or applicationError below.
        mChecker.checkAccess(this);
    }

    @Override
    public final void allow(final int reason) {

        final String reasonString = Integer.toString(reason);

        // A result arriving after the activity has started finishing is ignored, so no further
        // MainActivity launch is made from it.
        if (isFinishing()) {
            return;
        }

        // store the licensed value in preferences
        Preferences.setLicenseCheck(this, true);

        Intent activity = new Intent(LicenseActivity.this, MainActivity.class);
        activity.putExtra("LICENSED", 1);
        activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity);
        finish();
    }

    @Override
    public final void dontAllow(final int reason) {

        final String reasonString = Integer.toString(reason);

        if (isFinishing()) {
            return;
        }

        // Only reason 291 offers a retry; any other reason shows the buy text instead.
        final boolean retry = reason == 291;

        showRetryDialog(retry);
    }

    @Override
    public final void applicationError(final int reason) {

        final String reasonString = Integer.toString(reason);

        if (isFinishing()) {
            return;
        }
        // Same mapping as dontAllow: 291 gives retry, anything else gives buy.
        final boolean retry  = reason == 291;

        showRetryDialog(retry);
    }

    /**
     * cancelable(false) means the dialog can only be left through its buttons; RetryDialogListener
     * gets the same retry flag that chose the button text.
     */
    private void showRetryDialog(final boolean retry) {

        // Offer the user a retry or buy button.
        new MaterialDialog.Builder(this)
                .title(R.string.unlicensed_dialog_title)
                .cancelable(false)
                .theme(theme)
                .positiveText(retry ? R.string.retry : R.string.buy)
                .content(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
                .negativeText(R.string.cancel)
                .callback(new RetryDialogListener(this, retry))
                .build()
                .show();
    }
}
