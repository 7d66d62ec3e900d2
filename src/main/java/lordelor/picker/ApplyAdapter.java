/*
 * Backs a RecyclerView of two-line rows. Callers fill the public items list with TwoLineItem
 * objects. onCreateViewHolder inflates a row and wraps it in a TwoLineViewHolder. onBindViewHolder
 * fills the row's title and content, paints the theme's card background, and attaches an
 * ItemClickListener that reports the row index to listener.
 */
package lordelor.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coastalimages.lordelor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;

import lordelor.util.ThemeAttributes;

import java.util.ArrayList;

public final class ApplyAdapter extends RecyclerView.Adapter {
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    public final ArrayList items;
    Context context;
    public OnItemClickListener listener;

    public ApplyAdapter(Context c) {
        this.context = c;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        final TwoLineViewHolder e = (TwoLineViewHolder) vh;
        e.itemView.setOnClickListener(new ItemClickListener(this, i));
        e.row.setBackgroundColor(ThemeAttributes.resolveThemeAttribute(context, R.attr.app_card_background));
        e.title.setText(((TwoLineItem) items.get(i)).title);
        e.content.setText(((TwoLineItem) items.get(i)).content);
        View view = e.row;
        // Only positions past the highest one animate: binding 0, 1 and 2 plays the bounce three
        // times, but rebinding 1 after scrolling back finds 1 <= 2 and skips it.
        if(i > lastAnimatedPosition) {
            AnimationComposer animationBuilder = YoYo.with(Techniques.BounceInUp);
            animationBuilder.duration(1000);
            animationBuilder.playOn(view);
            lastAnimatedPosition = i;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        View view = LayoutInflater.from(vg.getContext()).inflate(R.layout.activity_apply_item, vg, false);
        TwoLineViewHolder categoryViewHolder = new TwoLineViewHolder(view);
        return categoryViewHolder;
    }

    public final int getItemCount() {
        return this.items.size();
    }
}
