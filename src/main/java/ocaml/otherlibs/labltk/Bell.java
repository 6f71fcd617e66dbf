/*
 * Builds and evaluates a bell command. entry registers a Bell$Global and stores in slot 0 an
 * arity-2 closure over the handle that ringHandle finds, the two-argument ring_1460. That overload
 * drops its unit argument and calls the one-argument ring_1460. The one-argument form assembles a
 * command list from the per-thread constants and passes it to Protocol.tkEval_1042. Linkage caches
 * the looked-up handle, or the error from the lookup, so later calls reuse the first stored
 * result.
 */
package ocaml.otherlibs.labltk;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Bell", readIndices = {}, writtenIndices = {0})
public final class Bell implements OCamlJavaModule {

	private static final ThreadLocal CONSTANTS;

	public static final ThreadLocal GLOBALS;

	static {
		AbstractNativeRunner.sharedConstantsBegin();

		AbstractNativeRunner.sharedConstantsEnd();

		CONSTANTS = ThreadLocalFactory.constantsStorage(Bell.class);

		GLOBALS = ThreadLocalFactory.globalStorage("Bell");
	}

	// Each string is wrapped in a one-field tag-0 block, and ring_1460 uses these blocks as
	// elements of its command list.
	public static Bell$Constants createConstants() {
		final Bell$Constants result = new Bell$Constants();
		result.constant_0 = Value.createBlock(0, Value.createString("bell"));
		result.constant_1 = Value.createBlock(0, Value.createString("-displayof"));
		return result;
	}

	public static Bell$Global getGlobal() {
		return (Bell$Global) GLOBALS.get();
	}

	// Closure entry point with the (Value, Value) -> Value shape that ringType describes. The unit
	// argument is ignored and Value.UNIT is returned.
	public static Value ring_1460(final Value widget, final Value unit) throws Fail$Exception, Fatal$Exception {
		ring_1460(widget);

		return Value.UNIT;
	}

	public static void ring_1460(final Value widget) throws Fail$Exception, Fatal$Exception {
		// When widget is Value.ZERO, the tag-1 block holds ZERO and only bell is sent. Otherwise
		// the payload from widget.get0() is converted by Protocol.cCAMLtoTKwidget_1047 and placed
		// after -displayof in a nested tag-0 list.
		Value command;

		// ["bell"; optional "-displayof" widget]
		command = Value.createBlock(0, ((Bell$Constants) CONSTANTS.get()).constant_0,
				Value.createBlock(1, (widget == Value.ZERO) ? Value.ZERO : Value.createBlock(0, ((Bell$Constants) CONSTANTS.get()).constant_1, Value.createBlock(0,
						Protocol.cCAMLtoTKwidget_1047(widget.get0()), Value.ZERO))));

		Protocol.tkEval_1042(command);
	}

	public static Value entry() throws Fail$Exception, Fatal$Exception {
		final Bell$Global global = new Bell$Global();
		AbstractNativeRunner.setGlobal("Bell", global);

		AbstractNativeRunner.initGlobalBegin(0);

		// Slot 0 is the only index @GlobalUses lists as written, and arity 2 matches
		// ring_1460(Value, Value).
		global.field_0 = Value.createClosure(ringHandle(), 2);

		AbstractNativeRunner.initGlobalEnd();

		return Value.ZERO;
	}

	private static final class Linkage {

		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(1);

		final Object value;

		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(final int cell, final Object value, final LinkageError error) {
			// compareAndSet lets only the first writer fill a cell; a thread that loses reads back
			// the winner's entry, so all callers share one Linkage.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return Linkage.cells.get(cell);
		}

		/**
		 * A cached lookup error is rethrown on every call, so a failed lookup keeps failing the
		 * same way.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Rejects a bootstrap result that is not a CallSite or whose target type differs from
		 * arguments[2]. Throwables that are not Errors are wrapped in BootstrapMethodError.
		 */
		static Object site(final java.lang.invoke.MethodHandle bootstrap, final Object... arguments) {
			try {
				final Object site = bootstrap.invokeWithArguments(arguments);
				if (! (site instanceof java.lang.invoke.CallSite)) {
					throw new ClassCastException();
				} else if (! ((java.lang.invoke.CallSite)site).getTarget().type().equals(arguments[2])) {
					throw new java.lang.invoke.WrongMethodTypeException();
				}
				return site;
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(final java.lang.invoke.MethodHandle bootstrap, final Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || (bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				return java.lang.invoke.MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflection failure to the matching LinkageError. For example, a
		 * NoSuchMethodException whose cause is not a LinkageError becomes NoSuchMethodError, with
		 * that exception as its cause.
		 */
		@SuppressWarnings("all")
		static LinkageError failure(final ReflectiveOperationException cause) {
			if (cause.getCause() instanceof LinkageError) {
				return (LinkageError)cause.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException) {
				error = new IllegalAccessError(cause.getMessage());
			}
			if (cause instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(cause.getMessage());
			}
			if (cause instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(cause.getMessage());
			}
			error.initCause((cause.getCause() == null) ? cause : cause.getCause());
			return error;
		}

		@SuppressWarnings("all")
		static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
			throw (T)t;
		}

	}

	// On a cache miss, looks up the two-argument ring_1460 and stores either the handle or the
	// converted error in cell 0.
	private static MethodHandle ringHandle() {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(
					0,
					java.lang.invoke.MethodHandles.lookup().findStatic(Bell.class, "ring_1460", ringType()),
					null
				);
			} catch (final ReflectiveOperationException e) {
				linkage = Linkage.keep(0, null, Linkage.failure(e));
			} catch (final LinkageError t) {
				linkage = Linkage.keep(0, null, t);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType ringType() {
		final Class[] nativeParameterTypes = new Class[2];
		nativeParameterTypes[0] = Value.class;
		nativeParameterTypes[1] = Value.class;
		return MethodType.methodType(Value.class, nativeParameterTypes);
	}

}
