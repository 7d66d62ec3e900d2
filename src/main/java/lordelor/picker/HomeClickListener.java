/*
 * Click handler bound to one home card: it forwards the index captured at bind time to the
 * adapter's listener, and ignores clicks when no listener is set.
 */
package lordelor.picker;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final int position;

    HomeClickListener(HomeAdapter homeAdapter, int i) {
        this.adapter = homeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
