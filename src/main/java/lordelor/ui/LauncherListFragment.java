/*
 * Lists the supported launchers as cards built from three parallel resource arrays holding the
 * title, the icon and the package. The package's install status decides whether the card offers
 * apply. The layout is inflated in onCreateView and filled in onViewCreated, and a tap starts
 * ApplyActivity with the launcher's title and installed flag as extras.
 */
package lordelor.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coastalimages.lordelor.R;

import lordelor.ApplyActivity;
import lordelor.picker.LauncherAdapter;
import lordelor.picker.LauncherItem;
import lordelor.picker.OnItemClickListener;
import lordelor.util.LauncherThemeApplier;

/**
 * One card per launcher of R.array.launcher_titles; a click opens ApplyActivity for it.
 */
public final class LauncherListFragment extends Fragment implements OnItemClickListener {

    LauncherAdapter adapter;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Item changes never resize the RecyclerView itself, so it can skip re-measuring.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.column_count_card_launcher)));

        // launcher_titles, launcher_packages and launcher_icons share one index.
        String[] launcherTitles = getResources().getStringArray(R.array.launcher_titles);
        String[] launcherPackages = getResources().getStringArray(R.array.launcher_packages);
        // A TypedArray is needed to read resource ids out of the array.
        TypedArray launcherIcons = getResources().obtainTypedArray(R.array.launcher_icons);

        adapter = new LauncherAdapter(getActivity());
        // The loop runs over the title count, so the package and icon arrays need at least that
        // many entries; an icon entry that is not a resource gives -1.
        for (int i = 0; i < launcherTitles.length; i++) {
            // hasApply is true only when getInstallStatus returns exactly the R.string.installed
            // text.
            adapter.items.add(new LauncherItem(launcherTitles[i], launcherIcons.getResourceId(i, -1),
                    LauncherThemeApplier.getInstallStatus(getActivity(), launcherPackages[i])
                            .equals(getString(R.string.installed))));
        }
        // Recycled once the ids have been copied into the items.
        launcherIcons.recycle();

        // Set before setAdapter so clicks reach onItemClick.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void onItemClick(int position) {
        // The adapter's items are LauncherItem objects, cast back here.
        LauncherItem item = (LauncherItem) adapter.items.get(position);
        // ApplyActivity receives the launcher title and whether that launcher is installed.
        startActivity(new Intent(getActivity(), ApplyActivity.class)
                .putExtra("extra_name", item.title)
                .putExtra("extra_installed", item.hasApply));
    }
}
