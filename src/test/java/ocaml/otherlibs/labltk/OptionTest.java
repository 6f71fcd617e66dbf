/*
 * Fills Tk's option database through Option's closures, field_0 to add, field_1 to clear, field_2
 * to get and field_3 to read a file, and checks each result with Tcl's option get.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import ocaml.otherlibs.labltk.example.Example;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.values.Value;

class OptionTest {

    /**
     * Named priorities pass as immediate ints 0 to 3, while a numeric priority is a tag-0 block
     * holding the number, as integer builds it.
     */
    private static final Value WIDGET_DEFAULT = Value.createLong(0);
    private static final Value STARTUP_FILE = Value.createLong(1);
    private static final Value USER_DEFAULT = Value.createLong(2);
    private static final Value INTERACTIVE = Value.createLong(3);

    private static Value integer(final int n) {
        return Value.createBlock(0, Value.createLong(n));
    }

    private static void add(final String pattern, final Value priority, final String value) throws Exception {
        NativeApply.apply(Option.getGlobal().field_0, Example.string(pattern), priority, Example.string(value));
    }

    /**
     * Tcl's option get takes a window path, an option name and a class name and gives the best
     * matching value.
     */
    private static String lookup(final String widget, final String name, final String className) throws Exception {
        return Session.tk("option", "get", widget, name, className);
    }

    @Test
    void addsAnEntryWithItsPriority() throws Exception {
        add("*added", Example.some(USER_DEFAULT), "red");
        assertEquals("red", lookup(".", "added", "Added"));
        // Value.ZERO passes no priority, and the later entry for the same pattern still replaces
        // red.
        add("*added", Value.ZERO, "blue");
        assertEquals("blue", lookup(".", "added", "Added"));
    }

    @Test
    void prioritiesAreNamedOrNumbers() throws Exception {
        add("*ranked", Example.some(integer(80)), "eighty");
        add("*ranked", Example.some(USER_DEFAULT), "sixty");
        // Eighty beats userDefault; interactive then replaces it, so interactive ranks at least as
        // high as 80, and the later entries at 79 and widgetDefault rank lower and leave it in
        // place.
        assertEquals("eighty", lookup(".", "ranked", "Ranked"));
        add("*ranked", Example.some(INTERACTIVE), "interactive");
        assertEquals("interactive", lookup(".", "ranked", "Ranked"));
        add("*ranked", Example.some(integer(79)), "lower");
        add("*ranked", Example.some(WIDGET_DEFAULT), "lowest");
        assertEquals("interactive", lookup(".", "ranked", "Ranked"));
    }

    @Test
    void clearEmptiesTheDatabase() throws Exception {
        add("*cleared", Value.ZERO, "yes");
        NativeApply.apply(Option.getGlobal().field_1, Value.UNIT);
        // After the clear nothing matches, and Tcl's option get returns the empty string.
        assertEquals("", lookup(".", "cleared", "Cleared"));
    }

    @Test
    void getLooksAnOptionUpForAWidget() throws Exception {
        final Value label = Session.label("looked", Example.labelOptions(), Session.TOP);
        add("*looked.foreground", Value.ZERO, "green");
        add("*Label.background", Value.ZERO, "gray");
        final Value get = Option.getGlobal().field_2;
        // get takes the widget, option name and class; the first entry matches by the label's
        // name, the second by its class Label.
        assertEquals("green", Example.text(NativeApply.apply(get, label, Example.string("foreground"), Example.string("Foreground"))));
        assertEquals("gray", Example.text(NativeApply.apply(get, label, Example.string("background"), Example.string("Background"))));
    }

    @Test
    void readsAnOptionFile(@TempDir final Path dir) throws Exception {
        final Path file = Files.writeString(dir.resolve("options"), "*fromFile: Courier 12\n");
        // The file uses Tk's pattern, colon, value line form, and is read with startupFile
        // priority.
        NativeApply.apply(Option.getGlobal().field_3, Example.some(STARTUP_FILE), Example.string(file.toString()));
        assertEquals("Courier 12", lookup(".", "fromFile", "FromFile"));
        final String missing = dir.resolve("missing").toString();
        Session.assertTkError("couldn't open \"" + missing + "\": no such file or directory",
                () -> Option.readfile_1471(Value.ZERO, Example.string(missing)));
    }
}
