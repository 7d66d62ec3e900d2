/*
 * Retry screen shown when the wallpaper manifest failed to load. Retry asks ThemeApp to fetch it
 * again, then checks WallpaperStore.categories on the main thread every 500 ms, up to 20 times
 * (about ten seconds). Once the data appears, it selects the wallpaper item in MainActivity's
 * navigation menu.
 */
package lordelor.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coastalimages.lordelor.R;

import lordelor.MainActivity;
import lordelor.ThemeApp;
import lordelor.core.wallpaper.WallpaperStore;

/**
 * Shown when the wallpaper data is missing; Retry fetches it again and reopens the wallpapers.
 */
public final class WallpaperRetryFragment extends Fragment implements View.OnClickListener, Runnable {

    final Handler handler = new Handler();
    int checks;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_retry, container, false);
        view.findViewById(R.id.retry_button).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.loadWallpaperManifest();
        // Resetting the counter and removing queued checks makes a second tap restart the polling
        // instead of running two loops.
        checks = 0;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 500L);
    }

    @Override
    public final void run() {
        // Stops polling once the fragment has left its activity, since getActivity would then
        // return null.
        if (!isAdded()) {
            return;
        }
        // Non-null categories means the manifest has loaded; performing the wallpaper menu action
        // opens the wallpapers in place of this screen.
        if (WallpaperStore.categories != null) {
            ((MainActivity) getActivity()).navigationView.getMenu()
                    .performIdentifierAction(R.id.navigation_wallpaper, 0);
        } else if (++checks < 20) {
            // After the 20th check without data, polling stops until Retry is tapped again.
            handler.postDelayed(this, 500L);
        }
    }
}
