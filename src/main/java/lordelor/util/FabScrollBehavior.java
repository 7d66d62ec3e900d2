/*
 * CoordinatorLayout behavior that hides the floating button when content scrolls down and shows it
 * again when content scrolls up. On ICE_CREAM_SANDWICH and later it uses ViewCompat property
 * animation; on older versions it uses the fab_out and fab_in resource animations. The
 * package-private animating flag is set by the two hide listeners and stops a second hide from
 * starting mid-animation.
 */
package lordelor.util;

import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.coastalimages.lordelor.R;

public final class FabScrollBehavior extends FloatingActionButton.Behavior {
  private static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
  /**
   * Written by FabHideAnimatorListener and FabHideAnimationListener, which share this package.
   */
  boolean animating = false;

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View directTargetChild, View target, int nestedScrollAxes) {
    // Accepting vertical nested scrolls is what makes onNestedScroll get called for this button.
    return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, fab, directTargetChild, target, nestedScrollAxes);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

    // A positive dyConsumed means the content scrolled down. Visibility stays VISIBLE until a hide
    // ends, so an upward scroll during a hide does not trigger the show branch.
    if (dyConsumed > 0 && !animating && fab.getVisibility() == View.VISIBLE) {
      // User scrolled down and the FAB is currently visible -> hide the FAB
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        // Shrinks and fades the button to zero. withLayer renders it on a hardware layer while the
        // animation runs.
        ViewCompat.animate(fab).scaleX(0f).scaleY(0f).alpha(0f).setInterpolator(interpolator).withLayer().setListener(new FabHideAnimatorListener(this)).start();
      } else {
        Animation anim = AnimationUtils.loadAnimation(fab.getContext(), R.anim.fab_out);
        anim.setInterpolator(interpolator);
        // 200 ms replaces whatever duration the fab_out resource defines.
        anim.setDuration(200L);
        anim.setAnimationListener(new FabHideAnimationListener(this, fab));
        fab.startAnimation(anim);
      }
    } else if (dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
      // The hide leaves the view INVISIBLE, so it must be made visible before it can animate in.
      fab.setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        // ViewCompat.animate returns the view's same animator, so clearing the listener stops the
        // hide listener from firing at the end of this show and making the button INVISIBLE again.
        ViewCompat.animate(fab).scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(interpolator).withLayer().setListener((ViewPropertyAnimatorListener) null).start();
      } else {
        Animation anim = AnimationUtils.loadAnimation(fab.getContext(), R.anim.fab_in);
        anim.setDuration(200L);
        anim.setInterpolator(interpolator);
        fab.startAnimation(anim);
      }
    }
  }
}
