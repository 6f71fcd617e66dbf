/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

import org.ocamljava.runtime.values.Value;

/** An OCaml exception in flight: carries the raised exception value. */
public final class Fail$Exception extends Exception {

    private static final Value INVALID_ARGUMENT = Value.createBlock(248, Value.createString("Invalid_argument"));

    private final Value value;

    public Fail$Exception(final Value value) {
        this.value = value;
    }

    /** The raised value: a block whose field 0 is the exception's constructor. */
    public Value getValue() {
        return value;
    }

    /** Builds the predefined exception {@code Invalid_argument message}. */
    public static Fail$Exception invalidArgument(final String message) {
        return new Fail$Exception(Value.createBlock(0, INVALID_ARGUMENT, Value.createString(message)));
    }
}
