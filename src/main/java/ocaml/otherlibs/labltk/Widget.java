/*
 * Builds this module's per-thread global record by copying the 29 values at indices 0 to 28 of the
 * Rawwidget module's record for the current thread, each into the field with the same index. The
 * static initializer creates the per-thread storage, which getGlobal and entry both read through
 * GLOBALS. The entry method registers the new record under the name "Widget" before filling it. It
 * needs Rawwidget's record for this thread to be present already.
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
 * Compiled OCaml module.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Rawwidget", readIndices = -1, writtenIndices = { })
public final class Widget implements OCamlJavaModule {

    // Per-thread constants storage built from this class; the constants class it creates declares
    // no fields.
    private static final ThreadLocal CONSTANTS;

    public static final ThreadLocal GLOBALS;

    public static Widget$Constants createConstants() {
        return new Widget$Constants();
    }

    static {
        // The shared-constants section is opened and closed with nothing registered between the
        // two calls.
        AbstractNativeRunner.sharedConstantsBegin();
        AbstractNativeRunner.sharedConstantsEnd();
        CONSTANTS = ThreadLocalFactory.constantsStorage(Widget.class);
        // The storage name matches the name entry passes to setGlobal.
        GLOBALS = ThreadLocalFactory.globalStorage("Widget");
    }

    /**
     * Returns the global variable of this module for the currently running thread.
     *
     * @return the global data of this module.
     */
    public static Widget$Global getGlobal() {
        return (Widget$Global) GLOBALS.get();
    }

    /**
     * Module entry point. Initialise module data by copying the fields of
     * the <code>Rawwidget</code> module.
     *
     * @return <code>Value.ZERO</code>.
     * @throws Fail$Exception   if entry point should throw exception <code>Fail</code>.
     * @throws Fatal$Exception  if entry point causes a fatal error.
     */
    public static Value entry() throws Fail$Exception, Fatal$Exception {
        final Widget$Global global = new Widget$Global();
        AbstractNativeRunner.setGlobal("Widget", global);
        // The copy below dereferences this record, so entry relies on Rawwidget having set its
        // record for the current thread.
        Rawwidget$Global rawwidget = (Rawwidget$Global) Rawwidget.GLOBALS.get();
        // Indices 0 to 7 use dedicated getters and 8 onward use the indexed get, keeping field i
        // equal to Rawwidget's value at index i.
        global.field_0 = rawwidget.get0();
        global.field_1 = rawwidget.get1();
        global.field_2 = rawwidget.get2();
        global.field_3 = rawwidget.get3();
        global.field_4 = rawwidget.get4();
        global.field_5 = rawwidget.get5();
        global.field_6 = rawwidget.get6();
        global.field_7 = rawwidget.get7();
        global.field_8 = rawwidget.get(8);
        global.field_9 = rawwidget.get(9);
        global.field_10 = rawwidget.get(10);
        global.field_11 = rawwidget.get(11);
        global.field_12 = rawwidget.get(12);
        global.field_13 = rawwidget.get(13);
        global.field_14 = rawwidget.get(14);
        global.field_15 = rawwidget.get(15);
        global.field_16 = rawwidget.get(16);
        global.field_17 = rawwidget.get(17);
        global.field_18 = rawwidget.get(18);
        global.field_19 = rawwidget.get(19);
        global.field_20 = rawwidget.get(20);
        global.field_21 = rawwidget.get(21);
        global.field_22 = rawwidget.get(22);
        global.field_23 = rawwidget.get(23);
        global.field_24 = rawwidget.get(24);
        global.field_25 = rawwidget.get(25);
        global.field_26 = rawwidget.get(26);
        global.field_27 = rawwidget.get(27);
        global.field_28 = rawwidget.get(28);
        // The entry point yields no value of its own, so it returns Value.ZERO.
        return Value.ZERO;
    }
}
