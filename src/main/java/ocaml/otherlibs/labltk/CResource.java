/*
 * Registers a new, empty CResource$Global under the name CResource and returns Value.ZERO. It
 * reads no other module's globals, so it needs no earlier entry() to have run.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class CResource implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CResource");

	public static Value entry() {
		AbstractNativeRunner.setGlobal("CResource", new CResource$Global());
		return Value.ZERO;
	}
}
