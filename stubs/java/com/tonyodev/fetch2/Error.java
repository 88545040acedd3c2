// Stand-in for Fetch2's com.tonyodev.fetch2.Error (not served here).
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN,
    REQUEST_ALREADY_EXIST,
    HTTP_NOT_FOUND
}
