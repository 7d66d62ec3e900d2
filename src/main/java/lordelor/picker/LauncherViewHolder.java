/*
 * Caches the views of one launcher card, found by id once per row, which LauncherAdapter fills on
 * each bind.
 */
package lordelor.picker;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coastalimages.lordelor.R;

public final class LauncherViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    CardView card;
    ImageView icon;
    ImageView apply;
    View header;

    public LauncherViewHolder(View itemLayoutView) {
        super(itemLayoutView);
        title = (TextView) itemLayoutView.findViewById(R.id.launcher_title);
        card = (CardView) itemLayoutView.findViewById(R.id.cardview1);
        icon = (ImageView) itemLayoutView.findViewById(R.id.launcher_icon);
        apply = (ImageView) itemLayoutView.findViewById(R.id.apply);
        // The header is cast to RelativeLayout but kept as a plain View, since the adapter only
        // sets its background color.
        header = (RelativeLayout) itemLayoutView.findViewById(R.id.card_header);
    }
}
