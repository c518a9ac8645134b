package com.aspose.slides.ms.convert;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The type object: describes one Java class (optionally with generic arguments) the way the .NET
 * Type class describes a type. The instances handed out are RuntimeType objects and canonical, so
 * two type objects for the same class and arguments are the same instance and compare with ==.
 */
public class ParameterType {
    /** Type codes as the .NET TypeCode enumeration numbers them. */
    public static final int TYPE_CODE_EMPTY = 0;
    public static final int TYPE_CODE_OBJECT = 1;
    public static final int TYPE_CODE_DBNULL = 2;
    public static final int TYPE_CODE_BOOLEAN = 3;
    public static final int TYPE_CODE_CHAR = 4;
    public static final int TYPE_CODE_SBYTE = 5;
    public static final int TYPE_CODE_BYTE = 6;
    public static final int TYPE_CODE_INT16 = 7;
    public static final int TYPE_CODE_UINT16 = 8;
    public static final int TYPE_CODE_INT32 = 9;
    public static final int TYPE_CODE_UINT32 = 10;
    public static final int TYPE_CODE_INT64 = 11;
    public static final int TYPE_CODE_UINT64 = 12;
    public static final int TYPE_CODE_SINGLE = 13;
    public static final int TYPE_CODE_DOUBLE = 14;
    public static final int TYPE_CODE_DECIMAL = 15;
    public static final int TYPE_CODE_DATETIME = 16;
    public static final int TYPE_CODE_STRING = 18;

    private static final ConcurrentHashMap<Object, ParameterType> cache = new ConcurrentHashMap<Object, ParameterType>();

    private final Class<?> javaClass;
    private final ParameterType[] genericArguments;
    private final String genericParameterName;

    protected ParameterType(Class<?> javaClass, ParameterType[] genericArguments, String genericParameterName) {
        this.javaClass = javaClass;
        this.genericArguments = genericArguments;
        this.genericParameterName = genericParameterName;
    }

    /**
     * The type object of a class; null gives null.
     */
    public static ParameterType forClass(Class<?> javaClass) {
        if (javaClass == null) {
            return null;
        }
        ParameterType type = cache.get(javaClass);
        if (type == null) {
            type = new com.aspose.slides.ms.System.RuntimeType(javaClass, new ParameterType[0], null);
            ParameterType prev = cache.putIfAbsent(javaClass, type);
            if (prev != null) {
                type = prev;
            }
        }
        return type;
    }

    /**
     * The type object of a generic class closed over the given type arguments.
     */
    public static ParameterType forClass(Class<?> javaClass, ParameterType... typeArguments) {
        if (typeArguments == null || typeArguments.length == 0) {
            return forClass(javaClass);
        }
        if (javaClass == null) {
            return null;
        }
        java.util.List<Object> key = new ArrayList<Object>();
        key.add(javaClass);
        key.addAll(Arrays.asList(typeArguments));
        ParameterType type = cache.get(key);
        if (type == null) {
            type = new com.aspose.slides.ms.System.RuntimeType(javaClass, typeArguments.clone(), null);
            ParameterType prev = cache.putIfAbsent(key, type);
            if (prev != null) {
                type = prev;
            }
        }
        return type;
    }

