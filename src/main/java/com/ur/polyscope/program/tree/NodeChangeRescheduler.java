/*
 * A Rescheduler used specifically for node changes; it adds no methods.
 */
package com.ur.polyscope.program.tree;

public interface NodeChangeRescheduler extends Rescheduler {
}
