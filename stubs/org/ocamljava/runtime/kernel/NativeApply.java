/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

import org.ocamljava.runtime.values.ClosureValue;
import org.ocamljava.runtime.values.Value;

/** Applies a closure to arguments, currying as OCaml does. */
public final class NativeApply {

    public static Value apply(final Value closure, final Value... args) throws Fail$Exception, Fatal$Exception {
        return ((ClosureValue) closure).apply(args);
    }
}
