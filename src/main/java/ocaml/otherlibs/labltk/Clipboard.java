/*
 * Implements clipboard append and clear by assembling command word lists and passing them to
 * Protocol.tkEval_1042. entry registers a two-slot Clipboard$Global, putting a closure on
 * append_1460 in slot 0 and a closure on clear_1465 in slot 1. append_1460 sends nothing itself:
 * it returns a closure keeping the text and displayof, and that closure runs fun_1479. fun_1479
 * hands an inner closure bound to fun_1471, which sends the command, to a Tk function. clear_1465
 * sends its command directly. Method handles for these closures are looked up on first use and
 * cached per slot in Linkage.cells, together with any lookup failure.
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
 * The GlobalUses entry records the single read of Tk's global index 16, which fun_1479 performs
 * through Tk$Global.field_16.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Tk", readIndices = { 16 }, writtenIndices = { })
public final class Clipboard implements OCamlJavaModule {

  // CONSTANTS is cast to Clipboard$Constants wherever a token is needed. GLOBALS is cast to
  // Clipboard$Global by getGlobal and is keyed by the same "Clipboard" name that entry passes to
  // setGlobal.
  private static final ThreadLocal CONSTANTS;
  public static final ThreadLocal GLOBALS;

  static {
    AbstractNativeRunner.sharedConstantsBegin();
    AbstractNativeRunner.sharedConstantsEnd();
    CONSTANTS = ThreadLocalFactory.constantsStorage(Clipboard.class);
    GLOBALS = ThreadLocalFactory.globalStorage("Clipboard");
  }

  // Tk tokens used to build the "clipboard append" and "clipboard clear" commands.
  public static Clipboard$Constants createConstants() {
    // Each token is a tag-0 block around one string. clipboard and -displayof appear twice as
    // separate blocks: constants 0 to 3 are used by fun_1471 and constants 4 to 6 by clear_1465.
    Clipboard$Constants constants = new Clipboard$Constants();
    constants.constant_0 = Value.createBlock(0, Value.createString("clipboard"));
    constants.constant_1 = Value.createBlock(0, Value.createString("append"));
    constants.constant_2 = Value.createBlock(0, Value.createString("-displayof"));
    constants.constant_3 = Value.createBlock(0, Value.createString("--"));
    constants.constant_4 = Value.createBlock(0, Value.createString("clipboard"));
    constants.constant_5 = Value.createBlock(0, Value.createString("clear"));
    constants.constant_6 = Value.createBlock(0, Value.createString("-displayof"));
    return constants;
  }

  public static Clipboard$Global getGlobal() {
    return (Clipboard$Global) GLOBALS.get();
  }

  // Passes the raw append closure (kept in the environment) to Tk's optional-argument handling.
  public static Value fun_1479(Value format, Value type, Value env) throws Fail$Exception, Fatal$Exception {
    // Reads entry 304 of Tk's global field 16 on every call rather than caching it, so whatever
    // value is current when append's closure is applied gets used.
    Value optionalsClosure = ((Tk$Global) Tk.GLOBALS.get()).field_16.get(304);
    // env.get3() is the inner closure stored by append_1460, which is bound to fun_1471 through
    // appendEvalHandle.
    return Tk.clipboard_append_icccm_optionals_2621(env.get3(), format, type, optionalsClosure);
  }

  // This Value-returning overload is the one bound by appendEvalHandle. The unit argument is not
  // used and the result is always unit.
  public static Value fun_1471(Value options, Value unit, Value env) throws Fail$Exception, Fatal$Exception {
    fun_1471(options, env);
    return Value.UNIT;
  }

  // Evaluates: clipboard append [-displayof widget] options -- text
  public static void fun_1471(Value options, Value env) throws Fail$Exception, Fatal$Exception {
    Value displayofTokens;
    Value command;
    // env.get4() is the displayof value captured by append_1460. Value.ZERO means no widget and
    // leaves the token list empty, so no -displayof words are sent. Otherwise field 0 of the block
    // holds the widget, which is converted through Protocol.cCAMLtoTKwidget_1047.
    if (env.get4() != Value.ZERO) {
      Value widget = Protocol.cCAMLtoTKwidget_1047(env.get4().get0());
      // widgetList is the one-element list holding the converted widget, with ZERO as the empty
      // tail. displayofTokens prepends -displayof to it, giving the two-word list [-displayof;
      // widget].
      Value widgetList = Value.createBlock(0, widget, Value.ZERO);
      displayofTokens = Value.createBlock(0, ((Clipboard$Constants) CONSTANTS.get()).constant_2, widgetList);
    }
    else
      displayofTokens = Value.ZERO;
    // Builds six elements: tag-0 blocks for single words (clipboard, append, --, and the text from
    // env.get3()) and tag-1 blocks for word lists (the -displayof pair and the caller's options).
    // With displayof set to widget w and no options, the words are clipboard append -displayof w
    // -- text. The -- sits just before the text, so Tk does not read text that begins with a dash
    // as an option.
    command = Value.createBlock(0, ((Clipboard$Constants) CONSTANTS.get()).constant_0,
        ((Clipboard$Constants) CONSTANTS.get()).constant_1,
        Value.createBlock(1, displayofTokens),
        Value.createBlock(1, options),
        ((Clipboard$Constants) CONSTANTS.get()).constant_3,
        Value.createBlock(0, env.get3()));

    Protocol.tkEval_1042(command);
  }

  // Packs the text into slot 3 and displayof into slot 4 of a size-5 closure bound to fun_1471;
  // those are the slots fun_1471 reads as env.get3() and env.get4(). It then stores that closure
  // in slot 3 of a size-4 closure bound to fun_1479 and returns it.
  public static Value append_1460(Value text, Value displayof) throws Fail$Exception, Fatal$Exception {
    Value rawAppend = Value.createClosure(5).setClosure(appendEvalHandle(), 2);
    rawAppend.set3(text);
    rawAppend.set4(displayof);
    Value append = Value.createClosure(4).setClosure(appendHandle(), 2);
    append.set3(rawAppend);
    return append;
  }

  // This Value overload is the one bound by clearClosureHandle. The second argument is unused, and
  // unit is returned after the command runs.
  public static Value clear_1465(Value displayof, Value ignored) throws Fail$Exception, Fatal$Exception {
    clear_1465(displayof);
    return Value.UNIT;
  }

  // Evaluates: clipboard clear [-displayof widget]
  public static void clear_1465(Value displayof) throws Fail$Exception, Fatal$Exception {
    Value displayofTokens;
    Value command;
    // Same displayof handling as fun_1471: ZERO omits the option, otherwise the widget in field 0
    // is converted and paired with -displayof.
    if (displayof != Value.ZERO) {
      Value widget = Protocol.cCAMLtoTKwidget_1047(displayof.get0());
      Value widgetList = Value.createBlock(0, widget, Value.ZERO);
      displayofTokens = Value.createBlock(0, ((Clipboard$Constants) CONSTANTS.get()).constant_6, widgetList);
    }
    else
      displayofTokens = Value.ZERO;
    // The words are clipboard clear followed by the tag-1 list. This gives clipboard clear
    // -displayof w for a widget w, or just clipboard clear when displayof is ZERO.
    command = Value.createBlock(0, ((Clipboard$Constants) CONSTANTS.get()).constant_4,
        ((Clipboard$Constants) CONSTANTS.get()).constant_5, Value.createBlock(1, displayofTokens));

    Protocol.tkEval_1042(command);
  }

  public static Value entry() throws Fail$Exception, Fatal$Exception {
    // The global is registered under "Clipboard" before its slots are filled, so both fields are
    // still null at that moment.
    Clipboard$Global global = new Clipboard$Global();
    AbstractNativeRunner.setGlobal("Clipboard", global);

    // append
    AbstractNativeRunner.initGlobalBegin(0);
    // Slot 0 receives a closure over append_1460 obtained through appendClosureHandle. The
    // surrounding initGlobalBegin and initGlobalEnd calls use the same index as the field being
    // written.
    global.field_0 = Value.createClosure(appendClosureHandle(), 2);
    AbstractNativeRunner.initGlobalEnd();

    // clear
    AbstractNativeRunner.initGlobalBegin(1);
    global.field_1 = Value.createClosure(clearClosureHandle(), 2);
    AbstractNativeRunner.initGlobalEnd();

    return Value.ZERO;
  }

  // Holds the outcome of one method-handle lookup: either the handle in value or the LinkageError
  // raised while finding it. Once stored in cells, an outcome is never replaced.
  private static final class Linkage {
    /**
     * One cell per handle: 0 for appendEvalHandle, 1 for appendHandle, 2 for appendClosureHandle
     * and 3 for clearClosureHandle.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int index, Object value, LinkageError error) {
      // compareAndSet stores only into an empty cell, so when two threads link at once the first
      // result wins. The loser gets the winner's entry back from cells.get rather than its own.
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }

    Object get() {
      // A stored error is rethrown on every call, so a failed lookup is never retried.
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }

    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object produced = bootstrap.invokeWithArguments(arguments);
        if (produced instanceof CallSite == false) {
          throw new ClassCastException();
        }
        if (!((CallSite) produced).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return produced;
      } catch (Error error) {
        throw error;
      } catch (Throwable cause) {
        throw new BootstrapMethodError(cause);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable cause) {
        throw new BootstrapMethodError(cause);
      }
    }

    /**
     * A LinkageError cause is passed through unchanged. Otherwise the exception type picks the
     * error, and each keeps the message: NoSuchMethodException becomes NoSuchMethodError,
     * IllegalAccessException becomes IllegalAccessError, NoSuchFieldException becomes
     * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException reflective) {
      if (reflective.getCause() instanceof LinkageError) {
        return (LinkageError) reflective.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(reflective.getMessage());
      if (reflective instanceof IllegalAccessException) {
        error = new IllegalAccessError(reflective.getMessage());
      }
      if (reflective instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(reflective.getMessage());
      }
      if (reflective instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(reflective.getMessage());
      }
      // The cause is set to the original cause when there is one, and otherwise to the reflective
      // exception itself, so the failed lookup's stack stays reachable.
      error.initCause(reflective.getCause() != null ? reflective.getCause() : reflective);
      return error;
    }

    static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
      throw (T) cause;
    }
  }

  // Lazily linked method handles for the module's closures.

  private static MethodHandle appendEvalHandle() {
    // A null cell means no lookup has been stored yet. Under contention the lookup may run more
    // than once, but keep stores only one result.
    Linkage linkage = Linkage.cells.get(0);
    if (linkage == null) {
      try {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        MethodType methodType = threeValueType();
        // findStatic chooses the overload by type, so this finds the three-argument,
        // Value-returning fun_1471 rather than the void two-argument one.
        MethodHandle handle = lookup.findStatic(Clipboard.class, "fun_1471", methodType);
        linkage = Linkage.keep(0, handle, null);
      } catch (ReflectiveOperationException reflective) {
        // Lookup failures are cached as LinkageErrors, so every later call throws the same error.
        linkage = Linkage.keep(0, null, Linkage.failure(reflective));
      } catch (LinkageError error) {
        linkage = Linkage.keep(0, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }

  // Shape of the three-argument closure bodies fun_1471 and fun_1479: three Value parameters and a
  // Value result.
  private static MethodType threeValueType() {
    Class<?>[] parameterTypes = new Class<?>[3];
    parameterTypes[0] = Value.class;
    parameterTypes[1] = Value.class;
    parameterTypes[2] = Value.class;
    return MethodType.methodType(Value.class, parameterTypes);
  }

  private static MethodHandle appendHandle() {
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null) {
      try {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        MethodType methodType = threeValueType();
        // Binds fun_1479, the body of the closure that append_1460 returns.
        MethodHandle handle = lookup.findStatic(Clipboard.class, "fun_1479", methodType);
        linkage = Linkage.keep(1, handle, null);
      } catch (ReflectiveOperationException reflective) {
        linkage = Linkage.keep(1, null, Linkage.failure(reflective));
      } catch (LinkageError error) {
        linkage = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodHandle appendClosureHandle() {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null) {
      try {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        MethodType methodType = twoValueType();
        // Targets append_1460, the body of the closure in global slot 0.
        MethodHandle handle = lookup.findStatic(Clipboard.class, "append_1460", methodType);
        linkage = Linkage.keep(2, handle, null);
      } catch (ReflectiveOperationException reflective) {
        linkage = Linkage.keep(2, null, Linkage.failure(reflective));
      } catch (LinkageError error) {
        linkage = Linkage.keep(2, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }

  // Two Value parameters and a Value result, matching append_1460 and the Value overload of
  // clear_1465.
  private static MethodType twoValueType() {
    Class<?>[] parameterTypes = new Class<?>[2];
    parameterTypes[0] = Value.class;
    parameterTypes[1] = Value.class;
    return MethodType.methodType(Value.class, parameterTypes);
  }

  private static MethodHandle clearClosureHandle() {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null) {
      try {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        MethodType methodType = twoValueType();
        // This type excludes the void one-argument clear_1465, which the Value overload calls.
        MethodHandle handle = lookup.findStatic(Clipboard.class, "clear_1465", methodType);
        linkage = Linkage.keep(3, handle, null);
      } catch (ReflectiveOperationException reflective) {
        linkage = Linkage.keep(3, null, Linkage.failure(reflective));
      } catch (LinkageError error) {
        linkage = Linkage.keep(3, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }
}
