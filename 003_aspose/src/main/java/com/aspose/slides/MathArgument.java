/*
 * Pairs a math element with an argument size in the range [-2, 2]. createSized gives an argument
 * whose size can later be changed through the range-checked setter. createFixed gives one held at
 * size 0, whose setter always throws.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class MathArgument {
    private IMathElement element;

    /**
     Argument size, a value in the range [-2, 2].
     */
    private byte argumentSize;
    private final boolean sizeMutable;

    /**
     Returns the argument size, a value in the range [-2, 2].
     */
    final byte getArgumentSize() {
        return argumentSize;
    }

    /**
     * Mutability is checked before the range, so a fixed argument rejects even an in-range value
     * such as 1 with InvalidOperationException.
     */
    final void setArgumentSize(byte value) {
        if (sizeMutable == false)
            throw new InvalidOperationException("The argument size cannot be changed on that argument by specification");

        if (value < -2 || value > 2)
            throw new ArgumentOutOfRangeException("ArgumentSize");

        argumentSize = value;
    }

    public final IMathElement getElement() {
        return element;
    }

    public final void setElement(IMathElement value) {
        element = value;
    }

    /**
     * argSize is stored as given; the [-2, 2] check runs only in setArgumentSize.
     */
    private MathArgument(IMathElement element, boolean sizeMutable, byte argSize) {
        this.setElement(element);
        this.sizeMutable = sizeMutable;
        this.argumentSize = argSize;
    }

    public static MathArgument createSized(IMathElement element, byte size) {
        return new MathArgument(element, true, size);
    }

    public static MathArgument createFixed(IMathElement element) {
        return new MathArgument(element, false, (byte) 0);
    }
}
