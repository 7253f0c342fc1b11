// Stand-in for the program's reference library: a reference from an owner to an entity (named only).
package com.ur.reference;

public interface Reference<A, B> {
}
