/*
 * Converts optional Tk arguments into lists of option tokens and passes them on to a continuation
 * f. For each optional, option_2232 makes a closure that pairs a name token with fun_2230 or
 * fun_2231. Support.maycons_1022 receives that closure, the optional and the list so far, and
 * NativeApply then calls f with the finished list. entry fills slots 271 and 304 of the closure
 * table kept in global 16. Every method handle comes from Linkage, which looks each one up by name
 * and parameter count on first use and keeps the result.
 */
package ocaml.otherlibs.labltk;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * The options of Tk's commands. Global 16 is the block of the closures that direct callers pass
 * last: slot 271 is label_options_optionals, slot 304 clipboard_append_icccm_optionals.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Tk", readIndices = {}, writtenIndices = { 16 })
public final class Tk implements OCamlJavaModule {

    private static final ThreadLocal CONSTANTS;

    public static final ThreadLocal GLOBALS;

    static {
        AbstractNativeRunner.sharedConstantsBegin();
        AbstractNativeRunner.sharedConstantsEnd();
        CONSTANTS = ThreadLocalFactory.constantsStorage(Tk.class);
        GLOBALS = ThreadLocalFactory.globalStorage("Tk");
    }

    // Each constant is a one-field block around its string: the token shape that fun_2230 places
    // before a value and that cCAMLtoTKoptionPriority returns.
    public static Tk$Constants createConstants() {
        final Tk$Constants constants = new Tk$Constants();
        constants.constant_0 = Value.createBlock(0, Value.createString("-activebackground"));
        constants.constant_1 = Value.createBlock(0, Value.createString("-activeforeground"));
        constants.constant_2 = Value.createBlock(0, Value.createString("-anchor"));
        constants.constant_3 = Value.createBlock(0, Value.createString("-background"));
        constants.constant_4 = Value.createBlock(0, Value.createString("-borderwidth"));
        constants.constant_5 = Value.createBlock(0, Value.createString("-compound"));
        constants.constant_6 = Value.createBlock(0, Value.createString("-cursor"));
        constants.constant_7 = Value.createBlock(0, Value.createString("-disabledforeground"));
        constants.constant_8 = Value.createBlock(0, Value.createString("-font"));
        constants.constant_9 = Value.createBlock(0, Value.createString("-foreground"));
        constants.constant_10 = Value.createBlock(0, Value.createString("-height"));
        constants.constant_11 = Value.createBlock(0, Value.createString("-highlightbackground"));
        constants.constant_12 = Value.createBlock(0, Value.createString("-highlightcolor"));
        constants.constant_13 = Value.createBlock(0, Value.createString("-highlightthickness"));
        constants.constant_14 = Value.createBlock(0, Value.createString("-justify"));
        constants.constant_15 = Value.createBlock(0, Value.createString("-padx"));
        constants.constant_16 = Value.createBlock(0, Value.createString("-pady"));
        constants.constant_17 = Value.createBlock(0, Value.createString("-relief"));
        constants.constant_18 = Value.createBlock(0, Value.createString("-state"));
        constants.constant_19 = Value.createBlock(0, Value.createString("-text"));
        constants.constant_20 = Value.createBlock(0, Value.createString("-width"));
        constants.constant_21 = Value.createBlock(0, Value.createString("-wraplength"));
        constants.constant_22 = Value.createBlock(0, Value.createString("-format"));
        constants.constant_23 = Value.createBlock(0, Value.createString("-type"));
        constants.constant_24 = Value.createBlock(0, Value.createString("widgetDefault"));
        constants.constant_25 = Value.createBlock(0, Value.createString("startupFile"));
        constants.constant_26 = Value.createBlock(0, Value.createString("userDefault"));
        constants.constant_27 = Value.createBlock(0, Value.createString("interactive"));
        return constants;
    }

    // Reads the Tk$Global kept under the name Tk, the one that entry registers.
    public static Tk$Global getGlobal() {
        return (Tk$Global) GLOBALS.get();
    }

