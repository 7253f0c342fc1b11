// Stand-in for the program's script writer library: a node known to the controller interface (named only).
package com.ur.polyscope.scriptwriter;

public interface ControllerInterfaceProgramNode {
}
