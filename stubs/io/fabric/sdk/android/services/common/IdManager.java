// Stand-in for Fabric's IdManager (not served): holds the app identifier.
package io.fabric.sdk.android.services.common;

import android.content.Context;

import java.util.Collection;

public class IdManager {

    public final String appIdentifier;

    public IdManager(Context context, String appIdentifier, String appInstallIdentifier, Collection kits) {
        this.appIdentifier = appIdentifier;
    }
}
