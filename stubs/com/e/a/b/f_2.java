// Stands in for UIL's ImageLoader: hands every call on to the real ImageLoader singleton.
package com.e.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.lang.reflect.AccessibleObject;

/**
 * Unlike the library's ImageLoader, each a() or b() call here also rebuilds c from the real engine
 * by reflection, and b stays null unless the library kept the configuration passed to a(g_2).
 */
public class f_2 {
    private static final f_2 instance = new f_2();
    public g_2 b;
    public l c;

    // The real singleton's engine is renewed by destroy() and init(): c follows it on every call.
    public static f_2 a() {
        ImageLoader real = ImageLoader.getInstance();
        instance.c = instance.b == null ? null : new l(instance.b, get(real, "engine"));
        return instance;
    }

    public void a(g_2 configuration) {
        ImageLoader real = ImageLoader.getInstance();
        real.init(configuration.config);
        // Like UIL, an inited loader keeps its configuration.
        if (get(real, "configuration") == configuration.config) b = configuration;
        a();
    }

    public void b() {
        a();
        if (b == null) throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }

    public void a(String uri, ImageAware imageAware, DisplayImageOptions options, ImageLoadingListener listener,
            ImageLoadingProgressListener progressListener) {
        ImageLoader.getInstance().displayImage(uri, imageAware, options, listener, progressListener);
    }

    public void a(ImageView imageView) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
    }

    // Package-private members of the real library, reached by reflection.
    static Object get(Object target, String name) {
        try {
            return open(target.getClass().getDeclaredField(name)).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object target, String name, Object value) {
        try {
            open(target.getClass().getDeclaredField(name)).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(Object target, String name) {
        try {
            return open(target.getClass().getDeclaredMethod(name)).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }
}
