// Stand-in for the plug-in API: a plug-in's program node service (named only).
package com.ur.urcap.api.contribution;

public interface URCapProgramNodeService {
}
