/*
 * Builds a home screen of cards in a grid under a header, where tapping a card opens an app
 * screen, a store page or a link. onViewCreated fills the shared cards list from resource arrays,
 * with optional small cards first and then full cards, and picks a layout manager to match. It
 * then attaches the header and copies the list into a new HomeAdapter. HomeSpanSizeLookup reads
 * the same cards list by position to size grid cells. onStart posts HomeIconRunnable to run half a
 * second later, and onStop and onDestroy cancel it. onItemClick maps a tap position onto a fixed
 * switch of targets, shifting it when small cards are off.
 */
package lordelor.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.coastalimages.lordelor.R;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;
import lordelor.muzei.MuzeiSettings;
import lordelor.picker.HomeAdapter;
import lordelor.picker.HomeItem;
import lordelor.picker.OnItemClickListener;
import lordelor.util.LauncherThemeApplier;

import java.util.ArrayList;

public final class HomeFragment extends Fragment implements OnItemClickListener {

    RecyclerView recyclerView;

    HomeAdapter adapter;

    /**
     * Holds HomeItem objects. HomeSpanSizeLookup reads it by adapter position, so its order must
     * match the adapter's list.
     */
    final ArrayList cards = new ArrayList();

    /**
     * Kept so onDestroy() and onStop() can remove the same instance that onStart posted.
     */
    Runnable autoStartRunnable;

