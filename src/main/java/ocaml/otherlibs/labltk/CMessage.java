/*
 * Registers a new, empty CMessage$Global under the name CMessage and returns Value.ZERO. It reads
 * no other module's globals, so it needs no earlier entry() to have run.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class CMessage implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CMessage");

	public static Value entry() {
		AbstractNativeRunner.setGlobal("CMessage", new CMessage$Global());
		return Value.ZERO;
	}
}
