/*
 * Holds the four Value slots that COption.entry() fills from Option's globals.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

/** Option's values, under the name COption. */
@Global
public final class COption$Global extends GlobalValue {

	public Value field_0;
	public Value field_1;
	public Value field_2;
	public Value field_3;

	public COption$Global() {
		// The count 4 equals the four Value fields declared above, one per slot copied.
		super(0, 4L);
	}
}
