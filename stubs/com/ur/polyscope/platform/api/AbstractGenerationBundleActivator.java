// Stand-in for the program's platform: the base of a bundle activator that knows its generation.
package com.ur.polyscope.platform.api;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public abstract class AbstractGenerationBundleActivator implements BundleActivator {
    private BundleContext bundleContext;

    @Override
    public void start(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
    }

    /**
     * The generation registered in the framework, or null when none is known.
     */
    protected GenerationService.Generation getGeneration() {
        ServiceReference<GenerationService.Generation> reference = bundleContext
            .getServiceReference(GenerationService.Generation.class);
        return reference == null ? null : bundleContext.getService(reference);
    }
}
