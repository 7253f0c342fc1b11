// Stand-in for the program's injection platform: what a bundle's load step may add to (named only).
package com.ur.injection;

public class Builder {
}
