/* This project's replacement for the runtime that the compiled classes import (see README). */
package ocaml.stdlib;

import java.util.Arrays;

import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.values.Value;

/** The part of OCaml's String module that the project calls. */
public final class String {

    /** {@code String.sub s start len}, with start and len as raw tagged ints. */
    public static Value sub_1024(final Value s, final long rawStart, final long rawLen) throws Fail$Exception {
        final long start = rawStart >> 1;
        final long len = rawLen >> 1;
        if (start < 0 || len < 0 || start > s.sizeBytes() - len) {
            throw Fail$Exception.invalidArgument("String.sub / Bytes.sub");
        }
        return Value.createString(Arrays.copyOfRange(s.getBytes(), (int) start, (int) (start + len)));
    }
}