    /**
     * The type object of a reflected Java type: a class, a parameterized type or a type variable.
     */
    public static ParameterType forType(java.lang.reflect.Type type) {
        if (type == null) {
            return null;
        }
        if (type instanceof Class) {
            return forClass((Class<?>) type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            java.lang.reflect.Type[] args = pt.getActualTypeArguments();
            ParameterType[] typeArgs = new ParameterType[args.length];
            for (int i = 0; i < args.length; i++) {
                typeArgs[i] = forType(args[i]);
            }
            return forClass((Class<?>) pt.getRawType(), typeArgs);
        }
        if (type instanceof TypeVariable) {
            TypeVariable<?> tv = (TypeVariable<?>) type;
            java.lang.reflect.Type[] bounds = tv.getBounds();
            Class<?> erasure = bounds.length > 0 && bounds[0] instanceof Class ? (Class<?>) bounds[0] : Object.class;
            java.util.List<Object> key = Arrays.<Object>asList("typevar", tv.getGenericDeclaration(), tv.getName());
            ParameterType result = cache.get(key);
            if (result == null) {
                result = new com.aspose.slides.ms.System.RuntimeType(erasure, new ParameterType[0], tv.getName());
                ParameterType prev = cache.putIfAbsent(key, result);
                if (prev != null) {
                    result = prev;
                }
            }
            return result;
        }
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    /**
     * Loads the class with the given binary name and returns its type object, or null when no
     * such class exists.
     */
    public static ParameterType forName(String typeName) {
        if (typeName == null) {
            throw new NullPointerException("typeName");
        }
        try {
            return forClass(Class.forName(typeName));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The type code of a type, as the .NET Type.GetTypeCode gives it; null gives Empty, enums give
     * the code of their underlying number type, any other class gives Object.
     */
    public static int getTypeCode(ParameterType type) {
        if (type == null) {
            return TYPE_CODE_EMPTY;
        }
        Class<?> c = type.javaClass;
        if (c == Boolean.class || c == boolean.class) {
            return TYPE_CODE_BOOLEAN;
        }
        if (c == Character.class || c == char.class) {
            return TYPE_CODE_CHAR;
        }
        if (c == Byte.class || c == byte.class) {
            return TYPE_CODE_BYTE;
        }
        if (c == Short.class || c == short.class) {
            return TYPE_CODE_INT16;
        }
        if (c == Integer.class || c == int.class) {
            return TYPE_CODE_INT32;
        }
        if (c == Long.class || c == long.class) {
            return TYPE_CODE_INT64;
        }
        if (c == Float.class || c == float.class) {
            return TYPE_CODE_SINGLE;
        }
        if (c == Double.class || c == double.class) {
            return TYPE_CODE_DOUBLE;
        }
        if (c == String.class) {
            return TYPE_CODE_STRING;
        }
        if (c == java.math.BigDecimal.class) {
            return TYPE_CODE_DECIMAL;
        }
        switch (c.getSimpleName()) {
            case "Decimal":
                return TYPE_CODE_DECIMAL;
            case "DateTime":
                return TYPE_CODE_DATETIME;
            case "DBNull":
                return TYPE_CODE_DBNULL;
            case "SByte":
                return TYPE_CODE_SBYTE;
            case "UInt16":
                return TYPE_CODE_UINT16;
            case "UInt32":
                return TYPE_CODE_UINT32;
            case "UInt64":
                return TYPE_CODE_UINT64;
            default:
                return TYPE_CODE_OBJECT;
        }
    }

    /**
     * The Java class this type object stands for.
     */
    public Class<?> getJavaClass() {
        return javaClass;
    }

    /**
     * The Java class this type object stands for (the reflection helpers read it under this name).
     */
    public Class<?> getType() {
        return javaClass;
    }

    /**
     * The simple name, like the .NET Type.Name: generic types carry a backtick and their arity.
     */
    public String getName() {
        if (genericParameterName != null) {
            return genericParameterName;
        }
        String name = javaClass.getSimpleName();
        int arity = javaClass.getTypeParameters().length;
        if (arity > 0) {
            name += "`" + arity;
        }
        return name;
    }

    /**
     * The namespace (the Java package name), or null for a generic parameter.
     */
    public String getNamespace() {
        if (genericParameterName != null) {
            return null;
        }
        Package p = javaClass.getPackage();
        return p == null ? "" : p.getName();
    }

    /**
     * The qualified name, with generic arguments in brackets when the type is closed over them.
     */
    public String getFullName() {
        if (genericParameterName != null) {
            return null;
        }
        String name = javaClass.isArray() ? javaClass.getComponentType().getName() + "[]" : javaClass.getName();
        if (genericArguments.length > 0) {
            StringBuilder sb = new StringBuilder(name);
            sb.append('`').append(genericArguments.length).append('[');
            for (int i = 0; i < genericArguments.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append('[').append(genericArguments[i].getFullName()).append(']');
            }
            sb.append(']');
            return sb.toString();
        }
        return name;
    }

    @Override
    public String toString() {
        String full = getFullName();
        return full == null ? getName() : full;
    }

    /**
     * The base type; null for Object, interfaces and generic parameters.
     */
    public ParameterType getBaseType() {
        if (genericParameterName != null) {
            return forClass(javaClass);
        }
        if (javaClass.isPrimitive()) {
            return forClass(Object.class);
        }
        return forClass(javaClass.getSuperclass());
    }

    /**
     * The type whose member this type is, or null for a top-level type.
     */
    public ParameterType getDeclaringType() {
        return forClass(javaClass.getDeclaringClass());
    }

    public boolean equalsType(ParameterType other) {
        return this == other;
    }

    public boolean isSameType(ParameterType other) {
        return this == other;
    }

    public boolean isObject(ParameterType other) {
        return this == other;
    }

    /**
     * True when a value of type c can be stored in a variable of this type.
     */
    public boolean isAssignableFrom(ParameterType c) {
        if (c == null) {
            return false;
        }
        if (c == this) {
            return true;
        }
        if (genericArguments.length > 0 || c.genericArguments.length > 0) {
            // closed generic types are assignable only through their base types and interfaces
            for (ParameterType t = c.getBaseType(); t != null; t = t.getBaseType()) {
                if (t == this) {
                    return true;
                }
            }
            return genericArguments.length == 0 && javaClass.isAssignableFrom(c.javaClass);
        }
        return boxed(javaClass).isAssignableFrom(boxed(c.javaClass));
    }

    public boolean isInstanceOfType(Object o) {
        return o != null && boxed(javaClass).isInstance(o);
    }

    /**
     * True when this type derives from c, directly or indirectly; a type is not its own subclass.
     */
    public boolean isSubclassOf(ParameterType c) {
        if (c == null || c == this) {
            return false;
        }
        for (ParameterType t = getBaseType(); t != null; t = t.getBaseType()) {
            if (t == c) {
                return true;
            }
        }
        return false;
    }

    public ParameterType[] getInterfaces() {
        java.util.LinkedHashSet<Class<?>> all = new java.util.LinkedHashSet<Class<?>>();
        for (Class<?> k = javaClass; k != null; k = k.getSuperclass()) {
            collectInterfaces(k, all);
        }
        ParameterType[] res = new ParameterType[all.size()];
        int i = 0;
        for (Class<?> k : all) {
            res[i++] = forClass(k);
        }
        return res;
    }

    private static void collectInterfaces(Class<?> k, java.util.Set<Class<?>> all) {
        for (Class<?> i : k.getInterfaces()) {
            if (all.add(i)) {
                collectInterfaces(i, all);
            }
        }
    }

    /**
     * True for Java enums and for the generated enum classes, which derive from the runtime's
     * EnumBase.
     */
    public boolean isEnum() {
        return javaClass.isEnum() || isEnumBaseSubclass(javaClass);
    }

    private static boolean isEnumBaseSubclass(Class<?> k) {
        for (Class<?> s = k.getSuperclass(); s != null; s = s.getSuperclass()) {
            if (s.getSimpleName().equals("EnumBase")) {
                return true;
            }
        }
        return false;
    }

    public boolean isInterface() {
        return javaClass.isInterface() && genericParameterName == null;
    }

    public boolean isClass() {
        return !javaClass.isInterface() && !isValueType() && genericParameterName == null;
    }

    public boolean isAbstract() {
        return Modifier.isAbstract(javaClass.getModifiers());
    }

    public boolean isSealed() {
        return Modifier.isFinal(javaClass.getModifiers());
    }

    public boolean isPublic() {
        return Modifier.isPublic(javaClass.getModifiers());
    }

    public boolean isPrimitive() {
        Class<?> c = javaClass;
        return c.isPrimitive() && c != void.class || c == Boolean.class || c == Character.class || c == Byte.class
                || c == Short.class || c == Integer.class || c == Long.class || c == Float.class || c == Double.class;
    }

    /**
     * Value types are the primitives and their wrappers, enums and the runtime's struct classes.
     */
    public boolean isValueType() {
        if (isPrimitive() || isEnum()) {
            return true;
        }
        for (Class<?> s = javaClass.getSuperclass(); s != null; s = s.getSuperclass()) {
            String n = s.getSimpleName();
            if (n.equals("ValueType") || n.equals("Struct") || n.equals("StructBase")) {
                return true;
            }
        }
        return false;
    }

    public boolean isArray() {
        return javaClass.isArray();
    }

    /**
     * The element type of an array type, or null for other types.
     */
    public ParameterType getElementType() {
        return forClass(javaClass.getComponentType());
    }

    public boolean hasElementType() {
        return javaClass.isArray();
    }

    public int getArrayRank() {
        if (!javaClass.isArray()) {
            throw new IllegalArgumentException("Must be an array type.");
        }
        int rank = 0;
        for (Class<?> c = javaClass; c.isArray(); c = c.getComponentType()) {
            rank++;
        }
        return rank;
    }

    /**
     * True for a generic class, whether open or closed over type arguments.
     */
    public boolean isGenericType() {
        return genericArguments.length > 0 || javaClass.getTypeParameters().length > 0;
    }

    public boolean isGenericTypeDefinition() {
        return genericArguments.length == 0 && javaClass.getTypeParameters().length > 0;
    }

    public boolean isGenericParameter() {
        return genericParameterName != null;
    }

    /**
     * The generic definition of this type: the open type object of its class.
     */
    public ParameterType getGenericTypeDefinition() {
        if (!isGenericType()) {
            throw new IllegalStateException("This operation is only valid on generic types.");
        }
        return forClass(javaClass);
    }

    /**
     * The type arguments of a closed generic type, or the type parameters of an open one.
     */
    public ParameterType[] getGenericArguments() {
        if (genericArguments.length > 0) {
            return genericArguments.clone();
        }
        TypeVariable<?>[] vars = javaClass.getTypeParameters();
        ParameterType[] res = new ParameterType[vars.length];
        for (int i = 0; i < vars.length; i++) {
            res[i] = forType(vars[i]);
        }
        return res;
    }

    /**
     * By-reference parameters are passed through the runtime's Ref holder class.
     */
    public boolean isByRef() {
        return javaClass.getSimpleName().equals("Ref") && javaClass.getName().startsWith("com.aspose.slides.ms.");
    }

    /**
     * Java has no unmanaged pointer types (a native address travels as a plain long), so no type
     * object is a pointer type.
     */
    public boolean isPointer() {
        return false;
    }

    public boolean isNested() {
        return javaClass.getEnclosingClass() != null;
    }

    /**
     * True for a closed Nullable type.
     */
    public boolean isNullable() {
        return javaClass.getSimpleName().equals("Nullable") && genericArguments.length == 1;
    }

    /**
     * The type the runtime uses for this one (UnderlyingSystemType): a type object from this
     * class is already the runtime's own, so it is itself.
     */
    public ParameterType getRuntimeClass() {
        return this;
    }

    /**
     * The annotations declared directly on the class (not inherited ones).
     */
    public java.lang.annotation.Annotation[] getDeclaredAnnotations() {
        return javaClass.getDeclaredAnnotations();
    }

    public Class<?> getRawClass() {
        return javaClass;
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) {
            return Integer.class;
        }
        if (c == long.class) {
            return Long.class;
        }
        if (c == boolean.class) {
            return Boolean.class;
        }
        if (c == char.class) {
            return Character.class;
        }
        if (c == byte.class) {
            return Byte.class;
        }
        if (c == short.class) {
            return Short.class;
        }
        if (c == float.class) {
            return Float.class;
        }
        if (c == double.class) {
            return Double.class;
        }
        return Void.class;
    }
}
