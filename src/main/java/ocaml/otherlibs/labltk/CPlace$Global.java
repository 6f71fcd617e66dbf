/*
 * An empty global record for CPlace, with no Value fields and a count of 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CPlace$Global extends GlobalValue {

	public CPlace$Global() {
		super(0, 0L);
	}
}
