/*
 * Builds a Guice injector from three module sources: the program's own extra modules, the
 * ServicesBinder's bindings, and a module that binds this object's services, the undo stack and a
 * fixed English locale. It then has the binder load and attaches the model and the selection to
 * the root. Field initializers run before the constructor body, so every captured field already
 * exists when the module is created.
 */
package com.ur.polyscope.program.support;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.resources.LocaleProvider;
import com.ur.polyscope.program.PlaceholderOperationService;
import com.ur.polyscope.program.Program;
import com.ur.polyscope.program.ProgramLoadingContext;
import com.ur.polyscope.program.internal.ServiceBinderImpl;
import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.program.undoredo.UndoRedoService;
import com.ur.reference.ReferenceOwner;
import com.ur.reference.ReferenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

/**
 * The program's part: its injector built from a bundle's services binder as the platform does,
 * its bindings, and a program tree under a root that holds the model and the selection.
 */
public class TestProgram implements ProgramLoadingContext, ReferenceService, PlaceholderOperationService {
    public final UndoStack undoRedo = new UndoStack();
    /**
     * Filled by setOwnedReferences, where a later call for the same owner replaces the earlier
     * entry.
     */
    public final Map<ReferenceOwner, Collection<Object>> ownedReferences = new HashMap<>();
    public final TestRoot root = new TestRoot();
    /**
     * Initializers run in textual order, so root must be declared before model, which wraps it.
     */
    public final TestProgramModel model = new TestProgramModel(root);
    public final TestSelectionModel selection = new TestSelectionModel();
    public final Injector injector;
    private boolean loading;

    public TestProgram() {
        this(new ServiceBinderImpl());
    }

    /**
     * @param programBindings more bindings of the program's own
     */
    public TestProgram(final ServicesBinder servicesBinder, Module... programBindings) {
        Module program = new AbstractModule() {
            @Override
            protected void configure() {
                // This object serves as the program's reference service, loading context and
                // placeholder service all at once.
                bind(UndoRedoService.class).annotatedWith(Program.class).toInstance(undoRedo);
                bind(ReferenceService.class).annotatedWith(Program.class).toInstance(TestProgram.this);
                bind(ProgramLoadingContext.class).toInstance(TestProgram.this);
                bind(PlaceholderOperationService.class).toInstance(TestProgram.this);
                bind(LocaleProvider.class).toInstance(() -> Locale.ENGLISH);
            }
        };
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that can take the two
        // added modules.
        List<Module> modules = new ArrayList<>(Arrays.asList(programBindings));
        // Wraps Guice's binder in the library's Binder so the services binder can add its
        // bindings.
        modules.add(binder -> servicesBinder.bind(new Binder(binder)));
        modules.add(program);
        injector = Guice.createInjector(modules);
        servicesBinder.load(new Builder());
        // The root stores components under their getType key, so getComponent(ProgramModel.class)
        // finds this model.
        root.setComponent(model);
        root.setComponent(selection);
    }

    /**
     * Runs the call on the UI thread and hands back its result, or throws what it threw.
     */
    public static <T> T onUiThread(Callable<T> call) throws Exception {
        // invokeAndWait blocks until the task has run, and the FutureTask keeps its result or
        // exception. As with any invokeAndWait, it must not be called from the Swing thread
        // itself.
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        try {
            return task.get();
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so the caller sees the call's own exception.
            throw (Exception) e.getCause();
        }
    }

    @Override
    public boolean isLoading() {
        // Starts false and changes only through setLoading.
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setOwnedReferences(ReferenceOwner owner, Collection<Object> entities) {
        ownedReferences.put(owner, entities);
    }

    /**
     * This program has no placeholder nodes.
     */
    @Override
    public boolean insertPlaceholderNodeToGivenNode(AbstractProgramNode node) {
        return false;
    }

    @Override
    public boolean removePlaceholderNodeFromGivenNode(AbstractProgramNode node) {
        // Removal likewise always reports that nothing was done.
        return false;
    }
}
