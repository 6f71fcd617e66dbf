/*
 * Declares 85 public Value slots, constant_0 to constant_84, and a constructor that sets none of
 * them, so every slot starts null until code outside the class assigns it.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;
import org.ocamljava.runtime.values.Value;

/**
 * Carries the same marker annotation as the other constants holders, but unlike the fieldless
 * Camltk and Camltkwrap holders, this one has slots to fill.
 */
@Constants
public final class Canvas$Constants {

	/*
	 * Fields
	 */

	public Value constant_0;
	/**
	 * Slots are numbered from 0 to 84 with no gaps; reading a slot that was never assigned gives
	 * null, so the holder must be filled before its values are used.
	 */
	public Value constant_1;
	public Value constant_2;
	public Value constant_3;
	public Value constant_4;
	public Value constant_5;
	public Value constant_6;
	public Value constant_7;
	public Value constant_8;
	public Value constant_9;
	public Value constant_10;
	public Value constant_11;
	public Value constant_12;
	public Value constant_13;
	public Value constant_14;
	public Value constant_15;
	public Value constant_16;
	public Value constant_17;
	public Value constant_18;
	public Value constant_19;
	public Value constant_20;
	public Value constant_21;
	public Value constant_22;
	public Value constant_23;
	public Value constant_24;
	public Value constant_25;
	public Value constant_26;
	public Value constant_27;
	public Value constant_28;
	public Value constant_29;
	public Value constant_30;
	public Value constant_31;
	public Value constant_32;
	public Value constant_33;
	public Value constant_34;
	public Value constant_35;
	public Value constant_36;
	public Value constant_37;
	public Value constant_38;
	public Value constant_39;
	public Value constant_40;
	public Value constant_41;
	public Value constant_42;
	public Value constant_43;
	public Value constant_44;
	public Value constant_45;
	public Value constant_46;
	public Value constant_47;
	public Value constant_48;
	public Value constant_49;
	public Value constant_50;
	public Value constant_51;
	public Value constant_52;
	public Value constant_53;
	public Value constant_54;
	public Value constant_55;
	public Value constant_56;
	public Value constant_57;
	public Value constant_58;
	public Value constant_59;
	public Value constant_60;
	public Value constant_61;
	public Value constant_62;
	public Value constant_63;
	public Value constant_64;
	public Value constant_65;
	public Value constant_66;
	public Value constant_67;
	public Value constant_68;
	public Value constant_69;
	public Value constant_70;
	public Value constant_71;
	public Value constant_72;
	public Value constant_73;
	public Value constant_74;
	public Value constant_75;
	public Value constant_76;
	public Value constant_77;
	public Value constant_78;
	public Value constant_79;
	public Value constant_80;
	public Value constant_81;
	public Value constant_82;
	public Value constant_83;
	public Value constant_84;
	
	/*
	 * Constructor
	 */

	public Canvas$Constants() {}

}
