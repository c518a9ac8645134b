/*
 * Gathers the names of a class's own public members, as produced by a MemberNamer, into
 * case-insensitive sorted sets. Only declared members are read, so inherited ones are left out.
 * getAllNames merges the field, constructor and method sets, and names that differ only in case
 * collapse into one entry.
 */
package com.aspose.slides.ms.reflect.members;

import com.aspose.slides.ms.reflect.members.naming.MemberNamer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.TreeSet;

public class MemberNames {

    public static Set<String> getAllNames(final Class type, final MemberNamer namer) {
        // Fields are added first, so on a case clash the field's spelling is kept. For example, a
        // field "Name" and a method "name" give the single entry "Name".
        Set<String> allNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        allNames.addAll(getFieldNames(type, namer));
        allNames.addAll(getConstructorNames(type, namer));
        allNames.addAll(getMethodNames(type, namer));
        return allNames;
    }

    public static Set<String> getConstructorNames(final Class type, final MemberNamer namer) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        Constructor[] constructors = type.getDeclaredConstructors();
        for (Constructor c : constructors) {
            // Public constructors without parameters are skipped. Only public constructors with at
            // least one parameter are named.
            if (c.getParameterTypes().length != 0 && isPublic(c.getModifiers())) {
                names.add(namer.nameOfConstructor(c));
            }
        }
        return names;
    }

    public static Set<String> getMethodNames(final Class type, final MemberNamer namer) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        Method[] methods = type.getDeclaredMethods();
        for (Method m : methods) {
            if (isPublic(m.getModifiers()))
                names.add(namer.nameOfMethod(m));
        }
        return names;
    }

    public static Set<String> getFieldNames(final Class type, final MemberNamer namer) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        Field[] fields = type.getDeclaredFields();
        for (Field f : fields) {
            if (isPublic(f.getModifiers()))
                names.add(namer.nameOfField(f));
        }
        return names;
    }

    private static boolean isPublic(int modifiers) {
        return Modifier.isPublic(modifiers);
    }
}
