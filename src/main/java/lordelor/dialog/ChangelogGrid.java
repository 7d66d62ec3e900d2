/*
 * GridView that, when its layout height is wrap_content, measures tall enough to lay out all of
 * its items rather than reporting its usual height.
 */
package lordelor.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ChangelogGrid extends GridView {

    public ChangelogGrid(Context context) {
        super(context);
    }

    public ChangelogGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangelogGrid(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The limit is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two
        // bits and leaves 30 bits for the size. Fixed and match_parent heights take the normal
        // path.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // Let the grid take all the height it needs so every item is shown
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
