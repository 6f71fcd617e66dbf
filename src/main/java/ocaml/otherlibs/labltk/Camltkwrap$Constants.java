/*
 * Holds no constant fields, so this module's constants holder is an empty annotated class.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;

@Constants
public final class Camltkwrap$Constants {}
