package lordelor.util;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Hide listener for the property-animation path.
 */
final class FabHideAnimatorListener implements ViewPropertyAnimatorListener {
  final FabScrollBehavior behavior;

  FabHideAnimatorListener(FabScrollBehavior behavior) {
    this.behavior = behavior;
  }

  /**
   * A cancelled hide clears the flag but keeps the current visibility, so a later downward scroll
   * can hide again.
   */
  public void onAnimationCancel(View view) {
    behavior.animating = false;
  }

  public void onAnimationEnd(View view) {
    behavior.animating = false;
    // INVISIBLE lets the next upward scroll take the show path; a GONE view gets no nested scrolls.
    view.setVisibility(View.INVISIBLE);
  }

  public void onAnimationStart(View view) {
    behavior.animating = true;
  }
}
