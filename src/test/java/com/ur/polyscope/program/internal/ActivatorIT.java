/*
 * Starts the built bundle in a Felix framework and checks that it registers a ServicesBinder
 * backed by ServiceBinderImpl, and that stopping the bundle withdraws the registration.
 */
package com.ur.polyscope.program.internal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.program.support.ProgramLauncher;

import java.io.File;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

public class ActivatorIT {

    @Test
    public void theStartedBundleRegistersAServicesBinderUntilItStops() throws Exception {
        // The bundle.jar system property must name the built jar. Without it, new File(null)
        // throws NullPointerException.
        File jar = new File(System.getProperty("bundle.jar"));
        Framework framework = ProgramLauncher.startFramework(jar);
        try {
            BundleContext context = framework.getBundleContext();
            Bundle bundle = context.installBundle(jar.toURI().toString());
            bundle.start();
            assertTrue(context.getService(context.getServiceReference(ServicesBinder.class))
                instanceof ServiceBinderImpl);

            bundle.stop();
            assertNull(context.getServiceReference(ServicesBinder.class));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the framework running. The
            // wait is capped at ten seconds.
            framework.stop();
            framework.waitForStop(10000);
        }
    }
}
