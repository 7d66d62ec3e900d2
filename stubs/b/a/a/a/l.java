// Stand-in for Fabric's InitializationCallback (obfuscated b.a.a.a.l); d = EMPTY.
package b.a.a.a;

public interface l {

    l d = new l() {
        @Override
        public void success(f fabric) {
        }
    };

    void success(f fabric);
}
