/*
 * Names new widgets under a parent. new_atom uses a given name as is; otherwise it counts upward
 * through the shared counter, builds atoms from the class name and the count, and asks Tcl through
 * Protocol.tkEval whether each path exists, stopping at the first that does not. Before new_atom
 * is called without a name, entry must have installed the counter and Protocol must have opened
 * Tcl.
 */
package ocaml.otherlibs.labltk;

import java.util.Arrays;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.NativeArithmetic;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * Widgets: a widget is a block whose field 0 is its Tk path. Global 0 is the counter that fresh
 * names are made from.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Rawwidget", readIndices = { 0 }, writtenIndices = { 0 })
public final class Rawwidget implements OCamlJavaModule {

    private static final ThreadLocal CONSTANTS;

    public static final ThreadLocal GLOBALS;

    static {
        AbstractNativeRunner.sharedConstantsBegin();
        AbstractNativeRunner.sharedConstantsEnd();
        CONSTANTS = ThreadLocalFactory.constantsStorage(Rawwidget.class);
        GLOBALS = ThreadLocalFactory.globalStorage("Rawwidget");
    }

    // Each token is a one-field block around its string, the same shape as Tk's option names.
    public static Rawwidget$Constants createConstants() {
        final Rawwidget$Constants constants = new Rawwidget$Constants();
        constants.constant_0 = Value.createBlock(0, Value.createString("winfo"));
        constants.constant_1 = Value.createBlock(0, Value.createString("exists"));
        return constants;
    }

    // Casts whatever GLOBALS holds under the name Rawwidget, the key that entry passes to
    // setGlobal.
    public static Rawwidget$Global getGlobal() {
        return (Rawwidget$Global) GLOBALS.get();
    }

    // The path of the child atom of parent: "." ^ atom under ".", else parent's path ^ "." ^ atom.
    private static Value path_1100(final Value parent, final byte[] atom) {
        final byte[] parentPath = parent.get0().getBytes();
        // Only a parent path of exactly "." or an empty one gives prefix 0, so the root yields
        // ".b" and not "..b"; parent ".f" with atom "b" gives prefix 2 and path ".f.b".
        final int prefix = parentPath.length == 1 && parentPath[0] == '.' ? 0 : parentPath.length;
        // For the root, copyOf still copies its single '.', which the dot written next replaces
        // with the same byte.
        final byte[] path = Arrays.copyOf(parentPath, prefix + 1 + atom.length);
        path[prefix] = '.';
        System.arraycopy(atom, 0, path, prefix + 1, atom.length);
        return Value.createBlock(0, Value.createString(path));
    }

    /**
     * A new widget of class clas under parent, named name or, when name is None, a fresh name of
     * the class and a number that no widget has.
     */
    public static Value new_atom_1104(final Value parent, final Value name, final Value clas) throws Fail$Exception, Fatal$Exception {
        // This is Some name: field 0 is the name string, used as the atom without asking Tcl
        // whether that path exists.
        if (name != Value.ZERO) {
            return path_1100(parent, name.get0().getBytes());
        }
        final Rawwidget$Constants constants = (Rawwidget$Constants) CONSTANTS.get();
        final Value counter = getGlobal().field_0;
        final byte[] prefix = clas.getBytes();
        Value w;
        do {
            // incrint works on the raw encoding, and the next line decodes it with a right shift,
            // e.g. raw 7 gives 3; the counter moves on every try, the last one included.
            counter.set0(Value.createFromRawLong(NativeArithmetic.incrint(counter.get0().getRawValue())));
            final byte[] number = Long.toString(counter.get0().getRawValue() >> 1).getBytes();
            // Class bytes come first, then digits, e.g. class "button" and count 3 give atom
            // "button3".
            final byte[] atom = Arrays.copyOf(prefix, prefix.length + number.length);
            System.arraycopy(number, 0, atom, prefix.length, number.length);
            w = path_1100(parent, atom);
        } while (Protocol.tkEval_1042(Value.createBlock(0, constants.constant_0, constants.constant_1,
                Protocol.cCAMLtoTKwidget_1047(w))).getBytes()[0] == '1');
        // The loop ends at the first path whose winfo exists answer does not begin with '1'; a Tcl
        // error from the probe escapes as TkError's Fail$Exception.
        return w;
    }

    public static Value entry() throws Fail$Exception, Fatal$Exception {
        final Rawwidget$Global global = new Rawwidget$Global();
        AbstractNativeRunner.setGlobal("Rawwidget", global);
        AbstractNativeRunner.initGlobalBegin(0);
        // A fresh cell starting at Value.ZERO; new_atom writes to its field rather than replacing
        // field_0.
        global.field_0 = Value.createBlock(0, Value.ZERO);
        AbstractNativeRunner.initGlobalEnd();
        return Value.ZERO;
    }
}
