/*
 * Holds one HomeFragment and, when run, resolves the four icons through that fragment's activity,
 * so the fragment must still be attached at run time. The icons are searched in the activity's
 * whole view tree, not only the fragment's view. All four animations start together, and their
 * durations grow in 500 ms steps, so the icons land one after another.
 */
package lordelor.ui;

import android.view.View;
import android.widget.ImageView;

import com.coastalimages.lordelor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;

/**
 * Posted from HomeFragment.onStart. It reveals the four home icons and starts a DropOut animation on
 * each.
 */
final class HomeIconRunnable implements Runnable {

    /**
     * run reaches the activity through this fragment.
     */
    final HomeFragment homeFragment;

    HomeIconRunnable(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }


    @Override
    public  final void run() {
        ImageView icon1 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_1);
        ImageView icon2 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_2);
        ImageView icon3 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_3);
        ImageView icon4 = (ImageView) this.homeFragment.getActivity().findViewById(R.id.home_icon_4);

        // The icons are made visible before the animations start, so the animations are seen.
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        icon3.setVisibility(View.VISIBLE);
        icon4.setVisibility(View.VISIBLE);

        // Durations are 500, 1000, 1500 and 2000 ms, so icon 4 takes four times as long as icon 1
        // and lands last.
        AnimationComposer animationrun1 = YoYo.with(Techniques.DropOut);
        animationrun1.duration(500);
        animationrun1.playOn(icon1);
        AnimationComposer animationrun2 = YoYo.with(Techniques.DropOut);
        animationrun2.duration(1000);
        animationrun2.playOn(icon2);
        AnimationComposer animationrun3 = YoYo.with(Techniques.DropOut);
        animationrun3.duration(1500);
        animationrun3.playOn(icon3);
        AnimationComposer animationrun4 = YoYo.with(Techniques.DropOut);
        animationrun4.duration(2000);
        animationrun4.playOn(icon4);

    }
}
