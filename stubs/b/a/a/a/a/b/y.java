// Stand-in for Fabric's IdManager (obfuscated b.a.a.a.a.b.y): holds the app identifier.
package b.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {

    public final String appIdentifier;

    public y(Context context, String appIdentifier, String appInstallIdentifier, Collection kits) {
        this.appIdentifier = appIdentifier;
    }
}
