/*
 * Tells the two-span home grid how wide each cell is by reading the HomeItem at the same position
 * in HomeFragment.cards.
 */
package lordelor.ui;

import android.support.v7.widget.GridLayoutManager;

import com.coastalimages.lordelor.R;

import lordelor.picker.HomeItem;

final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HomeFragment homeFragment;

    HomeSpanSizeLookup(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }

    @Override
    public final int getSpanSize(int position) {
        // Items whose header flag is set take 1 span. Every other item takes
        // column_count_card_home_small spans, so a value of 2 fills a whole row. cards must hold
        // an item for every adapter position.
        return (((HomeItem) this.homeFragment.cards.get(position)).header.booleanValue() ? 1
                : this.homeFragment.getResources().getInteger(R.integer.column_count_card_home_small));
    }

}
