/*
 * Holds the two Value slots that CClipboard.entry() fills from Clipboard's globals.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

/** Clipboard's values, under the name CClipboard. */
@Global
public final class CClipboard$Global extends GlobalValue {

	public Value field_0;
	public Value field_1;

	public CClipboard$Global() {
		// The count 2 equals the two Value fields declared above.
		super(0, 2L);
	}
}
