package lordelor.picker;

/**
 * Row data for LauncherAdapter; hasApply shows the apply icon (the launcher is installed).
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
