// Stand-in for the plug-in API: a program node as plug-ins see it (named only).
package com.ur.urcap.api.domain.program.nodes;

public interface ProgramNode {
}
