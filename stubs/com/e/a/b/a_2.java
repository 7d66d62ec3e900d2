// Stands in for UIL's DefaultConfigurationFactory (the processing type comes as its enum ordinal).
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public class a_2 {
    public static Executor a(int threadPoolSize, int threadPriority, int tasksProcessingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, QueueProcessingType.values()[tasksProcessingType]);
    }

    public static DiskCache a(Context context, FileNameGenerator fileNameGenerator, long diskCacheSize, int diskCacheFileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, fileNameGenerator, diskCacheSize, diskCacheFileCount);
    }
}
