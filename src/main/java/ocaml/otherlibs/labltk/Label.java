/*
 * Builds the Label module's three exported closures and runs the Tk commands behind them. entry
 * stores closures over create_1460, configure_1465 and configure_get_1469 in a Label$Global. Each
 * closure's code is a MethodHandle that a link method finds and caches at a fixed index in
 * Linkage.cells. create_1460 and configure_1465 return option-collecting closures (fun_1502,
 * fun_1533). These hand their arguments, a stored inner closure and a Tk global value to
 * Tk.label_options_optionals_2233. The inner closures, fun_1473 and fun_1506, build command blocks
 * from the constants and evaluate them through Protocol.tkEval_1042.
 */
package ocaml.otherlibs.labltk;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * readIndices = 16 names the Tk global slot that fun_1502 and fun_1533 read as Tk$Global.field_16.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Tk", readIndices = 16, writtenIndices = {})
public final class Label implements OCamlJavaModule {

    // Per-thread storage whose get result is cast to Label$Constants, the type createConstants
    // fills.
    private static final ThreadLocal CONSTANTS;

    // Looked up under the name "Label", the same name under which entry registers its Label$Global
    // with setGlobal.
    public static final ThreadLocal GLOBALS;

    static {
        AbstractNativeRunner.sharedConstantsBegin();
        AbstractNativeRunner.sharedConstantsEnd();
        CONSTANTS = ThreadLocalFactory.constantsStorage(Label.class);

        GLOBALS = ThreadLocalFactory.globalStorage("Label");

    }

    // constant_0 is the bare string "label" passed to Rawwidget.new_atom_1104, while constant_1
    // wraps the same text in a tag-0 block as the command word. constant_2 and constant_3 are
    // separate blocks with equal "configure" content, read by fun_1506_2 and configure_get_1469
    // respectively.
    public static Label$Constants createConstants() {
        final Label$Constants constants = new Label$Constants();
        constants.constant_0 = Value.createString("label");
        constants.constant_1 = Value.createBlock(0, Value.createString("label"));
        constants.constant_2 = Value.createBlock(0, Value.createString("configure"));
        constants.constant_3 = Value.createBlock(0, Value.createString("configure"));
        return constants;
    }

    // Casts the value GLOBALS holds to Label$Global, the type entry registers.
    public static Label$Global getGlobal() {
        return (Label$Global) GLOBALS.get();
    }

    // Reached through the arity-23 closure that create_1460 makes. arg0 to arg22 are the 23
    // options, and closure.get3() is the arity-2 builder over fun_1473, which
    // label_options_optionals_2233 receives first. The last argument is entry 271 of Tk global
    // field_16, the same value fun_1533 passes.
    public static Value fun_1502(final Value arg0, final Value arg1, final Value arg2, final Value arg3, final Value arg4, final Value arg5, final Value arg6, final Value arg7, final Value arg8, final Value arg9, final Value arg10, final Value arg11, final Value arg12, final Value arg13, final Value arg14, final Value arg15, final Value arg16, final Value arg17, final Value arg18, final Value arg19, final Value arg20, final Value arg21, final Value arg22, final Value closure) throws Fail$Exception, Fatal$Exception {
        return Tk.label_options_optionals_2233(closure.get3(), arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, ((Tk$Global) Tk.GLOBALS.get()).field_16.get(271));
    }

    // The third parameter is the arity-2 closure built in create_1460, not a caller argument.
    // closure.get3() therefore reads the name that create_1460 stored in slot 3.
    public static Value fun_1473(final Value options, final Value master, final Value closure) throws Fail$Exception, Fatal$Exception {
        final Value w = Rawwidget.new_atom_1104(master, closure.get3(), ((Label$Constants) CONSTANTS.get()).constant_0);
        final Value command = ((Label$Constants) CONSTANTS.get()).constant_1;
        // Payload of the widget variant, or unit for other tags
        final Value name;
        switch (w.switchTag()) {
        case -2:
            name = w.get0();
            break;
        case -1:
            name = w.get0();
            break;
        default:
            name = Value.UNIT;
        }
        // Command list in order: the "label" word, the widget name, then options wrapped in a tag-1
        // block. fun_1506_2 wraps its options the same way.
        final Value code = Value.createBlock(0, command, Value.createBlock(0, name), Value.createBlock(1, options));
        // The evaluation result is discarded. The caller gets w, the value from new_atom_1104, not
        // the Tk reply.
        Protocol.tkEval_1042(code);
        return w;
    }

