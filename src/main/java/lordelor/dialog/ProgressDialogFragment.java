package lordelor.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.m;

public final class ProgressDialogFragment extends m {
    public ProgressDialog progressDialog;
    @Override
    public final Dialog e_() {
        // Spinner that neither back nor an outside touch dismisses.
        ProgressDialog progressDialog = new ProgressDialog(D);
        // Kept in a field so callers can reach the shown dialog.
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Getting Icons Ready for Send");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
