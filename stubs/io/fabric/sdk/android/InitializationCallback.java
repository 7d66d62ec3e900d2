// Stand-in for Fabric's InitializationCallback (not served), with its EMPTY callback.
package io.fabric.sdk.android;

public interface InitializationCallback {

    InitializationCallback EMPTY = new InitializationCallback() {
        @Override
        public void success(Fabric fabric) {
        }
    };

    void success(Fabric fabric);
}
