package lordelor.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent for CropImageActivity. The caller adds the extras and the target class.
 */
public final class CropIntentBuilder {

    public final Intent intent = new Intent();

    public CropIntentBuilder(Uri source) {
        intent.setData(source);
    }
}
