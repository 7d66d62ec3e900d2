/*
 * Background task that turns the drawable names listed in R.array.icon_pack_new into resource ids
 * off the UI thread. It then hides the dialog's progress spinner and fills the grid with an
 * IconAdapter. The constructor does not set the activity field, so it must be assigned before
 * execute, since both phases use it.
 */
package lordelor.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

    private final String tag = "AsyncTaskIconsNew";

    /**
     * Read in doInBackground and onPostExecute; a null value makes either of them throw.
     */
    public Activity activity;
    private GridView gridView;
    private MaterialDialog dialog;
    public ArrayList icons;

    @Override
    protected final void onPreExecute() {}

    public IconLoadTask(GridView gridView, MaterialDialog dialog) {
        super();
        this.gridView = gridView;
        this.dialog = dialog;
    }

    @Override
    protected final Object doInBackground(Object[] params) {

        int id;
        icons = new ArrayList();

        for (String icon: activity.getResources().getStringArray(R.array.icon_pack_new)) {

            // Looks the name up as a drawable in the app's own package, so "ic_phone" becomes
            // "drawable/ic_phone". getIdentifier returns 0 when nothing matches.
            id = activity
                    .getResources()
                    .getIdentifier(
                            "drawable/" + icon,
                            null,
                            activity.getPackageName());

            // Names without a matching drawable are skipped
            if (id != 0) {
                icons.add(id);
            }
        }

        return (Object) icons;
    }



    @Override
    protected final void onProgressUpdate(Object[] values) {}

    /**
     * Runs on the UI thread and receives the list returned by doInBackground.
     */
    @Override
    protected final void onPostExecute(Object icons) {

        ((CircularProgressBar)dialog.getCustomView().findViewById(R.id.dialog_progress)).setVisibility(View.GONE);
        gridView.setAdapter(new IconAdapter(activity, (ArrayList) icons));
    }

}
