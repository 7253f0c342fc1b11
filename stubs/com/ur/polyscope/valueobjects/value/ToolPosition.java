// Stand-in for the program's value objects library: a tool position (named only).
package com.ur.polyscope.valueobjects.value;

public class ToolPosition {
}
