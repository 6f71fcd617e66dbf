/*
 * Holds 91 value slots, field_0 to field_90, in a GlobalValue whose count of 91 equals the field
 * count. If the leading slots mirror CTk's 52, they are field_0 to field_51, which leaves field_52
 * to field_90, 39 slots, for the rest.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

/** CTk's values, then the globals of the camltk modules. */
@Global
public final class Camltk$Global extends GlobalValue {

	/**
	 * Index i of this global is the field named field_i, so a slot's number is its suffix.
	 */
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
	public Value field_29;
	public Value field_30;
	public Value field_31;
	public Value field_32;
	public Value field_33;
	public Value field_34;
	public Value field_35;
	public Value field_36;
	public Value field_37;
	public Value field_38;
	public Value field_39;
	public Value field_40;
	public Value field_41;
	public Value field_42;
	public Value field_43;
	public Value field_44;
	public Value field_45;
	public Value field_46;
	public Value field_47;
	public Value field_48;
	public Value field_49;
	public Value field_50;
	/**
	 * The 52nd slot, the last that lines up with CTk$Global's 52 if CTk's values come first.
	 */
	public Value field_51;
	/**
	 * First of the 39 slots past that range.
	 */
	public Value field_52;
	public Value field_53;
	public Value field_54;
	public Value field_55;
	public Value field_56;
	public Value field_57;
	public Value field_58;
	public Value field_59;
	public Value field_60;
	public Value field_61;
	public Value field_62;
	public Value field_63;
	public Value field_64;
	public Value field_65;
	public Value field_66;
	public Value field_67;
	public Value field_68;
	public Value field_69;
	public Value field_70;
	public Value field_71;
	public Value field_72;
	public Value field_73;
	public Value field_74;
	public Value field_75;
	public Value field_76;
	public Value field_77;
	public Value field_78;
	public Value field_79;
	public Value field_80;
	public Value field_81;
	public Value field_82;
	public Value field_83;
	public Value field_84;
	public Value field_85;
	public Value field_86;
	public Value field_87;
	public Value field_88;
	public Value field_89;
	public Value field_90;

	/**
	 * Each new instance starts with every field null until something assigns it.
	 */
	public Camltk$Global() {
		// 91 is 52 plus 39, and it must track the fields declared above.
		super(0, 91L);
	}
}
