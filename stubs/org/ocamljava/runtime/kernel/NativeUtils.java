/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

import org.ocamljava.runtime.values.Value;

public final class NativeUtils {

    /** The byte at {@code index} of an OCaml string, 0..255. */
    public static long caml_string_get(final Value s, final long index) throws Fail$Exception {
        if (index < 0 || index >= s.sizeBytes()) {
            throw Fail$Exception.invalidArgument("index out of bounds");
        }
        return s.getBytes()[(int) index] & 0xFF;
    }
}
