// Stand-in for the program's monitor library: a model streamed to monitors (named only).
package com.ur.monitor;

public interface StreamedModel {
}
