/*
 * Handles a tap on a card's apply icon by passing the adapter's context and the title of the item
 * at the bound position to LauncherThemeApplier.applyIconTheme.
 */
package lordelor.picker;

import android.view.View;

import lordelor.util.LauncherThemeApplier;

final class LauncherApplyClickListener implements View.OnClickListener {
    final LauncherAdapter owner;
    final int position;

    LauncherApplyClickListener(LauncherAdapter launcherAdapter, int i) {
        this.owner = launcherAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        LauncherThemeApplier.applyIconTheme(this.owner.context, ((LauncherItem) this.owner.items.get(this.position)).title);
    }
}
