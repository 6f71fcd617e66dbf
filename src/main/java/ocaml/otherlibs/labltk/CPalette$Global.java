/*
 * An empty global record for CPalette, with no Value fields and a count of 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CPalette$Global extends GlobalValue {

	public CPalette$Global() {
		super(0, 0L);
	}
}
