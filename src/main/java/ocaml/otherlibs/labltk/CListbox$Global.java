/*
 * An empty global record for CListbox, with no Value fields and a count of 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CListbox$Global extends GlobalValue {

	public CListbox$Global() {
		super(0, 0L);
	}
}
