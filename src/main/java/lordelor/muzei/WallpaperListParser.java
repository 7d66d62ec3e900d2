/*
 * Parses JSON text and keeps the wallpaper categories that WallpaperJsonParser builds from it.
 * Malformed text makes the constructor throw JSONException. Text that parses but lacks the
 * expected structure leaves categories null.
 */
package lordelor.muzei;

import java.util.ArrayList;
import lordelor.core.wallpaper.WallpaperJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperListParser
{
  public final ArrayList categories;
  public static String sourceName = "JSON.java";
  
  public WallpaperListParser(String json)
    throws JSONException
  {
    JSONObject root = new JSONObject(json.toString());
    new WallpaperJsonParser(this);
    this.categories = WallpaperJsonParser.parseCategories(root);
  }
}
