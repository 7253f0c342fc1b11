/*
 * Contract for setting a period with its time unit, executing a runnable alongside a command
 * object, and cancelling everything.
 */
package com.ur.polyscope.program.tree;

import java.util.concurrent.TimeUnit;

import org.osgi.annotation.versioning.ProviderType;

@ProviderType
public interface Rescheduler {
    void setPeriode(long periode, TimeUnit timeUnit);
    void execute(Object command, Runnable runnable);
    void cancelAll();
}
