/*
 * Protocol's single slot holds the TkError value built by Protocol.entry, which every
 * Fail$Exception that Protocol throws carries.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

@Global
public final class Protocol$Global extends GlobalValue {

    // exception TkError of string
    public Value field_0;

    public Protocol$Global() {
        super(0, 1L);
    }
}
