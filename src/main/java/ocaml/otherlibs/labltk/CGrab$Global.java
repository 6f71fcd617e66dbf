/*
 * An empty global record for CGrab, with no Value fields and a count of 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CGrab$Global extends GlobalValue {

	public CGrab$Global() {
		super(0, 0L);
	}
}
