package lordelor.ui;

import android.view.View;
import android.widget.ImageView;

import com.coastalimages.lordelor.R;
import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;

/**
 * Posted from HomeFragment.onStart. It reveals the four home icons and starts a DropOut animation on
 * each.
 */
final class HomeIconRunnable implements Runnable {

    final HomeFragment homeFragment;

    HomeIconRunnable(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }


    @Override
    public  final void run() {
        // The icons are looked up in the activity layout, not the fragment's view.
        ImageView icon1 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_1);
        ImageView icon2 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_2);
        ImageView icon3 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_3);
        ImageView icon4 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_4);

        // The icons are made visible before the animations start on them.
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        icon3.setVisibility(View.VISIBLE);
        icon4.setVisibility(View.VISIBLE);

        // Each icon gets its own animation, with values 500, 1000, 1500 and 2000, growing by 500
        // from one icon to the next.
        d_2 animationrun1 = c_2.a(b_2.DropOut);
        animationrun1.c = 500;
        animationrun1.a(icon1);
        d_2 animationrun2 = c_2.a(b_2.DropOut);
        animationrun2.c = 1000;
        animationrun2.a(icon2);
        d_2 animationrun3 = c_2.a(b_2.DropOut);
        animationrun3.c = 1500;
        animationrun3.a(icon3);
        d_2 animationrun4 = c_2.a(b_2.DropOut);
        animationrun4.c = 2000;
        animationrun4.a(icon4);

    }
}
