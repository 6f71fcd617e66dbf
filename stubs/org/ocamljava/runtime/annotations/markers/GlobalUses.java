/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.annotations.markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the global of another module that a module reads or writes, and which of its slots. */
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalUses {

    String className();

    int[] readIndices();

    int[] writtenIndices();
}
