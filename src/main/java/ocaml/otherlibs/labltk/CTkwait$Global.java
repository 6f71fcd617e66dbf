/*
 * Empty global for CTkwait; it declares no fields, so its count is 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CTkwait$Global extends GlobalValue {

	public CTkwait$Global() {
		super(0, 0L);
	}
}
