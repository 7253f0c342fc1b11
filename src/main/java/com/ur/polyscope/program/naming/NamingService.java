/*
 * Answers through a single query whether a given name is already in use.
 */
package com.ur.polyscope.program.naming;

public interface NamingService {

	public boolean isNameUsed(String name);

}
