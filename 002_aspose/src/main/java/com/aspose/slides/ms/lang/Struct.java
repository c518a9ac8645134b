package com.aspose.slides.ms.lang;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * The base of a .NET struct (a value type) written as a Java class: a copy is made with Clone or
 * CloneTo instead of by assignment, and equality and hash code go by the fields, as ValueType.Equals
 * and GetHashCode do. Subclasses usually override these with field-by-field code; the defaults here
 * work on all instance fields by reflection.
 */
public abstract class Struct<T> implements Cloneable {

    /** Copies the value of every instance field into the target, as struct assignment does. */
    public void CloneTo(T target) {
        if (target == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        try {
            for (Class<?> c = getClass(); c != null && c != Struct.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(target, f.get(this));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the value (MemberwiseClone). */
    public Object Clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ValueType.Equals: the same class and equal values in every instance field. */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        try {
            for (Class<?> c = getClass(); c != null && c != Struct.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        if (!java.util.Objects.deepEquals(f.get(this), f.get(obj))) {
                            return false;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** ValueType.GetHashCode: combined from the instance fields. */
    @Override
    public int hashCode() {
        int h = getClass().hashCode();
        try {
            for (Class<?> c = getClass(); c != null && c != Struct.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        h = h * 31 + Arrays.deepHashCode(new Object[]{f.get(this)});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return h;
    }
}
