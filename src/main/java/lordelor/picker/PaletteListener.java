/*
 * Receives the palette built from a loaded card image and colors the holder's bar with its vibrant
 * swatch; without one, the bar keeps its current color.
 */
package lordelor.picker;

import android.support.v7.graphics.Palette;

final class PaletteListener implements Palette.PaletteAsyncListener {
    final CardImageListener owner;

    PaletteListener(CardImageListener cardImageListener) {
        this.owner = cardImageListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch s;
        if ((s = palette.getVibrantSwatch()) != null)
            owner.holder.bar.setBackgroundColor(s.getRgb());
    }
}
