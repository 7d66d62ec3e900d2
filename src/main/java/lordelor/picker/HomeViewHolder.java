/*
 * Caches the views of one home card, found by id once when the row is inflated so HomeAdapter can
 * rebind them without searching. card takes the background color and header the strip color. image
 * shows the banner, smallTitle and title hold the two text styles, and button holds the tinted
 * icon.
 */
package lordelor.picker;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coastalimages.lordelor.R;

public final class HomeViewHolder
    extends RecyclerView.ViewHolder {
    ImageView button;
    CardView card;
    RelativeLayout header;
    ImageView image;
    TextView smallTitle;
    TextView title;

    public HomeViewHolder(final View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.txtTitle);
        smallTitle = (TextView) view.findViewById(R.id.txtSmallTitle);
        card = (CardView) view.findViewById(R.id.cardview);
        header = (RelativeLayout) view.findViewById(R.id.card_header);
        image = (ImageView) view.findViewById(R.id.imageView);
        button = (ImageView) view.findViewById(R.id.button);
    }
}
