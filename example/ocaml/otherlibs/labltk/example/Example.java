/*
 * Drives the Tk binding from Java: start() runs each module's static entry() in the order of
 * MODULES and then opens Tk. main then builds a label through the values the Label module holds,
 * changes and reads back its options, and sets and reads an option-database entry and the
 * clipboard. It also splits a string into words and rings the bell. Small helpers convert between
 * Java strings and runtime Values, wrap a value as present with a one-field tag-0 block, and pack
 * words into the nested block that Protocol.tkEval_1042 takes. start() must run before anything
 * else touches the library.
 */
package ocaml.otherlibs.labltk.example;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import ocaml.otherlibs.labltk.*;
import org.ocamljava.runtime.kernel.NativeApply;
import org.ocamljava.runtime.values.Value;

/**
 * The host's part: enters the modules in dependency order, opens Tk, uses the library, and waits
 * until the window is closed.
 */
public final class Example {

    /**
     * Order matters because each C-prefixed mirror's entry() reads the globals of the module it
     * mirrors. CBell reads Bell, CClipboard reads Clipboard, CLabel reads Label and COption reads
     * Option, so each source must sit earlier in this array than its mirror. Otherwise the
     * source's entry() would not yet have run when its globals are read.
     */
    private static final Class<?>[] MODULES = { Support.class, Protocol.class, Rawwidget.class, Widget.class,
            Tk.class, Bell.class, Clipboard.class, Label.class, Option.class, CTk.class, CBell.class, CScale.class,
            CWinfo.class, CScrollbar.class, CEntry.class, CListbox.class, CWm.class, CTkwait.class, CGrab.class,
            CFont.class, CCanvas.class, CImage.class, CClipboard.class, CLabel.class, CResource.class,
            CMessage.class, CText.class, CImagephoto.class, COption.class, CFrame.class, CSelection.class,
            CDialog.class, CPlace.class, CPixmap.class, CMenubutton.class, CRadiobutton.class, CFocus.class,
            CPack.class, CImagebitmap.class, CEncoding.class, COptionmenu.class, CCheckbutton.class,
            CTkvars.class, CPalette.class, CMenu.class, CButton.class, CToplevel.class, CGrid.class,
            Camltk.class };

    /** Runs every module's entry() in dependency order, opens Tk and returns the main window. */
    public static Value start() throws Exception {
        for (final Class<?> module : MODULES) {
            // Reflection needs a public static no-argument entry() on every listed class. A
            // missing one throws NoSuchMethodException, and an exception thrown inside entry()
            // arrives wrapped in InvocationTargetException.
            module.getMethod("entry").invoke(null);
        }
        // Tk is opened only after every entry has run, and main treats the result as the parent
        // window.
        return Protocol.opentk_1052(Value.UNIT);
    }

    public static Value string(final String s) {
        return Value.createString(s);
    }

    public static String text(final Value s) {
        // Decodes whatever bytes the value holds as UTF-8; malformed sequences become replacement
        // characters, as String's constructor does.
        return new String(s.getBytes(), StandardCharsets.UTF_8);
    }

    public static Value some(final Value v) {
        // In the option arrays here, a one-field tag-0 block marks a present value, while
        // Value.ZERO marks an absent one.
        return Value.createBlock(0, v);
    }

    /** Evaluates the words (strings) as one Tk command. */
    public static Value tk(final Value... words) throws Exception {
        // Each word gets its own one-field tag-0 block, and then the whole array is wrapped once
        // more. For example, three words give three inner blocks inside one outer block.
        final Value[] tokens = new Value[words.length];
        for (int i = 0; i < words.length; i++) {
            tokens[i] = Value.createBlock(0, words[i]);
        }
        return Protocol.tkEval_1042(Value.createBlock(0, tokens));
    }

    /** The separator predicate of the words: a space. */
    public static Value isSpace(final Value c) {
        // Shifts the raw value right by one before comparing. A raw 64 or 65 both become 32, the
        // code of ' ', and yield createLong(1); every other raw value yields Value.ZERO.
        return c.getRawValue() >> 1 == ' ' ? Value.createLong(1) : Value.ZERO;
    }

