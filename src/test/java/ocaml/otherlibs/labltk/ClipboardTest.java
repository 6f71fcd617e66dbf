/*
 * Drives Clipboard's closures against the clipboard of Session's Tk interpreter and reads the
 * outcome back with Tcl's clipboard get.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ocaml.otherlibs.labltk.example.Example;
import org.junit.jupiter.api.Test;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.values.Value;

class ClipboardTest {

    /**
     * field_0 takes the text, then optional displayof, format and type, then unit; Value.ZERO
     * passes None for any of them.
     */
    private static void append(final String text, final Value displayof, final Value format, final Value type) throws Exception {
        NativeApply.apply(Clipboard.getGlobal().field_0, Example.string(text), displayof, format, type, Value.UNIT);
    }

    @Test
    void appendsTextWithDisplayFormatAndType() throws Exception {
        // field_1 is called with the same shape as clear_1465 below, empty display then unit, so
        // the appends start from an empty clipboard.
        NativeApply.apply(Clipboard.getGlobal().field_1, Value.ZERO, Value.UNIT);
        append("ä {b", Value.ZERO, Example.some(Example.string("STRING")), Example.some(Example.string("STRING")));
        append("-cd", Example.some(Session.TOP), Value.ZERO, Value.ZERO);
        // Both appends land in the default STRING type and join into one string; the non-ASCII
        // character and the brace come back unchanged.
        assertEquals("ä {b-cd", Session.tk("clipboard", "get"));
        append("ef", Value.ZERO, Value.ZERO, Example.some(Example.string("TEXT")));
        assertEquals("ef", Session.tk("clipboard", "get", "-type", "TEXT"));
    }

    @Test
    void clearEmptiesTheClipboard() throws Exception {
        append("gone", Value.ZERO, Value.ZERO, Value.ZERO);
        Clipboard.clear_1465(Example.some(Session.TOP), Value.UNIT);
        // After the clear no STRING data is left, so Tcl's clipboard get fails with this message.
        Session.assertTkError("CLIPBOARD selection doesn't exist or form \"STRING\" not defined",
                () -> Session.tk("clipboard", "get"));
    }
}
