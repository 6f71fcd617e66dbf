/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

/** A fatal error of the program, which no OCaml handler catches. */
public final class Fatal$Exception extends Exception {

    public Fatal$Exception(final Throwable cause) {
        super(cause);
    }
}
