/*
 * Holds the eight module constants as public Value slots, which Option.createConstants fills with
 * tag-0 string blocks that the command builders read.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;
import org.ocamljava.runtime.values.Value;

@Constants
public final class Option$Constants {

	public Value constant_0;
	public Value constant_1;
	public Value constant_2;
	public Value constant_3;
	public Value constant_4;
	public Value constant_5;
	public Value constant_6;
	public Value constant_7;

}
