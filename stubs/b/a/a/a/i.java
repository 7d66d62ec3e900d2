// Stand-in for Fabric's Fabric.Builder (obfuscated b.a.a.a.i): its fields, filled by the inlined build() in ThemeApp.
package b.a.a.a;

import android.content.Context;
import android.os.Handler;

public class i {

    public final Context a;
    public p[] b;
    public b.a.a.a.a.c.w c;
    public Handler d;
    public e e;
    public boolean f;
    public String g;
    public String h;
    public l i;

    public i(Context context) {
        a = context;
    }
}
