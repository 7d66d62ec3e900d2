/*
 * Supplies a six-page pager of icon grids: each page is a new IconsGridFragment whose arguments
 * carry one IconSections section under the key "IconsGrid", and each page's title comes from a
 * matching string resource. getCount, getItem and getPageTitle must agree on the six positions 0
 * to 5.
 */
package lordelor.picker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.coastalimages.lordelor.R;
import lordelor.core.icon.IconSections;
import lordelor.ui.IconsGridFragment;

public final class IconPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    android.support.v4.app.FragmentManager fragmentManager;
    Context context;

    public IconPagerAdapter(android.support.v4.app.FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
    }

    @Override
    public final Fragment getItem(int item) {
        // A fresh bundle per call gives each fragment its own arguments; FragmentPagerAdapter
        // calls getItem only when it has no existing fragment for that position.
        Bundle selectionBundle = new Bundle();

        // Position n selects section n+1: position 0 gets IconSections.section1 and position 5
        // gets IconSections.section6, all under the same key.
        switch(item) {
            case 0:
                Fragment shared_fragment = new IconsGridFragment();
                selectionBundle.putSerializable("IconsGrid", IconSections.section1);

                shared_fragment.setArguments(selectionBundle);
                return shared_fragment;
            case 1:
                Fragment white_fragment = new IconsGridFragment();
                selectionBundle.putSerializable("IconsGrid", IconSections.section2);

                white_fragment.setArguments(selectionBundle);
                return white_fragment;
            case 2:
                Fragment dark_fragment = new IconsGridFragment();
                selectionBundle.putSerializable("IconsGrid", IconSections.section3);

                dark_fragment.setArguments(selectionBundle);
                return dark_fragment;
            case 3:
                Fragment black_fragment = new IconsGridFragment();
                selectionBundle.putSerializable("IconsGrid", IconSections.section4);

                black_fragment.setArguments(selectionBundle);
                return black_fragment;
            case 4:
                Fragment color_fragment = new IconsGridFragment();
                selectionBundle.putSerializable("IconsGrid", IconSections.section5);

                color_fragment.setArguments(selectionBundle);
                return color_fragment;
            case 5:
                Fragment other_fragment = new IconsGridFragment();
                selectionBundle.putSerializable("IconsGrid", IconSections.section6);

                other_fragment.setArguments(selectionBundle);
                return other_fragment;
        }

        // Positions outside 0 to 5 return null; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public final int getCount() {
        // Must match the number of cases in getItem and getPageTitle; raising it without adding
        // cases makes those methods return null.
        return 6;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles are read through the context given to the constructor, so they follow its
        // resources; position 2 reads R.string.icon_section3.
        switch(position){
            case 0:
                return this.context.getString(R.string.icon_section1);
            case 1:
                return this.context.getString(R.string.icon_section2);
            case 2:
                return this.context.getString(R.string.icon_section3);
            case 3:
                return this.context.getString(R.string.icon_section4);
            case 4:
                return this.context.getString(R.string.icon_section5);
            case 5:
                return this.context.getString(R.string.icon_section6);
        }

        return null;
    }
}
