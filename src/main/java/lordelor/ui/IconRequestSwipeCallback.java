/*
 * Lets the user swipe an app off the icon request list. The app is removed at the swiped position
 * from both the fragment's items and the adapter's list, so the two stay aligned. Dragging is
 * disabled.
 */
package lordelor.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import lordelor.picker.IconRequestAdapter;

final class IconRequestSwipeCallback extends ItemTouchHelper.SimpleCallback {

    final IconRequestFragment fragment;

    IconRequestSwipeCallback(IconRequestFragment fragment2) {
        // 0 allows no drag directions. 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8), so a swipe
        // either way dismisses the row.
        super(0, 12);
        this.fragment = fragment2;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every move.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Integer.toString(viewHolder.getAdapterPosition());
        // The same adapter position is removed from both lists. Both lists began with the same
        // order, so this removes the same app from each.
        this.fragment.items.remove(viewHolder.getAdapterPosition());
        IconRequestAdapter iconRequestAdapter = this.fragment.adapter;
        int adapterPosition = viewHolder.getAdapterPosition();
        iconRequestAdapter.items.remove(adapterPosition);
        // notifyItemRemoved animates the row out. The range change rebinds the rows after it so
        // their positions refresh.
        iconRequestAdapter.notifyItemRemoved(adapterPosition);
        iconRequestAdapter.notifyItemRangeChanged(adapterPosition, iconRequestAdapter.items.size());
    }
}
