package lordelor.core.wallpaper;

/**
 * The target size of the wallpaper being applied, read for the crop screen.
 */
public final class WallpaperSize {

	public static int width;
	public static int height;
}
