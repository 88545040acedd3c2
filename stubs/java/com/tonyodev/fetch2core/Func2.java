// Stand-in for Fetch2 core's com.tonyodev.fetch2core.Func2 (not served here); the result may be null.
package com.tonyodev.fetch2core;

public interface Func2<R> {

    void call(R result);
}
