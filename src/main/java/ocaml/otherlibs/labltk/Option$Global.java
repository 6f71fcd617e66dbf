/*
 * Stores the four top-level values of the Option module in fixed fields and exposes them through
 * index-based and per-slot accessors. Option.entry fills slots 0 to 3 with closures, and readers
 * use get or getN. The index-based get and set variants switch on the index, so positions 4 to 7
 * read as null, 0.0 or 0L, and writes to them are dropped. The double and raw-long views convert
 * through the stored Value on every call instead of keeping separate storage, so all views share
 * the same four fields. Copying and duplicating move Value references between holders.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.Value;

/**
 * The size is fixed at four: every size query returns 4, and truncateInstance keeps all the slots.
 */
@Global
public final class Option$Global extends org.ocamljava.runtime.values.GlobalValue {

	/**
	 * Passes 0 and 4 to GlobalValue; 4 matches the slot count that sizeValues and arrayLength
	 * report.
	 */
	public Option$Global() {
		super(0, 4L);
	}

	/**
	 * Forwards the given size instead of the fixed 4; duplicate uses the public constructor, not
	 * this one.
	 */
	private Option$Global(final long size) {
		super(0, size);
	}

	/**
	 * Slots stay null until Option.entry stores the closures, and any read through the double or
	 * raw-long views before then throws NullPointerException.
	 */
	public Value field_0;
	public Value field_1;
	public Value field_2;
	public Value field_3;

	/**
	 * Narrows the index to int and switches on it; every result outside cases 0 to 3 gives null.
	 */
	public Value get(final long index) {
		switch ((int) index) {
			case 0: return field_0;
			case 1: return field_1;
			case 2: return field_2;
			case 3: return field_3;
			default: return null;
		}
	}

	public Value get(final int index) {
		switch (index) {
			case 0: return field_0;
			case 1: return field_1;
			case 2: return field_2;
			case 3: return field_3;
			default: return null;
		}
	}

	public Value get0() {
		return field_0;
	}

	public Value get1() {
		return field_1;
	}

	public Value get2() {
		return field_2;
	}

	public Value get3() {
		return field_3;
	}

	/**
	 * Slots 4 to 7 have no field here, so these getters return null and the matching setters below
	 * ignore their argument.
	 */
	public Value get4() {
		return null;
	}

	public Value get5() {
		return null;
	}

	public Value get6() {
		return null;
	}

	public Value get7() {
		return null;
	}

	/**
	 * Indices that match no case fall through the switch and leave every field unchanged.
	 */
	public void set(final long index, final Value value) {
		switch ((int) index) {
			case 0: field_0 = value; break;
			case 1: field_1 = value; break;
			case 2: field_2 = value; break;
			case 3: field_3 = value; break;
		}
	}

	public void set(final int index, final Value value) {
		switch (index) {
			case 0: field_0 = value; break;
			case 1: field_1 = value; break;
			case 2: field_2 = value; break;
			case 3: field_3 = value; break;
		}
	}

	public void set0(final Value value) {
		field_0 = value;
	}

	public void set1(final Value value) {
		field_1 = value;
	}

	public void set2(final Value value) {
		field_2 = value;
	}

	public void set3(final Value value) {
		field_3 = value;
	}

	public void set4(final Value value) {
	}

	public void set5(final Value value) {
	}

	public void set6(final Value value) {
	}

	public void set7(final Value value) {
	}

	/**
	 * Unwraps the stored Value with asDouble, and the default of 0.0 covers indices with no field.
	 * For example, index 5 returns 0.0 without touching any slot.
	 */
	public double getDouble(final long index) {
		switch ((int) index) {
			case 0: return field_0.asDouble();
			case 1: return field_1.asDouble();
			case 2: return field_2.asDouble();
			case 3: return field_3.asDouble();
			default: return 0.0;
		}
	}

	public double getDouble(final int index) {
		switch (index) {
			case 0: return field_0.asDouble();
			case 1: return field_1.asDouble();
			case 2: return field_2.asDouble();
			case 3: return field_3.asDouble();
			default: return 0.0;
		}
	}

	public double getDouble0() {
		return field_0.asDouble();
	}

	public double getDouble1() {
		return field_1.asDouble();
	}

	public double getDouble2() {
		return field_2.asDouble();
	}

	public double getDouble3() {
		return field_3.asDouble();
	}

	public double getDouble4() {
		return 0.0;
	}

	public double getDouble5() {
		return 0.0;
	}

	public double getDouble6() {
		return 0.0;
	}

