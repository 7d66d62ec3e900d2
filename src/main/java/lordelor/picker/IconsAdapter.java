/*
 * Backs a grid of icon cells built from IconItem objects in the public items list. Each bind sets
 * the drawable, sizes the icon from the screen's density bucket and attaches an IconClickListener
 * carrying the index. For positions not reached before, it also plays a bounce-in on the icon.
 */
package lordelor.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.coastalimages.lordelor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;

import lordelor.util.DimensionUtils;
import lordelor.util.ScreenUtils;

import java.util.ArrayList;

public final class IconsAdapter extends RecyclerView.Adapter {
    /**
     * height and width are scratch values written by every bind before use; nothing carries over
     * between binds.
     */
    private int height;
    private int lastAnimatedPosition = -1;
    public final ArrayList items;
    Context context;
    public OnItemClickListener listener;
    private int width;

    public IconsAdapter(Context c) {
        this.context = c;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        final IconViewHolder e = (IconViewHolder) vh;
        e.itemView.setOnClickListener(new IconClickListener(this, i));
        e.icon.setImageResource(((IconItem) items.get(i)).iconRes);

        // Switching on a String needs a non-null value. xhdpi and hdpi get 72 dp icons, and xxhdpi
        // and any other bucket get 96 dp.
        switch(ScreenUtils.getDensityBucket(context)) {
            case "xxhdpi":
                height = 96;
                width = 96;
                break;
            case "xhdpi":
                height = 72;
                width = 72;
                break;
            case "hdpi":
                height = 72;
                width = 72;
                break;
            default:
                height = 96;
                width = 96;
                break;
        }

        // Sizes are in dp and go through dpToPx, so an hdpi screen asks for 72 dp on each side
        // before conversion to pixels.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(DimensionUtils.dpToPx(context, width),
                        DimensionUtils.dpToPx(context, height));

        e.icon.setLayoutParams(layoutParams);

        // The animation targets the icon view itself, not the whole cell.
        View view = e.icon;
        if(i > lastAnimatedPosition) {
            AnimationComposer animationBuilder = YoYo.with(Techniques.BounceInUp);
            animationBuilder.duration(1000);
            animationBuilder.playOn(view);
            lastAnimatedPosition = i;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        View view = LayoutInflater.from(vg.getContext()).inflate(R.layout.fragment_icons_list_item, vg, false);
        IconViewHolder iconViewHolder = new IconViewHolder(view);
        return iconViewHolder;
    }

    public final int getItemCount() {
        return this.items.size();
    }
}
