// Stand-in for Fetch2's com.tonyodev.fetch2.Request (not served here).
package com.tonyodev.fetch2;

public class Request {

    final String url;
    final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** The same url and file always give the same id. */
    public int getId() {
        return 31 * url.hashCode() + file.hashCode();
    }

    /** Every request is downloaded alike: priority and network type are not used. */
    public void setPriority(Priority priority) {
    }

    /**
     * Fetch2 stores both and applies them when queueing.
     */
    public void setNetworkType(NetworkType networkType) {
    }
}
