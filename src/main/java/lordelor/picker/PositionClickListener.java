/*
 * Forwards a row tap to the IconRequestAdapter's listener with the position captured when this
 * handler was made, skipping the call while listener is null.
 */
package lordelor.picker;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final IconRequestAdapter owner;
    final int position;

    PositionClickListener(IconRequestAdapter iconRequestAdapter, int i) {
        this.owner = iconRequestAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(this.position);
        }
    }
}
