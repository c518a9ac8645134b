package com.aspose.slides.ms.reflect.members.naming;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Gives the name under which a field, constructor or method of a type is listed.
 */
public interface MemberNamer {
    String nameOfField(Field field);

    String nameOfConstructor(Constructor constructor);

    String nameOfMethod(Method method);
}
