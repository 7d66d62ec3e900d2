/*
 * Shows the icon sections as swipeable pages under a tab strip. IconPagerAdapter supplies the
 * pages, and setupWithViewPager builds the tabs from that adapter and keeps the selected tab and
 * page in step.
 */
package lordelor.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coastalimages.lordelor.R;

import lordelor.picker.IconPagerAdapter;

/**
 * The six icon sections as tabbed pages.
 */
public final class IconsFragment extends Fragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icons, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.icons_pager);
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pager.setAdapter(new IconPagerAdapter(getChildFragmentManager(), getActivity()));
        ((TabLayout) view.findViewById(R.id.icons_tabs)).setupWithViewPager(pager);
        return view;
    }
}
