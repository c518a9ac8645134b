/*
 * Wraps a java.lang.reflect.Field as a FieldBase member, with the slot number it was given. The
 * constructor turns the field's Java modifiers into an access bitmask once. Value reads and writes
 * go straight through reflection, and reflection exceptions are rethrown as the runtime's own
 * exception types. Attribute queries check the requested type and then pass to AnnotationHelper's
 * type-annotation lookups.
 */
package com.aspose.slides.ms.pbdb106a0.metadata;
import com.aspose.slides.ms.System.RuntimeType;

import com.aspose.slides.ms.convert.AccessException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FieldMember extends FieldBase {
    private final Field field;
    private final int slot;

    /**
     * Initializes a new instance of the FieldMember class.
     *
     * @param field the field
     * @param slot  the slot
     */
    public FieldMember(Field field, int slot) {
        this.field = field;
        this.slot = slot;
        this.modifiers = computeModifiers();
    }

    public int getSlot() {
        return slot;
    }

    private int modifiers;

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public int getModifiers() {
        return modifiers;
    }

    /**
     * Builds the mask by OR-ing bits: public adds 6, private adds 1, protected adds 4, static adds
     * 0x10. For example, a public static field gives 6 | 0x10 = 0x16 and a private instance field
     * gives 1. A package-private instance field gives 0. Public and protected share bit 4.
     */
    private int computeModifiers() {
        int flags = 0;

        int modifiers = field.getModifiers();
        if (Modifier.isPublic(modifiers)) {
            // public
            flags |= 6;
        }

        if (Modifier.isPrivate(modifiers)) {
            // private
            flags |= 1;
        }

        if (Modifier.isProtected(modifiers)) {
            // family
            flags |= 4;
        }

        if (Modifier.isStatic(modifiers)) {
            // static
            flags |= 0x10;
        }

        return flags;
    }

    @Override
    public ParameterType getType() {
        return TypeConverter.toParameterType(field.getType());
    }

    @Override
    public Object getValue(Object obj) {
        // A null obj is only accepted when the inherited isStatic() says the field is static.
        // Otherwise the call fails here, before reflection runs.
        if (!isStatic() && obj == null) {
            throw new TargetException("The field is non-static and obj is null");
        }
        // No setAccessible call is made, so a field the caller cannot reach under Java access
        // rules ends in AccessException. An obj of the wrong class ends in ArgumentException.
        try {
            return field.get(obj);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("The method is neither declared nor inherited by the class of obj");
        } catch (IllegalAccessException e) {
            throw new AccessException("The caller does not have permission to access this field");
        }
    }

    @Override
    public void setValue(Object obj, Object value, int invokeAttr, StreamContext binder, CultureInfo culture) {
        // invokeAttr, binder and culture are ignored, and value is passed to Field.set as is.
        // There is no null-obj check as in getValue, so that case is left to Field.set.
        try {
            field.set(obj, value);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("");
        } catch (IllegalAccessException e) {
            throw new AccessException("The caller does not have permission to access this field");
        }
    }

    @Override
    public ThrowingMember getBinder() {
        return null;
    }

    @Override
    public ParameterType getDeclaringType() {
        return TypeConverter.toParameterType(field.getDeclaringClass());
    }

    @Override
    public String getName() {
        return field.getName();
    }

    @Override
    public ParameterType getReflectedType() {
        return null;
    }

    @Override
    public boolean isDefined(ParameterType parameterType, boolean inherit) {
        // The null check comes before the runtime-type check, so a null argument always reports
        // ArgumentNullException rather than ArgumentException.
        if (parameterType == null) {
            throw new ArgumentNullException("attributeType");
        }

        RuntimeType runtimeParameterType = TypeConverter.castTo(parameterType.getRuntimeClass(), RuntimeType.class);
        if (runtimeParameterType == null) {
            throw new ArgumentException("Argument must be a Type", "attributeType");
        }

        return AnnotationHelper.hasTypeAnnotations(this, runtimeParameterType);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Passing Object as the filter type asks for every type annotation, and inherit has no
        // effect.
        return AnnotationHelper.getTypeAnnotations(this, TypeConverter.toParameterType(Object.class));
    }

    @Override
    public Object[] getCustomAttributes(ParameterType parameterType, boolean inherit) {
        if (parameterType == null) {
            throw new ArgumentNullException("attributeType");
        }

        RuntimeType runtimeParameterType = TypeConverter.castTo(parameterType.getRuntimeClass(), RuntimeType.class);
        if (runtimeParameterType == null) {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }

        return AnnotationHelper.getTypeAnnotations(this, runtimeParameterType);
    }

    @Override
    public java.lang.annotation.Annotation[] getDeclaredAnnotations() {
        return this.field.getAnnotations();
    }
}
