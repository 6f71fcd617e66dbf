package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;

/**
 * Constants storage.
 */
@Constants
public final class Widget$Constants {
}