    // Reached through the arity-22 closure from configure_1465. activebackground from slot 4 goes
    // right after the configurer and before arg0 to arg21. label_options_optionals_2233 therefore
    // sees 23 options in the same positions as the arg0 to arg22 that fun_1502 passes.
    public static Value fun_1533(final Value arg0, final Value arg1, final Value arg2, final Value arg3, final Value arg4, final Value arg5, final Value arg6, final Value arg7, final Value arg8, final Value arg9, final Value arg10, final Value arg11, final Value arg12, final Value arg13, final Value arg14, final Value arg15, final Value arg16, final Value arg17, final Value arg18, final Value arg19, final Value arg20, final Value arg21, final Value closure) throws Fail$Exception, Fatal$Exception {
        return Tk.label_options_optionals_2233(closure.get3(), closure.get4(), arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, ((Tk$Global) Tk.GLOBALS.get()).field_16.get(271));
    }

    // configureWidgetType expects a Value result, so this wrapper runs fun_1506_2 and returns
    // unit.
    public static Value fun_1506(final Value options, final Value w) throws Fail$Exception, Fatal$Exception {
        fun_1506_2(options, w);
        return Value.UNIT;
    }

    public static void fun_1506_2(final Value options, final Value w) throws Fail$Exception, Fatal$Exception {
        final Value command = ((Label$Constants) CONSTANTS.get()).constant_2;
        // Unlike fun_1473, the widget comes first, converted by cCAMLtoTKwidget_1047. It is
        // followed by the "configure" word and the tag-1 options block. The Tk result is
        // discarded.
        final Value code = Value.createBlock(0, Protocol.cCAMLtoTKwidget_1047(w), command, Value.createBlock(1, options));
        Protocol.tkEval_1042(code);
        return;
    }

    // Builds two closures. builder (arity 2, fun_1473) holds name in slot 3. The returned closure
    // (arity 23, fun_1502) holds builder in slot 3. The slot numbers must match the get3() reads
    // in those bodies.
    public static Value create_1460(final Value name) throws Fail$Exception, Fatal$Exception {
        final Value builder = Value.createClosure(4).setClosure(linkCreateLabelWidget(), 2);
        builder.set3(name);
        final Value result = Value.createClosure(4).setClosure(linkLabelWithOptions(), 23);
        result.set3(builder);
        return result;
    }

    // Slot 3 holds the arity-2 configurer and slot 4 holds activebackground, the first option,
    // matching the get3() and get4() reads in fun_1533. createClosure(5) is what makes slot 4 exist.
    public static Value configure_1465(final Value activebackground) throws Fail$Exception, Fatal$Exception {
        // This closure stores no slots; fun_1506 takes only options and w as parameters.
        final Value configurer = Value.createClosure(linkConfigureWidget(), 2);
        final Value result = Value.createClosure(5).setClosure(linkLabelOptionsCall(), 22);
        result.set3(configurer);
        result.set4(activebackground);
        return result;
    }

    // Sends the converted widget followed by constant_3, with no options block, and returns
    // tkEval_1042's result to the caller, unlike fun_1506_2, which discards it.
    public static Value configure_get_1469(final Value w) throws Fail$Exception, Fatal$Exception {
        return Protocol.tkEval_1042(Value.createBlock(0, Protocol.cCAMLtoTKwidget_1047(w), ((Label$Constants) CONSTANTS.get()).constant_3));
    }

    // Registers the empty Label$Global before any field is filled. It then fills slots 0, 1 and 2
    // in that order, each between initGlobalBegin with its index and initGlobalEnd.
    public static Value entry() throws Fail$Exception, Fatal$Exception {
        final Label$Global global = new Label$Global();
        AbstractNativeRunner.setGlobal("Label", global);
        AbstractNativeRunner.initGlobalBegin(0);
        global.field_0 = Value.createClosure(linkCreate());
        AbstractNativeRunner.initGlobalEnd();
        AbstractNativeRunner.initGlobalBegin(1);
        global.field_1 = Value.createClosure(linkConfigure());
        AbstractNativeRunner.initGlobalEnd();
        AbstractNativeRunner.initGlobalBegin(2);
        global.field_2 = Value.createClosure(linkConfigureGet());
        AbstractNativeRunner.initGlobalEnd();
        // Value.ZERO is returned only after all three slots are set.
        return Value.ZERO;
    }

    // Cell 0 caches the handle for fun_1473. A cached failure rethrows the same LinkageError on
    // every later call instead of retrying the lookup. Each link method owns one fixed cell index
    // from 0 to 6.
    private static MethodHandle linkCreateLabelWidget() {
        final Linkage linked = Linkage.cells.get(0);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(0, MethodHandles.lookup().findStatic(Label.class, "fun_1473", createLabelWidgetType()), null).get();
        } catch (ReflectiveOperationException error) {
            // Reflective failures are mapped to a LinkageError by failure() before caching, so
            // get() only ever throws an unchecked Error.
            return (MethodHandle) Linkage.keep(0, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(0, null, error).get();
        }
    }

    // Three Values (options, master and the closure) match fun_1473's signature. A mismatch makes
    // findStatic throw NoSuchMethodException.
    private static MethodType createLabelWidgetType() {
        final Class<?>[] parameterTypes = {Value.class, Value.class, Value.class};
        return MethodType.methodType(Value.class, parameterTypes);
    }

