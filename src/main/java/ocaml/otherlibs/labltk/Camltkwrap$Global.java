/*
 * Stores five Value slots, field_0 to field_4, and exposes them in three forms: plain values,
 * doubles and raw longs, each reachable by long index, by int index or by a fixed-number method.
 * Double and raw-long writes box the number with Value.createDouble or Value.createFromRawLong and
 * store the result in the same slot, and reads unbox it with asDouble or getRawValue, so all three
 * forms share the five fields. Slots 5 to 7, and any index outside 0 to 4, hold nothing: reads
 * return null, 0.0 or 0, and writes are ignored. Every size query reports 5 and truncation does
 * nothing, so the length never changes.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.BlockValue;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

@Global
public final class Camltkwrap$Global extends GlobalValue {

	/*
	 * Fields
	 */
	
	public Value field_0;
	/**
	 * Each field starts null until set, and the double and raw-long readers call methods on it, so
	 * reading an unset field that way throws NullPointerException.
	 */
	public Value field_1;
	public Value field_2;
	public Value field_3;
	public Value field_4;

	/*
	 * Constructor
	 */

	public Camltkwrap$Global() {
		// Passes 0 and 5 to GlobalValue; the 5 equals the field count and the value that every
		// size method below returns.
		super(0, 5);
	}

	public Value get(final long i) {
		// The long index is narrowed to int before the switch, which keeps only its low 32 bits.
		// So 4294967296L becomes 0 and returns field_0, and 4294967299L becomes 3 and returns
		// field_3.
		switch ((int) i) {
		case 0:
			return field_0;
		case 1:
			return field_1;
		case 2:
			return field_2;
		case 3:
			return field_3;
		case 4:
			return field_4;
		default:
			// Any other index, negative ones included, yields null instead of throwing.
			return null;
		}
	}
	
	/**
	 * Uses the same mapping as the long overload, without the narrowing step.
	 */
	public Value get(final int i) {
		switch (i) {
		case 0:
			return field_0;
		case 1:
			return field_1;
		case 2:
			return field_2;
		case 3:
			return field_3;
		case 4:
			return field_4;
		default:
			return null;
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

	public Value get4() {
		return field_4;
	}

	/**
	 * Fixed getters 5 to 7 go past the five fields and always return null.
	 */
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
	 * An index outside 0 to 4 matches no case, so the write is silently dropped. The same
	 * long-to-int narrowing applies, so 4294967297L writes field_1.
	 */
	public void set(final long i, final Value value) {
		switch ((int) i) {
		case 0:
			field_0 = value;
			break;
		case 1:
			field_1 = value;
			break;
		case 2:
			field_2 = value;
			break;
		case 3:
			field_3 = value;
			break;
		case 4:
			field_4 = value;
			break;
		}
	}

	public void set(final int i, final Value value) {
		switch (i) {
		case 0:
			field_0 = value;
			break;
		case 1:
			field_1 = value;
			break;
		case 2:
			field_2 = value;
			break;
		case 3:
			field_3 = value;
			break;
		case 4:
			field_4 = value;
			break;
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
		field_4 = value;
	}

	/**
	 * Setters 5 to 7 have no slot to write and do nothing.
	 */
	public void set5(final Value value) {}

	public void set6(final Value value) {}

	public void set7(final Value value) {}

	/**
	 * Reads a slot as a double by unboxing its Value with asDouble; an index outside 0 to 4
	 * returns 0.0 without touching any field.
	 */
	public double getDouble(final long i) {
		switch ((int) i) {
		case 0:
			return field_0.asDouble();
		case 1:
			return field_1.asDouble();
		case 2:
			return field_2.asDouble();
		case 3:
			return field_3.asDouble();
		case 4:
			return field_4.asDouble();
		default:
			return 0.0;
		}
	}

	public double getDouble(final int i) {
		switch (i) {
		case 0:
			return field_0.asDouble();
		case 1:
			return field_1.asDouble();
		case 2:
			return field_2.asDouble();
		case 3:
			return field_3.asDouble();
		case 4:
			return field_4.asDouble();
		default:
			return 0.0;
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
		return field_4.asDouble();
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
	 * Boxes d with Value.createDouble and replaces the slot's Value, so a later get on the same
	 * index returns that boxed Value, not a primitive.
	 */
	public void setDouble(final long i, final double d) {
		switch ((int) i) {
		case 0:
			field_0 = Value.createDouble(d);
			break;
		case 1:
			field_1 = Value.createDouble(d);
			break;
		case 2:
			field_2 = Value.createDouble(d);
			break;
		case 3:
			field_3 = Value.createDouble(d);
			break;
		case 4:
			field_4 = Value.createDouble(d);
			break;
		}
	}

	public void setDouble(final int i, final double d) {
		switch (i) {
		case 0:
			field_0 = Value.createDouble(d);
			break;
		case 1:
			field_1 = Value.createDouble(d);
			break;
		case 2:
			field_2 = Value.createDouble(d);
			break;
		case 3:
			field_3 = Value.createDouble(d);
			break;
		case 4:
			field_4 = Value.createDouble(d);
			break;
		}
	}

	public void setDouble0(final double d) {
		field_0 = Value.createDouble(d);
	}

	public void setDouble1(final double d) {
		field_1 = Value.createDouble(d);
	}

	public void setDouble2(final double d) {
		field_2 = Value.createDouble(d);
	}

	public void setDouble3(final double d) {
		field_3 = Value.createDouble(d);
	}

	public void setDouble4(final double d) {
		field_4 = Value.createDouble(d);
	}

	public void setDouble5(final double d) {}

	public void setDouble6(final double d) {}

	public void setDouble7(final double d) {}

	/**
	 * Behaves exactly like getDouble here: the same asDouble read per slot, and 0.0 outside 0 to
	 * 4.
	 */
	public double getGenericDouble(final long i) {
		switch ((int) i) {
		case 0:
			return field_0.asDouble();
		case 1:
			return field_1.asDouble();
		case 2:
			return field_2.asDouble();
		case 3:
			return field_3.asDouble();
		case 4:
			return field_4.asDouble();
		default:
			return 0.0;
		}
	}

	public double getGenericDouble(final int i) {
		switch (i) {
		case 0:
			return field_0.asDouble();
		case 1:
			return field_1.asDouble();
		case 2:
			return field_2.asDouble();
		case 3:
			return field_3.asDouble();
		case 4:
			return field_4.asDouble();
		default:
			return 0.0;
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
		return field_4.asDouble();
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

	/**
	 * Works the same as setDouble: each write stores a freshly created double Value.
	 */
	public void setGenericDouble(final long i, final double d) {
		switch ((int) i) {
		case 0:
			field_0 = Value.createDouble(d);
			break;
		case 1:
			field_1 = Value.createDouble(d);
			break;
		case 2:
			field_2 = Value.createDouble(d);
			break;
		case 3:
			field_3 = Value.createDouble(d);
			break;
		case 4:
			field_4 = Value.createDouble(d);
			break;
		}
	}

	public void setGenericDouble(final int i, final double d) {
		switch (i) {
		case 0:
			field_0 = Value.createDouble(d);
			break;
		case 1:
			field_1 = Value.createDouble(d);
			break;
		case 2:
			field_2 = Value.createDouble(d);
			break;
		case 3:
			field_3 = Value.createDouble(d);
			break;
		case 4:
			field_4 = Value.createDouble(d);
			break;
		}
	}

	public void setGenericDouble0(final double d) {
		field_0 = Value.createDouble(d);
	}

	public void setGenericDouble1(final double d) {
		field_1 = Value.createDouble(d);
	}

	public void setGenericDouble2(final double d) {
		field_2 = Value.createDouble(d);
	}

	public void setGenericDouble3(final double d) {
		field_3 = Value.createDouble(d);
	}

	public void setGenericDouble4(final double d) {
		field_4 = Value.createDouble(d);
	}

	public void setGenericDouble5(final double d) {}

	public void setGenericDouble6(final double d) {}

	public void setGenericDouble7(final double d) {}

	/**
	 * Returns the slot's getRawValue result. Out-of-range indices give 0, which cannot be told
	 * apart from a slot whose raw value is 0.
	 */
	public long getRawLong(final long i) {
		switch ((int) i) {
		case 0:
			return field_0.getRawValue();
		case 1:
			return field_1.getRawValue();
		case 2:
			return field_2.getRawValue();
		case 3:
			return field_3.getRawValue();
		case 4:
			return field_4.getRawValue();
		default:
			return 0;
		}
	}

	public long getRawLong(final int i) {
		switch (i) {
		case 0:
			return field_0.getRawValue();
		case 1:
			return field_1.getRawValue();
		case 2:
			return field_2.getRawValue();
		case 3:
			return field_3.getRawValue();
		case 4:
			return field_4.getRawValue();
		default:
			return 0;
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
		return field_4.getRawValue();
	}

	public long getRawLong5() {
		return 0;
	}

	public long getRawLong6() {
		return 0;
	}

	public long getRawLong7() {
		return 0;
	}

	/**
	 * Wraps l with Value.createFromRawLong before storing it, replacing whatever Value the slot
	 * held.
	 */
	public void setRawLong(final long i, final long l) {
		switch ((int) i) {
		case 0:
			field_0 = Value.createFromRawLong(l);
			break;
		case 1:
			field_1 = Value.createFromRawLong(l);
			break;
		case 2:
			field_2 = Value.createFromRawLong(l);
			break;
		case 3:
			field_3 = Value.createFromRawLong(l);
			break;
		case 4:
			field_4 = Value.createFromRawLong(l);
			break;
		}
	}

	public void setRawLong(final int i, final long l) {
		switch (i) {
		case 0:
			field_0 = Value.createFromRawLong(l);
			break;
		case 1:
			field_1 = Value.createFromRawLong(l);
			break;
		case 2:
			field_2 = Value.createFromRawLong(l);
			break;
		case 3:
			field_3 = Value.createFromRawLong(l);
			break;
		case 4:
			field_4 = Value.createFromRawLong(l);
			break;
		}
	}

	public void setRawLong0(final long l) {
		field_0 = Value.createFromRawLong(l);
	}

	public void setRawLong1(final long l) {
		field_1 = Value.createFromRawLong(l);
	}

	public void setRawLong2(final long l) {
		field_2 = Value.createFromRawLong(l);
	}

	public void setRawLong3(final long l) {
		field_3 = Value.createFromRawLong(l);
	}

	public void setRawLong4(final long l) {
		field_4 = Value.createFromRawLong(l);
	}

	public void setRawLong5(final long l) {}

	public void setRawLong6(final long l) {}

	public void setRawLong7(final long l) {}

	/**
	 * Values, longs, doubles and array length all report 5, because every form maps onto the same
	 * five fields.
	 */
	public long sizeValues() {
		return 5;
	}

	public long sizeLongs() {
		return 5;
	}

	public long sizeDoubles() {
		return 5;
	}

	public long arrayLength() {
		return 5;
	}

	/**
	 * Does nothing, so a request to shorten the global leaves all five fields and the size results
	 * unchanged.
	 */
	protected void truncateInstance(final long newLength) {}

	/*
	 * Array copiers
	 */

	public void copyValuesIntoArray(final Value[] array, final int indexInArray) {
		// Writes array[indexInArray] through array[indexInArray + 4], so five slots must be free
		// from that index. With indexInArray 3, for example, the array needs length 8 or more, or
		// ArrayIndexOutOfBoundsException is thrown after the earlier slots have been written.
		array[indexInArray + 0] = field_0;
		array[indexInArray + 1] = field_1;
		array[indexInArray + 2] = field_2;
		array[indexInArray + 3] = field_3;
		array[indexInArray + 4] = field_4;
	}

	public void copyDoublesIntoArray(final double[] array, final int indexInArray) {
		// Unboxes each field in order, so a null field throws NullPointerException after the
		// earlier array slots are written.
		array[indexInArray + 0] = field_0.asDouble();
		array[indexInArray + 1] = field_1.asDouble();
		array[indexInArray + 2] = field_2.asDouble();
		array[indexInArray + 3] = field_3.asDouble();
		array[indexInArray + 4] = field_4.asDouble();
	}

	public void copyRawLongsIntoArray(final long[] array, final int indexInArray) {
		array[indexInArray + 0] = field_0.getRawValue();
		array[indexInArray + 1] = field_1.getRawValue();
		array[indexInArray + 2] = field_2.getRawValue();
		array[indexInArray + 3] = field_3.getRawValue();
		array[indexInArray + 4] = field_4.getRawValue();
	}

	public void copy(final BlockValue original) {
		// Only indices 0 to 4 of the source are read, and anything past them is ignored.
		field_0 = original.get(0);
		field_1 = original.get(1);
		field_2 = original.get(2);
		field_3 = original.get(3);
		field_4 = original.get(4);
	}

	/**
	 * Makes a shallow copy: the new global has its own five slots but refers to the same Value
	 * objects, so a later set on one global does not change the other.
	 */
	public Value duplicate() {
		final Camltkwrap$Global duplicate = new Camltkwrap$Global();
		duplicate.field_0 = field_0;
		duplicate.field_1 = field_1;
		duplicate.field_2 = field_2;
		duplicate.field_3 = field_3;
		duplicate.field_4 = field_4;
		return duplicate;
	}

}
