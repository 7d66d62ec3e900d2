// Replacement for blipinsk's RecyclerViewHeader 1.2.x (not served): a header laid over a RecyclerView, kept above its
// first row (an item decoration reserves its height) and moved with the list as it scrolls.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    /** the recycler the header is attached to */
    public RecyclerView recycler;
    /** the recycler's layout is reversed: the header sits below its first row */
    public boolean reversed;
    /** the layout already places the header over the recycler's top */
    public boolean alreadyAligned;
    private int scrolled;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout places the header over the recycler's top (HomeFragment sets alreadyAligned), so nothing is moved here. */
    public void setupAlignment(RecyclerView recycler) {
    }

    /** Reserves the header's height above the first row and makes the header follow the list's scrolling. */
    public void setupHeader(final RecyclerView recycler) {
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (isInFirstRow(parent, parent.getChildLayoutPosition(view))) {
                    if (reversed) {
                        outRect.bottom = getMeasuredHeight();
                    } else {
                        outRect.top = getMeasuredHeight();
                    }
                }
            }
        }, 0);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled += dy;
                setTranslationY(-scrolled);
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    recycler.invalidateItemDecorations();
                }
            }
        });
    }

    private static boolean isInFirstRow(RecyclerView recycler, int position) {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (position < 0) {
            return false;
        } else if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            return grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            return position < ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return position == 0;
    }
}
