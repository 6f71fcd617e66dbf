/*
 * Holds the one Value slot that CBell.entry() fills from Bell's globals.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

/** Bell's values, under the name CBell. */
@Global
public final class CBell$Global extends GlobalValue {

	public Value field_0;

	public CBell$Global() {
		// The count 1 equals the one Value field declared here.
		super(0, 1L);
	}
}
