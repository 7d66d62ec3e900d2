package lordelor.core.wallpaper;

import java.util.ArrayList;

import lordelor.picker.TitledItem;

/**
 * The parsed wallpaper manifest. categories stays null until it has loaded.
 */
public final class WallpaperStore {

	public static ArrayList<WallpaperCategory> categories;
	public static ArrayList<TitledItem> titledItems;
}
