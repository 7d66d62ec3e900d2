// Stands in for UIL's DisplayImageOptions.Builder: the fields the app sets, built into the real options.
package com.e.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    public int b;
    public int c;
    public boolean g;
    public boolean h;
    public boolean i;
    public ImageScaleType j = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public BitmapFactory.Options k = new BitmapFactory.Options();

    public DisplayImageOptions a() {
        return new DisplayImageOptions.Builder().showImageForEmptyUri(b).showImageOnFail(c)
                .resetViewBeforeLoading(g).cacheInMemory(h).cacheOnDisk(i).imageScaleType(j)
                .decodingOptions(k).build();
    }
}
