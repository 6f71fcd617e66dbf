/*
 * Installs CScale's empty global: entry registers a new CScale$Global under the name CScale, the
 * same key GLOBALS reads, and returns unit.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class CScale implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CScale");

	public static Value entry() {
		AbstractNativeRunner.setGlobal("CScale", new CScale$Global());
		return Value.ZERO;
	}
}
