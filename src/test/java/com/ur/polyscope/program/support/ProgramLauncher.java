/*
 * A runnable host that installs the built bundle in Felix and builds a TestProgram from the
 * ServicesBinder the bundle registers. It then drives undo recording, script generation, a script
 * error and a mode change, printing each outcome, and finally stops the bundle and the framework.
 * startFramework is also used by ActivatorIT.
 */
package com.ur.polyscope.program.support;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.program.ProgramModeHolder.ProgramMode;
import com.ur.polyscope.program.ProgramModeHolder.ProgramModeListener;
import com.ur.polyscope.program.undoredo.UndoRedoManager;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.util.event.EventManager;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Does the host's part: starts Felix, starts the built bundle in it, builds the program's injector
 * from the services binder that the bundle registered, uses the bundle as the program would and
 * prints each result.
 */
public final class ProgramLauncher {

    /**
     * Holds only static methods.
     */
    private ProgramLauncher() {
    }

    /**
     * @param args the built bundle's jar
     */
    public static void main(String[] args) throws Exception {
        // The jar path is required; running without an argument throws
        // ArrayIndexOutOfBoundsException.
        File jar = new File(args[0]);
        Framework framework = startFramework(jar);
        BundleContext context = framework.getBundleContext();
        Bundle bundle = context.installBundle(jar.toURI().toString());
        bundle.start();
        System.out.println("Bundle " + bundle.getSymbolicName() + " " + bundle.getVersion() + ": "
            + (bundle.getState() == Bundle.ACTIVE ? "active" : "not active"));

        // The bundle must already be started, because its start registers the binder that this
        // reference looks up.
        TestProgram program = new TestProgram(context.getService(context.getServiceReference(ServicesBinder.class)));
        UndoRedoManager manager = program.injector.getInstance(UndoRedoManager.class);
        TestNode move = new TestNode("MoveJ", true);
        TestNode waypoint = new TestNode("Waypoint", false);
        // Each pair is {child, parent}: MoveJ goes under the root, then Waypoint under MoveJ, both
        // at index 0.
        for (TestNode[] insertion : new TestNode[][] { { move, program.root }, { waypoint, move } }) {
            // Each insertion runs on the Swing thread inside its own recordChanges call. The
            // insertNodeInto it calls is TestProgramModel's annotated override.
            TestProgram.onUiThread(() -> manager.recordChanges(() -> {
                program.model.insertNodeInto(insertion[0], insertion[1], 0);
                return null;
            }));
        }
        System.out.println("Recorded steps: " + program.undoRedo.getUndoSize() + ", tree:\n" + program.root.asGeneric());
        // UndoStack pops the most recent step, so undo(1) reverses whichever change was recorded
        // last.
        program.undoRedo.undo(1);
        System.out.println("Undone one step, tree:\n" + program.root.asGeneric());

        // AbstractProgramNodeTest shows that a node without a root gets no begin and end marks, so
        // MoveJ is given one before generating.
        move.setProgramRoot(program.root);
        System.out.println("Script:\n" + program.root.generateScriptCode(new ScriptWriter()));
        move.setId(3);
        move.setScriptError(new ScriptWriter.ScriptPosition());
        System.out.println("Script error:\n" + move.getScriptError() + "\n");

        program.injector.getInstance(EventManager.class).addListener(ProgramModeListener.class,
            mode -> System.out.println("Listener heard program mode " + mode));
        // The listener prints only if the holder announces this change.
        program.injector.getInstance(ProgramModeHolder.class).setMode(ProgramMode.Editable);

        bundle.stop();
        // After stop, the reference lookup is expected to find nothing and print false.
        System.out.println("Bundle stopped, services binder registered: "
            + (context.getServiceReference(ServicesBinder.class) != null));
        framework.stop();
        framework.waitForStop(10000);
    }

    /**
     * Starts Felix with a fresh cache. The host's class path serves the packages that the bundle
     * imports, and the bundle's own classes come from it too, so the host and the bundle share them.
     */
    public static Framework startFramework(File bundleJar) throws Exception {
        Map<String, String> config = new HashMap<>();
        // Each call gets a new temporary cache directory, cleaned the first time the framework
        // initialises.
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix-cache").toString());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        try (JarFile jar = new JarFile(bundleJar)) {
            // The system bundle exports every package the bundle imports, so the imports resolve
            // to the host's classes.
            config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA,
                jar.getManifest().getMainAttributes().getValue(Constants.IMPORT_PACKAGE));
        }
        config.put(Constants.FRAMEWORK_BOOTDELEGATION, "com.ur.*");
        config.put(Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK);
        Framework framework = new FrameworkFactory().newFramework(config);
        framework.start();
        return framework;
    }
}
