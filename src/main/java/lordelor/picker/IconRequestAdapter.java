/*
 * Backs the icon-request list of app cards. Callers fill items with AppInfo objects. Each bind
 * shows the app's title and icon drawable, sets the checkbox from the item's selected flag, themes
 * the card and attaches a PositionClickListener for the index.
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

public final class IconRequestAdapter extends RecyclerView.Adapter {
    private int lastAnimatedPosition = -1;
    public final ArrayList items;
    Context context;
    public OnItemClickListener listener;

    public IconRequestAdapter(Context c) {
        this.context = c;
        this.items = new ArrayList();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        final AppViewHolder e = (AppViewHolder) vh;
        e.itemView.setOnClickListener(new PositionClickListener(this, i));
        e.title.setText(((AppInfo) items.get(i)).title);
        e.icon.setImageDrawable(((AppInfo) items.get(i)).icon);
        // The check state is written on every bind, so a recycled holder never shows the previous
        // app's selection.
        e.checkBox.setChecked(((AppInfo) items.get(i)).selected);
        e.card.setCardBackgroundColor(ThemeAttributes.resolveThemeAttribute(context, R.attr.app_card_background));

        // Animate
        View view = e.card;
        // lastAnimatedPosition only grows, so each card bounces in once, the first time its
        // position is reached; scrolling back shows cards without animation.
        if(i > lastAnimatedPosition) {
            AnimationComposer animationBuilder = YoYo.with(Techniques.BounceInUp);
            animationBuilder.duration(1000);
            animationBuilder.playOn(view);
            lastAnimatedPosition = i;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        View view = LayoutInflater.from(vg.getContext()).inflate(R.layout.fragment_icon_request_list_item, vg, false);
        AppViewHolder appViewHolder = new AppViewHolder(view);
        return appViewHolder;
    }

    public final int getItemCount() {
        return this.items.size();
    }
}
