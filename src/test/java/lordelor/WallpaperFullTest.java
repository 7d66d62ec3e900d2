/*
 * Exercises the full-screen wallpaper screen end to end against the catalogue loaded into
 * WallpaperStore. open() waits for the catalogue, takes the first wallpaper of category 1 and
 * hands it to WallpaperFullActivity as the wallpaper_activity_data extra. openLoaded() also waits
 * until the activity has decoded its bitmap. The tests check the progress dialog, download
 * failure, the cancel, back and offline exits, saving to external storage, and the apply path
 * through CropImageActivity to the system wallpaper.
 */
package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.File;
import lordelor.core.wallpaper.Wallpaper;
import lordelor.core.wallpaper.WallpaperStore;
import lordelor.core.wallpaper.crop.CropImageActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class WallpaperFullTest extends AppTest {

    private WallpaperFullActivity activity;
    private Wallpaper wallpaper;

    private WallpaperFullActivity open() throws InterruptedException {
        waitFor(() -> WallpaperStore.categories != null);
        // Index 1 skips the All category at index 0; WallpapersTest shows this entry is Ocean.
        wallpaper = WallpaperStore.categories.get(1).wallpapers.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperFullActivity.class)
                .putExtra("wallpaper_activity_data", wallpaper);
        // The field is reassigned on every call, so after a second open() the assertions look at
        // the newest activity.
        return activity = Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
    }

    private void openLoaded() throws InterruptedException {
        open();
        // scaledBitmap turning non-null is the sign that downloading and decoding are done.
        waitFor(() -> activity.scaledBitmap != null);
    }

    private File file(String suffix) {
        // The saved image is named id.png and the crop output id_crop.png, both under
        // CoastalImages/Lordelor/wallpapers on external storage.
        return new File(Environment.getExternalStorageDirectory(), "CoastalImages/Lordelor/wallpapers/" + wallpaper.id + suffix);
    }

    @Test
    public void loadShowsProgressThenTheImage() throws Exception {
        open();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Right after setup, before loading finishes, the latest dialog is the downloading one;
        // that same dialog is then expected to close and keep its size text.
        assertEquals(activity.getString(R.string.wallpaper_dialog_downloading), dialog.getTitleView().getText().toString());
        waitFor(() -> activity.scaledBitmap != null);
        assertFalse(dialog.isShowing());
        assertEquals("4 KB", ((TextView) dialog.getCustomView().findViewById(R.id.total)).getText().toString());
        // The view shows a bitmap 720 px wide, half of the 1440x1280 reported by width, height and
        // scaledBitmap.
        assertEquals(720, ((BitmapDrawable) WallpaperFullActivity.wallpaperImage.getDrawable()).getBitmap().getWidth());
        assertEquals("1440x1280 1440x1280", activity.width + "x" + activity.height + " "
                + activity.scaledBitmap.getWidth() + "x" + activity.scaledBitmap.getHeight());
        FloatingActionButton save = activity.findViewById(R.id.fab_save);
        // The button colour is applied after the image, so the test waits for it before asserting.
        waitFor(() -> save.getColorNormal() == 0xFF1858C8);
        assertEquals(0xFF1858C8, save.getColorNormal());
    }

    @Test
    public void failedDownloadClosesTheDialogAndSaysSo() throws Exception {
        waitFor(() -> WallpaperStore.categories != null);
        // The suffix is appended before open(), so the activity's download of this wallpaper
        // fails.
        WallpaperStore.categories.get(1).wallpapers.get(0).url += ".missing";
        open();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        int snackbar = android.support.design.R.id.snackbar_text;
        assertEquals(activity.getString(R.string.wallpaper_retry_text), ((TextView) activity.findViewById(snackbar)).getText().toString());
    }

    @Test
    public void cancelCloseAndOfflineFinishTheScreen() throws Exception {
        // Three exits are checked in order on three fresh activities: the dialog's negative
        // button, the back button, and, once the active network is set to null, the positive
        // button of the no-connection dialog.
        open();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());

        open().findViewById(R.id.fab_back).performClick();
        assertTrue(activity.isFinishing());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.noconnection), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesThePngFromCacheOrDownload() throws Exception {
        openLoaded();
        // The first save runs with the image in the ImageLoader disk cache. The second runs after
        // the cache is cleared and the file deleted, and it must still produce the same 4542-byte
        // PNG.
        assertTrue(ImageLoader.getInstance().getDiskCache().get(wallpaper.url).exists());
        activity.findViewById(R.id.fab_save).performClick();
        File saved = file(".png");
        waitFor(() -> saved.length() == 4542);
        assertEquals(4542, saved.length());
        int snackbar = android.support.design.R.id.snackbar_text;
        waitFor(() -> activity.findViewById(snackbar) != null);
        // The snackbar message ends with the saved file's path.
        assertTrue(((TextView) activity.findViewById(snackbar)).getText().toString().endsWith(saved.toString()));

        ImageLoader.getInstance().getDiskCache().clear();
        saved.delete();
        activity.findViewById(R.id.fab_save).performClick();
        waitFor(() -> saved.length() == 4542);
        assertEquals(4542, saved.length());
    }

    /**
     * Native graphics mode makes the PNG and the crop real pixel data, so their sizes can be
     * checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyOpensCropWhoseDoneSetsWallpaper() throws Exception {
        openLoaded();
        activity.findViewById(R.id.fab_apply).performClick();
        // The crop request appears asynchronously, so the test polls for it; by then the full PNG,
        // 1440 px wide, exists at the intent's data URI.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent crop = started.intent;
        assertEquals(6709, started.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(file(".png")), crop.getData());
        assertEquals(1440, BitmapFactory.decodeFile(file(".png").getPath()).getWidth());
        // The crop is bounded by the full image: aspect 1440:1280 and a maximum of 1440x1280.
        assertEquals("1440:1280 1440x1280", crop.getIntExtra("aspect_x", 0) + ":" + crop.getIntExtra("aspect_y", 0) + " "
                + crop.getIntExtra("max_x", 0) + "x" + crop.getIntExtra("max_y", 0));
        assertTrue(activity.isFinishing());

        // putExtra changes the captured intent itself, so this run and the cancel run below both
        // crop 1:1 with max_x 100. Pressing done yields a crop file 100 px high, a system
        // wallpaper 100 px wide and RESULT_OK.
        Activity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.putExtra("aspect_x", 1).putExtra("aspect_y", 1)
                .putExtra("max_x", 100)).setup().get();
        cropScreen.findViewById(R.id.crop_done).performClick();
        assertEquals(100, BitmapFactory.decodeFile(file("_crop.png").getPath()).getHeight());
        assertEquals(100, shadowOf(WallpaperManager.getInstance(cropScreen)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        assertTrue(cropScreen.isFinishing());

        cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.crop_cancel).performClick();
        assertTrue(cropScreen.isFinishing());
    }
}
