/*
 * Exports an icon request in the background. For each selected app in the fragment's list, it
 * records the app title and component, renders the app icon to a PNG named after the package, and
 * adds one appfilter item line. The PNGs and appfilter.xml go into a working folder, which is
 * zipped into the theme folder and then deleted. The fragment's callbacks are told on the UI
 * thread when the work starts and receive the title and component text when it ends.
 */
package lordelor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import com.crashlytics.android.Crashlytics;

import lordelor.picker.AppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Zips each checked app's icon and appfilter line to themeFolderPath/DEVICE-RELEASE.zip.
 */
final class IconPackExportTask extends AsyncTask<Void, Void, StringBuilder> {

    final IconRequestFragment fragment;

    IconPackExportTask(IconRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onPreExecute() {
        fragment.callbacks.onExportStarted();
    }

    @Override
    protected final StringBuilder doInBackground(Void... params) {
        // For each selected app, missing collects the title and the package/activity component,
        // followed by a blank line; this text is what onExportFinished receives.
        StringBuilder missing = new StringBuilder();
        StringBuilder appfilter = new StringBuilder();
        File folder = new File(IconRequestFragment.iconRequestFilesPath);
        folder.mkdirs();
        try {
            for (Object item : fragment.items) {
                AppInfo app = (AppInfo) item;
                if (app.selected) {
                    String component = app.packageName + "/" + app.activityName;
                    // The drawable name comes from the package name, so com.example.app becomes
                    // com_example_app.
                    String drawable = app.packageName.replace('.', '_').toLowerCase();
                    missing.append(app.title).append('\n').append(component).append("\n\n");
                    // One appfilter entry per selected app, pointing its component at that
                    // drawable name.
                    appfilter.append("<item component=\"ComponentInfo{").append(component)
                            .append("}\" drawable=\"").append(drawable).append("\" />\n");

                    // A new drawable from the shared state, so the icon shown in the list keeps its bounds.
                    Drawable icon = app.icon.getConstantState().newDrawable();
                    // Drawn at the icon's intrinsic size in ARGB_8888, so transparency carries
                    // over into the PNG.
                    Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    icon.draw(new Canvas(bitmap));
                    FileOutputStream out = new FileOutputStream(new File(folder, drawable + ".png"));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                }
            }
            // appfilter.xml is written even when no app is selected, and is then empty.
            FileWriter writer = new FileWriter(new File(folder, "appfilter.xml"));
            writer.write(appfilter.toString());
            writer.close();
        } catch (IOException e) {
            // An I/O failure stops the remaining icons, but the zip and the cleanup below still
            // run on whatever was already written.
            Crashlytics.getInstance().core.logException(e);
        }
        // The zip is named after the device codename and the Android release: DEVICE "foo" on
        // release 6.0 gives foo-6.0.zip.
        IconRequestFragment.zipDirectory(IconRequestFragment.iconRequestFilesPath, IconRequestFragment.themeFolderPath
                + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        // The working folder is removed once zipped, leaving only the zip.
        IconRequestFragment.deleteRecursive(folder);
        return missing;
    }

    @Override
    protected final void onPostExecute(StringBuilder missing) {
        // Runs on the UI thread with the text returned by doInBackground.
        fragment.callbacks.onExportFinished(missing);
    }
}
