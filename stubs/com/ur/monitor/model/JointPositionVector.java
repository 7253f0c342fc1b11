// Stand-in for the program's monitor library: a robot's joint positions (named only).
package com.ur.monitor.model;

public class JointPositionVector {
}
