/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.kernel;

/** Marks the class of a compiled module. */
public interface OCamlJavaModule {
}
