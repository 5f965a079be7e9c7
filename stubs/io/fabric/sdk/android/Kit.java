// Stand-in for Fabric's Kit (a crash-report service): a part that Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
