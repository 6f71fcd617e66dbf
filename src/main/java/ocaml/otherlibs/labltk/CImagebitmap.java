/*
 * Registers a new, empty CImagebitmap$Global under the name CImagebitmap and returns Value.ZERO.
 * It reads no other module's globals, so it needs no earlier entry() to have run.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
public final class CImagebitmap implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CImagebitmap");

	public static Value entry() {
		AbstractNativeRunner.setGlobal("CImagebitmap", new CImagebitmap$Global());
		return Value.ZERO;
	}
}
