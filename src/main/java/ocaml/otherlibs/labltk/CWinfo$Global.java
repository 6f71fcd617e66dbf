/*
 * CWinfo's global has no fields, so its count is 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CWinfo$Global extends GlobalValue {

	public CWinfo$Global() {
		super(0, 0L);
	}
}
