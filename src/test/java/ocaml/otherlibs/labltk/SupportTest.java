/*
 * Tests Support's split_str, may and maycons, passing Example.spaces() as the first argument of
 * each and walking the OCaml lists and options they return.
 */
package ocaml.otherlibs.labltk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import ocaml.otherlibs.labltk.example.Example;
import org.junit.jupiter.api.Test;
import org.ocamljava.runtime.values.Value;

class SupportTest {

    private static List<String> words(final String line) throws Exception {
        final List<String> words = new ArrayList<String>();
        // split_str returns an OCaml list: each cons cell holds a word in field 0 and the rest of
        // the list in field 1, and Value.ZERO ends it.
        for (Value list = Support.split_str_1008(Example.spaces(), Example.string(line)); list != Value.ZERO; list = list.get1()) {
            words.add(Example.text(list.get0()));
        }
        return words;
    }

    @Test
    void splitStrTakesTheWordsBetweenRunsOfSeparators() throws Exception {
        // Leading, trailing and repeated spaces yield no empty words, and an empty or all-space
        // line yields the empty list.
        assertEquals(List.of("a", "bb"), words("  a  bb "));
        assertEquals(List.of("a", "b"), words("a b"));
        assertEquals(List.of(), words(""));
        assertEquals(List.of(), words("   "));
    }

    @Test
    void mayAndMayconsApplyToSomeAndPassNone() throws Exception {
        final Value tail = Value.createBlock(0, Example.string("tail"), Value.ZERO);
        final Value some = Support.may_1019(Example.spaces(), Example.some(Value.createLong(' ')));
        // Raw 3 is the tagged form of 1 (raw = 2n+1), so may returns Some holding spaces' result
        // for the space character.
        assertEquals(3L, some.get0().getRawValue());
        final Value cell = Support.maycons_1022(Example.spaces(), Example.some(Value.createLong('x')), tail);
        // For 'x' the result held in the new cell is Value.ZERO, consed in front of the given
        // tail.
        assertSame(Value.ZERO, cell.get0());
        assertSame(tail, cell.get1());
        // None passes through: may returns None and maycons returns the tail itself, not a copy.
        assertSame(Value.ZERO, Support.may_1019(Example.spaces(), Value.ZERO));
        assertSame(tail, Support.maycons_1022(Example.spaces(), Value.ZERO, tail));
    }
}
