package lordelor;

import android.content.Intent;
import android.net.Uri;

/**
 * retry decides what a does: rerun the licence check, or open the store listing and finish. b
 * always finishes the activity.
 */
final class RetryDialogListener extends com.afollestad.materialdialogs.l {
    final LicenseActivity activity;
    final boolean retry;

    RetryDialogListener(LicenseActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.f dialog) {
        if (this.retry) {
            activity.runOnUiThread(new RecheckLicenseRunnable(this));
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void b(com.afollestad.materialdialogs.f dialog) {
        activity.finish();
    }
}
