/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.annotations.markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Global {
}
