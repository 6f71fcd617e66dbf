/*
 * Holds the Label module's three global Values in field_0 to field_2 and exposes them through
 * indexed, per-slot, double and raw-long accessors. Reads of any slot past 2 give null or 0, and
 * writes there are dropped, so only three slots ever hold data. The double and raw-long views
 * convert on every access through asDouble and getRawValue. Their setters replace the field with
 * the Value that createDouble or createFromRawLong returns. Label.entry creates one instance and
 * fills its three fields in order.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.BlockValue;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

@Global
public final class Label$Global extends GlobalValue {

    /**
     * Slot 0: Label.entry stores the closure over create_1460 here.
     */
    public Value field_0;

    /**
     * Slot 1: Label.entry stores the closure over configure_1465 here.
     */
    public Value field_1;
    /**
     * Slot 2: Label.entry stores the closure over configure_get_1469 here.
     */
    public Value field_2;

    /**
     * The 3L argument agrees with the slot count that sizeValues and arrayLength return, so keep
     * them in step if a field is added.
     */
    public Label$Global() {
        super(0, 3L);
    }

    /**
     * Narrows index to int and picks the matching field. Any index other than 0, 1 or 2, such as 3
     * or -1, returns null instead of throwing.
     */
    public Value get(final long index) {
        switch ((int) index) {
        case 0:
            return field_0;
        case 1:
            return field_1;
        case 2:
            return field_2;
        }
        return null;
    }

    /**
     * Same mapping as the long overload, without the narrowing cast.
     */
    @Override
    public Value get(final int index) {
        switch (index) {
        case 0:
            return field_0;
        case 1:
            return field_1;
        case 2:
            return field_2;
        }
        return null;
    }

    @Override
    public Value get0() {
        return field_0;
    }

    @Override
    public Value get1() {
        return field_1;
    }

    @Override
    public Value get2() {
        return field_2;
    }

    /**
     * Slots 3 to 7 have no backing field, so get3 through get7 return null for this three-slot
     * block.
     */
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
     * Writes the matching field. Indices other than 0 to 2 fall out of the switch, and the value
     * is dropped without any error.
     */
    @Override
    public void set(final long index, final Value value) {
        switch ((int) index) {
        case 0:
            field_0 = value;
            return;
        case 1:
            field_1 = value;
            return;
        case 2:
            field_2 = value;
            return;
        }
    }

    @Override
    public void set(final int index, final Value value) {
        switch (index) {
        case 0:
            field_0 = value;
            return;
        case 1:
            field_1 = value;
            return;
        case 2:
            field_2 = value;
            return;
        }
    }

    @Override
    public void set0(final Value value) {
        field_0 = value;
    }

    @Override
    public void set1(final Value value) {
        field_1 = value;
    }

    @Override
    public void set2(final Value value) {
        field_2 = value;
    }

    /**
     * set3 to set7 discard their argument because slots 3 to 7 do not exist here.
     */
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
     * Converts the stored Value with asDouble on each call. Nothing is cached, so the next read
     * sees a later set. Indices outside 0 to 2 give 0.
     */
    public double getDouble(final long index) {
        switch ((int) index) {
        case 0:
            return field_0.asDouble();
        case 1:
            return field_1.asDouble();
        case 2:
            return field_2.asDouble();
        }
        return 0;
    }

    public double getDouble(final int index) {
        switch (index) {
        case 0:
            return field_0.asDouble();
        case 1:
            return field_1.asDouble();
        case 2:
            return field_2.asDouble();
        }
        return 0;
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

    /**
     * Double reads of slots 3 to 7 return 0.
     */
    public double getDouble3() {
        return 0;
    }

    public double getDouble4() {
        return 0;
    }

    public double getDouble5() {
        return 0;
    }

    public double getDouble6() {
        return 0;
    }

    public double getDouble7() {
        return 0;
    }

    /**
     * The field is reassigned to whatever createDouble returns. The Value object held before is
     * not modified by this method.
     */
    public void setDouble(final long index, final double value) {
        switch ((int) index) {
        case 0:
            field_0 = createDouble(value);
            return;
        case 1:
            field_1 = createDouble(value);
            return;
        case 2:
            field_2 = createDouble(value);
            return;
        }
    }

    public void setDouble(final int index, final double value) {
        switch (index) {
        case 0:
            field_0 = createDouble(value);
            return;
        case 1:
            field_1 = createDouble(value);
            return;
        case 2:
            field_2 = createDouble(value);
            return;
        }
    }

    public void setDouble0(final double value) {
        field_0 = createDouble(value);
    }

    public void setDouble1(final double value) {
        field_1 = createDouble(value);
    }

    public void setDouble2(final double value) {
        field_2 = createDouble(value);
    }

    /**
     * Double writes to slots 3 to 7 are no-ops.
     */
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
     * Same index mapping and asDouble conversion as getDouble. The two families share no code, so
     * a change to one must be copied to the other.
     */
    public double getGenericDouble(final long index) {
        switch ((int) index) {
        case 0:
            return field_0.asDouble();
        case 1:
            return field_1.asDouble();
        case 2:
            return field_2.asDouble();
        }
        return 0;
    }

    public double getGenericDouble(final int index) {
        switch (index) {
        case 0:
            return field_0.asDouble();
        case 1:
            return field_1.asDouble();
        case 2:
            return field_2.asDouble();
        }
        return 0;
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
        return 0;
    }

    public double getGenericDouble4() {
        return 0;
    }

    public double getGenericDouble5() {
        return 0;
    }

    public double getGenericDouble6() {
        return 0;
    }

    public double getGenericDouble7() {
        return 0;
    }

    /**
     * Mirrors setDouble case for case, including dropping indices outside 0 to 2.
     */
    public void setGenericDouble(final long index, final double value) {
        switch ((int) index) {
        case 0:
            field_0 = createDouble(value);
            return;
        case 1:
            field_1 = createDouble(value);
            return;
        case 2:
            field_2 = createDouble(value);
            return;
        }
    }

    public void setGenericDouble(final int index, final double value) {
        switch (index) {
        case 0:
            field_0 = createDouble(value);
            return;
        case 1:
            field_1 = createDouble(value);
            return;
        case 2:
            field_2 = createDouble(value);
            return;
        }
    }

    public void setGenericDouble0(final double value) {
        field_0 = createDouble(value);
    }

    public void setGenericDouble1(final double value) {
        field_1 = createDouble(value);
    }

    public void setGenericDouble2(final double value) {
        field_2 = createDouble(value);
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
     * Returns getRawValue of the chosen field, or 0L for any other index.
     */
    public long getRawLong(final long index) {
        switch ((int) index) {
        case 0:
            return field_0.getRawValue();
        case 1:
            return field_1.getRawValue();
        case 2:
            return field_2.getRawValue();
        }
        return 0L;
    }

    public long getRawLong(final int index) {
        switch (index) {
        case 0:
            return field_0.getRawValue();
        case 1:
            return field_1.getRawValue();
        case 2:
            return field_2.getRawValue();
        }
        return 0L;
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
     * Stores the Value that createFromRawLong builds from value. It pairs with getRawLong, which
     * reads back through getRawValue.
     */
    public void setRawLong(final long index, final long value) {
        switch ((int) index) {
        case 0:
            field_0 = createFromRawLong(value);
            return;
        case 1:
            field_1 = createFromRawLong(value);
            return;
        case 2:
            field_2 = createFromRawLong(value);
            return;
        }
    }

    public void setRawLong(final int index, final long value) {
        switch (index) {
        case 0:
            field_0 = createFromRawLong(value);
            return;
        case 1:
            field_1 = createFromRawLong(value);
            return;
        case 2:
            field_2 = createFromRawLong(value);
            return;
        }
    }

    public void setRawLong0(final long value) {
        field_0 = createFromRawLong(value);
    }

    public void setRawLong1(final long value) {
        field_1 = createFromRawLong(value);
    }

    public void setRawLong2(final long value) {
        field_2 = createFromRawLong(value);
    }

    /**
     * Raw-long writes to slots 3 to 7 are no-ops.
     */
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
     * All four size methods report 3, one per field, whatever the fields hold.
     */
    public long sizeValues() {
        return 3L;
    }

    public long sizeLongs() {
        return 3L;
    }

    public long sizeDoubles() {
        return 3L;
    }

    public long arrayLength() {
        return 3L;
    }

    /**
     * Ignores size, so the instance keeps all three slots after any truncation request.
     */
    protected void truncateInstance(final long size) {
    }

    /**
     * Writes field_0 to field_2 into dst[start] through dst[start + 2]. dst needs a length of at
     * least start + 3; for example, start 5 needs length 8. Otherwise Java throws
     * ArrayIndexOutOfBoundsException after the earlier slots have already been written.
     */
    public void copyValuesIntoArray(final Value[] dst, final int start) {
        dst[start + 0] = field_0;
        dst[start + 1] = field_1;
        dst[start + 2] = field_2;
    }

    /**
     * Converts each field with asDouble, in slot order, into dst[start] to dst[start + 2], with
     * the same length rule as copyValuesIntoArray.
     */
    public void copyDoublesIntoArray(final double[] dst, final int start) {
        dst[start + 0] = field_0.asDouble();
        dst[start + 1] = field_1.asDouble();
        dst[start + 2] = field_2.asDouble();
    }

    /**
     * Same layout as copyDoublesIntoArray, using getRawValue for each field.
     */
    public void copyRawLongsIntoArray(final long[] dst, final int start) {
        dst[start + 0] = field_0.getRawValue();
        dst[start + 1] = field_1.getRawValue();
        dst[start + 2] = field_2.getRawValue();
    }

    /**
     * Reads indices 0, 1 and 2 of source in that order and overwrites all three fields. source
     * must supply at least three fields.
     */
    public void copy(final BlockValue source) {
        field_0 = source.get(0);
        field_1 = source.get(1);
        field_2 = source.get(2);
    }

    /**
     * Builds a fresh Label$Global holding the same three Value references. Reassigning a field in
     * one afterwards leaves the other unchanged, but the Value objects themselves are shared.
     */
    public Value duplicate() {
        final Label$Global block = new Label$Global();
        block.field_0 = field_0;
        block.field_1 = field_1;
        block.field_2 = field_2;
        return block;
    }
}
