/*
 * Empty global for CScale; it has no fields, so GlobalValue gets count 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CScale$Global extends GlobalValue {

	public CScale$Global() {
		super(0, 0L);
	}
}
