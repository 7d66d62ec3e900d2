// Stands in for UIL's ImageLoaderConfiguration: builds the real configuration from the builder's fields.
package com.e.a.b;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class g_2 {
    final ImageLoaderConfiguration config;
    public final boolean i_3;
    public final boolean j;
    public final MemoryCache n;
    public final DiskCache o;
    public final DisplayImageOptions r;

    public g_2(i builder) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .threadPoolSize(builder.g).threadPriority(builder.h_3)
                .tasksProcessingOrder(builder.j)
                .taskExecutor(builder.c).taskExecutorForCachedImages(builder.d)
                .memoryCache(builder.n).diskCache(builder.o)
                .imageDownloader(builder.q).imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s);
        if (builder.t) real.writeDebugLogs();
        config = real.build();
        // The real builder flags every given executor as custom; keep the app's flags, so that the
        // engine re-creates an executor that was shut down.
        f_2.set(config, "customExecutor", builder.e);
        f_2.set(config, "customExecutorForCachedImages", builder.f);
        i_3 = builder.e;
        j = builder.f;
        n = builder.n;
        o = builder.o;
        r = builder.s;
    }

    public ImageSize a() {
        return (ImageSize) f_2.call(config, "getMaxImageSize");
    }
}
