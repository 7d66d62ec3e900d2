// Replacement for blipinsk's RecyclerViewHeader 1.2.x (not served): a header laid over a RecyclerView, kept above its
// first row (an item decoration reserves its height) and moved with the list as it scrolls.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    /** the recycler the header is attached to */
    public RecyclerView a;
    /** the recycler's layout is reversed: the header sits below its first row */
    public boolean b;
    /** the layout already places the header over the recycler's top (bottom when reversed) */
    public boolean c;
    private int scrolled;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Unless already aligned, wraps the recycler and this header in a FrameLayout, the header at its top (bottom). */
    public void setupAlignment(RecyclerView recycler) {
        if (c) {
            return;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) recycler.getParent();
        ViewGroup.LayoutParams params = recycler.getLayoutParams();
        int index = parent.indexOfChild(recycler);
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(recycler.getContext());
        frame.addView(recycler, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                (b ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL));
        parent.addView(frame, index, params);
    }

    /** Reserves the header's height above the first row and makes the header follow the list's scrolling. */
    public void setupHeader(final RecyclerView recycler) {
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (isInFirstRow(parent, parent.getChildLayoutPosition(view))) {
                    if (b) {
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

    // Drags that start on the header scroll the list under it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return a != null && toRecycler(ev, true) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (a == null) {
            return super.onTouchEvent(ev);
        }
        toRecycler(ev, false);
        return true;
    }

    private boolean toRecycler(MotionEvent ev, boolean intercept) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(getX() - a.getX(), getY() - a.getY());
        boolean handled = intercept ? a.onInterceptTouchEvent(event) : a.onTouchEvent(event);
        event.recycle();
        return handled;
    }
}
