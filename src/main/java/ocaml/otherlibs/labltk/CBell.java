/*
 * Registers a CBell$Global under the name CBell, then copies the first field of Bell's globals
 * into its single slot. Because of that read, Bell's entry() must already have run.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * Bell's values, under the name CBell.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Bell", readIndices = -1, writtenIndices = { })
public final class CBell implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CBell");

	public static Value entry() {
		final CBell$Global global = new CBell$Global();
		AbstractNativeRunner.setGlobal("CBell", global);
		// Reads the calling thread's Bell globals through Bell's ThreadLocal. The cast throws
		// ClassCastException if that object is not a Bell$Global.
		final Value values = (Bell$Global) Bell.GLOBALS.get();
		global.field_0 = values.get0();
		// Returns Value.ZERO, as every entry() in these modules does.
		return Value.ZERO;
	}
}
