/*
 * Marks a ConversionStrategy as one that converts program components of type T.
 */
package com.ur.polyscope.program.persist;

import com.ur.polyscope.persistence.ConversionStrategy;

public interface ProgramComponentConversionStrategy<T>
        extends ConversionStrategy<T> {
}
