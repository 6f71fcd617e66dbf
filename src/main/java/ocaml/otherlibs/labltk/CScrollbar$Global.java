/*
 * Global for CScrollbar with no value slots, hence the zero count passed up.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CScrollbar$Global extends GlobalValue {

	public CScrollbar$Global() {
		super(0, 0L);
	}
}
