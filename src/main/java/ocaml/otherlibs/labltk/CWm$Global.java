/*
 * Empty global for CWm; it has no fields, so GlobalValue gets count 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CWm$Global extends GlobalValue {

	public CWm$Global() {
		super(0, 0L);
	}
}
