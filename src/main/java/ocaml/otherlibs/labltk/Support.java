/*
 * Splits a string into words at characters accepted by a caller-supplied predicate, and provides
 * two helpers on optional values: one maps a function over a present payload, the other puts the
 * mapped payload in front of a list. entry builds the module global and fills slots 0 to 2 with
 * closures. Each closure is backed by a MethodHandle that is resolved lazily and cached in the
 * nested Linkage cells. split_str_1008 packs the predicate, the string and its length into two
 * closures. It then alternates between skip_sep_1012, which passes separators, and split_1014,
 * which cuts one word and recurses on the rest. Positions are carried in raw form and turned into
 * character indices with a right shift by one.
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
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.kernel.NativeArithmetic;
import org.ocamljava.runtime.kernel.NativeUtils;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * writtenIndices 0 to 2 match the three slots that entry fills; readIndices is empty.
 */
@CompiledModule
@GlobalUses(className="ocaml.otherlibs.labltk.Support", readIndices={}, writtenIndices={ 0, 1, 2 })
public final class Support implements OCamlJavaModule {

    // Per-thread constants storage; the begin and end calls in the static block enclose nothing,
    // and Support$Constants has no fields.
    private static final ThreadLocal CONSTANTS;

    // Per-thread storage for the module global, looked up under the name Support.
    public static final ThreadLocal GLOBALS;

    static {
        AbstractNativeRunner.sharedConstantsBegin();
        AbstractNativeRunner.sharedConstantsEnd();
        CONSTANTS = ThreadLocalFactory.constantsStorage(Support.class);
        GLOBALS = ThreadLocalFactory.globalStorage("Support");
    }

    public static Support$Constants createConstants() {
        return new Support$Constants();
    }

    // Casts whatever the thread-local holds, so another type raises ClassCastException, while null
    // comes back as null.
    public static Support$Global getGlobal() {
        return (Support$Global) GLOBALS.get();
    }

    // Value overload matching the three-Value type that handleSplit looks up; it unpacks both
    // positions to raw longs.
    public static Value split_1014(Value start, Value current, Value env) throws Fail$Exception, Fatal$Exception {
        return split_1014(start.getRawValue(), current.getRawValue(), env);
    }

    /**
     * Collects the words from {@code start} on. The closure environment holds the separator
     * predicate (slot 3), the string (slot 4), its length (slot 5) and the skip_sep closure (slot 6).
     */
    public static Value split_1014(long start, long current, Value env) throws Fail$Exception, Fatal$Exception {
        // Scans from current for the next separator. The raw position is compared directly with
        // the raw length, because both come from the same encoding.
        while (true) {
            if (current >= env.get5().getRawValue()) {
                // At the end of the string, a pending word from start to the end is returned as a
                // one-element list block. If start equals current, no word is pending and ZERO
                // ends the list, so an empty tail adds no empty word.
                return start != current
                        ? Value.createBlock(0,
                        ocaml.stdlib.String.sub_1024(env.get4(), start,
                        NativeArithmetic.subint(env.get5().getRawValue(), start)), Value.ZERO) : Value.ZERO;
            }
            // The shift by one turns the raw position into a character index for caml_string_get.
            // Any predicate result other than ZERO marks a separator and ends the word.
            if (NativeApply.apply(env.get3(),
                    Value.createLong(NativeUtils.caml_string_get(env.get4(), current >> 1))) != Value.ZERO) {
                break;
            }
            current = NativeArithmetic.incrint(current);
        }
        // Finds where the next word starts before cutting this one, so the recursive call begins
        // past the whole run of separators. Example with a space predicate on "  a bc": the
        // initial skip gives 2, the scan stops at the space at 3, skip returns 4, and "a" is cut.
        // The call at 4 then reaches the end at 6 and yields "bc", giving ["a"; "bc"].
        long next = skip_sep_1012(current, env.get6());
        Value word = ocaml.stdlib.String.sub_1024(env.get4(), start, NativeArithmetic.subint(current, start));
        // The recursion takes one Java call frame per word, so stack depth grows with the number
        // of words.
        return Value.createBlock(0, word, split_1014(next, next, env));
    }

    // Value overload for the two-Value handle; it boxes the resulting raw position with
    // createFromRawLong.
    public static Value skip_sep_1012(Value current, Value env) throws Fail$Exception, Fatal$Exception {
        return Value.createFromRawLong(skip_sep_1012(current.getRawValue(), env));
    }

    /**
     * Advances past separator characters. The closure environment holds the separator
     * predicate (slot 2), the string (slot 3) and its length (slot 4).
     */
    public static long skip_sep_1012(long current, Value env) throws Fail$Exception, Fatal$Exception {
        // Stops at the length when the string ends inside a run of separators, or at the first
        // character the predicate maps to ZERO.
        while (true) {
            if (current >= env.get4().getRawValue()) {
                return current;
            }
            if (NativeApply.apply(env.get2(),
                    Value.createLong(NativeUtils.caml_string_get(env.get3(), current >> 1))) == Value.ZERO) {
                break;
            }
            current = NativeArithmetic.incrint(current);
        }
        return current;
    }

