/*
 * Animation listener for the hide path used below ICE_CREAM_SANDWICH. It raises the behavior's
 * shared animating flag while the fade-out runs and leaves the button INVISIBLE afterwards.
 */
package lordelor.util;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;

final class FabHideAnimationListener implements Animation.AnimationListener {
  final FabScrollBehavior behavior;
  final FloatingActionButton button;

  FabHideAnimationListener(FabScrollBehavior behavior, FloatingActionButton button) {
    this.behavior = behavior;
    this.button = button;
  }

  public void onAnimationEnd(Animation animation) {
    // Hide the button once the animation ends
    behavior.animating = false;
    // The show branch in FabScrollBehavior only runs when the button is not VISIBLE, so this state
    // makes it eligible to reappear.
    button.setVisibility(View.INVISIBLE);
  }

  public void onAnimationRepeat(Animation animation) {}

  public void onAnimationStart(Animation animation) {
    // Mark the hide animation as running
    behavior.animating = true;
  }
}
