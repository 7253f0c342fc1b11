// Stand-in for the program's injection platform: a bundle's view of a Guice binder.
package com.ur.injection;

import com.google.inject.multibindings.Multibinder;
import com.google.inject.multibindings.OptionalBinder;

public class Binder {
    private final com.google.inject.Binder binder;

    public Binder(com.google.inject.Binder binder) {
        this.binder = binder;
    }

    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        binder.bind(type).to(implementation);
    }

    /**
     * Binds unless the program binds the type itself, through OptionalBinder's setBinding.
     */
    public <T> void bindClassIfAbsent(Class<T> type, Class<? extends T> implementation) {
        OptionalBinder.newOptionalBinder(binder, type).setDefault().to(implementation);
    }

    /**
     * Has the object's @Inject members filled when the injector is built.
     */
    public <T> T injectWhenReady(T object) {
        binder.requestInjection(object);
        return object;
    }

    public void requestStaticBinding(Class<?> type) {
        binder.requestStaticInjection(type);
    }

    /**
     * Adds the implementation to the set bound for the type.
     */
    public <T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation) {
        Multibinder.newSetBinder(binder, type).addBinding().to(implementation);
    }
}
