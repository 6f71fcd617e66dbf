/*
 * Starts the example program once in its static initializer, then gives tests its top widget, a
 * label factory, a way to run Tcl commands and an assertion that a call raised Tk's error.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ocaml.otherlibs.labltk.example.Example;
import org.junit.jupiter.api.function.Executable;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.values.Value;

/** The program as the example joins it: every module entered in order, Tk opened once. */
final class Session {

    /**
     * TOP is what Example.start returns; tests pass it as parent and as displayof widget, and any
     * first use of Session triggers the start.
     */
    static final Value TOP;

    static {
        try {
            TOP = Example.start();
        } catch (final Exception e) {
            // A failed start becomes ExceptionInInitializerError, so Session cannot load and every
            // test that uses it fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Label's create closure: name, the 22 options, parent. */
    static Value label(final String name, final Value[] options, final Value parent) throws Exception {
        // A null name becomes None, letting Label choose a fresh path, otherwise Some name;
        // options must hold the 22 options in Label's order.
        return NativeApply.apply(Label.getGlobal().field_0,
                Example.concat(name == null ? Value.ZERO : Example.some(Example.string(name)), options, parent));
    }

    static String tk(final String... words) throws Exception {
        // Each word becomes an OCaml string, and the command's result is turned back into Java
        // text.
        final Value[] strings = new Value[words.length];
        for (int i = 0; i < words.length; i++) {
            strings[i] = Example.string(words[i]);
        }
        return Example.text(Example.tk(strings));
    }

    /** The call raises Protocol's Tk error with Tcl's message. */
    static void assertTkError(final String message, final Executable call) {
        final Value raised = assertThrows(Fail$Exception.class, call).getValue();
        // The raised value's field 0 must be Protocol's field_0 constructor, and field 1 the Tcl
        // message.
        assertSame(Protocol.getGlobal().field_0, raised.get0());
        assertEquals(message, Example.text(raised.get1()));
    }
}
