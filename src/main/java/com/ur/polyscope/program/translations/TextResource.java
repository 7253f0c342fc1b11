/*
 * Declares the localized labels used to describe a program node, its type and an error position,
 * each bound by @Key to a bundle entry.
 */
package com.ur.polyscope.program.translations;

import com.ur.lang.resources.Key;

public interface TextResource {
    @Key("Program_node")
    String programNode();

    @Key("Program_node_type")
    String programNodeType(String type);

    @Key("Program_node_type_raw")
    String programNodeTypeRaw();

    @Key("Error_position")
    String errorPosition();

    @Key("Line_position")
    String linePosition(String line);
}
