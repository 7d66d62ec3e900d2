/*
 * On each click, starts a new ApplyWallpaperTask for the activity, because an AsyncTask can
 * execute only once.
 */
package lordelor;

import android.view.View;

final class ApplyWallpaperClickListener
implements View.OnClickListener
{
    final WallpaperFullActivity activity;

    ApplyWallpaperClickListener(WallpaperFullActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onClick(View view)
    {
        (new ApplyWallpaperTask(activity)).execute(new Void[0]);
    }
}
