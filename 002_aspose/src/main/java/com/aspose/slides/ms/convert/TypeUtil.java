package com.aspose.slides.ms.convert;

/**
 * The members every object has in the .NET runtime, as static helpers: GetType, ReferenceEquals,
 * the static Object.Equals and GetHashCode. ObjectEquality (ms.System) is the same helpers under
 * the name most files of the third part use.
 */
public class TypeUtil {
    protected TypeUtil() {
    }

    /**
     * The runtime type object of a value; a null value throws NullPointerException, as calling
     * GetType on a null reference does.
     */
    public static com.aspose.slides.ms.System.RuntimeType getType(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return (com.aspose.slides.ms.System.RuntimeType) ParameterType.forClass(obj.getClass());
    }

    /**
     * True when both references point at the same object, or both are null.
     */
    public static boolean referenceEquals(Object objA, Object objB) {
        return objA == objB;
    }

    /**
     * Object.Equals(a, b): the same reference, or both non-null and a.equals(b).
     */
    public static boolean areEqual(Object objA, Object objB) {
        if (objA == objB) {
            return true;
        }
        if (objA == null || objB == null) {
            return false;
        }
        return objA.equals(objB);
    }

    /**
     * The hash code of a value; a null value throws NullPointerException.
     */
    public static int hashCodeOf(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return obj.hashCode();
    }

    /**
     * True when a value of class source can be stored in a variable of class target.
     */
    public static boolean isAssignable(Class<?> source, Class<?> target) {
        if (source == null || target == null) {
            return false;
        }
        return target.isAssignableFrom(source);
    }

    /**
     * The text a value gives when it is joined into a string: empty for null, otherwise its
     * toString.
     */
    public static String toDisplayString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
