/*
 * Dialog fragment that wraps a spinner ProgressDialog which neither the back key nor an outside
 * touch can cancel.
 */
package lordelor.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class ProgressDialogFragment extends DialogFragment {
    /**
     * Stays null until onCreateDialog runs. After that it refers to the dialog this fragment
     * shows.
     */
    public ProgressDialog progressDialog;
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Getting Icons Ready for Send");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
