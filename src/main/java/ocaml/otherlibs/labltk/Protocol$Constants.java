/*
 * Protocol's two constants: TkError's name and ".", as createConstants sets them.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;
import org.ocamljava.runtime.values.Value;

@Constants
public final class Protocol$Constants {

    public Value constant_0;

    public Value constant_1;

}
