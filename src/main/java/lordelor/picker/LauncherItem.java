package lordelor.picker;

/**
 * Row data for LauncherAdapter: the launcher's title, its icon drawable, and whether the apply
 * icon shows (the launcher is installed).
 */
public final class LauncherItem {
    public String title;
    int icon;
    public boolean hasApply;

    public LauncherItem(String title, int icon, boolean hasApply) {
        this.title = title;
        this.icon = icon;
        this.hasApply = hasApply;
    }
}
