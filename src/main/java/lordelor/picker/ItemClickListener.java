/*
 * Click handler for one ApplyAdapter row: it reports the row index fixed at bind time to the
 * adapter's listener, if one is set.
 */
package lordelor.picker;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final ApplyAdapter adapter;
    final int position;

    ItemClickListener(ApplyAdapter applyAdapter, int i) {
        this.adapter = applyAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
