/*
 * Adapter that shows a list of drawable resource ids as padded ImageViews and reuses the recycled
 * views the grid passes in.
 */
package lordelor.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class IconAdapter extends BaseAdapter {

    private Context context;
    /**
     * Elements must be Integer resource ids, because getView casts each one.
     */
    private ArrayList icons;

    public IconAdapter(Context context, ArrayList icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public final int getCount() {
        return icons.size();
    }

    @Override
    public final Object getItem(int _id) {
        return icons.get(_id);
    }

    @Override
    public final long getItemId(int _id) {
        // The position doubles as the item id.
        return _id;
    }

    @Override
    public final View getView(int _id, View view, ViewGroup viewGroup) {

        ImageView imageView;
        if (view == null) {
            // if it's not recycled, initialize some attributes
            imageView = new ImageView(context);

            imageView.setPadding(10,10,10,10);
        } else {
            imageView = (ImageView) view;
        }

        // Set on every call, including for recycled views, so a reused view never keeps the icon
        // of an earlier position.
        imageView.setImageResource(((Integer) icons.get(_id)));

        return imageView;
    }
}
