// Stand-in for Fetch2's com.tonyodev.fetch2.Priority (not served here).
package com.tonyodev.fetch2;

public enum Priority {
    HIGH
}
