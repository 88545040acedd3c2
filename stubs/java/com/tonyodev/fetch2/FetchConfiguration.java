// Stand-in for Fetch2's com.tonyodev.fetch2.FetchConfiguration (not served here).
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Keeps only the concurrent-download limit, and its builder ignores the context, unlike Fetch2's.
 */
public class FetchConfiguration {

    final int downloadConcurrentLimit;

    private FetchConfiguration(int downloadConcurrentLimit) {
        this.downloadConcurrentLimit = downloadConcurrentLimit;
    }

    public static class Builder {

        private int downloadConcurrentLimit = 1;

        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int downloadConcurrentLimit) {
            this.downloadConcurrentLimit = downloadConcurrentLimit;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(downloadConcurrentLimit);
        }
    }
}
