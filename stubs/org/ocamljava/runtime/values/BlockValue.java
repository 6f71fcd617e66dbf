/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.values;

/** A block: a tag and its fields. */
public class BlockValue extends Value {

    private final int tag;

    private final Value[] fields;

    BlockValue(final int tag, final Value[] fields) {
        this.tag = tag;
        this.fields = fields;
    }

    @Override
    public int switchTag() {
        return -1 - tag;
    }

    @Override
    public long sizeValues() {
        return fields.length;
    }

    @Override
    public Value get(final int index) {
        return fields[index];
    }

    @Override
    public void set(final int index, final Value value) {
        fields[index] = value;
    }
}