    /**
     * Splits {@code contents} into the words between characters accepted by the predicate
     * {@code separator}; runs of successive separators count as one.
     */
    public static Value split_str_1008(Value separator, Value contents) throws Fail$Exception, Fatal$Exception {
        // The byte length is later wrapped with createLong, so it shares the raw encoding used for
        // positions.
        long len = contents.sizeBytes();
        // The skip closure carries the predicate, string and length in slots 2 to 4, matching the
        // reads in skip_sep_1012.
        Value skipClosure = Value.createClosure(5).setClosure(handleSkipSep());
        skipClosure.set2(separator);
        skipClosure.set3(contents);
        skipClosure.set4(Value.createLong(len));
        // The split closure repeats those values in slots 3 to 5 and adds the skip closure in slot
        // 6, which split_1014 passes to skip_sep_1012.
        Value splitClosure = Value.createClosure(7).setClosure(handleSplit(), 2);
        splitClosure.set3(separator);
        splitClosure.set4(contents);
        splitClosure.set5(Value.createLong(len));
        splitClosure.set6(skipClosure);
        // Raw 1L shifted right by one is index 0, so leading separators are skipped from the first
        // character. For an empty or all-separator string, split returns ZERO at once.
        long wordStart = skip_sep_1012(1L, skipClosure);
        return split_1014(wordStart, wordStart, splitClosure);
    }

    // If x is not ZERO, applies f to its field 0 and wraps the result in a new one-field tag-0
    // block. ZERO passes through without f being called.
    public static Value may_1019(Value f, Value x) throws Fail$Exception, Fatal$Exception {
        Value accu;
        if (x != Value.ZERO) {
            accu = Value.createBlock(0, NativeApply.apply(f, x.get0()));
        }
        else {
            accu = Value.ZERO;
        }
        return accu;
    }

    // When x holds a payload, builds a tag-0 pair of f's result and xs, placing it in front of xs.
    // Otherwise xs itself is returned and f is not called.
    public static Value maycons_1022(Value f, Value x, Value xs) throws Fail$Exception, Fatal$Exception {
        Value accu;
        if (x != Value.ZERO) {
            accu = Value.createBlock(0, NativeApply.apply(f, x.get0()), xs);
        }
        else {
            accu = xs;
        }
        return accu;
    }

    // Registers the global under Support before filling it, then stores each closure between
    // initGlobalBegin and initGlobalEnd for that slot. The second createClosure argument equals
    // the target method's parameter count: 2, 2 and 3.
    public static Value entry() throws Fail$Exception, Fatal$Exception {
        Support$Global global = new Support$Global();
        AbstractNativeRunner.setGlobal("Support", global);
        AbstractNativeRunner.initGlobalBegin(0);
        global.field_0 = Value.createClosure(handleSplitStr(), 2);
        AbstractNativeRunner.initGlobalEnd();
        AbstractNativeRunner.initGlobalBegin(1);
        global.field_1 = Value.createClosure(handleMay(), 2);
        AbstractNativeRunner.initGlobalEnd();
        AbstractNativeRunner.initGlobalBegin(2);
        global.field_2 = Value.createClosure(handleMaycons(), 3);
        AbstractNativeRunner.initGlobalEnd();
        return Value.ZERO;
    }

