// Stand-in for Fabric's Kit (obfuscated b.a.a.a.p): a library that Fabric starts.
package b.a.a.a;

public abstract class p {

    protected f fabric;

    /** Called by Fabric once it is set up. */
    protected void onInitialize(f fabric) {
        this.fabric = fabric;
    }
}
