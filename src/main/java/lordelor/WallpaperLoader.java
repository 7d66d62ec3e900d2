/*
 * Handles the JSON response of an HTTP request. The categories parsed from it replace
 * WallpaperStore.categories, and titledItems is rebuilt with one item per category that pairs its
 * name with the author of its first wallpaper.
 */
package lordelor;

import lordelor.core.wallpaper.WallpaperJsonParser;
import lordelor.core.wallpaper.WallpaperStore;
import lordelor.picker.TitledItem;

import java.util.ArrayList;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class WallpaperLoader extends JsonHttpResponseHandler
{
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject json)
    {
        WallpaperStore.categories = WallpaperJsonParser.parseCategories(json);
        WallpaperStore.titledItems = new ArrayList<TitledItem>();

        for(int i = 0; i < WallpaperStore.categories.size(); i++)
        {
            TitledItem titledItem = new TitledItem(WallpaperStore.categories.get(i).name, WallpaperStore.categories.get(i).wallpapers.get(0).author);
            WallpaperStore.titledItems.add(titledItem);
        }
    }

    @Override
    public final void onProgress(long bytesWritten, long totalSize)
    {

    }
}
