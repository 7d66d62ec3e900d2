/*
 * Finishes the WallpaperFullActivity it was given, whatever view was clicked.
 */
package lordelor;

import android.view.View;

final class FinishClickListener
implements View.OnClickListener
{
    final WallpaperFullActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    FinishClickListener(WallpaperFullActivity activity1)
    {
        activity = activity1;
    }
}
