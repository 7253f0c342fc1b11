/*
 * Marker interface with no methods, used only as a type tag.
 */
package com.ur.polyscope.program.nodes;

public interface NonVisitable {
}
