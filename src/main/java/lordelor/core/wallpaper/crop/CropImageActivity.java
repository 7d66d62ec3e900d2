/*
 * Shows a decoded image in CropImageView with a fixed, centred frame of the requested aspect
 * ratio. On Done it cuts that frame out of the full bitmap, shrinks it to at most max_x by max_y,
 * writes it as a PNG to the output path and sets it as the system wallpaper. The view and the
 * activity compute the frame with the same static CropImageView.frame, so the outline on screen is
 * the region that gets cut. Cancel, or a failed write, finishes without RESULT_OK.
 */
package lordelor.core.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crop screen for a file: Uri (the intent data); Done crops, saves to "output" and sets the wallpaper.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    Bitmap bitmap;
    CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // The intent data is read as a plain file path, so it has to be a file: URI.
        bitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());
        cropView = (CropImageView) findViewById(R.id.crop_image);
        // Missing aspect extras default to 1:1, which gives a square frame.
        cropView.aspectX = getIntent().getIntExtra("aspect_x", 1);
        cropView.aspectY = getIntent().getIntExtra("aspect_y", 1);
        cropView.setImageBitmap(bitmap);
        findViewById(R.id.crop_done).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.crop_done) {
            // The frame is in bitmap pixels: a 1000x800 image at 16:9 gives a 1000x562 frame with
            // its top at 119.
            Rect frame = CropImageView.frame(bitmap.getWidth(), bitmap.getHeight(), cropView.aspectX, cropView.aspectY);
            // Only shrinks: a frame smaller than the maximum keeps its size.
            float scale = Math.min(1f, Math.min((float) getIntent().getIntExtra("max_x", frame.width()) / frame.width(),
                    (float) getIntent().getIntExtra("max_y", frame.height()) / frame.height()));
            // Missing max extras give a ratio of 1. A 1000x562 frame with max_x 500 and max_y 1000
            // gives min(1, 0.5, 1.78) = 0.5, so the saved image is 500x281.
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // filter true smooths the downscaling; the cut is taken from the full-size source
            // bitmap.
            Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height(), matrix, true);
            Uri output = getIntent().getParcelableExtra("output");
            try {
                // The finally block closes the file even if compress throws.
                OutputStream outputStream = new FileOutputStream(output.getPath());
                try {
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } finally {
                    outputStream.close();
                }
                // The wallpaper is set, and RESULT_OK is sent, only after the file is written. An
                // IOException from either step skips both and is only logged.
                WallpaperManager.getInstance(this).setBitmap(cropped);
                setResult(RESULT_OK);
            } catch (IOException e) {
                Crashlytics.getInstance().core.logException(e);
            }
        }
        // Both buttons end here; without RESULT_OK the caller receives the default cancelled
        // result.
        finish();
    }
}
