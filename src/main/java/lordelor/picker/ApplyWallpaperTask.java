package lordelor.picker;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;

import lordelor.MainActivity;
import lordelor.core.wallpaper.Wallpaper;

import java.io.IOException;

/**
 * Sets owner.bitmap as the system wallpaper off the UI thread. An apply dialog covers the work and
 * a snackbar names the wallpaper afterwards, or tells of a failure.
 */
final class ApplyWallpaperTask
        extends AsyncTask<Void, Void, Void> {
    final WallListAdapter owner;
    Context context;
    Wallpaper wallpaper;
    View itemView;
    IOException error;

    @Override
    protected final Void doInBackground(Void[] params) {
        return applyWallpaper();
    }

    @Override
    protected final void onPostExecute(Void result) {
        owner.dialog.dismiss();
        // Anchored to MainActivity.currentActivity's content view, so that activity must still be
        // set when the task ends.
        Snackbar.make(
                MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content).findViewById(android.R.id.content),
                error == null ? "Wallpaper " + wallpaper.title + " has been applied" : context.getString(R.string.wallpaper_error),
                Snackbar.LENGTH_LONG).show();

    }

    public ApplyWallpaperTask(final WallListAdapter wallListAdapter, final Context context, final Wallpaper wall, final View view) {
        this.owner = wallListAdapter;
        this.context = context;
        this.wallpaper = wall;
        this.itemView = view;
    }

    @Override
    protected final void onPreExecute() {
        // Shows a dialog while the wallpaper is being applied
        owner.dialog = new MaterialDialog.Builder(owner.context)
                .title(owner.context.getString(R.string.wallpaper_dialog_apply))
                .negativeText(owner.context.getString(R.string.cancel))
                .customView(R.layout.dialog_loading, false)
                .callback(new ApplyDialogCallback(this))
                .theme(WallListAdapter.getDialogTheme(owner))
                .build();
        // Replaces the downloading dialog in owner.dialog; onPostExecute dismisses this one.
        owner.dialog.show();
    }

    private Void applyWallpaper() {

        // Set the loaded bitmap as the wallpaper
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.currentActivity);
        try {
            // owner.bitmap was set by ImageLoadListener before execute.
            wallpaperManager.setBitmap(owner.bitmap);
        } catch (IOException e) {
            // onPostExecute then reports the failure instead of the applied wallpaper.
            error = e;
            e.printStackTrace();
            Crashlytics.getInstance().core.logException(e);
        }

        return null;
    }
}
