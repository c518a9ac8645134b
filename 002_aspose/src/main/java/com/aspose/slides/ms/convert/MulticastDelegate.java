/*
 * Base for delegate objects, with null-tolerant combine and remove that check both operands have
 * the same runtime type and then hand the work to combineImpl and removeImpl. The base class holds
 * a single target, so its invocation list is itself, and combining two non-null delegates throws
 * unless a subclass overrides combineImpl. Each instance also holds slots for the last result, the
 * out and ref arguments and an exception, which subclasses fill during a call and callers read
 * afterwards.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.runtime.system.ArgumentException;

public abstract class MulticastDelegate {

    private Object result;
    private RuntimeException exception;
    private Object[] outRefParams;

    public MulticastDelegate[] getInvocationList() {
        return new MulticastDelegate[] { this };
    }

    /**
     * Null acts as the empty delegate: combining with null returns the other operand unchanged.
     */
    public static MulticastDelegate combine(MulticastDelegate first, MulticastDelegate second) {
        if (first == null) {
            if (second == null)
                return null;
            return second;
        }
        if (second == null)
            return first;
        if (TypeUtil.getType(first) != TypeUtil.getType(second)) {
            throw new ArgumentException(StringHelper.format(
                    "Incompatible Delegate Types. First is {0} second is {1}.", TypeUtil.getType(first).getFullName(),
                    TypeUtil.getType(second).getFullName()));
        }
        return first.combineImpl(second);
    }

    /**
     * Folds left starting from null, so null elements are skipped, and an empty array or one
     * holding only nulls gives null.
     */
    public static MulticastDelegate combine(MulticastDelegate... deles) {
        if (deles == null)
            return null;
        MulticastDelegate r = null;
        for (MulticastDelegate d : deles) {
            r = combine(r, d);
        }
        return r;
    }

    protected MulticastDelegate combineImpl(MulticastDelegate dele) {
        throw new MulticastNotSupportedException(StringHelper.EMPTY);
    }

    public static MulticastDelegate remove(MulticastDelegate source, MulticastDelegate value) {
        if (source == null) {
            return null;
        }
        if (value == null) {
            return source;
        }
        if (TypeUtil.getType(source) != TypeUtil.getType(value)) {
            throw new ArgumentException(StringHelper.format(
                    "Incompatible Delegate Types. First is {0} second is {1}.", TypeUtil.getType(source).getFullName(),
                    TypeUtil.getType(value).getFullName()));
        }
        return source.removeImpl(value);
    }

    protected MulticastDelegate removeImpl(MulticastDelegate value) {
        if (equals(value)) {
            return null;
        }
        return this;
    }

    /**
     * Repeats remove until it stops changing the delegate. With the base removeImpl and value
     * equal to source, the first pass gives null, the second remove(null, value) gives null again,
     * and null is returned. For an unequal value the first pass returns source and the loop ends
     * at once.
     */
    public static MulticastDelegate removeAll(MulticastDelegate source, MulticastDelegate value) {
        MulticastDelegate result = source;
        do {
            source = result;
            result = remove(source, value);
        } while (op_Inequality(result, source));
        return source;
    }

    protected void pushResult(Object result) {
        this.result = result;
    }

    protected void pushOutRefParams(Object... outRefParams) {
        this.outRefParams = outRefParams;
    }

    /**
     * Reads the array from the last pushOutRefParams; before any push it is null.
     */
    public Object peekOutRefParam(int index) {
        return this.outRefParams[index];
    }

    public Object peekResult() {
        return result;
    }

    public void setException(RuntimeException value) {
        exception = value;
    }

    /**
     * The stored exception is not cleared, so each call throws it again until setException(null).
     */
    public void throwException() {
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Two nulls are equal; otherwise the left operand's equals decides.
     */
    public static boolean op_Equality(MulticastDelegate lsh, MulticastDelegate rsh) {
        if (lsh == null) {
            if (rsh == null)
                return true;
            return false;
        }
        if (rsh == null)
            return false;
        return lsh.equals(rsh);
    }

    public static boolean op_Inequality(MulticastDelegate lsh, MulticastDelegate rsh) {
        return !op_Equality(lsh, rsh);
    }

    /**
     * The identity of the method this delegate calls, which delegate classes override; null when
     * it has none.
     */
    public String getDelegateId() {
        return null;
    }
}
