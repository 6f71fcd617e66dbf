/*
 * Holds the three Value slots that CLabel.entry() fills from Label's globals.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

/** Label's values, under the name CLabel. */
@Global
public final class CLabel$Global extends GlobalValue {

	public Value field_0;
	public Value field_1;
	public Value field_2;

	public CLabel$Global() {
		// The count 3 equals the three Value fields declared above.
		super(0, 3L);
	}
}
