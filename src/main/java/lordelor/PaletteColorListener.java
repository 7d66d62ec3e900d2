/*
 * Receives the palette that WallpaperLoadCallback generates from the loaded bitmap and paints all
 * three floating action buttons with its vibrant swatch color.
 */
package lordelor;

import android.support.v7.graphics.Palette;

final class PaletteColorListener
        implements Palette.PaletteAsyncListener
{
    final WallpaperLoadCallback loadCallback;

    @Override
    public final void onGenerated(Palette palette)
    {
        Palette.Swatch vibrant = palette.getVibrantSwatch();
        // An image with no vibrant swatch leaves the buttons in their current color.
        if(vibrant != null)
        {
            loadCallback.fabFirst.setColorNormal(vibrant.getRgb());
            loadCallback.fabSecond.setColorNormal(vibrant.getRgb());
            loadCallback.fabThird.setColorNormal(vibrant.getRgb());
        }
    }

    PaletteColorListener(WallpaperLoadCallback loadCallback)
    {
        this.loadCallback = loadCallback;
    }
}
