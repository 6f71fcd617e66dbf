package ocaml.otherlibs.labltk;

import java.util.ArrayList;
import java.util.List;

import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * The link to Tcl/Tk: opens the interpreter, evaluates commands in it and raises TkError (global 0)
 * with Tcl's message when Tcl answers an error.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Protocol", readIndices = { 0 }, writtenIndices = { 0 })
public final class Protocol implements OCamlJavaModule {

    private static final ThreadLocal CONSTANTS;

    public static final ThreadLocal GLOBALS;

    static {
        AbstractNativeRunner.sharedConstantsBegin();
        AbstractNativeRunner.sharedConstantsEnd();
        CONSTANTS = ThreadLocalFactory.constantsStorage(Protocol.class);
        GLOBALS = ThreadLocalFactory.globalStorage("Protocol");
    }

    /**
     * The C side of the binding: Debian's libtcl8.6 and libtk8.6 through JNA. The interpreter
     * belongs to the thread that opened it.
     */
    private interface Tcl extends Library {
        void Tcl_FindExecutable(String argv0);
        Pointer Tcl_CreateInterp();
        int Tcl_Init(Pointer interp);
        Pointer Tcl_Merge(int argc, Pointer[] argv);
        void Tcl_Free(Pointer ptr);
        int Tcl_Eval(Pointer interp, Pointer script);
        Pointer Tcl_GetStringResult(Pointer interp);
    }

    private interface TkLibrary extends Library {
        int Tk_Init(Pointer interp);
    }

    private static Tcl tcl;

    // Held as long as Tk is in use: JNA unloads a library whose proxy is collected.
    private static TkLibrary tk;

    private static Pointer interp;

    public static Protocol$Constants createConstants() {
        final Protocol$Constants constants = new Protocol$Constants();
        constants.constant_0 = Value.createString("Protocol.TkError");
        constants.constant_1 = Value.createString(".");
        return constants;
    }

    public static Protocol$Global getGlobal() {
        return (Protocol$Global) GLOBALS.get();
    }

    // Tcl's result, as the bytes that Tcl holds (UTF-8).
    private static Value result() {
        final Pointer result = tcl.Tcl_GetStringResult(interp);
        return Value.createString(result.getByteArray(0, (int) result.indexOf(0, (byte) 0)));
    }

    // The words of one tkArgs: TkToken s is s, TkTokenList l the words of l's elements, in order.
    private static void words(final Value arg, final List<Pointer> words) {
        if (arg.switchTag() == -1) {
            final byte[] bytes = arg.get0().getBytes();
            final Memory word = new Memory(bytes.length + 1);
            word.write(0, bytes, 0, bytes.length);
            word.setByte(bytes.length, (byte) 0);
            words.add(word);
        } else {
            for (Value list = arg.get0(); list != Value.ZERO; list = list.get1()) {
                words(list.get0(), words);
            }
        }
    }

    /**
     * Evaluates the command that the array of tkArgs makes and returns Tcl's result; raises
     * TkError with Tcl's message when Tcl answers an error.
     */
    public static Value tkEval_1042(final Value args) throws Fail$Exception, Fatal$Exception {
        final List<Pointer> words = new ArrayList<Pointer>();
        for (int i = 0; i < args.sizeValues(); i++) {
            words(args.get(i), words);
        }
        final Pointer script = tcl.Tcl_Merge(words.size(), words.toArray(new Pointer[0]));
        final int code = tcl.Tcl_Eval(interp, script);
        tcl.Tcl_Free(script);
        if (code != 0) {
            throw new Fail$Exception(Value.createBlock(0, getGlobal().field_0, result()));
        }
        return result();
    }

    public static Value cCAMLtoTKwidget_1047(final Value w) throws Fail$Exception, Fatal$Exception {
        return Value.createBlock(0, w.get0());
    }

    /** Opens Tcl and Tk on this thread and returns the main window. */
    public static Value opentk_1052(final Value unit) throws Fail$Exception, Fatal$Exception {
        tcl = Native.load("tcl8.6", Tcl.class);
        tcl.Tcl_FindExecutable(null);
        interp = tcl.Tcl_CreateInterp();
        tk = Native.load("tk8.6", TkLibrary.class);
        if (tcl.Tcl_Init(interp) != 0 || tk.Tk_Init(interp) != 0) {
            throw new Fail$Exception(Value.createBlock(0, getGlobal().field_0, result()));
        }
        return Value.createBlock(0, ((Protocol$Constants) CONSTANTS.get()).constant_1);
    }

    public static Value entry() throws Fail$Exception, Fatal$Exception {
        final Protocol$Global global = new Protocol$Global();
        AbstractNativeRunner.setGlobal("Protocol", global);
        AbstractNativeRunner.initGlobalBegin(0);
        global.field_0 = Value.createBlock(248, ((Protocol$Constants) CONSTANTS.get()).constant_0);
        AbstractNativeRunner.initGlobalEnd();
        return Value.ZERO;
    }
}
