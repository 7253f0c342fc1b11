// Stand-in for the program's platform: the service that tells a bundle's generation.
package com.ur.polyscope.platform.api;

public interface GenerationService {

    /**
     * One generation of the platform's bundles.
     */
    interface Generation {
    }
}
