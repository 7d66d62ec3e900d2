/*
 * Holds the single ImageView of an icon cell, looked up once so IconsAdapter can set its image and
 * size on each bind.
 */
package lordelor.picker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.coastalimages.lordelor.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;

    public IconViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.launcher_icon);
    }
}
