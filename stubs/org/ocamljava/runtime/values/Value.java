/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.values;

import java.lang.invoke.MethodHandle;
import java.nio.charset.StandardCharsets;

/**
 * An OCaml value: a tagged immediate int (raw = 2n+1), a block of fields with a tag, a byte
 * string, a boxed double or a closure. Reading what a value does not have fails.
 */
public abstract class Value {

    /** 0, which is also (), false, [] and None: every 0 made here is this object. */
    public static final Value ZERO = new Immediate(1L);

    public static final Value UNIT = ZERO;

    public static Value createLong(final long n) {
        return createFromRawLong((n << 1) | 1L);
    }

    public static Value createFromRawLong(final long raw) {
        return raw == 1L ? ZERO : new Immediate(raw);
    }

    public static Value createDouble(final double d) {
        return new Double(d);
    }

    /** An OCaml string of the UTF-8 bytes of {@code s}. */
    public static Value createString(final String s) {
        return new Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    public static Value createString(final byte[] bytes) {
        return new Bytes(bytes);
    }

    public static Value createBlock(final int tag, final Value... fields) {
        return new BlockValue(tag, fields);
    }

    /** A closure with no environment whose body takes exactly one argument. */
    public static Value createClosure(final MethodHandle handle) {
        return createClosure(handle, 1);
    }

    /** A closure with no environment whose body takes exactly {@code arity} arguments. */
    public static Value createClosure(final MethodHandle handle, final int arity) {
        return new ClosureValue(0).setClosure(handle, arity, false);
    }

    /** A closure of {@code size} slots, whose code {@link ClosureValue#setClosure} gives. */
    public static ClosureValue createClosure(final int size) {
        return new ClosureValue(size);
    }

    public long getRawValue() {
        throw new UnsupportedOperationException();
    }

    public double asDouble() {
        throw new UnsupportedOperationException();
    }

    public long sizeBytes() {
        return getBytes().length;
    }

    /** The bytes of an OCaml string. */
    public byte[] getBytes() {
        throw new UnsupportedOperationException();
    }

    /** For a block of tag t, -1-t; for an immediate, its int. */
    public int switchTag() {
        throw new UnsupportedOperationException();
    }

    public long sizeValues() {
        throw new UnsupportedOperationException();
    }

    public Value get(final int index) {
        throw new UnsupportedOperationException();
    }

    public void set(final int index, final Value value) {
        throw new UnsupportedOperationException();
    }

    public void set(final long index, final Value value) {
        set((int) index, value);
    }

    public Value get0() {
        return get(0);
    }

    public Value get1() {
        return get(1);
    }

    public Value get2() {
        return get(2);
    }

    public Value get3() {
        return get(3);
    }

    public Value get4() {
        return get(4);
    }

    public Value get5() {
        return get(5);
    }

    public Value get6() {
        return get(6);
    }

    public Value get7() {
        return get(7);
    }

    public void set0(final Value value) {
        set(0, value);
    }

    public void set1(final Value value) {
        set(1, value);
    }

    public void set2(final Value value) {
        set(2, value);
    }

    public void set3(final Value value) {
        set(3, value);
    }

    public void set4(final Value value) {
        set(4, value);
    }

    public void set5(final Value value) {
        set(5, value);
    }

    public void set6(final Value value) {
        set(6, value);
    }

    public void set7(final Value value) {
        set(7, value);
    }

    private static final class Immediate extends Value {

        private final long raw;

        Immediate(final long raw) {
            this.raw = raw;
        }

        @Override
        public long getRawValue() {
            return raw;
        }

        @Override
        public int switchTag() {
            return (int) (raw >> 1);
        }
    }

    private static final class Bytes extends Value {

        private final byte[] bytes;

        Bytes(final byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] getBytes() {
            return bytes;
        }
    }

    private static final class Double extends Value {

        private final double d;

        Double(final double d) {
            this.d = d;
        }

        @Override
        public double asDouble() {
            return d;
        }
    }
}
