/*
 * Builds CTk's global as a copy of Tk's. entry registers a new CTk$Global under CTk, reads the
 * Tk$Global held in Tk.GLOBALS, and copies slots 0 to 51 into field_0 to field_51 before returning
 * unit. Tk's global has to be in place before entry runs, because every value comes from it.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

/**
 * Tk's values, under the name CTk.
 */
@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.Tk", readIndices = -1, writtenIndices = { })
public final class CTk implements OCamlJavaModule {

	public static final ThreadLocal GLOBALS = ThreadLocalFactory.globalStorage("CTk");

	public static Value entry() {
		final CTk$Global global = new CTk$Global();
		// Registered before the copy, so while the copy runs the CTk global already exists with
		// null fields.
		AbstractNativeRunner.setGlobal("CTk", global);
		// The cast throws ClassCastException if the object held for Tk is not a Tk$Global.
		final Value values = (Tk$Global) Tk.GLOBALS.get();
		// Indices 0 to 7 go through the getters get0 to get7 and the rest through get(i); either
		// way, index i lands in field_i.
		global.field_0 = values.get0();
		global.field_1 = values.get1();
		global.field_2 = values.get2();
		global.field_3 = values.get3();
		global.field_4 = values.get4();
		global.field_5 = values.get5();
		global.field_6 = values.get6();
		global.field_7 = values.get7();
		global.field_8 = values.get(8);
		global.field_9 = values.get(9);
		global.field_10 = values.get(10);
		global.field_11 = values.get(11);
		global.field_12 = values.get(12);
		global.field_13 = values.get(13);
		global.field_14 = values.get(14);
		global.field_15 = values.get(15);
		global.field_16 = values.get(16);
		global.field_17 = values.get(17);
		global.field_18 = values.get(18);
		global.field_19 = values.get(19);
		global.field_20 = values.get(20);
		global.field_21 = values.get(21);
		global.field_22 = values.get(22);
		global.field_23 = values.get(23);
		global.field_24 = values.get(24);
		global.field_25 = values.get(25);
		global.field_26 = values.get(26);
		global.field_27 = values.get(27);
		global.field_28 = values.get(28);
		global.field_29 = values.get(29);
		global.field_30 = values.get(30);
		global.field_31 = values.get(31);
		global.field_32 = values.get(32);
		global.field_33 = values.get(33);
		global.field_34 = values.get(34);
		global.field_35 = values.get(35);
		global.field_36 = values.get(36);
		global.field_37 = values.get(37);
		global.field_38 = values.get(38);
		global.field_39 = values.get(39);
		global.field_40 = values.get(40);
		global.field_41 = values.get(41);
		global.field_42 = values.get(42);
		global.field_43 = values.get(43);
		global.field_44 = values.get(44);
		global.field_45 = values.get(45);
		global.field_46 = values.get(46);
		global.field_47 = values.get(47);
		global.field_48 = values.get(48);
		global.field_49 = values.get(49);
		global.field_50 = values.get(50);
		global.field_51 = values.get(51);
		// Unit, returned once all 52 fields are set.
		return Value.ZERO;
	}
}
