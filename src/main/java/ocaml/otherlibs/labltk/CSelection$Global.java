/*
 * CSelection's global holds no values, and its count argument of 0 reflects that.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CSelection$Global extends GlobalValue {

	public CSelection$Global() {
		super(0, 0L);
	}
}
