/*
 * Backs the Clipboard module's global block with two Value slots: index 0 for the append closure
 * and index 1 for the clear closure, both filled by Clipboard.entry. Every accessor family
 * (generic, numbered, double, generic-double, raw-long) maps indices 0 and 1 to those two fields.
 * Other indices read as null or 0, and writes to them are dropped without error. The double and
 * raw-long views convert on each read through asDouble or getRawValue, and box on each write
 * through Value.createDouble or Value.createFromRawLong, so the slots only ever store Value
 * objects.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Global;
import org.ocamljava.runtime.values.BlockValue;
import org.ocamljava.runtime.values.GlobalValue;
import org.ocamljava.runtime.values.Value;

@Global
public final class Clipboard$Global extends GlobalValue {

  /**
   * Passes 0 and 2 to GlobalValue; the 2 agrees with the slot count that sizeValues, sizeLongs,
   * sizeDoubles and arrayLength report.
   */
  public Clipboard$Global() {
    super(0, 2);
  }

  // append
  public Value field_0;
  // clear
  public Value field_1;

  /**
   * The long index is narrowed with an int cast before the switch, so only its low 32 bits count:
   * 4294967297L becomes 1 and returns field_1. Any other index yields null rather than throwing.
   */
  public Value get(long index) {
    switch ((int) index) {
      case 0:
        return this.field_0;
      case 1:
        return this.field_1;
      default:
        return null;
    }
  }

  /**
   * Same mapping as the long overload but without narrowing; negative or out-of-range indices give
   * null.
   */
  @Override
  public Value get(int index) {
    switch (index) {
      case 0:
        return this.field_0;
      case 1:
        return this.field_1;
      default:
        return null;
    }
  }

  @Override
  public Value get0() {
    return this.field_0;
  }

  @Override
  public Value get1() {
    return this.field_1;
  }

  /**
   * Numbered getters past the second slot have no backing field and return null.
   */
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
   * Writes index 0 or 1 after the same int narrowing as get(long); any other index matches no case
   * and the value is discarded without error.
   */
  @Override
  public void set(long index, Value value) {
    switch ((int) index) {
      case 0:
        this.field_0 = value;
        return;
      case 1:
        this.field_1 = value;
        return;
    }
  }

  @Override
  public void set(int index, Value value) {
    switch (index) {
      case 0:
        this.field_0 = value;
        return;
      case 1:
        this.field_1 = value;
        return;
    }
  }

  @Override
  public void set0(Value value) {
    this.field_0 = value;
  }

  @Override
  public void set1(Value value) {
    this.field_1 = value;
  }

  /**
   * Setters for slots 2 to 7 do nothing, matching the null getters above.
   */
  @Override
  public void set2(Value value) {
  }

  @Override
  public void set3(Value value) {
  }

  @Override
  public void set4(Value value) {
  }

  @Override
  public void set5(Value value) {
  }

  @Override
  public void set6(Value value) {
  }

  @Override
  public void set7(Value value) {
  }

  /**
   * Reads a slot as a double through Value.asDouble. A slot that has not been set yet is null, so
   * this throws NullPointerException; indices other than 0 and 1 read as 0.
   */
  public double getDouble(long index) {
    switch ((int) index) {
      case 0:
        return this.field_0.asDouble();
      case 1:
        return this.field_1.asDouble();
      default:
        return 0;
    }
  }

  public double getDouble(int index) {
    switch (index) {
      case 0:
        return this.field_0.asDouble();
      case 1:
        return this.field_1.asDouble();
      default:
        return 0;
    }
  }

  public double getDouble0() {
    return this.field_0.asDouble();
  }

  public double getDouble1() {
    return this.field_1.asDouble();
  }

  /**
   * There is no third slot, so this and the following numbered double getters return 0.
   */
  public double getDouble2() {
    return 0;
  }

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
   * Boxes the double with Value.createDouble and replaces the slot's reference, so any Value
   * previously stored there is left unchanged; unknown indices are ignored.
   */
  public void setDouble(long index, double value) {
    switch ((int) index) {
      case 0:
        this.field_0 = Value.createDouble(value);
        return;
      case 1:
        this.field_1 = Value.createDouble(value);
        return;
    }
  }

  public void setDouble(int index, double value) {
    switch (index) {
      case 0:
        this.field_0 = Value.createDouble(value);
        return;
      case 1:
        this.field_1 = Value.createDouble(value);
        return;
    }
  }

  public void setDouble0(double value) {
    this.field_0 = Value.createDouble(value);
  }

  public void setDouble1(double value) {
    this.field_1 = Value.createDouble(value);
  }

  /**
   * Double setters past slot 1 do nothing.
   */
  public void setDouble2(double value) {
  }

  public void setDouble3(double value) {
  }

  public void setDouble4(double value) {
  }

  public void setDouble5(double value) {
  }

  public void setDouble6(double value) {
  }

  public void setDouble7(double value) {
  }

  /**
   * Behaves exactly like getDouble(long): the same asDouble read and the same 0 for unknown
   * indices.
   */
  public double getGenericDouble(long index) {
    switch ((int) index) {
      case 0:
        return this.field_0.asDouble();
      case 1:
        return this.field_1.asDouble();
      default:
        return 0;
    }
  }

  public double getGenericDouble(int index) {
    switch (index) {
      case 0:
        return this.field_0.asDouble();
      case 1:
        return this.field_1.asDouble();
      default:
        return 0;
    }
  }

  public double getGenericDouble0() {
    return this.field_0.asDouble();
  }

  public double getGenericDouble1() {
    return this.field_1.asDouble();
  }

  public double getGenericDouble2() {
    return 0;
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
   * Identical to setDouble(long): boxes through Value.createDouble and drops unknown indices.
   */
  public void setGenericDouble(long index, double value) {
    switch ((int) index) {
      case 0:
        this.field_0 = Value.createDouble(value);
        return;
      case 1:
        this.field_1 = Value.createDouble(value);
        return;
    }
  }

  public void setGenericDouble(int index, double value) {
    switch (index) {
      case 0:
        this.field_0 = Value.createDouble(value);
        return;
      case 1:
        this.field_1 = Value.createDouble(value);
        return;
    }
  }

  public void setGenericDouble0(double value) {
    this.field_0 = Value.createDouble(value);
  }

  public void setGenericDouble1(double value) {
    this.field_1 = Value.createDouble(value);
  }

  public void setGenericDouble2(double value) {
  }

  public void setGenericDouble3(double value) {
  }

  public void setGenericDouble4(double value) {
  }

  public void setGenericDouble5(double value) {
  }

  public void setGenericDouble6(double value) {
  }

  public void setGenericDouble7(double value) {
  }

  /**
   * Returns the slot's getRawValue result. As with the double view, an unset slot throws
   * NullPointerException and unknown indices give 0.
   */
  public long getRawLong(long index) {
    switch ((int) index) {
      case 0:
        return this.field_0.getRawValue();
      case 1:
        return this.field_1.getRawValue();
      default:
        return 0;
    }
  }

  public long getRawLong(int index) {
    switch (index) {
      case 0:
        return this.field_0.getRawValue();
      case 1:
        return this.field_1.getRawValue();
      default:
        return 0;
    }
  }

  public long getRawLong0() {
    return this.field_0.getRawValue();
  }

  public long getRawLong1() {
    return this.field_1.getRawValue();
  }

  public long getRawLong2() {
    return 0;
  }

  public long getRawLong3() {
    return 0;
  }

  public long getRawLong4() {
    return 0;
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
   * Rebuilds a Value with Value.createFromRawLong; unknown indices are ignored.
   */
  public void setRawLong(long index, long value) {
    switch ((int) index) {
      case 0:
        this.field_0 = Value.createFromRawLong(value);
        return;
      case 1:
        this.field_1 = Value.createFromRawLong(value);
        return;
    }
  }

  public void setRawLong(int index, long value) {
    switch (index) {
      case 0:
        this.field_0 = Value.createFromRawLong(value);
        return;
      case 1:
        this.field_1 = Value.createFromRawLong(value);
        return;
    }
  }

  public void setRawLong0(long value) {
    this.field_0 = Value.createFromRawLong(value);
  }

  public void setRawLong1(long value) {
    this.field_1 = Value.createFromRawLong(value);
  }

  public void setRawLong2(long value) {
  }

  public void setRawLong3(long value) {
  }

  public void setRawLong4(long value) {
  }

  public void setRawLong5(long value) {
  }

  public void setRawLong6(long value) {
  }

  public void setRawLong7(long value) {
  }

  /**
   * All four size queries report 2, one per slot, whichever view is used.
   */
  public long sizeValues() {
    return 2;
  }

  public long sizeLongs() {
    return 2;
  }

  public long sizeDoubles() {
    return 2;
  }

  public long arrayLength() {
    return 2;
  }

  /**
   * Empty, so a request to shrink the block leaves both slots in place.
   */
  protected void truncateInstance(long newArity) {
  }

  /**
   * Writes field_0 at offset and field_1 at offset+1, so the destination needs at least offset+2
   * elements. If it has exactly offset+1, the first write lands and the second throws
   * ArrayIndexOutOfBoundsException.
   */
  public void copyValuesIntoArray(Value[] destination, int offset) {
    destination[offset + 0] = this.field_0;
    destination[offset + 1] = this.field_1;
  }

  /**
   * Converts each slot with asDouble while copying, so both slots must already be set.
   */
  public void copyDoublesIntoArray(double[] destination, int offset) {
    destination[offset + 0] = this.field_0.asDouble();
    destination[offset + 1] = this.field_1.asDouble();
  }

  public void copyRawLongsIntoArray(long[] destination, int offset) {
    destination[offset + 0] = this.field_0.getRawValue();
    destination[offset + 1] = this.field_1.getRawValue();
  }

  /**
   * Takes elements 0 and 1 of the source through its get(int); fields past index 1 are not read.
   */
  public void copy(BlockValue source) {
    this.field_0 = source.get(0);
    this.field_1 = source.get(1);
  }

  /**
   * Makes a fresh Clipboard$Global that holds the same two Value references rather than copies of
   * them. A change inside a shared Value is seen through both blocks, while reassigning a slot
   * affects only one.
   */
  public Value duplicate() {
    final Clipboard$Global newBlock = new Clipboard$Global();
    newBlock.field_0 = this.field_0;
    newBlock.field_1 = this.field_1;
    return newBlock;
  }
}
