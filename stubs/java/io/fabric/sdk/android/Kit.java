// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served here).
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
