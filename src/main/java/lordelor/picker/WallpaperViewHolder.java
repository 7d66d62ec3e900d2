/*
 * Caches the views of one wallpaper card, looked up once per inflate. CardImageListener toggles
 * progress and fills title, and PaletteListener colors bar from the image. DownloadDialogCallback
 * passes image to the image loader.
 */
package lordelor.picker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.coastalimages.lordelor.R;

public final class WallpaperViewHolder
    extends RecyclerView.ViewHolder {
    ImageView applyButton;
    View bar;
    ImageView image;
    ProgressBar progress;
    TextView title;

    public WallpaperViewHolder(final View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.wall_image);
        applyButton = (ImageView) view.findViewById(R.id.apply);
        title = (TextView) view.findViewById(R.id.wall_title);
        bar = view.findViewById(R.id.wall_bar);
        progress = (ProgressBar) view.findViewById(R.id.progress);
    }
}