    // v -> TkTokenList [name; TkToken v] for a string option; the name token is in slot 2.
    public static Value fun_2230(final Value v, final Value env) throws Fail$Exception, Fatal$Exception {
        // For name token -text and v "hi", the result is a tag-1 block holding the two-cell list
        // [-text; TkToken "hi"], ended by Value.ZERO; env is the closure from option_2232.
        return Value.createBlock(1, Value.createBlock(0, env.get2(), Value.createBlock(0, Value.createBlock(0, v), Value.ZERO)));
    }

    // The same for an int option, written in decimal.
    public static Value fun_2231(final Value v, final Value env) throws Fail$Exception, Fatal$Exception {
        // Shifting the raw value right by one gives the int, e.g. raw 21 gives 10 and text "10";
        // the shift is arithmetic, so raw -19 gives -10.
        return fun_2230(Value.createString(Long.toString(v.getRawValue() >> 1)), env);
    }

    // Called for every option on each call, given or not, so each call allocates one closure per
    // option.
    private static Value option_2232(final MethodHandle handle, final Value name) {
        // Three slots; fun_2230 reads the name from slot 2 of this closure, which arrives as its
        // env.
        final Value f = Value.createClosure(3).setClosure(handle);
        f.set2(name);
        return f;
    }

    /** f options x, where options are the label options given, in Tk's order. */
    public static Value label_options_optionals_2233(final Value f, final Value activebackground, final Value activeforeground, final Value anchor, final Value background, final Value borderwidth, final Value compound, final Value cursor, final Value disabledforeground, final Value font, final Value foreground, final Value height, final Value highlightbackground, final Value highlightcolor, final Value highlightthickness, final Value justify, final Value padx, final Value pady, final Value relief, final Value state, final Value text, final Value width, final Value wraplength, final Value x, final Value env) throws Fail$Exception, Fatal$Exception {
        final Tk$Constants constants = (Tk$Constants) CONSTANTS.get();
        // Starts from the empty list and works from wraplength back to activebackground; if
        // maycons_1022 prepends, -activebackground ends up first, as Tk lists them.
        Value options = Value.ZERO;
        // Seven options take the int handle (wraplength, width, pady, padx, highlightthickness,
        // height and borderwidth) and the other fifteen take the string handle; an option's kind
        // is set only by which handle it gets here.
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_21), wraplength, options);
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_20), width, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_19), text, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_18), state, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_17), relief, options);
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_16), pady, options);
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_15), padx, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_14), justify, options);
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_13), highlightthickness, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_12), highlightcolor, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_11), highlightbackground, options);
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_10), height, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_9), foreground, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_8), font, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_7), disabledforeground, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_6), cursor, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_5), compound, options);
        options = Support.maycons_1022(option_2232(intOptionHandle(), constants.constant_4), borderwidth, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_3), background, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_2), anchor, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_1), activeforeground, options);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_0), activebackground, options);
        // f gets the options and then x, which this method passes along unchanged.
        return NativeApply.apply(f, options, x);
    }

    /** f options, where options are -format and -type when given. */
    public static Value clipboard_append_icccm_optionals_2621(final Value f, final Value format, final Value type, final Value env) throws Fail$Exception, Fatal$Exception {
        final Tk$Constants constants = (Tk$Constants) CONSTANTS.get();
        // -type is added first and -format second, the same back-to-front order as the label
        // options.
        Value options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_23), type, Value.ZERO);
        options = Support.maycons_1022(option_2232(stringOptionHandle(), constants.constant_22), format, options);
        // Here f gets only the options; no extra argument follows.
        return NativeApply.apply(f, options);
    }

    /** WidgetDefault | StartupFile | UserDefault | Interactive | Integer of int */
    public static Value cCAMLtoTKoptionPriority_2634(final Value priority) throws Fail$Exception, Fatal$Exception {
        final Tk$Constants constants = (Tk$Constants) CONSTANTS.get();
        // switchTag values 0 to 3 select the four named priorities; any other tag is read as
        // Integer n.
        switch (priority.switchTag()) {
        case 0:
            return constants.constant_24;
        case 1:
            return constants.constant_25;
        case 2:
            return constants.constant_26;
        case 3:
            return constants.constant_27;
        default:
            // n is decoded as in fun_2231 and returned in the same one-field token shape, e.g.
            // Integer 80 gives "80".
            return Value.createBlock(0, Value.createString(Long.toString(priority.get0().getRawValue() >> 1)));
        }
    }

    public static Value entry() throws Fail$Exception, Fatal$Exception {
        final Tk$Global global = new Tk$Global();
        AbstractNativeRunner.setGlobal("Tk", global);
        // Slot 16 is the one write that GlobalUses declares; the begin and end calls bracket it.
        AbstractNativeRunner.initGlobalBegin(16);
        // 305 entries, so that 304 is the last index; only 271 and 304 are set.
        final Value[] closures = new Value[305];
        // 24 counts f, the 22 options and x; the handle's 25th parameter, env, is not counted.
        closures[271] = Value.createClosure(3).setClosure(labelOptionsOptionalsHandle(), 24);
        // 3 counts f, format and type; env is the handle's fourth parameter.
        closures[304] = Value.createClosure(3).setClosure(clipboardAppendIcccmOptionalsHandle(), 3);
        global.field_16 = Value.createBlock(0, closures);
        AbstractNativeRunner.initGlobalEnd();
        return Value.ZERO;
    }

    // Each handle has its own cell index, 0 to 3, which must stay distinct and below Linkage's 4
    // cells; the last argument is the target's parameter count, here v and env.
    private static MethodHandle stringOptionHandle() {
        return Linkage.link(0, "fun_2230", 2);
    }

    private static MethodHandle intOptionHandle() {
        return Linkage.link(1, "fun_2231", 2);
    }

    private static MethodHandle labelOptionsOptionalsHandle() {
        // 25 parameters: the closure's 24 arguments plus env.
        return Linkage.link(2, "label_options_optionals_2233", 25);
    }

    private static MethodHandle clipboardAppendIcccmOptionalsHandle() {
        return Linkage.link(3, "clipboard_append_icccm_optionals_2621", 4);
    }

    // One lazily filled cell per handle; a failed lookup is kept and thrown again.
    private static final class Linkage {

        /**
         * One cell per handle index; a cell stays null until link first fills it.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(4);

        /**
         * The MethodHandle found, or null when the lookup failed.
         */
        final Object value;

        /**
         * The error to rethrow, or null on success; link sets exactly one of the two.
         */
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Returns the cell's handle if the cell is filled. Otherwise it looks the method up in Tk
         * by name and parameter count, stores the outcome with compareAndSet, and uses whatever
         * the cell then holds.
         */
        static MethodHandle link(final int index, final String name, final int values) {
            Linkage linked = cells.get(index);
            if (linked == null) {
                // All parameters and the return type are Value, so values alone fixes the
                // signature, e.g. 2 gives (Value, Value)Value.
                final Class<?>[] parameterTypes = new Class<?>[values];
                java.util.Arrays.fill(parameterTypes, Value.class);
                try {
                    linked = new Linkage(MethodHandles.lookup().findStatic(Tk.class, name, MethodType.methodType(Value.class, parameterTypes)), null);
                } catch (final ReflectiveOperationException e) {
                    // A missing name or a wrong count becomes a NoSuchMethodError whose cause is
                    // the reflective exception.
                    linked = new Linkage(null, (LinkageError) new NoSuchMethodError(e.getMessage()).initCause(e));
                }
                // When two threads race, compareAndSet keeps the first stored outcome and the
                // re-read makes both use it, so the losing lookup is dropped.
                cells.compareAndSet(index, null, linked);
                linked = cells.get(index);
            }
            if (linked.error != null) {
                // The same error instance is thrown on every later call for this index, carrying
                // the stack trace of the lookup that was stored.
                throw linked.error;
            }
            // Reached only when value holds a handle.
            return (MethodHandle) linked.value;
        }
    }
}