	public double getDouble7() {
		return 0.0;
	}

	/**
	 * Each write wraps the number in a new Value from Value.createDouble and replaces whatever the
	 * slot held, including a closure.
	 */
	public void setDouble(final long index, final double newValue) {
		switch ((int) index) {
			case 0: field_0 = Value.createDouble(newValue); break;
			case 1: field_1 = Value.createDouble(newValue); break;
			case 2: field_2 = Value.createDouble(newValue); break;
			case 3: field_3 = Value.createDouble(newValue); break;
		}
	}

	public void setDouble(final int index, final double newValue) {
		switch (index) {
			case 0: field_0 = Value.createDouble(newValue); break;
			case 1: field_1 = Value.createDouble(newValue); break;
			case 2: field_2 = Value.createDouble(newValue); break;
			case 3: field_3 = Value.createDouble(newValue); break;
		}
	}

	public void setDouble0(final double newValue) {
		field_0 = Value.createDouble(newValue);
	}

	public void setDouble1(final double newValue) {
		field_1 = Value.createDouble(newValue);
	}

	public void setDouble2(final double newValue) {
		field_2 = Value.createDouble(newValue);
	}

	public void setDouble3(final double newValue) {
		field_3 = Value.createDouble(newValue);
	}

	public void setDouble4(final double newValue) {
	}

	public void setDouble5(final double newValue) {
	}

	public void setDouble6(final double newValue) {
	}

	public void setDouble7(final double newValue) {
	}

	/**
	 * Performs the same conversion as getDouble: this holder has no separate double storage, so
	 * the generic and plain double views read the same fields.
	 */
	public double getGenericDouble(final long index) {
		switch ((int) index) {
			case 0: return field_0.asDouble();
			case 1: return field_1.asDouble();
			case 2: return field_2.asDouble();
			case 3: return field_3.asDouble();
			default: return 0.0;
		}
	}

	public double getGenericDouble(final int index) {
		switch (index) {
			case 0: return field_0.asDouble();
			case 1: return field_1.asDouble();
			case 2: return field_2.asDouble();
			case 3: return field_3.asDouble();
			default: return 0.0;
		}
	}

	public double getGenericDouble0() {
		return field_0.asDouble();
	}

	public double getGenericDouble1() {
		return field_1.asDouble();
	}

	public double getGenericDouble2() {
		return field_2.asDouble();
	}

	public double getGenericDouble3() {
		return field_3.asDouble();
	}

	public double getGenericDouble4() {
		return 0.0;
	}

	public double getGenericDouble5() {
		return 0.0;
	}

	public double getGenericDouble6() {
		return 0.0;
	}

	public double getGenericDouble7() {
		return 0.0;
	}

	public void setGenericDouble(final long index, final double newValue) {
		switch ((int) index) {
			case 0: field_0 = Value.createDouble(newValue); break;
			case 1: field_1 = Value.createDouble(newValue); break;
			case 2: field_2 = Value.createDouble(newValue); break;
			case 3: field_3 = Value.createDouble(newValue); break;
		}
	}

	public void setGenericDouble(final int index, final double newValue) {
		switch (index) {
			case 0: field_0 = Value.createDouble(newValue); break;
			case 1: field_1 = Value.createDouble(newValue); break;
			case 2: field_2 = Value.createDouble(newValue); break;
			case 3: field_3 = Value.createDouble(newValue); break;
		}
	}

	public void setGenericDouble0(final double newValue) {
		field_0 = Value.createDouble(newValue);
	}

	public void setGenericDouble1(final double newValue) {
		field_1 = Value.createDouble(newValue);
	}

	public void setGenericDouble2(final double newValue) {
		field_2 = Value.createDouble(newValue);
	}

	public void setGenericDouble3(final double newValue) {
		field_3 = Value.createDouble(newValue);
	}

	public void setGenericDouble4(final double newValue) {
	}

	public void setGenericDouble5(final double newValue) {
	}

	public void setGenericDouble6(final double newValue) {
	}

	public void setGenericDouble7(final double newValue) {
	}

	/**
	 * Returns each slot's getRawValue, and indices without a field yield 0L.
	 */
	public long getRawLong(final long index) {
		switch ((int) index) {
			case 0: return field_0.getRawValue();
			case 1: return field_1.getRawValue();
			case 2: return field_2.getRawValue();
			case 3: return field_3.getRawValue();
			default: return 0L;
		}
	}

