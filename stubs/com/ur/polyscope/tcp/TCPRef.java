// Stand-in for the program's tool centre point library: a reference to a TCP (named only).
package com.ur.polyscope.tcp;

public interface TCPRef {
}
