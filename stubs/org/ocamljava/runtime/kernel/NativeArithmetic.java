/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

/** Arithmetic on raw tagged ints (raw = 2n+1). */
public final class NativeArithmetic {

    public static long subint(final long a, final long b) {
        return a - b + 1;
    }

    public static long incrint(final long a) {
        return a + 2;
    }
}
