/*
 * A grid of icons passed as a serialized list under the "IconsGrid" argument. A tap turns the
 * icon's resource id back into its drawable entry name. It then opens MainActivity with a VIEW
 * intent on that name's URI under IconSuggestionProvider.CONTENT_URI, the same data a search
 * suggestion row carries, so a tap and a chosen suggestion reach MainActivity the same way.
 */
package lordelor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coastalimages.lordelor.R;

import lordelor.MainActivity;
import lordelor.core.icon.IconSuggestionProvider;
import lordelor.picker.IconItem;
import lordelor.picker.IconsAdapter;
import lordelor.picker.OnItemClickListener;

import java.util.ArrayList;

/**
 * A grid of the icons in its "IconsGrid" argument.
 */
public final class IconsGridFragment extends Fragment implements OnItemClickListener {

    IconsAdapter adapter;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_icons_grid, container, false);
        // The column count comes from an integer resource.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.column_count_icon_dialog)));
        adapter = new IconsAdapter(getActivity());
        // The "IconsGrid" argument is required: a null list makes addAll throw.
        adapter.items.addAll((ArrayList) getArguments().getSerializable("IconsGrid"));
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Opens the icon's search row in MainActivity (icon dialog, or the picked icon). */
    @Override
    public final void onItemClick(int position) {
        // The entry name is looked up from the resource id at tap time, the same form of name
        // IconPreloadTask stores in the icon table.
        String name = getResources().getResourceEntryName(((IconItem) adapter.items.get(position)).iconRes);
        Uri data = Uri.withAppendedPath(IconSuggestionProvider.CONTENT_URI, name);
        startActivity(new Intent(Intent.ACTION_VIEW, data, getActivity(), MainActivity.class));
    }
}
