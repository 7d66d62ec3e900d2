/*
 * Saves the current wallpaper as a PNG named after its id in the activity's wallpaper directory,
 * on a background thread. It copies the image loader's disk-cache file when that file exists and
 * otherwise downloads the URL again. A successful copy shows a snackbar with the saved path, while
 * an IOException or NullPointerException is printed and logged to Crashlytics instead. Whatever
 * the outcome, a media broadcast is sent afterwards so the media scanner sees the directory or
 * file.
 */
package lordelor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class SaveWallpaperClickListener
implements View.OnClickListener
{
    final WallpaperFullActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Fetching an uncached image goes to the network, which the platform refuses on the
        // main thread, so the save runs on a thread of its own.
        new Thread(new Runnable()
        {
            @Override
            public final void run()
            {
                if(!activity.wallpaperDir.exists())
                {
                    activity.wallpaperDir.mkdirs();
                }

                // An existing file for the same id is deleted first, so id 42 always maps to a
                // fresh 42.png.
                File file = new File(activity.wallpaperDir, activity.wallpaper.id + ".png");
                if(file.exists())
                {
                    file.delete();
                }
                try
                {
                    // Use the cached image if there is one, otherwise fetch it again
                    File cachedFile = ImageLoader.getInstance().getDiskCache().get(activity.wallpaper.url);
                    InputStream inputStream;
                    if(cachedFile != null && cachedFile.exists())
                    {
                        inputStream = new FileInputStream(cachedFile);
                    } else
                    {
                        inputStream = new BaseImageDownloader(activity).getStream(activity.wallpaper.url, null);
                    }
                    // A null stream means nothing is written and no snackbar appears, but the
                    // broadcast below still runs.
                    if(inputStream != null)
                    {
                        // The nested try-finally blocks close the output and then the input, even
                        // when the copy throws.
                        try
                        {
                            OutputStream outputStream = new FileOutputStream(file);
                            try
                            {
                                // Passing a null listener copies the stream without progress
                                // reports.
                                IoUtils.copyStream(inputStream, outputStream, null);
                                // The message is the saved text followed by the file path.
                                Snackbar.make(activity.getWindow().findViewById(android.R.id.content), activity.getString(R.string.wallpaper_toast_saved) + file.toString(), Snackbar.LENGTH_LONG).show();
                            } finally
                            {
                                outputStream.close();
                            }
                        } finally
                        {
                            inputStream.close();
                        }
                    }
                } catch(IOException | NullPointerException e)
                {
                    e.printStackTrace();
                    Crashlytics.getInstance().core.logException(e);
                }

                // API 18 and below rescan the whole directory with MEDIA_MOUNTED, while KitKat
                // (19) and up scan the single file. Between them the two checks cover every
                // version.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
                {
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + activity.wallpaperDir.toString())));
                } else
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.toString())));
                }
            }
        }).start();
    }

    SaveWallpaperClickListener(WallpaperFullActivity activity1)
    {
        activity = activity1;
    }
}
