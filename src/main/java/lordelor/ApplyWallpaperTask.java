/*
 * Writes the activity's scaled bitmap to a PNG in the wallpaper directory and then opens the crop
 * screen on that file. onPreExecute shows a loading dialog on the main thread. doInBackground
 * writes the file and returns a list holding the input and output file URIs. onPostExecute
 * dismisses the dialog and, when the list is not empty, starts CropImageActivity for a result and
 * finishes the activity. buildCropUris also copies the activity's chosen width and height into the
 * static WallpaperSize fields, which onPostExecute reads back as the crop aspect and maximum size.
 */
package lordelor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;

import lordelor.core.wallpaper.WallpaperSize;
import lordelor.core.wallpaper.crop.CropImageActivity;
import lordelor.core.wallpaper.crop.CropIntentBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class ApplyWallpaperTask extends AsyncTask
{
    final WallpaperFullActivity activity;
    /**
     * Built in onPreExecute, then dismissed by onPostExecute and by the cancel callback.
     */
    MaterialDialog dialog;

    @Override
    protected final Object doInBackground(Object[] voids)
    {
        final List cropData = buildCropUris();
        return cropData;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        List cropData = (List)result;
        dialog.dismiss();
        // Nothing to crop when writing the image failed
        if(cropData.isEmpty())
        {
            return;
        }
        // Index 0 is the written PNG and index 1 is the crop destination, in the order
        // buildCropUris adds them.
        Uri inputUri = (Uri)cropData.get(0);
        Uri outputUri = (Uri)cropData.get(1);
        CropIntentBuilder cropIntentBuilder = new CropIntentBuilder(inputUri);
        cropIntentBuilder.intent.putExtra("output", outputUri);
        int width = WallpaperSize.width;
        int height = WallpaperSize.height;
        // The aspect and max extras both take the WallpaperSize values, so a stored size of 1080
        // by 1920 gives a 1080:1920 aspect capped at 1080 by 1920 pixels.
        cropIntentBuilder.intent.putExtra("aspect_x", width);
        cropIntentBuilder.intent.putExtra("aspect_y", height);
        int maxWidth = WallpaperSize.width;
        int maxHeight = WallpaperSize.height;
        cropIntentBuilder.intent.putExtra("max_x", maxWidth);
        cropIntentBuilder.intent.putExtra("max_y", maxHeight);
        Activity context = activity;
        cropIntentBuilder.intent.setClass(context, CropImageActivity.class);
        Intent cropIntent = cropIntentBuilder.intent;
        int requestCode = 6709;
        context.startActivityForResult(cropIntent, requestCode);
        activity.finish();
    }

    @Override
    protected final void onPreExecute()
    {
        dialog = (new MaterialDialog.Builder(activity)).title(R.string.wallpaper_dialog_apply).negativeText(activity.getString(R.string.cancel)).customView(R.layout.dialog_loading, false).callback(new ApplyDialogCancelCallback(this)).autoDismiss(false).theme(activity.getThemeColor()).build();
        dialog.show();
    }

    private List buildCropUris()
    {
        ArrayList cropData = new ArrayList();
        try
        {
            if(!activity.wallpaperDir.exists())
            {
                activity.wallpaperDir.mkdirs();
            }

            // Both files are named after the wallpaper id, so id 42 gives 42.png and 42_crop.png.
            // Both are deleted only when the PNG already exists.
            File destination = new File(activity.wallpaperDir, (new StringBuilder()).append(activity.wallpaper.id).append(".png").toString());
            File cropFile = new File(activity.wallpaperDir, (new StringBuilder()).append(activity.wallpaper.id).append("_crop.png").toString());
            OutputStream destinationStream;
            Uri inputUri;
            Uri outputUri;
            if(destination.exists())
            {
                destination.delete();
                cropFile.delete();
            }

            destinationStream = new FileOutputStream(destination);
            // The quality of 100 has no effect for PNG, which is lossless.
            activity.scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, destinationStream);
            destinationStream.flush();
            destinationStream.close();

            inputUri = Uri.parse((new StringBuilder("file://")).append(destination.toString()).toString());
            outputUri = Uri.parse((new StringBuilder("file://")).append(cropFile.toString()).toString());
            cropData.add(0, inputUri);
            cropData.add(1, outputUri);
            // These are stored only after a successful write. On IOException the list stays empty
            // and WallpaperSize keeps its earlier values.
            WallpaperSize.height = activity.height;
            WallpaperSize.width = activity.width;
        } catch (IOException e)
        {
            // A duration of -1 is Snackbar's short length.
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.wallpaper_error), -1).show();
            e.printStackTrace();
            Crashlytics.getInstance().core.logException(e);
        }
        return (List)cropData;
    }

    ApplyWallpaperTask(WallpaperFullActivity activity1)
    {
        super();
        activity = activity1;
    }
}
