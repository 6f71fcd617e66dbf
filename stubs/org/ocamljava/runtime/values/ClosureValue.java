/* This project's replacement for the runtime that the compiled classes import (see README). */
package org.ocamljava.runtime.values;

import java.lang.invoke.MethodHandle;
import java.util.Arrays;

import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;

/**
 * A closure: code that takes {@code arity} arguments, and slots for its environment (from slot 2
 * for arity 1, from slot 3 otherwise). The code of a closure made with a size gets the closure
 * itself after its arguments. A partial application is a closure over another and its first
 * arguments.
 */
public final class ClosureValue extends BlockValue {

    private MethodHandle handle;

    private int arity;

    private boolean withEnvironment;

    private ClosureValue target;

    private Value[] given;

    ClosureValue(final int size) {
        super(247, new Value[size]);
    }

    public Value setClosure(final MethodHandle handle) {
        return setClosure(handle, 1);
    }

    public Value setClosure(final MethodHandle handle, final int arity) {
        return setClosure(handle, arity, true);
    }

    Value setClosure(final MethodHandle handle, final int arity, final boolean withEnvironment) {
        this.handle = handle;
        this.arity = arity;
        this.withEnvironment = withEnvironment;
        return this;
    }

    /** Exact call, partial application (a new closure), or over-application. */
    public Value apply(final Value[] args) throws Fail$Exception, Fatal$Exception {
        if (args.length < arity) {
            final ClosureValue partial = new ClosureValue(0);
            partial.arity = arity - args.length;
            partial.target = this;
            partial.given = args;
            return partial;
        }
        final Value result = call(Arrays.copyOf(args, arity));
        return args.length == arity ? result
                : ((ClosureValue) result).apply(Arrays.copyOfRange(args, arity, args.length));
    }

    private Value call(final Value[] args) throws Fail$Exception, Fatal$Exception {
        if (target != null) {
            final Value[] all = Arrays.copyOf(given, given.length + args.length);
            System.arraycopy(args, 0, all, given.length, args.length);
            return target.call(all);
        }
        final Object[] actual = withEnvironment ? Arrays.copyOf(args, arity + 1, Object[].class) : args;
        if (withEnvironment) {
            actual[arity] = this;
        }
        try {
            return (Value) handle.invokeWithArguments(actual);
        } catch (final Fail$Exception | Fatal$Exception | RuntimeException | Error e) {
            throw e;
        } catch (final Throwable t) {
            throw new Fatal$Exception(t);
        }
    }
}
