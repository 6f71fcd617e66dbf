/*
 * Holds the four constant Values that Label.createConstants fills and Label's methods read.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;
import org.ocamljava.runtime.values.Value;

@Constants
public final class Label$Constants {

    public Value constant_0;

    public Value constant_1;

    public Value constant_2;

    public Value constant_3;

}
