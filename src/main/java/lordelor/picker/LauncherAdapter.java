/*
 * Shows launcher entries as cards in a RecyclerView: callers fill the public items list with
 * LauncherItem objects, and each bind sets the card's theme background, title, icon, an optional
 * apply icon, and a header and title color chosen by the item's title. Taps on the card go to the
 * listener through LauncherItemClickListener, and taps on the apply icon go to
 * LauncherApplyClickListener, both keyed by position. Cards bounce in the first time each new,
 * higher position is bound.
 */
package lordelor.picker;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.CardView;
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

public final class LauncherAdapter extends RecyclerView.Adapter {
    /**
     * Raw list read back as LauncherItem by position; adding or removing entries needs the
     * matching RecyclerView notify call before the change shows.
     */
    public final ArrayList items;
    /**
     * May stay null; LauncherItemClickListener checks it before each call.
     */
    public OnItemClickListener listener;
    Context context;
    /**
     * Highest position that has played the bounce; starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastAnimatedPosition = -1;

    public LauncherAdapter(Context ctx) {
        this.context = ctx;
        items = new ArrayList();
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Expects holders made by onCreateViewHolder; the cast fails for any other holder type.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LauncherViewHolder mHolder = (LauncherViewHolder) holder;
        // A new listener on each bind captures this bind's position, so a recycled view reports
        // the item it now shows.
        mHolder.itemView.setOnClickListener(new LauncherItemClickListener(this, position));
        // The card color is resolved from the current theme's app_card_background attribute on
        // every bind.
        mHolder.card.setCardBackgroundColor(
                ThemeAttributes.resolveThemeAttribute(context, R.attr.app_card_background));
        // On KitKat and earlier the corner radius is set to 0, so those versions draw square
        // cards.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mHolder.card.setRadius(0);
        }
        // Items are fetched again by position for each field, so the list must hold a LauncherItem
        // at every bound position.
        mHolder.title.setText(((LauncherItem) this.items.get(position)).title);
        mHolder.icon.setImageResource(((LauncherItem) this.items.get(position)).icon);
        Resources res = context.getResources();

        // Only items with hasApply get a visible, clickable apply icon.
        if (((LauncherItem) this.items.get(position)).hasApply) {
            mHolder.apply.setVisibility(View.VISIBLE);
            mHolder.apply.setOnClickListener(new LauncherApplyClickListener(this, position));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so cards with and without apply
            // keep the same layout.
            mHolder.apply.setVisibility(View.INVISIBLE);
        }

        // The title is compared with each localized launcher name in turn and the first match
        // picks a color from R.color; the pro variants of Lucid, Nine and Smart reuse the base
        // color. If no name matches, neither color is set here, so the views keep whatever color
        // they already had. Example: a title equal to launcher_nova sets both header and title to
        // R.color.Nova.
        if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_action))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Action));
            mHolder.title.setTextColor(res.getColor(R.color.Action));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_adw))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.ADW));
            mHolder.title.setTextColor(res.getColor(R.color.ADW));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_adwex))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.ADWEX));
            mHolder.title.setTextColor(res.getColor(R.color.ADWEX));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_apex))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Apex));
            mHolder.title.setTextColor(res.getColor(R.color.Apex));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_atom))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Atom));
            mHolder.title.setTextColor(res.getColor(R.color.Atom));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_aviate))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Aviate));
            mHolder.title.setTextColor(res.getColor(R.color.Aviate));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_cm12))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.CM12));
            mHolder.title.setTextColor(res.getColor(R.color.CM12));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_go))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.GO));
            mHolder.title.setTextColor(res.getColor(R.color.GO));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_inspire))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Inspire));
            mHolder.title.setTextColor(res.getColor(R.color.Inspire));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_kk))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.KK));
            mHolder.title.setTextColor(res.getColor(R.color.KK));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_lucid))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Lucid));
            mHolder.title.setTextColor(res.getColor(R.color.Lucid));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_lucidpro))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Lucid));
            mHolder.title.setTextColor(res.getColor(R.color.Lucid));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_next))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Next));
            mHolder.title.setTextColor(res.getColor(R.color.Next));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_nine))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Nine));
            mHolder.title.setTextColor(res.getColor(R.color.Nine));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_ninepro))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Nine));
            mHolder.title.setTextColor(res.getColor(R.color.Nine));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_nova))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Nova));
            mHolder.title.setTextColor(res.getColor(R.color.Nova));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_solo))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Solo));
            mHolder.title.setTextColor(res.getColor(R.color.Solo));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_smart))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Smart));
            mHolder.title.setTextColor(res.getColor(R.color.Smart));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_smartpro))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Smart));
            mHolder.title.setTextColor(res.getColor(R.color.Smart));
        }  else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_themer))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Themer));
            mHolder.title.setTextColor(res.getColor(R.color.Themer));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_tsf))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.TSF));
            mHolder.title.setTextColor(res.getColor(R.color.TSF));
        } else if (((LauncherItem) this.items.get(position)).title.equals(context.getString(R.string.launcher_unicon))) {
            mHolder.header.setBackgroundColor(res.getColor(R.color.Unicon));
            mHolder.title.setTextColor(res.getColor(R.color.Unicon));
        }

        CardView cardHolder = mHolder.card;

        // Here you apply the animation when the view is bound
        if (position > lastAnimatedPosition) {
            // Only positions beyond the highest already animated bounce, so scrolling back up does
            // not replay it. Example: first binds of 0, 1 and 2 each animate; a later rebind of 1
            // fails 1 > 2 and shows no animation.
            AnimationComposer animationBuilder =  YoYo.with(Techniques.BounceInUp);
            // The bounce runs for 1000 ms on the whole card.
            animationBuilder.duration(1000);
            animationBuilder.playOn(cardHolder);
            // Recording the position here is what stops repeats; the value only grows, even when
            // the items list changes.
            lastAnimatedPosition = position;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_launcher_list_item, parent, false);
        return new LauncherViewHolder(itemLayoutView);
    }
}
