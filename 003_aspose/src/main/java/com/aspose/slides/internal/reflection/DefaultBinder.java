/*
 * Chooses one method from a candidate list given the argument types. findMatch tries three passes
 * in turn: a unique exact match of all parameter types, then a params-array method whose trailing
 * arguments equal the array's element type, and then, unless exact binding is requested, any
 * method whose parameters accept the arguments by conversion. Ties in that last pass go to
 * resolveAmbiguous, which prefers more specific parameter types, then the more derived declaring
 * type, then the non-varargs method, and otherwise throws. selectBest is a separate static path.
 * It keeps methods whose leading parameters match exactly, and breaks ties by inheritance depth of
 * the declaring type.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.AmbiguousMatchException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Attribute;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ParamArrayAttribute;
import com.aspose.slides.ms.System.RuntimeType;

/**
 *  Implements a default binder.
 */
public class DefaultBinder extends Binder {

    @Override
    public MethodBase selectMethod(int bindingFlags, MethodBase[] match, RuntimeType[] types, ParameterModifier[] modifiers) {
        // Passes false, so the by-ref element fallback in matchesParameters is never used from
        // this path.
        return findMatch(bindingFlags, match, types, modifiers, false);
    }

    private static boolean isConvertibleParam(RuntimeType argType, RuntimeType paramType) {
        if (argType == paramType)
            return true;
        // A null argument type is accepted by every parameter. This check sits before isByRef so a
        // null is never dereferenced.
        if (argType == null)
            return true;
        if (paramType.isByRef() != argType.isByRef())
            return false;
        if (paramType.isInterface())
            return paramType.isAssignableFrom(argType);
        // An enum parameter is compared through its underlying type, so an argument of that
        // underlying type is accepted.
        if (paramType.isEnum()) {
            paramType = com.aspose.slides.ms.System.EnumBase.getUnderlyingType(paramType);
            if (argType == paramType)
                return true;
        }
        // A Nullable<T> parameter accepts an argument of exactly T.
        if (paramType.isGenericType() && paramType.getGenericTypeDefinition() == ValueConverter.getTypeInfo(Nullable.class)
                && paramType.getGenericArguments()[0] == argType)
            return true;
        int argCode = RuntimeType.getTypeCode(argType);
        int paramCode = RuntimeType.getTypeCode(paramType);
        // Each argument type code lists the parameter codes it converts to. Otherwise only Object,
        // or EnumBase for an enum argument, is accepted. Codes with no case, and code 3 when the
        // parameter code differs, fall through to the checks after the switch.
        switch (argCode) {
            case 3:
                switch (paramCode) {
                    case 3:
                        return true;
                }
                break;
            case 4:
                switch (paramCode) {
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class);
                }
            case 5:
                switch (paramCode) {
                    case 7:
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 6:
                switch (paramCode) {
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 7:
                switch (paramCode) {
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 8:
                switch (paramCode) {
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 9:
                switch (paramCode) {
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 10:
                switch (paramCode) {
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 11:
            case 12:
                switch (paramCode) {
                    case 13:
                    case 14:
                        return true;
                    default:
                        return paramType == ValueConverter.getTypeInfo(Object.class) ||
                               argType.isEnum() && paramType == ValueConverter.getTypeInfo(com.aspose.slides.ms.System.EnumBase.class);
                }
            case 13:
                // Code 13 accepts only code 14 or Object, with no enum clause.
                return paramCode == 14 || paramType == ValueConverter.getTypeInfo(Object.class);
        }
        // After the table, an Object parameter accepts any value type, a pointer parameter accepts
        // IntPtr, and anything else needs plain assignability.
        if (paramType == ValueConverter.getTypeInfo(Object.class) && argType.isValueType())
            return true;
        if (paramType.isPointer() && argType == ValueConverter.getTypeInfo(IntPtr.class))
            return true;
        return paramType.isAssignableFrom(argType);
    }

    private MethodBase findMatch(int bindingFlags, MethodBase[] match, RuntimeType[] types,
                            ParameterModifier[] modifiers, boolean allowTrueElementTypeMatch) {
        if (match == null)
            throw new ArgumentNullException("match");
        MethodBase bestMatch = null;
        for (int i = 0; i < match.length; i++) {
            MethodBase m = match[i];
            ParameterInfo[] parms = m.getParameters();
            // First pass: all parameter types must be identical to the argument types.
            if (parms.length == types.length) {
                int j = 0;
                for (j = 0; j < types.length; j++) {
                    if (types[j] != parms[j].getParameterType())
                        break;
                }
                if (j == types.length) {
                    // A second exact match clears bestMatch and stops the loop, so the call falls
                    // through to the params-array and conversion passes instead.
                    if (bestMatch != null) {
                        bestMatch = null;
                        break;
                    } else
                        bestMatch = m;
                }
            }
        }
        if (bestMatch != null)
            return bestMatch;
        for (int i = 0; i < match.length; i++) {
            MethodBase m = match[i];
            ParameterInfo[] parms = m.getParameters();
            // Second pass: the last parameter must carry ParamArrayAttribute, and there may be at
            // most one more parameter than arguments. For example, f(int, params String[]) matches
            // [int, String, String], and also matches [int] with an empty array.
            if (parms.length <= (types.length + 1) && parms.length != 0
                    && Attribute.isDefined(parms[parms.length - 1],
                            ValueConverter.getTypeInfo(ParamArrayAttribute.class))) {
                RuntimeType elemType = parms[parms.length - 1].getParameterType().getElementType();
                int j;
                for (j = 0; j < types.length; j++) {
                    // Arguments before the params slot must equal those parameter types exactly;
                    // the rest must equal the element type.
                    if (j < (parms.length - 1) && types[j] != parms[j].getParameterType())
                        break;
                    if (j >= (parms.length - 1) && types[j] != elemType)
                        break;
                }
                if (j == types.length)
                    return m;
            }
        }
        // exact binding requested: no conversions allowed
        if ((bindingFlags & 0x10000) != 0)
            return (null);
        bestMatch = null;
        // Third pass: same argument count and every argument convertible. Each new candidate is
        // played off against the current best, which may throw AmbiguousMatchException.
        for (int i = 0; i < match.length; i++) {
            MethodBase m = match[i];
            ParameterInfo[] parms = m.getParameters();
            if (parms.length == types.length && matchesParameters(types, parms, allowTrueElementTypeMatch)) {
                if (bestMatch != null) {
                    bestMatch = resolveAmbiguous(bestMatch, m, types);
                } else
                    bestMatch = m;
            }
        }
        return bestMatch;
    }

    private static boolean matchesParameters(RuntimeType[] types, ParameterInfo[] parms, boolean allowTrueElementTypeMatch) {
        for (int j = 0; j < types.length; j++) {
            boolean match = isConvertibleParam(types[j], parms[j].getParameterType());
            // When allowed, a by-ref parameter also accepts an argument convertible to its element
            // type.
            if (!match && allowTrueElementTypeMatch) {
                RuntimeType pt = parms[j].getParameterType();
                if (pt.isByRef())
                    match = isConvertibleParam(types[j], pt.getElementType());
            }
            if (!match)
                return false;
        }
        return true;
    }

    private MethodBase resolveAmbiguous(MethodBase m1, MethodBase m2, RuntimeType[] types) {
        ParameterInfo[] p1 = m1.getParameters();
        ParameterInfo[] p2 = m2.getParameters();
        int result = 0;
        // p1 and p2 have the same length here, because both methods passed the argument-count
        // check. A sign of -1 favours m1 and +1 favours m2. Two parameters pulling in opposite
        // directions throw. For example, m1(String) against m2(Object) gives -1, so m1 wins.
        for (int i = 0; i < p1.length; i++) {
            int c = compareSpecificity(p1[i].getParameterType(), p2[i].getParameterType());
            if (c != 0 && (result != 0 && result != c))
                throw new AmbiguousMatchException();
            if (c != 0)
                result = c;
        }
        if (result != 0) {
            return result > 0 ? m2 : m1;
        }
        RuntimeType t1 = m1.getDeclaringType();
        RuntimeType t2 = m2.getDeclaringType();
        // With equal parameters, the method declared on the subclass wins.
        if (t1 != t2) {
            if (t1.isSubclassOf(t2))
                return m1;
            else if (t2.isSubclassOf(t1))
                return m2;
        }
        // calling convention bit 2 marks a varargs method
        boolean v1 = (m1.getCallingConvention() & 2) != 0;
        boolean v2 = (m2.getCallingConvention() & 2) != 0;
        // If only one of the two is varargs, the other one is chosen.
        if (v1 && !v2)
            return (m2);
        if (v2 && !v1)
            return (m1);
        throw new AmbiguousMatchException();
    }

    private int compareSpecificity(RuntimeType t1, RuntimeType t2) {
        // Returns -1 when t1 is more specific, +1 when t2 is, and 0 when neither can be ranked.
        if (t1 == t2)
            return 0;

        // A generic type parameter counts as less specific than any concrete type.
        if (t1.isGenericParameter() && !t2.isGenericParameter())
            return +1;

        if (!t1.isGenericParameter() && t2.isGenericParameter())
            return -1;

        // Array, by-ref or pointer types are ranked by their element types, recursively.
        if (t1.hasElementType() && t2.hasElementType())
            return compareSpecificity(t1.getElementType(), t2.getElementType());
        if (t1.isSubclassOf(t2))
            return (-1);

        if (t2.isSubclassOf(t1))
            return (+1);

        // An interface is less specific than a type that directly lists it among its interfaces.
        if (t1.isInterface()) {
            if (ArrayBase.indexOf3(t2.getInterfaces(), t1, 0, t2.getInterfaces().length) >= 0)
                return (+1);
        }
        if (t2.isInterface()) {
            if (ArrayBase.indexOf3(t1.getInterfaces(), t2, 0, t1.getInterfaces().length) >= 0)
                return (-1);
        }
        return (0);
    }

    /**
     * Keeps methods whose leading parameters match types exactly, skipping parameterless ones. A
     * method with fewer parameters than types is skipped as well. With two or more candidates,
     * the one declared deepest in the hierarchy wins.
     */
    public static MethodBase selectBest(MethodBase[] match, RuntimeType[] types, ParameterModifier[] modifiers) {

        if (match == null)
            throw new ArgumentNullException("match");

        // aimed is filled from index 0, and K counts the kept methods, so only the first K slots
        // are meaningful.
        MethodBase[] aimed = new MethodBase[match.length];
        int K = 0;
        for (int i = 0; i < match.length; i++) {
            ParameterInfo[] parms = match[i].getParametersNoCopy();
            // Parameters past types.length are not checked, so f(String, int) is kept for types
            // [String].
            if (parms.length == 0 || parms.length < types.length)
                continue;

            int j;
            for (j = 0; j < types.length; j++) {
                if (!parms[j].getParameterType().isSameType(types[j]))
                    break;
            }
            if (j >= types.length) {
                aimed[K] = match[i];
                K++;
            }
        }

        switch (K) {
            case 0:
                return null;
            case 1:
                return aimed[0];
        }

        return pickDeepest(aimed, K);
    }

    /**
     * Keeps the running deepest method. A candidate whose depth equals the current maximum throws,
     * but one that is shallower is ignored. For example, depths 2, 3, 2 return the depth-3 method,
     * while 3, 3 throw. Since every depth is at least 1, the first candidate always replaces the
     * initial 0.
     */
    static MethodBase pickDeepest(MethodBase[] aimed, int count) {

        int lastDistance = 0;

        MethodBase deepestDerivedMethod = null;
        int deepestDerivedLevel;

        for (int r = 0; r < count; r++) {

            deepestDerivedLevel = countInheritanceDepth(aimed[r].getDeclaringType());

            if (deepestDerivedLevel == lastDistance)
                throw new AmbiguousMatchException("Ambiguous match found.");

            if (deepestDerivedLevel > lastDistance) {
                lastDistance = deepestDerivedLevel;
                deepestDerivedMethod = aimed[r];
            }
        }
        return deepestDerivedMethod;
    }

    /**
     * Counts the type itself plus each base type up to the root. A type with no base gives 1, and
     * C extends B extends a root gives 3.
     */
    static int countInheritanceDepth(RuntimeType type) {
        int count = 0;
        do {
            count++;
            type = type.getBaseType();
        } while (type != null);
        return count;
    }

    /**
     * True only when both methods have the same number of parameters and each position has the
     * same type by isSameType; parameter names and modifiers are ignored.
     */
    static boolean hasSameParameterTypes(MethodBase A, MethodBase B) {
        ParameterInfo[] f1 = A.getParametersNoCopy();
        ParameterInfo[] f2 = B.getParametersNoCopy();
        if (f1.length != f2.length)
            return false;

        for (int i = 0, loopTo = f1.length - 1; i <= loopTo; i++)
            if (!f1[i].getParameterType().isSameType(f2[i].getParameterType()))
                return false;
        return true;
    }
}
