/*
 * Turns a JSON wallpaper feed into a list of WallpaperCategory objects, each holding Wallpaper
 * entries. parseCategories walks root.wallpapers.category, passes each entry to parseCategory, and
 * prepends a combined category when more than one results. The three OrNull helpers turn missing
 * keys, JSON nulls and null containers into null. Any exception inside either parse method makes
 * that method return null instead of propagating.
 */
package lordelor.core.wallpaper;

import java.util.ArrayList;

import lordelor.core.wallpaper.Wallpaper;
import lordelor.core.wallpaper.WallpaperCategory;
import lordelor.muzei.WallpaperListParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperJsonParser {

	final WallpaperListParser parser;

	public WallpaperJsonParser(WallpaperListParser parser) {
		this.parser = parser;
	}

	public static ArrayList parseCategories(JSONObject root) {
		try {
			ArrayList categories = new ArrayList();
			JSONObject wallpapersObject = !root.isNull("wallpapers")
					? root.getJSONObject("wallpapers") : null;
			// When wallpapers or category is absent, categoryArray is null and the loop's length()
			// call throws, so the catch below makes the whole result null.
			JSONArray categoryArray = getArrayOrNull(wallpapersObject,
					"category");

			for (int i = 0; i < categoryArray.length(); i++) {
				WallpaperCategory category = parseCategory(getObjectOrNull(
						categoryArray, i));
				categories.add(category);
			}
			// With several categories, an "All" category holding every wallpaper goes first
			if (categories.size() > 1) {
				WallpaperCategory allCategory = new WallpaperCategory();
				allCategory.name = "All";
				allCategory.wallpapers = new ArrayList();
				for (int j = 0; j < categories.size(); j++) {
					ArrayList allWallpapers = allCategory.wallpapers;
					WallpaperCategory current = (WallpaperCategory) categories
							.get(j);
					allWallpapers.addAll(current.wallpapers);
				}
				// Inserting at index 0 shifts the parsed categories up by one: three parsed
				// categories become All followed by those three, and All holds their wallpapers in
				// the same order.
				categories.add(0, allCategory);
			}
			ArrayList result = categories;
			return result;
		} catch (Exception exception) {
			return null;
		}
	}

	private static WallpaperCategory parseCategory(JSONObject json) {
		try {
			WallpaperCategory category = new WallpaperCategory();
			category.wallpapers = new ArrayList();
			category.name = getStringOrNull(json, "name");
			JSONArray wallpaperArray = getArrayOrNull(json, "wallpaper");
			if (wallpaperArray != null) {
				for (int i = 0; i < wallpaperArray.length(); i++) {
					JSONObject wallpaperObject = getObjectOrNull(wallpaperArray,
							i);
					Wallpaper wallpaper = new Wallpaper();
					wallpaper.title = getStringOrNull(wallpaperObject,
							"name");
					wallpaper.author = getStringOrNull(wallpaperObject,
							"author");
					wallpaper.thumbnailUrl = getStringOrNull(wallpaperObject,
							"thumbUrl");
					wallpaper.url = getStringOrNull(wallpaperObject,
							"url");
					// The id is the hex form of the URL string's hash, so equal URLs always get
					// equal ids: a hash of 255 gives "ff", and a hash of -1 gives "ffffffff".
					wallpaper.id = wallpaper.url == null ? null : Integer.toHexString(wallpaper.url.hashCode());

					category.wallpapers.add(wallpaper);
				}
			}
			WallpaperCategory result = category;
			return result;
		} catch (Exception exception) {
			return null;
		}
	}

	private static String getStringOrNull(JSONObject object,
			String key) throws JSONException {
		// JSONObject.isNull is true both for an absent key and for an explicit JSON null, so
		// either case yields null here.
		if ((object == null) || (object.isNull(key))) {
			return null;
		}
		return object.getString(key);
	}

	private static JSONObject getObjectOrNull(JSONArray array,
			int index) throws JSONException {
		if ((array == null) || (array.isNull(index))) {
			return null;
		}
		return array.getJSONObject(index);
	}

	private static JSONArray getArrayOrNull(JSONObject object,
			String key) throws JSONException {
		if ((object == null) || (object.isNull(key))) {
			return null;
		}
		return object.getJSONArray(key);
	}

}
