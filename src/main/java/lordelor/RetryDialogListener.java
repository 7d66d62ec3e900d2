package lordelor;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * retry decides what onPositive does: rerun the licence check, or open the store listing and
 * finish. onNegative always finishes the activity.
 */
final class RetryDialogListener extends MaterialDialog.ButtonCallback {
    final LicenseActivity activity;
    final boolean retry;

    RetryDialogListener(LicenseActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        if (this.retry) {
            activity.runOnUiThread(new RecheckLicenseRunnable(this));
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        activity.finish();
    }
}
