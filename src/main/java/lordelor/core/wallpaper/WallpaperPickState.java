package lordelor.core.wallpaper;

/**
 * True while the wallpapers were opened by a SET_WALLPAPER intent.
 */
public final class WallpaperPickState {

	public static boolean fromSetWallpaper;
}
