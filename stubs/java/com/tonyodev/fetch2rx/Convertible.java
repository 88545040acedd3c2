// Stand-in for Fetch2 Rx's com.tonyodev.fetch2rx.Convertible (not served here).
package com.tonyodev.fetch2rx;

import io.reactivex.Flowable;

public class Convertible<T> {

    /**
     * Drops the flowable, unlike Fetch2 Rx, which keeps it.
     */
    public Convertible(Flowable<T> flowable) {
    }
}
