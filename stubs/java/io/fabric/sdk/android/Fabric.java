// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served here): keeps the instance, reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
        }
        return singleton;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Kits are dropped here; real Fabric starts each kit on with().
         */
        public Builder kits(Kit... kits) {
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public Fabric build() {
            return new Fabric();
        }
    }
}
