/*
 * TextView that applies the Roboto-Regular.ttf asset font, shared through TypefaceCache, from each
 * of its constructors.
 */
package lordelor.muzei;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MuzeiTextView extends TextView {

	public MuzeiTextView(Context context) {
		super(context);
		setTypeFace(context);
	}

	public MuzeiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeFace(context);
	}

	public MuzeiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeFace(context);
	}

	private void setTypeFace(Context context){
		// isInEditMode is true in the layout editor preview, where the font is not loaded and the
		// default typeface stays.
		if(isInEditMode()){
		} else {
			Typeface myTypeface = TypefaceCache.getTypeface(context,
					"Roboto-Regular.ttf");
			setTypeface(myTypeface);
		}
	}
}
