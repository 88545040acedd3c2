// Stand-in for Fetch2 core's com.tonyodev.fetch2core.Func (not served here).
package com.tonyodev.fetch2core;

public interface Func<R> {

    void call(R result);
}
