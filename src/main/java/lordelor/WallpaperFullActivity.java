/*
 * Shows one Wallpaper full screen in a PhotoView and offers apply, save and back buttons. onCreate
 * applies the theme, builds the wallpaper folder path on external storage, wires each floating
 * button to its own listener holding this activity, and reads the Wallpaper from the intent. It
 * then either shows a no-connection dialog or asks ImageLoader to display the wallpaper URL with a
 * load callback and a progress listener. onStart reports each opening to the APP tracker, and
 * scaleBitmap is a static helper that resizes a bitmap to cover a target size.
 */
package lordelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.coastalimages.lordelor.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import lordelor.core.wallpaper.ConnectionUtil;
import lordelor.core.wallpaper.ScaleMode;
import lordelor.core.wallpaper.Wallpaper;
import lordelor.util.ThemeManager;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullActivity extends AppCompatActivity {

    Bitmap thumbnail;
    Bitmap bitmap;
    Wallpaper wallpaper;
    Bitmap scaledBitmap;
    int width;
    int height;
    MaterialDialog loadingDialog;
    File wallpaperDir;
    public static PhotoView wallpaperImage;
    Boolean loading = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView, so the layout is inflated
        // with it.
        ThemeManager.applyWallpaperTheme(this);
        super.onCreate(savedInstanceState);

        // Only the path is built here and nothing is created; with the folder names main, theme
        // and wallpaper it is main/theme/wallpaper under the external storage root.
        wallpaperDir = new File(Environment.getExternalStorageDirectory(),
                this.getResources().getString(R.string.main_external_storage_folder) +
                "/" + this.getResources().getString(R.string.theme_external_storage_folder) +
                "/" + this.getResources().getString(R.string.wallpaper_external_storage_folder));

        setContentView(R.layout.activity_wallpaper_full);

        FloatingActionButton mFabAccept = (FloatingActionButton)findViewById(R.id.fab_apply);
        mFabAccept.setIcon(R.drawable.app_ic_menu_set_as);
        mFabAccept.setOnClickListener(new ApplyWallpaperClickListener(this));

        FloatingActionButton mFabSave = (FloatingActionButton)findViewById(R.id.fab_save);
        mFabSave.setIcon(R.drawable.app_ic_menu_save);
        mFabSave.setOnClickListener(new SaveWallpaperClickListener(this));

        FloatingActionButton mFabCancel = (FloatingActionButton)findViewById(R.id.fab_back);
        mFabCancel.setIcon(R.drawable.app_ic_menu_exit);
        mFabCancel.setOnClickListener(new FinishClickListener(this));

        // wallpaperImage is static, so it holds the view of the most recently created instance.
        wallpaperImage = (PhotoView)findViewById(R.id.wp_image);
        wallpaperImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The wallpaper comes from the intent extra wallpaper_activity_data, the same key that
        // onSaveInstanceState writes.
        wallpaper = (Wallpaper)getIntent().getSerializableExtra("wallpaper_activity_data");
        assert wallpaper != null;

        // When offline, only the dialog is shown and no image load is started.
        if (!ConnectionUtil.isConnected(this)) {
            new MaterialDialog.Builder(this).title(getString(R.string.noconnection)).content(getString(R.string.noconnection_msg)).positiveText(R.string.okay).callback(new NoConnectionDialogCallback(this)).theme(getThemeColor()).build().show();
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Null display options mean the loader's configured defaults apply;
            // WallpaperLoadCallback receives the loader and all three buttons.
            imageLoader.displayImage(wallpaper.url, new ImageViewAware(wallpaperImage), null, new WallpaperLoadCallback(this, imageLoader, mFabAccept, mFabCancel, mFabSave), new DownloadProgressListener(this));
        }

    }

    /**
     * Mode 0 maps to Theme.LIGHT, and any other mode maps to Theme.DARK.
     */
    final Theme getThemeColor() {
        return ThemeManager.applyThemeAndGetMode(this) == 0 ? Theme.LIGHT : Theme.DARK;
    }

    @Override
    public void onStart() {
        super.onStart();
        com.google.android.gms.analytics.u t = AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP);
        // This runs on every start, including a return from the background, and each time passes a
        // p built from UX, open and wallpaperfull to the tracker.
        t.a(new com.google.android.gms.analytics.p("UX", "open").a("wallpaperfull").a());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The wallpaper and the current bitmap are stored in the saved state.
        savedInstanceState.putSerializable("wallpaper_activity_data", wallpaper);
        savedInstanceState.putParcelable("bitmap", bitmap);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Scales the image up or down, keeping its aspect ratio, until it covers newWidth by
     * newHeight, then crops it to the center when the height overshoots. For a 100x200 image and a
     * 200x500 target, the width step gives 200x400, which is too short, so both sides grow by 150
     * percent to 250x500 and no crop follows.
     */
    static Bitmap scaleBitmap(Bitmap image, int newWidth, int newHeight) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Scale to the new width, then grow further if the height is still too small
        float widthPer = (float) (newWidth - width) / width * 100.0F;
        float newHeight2 = height * widthPer / 100.0F + height;
        float newWidth2 = newWidth;
        if (newHeight2 < newHeight) {
            // The extra percent needed for the height is added to widthPer, and both sides are
            // scaled by the total, so the aspect ratio stays the same.
            float newHeightPer = (newHeight - newHeight2) / height * 100.0F + widthPer;
            newHeight2 = height + height * newHeightPer / 100.0F;
            newWidth2 = newHeightPer * width / 100.0F + width;
        }

        // The casts truncate, so sizes with a fraction lose up to one pixel.
        int roundHeightPx = (int) newHeight2;
        int roundWidthPx = (int) newWidth2;
        int pixelsWidth = roundWidthPx;
        // scaleMode is set to FIT here, so the crop branch runs only if FIT and CENTER_CROP share
        // a value; otherwise the whole image is used as the source.
        int scaleMode = ScaleMode.FIT;
        int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();
        int dstWidth = pixelsWidth;
        int dstHeight = roundHeightPx;
        Rect srcRect;
        if (scaleMode == ScaleMode.CENTER_CROP) {
            // center crop
            float srcAspect = (float) srcWidth / srcHeight;
            float dstAspect = (float) dstWidth / dstHeight;
            // A wider source keeps its full height and trims both sides, so a 1000x500 source
            // drawn into a square keeps columns 250 to 750; a taller source trims top and bottom
            // instead.
            if (srcAspect > dstAspect) {
                int srcRectWidth = (int) (srcHeight * dstAspect);
                int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                srcRect = new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                int srcRectHeight = (int) (srcWidth / dstAspect);
                int scrRectTop = (srcHeight - srcRectHeight) / 2;
                srcRect = new Rect(0, scrRectTop, srcWidth, scrRectTop + srcRectHeight);
            }
        } else {
            // use the whole image
            srcRect = new Rect(0, 0, srcWidth, srcHeight);
        }
        image.getWidth();
        image.getHeight();
        Rect dstRect = new Rect(0, 0, pixelsWidth, roundHeightPx);
        // The destination is an ARGB_8888 bitmap, and the source is drawn into it with bitmap
        // filtering.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(image, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        // Only a height that overshoots is cropped, and the crop is centered: a 100x300 image for
        // a 200x400 target scales to 200x600 and keeps rows 100 to 500, with the width cut to
        // newWidth in the same call.
        if (scaledBitmap.getHeight() > newHeight) {
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - newWidth) / 2, (scaledBitmap.getHeight() - newHeight) / 2, newWidth, newHeight);
        }
        return scaledBitmap;
    }

}
