/*
 * Backs the home screen list of cards built from HomeItem objects in the public items list. Each
 * bind themes the card, then lays it out by the item's header flag. A header is a short row with a
 * small title, and a banner is a row with a full-height image and a large title. One title gets
 * its icon and label from whether a given app package is installed. Every card's button icon is
 * tinted with the theme's icon color, and clicks reach listener with the bound index through
 * HomeClickListener.
 */
package lordelor.picker;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.coastalimages.lordelor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;

import lordelor.util.DimensionUtils;
import lordelor.util.LauncherThemeApplier;
import lordelor.util.ThemeAttributes;

import java.util.ArrayList;

public final class HomeAdapter extends RecyclerView.Adapter {
    private int lastAnimatedPosition = -1;
    public final ArrayList items;
    Context context;
    public OnItemClickListener listener;

    public HomeAdapter(Context c) {
        this.context = c;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        final HomeViewHolder e = (HomeViewHolder) vh;
        e.itemView.setOnClickListener(new HomeClickListener(this, i));
        e.card.setCardBackgroundColor(ThemeAttributes.resolveThemeAttribute(context, R.attr.app_card_background));

        // Radius 0 squares the corners on KitKat and older; newer versions keep the layout's
        // radius.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) e.card.setRadius(0);

        if(((HomeItem) items.get(i)).header) {
            e.header.setBackgroundColor(context.getResources().getColor(R.color.home_card_header));

            // Header rows shrink the image view to a fixed 40 dp strip; INVISIBLE rather than GONE
            // keeps those 40 dp of space in the layout.
            final RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            DimensionUtils.dpToPx(context, 40 ));

            e.image.setLayoutParams(layoutParams);
            e.image.setVisibility(View.INVISIBLE);

            e.smallTitle.setVisibility(View.VISIBLE);
            e.smallTitle.setText(((HomeItem) items.get(i)).title);
            e.title.setVisibility(View.GONE);

            e.button.setImageResource(((HomeItem) items.get(i)).iconRes);
        } else {
            // Both branches set background, visibility, size and icon explicitly, because one view
            // holder may be recycled between header and banner rows.
            e.header.setBackgroundResource(0);
            e.smallTitle.setVisibility(View.GONE);
            e.title.setVisibility(View.VISIBLE);
            e.title.setText(((HomeItem) items.get(i)).title);
            e.image.setImageResource(((HomeItem) items.get(i)).imageRes);

            // Determine a specific height for the ImageView
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dpToPx(context, context.getResources().getInteger(R.integer.banner_size_card_home)));

            e.image.setVisibility(View.VISIBLE);
            // The height comes from the banner_size_card_home integer resource, read as dp and
            // converted with dpToPx, so a value of 180 gives a 180 dp tall image.
            e.image.setLayoutParams(layoutParams);
            // Padding and scale type are reset only for banner rows; the header branch leaves them
            // as they were.
            e.image.setPadding(0, 0, 0, 0);
            e.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            e.button.setImageResource(((HomeItem) items.get(i)).iconRes);
        }

        // Handle Muzei
        if(((HomeItem) items.get(i)).title.equals(context.getString(R.string.home_small_title1))) {
            // The item is matched by its visible title against home_small_title1, and install
            // status is a string compared with the installed string resource, not a boolean.
            if (LauncherThemeApplier.getInstallStatus(context, "net.nurik.roman.muzei").equals(context.getString(R.string.installed))) {
                // This runs after both branches, so this icon and label replace the ones set from
                // the item.
                e.button.setImageResource(R.drawable.app_ic_card_settings_light);
                e.smallTitle.setText("Muzei Settings");
            } else {
                e.button.setImageResource(R.drawable.app_ic_card_play_download_light);
                e.smallTitle.setText("Download Muzei");
            }
        }

        // Set a color filter
        e.button.setColorFilter(ThemeAttributes.resolveThemeAttribute(context, R.attr.app_card_icon));

        // Animate
        View view = e.card;
        // Same once-per-new-position bounce as the other adapters, played on the whole card.
        if(i > lastAnimatedPosition) {
            AnimationComposer animationBuilder = YoYo.with(Techniques.BounceInUp);
            animationBuilder.duration(1000);
            animationBuilder.playOn(view);
            lastAnimatedPosition = i;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        View view = LayoutInflater.from(vg.getContext()).inflate(R.layout.fragment_home_list_item, vg, false);
        HomeViewHolder homeViewHolder = new HomeViewHolder(view);
        return homeViewHolder;
    }

    public final int getItemCount() {
        return this.items.size();
    }
}
