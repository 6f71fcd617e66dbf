/*
 * Registers a new, empty CMenubutton$Global under the name CMenubutton and returns Value.ZERO. It
 * reads no other module's globals, so it needs no earlier entry() to have run.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class CMenubutton implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CMenubutton");

	public static Value entry() {
		AbstractNativeRunner.setGlobal("CMenubutton", new CMenubutton$Global());
		return Value.ZERO;
	}
}
