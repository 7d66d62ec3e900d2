// Stands in for UIL's ImageLoaderConfiguration.Builder: the fields the app fills before new g_2(builder).
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/**
 * Bare fields with no setters or build(), so nothing is checked; only pool size, priority and
 * queue order start at the library's defaults.
 */
public class i {
    public Context b;
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    public int g = Builder.DEFAULT_THREAD_POOL_SIZE;
    public int h_3 = Builder.DEFAULT_THREAD_PRIORITY;
    public boolean i;
    public QueueProcessingType j = Builder.DEFAULT_TASK_PROCESSING_TYPE;
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public DisplayImageOptions s;
    public boolean t;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
