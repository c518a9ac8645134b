package com.aspose.slides.ms.convert;

/**
 * A handle to an object, like the .NET GCHandle: the object it refers to and the number that
 * names it. A pointer into a block of memory holds one whose target is the array of the block.
 */
public class ObjectHandle {
    private final Object target;
    private final long value;

    public ObjectHandle(Object target, long value) {
        this.target = target;
        this.value = value;
    }

    /**
     * The object this handle refers to, or null when the handle names no live object.
     */
    public Object getTarget() {
        return target;
    }

    /**
     * The number that names this handle.
     */
    public long getValue() {
        return value;
    }
}
