/*
 * Builds the Camltk module's global by gathering values that other modules have already published.
 * The static block sets up per-thread constant storage for this class and per-thread global
 * storage under the name "Camltk". entry creates a fresh Camltk$Global and registers it under
 * "Camltk". It then copies CTk's slots 0 to 51 into the same slot numbers and stores the whole
 * global objects of CTk and 38 other modules in fields 52 to 90. Because entry reads each GLOBALS
 * at call time, those modules must have stored their globals before it runs, and getGlobal later
 * reads back whatever this thread's storage holds.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.annotations.markers.GlobalUses;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.kernel.ThreadLocalFactory;
import org.ocamljava.runtime.values.Value;

@CompiledModule
@GlobalUses(className = "ocaml.otherlibs.labltk.CTkwait", readIndices = { -1 }, writtenIndices = {})
public final class Camltk implements OCamlJavaModule {

	// Per-thread storage for this module's constants, obtained for Camltk.class.
	private static final ThreadLocal CONSTANTS;
	// Per-thread global storage under the name "Camltk", the same name entry passes to setGlobal;
	// getGlobal casts its content to Camltk$Global.
	public static final ThreadLocal GLOBALS;

	static {
		// The begin/end pair brackets shared-constant setup, and this module creates nothing
		// between the two calls, which fits the fieldless Camltk$Constants.
		AbstractNativeRunner.sharedConstantsBegin();
		AbstractNativeRunner.sharedConstantsEnd();
		CONSTANTS = ThreadLocalFactory.constantsStorage(Camltk.class);
		GLOBALS = ThreadLocalFactory.globalStorage("Camltk");
	}

	/*
	 * Constructor
	 */

	public Camltk() {}

	/*
	 * Constants and globals
	 */

	public static Camltk$Constants createConstants() {
		// Returns a new empty holder on each call, since Camltk$Constants has no fields to fill.
		return new Camltk$Constants();
	}

	public static Camltk$Global getGlobal() {
		// The cast is unchecked until run time, so an object of another type in this thread's
		// storage fails here with ClassCastException, while null passes through unchanged.
		return (Camltk$Global) GLOBALS.get();
	}

	/*
	 * Module entry
	 */

	public static Value entry() throws Fail$Exception, Fatal$Exception {
		// Each call builds a new global and registers that new object, rather than reusing one
		// from an earlier call.
		final Camltk$Global global = new Camltk$Global();
		// The global is registered while all its fields are still null and is then filled in place
		// by the steps below.
		AbstractNativeRunner.setGlobal("Camltk", global);
		{ final Value ctkGlobal = (CTk$Global) CTk.GLOBALS.get();
			global.field_0 = ctkGlobal.get0();
			global.field_1 = ctkGlobal.get1();
			global.field_2 = ctkGlobal.get2();
			global.field_3 = ctkGlobal.get3();
			global.field_4 = ctkGlobal.get4();
			global.field_5 = ctkGlobal.get5();
			global.field_6 = ctkGlobal.get6();
			global.field_7 = ctkGlobal.get7();
			// From slot 8 onward the indexed get is used, because fixed getters only go up to 7.
			global.field_8 = ctkGlobal.get(8);
			global.field_9 = ctkGlobal.get(9);
			global.field_10 = ctkGlobal.get(10);
			global.field_11 = ctkGlobal.get(11);
			global.field_12 = ctkGlobal.get(12);
			global.field_13 = ctkGlobal.get(13);
			global.field_14 = ctkGlobal.get(14);
			global.field_15 = ctkGlobal.get(15);
			global.field_16 = ctkGlobal.get(16);
			global.field_17 = ctkGlobal.get(17);
			global.field_18 = ctkGlobal.get(18);
			global.field_19 = ctkGlobal.get(19);
			global.field_20 = ctkGlobal.get(20);
			global.field_21 = ctkGlobal.get(21);
			global.field_22 = ctkGlobal.get(22);
			global.field_23 = ctkGlobal.get(23);
			global.field_24 = ctkGlobal.get(24);
			global.field_25 = ctkGlobal.get(25);
			global.field_26 = ctkGlobal.get(26);
			global.field_27 = ctkGlobal.get(27);
			global.field_28 = ctkGlobal.get(28);
			global.field_29 = ctkGlobal.get(29);
			global.field_30 = ctkGlobal.get(30);
			global.field_31 = ctkGlobal.get(31);
			global.field_32 = ctkGlobal.get(32);
			global.field_33 = ctkGlobal.get(33);
			global.field_34 = ctkGlobal.get(34);
			global.field_35 = ctkGlobal.get(35);
			global.field_36 = ctkGlobal.get(36);
			global.field_37 = ctkGlobal.get(37);
			global.field_38 = ctkGlobal.get(38);
			global.field_39 = ctkGlobal.get(39);
			global.field_40 = ctkGlobal.get(40);
			global.field_41 = ctkGlobal.get(41);
			global.field_42 = ctkGlobal.get(42);
			global.field_43 = ctkGlobal.get(43);
			global.field_44 = ctkGlobal.get(44);
			global.field_45 = ctkGlobal.get(45);
			global.field_46 = ctkGlobal.get(46);
			global.field_47 = ctkGlobal.get(47);
			global.field_48 = ctkGlobal.get(48);
			global.field_49 = ctkGlobal.get(49);
			global.field_50 = ctkGlobal.get(50);
			global.field_51 = ctkGlobal.get(51);
		}
		// From here on, each field holds a whole module global rather than a single slot, so CTk
		// appears both as copied slots 0 to 51 and as its full global in field_52.
		global.field_52 = (CTk$Global) CTk.GLOBALS.get();
		global.field_53 = (CBell$Global) CBell.GLOBALS.get();
		global.field_54 = (CScale$Global) CScale.GLOBALS.get();
		global.field_55 = (CWinfo$Global) CWinfo.GLOBALS.get();
		global.field_56 = (CScrollbar$Global) CScrollbar.GLOBALS.get();
		global.field_57 = (CEntry$Global) CEntry.GLOBALS.get();
		global.field_58 = (CListbox$Global) CListbox.GLOBALS.get();
		global.field_59 = (CWm$Global) CWm.GLOBALS.get();
		// This is the CTkwait global named in the class annotation.
		global.field_60 = (CTkwait$Global) CTkwait.GLOBALS.get();
		global.field_61 = (CGrab$Global) CGrab.GLOBALS.get();
		global.field_62 = (CFont$Global) CFont.GLOBALS.get();
		global.field_63 = (CCanvas$Global) CCanvas.GLOBALS.get();
		global.field_64 = (CImage$Global) CImage.GLOBALS.get();
		global.field_65 = (CClipboard$Global) CClipboard.GLOBALS.get();
		global.field_66 = (CLabel$Global) CLabel.GLOBALS.get();
		global.field_67 = (CResource$Global) CResource.GLOBALS.get();
		global.field_68 = (CMessage$Global) CMessage.GLOBALS.get();
		global.field_69 = (CText$Global) CText.GLOBALS.get();
		global.field_70 = (CImagephoto$Global) CImagephoto.GLOBALS.get();
		global.field_71 = (COption$Global) COption.GLOBALS.get();
		global.field_72 = (CFrame$Global) CFrame.GLOBALS.get();
		global.field_73 = (CSelection$Global) CSelection.GLOBALS.get();
		global.field_74 = (CDialog$Global) CDialog.GLOBALS.get();
		global.field_75 = (CPlace$Global) CPlace.GLOBALS.get();
		global.field_76 = (CPixmap$Global) CPixmap.GLOBALS.get();
		global.field_77 = (CMenubutton$Global) CMenubutton.GLOBALS.get();
		global.field_78 = (CRadiobutton$Global) CRadiobutton.GLOBALS.get();
		global.field_79 = (CFocus$Global) CFocus.GLOBALS.get();
		global.field_80 = (CPack$Global) CPack.GLOBALS.get();
		global.field_81 = (CImagebitmap$Global) CImagebitmap.GLOBALS.get();
		global.field_82 = (CEncoding$Global) CEncoding.GLOBALS.get();
		global.field_83 = (COptionmenu$Global) COptionmenu.GLOBALS.get();
		global.field_84 = (CCheckbutton$Global) CCheckbutton.GLOBALS.get();
		global.field_85 = (CTkvars$Global) CTkvars.GLOBALS.get();
		global.field_86 = (CPalette$Global) CPalette.GLOBALS.get();
		global.field_87 = (CMenu$Global) CMenu.GLOBALS.get();
		global.field_88 = (CButton$Global) CButton.GLOBALS.get();
		global.field_89 = (CToplevel$Global) CToplevel.GLOBALS.get();
		global.field_90 = (CGrid$Global) CGrid.GLOBALS.get();
		// Returns Value.ZERO once every field is set. A failing GLOBALS read or cast above would
		// leave the already registered global only partly filled.
		return Value.ZERO;
	}

}