    // The two-Value method type selects the Value overload of skip_sep_1012, not the long one. The
    // result is cached in cell 0, so later calls skip the lookup.
    private static MethodHandle handleSkipSep() {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
        try {
        Object value = MethodHandles.lookup().findStatic(Support.class,
        "skip_sep_1012",
        typeTwoValues());
        // keep stores a result only while the cell is empty, so racing threads all get the first
        // stored result.
        cell = Linkage.keep(0, value, null);
        } catch (ReflectiveOperationException e) { cell = Linkage.keep(0, null, Linkage.failure(e)); } catch (LinkageError e) { cell = Linkage.keep(0, null, e); }
        }
        // A failed lookup is stored as an error, so every later call throws that same
        // LinkageError.
        return (MethodHandle) cell.get();
    }

    // Method type (Value, Value) returning Value, shared by the two-argument lookups.
    private static MethodType typeTwoValues() {
        Class<?>[] parameterTypes = new Class<?>[2];
        parameterTypes[0] = Value.class;
        parameterTypes[1] = Value.class;
        return MethodType.methodType(Value.class, parameterTypes);
    }

    // Cell 1 holds split_1014; the three-Value type again selects the Value overload.
    private static MethodHandle handleSplit() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
        try {
        Object value = MethodHandles.lookup().findStatic(Support.class,
        "split_1014",
        typeThreeValues());
        cell = Linkage.keep(1, value, null);
        } catch (ReflectiveOperationException e) { cell = Linkage.keep(1, null, Linkage.failure(e)); } catch (LinkageError e) { cell = Linkage.keep(1, null, e); }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType typeThreeValues() {
        Class<?>[] parameterTypes = new Class<?>[3];
        parameterTypes[0] = Value.class;
        parameterTypes[1] = Value.class;
        parameterTypes[2] = Value.class;
        return MethodType.methodType(Value.class, parameterTypes);
    }

    // Cell 2 holds split_str_1008.
    private static MethodHandle handleSplitStr() {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
        try {
        Object value = MethodHandles.lookup().findStatic(Support.class,
        "split_str_1008",
        typeTwoValues());
        cell = Linkage.keep(2, value, null);
        } catch (ReflectiveOperationException e) { cell = Linkage.keep(2, null, Linkage.failure(e)); } catch (LinkageError e) { cell = Linkage.keep(2, null, e); }
        }
        return (MethodHandle) cell.get();
    }

    // Cell 3 holds may_1019.
    private static MethodHandle handleMay() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
        try {
        Object value = MethodHandles.lookup().findStatic(Support.class,
        "may_1019",
        typeTwoValues());
        cell = Linkage.keep(3, value, null);
        } catch (ReflectiveOperationException e) { cell = Linkage.keep(3, null, Linkage.failure(e)); } catch (LinkageError e) { cell = Linkage.keep(3, null, e); }
        }
        return (MethodHandle) cell.get();
    }

    // Cell 4 holds maycons_1022.
    private static MethodHandle handleMaycons() {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
        try {
        Object value = MethodHandles.lookup().findStatic(Support.class,
        "maycons_1022",
        typeThreeValues());
        cell = Linkage.keep(4, value, null);
        } catch (ReflectiveOperationException e) { cell = Linkage.keep(4, null, Linkage.failure(e)); } catch (LinkageError e) { cell = Linkage.keep(4, null, e); }
        }
        return (MethodHandle) cell.get();
    }

    // Holds either a resolved value or the LinkageError met while resolving it, one cell per
    // lookup site.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static {
        // Five cells, indices 0 to 4, one for each handle method.
        cells = new AtomicReferenceArray<Linkage>(5);
        }
        static Linkage keep(int site, Object value, LinkageError error) {
        // compareAndSet leaves a filled cell untouched, and the cell is read back so the caller
        // gets whichever entry won.
        cells.compareAndSet(site, null, new Linkage(value, error));
        return cells.get(site);
        }
        Object get() {
        if (error != null) {
        throw error;
        }
        return value;
        }
        /**
         * Accepts the bootstrap result only if it is a CallSite whose target type equals args[2].
         * A mismatched CallSite throws WrongMethodTypeException and any other result
         * ClassCastException. Both are caught as Throwable and reach the caller wrapped in
         * BootstrapMethodError, while Errors pass through unchanged.
         */
        static Object site(MethodHandle handle, Object... args) {
        try {
        Object value = handle.invokeWithArguments(args);
        if (!(value instanceof CallSite) || !((CallSite) value).getTarget().type().equals(args[2])) {
        if (value instanceof CallSite) {
        throw new WrongMethodTypeException();
        }
        throw new ClassCastException();
        }
        return value;
        } catch (Error e) {
        throw e;
        } catch (Throwable t) {
        throw new BootstrapMethodError(t);
        }
        }
        /**
         * Rejects handles with fewer than two parameters, or whose first parameter is not
         * MethodHandles.Lookup. Otherwise it runs the handle and passes the result through
         * identity for the class in args[2], which converts it or fails inside the wrapping catch.
         */
        static Object constant(MethodHandle handle, Object... args) {
        try {
        Object value;
        if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
        throw new BootstrapMethodError();
        }
        value = handle.invokeWithArguments(args);
        return MethodHandles.identity((Class<?>) args[2]).invoke(value);
        } catch (Error e) {
        throw e;
        } catch (Throwable t) {
        throw new BootstrapMethodError(t);
        }
        }
        /**
         * Reuses a LinkageError cause as it is. Otherwise it maps the exception to
         * IllegalAccessError, NoSuchMethodError or NoSuchFieldError, and to
         * IncompatibleClassChangeError for anything else. The new error's cause is the original
         * cause, or the exception itself when it has none.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
        if (exception.getCause() instanceof LinkageError) {
        return (LinkageError) exception.getCause();
        }
        LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
        if (exception instanceof IllegalAccessException) {
        error = new IllegalAccessError(exception.getMessage());
        }
        if (exception instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(exception.getMessage());
        }
        if (exception instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(exception.getMessage());
        }
        error.initCause(exception.getCause() == null ? exception : exception.getCause());
        return error;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
        throw (T) throwable;
        }
    }
}
