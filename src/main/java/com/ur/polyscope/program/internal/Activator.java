/*
 * Bundle activator that, on start, registers a ServiceBinderImpl as the ServicesBinder service and
 * removes that registration on stop.
 */
package com.ur.polyscope.program.internal;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.platform.api.AbstractGenerationBundleActivator;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator extends AbstractGenerationBundleActivator {
    private ServiceRegistration registration;

    @Override
    public void start(BundleContext bundleContext) {
    	super.start(bundleContext);
        // The registration is kept so that stop can undo it.
        registration = bundleContext.registerService(ServicesBinder.class, new ServiceBinderImpl(getGeneration()),
                null);
    }

    /**
     * Uses the registration saved by start, so start must run first.
     */
    public void stop(BundleContext bundleContext) {
        registration.unregister();
    }
}
