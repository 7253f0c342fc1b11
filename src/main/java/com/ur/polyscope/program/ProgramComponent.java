package com.ur.polyscope.program;

/**
 * Component of a program.
 *
 */
public interface ProgramComponent {

    /**
     * Get the type of the component.
     *
     * @return {@link Class} of the component.
     */
    Class<? extends ProgramComponent> getType();

}
