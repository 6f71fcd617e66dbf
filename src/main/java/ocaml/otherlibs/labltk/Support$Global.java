/*
 * Stores a module's three global slots as plain fields and exposes them through every access form
 * that GlobalValue declares: indexed and numbered getters and setters for Value, double, generic
 * double and raw long. Each indexed form picks a field with a switch on the index, and each
 * numbered form touches one field directly. Numbers 3 to 7 read as null or zero, and writes to
 * them are dropped. Doubles and raw longs are not stored separately but converted on each access,
 * so every view reads the same three fields.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.BlockValue;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

@Global
public final class Support$Global extends GlobalValue {

    /**
     * Slot 0. Like the other two slots it is public and starts null, so typed reads such as
     * getDouble0 throw NullPointerException until it is set.
     */
    public Value field_0;

    public Value field_1;

    public Value field_2;

    public Support$Global() {
        // Hands 0 and 3 to GlobalValue. The 3 matches the field count and what sizeValues,
        // sizeLongs, sizeDoubles and arrayLength report.
        super(0, 3L);
    }

    public Value get(long idx) {
        Value result;
        // The long index is narrowed with an int cast, which keeps only the low 32 bits. For
        // example, 4294967298L becomes 2 and returns field_2, while -1 or 3 fall to default.
        switch ((int)(idx)) {
            // Any index other than 0, 1 or 2 yields null rather than throwing.
            default:
                result = null;
                break;
            case 2:
                result = field_2;
                break;
            case 0:
                result = field_0;
                break;
            case 1:
                result = field_1;
        }
        return result;
    }

    /**
     * Same dispatch as the long overload, without the narrowing step.
     */
    public Value get(int idx) {
        Value result;
        switch (idx) {
            default:
                result = null;
                break;
            case 2:
                result = field_2;
                break;
            case 0:
                result = field_0;
                break;
            case 1:
                result = field_1;
        }
        return result;
    }

    /**
     * Numbered getters skip the switch and return the field as it stands, including null if it was
     * never set.
     */
    public Value get0() {
        return field_0;
    }

    public Value get1() {
        return field_1;
    }

    public Value get2() {
        return field_2;
    }

    /**
     * Numbers 3 to 7 have no backing field, so get3 to get7 always return null.
     */
    public Value get3() {
        return null;
    }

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
     * Writes the value into the slot chosen by the narrowed index; null is stored as given.
     */
    public void set(long idx, Value o) {
        switch ((int)(idx)) {
            case 2:
                field_2 = o;
                break;
            case 0:
                field_0 = o;
                break;
            case 1:
                field_1 = o;
                break;
            // An out-of-range index is ignored silently, so a write to slot 3 is lost and a later
            // get(3) still returns null.
            default:
                break;
        }
    }

    /**
     * Int overload of the same write, matching the long form case for case.
     */
    public void set(int idx, Value o) {
        switch (idx) {
            case 2:
                field_2 = o;
                break;
            case 0:
                field_0 = o;
                break;
            case 1:
                field_1 = o;
                break;
            default:
                break;
        }
    }

    public void set0(Value o) {
        field_0 = o;
    }

    public void set1(Value o) {
        field_1 = o;
    }

    public void set2(Value o) {
        field_2 = o;
    }

    /**
     * Setters 3 to 7 discard their argument because no field exists for those numbers.
     */
    public void set3(Value o) {

    }

    public void set4(Value o) {

    }

    public void set5(Value o) {

    }

    public void set6(Value o) {

    }

    public void set7(Value o) {

    }

    /**
     * Reads the slot as a double by calling asDouble on the stored Value each time, so nothing is
     * cached. Indices outside 0 to 2 give 0.0, and an unset slot in range throws
     * NullPointerException.
     */
    public double getDouble(long idx) {
        double result;
        switch ((int)(idx)) {
            default:
                result = 0.000000D;
                break;
            case 2:
                result = field_2.asDouble();
                break;
            case 0:
                result = field_0.asDouble();
                break;
            case 1:
                result = field_1.asDouble();
        }
        return result;
    }

    /**
     * Int form; gives the same results as the long form for indices 0 to 2.
     */
    public double getDouble(int idx) {
        double result;
        switch (idx) {
            default:
                result = 0.000000D;
                break;
            case 2:
                result = field_2.asDouble();
                break;
            case 0:
                result = field_0.asDouble();
                break;
            case 1:
                result = field_1.asDouble();
        }
        return result;
    }

    /**
     * Direct read of slot 0 as a double, bypassing the switch.
     */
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
     * No slot 3 exists, so the double view reads 0.0 here and for numbers 4 to 7.
     */
    public double getDouble3() {
        return 0.000000D;
    }

    public double getDouble4() {
        return 0.000000D;
    }

    public double getDouble5() {
        return 0.000000D;
    }

    public double getDouble6() {
        return 0.000000D;
    }

    public double getDouble7() {
        return 0.000000D;
    }

    /**
     * Replaces the slot with a new Value built by Value.createDouble, so the Value previously in
     * that slot is no longer held by this global. Other indices are ignored.
     */
    public void setDouble(long idx, double d) {
        switch ((int)(idx)) {
            case 2:
                field_2 = Value.createDouble(d);
                break;
            case 0:
                field_0 = Value.createDouble(d);
                break;
            case 1:
                field_1 = Value.createDouble(d);
                break;
            default:
                break;
        }
    }

    /**
     * Int overload with the same replacement rule.
     */
    public void setDouble(int idx, double d) {
        switch (idx) {
            case 2:
                field_2 = Value.createDouble(d);
                break;
            case 0:
                field_0 = Value.createDouble(d);
                break;
            case 1:
                field_1 = Value.createDouble(d);
                break;
            default:
                break;
        }
    }

    /**
     * Stores d in slot 0 after converting it with Value.createDouble.
     */
    public void setDouble0(double d) {
        field_0 = Value.createDouble(d);
    }

    public void setDouble1(double d) {
        field_1 = Value.createDouble(d);
    }

    public void setDouble2(double d) {
        field_2 = Value.createDouble(d);
    }

    /**
     * Dropped: doubles for numbers 3 to 7 have nowhere to go.
     */
    public void setDouble3(double d) {

    }

    public void setDouble4(double d) {

    }

    public void setDouble5(double d) {

    }

    public void setDouble6(double d) {

    }

    public void setDouble7(double d) {

    }

    /**
     * The generic-double getters follow exactly the path of getDouble: asDouble on the field, and
     * 0.0 outside 0 to 2.
     */
    public double getGenericDouble(long idx) {
        double result;
        switch ((int)(idx)) {
            default:
                result = 0.000000D;
                break;
            case 2:
                result = field_2.asDouble();
                break;
            case 0:
                result = field_0.asDouble();
                break;
            case 1:
                result = field_1.asDouble();
        }
        return result;
    }

    public double getGenericDouble(int idx) {
        double result;
        switch (idx) {
            default:
                result = 0.000000D;
                break;
            case 2:
                result = field_2.asDouble();
                break;
            case 0:
                result = field_0.asDouble();
                break;
            case 1:
                result = field_1.asDouble();
        }
        return result;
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

    /**
     * Returns 0.0, like getDouble3.
     */
    public double getGenericDouble3() {
        return 0.000000D;
    }

    public double getGenericDouble4() {
        return 0.000000D;
    }

    public double getGenericDouble5() {
        return 0.000000D;
    }

    public double getGenericDouble6() {
        return 0.000000D;
    }

    public double getGenericDouble7() {
        return 0.000000D;
    }

    /**
     * Same conversion as setDouble: the double is wrapped by Value.createDouble before it is
     * stored.
     */
    public void setGenericDouble(long idx, double d) {
        switch ((int)(idx)) {
            case 2:
                field_2 = Value.createDouble(d);
                break;
            case 0:
                field_0 = Value.createDouble(d);
                break;
            case 1:
                field_1 = Value.createDouble(d);
                break;
            default:
                break;
        }
    }

    public void setGenericDouble(int idx, double d) {
        switch (idx) {
            case 2:
                field_2 = Value.createDouble(d);
                break;
            case 0:
                field_0 = Value.createDouble(d);
                break;
            case 1:
                field_1 = Value.createDouble(d);
                break;
            default:
                break;
        }
    }

    public void setGenericDouble0(double d) {
        field_0 = Value.createDouble(d);
    }

    public void setGenericDouble1(double d) {
        field_1 = Value.createDouble(d);
    }

    public void setGenericDouble2(double d) {
        field_2 = Value.createDouble(d);
    }

    public void setGenericDouble3(double d) {

    }

    public void setGenericDouble4(double d) {

    }

    public void setGenericDouble5(double d) {

    }

    public void setGenericDouble6(double d) {

    }

    public void setGenericDouble7(double d) {

    }

    /**
     * Returns the stored Value's raw bits via getRawValue rather than a decoded number. Indices
     * outside 0 to 2, after the int cast, give 0.
     */
    public long getRawLong(long idx) {
        long l;
        switch ((int)(idx)) {
            default:
                l = 0L;
                break;
            case 2:
                l = field_2.getRawValue();
                break;
            case 0:
                l = field_0.getRawValue();
                break;
            case 1:
                l = field_1.getRawValue();
        }
        return l;
    }

    public long getRawLong(int idx) {
        long l;
        switch (idx) {
            default:
                l = 0L;
                break;
            case 2:
                l = field_2.getRawValue();
                break;
            case 0:
                l = field_0.getRawValue();
                break;
            case 1:
                l = field_1.getRawValue();
        }
        return l;
    }

    /**
     * Raw read of slot 0; throws NullPointerException if the slot was never set.
     */
    public long getRawLong0() {
        return field_0.getRawValue();
    }

    public long getRawLong1() {
        return field_1.getRawValue();
    }

    public long getRawLong2() {
        return field_2.getRawValue();
    }

    /**
     * Returns 0 for numbers 3 to 7.
     */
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
     * Rebuilds the slot from raw bits with Value.createFromRawLong, the reverse of getRawLong.
     * Out-of-range indices are dropped.
     */
    public void setRawLong(long idx, long l) {
        switch ((int)(idx)) {
            case 2:
                field_2 = Value.createFromRawLong(l);
                break;
            case 0:
                field_0 = Value.createFromRawLong(l);
                break;
            case 1:
                field_1 = Value.createFromRawLong(l);
                break;
            default:
                break;
        }
    }

    public void setRawLong(int idx, long l) {
        switch (idx) {
            case 2:
                field_2 = Value.createFromRawLong(l);
                break;
            case 0:
                field_0 = Value.createFromRawLong(l);
                break;
            case 1:
                field_1 = Value.createFromRawLong(l);
                break;
            default:
                break;
        }
    }

    /**
     * Stores in slot 0 a Value created from the raw long.
     */
    public void setRawLong0(long l) {
        field_0 = Value.createFromRawLong(l);
    }

    public void setRawLong1(long l) {
        field_1 = Value.createFromRawLong(l);
    }

    public void setRawLong2(long l) {
        field_2 = Value.createFromRawLong(l);
    }

    /**
     * Ignored, since there is no slot 3.
     */
    public void setRawLong3(long l) {

    }

    public void setRawLong4(long l) {

    }

    public void setRawLong5(long l) {

    }

    public void setRawLong6(long l) {

    }

    public void setRawLong7(long l) {

    }

    /**
     * All three size queries and arrayLength report the fixed count of 3, whatever the slots hold.
     */
    public long sizeValues() {
        return 3;
    }

    public long sizeLongs() {
        return 3;
    }

    public long sizeDoubles() {
        return 3;
    }

    public long arrayLength() {
        return 3;
    }

    /**
     * Does nothing, because the slot count is fixed by the three fields; a requested size has no
     * effect.
     */
    protected void truncateInstance(long size) {

    }

    /**
     * Writes field_0 to field_2 into array[index] through array[index + 2]. For example, with an
     * array of length 5 and index 3, places 3 and 4 are written before
     * ArrayIndexOutOfBoundsException is thrown at 5.
     */
    public void copyValuesIntoArray(Value[] array, int index) {
        array[index + 0] = field_0;
        array[index + 1] = field_1;
        array[index + 2] = field_2;
    }

    /**
     * Converts each slot with asDouble while copying, so an unset slot throws NullPointerException
     * partway through, after earlier entries are written.
     */
    public void copyDoublesIntoArray(double[] array, int index) {
        array[index + 0] = field_0.asDouble();
        array[index + 1] = field_1.asDouble();
        array[index + 2] = field_2.asDouble();
    }

    /**
     * Copies the raw bits of the three slots in order, with the same bounds behaviour as
     * copyValuesIntoArray.
     */
    public void copyRawLongsIntoArray(long[] array, int index) {
        array[index + 0] = field_0.getRawValue();
        array[index + 1] = field_1.getRawValue();
        array[index + 2] = field_2.getRawValue();
    }

    /**
     * Reads positions 0, 1 and 2 of source; positions past 2 are not read.
     */
    public void copy(BlockValue source) {
        field_0 = source.get(0);
        field_1 = source.get(1);
        field_2 = source.get(2);
    }

    /**
     * Shallow copy: the new global receives the same three Value references, so both share the
     * objects in the slots. A later set on one does not change the other's fields.
     */
    public Value duplicate() {
        Support$Global result = new Support$Global();
        result.field_0 = field_0;
        result.field_1 = field_1;
        result.field_2 = field_2;
        return result;
    }
}
