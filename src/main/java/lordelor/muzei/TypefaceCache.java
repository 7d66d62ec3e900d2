/*
 * Process-wide cache of asset fonts keyed by path, so each font file is loaded once and then
 * reused.
 */
package lordelor.muzei;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {

	private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

	public static Typeface getTypeface(Context context, String path) {
		// Checking and filling the map under one lock keeps two threads from both creating the
		// same font. The asset lookup uses the application context.
		synchronized (cache) {
			if (!cache.containsKey(path)) {
				Typeface t = Typeface
						.createFromAsset(
								context.getApplicationContext().getAssets(),
								path);
				cache.put(path, t);
			}
			return cache.get(path);
		}
	}

}
