/*
 * A named list of wallpapers, Serializable so it can travel in Intents.
 */
package lordelor.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

public final class WallpaperCategory implements Serializable {

	public String name;
	public ArrayList<Wallpaper> wallpapers;
}
