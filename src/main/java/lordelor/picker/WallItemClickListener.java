/*
 * Forwards a tap on a wallpaper card to the WallListAdapter's listener with the position captured
 * at bind time, doing nothing if no listener is set.
 */
package lordelor.picker;

import android.view.View;

final class WallItemClickListener implements View.OnClickListener {
    final WallListAdapter owner;
    final int position;

    WallItemClickListener(WallListAdapter wallListAdapter, int i) {
        this.owner = wallListAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(this.position);
        }
    }
}
