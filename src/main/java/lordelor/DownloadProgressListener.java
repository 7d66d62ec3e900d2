/*
 * Shows the image loader's byte progress in the custom view of the activity's loading dialog while
 * activity.loading is set, which WallpaperLoadCallback does only when it opens that dialog for an
 * uncached image. Each update reveals the counters and the horizontal bar, sets the percentage,
 * colors the text for the current theme and hides the spinner once some bytes have arrived.
 */
package lordelor;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.coastalimages.lordelor.R;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import lordelor.util.ThemeManager;

final class DownloadProgressListener
        implements ImageLoadingProgressListener
{
    final WallpaperFullActivity activity;

    @Override
    public final void onProgressUpdate(String imageUri, View target, int current, int total)
    {
        // Cached loads never open the dialog, so updates are ignored unless a download dialog is
        // showing.
        if(activity.loading)
        {
            View view = activity.loadingDialog.getCustomView();
            TextView progressCurrent = (TextView)view.findViewById(R.id.current);
            TextView progressTotal = (TextView)view.findViewById(R.id.total);
            TextView progressSlash = (TextView)view.findViewById(R.id.slash);
            ProgressBar progressBarHorizontal = (ProgressBar)view.findViewById(R.id.progressHorizontal);
            progressCurrent.setVisibility(View.VISIBLE);
            progressTotal.setVisibility(View.VISIBLE);
            progressSlash.setVisibility(View.VISIBLE);
            progressBarHorizontal.setVisibility(View.VISIBLE);
            // Rounded percent, e.g. 250000 of 1000000 bytes gives 25.
            progressBarHorizontal.setProgress(Math.round(100f * (float)current / (float)total));
            // Mode 0 takes the dark text color and any other mode takes the light one.
            if(ThemeManager.applyThemeAndGetMode(activity) == 0)
            {
                progressCurrent.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
                progressTotal.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
            } else
            {
                progressCurrent.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
                progressTotal.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
            }
            // Integer division by 1000 truncates, so 1999 bytes shows as 1 KB.
            int current_1 = current / 1000;
            int total_1 = total / 1000;
            progressCurrent.setText(Integer.toString(current_1) + " KB");
            progressTotal.setText(Integer.toString(total_1) + " KB");
            ProgressBar plainSpinner = (ProgressBar)view.findViewById(R.id.wall_progressSpinner);
            // INVISIBLE, so the spinner keeps its space in the layout.
            if(current > 5)
            {
                plainSpinner.setVisibility(View.INVISIBLE);
            }
        }
    }

    DownloadProgressListener(WallpaperFullActivity wallpaperFullActivity)
    {
        activity = wallpaperFullActivity;
    }
}
