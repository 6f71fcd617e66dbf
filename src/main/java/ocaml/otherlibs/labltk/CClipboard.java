/*
 * Registers a CClipboard$Global under the name CClipboard, then copies the first two fields of
 * Clipboard's globals into its two slots in order. Clipboard's entry() must therefore have run
 * first, as Example's module order ensures.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * Clipboard's values, under the name CClipboard.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Clipboard", readIndices = -1, writtenIndices = { })
public final class CClipboard implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CClipboard");

	public static Value entry() {
		final CClipboard$Global global = new CClipboard$Global();
		AbstractNativeRunner.setGlobal("CClipboard", global);
		// Reads through Clipboard's ThreadLocal, so the globals seen belong to the calling thread.
		// The cast throws ClassCastException if they are not a Clipboard$Global.
		final Value values = (Clipboard$Global) Clipboard.GLOBALS.get();
		global.field_0 = values.get0();
		global.field_1 = values.get1();
		return Value.ZERO;
	}
}
