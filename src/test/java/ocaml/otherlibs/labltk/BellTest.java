/*
 * Rings the bell through Bell's closure, field_0 of its global, and through its direct entry
 * ring_1460, with no display, with the top widget and with a window path Tk does not know.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertSame;

import ocaml.otherlibs.labltk.example.Example;
import org.junit.jupiter.api.Test;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.values.Value;

class BellTest {

    @Test
    void ringsTheBell() throws Exception {
        // Value.ZERO passes None for the display, and the trailing unit completes the call.
        assertSame(Value.UNIT, NativeApply.apply(Bell.getGlobal().field_0, Value.ZERO, Value.UNIT));
    }

    @Test
    void ringsOnTheDisplayOfAGivenWidget() throws Exception {
        assertSame(Value.UNIT, Bell.ring_1460(Example.some(Session.TOP), Value.UNIT));
        // A widget value is a tag-0 block whose field 0 is its path string, the shape LabelTest
        // reads back; no window has this path, so Tk fails.
        final Value missing = Value.createBlock(0, Example.string(".nowhere"));
        Session.assertTkError("bad window path name \".nowhere\"", () -> Bell.ring_1460(Example.some(missing), Value.UNIT));
    }
}