    private static MethodHandle linkLabelWithOptions() {
        final Linkage linked = Linkage.cells.get(1);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(1, MethodHandles.lookup().findStatic(Label.class, "fun_1502", labelWithOptionsType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(1, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(1, null, error).get();
        }
    }

    // 23 option Values plus the closure gives the 24 parameters of fun_1502.
    private static MethodType labelWithOptionsType() {
        final Class<?>[] parameterTypes = {Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class};
        return MethodType.methodType(Value.class, parameterTypes);
    }

    private static MethodHandle linkConfigureWidget() {
        final Linkage linked = Linkage.cells.get(2);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(2, MethodHandles.lookup().findStatic(Label.class, "fun_1506", configureWidgetType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(2, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(2, null, error).get();
        }
    }

    // Two parameters, options and w, with no closure parameter, matching fun_1506.
    private static MethodType configureWidgetType() {
        final Class<?>[] parameterTypes = {Value.class, Value.class};
        return MethodType.methodType(Value.class, parameterTypes);
    }

    private static MethodHandle linkLabelOptionsCall() {
        final Linkage linked = Linkage.cells.get(3);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(3, MethodHandles.lookup().findStatic(Label.class, "fun_1533", labelOptionsCallType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(3, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(3, null, error).get();
        }
    }

    // 22 option Values plus the closure gives the 23 parameters of fun_1533.
    private static MethodType labelOptionsCallType() {
        final Class<?>[] parameterTypes = {Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class, Value.class};
        return MethodType.methodType(Value.class, parameterTypes);
    }

    // Cells 4 to 6 hold the handles for the three functions that entry wraps in closures.
    private static MethodHandle linkCreate() {
        final Linkage linked = Linkage.cells.get(4);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(4, MethodHandles.lookup().findStatic(Label.class, "create_1460", singleValueType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(4, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(4, null, error).get();
        }
    }

    // Shared by create_1460, configure_1465 and configure_get_1469, which each take one Value.
    private static MethodType singleValueType() {
        final Class<?>[] parameterTypes = {Value.class};
        return MethodType.methodType(Value.class, parameterTypes);
    }

    private static MethodHandle linkConfigure() {
        final Linkage linked = Linkage.cells.get(5);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(5, MethodHandles.lookup().findStatic(Label.class, "configure_1465", singleValueType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(5, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(5, null, error).get();
        }
    }

    private static MethodHandle linkConfigureGet() {
        final Linkage linked = Linkage.cells.get(6);
        if (linked != null) return (MethodHandle) linked.get();
        try {
            return (MethodHandle) Linkage.keep(6, MethodHandles.lookup().findStatic(Label.class, "configure_get_1469", singleValueType()), null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle) Linkage.keep(6, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle) Linkage.keep(6, null, error).get();
        }
    }

    // Each cell holds either a resolved value or the LinkageError its resolution raised; the link
    // methods always pass one of the two as null.
    private static final class Linkage {

        /**
         * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
         * clause naming it. The RuntimeException return type is never actually produced.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable error) throws T {
            throw (T) error;
        }

        /**
         * Seven cells, indexed 0 to 6 by the link methods. A null cell means no lookup has been
         * stored yet.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(7);

        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first result stored in a cell wins; every caller gets that one
        static Linkage keep(final int index, final Object value, final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Throws the stored error on every call, so a failed link stays failed.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Follows the bootstrap argument order in which args[2] is the expected MethodType. The
         * result must be a CallSite whose target has exactly that type. Errors pass through
         * unchanged, and any other Throwable, including the checks' own exceptions, is wrapped in
         * BootstrapMethodError.
         */
        static Object site(final MethodHandle factory, final Object... args) {
            try {
                final Object site = factory.invokeWithArguments(args);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite)site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return site;
            } catch (final Error error) {
                throw error;
            } catch (final Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static Object constant(final MethodHandle factory, final Object... args) {
            try {
                // Rejects a factory that takes fewer than two parameters or does not take a Lookup
                // first. The identity handle over the class in args[2] then checks the produced
                // value's type, and a mismatch surfaces as BootstrapMethodError.
                if ((factory.type().parameterCount() < 2) || (factory.type().parameterType(0) != MethodHandles.Lookup.class)) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(factory.invokeWithArguments(args));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is.
         */
        static LinkageError failure(final ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();
            // Defaults to IncompatibleClassChangeError. The checks below replace it for three
            // specific exception kinds.
            LinkageError mapped = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) mapped = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) mapped = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) mapped = new NoSuchFieldError(error.getMessage());
            // The cause is the original's cause when present, otherwise the exception itself. For
            // example, a NoSuchMethodException without a cause becomes a NoSuchMethodError with
            // the same message whose cause is that exception.
            mapped.initCause(error.getCause() == null ? error : error.getCause());
            return mapped;
        }
    }
}
