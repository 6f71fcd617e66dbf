/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.values;

/**
 * A module's global: a block whose slots are the public fields {@code field_0}, {@code field_1}…
 * of the subclass. A subclass may override the access; where it does not, slot i is field_i.
 */
public abstract class GlobalValue extends BlockValue {

    private final long size;

    protected GlobalValue(final int tag, final long size) {
        super(tag, null);
        this.size = size;
    }

    @Override
    public long sizeValues() {
        return size;
    }

    @Override
    public Value get(final int index) {
        try {
            return (Value) getClass().getField("field_" + index).get(this);
        } catch (final ReflectiveOperationException e) {
            throw new IndexOutOfBoundsException(index);
        }
    }

    @Override
    public void set(final int index, final Value value) {
        try {
            getClass().getField("field_" + index).set(this, value);
        } catch (final ReflectiveOperationException e) {
            throw new IndexOutOfBoundsException(index);
        }
    }
}
