/*
 * Lets an implementing object report whether it is still undefined.
 */
package com.ur.polyscope.program.nodes;

public interface Undefineable {

    boolean isUndefined();

}
