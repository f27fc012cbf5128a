/*
 * Stand-in for AndroidAutoSize 1.2.x (not served by any registry), written from the app's callers:
 * an activity or fragment that implements this marker keeps the system density (no auto-size
 * adaptation).
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
