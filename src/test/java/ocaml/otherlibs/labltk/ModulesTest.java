/*
 * Checks that module globals share values: Widget's 29 slots are Rawwidget's, and Camltk's first
 * 52 are Tk's, followed by the CTk and CGrid globals and by slots that hold the Bell, Clipboard,
 * Label and Option closures.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.ocamljava.runtime.values.Value;

class ModulesTest {

    @Test
    void widgetHoldsRawwidgetsValues() {
        // Reading Session.TOP runs Session's static start, so every module is entered and its
        // global registered before getGlobal is read.
        assertNotNull(Session.TOP);
        final Value widget = Widget.getGlobal();
        final Value rawwidget = Rawwidget.getGlobal();
        assertEquals(29L, widget.sizeValues());
        for (int i = 0; i < 29; i++) {
            assertSame(rawwidget.get(i), widget.get(i), "slot " + i);
        }
        assertNotNull(widget.get0());
    }

    @Test
    void camltkHoldsCTksValuesAndTheCamltkModules() {
        assertNotNull(Session.TOP);
        final Value camltk = Camltk.getGlobal();
        final Value tk = Tk.getGlobal();
        for (int i = 0; i < 52; i++) {
            assertSame(tk.get(i), camltk.get(i), "slot " + i);
        }
        assertNotNull(camltk.get(16));
        // Slot 52 is CTk's global and slot 90 CGrid's; slots 53, 65, 66 and 71 hold blocks whose
        // fields are the same closures as those module globals.
        assertSame(CTk.GLOBALS.get(), camltk.get(52));
        assertSame(CGrid.GLOBALS.get(), camltk.get(90));
        assertSame(Bell.getGlobal().field_0, camltk.get(53).get0());
        assertSame(Clipboard.getGlobal().field_1, camltk.get(65).get1());
        assertSame(Label.getGlobal().field_0, camltk.get(66).get0());
        assertSame(Option.getGlobal().field_3, camltk.get(71).get(3));
    }
}
