/*
 * Holds the module global named Widget as 29 public value slots, field_0 through field_28;
 * ModulesTest expects each slot to be the very object in the same slot of Rawwidget's global, and
 * reads them through getGlobal.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

/** Rawwidget's values, under the name Widget. */
@Global
public final class Widget$Global extends GlobalValue {

    public Value field_0;
    public Value field_1;
    public Value field_2;
    public Value field_3;
    public Value field_4;
    public Value field_5;
    public Value field_6;
    public Value field_7;
    public Value field_8;
    public Value field_9;
    public Value field_10;
    public Value field_11;
    public Value field_12;
    public Value field_13;
    public Value field_14;
    public Value field_15;
    public Value field_16;
    public Value field_17;
    public Value field_18;
    public Value field_19;
    public Value field_20;
    public Value field_21;
    public Value field_22;
    public Value field_23;
    public Value field_24;
    public Value field_25;
    public Value field_26;
    public Value field_27;
    public Value field_28;

    public Widget$Global() {
        // The 29 given here equals the number of fields, field_0 to field_28, and ModulesTest
        // checks that sizeValues reports 29.
        super(0, 29L);
    }
}
