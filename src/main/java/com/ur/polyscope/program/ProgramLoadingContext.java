package com.ur.polyscope.program;

/**
 * Interface for classes that needs to know the state of the program loading process
 *
 */
public interface ProgramLoadingContext {
    /**
     *
     * @return - true if an existing program is being loaded, false otherwise
     */
    boolean isLoading();

    /**
     * set program loading state
     * @param loading true if a program is being loaded
     */
    void setLoading(boolean loading);
}
