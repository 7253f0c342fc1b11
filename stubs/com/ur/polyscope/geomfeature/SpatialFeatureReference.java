// Stand-in for the program's geometry feature library: a reference to a feature (named only).
package com.ur.polyscope.geomfeature;

public interface SpatialFeatureReference {
}
