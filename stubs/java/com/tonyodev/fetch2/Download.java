// Stand-in for Fetch2's com.tonyodev.fetch2.Download (not served here).
package com.tonyodev.fetch2;

public class Download {

    final Request request;
    volatile long downloaded;
    /** -1 while the size is not known. */
    volatile long total = -1;
    volatile boolean active = true;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    /** Percent done, or -1 while the size is not known. */
    public int getProgress() {
        long size = total;
        if (size <= 0) {
            return -1;
        }
        return (int) (downloaded * 100 / size);
    }
}
