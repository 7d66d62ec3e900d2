/*
 * Click handler for one icon cell: it passes the position captured at bind time to the
 * IconsAdapter listener, and does nothing when no listener is set.
 */
package lordelor.picker;

import android.view.View;

final class IconClickListener
        implements View.OnClickListener {
    final IconsAdapter adapter;
    final int position;

    IconClickListener(IconsAdapter iconsAdapter, int i) {
        this.adapter = iconsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
