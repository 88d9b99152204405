/*
 * Two-method interface: a boolean readiness check and a method that accepts a Runnable.
 */
package com.dc.tracker3master;

public interface TaskManager {

    boolean isReady();

    void runWhenReady(Runnable runnable);
}
