/*
 * An image view that draws a crop frame over its picture. frame computes the largest centred
 * rectangle of a given aspect inside a size. onDraw maps that rectangle from drawable pixels into
 * view coordinates through the image matrix and darkens everything outside it. CropImageActivity
 * sets aspectX and aspectY and reuses frame on the bitmap to cut the same region.
 */
package lordelor.core.wallpaper.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the image fitted in the view and dims all but a fixed centred frame of aspectX:aspectY.
 */
public final class CropImageView extends ImageView {

    /**
     * Set by CropImageActivity; both must be positive, since frame divides by them.
     */
    int aspectX = 1;
    int aspectY = 1;
    private final Paint paint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The largest rectangle of aspect aspectX:aspectY centred in width x height.
     */
    static Rect frame(int width, int height, int aspectX, int aspectY) {
        int w = width;
        int h = height;
        // The ratios are compared by cross-multiplying in long, with no division and no int
        // overflow. A wider target keeps the width and shortens the height; otherwise the height
        // stays and the width shrinks. For example, 1080x1920 at 1:1 gives 1080x1080 with its top
        // at 420.
        if ((long) aspectX * height > (long) aspectY * width) {
            h = (int) ((long) width * aspectY / aspectX);
        } else {
            w = (int) ((long) height * aspectX / aspectY);
        }
        return new Rect((width - w) / 2, (height - h) / 2, (width - w) / 2 + w, (height - h) / 2 + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        RectF shown = new RectF(frame(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight(), aspectX, aspectY));
        // Converts the frame from drawable pixels into on-screen view coordinates.
        getImageMatrix().mapRect(shown);
        canvas.save();
        // DIFFERENCE clips to everything outside the frame, so only the outside is dimmed; restore
        // removes the clip before the outline is drawn.
        canvas.clipRect(shown, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        // The outline is two density-independent pixels wide.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(shown, paint);
    }
}