    public static Value spaces() throws Exception {
        // findStatic needs both the name and the exact Value(Value) signature of isSpace, so
        // renaming it or changing its types makes this throw instead of building the closure.
        return Value.createClosure(MethodHandles.lookup().findStatic(Example.class, "isSpace",
                MethodType.methodType(Value.class, Value.class)));
    }

    /** The 22 label options, all None; index i of the array is option i in Tk's order. */
    public static Value[] labelOptions() {
        // The fill is needed because a new array holds Java nulls, not Value.ZERO, and every slot
        // must read as absent until a caller sets it.
        final Value[] options = new Value[22];
        Arrays.fill(options, Value.ZERO);
        return options;
    }

    public static Value[] concat(final Value first, final Value[] middle, final Value last) {
        // Two extra slots hold the first and last values, so 22 middle values give 24 arguments,
        // and an empty middle gives just first and last.
        final Value[] args = new Value[middle.length + 2];
        args[0] = first;
        System.arraycopy(middle, 0, args, 1, middle.length);
        args[args.length - 1] = last;
        return args;
    }

    public static void main(final String[] args) throws Exception {
        // Runs every module's entry() and opens Tk before any library call below.
        final Value top = start();

        final Value[] options = labelOptions();
        // Only slots 19 and 9 become present, holding a text string and a color name; the other 20
        // stay absent.
        options[19] = some(string("Hello from Tk"));
        options[9] = some(string("navy"));
        // concat places the name first and the parent window last around the 22 options, so the
        // value in Label's field_0 is applied to 24 arguments.
        final Value label = NativeApply.apply(Label.getGlobal().field_0, concat(some(string("greeting")), options, top));
        // Passes the label's first field as the second word of a pack command.
        tk(string("pack"), label.get0());

        // This is a fresh array, so the text and color set above are not passed again; only slots
        // 15, 16, 17 and 4 are present.
        final Value[] changes = labelOptions();
        changes[15] = some(Value.createLong(30));
        changes[16] = some(Value.createLong(20));
        changes[17] = some(string("ridge"));
        changes[4] = some(Value.createLong(2));
        // Here slot 0 itself is the first argument and slots 1 to 21 form the middle, so the value
        // in Label's field_1 receives 23 arguments, ending with the label.
        NativeApply.apply(Label.getGlobal().field_1, concat(changes[0], Arrays.copyOfRange(changes, 1, 22), label));
        // The list from configure_get_1469 goes in as one word. Tcl's lsearch -inline -index 0
        // returns the first element whose first item is -text, and that element is decoded for
        // printing.
        System.out.println("text option: " + text(tk(string("lsearch"), string("-inline"), string("-index"), string("0"),
                Label.configure_get_1469(label), string("-text"))));

        // Adds an entry for the pattern *greeting.font, with a present 2 as its second argument.
        // The entry is then read back for the label by resource name and class.
        Option.add_1460(string("*greeting.font"), some(Value.createLong(2)), string("Helvetica 14"));
        System.out.println("option font: " + text(Option.get_1466(label, string("font"), string("Font"))));

        Clipboard.clear_1465(Value.ZERO, Value.UNIT);
        // Each piece, in array order, goes through the value in Clipboard's field_0 with three
        // absent options and unit. Afterwards, clipboard get reads the clipboard back.
        for (final String piece : new String[] { "Hello, ", "clipboard" }) {
            NativeApply.apply(Clipboard.getGlobal().field_0, string(piece), Value.ZERO, Value.ZERO, Value.ZERO, Value.UNIT);
        }
        System.out.println("clipboard: " + text(tk(string("clipboard"), string("get"))));

        final StringBuilder words = new StringBuilder();
        // Walks the returned list: a non-ZERO cell's first field is a word, its second field is
        // the rest, and Value.ZERO ends the list. The isSpace closure serves as the separator
        // test, and brackets make any empty word visible as [].
        for (Value list = Support.split_str_1008(spaces(), string("  a line  of   words ")); list != Value.ZERO; list = list.get1()) {
            words.append('[').append(text(list.get0())).append(']');
        }
        System.out.println("words: " + words);

        // Rings with no optional argument. Then tkwait window . blocks until the main window is
        // destroyed, which keeps main from returning.
        Bell.ring_1460(Value.ZERO, Value.UNIT);
        tk(string("tkwait"), string("window"), string("."));
    }
}
