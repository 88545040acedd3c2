// Stand-in for Fetch2 core's com.tonyodev.fetch2core.DownloadBlock (not served here).
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
