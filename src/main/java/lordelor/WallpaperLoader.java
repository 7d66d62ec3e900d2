package lordelor;

import lordelor.core.wallpaper.Wallpaper;
import lordelor.core.wallpaper.WallpaperJsonParser;
import lordelor.core.wallpaper.WallpaperStore;
import lordelor.picker.TitledItem;

import java.util.ArrayList;

import org.json.JSONObject;

final class WallpaperLoader extends com.c.a.a.k
{
    /**
     * Replaces the shared category list and builds one titled item per category from its first
     * wallpaper, so every category needs at least one wallpaper or get(0) throws.
     */
    @Override
    public final void a(JSONObject json)
    {
        WallpaperStore.categories = WallpaperJsonParser.parseCategories(json);
        WallpaperStore.titledItems = new ArrayList<TitledItem>();

        for(int i = 0; i < WallpaperStore.categories.size(); i++)
        {
            TitledItem titledItem = new TitledItem(WallpaperStore.categories.get(i).name, WallpaperStore.categories.get(i).wallpapers.get(0).author);
            WallpaperStore.titledItems.add(titledItem);
            Wallpaper wallpaper = WallpaperStore.categories.get(i).wallpapers.get(0);
        }
    }

    @Override
    public final void a(int totalSize)
    {

    }
}
