/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

/** The storage that a module class keeps its constants and its global in. */
public final class ThreadLocalFactory {

    /** Holds what {@code moduleClass.createConstants()} returns. */
    public static ThreadLocal constantsStorage(final Class moduleClass) {
        return ThreadLocal.withInitial(() -> {
            try {
                return moduleClass.getMethod("createConstants").invoke(null);
            } catch (final ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Holds the global that the module's entry() registered under {@code name}, on any thread. */
    public static ThreadLocal globalStorage(final String name) {
        return new ThreadLocal() {
            @Override
            public Object get() {
                return AbstractNativeRunner.GLOBALS.get(name);
            }
        };
    }
}
