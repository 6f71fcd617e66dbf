/*
 * Holds Tk's 28 constants, each set by Tk.createConstants to a one-field block around a string.
 * Constants 0 to 21 are the label option names, 22 and 23 the clipboard options, and 24 to 27 the
 * four named option priorities.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;
import org.ocamljava.runtime.values.Value;

@Constants
public final class Tk$Constants {

    public Value constant_0;
    public Value constant_1;
    public Value constant_2;
    public Value constant_3;
    public Value constant_4;
    public Value constant_5;
    public Value constant_6;
    public Value constant_7;
    public Value constant_8;
    public Value constant_9;
    public Value constant_10;
    public Value constant_11;
    public Value constant_12;
    public Value constant_13;
    public Value constant_14;
    public Value constant_15;
    public Value constant_16;
    public Value constant_17;
    public Value constant_18;
    public Value constant_19;
    public Value constant_20;
    public Value constant_21;
    public Value constant_22;
    public Value constant_23;
    public Value constant_24;
    public Value constant_25;
    public Value constant_26;
    public Value constant_27;

}
