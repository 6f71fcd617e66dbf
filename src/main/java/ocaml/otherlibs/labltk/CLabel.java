/*
 * Registers a CLabel$Global under the name CLabel, then copies the first three fields of Label's
 * globals into its slots in order. Label's entry() must therefore have run first, as Example's
 * module order ensures.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * Label's values, under the name CLabel.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Label", readIndices = -1, writtenIndices = { })
public final class CLabel implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CLabel");

	public static Value entry() {
		final CLabel$Global global = new CLabel$Global();
		AbstractNativeRunner.setGlobal("CLabel", global);
		// Reads through Label's ThreadLocal, so the globals seen belong to the calling thread. The
		// cast throws ClassCastException if they are not a Label$Global.
		final Value values = (Label$Global) Label.GLOBALS.get();
		global.field_0 = values.get0();
		global.field_1 = values.get1();
		global.field_2 = values.get2();
		return Value.ZERO;
	}
}
