// Stands in for UIL's StorageUtils: a(context) = its private hasExternalStoragePermission, same body.
package com.e.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    public static boolean a(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}