    /**
     * A new Handler is created in each onStart, replacing the previous one.
     */
    Handler handler;


    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_home, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {

        recyclerView = ((RecyclerView) view.findViewById(R.id.recycler_view));
        // Fixed size tells the RecyclerView that changes to its items never change its own size.
        recyclerView.setHasFixedSize(true);

        RecyclerViewHeader header = (RecyclerViewHeader) view.findViewById(R.id.header);

        // Each icon array is read at the same index as its title array. getResourceId gives -1 for
        // an entry that holds no resource.
        TypedArray small_ButtonIcon = getResources().obtainTypedArray(R.array.home_small_button_image);
        String[] small_Title = getResources().getStringArray(R.array.home_small_title);

        TypedArray backdrop = getResources().obtainTypedArray(R.array.home_image);
        TypedArray buttonIcon = getResources().obtainTypedArray(R.array.home_button_image);
        String[] cardTitle = getResources().getStringArray(R.array.home_title);
        // A rebuilt view starts from an empty list, since the fragment instance may survive.
        cards.clear();

        // Check if small cards are active
        if (getResources().getInteger(R.integer.home_small_cards) == 1) {
            // Small cards are added first, so they take positions 0 and up. With two small titles
            // they sit at positions 0 and 1, which onItemClick handles as cases 0 and 1.
            for (int i = 0; i < small_Title.length; i++) {
                HomeItem _HomeItems = new HomeItem(
                        small_Title[i],
                        small_ButtonIcon.getResourceId(i, -1)
                );
                cards.add(_HomeItems);
            }

            // The grid has two spans. HomeSpanSizeLookup gives items whose header flag is set one
            // span, so two of them fit on a row, and gives every other card
            // column_count_card_home_small spans.
            GridLayoutManager _GridLayout = new GridLayoutManager(getActivity(), 2);
            _GridLayout.setSpanSizeLookup(new HomeSpanSizeLookup(this));
            recyclerView.setLayoutManager(_GridLayout);

        } else {
            // Without small cards, this is a plain grid with the configured column count, and
            // every card takes one span.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                    getResources().getInteger(R.integer.column_count_card_home)));
        }

        // Set Backdrops
        for (int i = 0; i < cardTitle.length; i++) {
            HomeItem HomeItems = new HomeItem(
                    cardTitle[i],
                    backdrop.getResourceId(i, -1),
                    buttonIcon.getResourceId(i, -1)
            );
            cards.add(HomeItems);
        }
        adapter = new HomeAdapter(getActivity());
        // The adapter gets its own list filled with the contents of cards. Later changes to cards
        // alone do not reach the adapter.
        adapter.items.clear();
        adapter.items.addAll(cards);
        adapter.notifyDataSetChanged();

        // Attach the header to the recycler view
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new IllegalStateException("Be sure to call RecyclerViewHeader constructor after setting your RecyclerView's LayoutManager.");
        }
        if (layoutManager.getClass() != LinearLayoutManager.class && layoutManager.getClass() != GridLayoutManager.class
                && !(layoutManager instanceof StaggeredGridLayoutManager)) {
            throw new IllegalArgumentException("Currently RecyclerViewHeader supports only LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager.");
        }
        // GridLayoutManager extends LinearLayoutManager, so this branch also checks the grid's
        // orientation.
        if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() != LinearLayoutManager.VERTICAL) {
                throw new IllegalArgumentException("Currently RecyclerViewHeader supports only VERTICAL orientation LayoutManagers.");
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).getOrientation() != StaggeredGridLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Currently RecyclerViewHeader supports only VERTICAL orientation StaggeredGridLayoutManagers.");
        }
        // The header's fields are set directly here. For the GridLayoutManager built above,
        // getReverseLayout is false by default, so reversed ends up false.
        header.recycler = recyclerView;
        header.alreadyAligned = true;
        RecyclerView.LayoutManager attachedManager = recyclerView.getLayoutManager();
        header.reversed = attachedManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) attachedManager).getReverseLayout()
                : attachedManager instanceof StaggeredGridLayoutManager
                ? ((StaggeredGridLayoutManager) attachedManager).getReverseLayout() : false;
        header.setupAlignment(recyclerView);
        header.setupHeader(recyclerView);

        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The typed arrays are recycled only after every getResourceId call. The string arrays
        // need no recycling.
        backdrop.recycle();
        small_ButtonIcon.recycle();
        buttonIcon.recycle();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logged on every start, including returns to the screen.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                new com.google.android.gms.analytics.p("UI", "Open").a("home").a()
        );
        handler = new Handler();
        // The instance is kept in autoStartRunnable so onStop and onDestroy can remove this exact
        // callback. The 500 is a delay in milliseconds.
        handler.postDelayed(autoStartRunnable = new HomeIconRunnable(this), 500);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // handler stays null until onStart has run once. Removing the runnable drops the animation if
        // it has not run yet.
        if (handler != null) {
            handler.removeCallbacks(autoStartRunnable);
        }
    }

    @Override
    public final void onStop() {
        // Leaving the screen within 500 ms of onStart cancels the icon animation. A later onStart
        // posts it again.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(autoStartRunnable);
        }
    }

    @Override
    public final void onItemClick(int position) {

        // The event records the raw adapter position, before the shift applied below.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                new com.google.android.gms.analytics.p("UX", "Home Card").a(Integer.toString(position)).a()
        );

        // Without small cards, full cards start at adapter position 0. Adding 2 lines them up with
        // cases 2 to 5, so tapping the first full card (position 0) runs case 2 and opens
        // home_link1. With small cards on, the full cards already start at position 2.
        if (getResources().getInteger(R.integer.home_small_cards) == 0) {
            position = position + 2;
        }
        Intent i = null;
        switch (position) {
            case 0:

                // If the named package reports the installed status string, its settings screen
                // opens. Otherwise its store page opens as a web link.
                String muzeiStatus = LauncherThemeApplier.getInstallStatus(getActivity(), "net.nurik.roman.muzei");
                if (muzeiStatus.equals(getActivity().getString(R.string.installed))) {
                    startActivity(new Intent(getActivity(), MuzeiSettings.class));
                } else {
                    i = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei"));
                    try {
                        startActivity(i);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // If no app can handle the link, a short snackbar shows the playstore
                        // string instead of crashing. Every case below repeats this pattern.
                        Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                i = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 2:
                i = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(getString(R.string.home_link1)));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 3:
                i = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(getString(R.string.home_link2)));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 4:
                i = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(getString(R.string.home_link3)));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }

                break;
            // Case 5 is the highest position handled. Any larger position leaves the switch with
            // nothing launched.
            case 5:
                i = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(getString(R.string.home_link4)));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }

                break;
        }
    }

}
