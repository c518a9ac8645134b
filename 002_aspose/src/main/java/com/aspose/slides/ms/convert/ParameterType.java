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

    public boolean equalsType(ParameterType other) {
        return this == other;
    }

    public boolean isSameType(ParameterType other) {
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

    public boolean isNested() {
        return javaClass.getEnclosingClass() != null;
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
