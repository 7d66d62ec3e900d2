// Stand-in for Fabric's Kit (obfuscated b.a.a.a.p): a library that Fabric starts.
package b.a.a.a;

public abstract class p {

    /** Called by Fabric once it is set up. */
    protected abstract void onInitialize(f fabric);
}
