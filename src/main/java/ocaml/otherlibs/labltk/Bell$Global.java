/*
 * Stores the module's single global slot, field_0, and exposes it through the runtime block
 * accessor families: Value, double, generic double and raw long, each by long index, int index and
 * numbered method. Index 0 is the only live slot. Reads of any other index return null, 0.0 or 0L,
 * and writes to it are dropped without error. Double and raw-long setters box their argument into
 * a new Value, and the matching getters unbox field_0 on each call, so the slot itself always
 * holds a Value. Bell.entry creates an instance and fills slot 0.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.BlockValue;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

@Global
public final class Bell$Global extends GlobalValue {

	/**
	 * The one stored slot, null until written; every index-0 accessor reads or writes it directly.
	 */
	public Value field_0;

	public Bell$Global() {
		super(0, 1L);
	}

	/**
	 * The long index is cast to int before the switch, so only its low 32 bits count: 4294967296L
	 * casts to 0 and returns field_0, while 5L casts to 5 and returns null.
	 */
	public Value get(final long index) {
		switch ((int)index) {
			case 0:
				return field_0;
			default:
				return null;
		}
	}

	@Override
	public Value get(final int index) {
		switch (index) {
			case 0:
				return field_0;
			default:
				return null;
		}
	}

	@Override
	public Value get0() {
		return field_0;
	}

	/**
	 * Slots 1 to 7 do not exist here, so these getters always return null.
	 */
	@Override
	public Value get1() {
		return null;
	}

	@Override
	public Value get2() {
		return null;
	}

	@Override
	public Value get3() {
		return null;
	}

	@Override
	public Value get4() {
		return null;
	}

	@Override
	public Value get5() {
		return null;
	}

	@Override
	public Value get6() {
		return null;
	}

	@Override
	public Value get7() {
		return null;
	}

	/**
	 * Uses the same truncating cast as get(long); a write to any index other than 0 returns
	 * without effect, so a lost value is never signalled.
	 */
	@Override
	public void set(final long index, final Value value) {
		switch ((int)index) {
			case 0:
				field_0 = value;
				return;
			default:
				return;
		}
	}

	@Override
	public void set(final int index, final Value value) {
		switch (index) {
			case 0:
				field_0 = value;
				return;
			default:
				return;
		}
	}

	@Override
	public void set0(final Value value) {
		field_0 = value;
	}

	/**
	 * Setters for slots 1 to 7 are empty and discard their argument.
	 */
	@Override
	public void set1(final Value value) {
	}

	@Override
	public void set2(final Value value) {
	}

	@Override
	public void set3(final Value value) {
	}

	@Override
	public void set4(final Value value) {
	}

	@Override
	public void set5(final Value value) {
	}

	@Override
	public void set6(final Value value) {
	}

	@Override
	public void set7(final Value value) {
	}

	/**
	 * Unboxes field_0 with asDouble on every call; while field_0 is still null, the call at index
	 * 0 throws NullPointerException.
	 */
	public double getDouble(final long index) {
		switch ((int)index) {
			case 0:
				return field_0.asDouble();
			default:
				return 0.0;
		}
	}

	public double getDouble(final int index) {
		switch (index) {
			case 0:
				return field_0.asDouble();
			default:
				return 0.0;
		}
	}

	public double getDouble0() {
		return field_0.asDouble();
	}

	public double getDouble1() {
		return 0.0;
	}

	public double getDouble2() {
		return 0.0;
	}

	public double getDouble3() {
		return 0.0;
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
	 * Replaces field_0 with a fresh Value from createDouble instead of changing the Value it held
	 * before.
	 */
	public void setDouble(final long index, final double value) {
		switch ((int)index) {
			case 0:
				field_0 = Value.createDouble(value);
				return;
			default:
				return;
		}
	}

	public void setDouble(final int index, final double value) {
		switch (index) {
			case 0:
				field_0 = Value.createDouble(value);
				return;
			default:
				return;
		}
	}

	public void setDouble0(final double value) {
		field_0 = Value.createDouble(value);
	}

	public void setDouble1(final double value) {
	}

	public void setDouble2(final double value) {
	}

	public void setDouble3(final double value) {
	}

	public void setDouble4(final double value) {
	}

	public void setDouble5(final double value) {
	}

	public void setDouble6(final double value) {
	}

	public void setDouble7(final double value) {
	}

	/**
	 * The generic-double accessors read and write the same boxed field_0 as the double ones, so
	 * each sees the other's writes.
	 */
	public double getGenericDouble(final long index) {
		switch ((int)index) {
			case 0:
				return field_0.asDouble();
			default:
				return 0.0;
		}
	}

	public double getGenericDouble(final int index) {
		switch (index) {
			case 0:
				return field_0.asDouble();
			default:
				return 0.0;
		}
	}

	public double getGenericDouble0() {
		return field_0.asDouble();
	}

	public double getGenericDouble1() {
		return 0.0;
	}

	public double getGenericDouble2() {
		return 0.0;
	}

	public double getGenericDouble3() {
		return 0.0;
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

	public void setGenericDouble(final long index, final double value) {
		switch ((int)index) {
			case 0:
				field_0 = Value.createDouble(value);
				return;
			default:
				return;
		}
	}

	public void setGenericDouble(final int index, final double value) {
		switch (index) {
			case 0:
				field_0 = Value.createDouble(value);
				return;
			default:
				return;
		}
	}

	public void setGenericDouble0(final double value) {
		field_0 = Value.createDouble(value);
	}

	public void setGenericDouble1(final double value) {
	}

	public void setGenericDouble2(final double value) {
	}

	public void setGenericDouble3(final double value) {
	}

	public void setGenericDouble4(final double value) {
	}

	public void setGenericDouble5(final double value) {
	}

	public void setGenericDouble6(final double value) {
	}

	public void setGenericDouble7(final double value) {
	}

	/**
	 * Other indices yield 0L, which cannot be told apart from a stored raw value of zero.
	 */
	public long getRawLong(final long index) {
		switch ((int)index) {
			case 0:
				return field_0.getRawValue();
			default:
				return 0L;
		}
	}

	public long getRawLong(final int index) {
		switch (index) {
			case 0:
				return field_0.getRawValue();
			default:
				return 0L;
		}
	}

	public long getRawLong0() {
		return field_0.getRawValue();
	}

	public long getRawLong1() {
		return 0L;
	}

	public long getRawLong2() {
		return 0L;
	}

	public long getRawLong3() {
		return 0L;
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
	 * The write counterpart of getRawLong: field_0 is rebuilt from the raw long with
	 * createFromRawLong.
	 */
	public void setRawLong(final long index, final long value) {
		switch ((int)index) {
			case 0:
				field_0 = Value.createFromRawLong(value);
				return;
			default:
				return;
		}
	}

	public void setRawLong(final int index, final long value) {
		switch (index) {
			case 0:
				field_0 = Value.createFromRawLong(value);
				return;
			default:
				return;
		}
	}

	public void setRawLong0(final long value) {
		field_0 = Value.createFromRawLong(value);
	}

	public void setRawLong1(final long value) {
	}

	public void setRawLong2(final long value) {
	}

	public void setRawLong3(final long value) {
	}

	public void setRawLong4(final long value) {
	}

	public void setRawLong5(final long value) {
	}

	public void setRawLong6(final long value) {
	}

	public void setRawLong7(final long value) {
	}

	/**
	 * All four size queries report 1, matching the single slot.
	 */
	public long sizeValues() {
		return 1;
	}

	public long sizeLongs() {
		return 1;
	}

	public long sizeDoubles() {
		return 1;
	}

	public long arrayLength() {
		return 1;
	}

	/**
	 * Empty: with one fixed slot there is nothing to shrink, so the requested length is ignored.
	 */
	protected void truncateInstance(final long updatedArrayLength) {
	}

	/**
	 * Writes exactly one element at dest[index]; the array must have room at that position or
	 * ArrayIndexOutOfBoundsException follows.
	 */
	public void copyValuesIntoArray(final Value[] dest, final int index) {
		dest[index + 0] = field_0;
	}

	public void copyDoublesIntoArray(final double[] dest, final int index) {
		dest[index + 0] = field_0.asDouble();
	}

	public void copyRawLongsIntoArray(final long[] dest, final int index) {
		dest[index + 0] = field_0.getRawValue();
	}

	/**
	 * Only element 0 of source is read; any further elements are ignored.
	 */
	public void copy(final BlockValue source) {
		field_0 = source.get(0);
	}

	/**
	 * Shallow copy: the new instance refers to the same field_0 Value object, not a copy of it.
	 */
	public Value duplicate() {
		final Bell$Global result = new Bell$Global();
		result.field_0 = field_0;
		return result;
	}

}