	public long getRawLong(final int index) {
		switch (index) {
			case 0: return field_0.getRawValue();
			case 1: return field_1.getRawValue();
			case 2: return field_2.getRawValue();
			case 3: return field_3.getRawValue();
			default: return 0L;
		}
	}

	public long getRawLong0() {
		return field_0.getRawValue();
	}

	public long getRawLong1() {
		return field_1.getRawValue();
	}

	public long getRawLong2() {
		return field_2.getRawValue();
	}

	public long getRawLong3() {
		return field_3.getRawValue();
	}

	public long getRawLong4() {
		return 0L;
	}

	public long getRawLong5() {
		return 0L;
	}

	public long getRawLong6() {
		return 0L;
	}

	public long getRawLong7() {
		return 0L;
	}

	/**
	 * Rebuilds a Value from the raw long with Value.createFromRawLong; indices that match no case
	 * change nothing.
	 */
	public void setRawLong(final long index, final long newValue) {
		switch ((int) index) {
			case 0: field_0 = Value.createFromRawLong(newValue); break;
			case 1: field_1 = Value.createFromRawLong(newValue); break;
			case 2: field_2 = Value.createFromRawLong(newValue); break;
			case 3: field_3 = Value.createFromRawLong(newValue); break;
		}
	}

	public void setRawLong(final int index, final long newValue) {
		switch (index) {
			case 0: field_0 = Value.createFromRawLong(newValue); break;
			case 1: field_1 = Value.createFromRawLong(newValue); break;
			case 2: field_2 = Value.createFromRawLong(newValue); break;
			case 3: field_3 = Value.createFromRawLong(newValue); break;
		}
	}

	public void setRawLong0(final long newValue) {
		field_0 = Value.createFromRawLong(newValue);
	}

	public void setRawLong1(final long newValue) {
		field_1 = Value.createFromRawLong(newValue);
	}

	public void setRawLong2(final long newValue) {
		field_2 = Value.createFromRawLong(newValue);
	}

	public void setRawLong3(final long newValue) {
		field_3 = Value.createFromRawLong(newValue);
	}

	public void setRawLong4(final long newValue) {
	}

	public void setRawLong5(final long newValue) {
	}

	public void setRawLong6(final long newValue) {
	}

	public void setRawLong7(final long newValue) {
	}

	/**
	 * All four size queries report 4, the number of declared fields.
	 */
	public long sizeValues() {
		return 4L;
	}

	public long sizeLongs() {
		return 4L;
	}

	public long sizeDoubles() {
		return 4L;
	}

	public long arrayLength() {
		return 4L;
	}

	/**
	 * Keeps all four slots whatever newSize is, so the size queries keep returning 4.
	 */
	protected void truncateInstance(final long newSize) {
	}

	/**
	 * target needs room for offset + 4 entries. For example, offset 2 writes indices 2 to 5 and
	 * needs a length of 6. A shorter array throws ArrayIndexOutOfBoundsException after the earlier
	 * positions are written.
	 */
	public void copyValuesIntoArray(final Value[] target, final int offset) {
		target[offset + 0] = field_0;
		target[offset + 1] = field_1;
		target[offset + 2] = field_2;
		target[offset + 3] = field_3;
	}

	/**
	 * Calls asDouble on each slot in order, so a null slot throws NullPointerException partway
	 * through, after the earlier positions are filled.
	 */
	public void copyDoublesIntoArray(final double[] target, final int offset) {
		target[offset + 0] = field_0.asDouble();
		target[offset + 1] = field_1.asDouble();
		target[offset + 2] = field_2.asDouble();
		target[offset + 3] = field_3.asDouble();
	}

	public void copyRawLongsIntoArray(final long[] target, final int offset) {
		target[offset + 0] = field_0.getRawValue();
		target[offset + 1] = field_1.getRawValue();
		target[offset + 2] = field_2.getRawValue();
		target[offset + 3] = field_3.getRawValue();
	}

	/**
	 * Reads only positions 0 to 3 of source and overwrites all four slots; any further entries of
	 * source are ignored.
	 */
	public void copy(final org.ocamljava.runtime.values.BlockValue source) {
		field_0 = source.get(0);
		field_1 = source.get(1);
		field_2 = source.get(2);
		field_3 = source.get(3);
	}

	/**
	 * Builds a four-slot holder with the public constructor and gives it the same Value
	 * references, so a change made inside a shared value shows through both holders.
	 */
	public Value duplicate() {
		final Option$Global result = new Option$Global();
		result.field_0 = field_0;
		result.field_1 = field_1;
		result.field_2 = field_2;
		result.field_3 = field_3;
		return result;
	}

}
