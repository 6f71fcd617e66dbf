/*
 * Builds command blocks that start with the string "option" followed by "add", "clear", "get" or
 * "readfile", and passes each block to Protocol.tkEval_1042. entry creates an Option$Global,
 * registers it under the name "Option", and stores one closure per command in slots 0 to 3. Each
 * closure wraps a method handle to the Value-returning variant of its command. Those handles are
 * looked up lazily and cached once in linkages, together with any lookup failure, which is
 * rethrown on every later request. The string constants are kept per thread in CONSTANTS.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * The GlobalUses marker lists slots 0 to 3 as written and none as read, matching the four
 * assignments in entry.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Option",
	readIndices = { },
	writtenIndices = {0, 1, 2, 3}
	)
public final class Option implements OCamlJavaModule {

	// ----- Constants -----

	private final static ThreadLocal CONSTANTS;
	static {
		// The shared-constants bracket encloses no work. After it, ThreadLocal storage for the
		// constants and for the globals named "Option" is obtained from ThreadLocalFactory.
		AbstractNativeRunner.sharedConstantsBegin();
		AbstractNativeRunner.sharedConstantsEnd();
		CONSTANTS = ThreadLocalFactory.constantsStorage(Option.class);
		GLOBALS = ThreadLocalFactory.globalStorage("Option");
	}

	// Builds eight tag-0 blocks, each wrapping one string. Every even-numbered constant holds
	// "option", and each odd one holds the subcommand word that follows it in a command block.
	public static Option$Constants createConstants() {
		final Option$Constants constants = new Option$Constants();
		constants.constant_0 = Value.createBlock(0, Value.createString("option"));
		constants.constant_1 = Value.createBlock(0, Value.createString("add"));
		constants.constant_2 = Value.createBlock(0, Value.createString("option"));
		constants.constant_3 = Value.createBlock(0, Value.createString("clear"));
		constants.constant_4 = Value.createBlock(0, Value.createString("option"));
		constants.constant_5 = Value.createBlock(0, Value.createString("get"));
		constants.constant_6 = Value.createBlock(0, Value.createString("option"));
		constants.constant_7 = Value.createBlock(0, Value.createString("readfile"));
		return constants;
	}

	// ----- Global values -----

	public final static ThreadLocal GLOBALS;

	// Casts the current thread's GLOBALS value, so anything stored there other than an
	// Option$Global raises ClassCastException.
	public static Option$Global getGlobal() {
		return (Option$Global) GLOBALS.get();
	}

	// ----- Values defined in this file -----

	/**
	 * add
	 */
	public final static Value add_1460(final Value pattern, final Value prio, final Value value) throws Fail$Exception, Fatal$Exception {
		// addHandle links this Value-returning form for the closure in slot 0; it discards nothing
		// of use, since add_1460_2 does the work and returns no result.
		add_1460_2(pattern, prio, value);
		return Value.UNIT;
	}

	/**
	 * add
	 */
	public final static void add_1460_2(final Value pattern, final Value prio, final Value value) throws Fail$Exception, Fatal$Exception {
		// The block holds five entries: "option", "add", the wrapped pattern, the wrapped value,
		// and a tag-1 block around a list. prio is an OCaml option. Value.ZERO (None) leaves that
		// list empty, while Some p gives a one-cell list ending in ZERO that holds
		// Tk.cCAMLtoTKoptionPriority_2634 applied to p, which is read with get0.
		Protocol.tkEval_1042(Value.createBlock(0, ((Option$Constants) CONSTANTS.get()).constant_0, ((Option$Constants) CONSTANTS.get()).constant_1, Value.createBlock(0, pattern), Value.createBlock(0, value), Value.createBlock(1, ((prio != Value.ZERO) ? Value.createBlock(0, Tk.cCAMLtoTKoptionPriority_2634(prio.get0()), Value.ZERO) : Value.ZERO))));
	}

	/**
	 * clear
	 */
	public final static Value clear_1465(final Value unit) throws Fail$Exception, Fatal$Exception {
		// Ignores its unit argument; this one-parameter form is what clearHandle links for slot 1.
		clear_1465();
		return Value.UNIT;
	}

	/**
	 * clear
	 */
	public final static void clear_1465() throws Fail$Exception, Fatal$Exception {
		// Sends only two entries, "option" and "clear", with no arguments.
		Protocol.tkEval_1042(Value.createBlock(0, ((Option$Constants) CONSTANTS.get()).constant_2, ((Option$Constants) CONSTANTS.get()).constant_3));
	}

	/**
	 * get
	 */
	public final static Value get_1466(final Value widget, final Value name, final Value className) throws Fail$Exception, Fatal$Exception {
		// Unlike the other commands, this one returns the result of Protocol.tkEval_1042 to the
		// caller. The widget goes through Protocol.cCAMLtoTKwidget_1047, while name and className
		// are each wrapped in a tag-0 block.
		return Protocol.tkEval_1042(Value.createBlock(0, ((Option$Constants) CONSTANTS.get()).constant_4, ((Option$Constants) CONSTANTS.get()).constant_5, Protocol.cCAMLtoTKwidget_1047(widget), Value.createBlock(0, name), Value.createBlock(0, className)));
	}

	/**
	 * readfile
	 */
	public final static Value readfile_1471(final Value prio, final Value fileName) throws Fail$Exception, Fatal$Exception {
		// Follows the same unit-returning pattern as add_1460, and readfileHandle links it for
		// slot 3.
		readfile_1471_2(prio, fileName);
		return Value.UNIT;
	}

	/**
	 * readfile
	 */
	public final static void readfile_1471_2(final Value prio, final Value fileName) throws Fail$Exception, Fatal$Exception {
		// Sends four entries: "option", "readfile", the wrapped file name, and the same tag-1
		// priority list as add, which is empty when prio is Value.ZERO.
		Protocol.tkEval_1042(Value.createBlock(0, ((Option$Constants) CONSTANTS.get()).constant_6, ((Option$Constants) CONSTANTS.get()).constant_7, Value.createBlock(0, fileName), Value.createBlock(1, ((prio != Value.ZERO) ? Value.createBlock(0, Tk.cCAMLtoTKoptionPriority_2634(prio.get0()), Value.ZERO) : Value.ZERO))));
	}

	// ----- Entry point -----

	public final static Value entry() throws Fail$Exception, Fatal$Exception {
		// The holder is registered under "Option" before any slot is filled. Each assignment is
		// bracketed by initGlobalBegin with its slot index and by initGlobalEnd. The closure
		// arities 3, 3 and 2 match the linked methods, while slot 1 uses the createClosure form
		// without an arity.
		final Option$Global global = new Option$Global();
		AbstractNativeRunner.setGlobal("Option", global);
		AbstractNativeRunner.initGlobalBegin(0);
		global.field_0 = Value.createClosure(addHandle(), 3);
		AbstractNativeRunner.initGlobalEnd();
		AbstractNativeRunner.initGlobalBegin(1);
		global.field_1 = Value.createClosure(clearHandle());
		AbstractNativeRunner.initGlobalEnd();
		AbstractNativeRunner.initGlobalBegin(2);
		global.field_2 = Value.createClosure(getHandle(), 3);
		AbstractNativeRunner.initGlobalEnd();
		AbstractNativeRunner.initGlobalBegin(3);
		global.field_3 = Value.createClosure(readfileHandle(), 2);
		AbstractNativeRunner.initGlobalEnd();
		return Value.ZERO;
	}

	// Returns the cached handle for site 0. On first use, it looks up add_1460 with three Value
	// parameters returning Value and stores the outcome through keep. If the cached entry is a
	// failure, linked.get() throws that same LinkageError again.
	private final static java.lang.invoke.MethodHandle addHandle() {
		Linkage linked = linkages.get(0);
		if (linked == null) {
			try {
				final java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
				final java.lang.invoke.MethodHandle target = lookup.findStatic(Option.class, "add_1460", threeValueType());
				linked = keep(0, target, null);
			} catch (final ReflectiveOperationException exception) {
				linked = keep(0, null, linkageFailure(exception));
			} catch (final LinkageError error) {
				linked = keep(0, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle) linked.get();
	}

	// This type is shared by add_1460 and get_1466: three Value parameters returning Value.
	private final static java.lang.invoke.MethodType threeValueType() {
		final Class[] types = { Value.class, Value.class, Value.class };
		return java.lang.invoke.MethodType.methodType(Value.class, types);
	}

	// Uses the same scheme as addHandle for site 1. The requested one-Value type selects the
	// clear_1465 overload that takes the unit argument, not the one that takes no arguments.
	private final static java.lang.invoke.MethodHandle clearHandle() {
		Linkage linked = linkages.get(1);
		if (linked == null) {
			try {
				final java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
				final java.lang.invoke.MethodHandle target = lookup.findStatic(Option.class, "clear_1465", oneValueType());
				linked = keep(1, target, null);
			} catch (final ReflectiveOperationException exception) {
				linked = keep(1, null, linkageFailure(exception));
			} catch (final LinkageError error) {
				linked = keep(1, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle) linked.get();
	}

	private final static java.lang.invoke.MethodType oneValueType() {
		final Class[] types = { Value.class };
		return java.lang.invoke.MethodType.methodType(Value.class, types);
	}

	// Uses the same scheme for site 2, linking the three-parameter get_1466.
	private final static java.lang.invoke.MethodHandle getHandle() {
		Linkage linked = linkages.get(2);
		if (linked == null) {
			try {
				final java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
				final java.lang.invoke.MethodHandle target = lookup.findStatic(Option.class, "get_1466", threeValueType());
				linked = keep(2, target, null);
			} catch (final ReflectiveOperationException exception) {
				linked = keep(2, null, linkageFailure(exception));
			} catch (final LinkageError error) {
				linked = keep(2, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle) linked.get();
	}

	// Uses the same scheme for site 3, linking the two-parameter readfile_1471.
	private final static java.lang.invoke.MethodHandle readfileHandle() {
		Linkage linked = linkages.get(3);
		if (linked == null) {
			try {
				final java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
				final java.lang.invoke.MethodHandle target = lookup.findStatic(Option.class, "readfile_1471", twoValueType());
				linked = keep(3, target, null);
			} catch (final ReflectiveOperationException exception) {
				linked = keep(3, null, linkageFailure(exception));
			} catch (final LinkageError error) {
				linked = keep(3, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle) linked.get();
	}

	private final static java.lang.invoke.MethodType twoValueType() {
		final Class[] types = { Value.class, Value.class };
		return java.lang.invoke.MethodType.methodType(Value.class, types);
	}

	// ----- Linked call sites -----

	private final static java.util.concurrent.atomic.AtomicReferenceArray<Linkage> linkages = new java.util.concurrent.atomic.AtomicReferenceArray<>(4);

	/**
	 * Outcome of resolving a method handle: either the linked value or the error to rethrow.
	 */
	private static final class Linkage {
		/**
		 * A cached entry carries either a resolved handle or an error; the constructor calls in
		 * this file never set both.
		 */
		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Rethrows the stored error on every call, so a failed lookup is never retried.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
	}

	// compareAndSet installs only the first Linkage for a site. When two threads race, the later
	// result is discarded, and both return the stored entry, so every caller sees the same handle
	// or the same error.
	private static Linkage keep(final int site, final Object linked, final LinkageError error) {
		linkages.compareAndSet(site, null, new Linkage(linked, error));
		return linkages.get(site);
	}

	// ----- Bootstrap helpers -----

	private static Object resolveCallSite(final java.lang.invoke.MethodHandle factory, final Object... arguments) {
		// Invokes the factory, then requires a CallSite whose target type equals arguments[2].
		// Errors pass through unchanged. Any other Throwable is wrapped in BootstrapMethodError,
		// including the ClassCastException and WrongMethodTypeException thrown here, or an index
		// error when fewer than three arguments are given.
		try {
			final Object site = factory.invokeWithArguments(arguments);
			if (!(site instanceof java.lang.invoke.CallSite)) {
				throw new ClassCastException();
			}
			final Object expected = arguments[2];
			final java.lang.invoke.MethodType actual = ((java.lang.invoke.CallSite) site).getTarget().type();
			if (!actual.equals(expected)) {
				throw new java.lang.invoke.WrongMethodTypeException();
			}
			return site;
		} catch (final Error error) {
			throw error;
		} catch (final Throwable failure) {
			throw new BootstrapMethodError(failure);
		}
	}

	private static Object resolveConstant(final java.lang.invoke.MethodHandle factory, final Object... arguments) {
		try {
			// Rejects a factory with fewer than two parameters or whose first parameter is not a
			// Lookup. That BootstrapMethodError is an Error, so it leaves through the first catch
			// unwrapped.
			if ((factory.type().parameterCount() < 2) || (factory.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)) {
				throw new BootstrapMethodError();
			}
			final Class expected = (Class) arguments[2];
			// Invoking the identity handle for the class in arguments[2] converts the produced
			// value to that type. A mismatch raises ClassCastException, which is wrapped below.
			// For a primitive class such as int.class, an Integer passes and is returned boxed
			// again.
			final java.lang.invoke.MethodHandle identity = java.lang.invoke.MethodHandles.identity(expected);
			final Object value = factory.invokeWithArguments(arguments);
			return identity.invoke(value);
		} catch (final Error error) {
			throw error;
		} catch (final Throwable failure) {
			throw new BootstrapMethodError(failure);
		}
	}

	private static LinkageError linkageFailure(final ReflectiveOperationException exception) {
		// A cause that is already a LinkageError is returned as is.
		if (exception.getCause() instanceof LinkageError) {
			return (LinkageError) exception.getCause();
		}
		// Starts from IncompatibleClassChangeError and narrows it by exception type to
		// IllegalAccessError, NoSuchMethodError or NoSuchFieldError, keeping the message. For
		// example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
		// is that exception.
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
		// The new error's cause is the exception's own cause when it has one, and otherwise the
		// exception itself.
		error.initCause(exception.getCause() == null ? exception : exception.getCause());
		return error;
	}

	// Throws failure unchecked. T is erased, so the cast does nothing at run time, and even a
	// checked exception leaves without being declared. The RuntimeException return type only lets
	// callers write throw pass(x); the method never returns normally.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException pass(final Throwable failure) throws T {
		throw (T) failure;
	}

}
