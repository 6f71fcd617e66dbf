/*
 * Creates labels through Session.label with Example.labelOptions' 22-slot option array, changes
 * them through Label's field_1, reads the whole configuration with configure_get_1469, and checks
 * every effect by querying the widget through Tcl.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import ocaml.otherlibs.labltk.example.Example;
import org.junit.jupiter.api.Test;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.values.Value;

class LabelTest {

    /**
     * Slot 19 is the text and slot 4 the border width, as the cget checks below show; every other
     * option keeps what labelOptions gives.
     */
    private static Value hello(final String name) throws Exception {
        final Value[] options = Example.labelOptions();
        options[19] = Example.some(Example.string("Hello"));
        options[4] = Example.some(Value.createLong(3));
        return Session.label(name, options, Session.TOP);
    }

    private static void configure(final Value label, final Value[] options) throws Exception {
        // field_1 takes option slot 0, then slots 1 to 21 as separate arguments, then the label;
        // Example.concat joins them into one argument array.
        NativeApply.apply(Label.getGlobal().field_1, Example.concat(options[0], Arrays.copyOfRange(options, 1, 22), label));
    }

    @Test
    void createsANamedLabelWithItsOptions() throws Exception {
        final Value label = hello("greeting");
        assertEquals(".greeting", Example.text(label.get0()));
        assertEquals("Hello", Session.tk(".greeting", "cget", "-text"));
        assertEquals("3", Session.tk(".greeting", "cget", "-borderwidth"));
        assertEquals("Label", Session.tk("winfo", "class", ".greeting"));
    }

    @Test
    void namesTheLabelUnderItsParentOrFreshly() throws Exception {
        final Value parent = hello("box");
        assertEquals(".box.inner", Example.text(Session.label("inner", Example.labelOptions(), parent).get0()));
        // Creating .label1 directly first means generated names must avoid a path already in use;
        // the two unnamed labels must get distinct paths that exist.
        Session.tk("label", ".label1");
        final String first = Example.text(Session.label(null, Example.labelOptions(), Session.TOP).get0());
        final String second = Example.text(Session.label(null, Example.labelOptions(), Session.TOP).get0());
        assertNotEquals(".label1", first);
        assertNotEquals(first, second);
        assertEquals("1", Session.tk("winfo", "exists", first));
        assertEquals("1", Session.tk("winfo", "exists", second));
    }

    @Test
    void configuresTheLabel() throws Exception {
        final Value label = hello("configured");
        final Value[] options = Example.labelOptions();
        options[0] = Example.some(Example.string("white"));
        options[9] = Example.some(Example.string("red"));
        // Slot 0 is the active background, slot 9 the foreground and slot 21 the wrap length,
        // matching the cget queries below.
        options[21] = Example.some(Value.createLong(120));
        configure(label, options);
        assertEquals("white", Session.tk(".configured", "cget", "-activebackground"));
        assertEquals("red", Session.tk(".configured", "cget", "-foreground"));
        assertEquals("120", Session.tk(".configured", "cget", "-wraplength"));
        // The text set at creation survives because this configure passes None for it.
        assertEquals("Hello", Session.tk(".configured", "cget", "-text"));
    }

    @Test
    void readsTheWholeConfiguration() throws Exception {
        final String configuration = Example.text(Label.configure_get_1469(hello("read")));
        // Tcl lists each option as name, database name, class, default and current value, so the
        // border width shows default 1 and value 3.
        assertTrue(configuration.contains("{-text text Text {} Hello}"), configuration);
        assertTrue(configuration.contains("{-borderwidth borderWidth BorderWidth 1 3}"), configuration);
    }

    @Test
    void configuringADestroyedLabelIsATkError() throws Exception {
        final Value label = hello("gone");
        Session.tk("destroy", ".gone");
        final Value[] options = Example.labelOptions();
        options[9] = Example.some(Example.string("red"));
        // Destroying the window removes its Tcl command, so configuring the stale label value
        // fails with Tcl's message.
        Session.assertTkError("invalid command name \".gone\"", () -> configure(label, options));
    }
}
