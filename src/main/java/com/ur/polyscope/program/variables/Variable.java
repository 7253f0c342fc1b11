package com.ur.polyscope.program.variables;

/**
 * Common interface for variables
 */
public interface Variable
{
    String getDisplayName();

    /**
     * Reports registration state separately from the display name.
     */
    boolean isRegistered();
}
