/*
 * Integer constants for two ways of scaling a wallpaper image.
 */
package lordelor.core.wallpaper;

public final class ScaleMode {

	public static final int FIT = 0;
	public static final int CENTER_CROP = 1;
}
