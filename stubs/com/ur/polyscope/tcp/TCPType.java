// Stand-in for the program's tool centre point library: the kind of TCP a move uses (named only).
package com.ur.polyscope.tcp;

public interface TCPType {
}
