/*
 * Registers a COption$Global under the name COption, then copies the first four fields of Option's
 * globals into its slots in order. Option's entry() must therefore have run first, as Example's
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
 * Option's values, under the name COption.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Option", readIndices = -1, writtenIndices = { })
public final class COption implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("COption");

	public static Value entry() {
		final COption$Global global = new COption$Global();
		AbstractNativeRunner.setGlobal("COption", global);
		// Reads through Option's ThreadLocal, so the globals seen belong to the calling thread.
		// The cast throws ClassCastException if they are not an Option$Global.
		final Value values = (Option$Global) Option.GLOBALS.get();
		global.field_0 = values.get0();
		global.field_1 = values.get1();
		global.field_2 = values.get2();
		global.field_3 = values.get3();
		return Value.ZERO;
	}
}
