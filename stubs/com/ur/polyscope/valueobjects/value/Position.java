// Stand-in for the program's value objects library: a robot position (named only).
package com.ur.polyscope.valueobjects.value;

public class Position {
}
