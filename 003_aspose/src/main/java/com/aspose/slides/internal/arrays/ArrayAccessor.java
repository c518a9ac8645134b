package com.aspose.slides.internal.arrays;

/**
 * Reads, writes and measures one level of a Java array whose element type is known: a plain
 * Object[] level, or a level of primitive elements, which are handed out boxed. A bad index
 * raises ArrayIndexOutOfBoundsException and a value of the wrong type ArrayStoreException.
 */
public abstract class ArrayAccessor {
    private static final ArrayAccessor OBJECTS = new ObjectAccessor();
    private static final ArrayAccessor PRIMITIVES = new PrimitiveAccessor();

    /**
     * Accessor for arrays of references (including the outer levels of nested arrays).
     */
    public static ArrayAccessor forObjectArray() {
        return OBJECTS;
    }

    /**
     * Accessor for arrays whose elements are of elementType.
     */
    public static ArrayAccessor forElementType(Class<?> elementType) {
        return elementType != null && elementType.isPrimitive() ? PRIMITIVES : OBJECTS;
    }

    public abstract Object get(Object array, int index);

    public abstract void set(Object array, int index, Object value);

    public abstract int getLength(Object array);

    private static final class ObjectAccessor extends ArrayAccessor {
        @Override
        public Object get(Object array, int index) {
            return ((Object[]) array)[index];
        }

        @Override
        public void set(Object array, int index, Object value) {
            ((Object[]) array)[index] = value;
        }

        @Override
        public int getLength(Object array) {
            return ((Object[]) array).length;
        }
    }

    private static final class PrimitiveAccessor extends ArrayAccessor {
        @Override
        public Object get(Object array, int index) {
            return java.lang.reflect.Array.get(array, index);
        }

        /**
         * Null and values that cannot be widened to the element type are refused as a store of
         * the wrong type.
         */
        @Override
        public void set(Object array, int index, Object value) {
            try {
                java.lang.reflect.Array.set(array, index, value);
            } catch (IllegalArgumentException e) {
                throw new ArrayStoreException(value == null ? "null" : value.getClass().getName());
            }
        }

        @Override
        public int getLength(Object array) {
            return java.lang.reflect.Array.getLength(array);
        }
    }
}
