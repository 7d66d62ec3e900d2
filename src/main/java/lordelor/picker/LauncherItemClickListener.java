/*
 * Forwards a tap on a launcher card to the adapter's listener with the position captured at bind
 * time, doing nothing while no listener is set.
 */
package lordelor.picker;

import android.view.View;

final class LauncherItemClickListener implements View.OnClickListener {
    final LauncherAdapter owner;
    final int position;

    LauncherItemClickListener(LauncherAdapter launcherAdapter, int i) {
        this.owner = launcherAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(this.position);
        }
    }
}
