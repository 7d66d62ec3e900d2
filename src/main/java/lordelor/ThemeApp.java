/*
 * Sets up process-wide services once, when the application is created, and keeps the application
 * context in a static field. onCreate runs in a fixed order: it builds and registers Fabric with a
 * Crashlytics kit, stores the context, picks a cache folder, replaces system typefaces,
 * initializes AnalyticsTrackers, starts the wallpaper manifest download, sends a command to the
 * Muzei art source, configures the image loader and starts the icon preload.
 * loadWallpaperManifest, getIconDatabase and getContext all read the static context, so they need
 * onCreate to have run first.
 */
package lordelor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.support.multidex.MultiDexApplication;

import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;
import com.e.a.b.e_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.HttpGet;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import io.fabric.sdk.android.DefaultLogger;
import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.InitializationCallback;
import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor;

import lordelor.core.icon.IconCache;
import lordelor.core.icon.IconDatabaseHelper;
import lordelor.core.icon.IconPreloadTask;
import lordelor.muzei.ArtSource;
import lordelor.util.Preferences;
import lordelor.util.TypefaceReplacer;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class ThemeApp extends MultiDexApplication {

    private final String tag = "ThemeApp";
    private File cacheDir;
    /**
     * This is set in onCreate and is null before it; the static helpers below read it instead of
     * an instance field.
     */
    private static Context context;
    /**
     * This is obtained through f_2.a() when the class loads; onCreate configures it only while its
     * b field is null.
     */
    protected static f_2 imageLoader = f_2.a();

    public ThemeApp() {
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Initialize
        Fabric.Builder fabricBuilder = new Fabric.Builder(this);
        // A fresh builder has no kits, so the guard below passes and the Crashlytics array is
        // installed.
        Kit[] kits = new Kit[]{new Crashlytics()};
        if (fabricBuilder.kits != null) {
            throw new IllegalStateException("Kits already set.");
        }

        fabricBuilder.kits = kits;
        // debuggable is cleared here, before the logger default is chosen, so the INFO logger is the
        // one used.
        fabricBuilder.debuggable = false;
        // Each builder field that is still unset gets a default here: a priority thread pool, a
        // main-looper Handler, a logger, the package name as app identifier, and the empty
        // initialization callback.
        if (fabricBuilder.threadPoolExecutor == null) {
            fabricBuilder.threadPoolExecutor = PriorityThreadPoolExecutor.create();
        }
        if (fabricBuilder.handler == null) {
            fabricBuilder.handler = new Handler(Looper.getMainLooper());
        }
        if (fabricBuilder.logger == null) {
            if (fabricBuilder.debuggable) {
                fabricBuilder.logger = new DefaultLogger(Log.DEBUG);
            } else {
                fabricBuilder.logger = new DefaultLogger();
            }
        }
        if (fabricBuilder.appIdentifier == null) {
            fabricBuilder.appIdentifier = fabricBuilder.context.getPackageName();
        }
        if (fabricBuilder.initializationCallback == null) {
            fabricBuilder.initializationCallback = InitializationCallback.EMPTY;
        }
        Map map;
        // kits was given the non-null array above, so the map is always built from that list
        // here.
        if (fabricBuilder.kits == null) {
            map = new HashMap<>();
        } else {
            map = Fabric.getKitMap(Arrays.asList(fabricBuilder.kits));
        }
        Context context2 = fabricBuilder.context;
        // The kit map and its values feed both the Fabric instance and its IdManager, and the
        // result is passed to Fabric.setFabric.
        Fabric.setFabric(new Fabric(context2, map, fabricBuilder.threadPoolExecutor, fabricBuilder.handler, fabricBuilder.logger, fabricBuilder.debuggable, fabricBuilder.initializationCallback, new IdManager(context2, fabricBuilder.appIdentifier, fabricBuilder.appInstallIdentifier, map.values())));

        // Create the global ThemeApp context
        ThemeApp.context = getApplicationContext();

        // Create the cache directory
        Context context_path = context;
        // The folder is three string resources joined by slashes, so the names main, theme and
        // cache give main/theme/cache under the external storage root.
        String path = ThemeApp.context.getResources().getString(R.string.main_external_storage_folder) +
                "/" + ThemeApp.context.getResources().getString(R.string.theme_external_storage_folder) +
                "/" + ThemeApp.context.getResources().getString(R.string.cache_external_storage_folder);

        File localFile = null;

        // External storage is used only when it is mounted and com.e.a.c.h.a accepts the context.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && com.e.a.c.h.a(context_path)) {
            localFile = new File(Environment.getExternalStorageDirectory(), path);
        }

        // Falls back to the app's internal cache directory when external storage was skipped, or
        // when the folder is missing and mkdirs fails; an existing folder is reused as it is.
        if (localFile == null || (!localFile.exists() && !localFile.mkdirs())) {
            localFile = context_path.getCacheDir();
        }

        // cacheDir becomes the root of the UnlimitedDiskCache built below.
        this.cacheDir = localFile;

        // Set custom typeface
        TypefaceReplacer.replaceTypeface(this, "DEFAULT", "Roboto-Light.ttf");
        // DEFAULT_BOLD maps to the Regular font; the four other families map to Light.
        TypefaceReplacer.replaceTypeface(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        TypefaceReplacer.replaceTypeface(this, "MONOSPACE", "Roboto-Light.ttf");
        TypefaceReplacer.replaceTypeface(this, "SANS_SERIF", "Roboto-Light.ttf");
        TypefaceReplacer.replaceTypeface(this, "SERIF", "Roboto-Light.ttf");

        // Analytics
        AnalyticsTrackers.initialize(this);

        // This runs after the static context is set, because loadWallpaperManifest reads its URL
        // through that context; it only submits the request and returns.
        loadWallpaperManifest();

        // The Boolean is unboxed by !verified below, so a null result would throw
        // NullPointerException.
        Boolean verified = Preferences.getLicenseCheck(ThemeApp.context);

        // Send a command to the Muzei art source
        Intent serviceIntent = new Intent(this, ArtSource.class);
        serviceIntent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        serviceIntent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        // Sends command id 1001 with the Muzei HANDLE_COMMAND action to ArtSource as a started
        // service.
        startService(serviceIntent);

        // When the licence flag is false, the icon database is opened through its helper; the
        // returned database is not kept.
        if(!verified) getIconDatabase();

        Context applicationContext = getApplicationContext();
        // The loader setup below runs only while imageLoader.b is null, so a loader that is
        // already configured is left alone.
        if (imageLoader.b == null)
        {
            e_2 defaultOptions = new e_2();
            defaultOptions.g = true;
            defaultOptions.h = true;
            defaultOptions.i = true;
            defaultOptions.j = ImageScaleType.NONE;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // config holds the constant ARGB_8888 here, so this check never throws.
            if (config == null) {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            defaultOptions.k.inPreferredConfig = config;
            defaultOptions.b = R.drawable.app_ic_wallpaper_placeholder;
            defaultOptions.c = R.drawable.app_ic_wallpaper_placeholder;

            com.e.a.b.i configBuilder = new com.e.a.b.i(applicationContext);
            // These overlap checks only log a warning through L.w. They never stop the
            // build.
            if (configBuilder.c != null || configBuilder.d != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // g and h_3 are both set to 3, and later they are passed to createExecutor together
            // with the FIFO value in j.
            configBuilder.g = 3;
            if (configBuilder.c != null || configBuilder.d != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.h_3 = 3;
            // Disk cache files go under cacheDir with no size or count limit.
            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDir);
            if (configBuilder.l > 0L || configBuilder.m > 0) {
                L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (configBuilder.p != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.o = diskCache;
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            // o was assigned just above, so this warning is always logged; it does not stop the
            // setup.
            if (configBuilder.o != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.p = fileNameGenerator;
            QueueProcessingType processingOrder = QueueProcessingType.FIFO;
            if (configBuilder.c != null || configBuilder.d != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.j = processingOrder;
            // t is later handed to BaseImageDecoder as its logging flag, and s takes the built
            // display options, so the fallback for s further down is skipped.
            configBuilder.t = true;
            configBuilder.s = defaultOptions.a();

            f_2 loader = f_2.a();
            // c and d each get a separate executor built from g, h_3 and j when they are unset; a
            // preset executor is kept, and e or f is set to true instead.
            if (configBuilder.c == null) {
                configBuilder.c = DefaultConfigurationFactory.createExecutor(configBuilder.g, configBuilder.h_3, configBuilder.j);
            } else {
                configBuilder.e = true;
            }
            if (configBuilder.d == null) {
                configBuilder.d = DefaultConfigurationFactory.createExecutor(configBuilder.g, configBuilder.h_3, configBuilder.j);
            } else {
                configBuilder.f = true;
            }
            // o already holds the UnlimitedDiskCache, so this default disk cache is not built on
            // this path.
            if (configBuilder.o == null) {
                if (configBuilder.p == null) {
                    configBuilder.p = new HashCodeFileNameGenerator();
                }
                configBuilder.o = DefaultConfigurationFactory.createDiskCache(configBuilder.b, configBuilder.p, configBuilder.l, configBuilder.m);
            }
            if (configBuilder.n == null) {
                Context builderContext = configBuilder.b;
                int memoryCacheSize = configBuilder.k;
                // With k left at 0, the memory cache gets one eighth of the heap class in bytes,
                // so a 64 MB class gives 64 * 1048576 / 8 = 8388608 bytes; the large class is used
                // instead when the app's flags request a large heap.
                if (memoryCacheSize == 0) {
                    ActivityManager activityManager = (ActivityManager) builderContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    // Use the large heap class when the app requests a large heap
                    memoryCacheSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                            && (builderContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                }
                configBuilder.n = new LruMemoryCache(memoryCacheSize);
            }
            // When i is true, the LRU cache is wrapped in FuzzyKeyMemoryCache using the fuzzy key
            // comparator from MemoryCacheUtils.
            if (configBuilder.i) {
                configBuilder.n = new FuzzyKeyMemoryCache(configBuilder.n, MemoryCacheUtils.createFuzzyKeyComparator());
            }
            if (configBuilder.q == null) {
                Context builderContext = configBuilder.b;
                // A default downloader and a default decoder are created only when none was set.
                configBuilder.q = new BaseImageDownloader(builderContext);
            }
            if (configBuilder.r == null) {
                boolean decodingLogs = configBuilder.t;
                configBuilder.r = new BaseImageDecoder(decodingLogs);
            }
            if (configBuilder.s == null) {
                configBuilder.s = new e_2().a();
            }
            // The finished builder is wrapped in g_2 and passed to a on the loader from f_2.a().
            loader.a(new g_2(configBuilder));
        }

        // Start initial icon load
        Context context_callback = context;
        // The preload task is stored in the static IconCache.loadTask field and gets the static
        // context before execute starts it.
        IconCache.loadTask = new IconPreloadTask();
        IconCache.loadTask.context = context_callback;
        IconCache.loadTask.execute(new Void[0]);

    }

    /**
     * Starts an asynchronous GET of the wallpaper manifest and returns without waiting;
     * WallpaperLoader receives the response. It needs onCreate to have set the static context
     * first.
     */
    public static void loadWallpaperManifest() {

        // Only the xxhdpi manifest URL resource is read, whatever the device density.
        String URL = context.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        ResponseHandlerInterface wallpaperLoader = new WallpaperLoader();

        {
            DefaultHttpClient client = (DefaultHttpClient) httpClient.getHttpClient();
            HttpContext httpContext = httpClient.getHttpContext();
            // The URL is passed with no request params, so no query string is appended.
            HttpUriRequest httpget = new HttpGet(AsyncHttpClient.getUrlWithQueryString(httpClient.isUrlEncodingEnabled(), URL, null));
            // Call send request
            if (wallpaperLoader.getUseSynchronousMode() && !wallpaperLoader.getUsePoolThread()) {
                throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
            }
            // The handler is given the request's headers and URI before the request is queued.
            wallpaperLoader.setRequestHeaders(httpget.getAllHeaders());
            wallpaperLoader.setRequestURI(httpget.getURI());

            AsyncHttpRequest request = new AsyncHttpRequest(client, httpContext, httpget, wallpaperLoader);

            // submit returns at once, and the request runs on the client's thread pool.
            httpClient.getThreadPool().submit(request);

            new RequestHandle(request);
        }

    }

    public static SQLiteDatabase getIconDatabase() {
        // Opens the icon database through the IconDatabaseHelper singleton built from the static
        // context, so it must not run before onCreate.
        return IconDatabaseHelper.getInstance(context).getReadableDatabase();
    }

    public static Context getContext() {
        return ThemeApp.context;
    }

}
