/*
 * Caches the views of one app list row, found by id in the inflated layout, so an adapter can fill
 * title, icon, card background and checkbox without searching again.
 */
package lordelor.picker;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coastalimages.lordelor.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    CardView card;
    LinearLayout background;
    ImageView icon;
    CheckBox checkBox;

    /**
     * The casts assume each id names that widget type; a missing id leaves the field null.
     */
    public AppViewHolder(View itemLayoutView) {
        super(itemLayoutView);
        title = (TextView) itemLayoutView.findViewById(R.id.app_title);
        card = (CardView) itemLayoutView.findViewById(R.id.cardview);
        background  = (LinearLayout) itemLayoutView.findViewById(R.id.card_back);
        icon = (ImageView) itemLayoutView.findViewById(R.id.app_icon);
        checkBox = (CheckBox) itemLayoutView.findViewById(R.id.app_checked);
    }
}
