package lordelor.core.icon;

/**
 * The icon preload started by ThemeApp.onCreate.
 */
public final class IconCache {

    public static IconPreloadTask loadTask;
}
