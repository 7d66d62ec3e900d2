// Stand-in for Fabric's Kit (not served): a library that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {

    /** Called by Fabric once it is set up. */
    protected abstract void onInitialize(Fabric fabric);
}
