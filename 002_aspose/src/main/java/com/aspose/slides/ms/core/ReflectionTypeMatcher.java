/*
 * Decides whether reflected methods, constructors or accessor signatures accept given argument
 * types or values. Each match method first requires equal arity and then tests every position,
 * either loosely with isTypeCompatible or exactly with isSameType, which delegates to
 * TypeUtil.areEqual. The loose test accepts assignability, boxing and unboxing through the two
 * wrapper maps, conversion between Java arrays and ArrayBase types, and primitive widening looked
 * up in compatibilityTable. The maps are filled once in the static initializer and are only read
 * afterwards.
 */
package com.aspose.slides.ms.core;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.metadata.Accessor;
import com.aspose.slides.ms.pbdb106a0.metadata.ParameterDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionTypeMatcher {
    // Allowed primitive conversions, indexed by [primitiveCode(source)][primitiveCode(target)].
    private static boolean[][] compatibilityTable =
            new boolean[][] { { true, false, false, true, true, true, true },
                    { false, true, true, true, true, true, true },
                    { false, false, true, true, true, true, true },
                    { false, false, false, true, true, true, true },
                    { false, false, false, false, true, true, true },
                    { false, false, false, false, false, true, false },
                    { false, false, false, false, false, true, true } };

    /**
     * Void is included, so every primitive class, void among them, has a wrapper, and wrapperOf
     * never returns null for a primitive source in isTypeCompatible.
     */
    private static final HashMap<Class, Class> primitiveToWrapper = new HashMap<Class, Class>();
    private static final HashMap<Class, Class> wrapperToPrimitive = new HashMap<Class, Class>();
    static {
        primitiveToWrapper.put(byte.class, Byte.class);
        primitiveToWrapper.put(short.class, Short.class);
        primitiveToWrapper.put(int.class, Integer.class);
        primitiveToWrapper.put(long.class, Long.class);
        primitiveToWrapper.put(float.class, Float.class);
        primitiveToWrapper.put(double.class, Double.class);
        primitiveToWrapper.put(boolean.class, Boolean.class);
        primitiveToWrapper.put(char.class, Character.class);
        primitiveToWrapper.put(void.class, Void.class);
        
        // The reverse map is built from the forward one so that the two stay in step.
        for (Map.Entry<Class, Class> entry : primitiveToWrapper.entrySet()) {
            wrapperToPrimitive.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Each declared type is checked loosely against the parameter at the same position; a
     * difference in count fails at once.
     */
    public static boolean matchesParamTypes(Method method, Class<?>... types) {
        Class[] param = method.getParameterTypes();
        if (types.length != param.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!isTypeCompatible(types[i], param[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The runtime class of each argument is tested, so an Integer value is accepted for an int
     * parameter through unboxing. A null argument matches any reference parameter but never a
     * primitive one.
     */
    public static boolean matchesArgs(Method method, Object... args) {
        Class[] params = method.getParameterTypes();
        if (args.length != params.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
                continue;
            }
            if (!isTypeCompatible(args[i].getClass(), params[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesCtorParamTypes(Constructor constructor, Class<?>... types) {
        Class[] param = constructor.getParameterTypes();
        if (types.length != param.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!isTypeCompatible(types[i], param[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * These are the same rules as matchesArgs, applied to a constructor's parameters.
     */
    public static boolean matchesCtorArgs(Constructor constructor, Object... args) {
        Class[] params = constructor.getParameterTypes();
        if (args.length != params.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
                continue;
            }
            if (!isTypeCompatible(args[i].getClass(), params[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The Java classes behind the ParameterType arguments and the accessor's descriptors must be
     * exactly equal; no boxing or widening is allowed.
     */
    public static boolean matchesSignature(Accessor accessor, ParameterType... args) {
        ParameterDescriptor[] params = accessor.getParameters();
        if (args.length != params.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (!isSameType(args[i].getJavaClass(), params[i].getParamType().getJavaClass())) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesParamTypesExact(Method method, Class<?>... types) {
        Class[] param = method.getParameterTypes();
        if (types.length != param.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!isSameType(types[i], param[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The clauses are tried in order: assignability, then boxing a primitive source (int to Object
     * via Integer), then unboxing to a primitive target (Integer to int), then array and ArrayBase
     * in either direction, and finally widening. For example, Short to int reaches the last
     * clause, which unboxes Short to short, code 2, and reads [2][3], which is true.
     */
    public static boolean isTypeCompatible(Class<?> source, Class<?> target) {
        return target.isAssignableFrom(source) || source.isPrimitive() && target.isAssignableFrom(wrapperOf(source))
                || (target.isPrimitive() && isWrapperCompatible(source, target))
                || (target.isArray() && ArrayBase.class.isAssignableFrom(source))
                || (source.isArray() && ArrayBase.class.isAssignableFrom(target)) || isPrimitiveCompatible(source, target);
    }
    /**
     * Boolean, void and every non-primitive class get -1, which isPrimitiveCompatible treats as no
     * match.
     */
    private static byte primitiveCode(Class<?> primitive) {
        if (primitive.equals(char.class))
            return 0;
        if (primitive.equals(byte.class))
            return 1;
        if (primitive.equals(short.class))
            return 2;
        if (primitive.equals(int.class))
            return 3;
        if (primitive.equals(long.class))
            return 4;
        if (primitive.equals(double.class))
            return 5;
        if (primitive.equals(float.class))
            return 6;
        return -1;
    }
    public static boolean isPrimitiveCompatible(Class<?> source, Class<?> target) {
        // A reference target needs the identical class; a wrapper source such as Long is unboxed
        // first, and a class that is neither primitive nor wrapper, such as String, gets null and
        // fails.
        if (!target.isPrimitive()) {
            return target.equals(source);
        }
        if (!source.isPrimitive()) {
            source = primitiveOf(source);
        }
        if (source == null)
            return false;
        byte t = primitiveCode(target);
        byte s = primitiveCode(source);
        if (t == -1 || s == -1)
            return false;
        return compatibilityTable[s][t];
    }
    public static boolean isSameType(Class<?> source, Class<?> target) {
        return TypeUtil.areEqual(source, target);
    }
    /**
     * This returns null for any class that is not a primitive.
     */
    public static Class wrapperOf(Class<?> primitiveType) {
        return primitiveToWrapper.get(primitiveType);
    }
    public static Class primitiveOf(Class<?> wrapperType) {
        return wrapperToPrimitive.get(wrapperType);
    }
    public static boolean isWrapperCompatible(Class<?> source, Class<?> target) {
        return TypeUtil.areEqual(source, wrapperOf(target));
    }
    /**
     * It is true when the source is the primitive for the wrapper target, for example int against
     * Integer; a target that is not a wrapper maps to null.
     */
    public static boolean isPrimitiveWrapperCompatible(Class<?> source, Class<?> target) {
        return TypeUtil.areEqual(source, primitiveOf(target));
    }
}
