/*
 * Registers a new, empty CFrame$Global under the name CFrame and returns Value.ZERO. It reads no
 * other module's globals, so it needs no earlier entry() to have run.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class CFrame implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CFrame");

	public static Value entry() {
		AbstractNativeRunner.setGlobal("CFrame", new CFrame$Global());
		return Value.ZERO;
	}
}
