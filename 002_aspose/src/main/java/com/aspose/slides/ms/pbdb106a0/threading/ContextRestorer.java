package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.context.HuffmanCoder;
import com.aspose.slides.ms.lang.Struct;

/// <summary>
/// Restores a saved flow state of an execution context when it is disposed.
/// </summary>
public class ContextRestorer extends Struct implements IDisposable {

    /**
     * context only marks "not yet restored" and takes part in equality. restore() never calls into
     * it.
     */
    private ManagedThread context;
    /**
     * 1 restores ExecutionContext flow, 2 restores HuffmanCoder flow, and any other value restores
     * nothing.
     */
    private int state;

    /**
     * This leaves context null, so restore() throws and dispose() does nothing.
     */
    public ContextRestorer() {
        ;
    }

    public ContextRestorer(ManagedThread context, int state) {
        this.context = context;
        this.state = state;
    }

    /// <summary>
    /// Restores the saved flow state. Can only be called once.
    /// </summary>
    public void restore() {
        // context is cleared after a successful restore, so a second call throws.
        if (context == null) {
            throw new ImageOutputException("Can only be called once.");
        }
        switch (state) {
            case 1:
                ExecutionContext.restoreFlow();
                break;
            case 2:
                HuffmanCoder.restoreFlow();
                break;
            default:
                break;
        }
        // This is cleared only after restoreFlow returns. If that call throws, context stays set
        // and restore may be called again.
        context = null;
    }

    /**
     * This method implements the Dispose pattern
     */
    @Override
    public void dispose() {
        // Restore only if it has not been restored yet
        if (context != null) {
            // The guard makes a second dispose, or a dispose after restore, a no-op.
            restore();

            context = null;
            state = 0;
        }
    }

    /**
     * Gets hash code for object.
     *
     * @return Integer hash code value of the object.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Compares this object to the specified object.
     * The result is true if and only if the argument is a
     * ContextRestorer with the same context and state.
     *
     * @param other Object to compare with this
     * @return true if both are equal; otherwise false.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContextRestorer)) {
            return false;
        }
        // Comparing against a duplicate gives the same result as comparing the fields directly:
        // same context reference per TypeUtil.areEqual and the same state.
        return ((ContextRestorer) other).matches(duplicate());
    }

    /**
     * Compares two ContextRestorers values. The result is true if and only if t1 == t2.
     *
     * @param t1 Context Restorer to compare
     * @param t2 Context Restorer to compare
     * @return true if and only if t1 == t2;
     * otherwise false.
     */
    public static boolean isEqual(ContextRestorer t1, ContextRestorer t2) {
        // A null t1 or t2 throws NullPointerException.
        return t1.matches(t2.duplicate());
    }

    /**
     * Compares two ContextRestorers values. The result is true if and only if t1 != t2.
     *
     * @param t1 Context Restorer to compare.
     * @param t2 Context Restorer to compare.
     * @return true if and only if t1 != t2;
     * otherwise false.
     */
    public static boolean isNotEqual(ContextRestorer t1, ContextRestorer t2) {
        return !t1.matches(t2.duplicate());
    }

    /**
     * Copies content of this object to the specified parameter.
     *
     * @param toValue the instance to copy into
     */
    public void copyTo(ContextRestorer toValue) {
        // This is a shallow copy. Both instances then refer to the same thread, and each can
        // restore once independently.
        toValue.context = this.context;
        toValue.state = this.state;
    }

    /**
     * Create duplicate of current ContextRestorer object.
     *
     * @return ContextRestorer
     */
    public ContextRestorer duplicate() {
        ContextRestorer clone = new ContextRestorer();
        this.copyTo(clone);
        return clone;
    }

    /**
     * Create duplicate of current ContextRestorer object.
     *
     * @return ContextRestorer
     */
    @Override
    public Object clone() {
        return this.duplicate();
    }

    /**
     * Compares one ContextRestorer with another.
     *
     * @param other Context Restorer to compare with this.
     * @return true if both have the same context and state;
     * otherwise false.
     */
    private boolean matches(ContextRestorer other) {
        return (TypeUtil.areEqual(other.context, context) && (other.state == state));
    }

    /**
     * Tests two ContextRestorers for equality.
     *
     * @param t1 Context Restorer to compare
     * @param t2 Context Restorer to compare
     * @return true if t1 equals t2; otherwise false.
     */
    public static boolean equalValues(ContextRestorer t1, ContextRestorer t2) {
        return t1.equals(t2);
    }

    /**
     * Creates duplicate of current object.
     *
     * @return ContextRestorer
     */
    @Override
    public Object Clone() {
        return this.duplicate();
    }

    /**
     * Copies the content of current object to the target.
     *
     * @param target
     */
    @Override
    public void CloneTo(Object target) {
        this.copyTo((ContextRestorer) target);
    }
}
