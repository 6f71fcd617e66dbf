/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ocamljava.runtime.values.Value;

/** What a linked program's start does for its modules: it keeps each module's global by name. */
public abstract class AbstractNativeRunner {

    static final Map<String, Value> GLOBALS = new ConcurrentHashMap<String, Value>();

    public static void sharedConstantsBegin() {
    }

    public static void sharedConstantsEnd() {
    }

    /** Registers a module's global, which {@link ThreadLocalFactory#globalStorage} then gives. */
    public static void setGlobal(final String name, final Value global) {
        GLOBALS.put(name, global);
    }

    public static void initGlobalBegin(final int index) {
    }

    public static void initGlobalEnd() {
    }
}
