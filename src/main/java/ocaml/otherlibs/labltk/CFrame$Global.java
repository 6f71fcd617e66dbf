/*
 * An empty global record for CFrame, with no Value fields and a count of 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;

@Global
public final class CFrame$Global extends GlobalValue {

	public CFrame$Global() {
		super(0, 0L);
	}
}
