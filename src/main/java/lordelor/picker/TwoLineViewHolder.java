/*
 * Caches the views of one two-line row so ApplyAdapter can rebind them without searching. title
 * and content receive the item's texts, and row takes the background color and the bounce
 * animation.
 */
package lordelor.picker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coastalimages.lordelor.R;

public final class TwoLineViewHolder extends RecyclerView.ViewHolder {
    TextView content;
    LinearLayout row;
    TextView title;

    public TwoLineViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.txtTitle);
        this.content = (TextView) view.findViewById(R.id.txtContent);
        this.row = (LinearLayout) view.findViewById(R.id.rowView);
    }
}
