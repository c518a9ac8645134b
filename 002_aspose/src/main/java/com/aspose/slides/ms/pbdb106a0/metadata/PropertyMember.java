/*
 * Describes a property as a name, two int bitmasks and up to three MethodMember accessors (getter,
 * setter and other), exposed through the PropertyBase API. The declaring type is taken from the
 * getter. Attribute queries check the requested type and then pass to AnnotationHelper's
 * event-annotation lookups. The declared annotations are always empty.
 */
package com.aspose.slides.ms.pbdb106a0.metadata;
import com.aspose.slides.ms.System.RuntimeType;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class PropertyMember extends PropertyBase {
    private int modifiers;
    private int flags;
    private MethodMember getterMethod;
    private MethodMember setterMethod;
    private MethodMember otherMethod;
    private String name;

    /**
     * Gets the attributes of property type.
     *
     * @return The attributes.
     */
    @Override
    public int getFlags() {
        return flags;
    }

    /**
     * Gets the getter.
     *
     * @param nonPublic Ignored.
     * @return The getter.
     */
    @Override
    public Accessor getGetter(boolean nonPublic) {
        // All three accessor getters ignore nonPublic and return the stored method as is, which
        // may be null.
        return getterMethod;
    }

    /**
     * Gets the setter.
     *
     * @param nonPublic Ignored.
     * @return The setter.
     */
    @Override
    public Accessor getSetter(boolean nonPublic) {
        return setterMethod;
    }

    @Override
    public Accessor getOtherAccessor(boolean nonPublic) {
        return otherMethod;
    }

    @Override
    public ThrowingMember getBinder() {
        return null;
    }

    @Override
    public ParameterType getDeclaringType() {
        // This needs a getter, because a property with a null getterMethod throws
        // NullPointerException here.
        return this.getterMethod.getDeclaringType();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ParameterType getReflectedType() {
        return null;
    }

    @Override
    public boolean isDefined(ParameterType parameterType, boolean inherit) {
        // A null type fails before the runtime-type check, so it reports ArgumentNullException
        // rather than ArgumentException.
        if (parameterType == null) {
            throw new ArgumentNullException("attributeType");
        }

        RuntimeType runtimeParameterType = TypeConverter.castTo(parameterType.getRuntimeClass(), RuntimeType.class);
        if (runtimeParameterType == null) {
            throw new ArgumentException("Argument must be a Type", "attributeType");
        }

        return AnnotationHelper.hasEventAnnotations(this, runtimeParameterType);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Object as the filter type asks for every event annotation, and inherit is ignored.
        return AnnotationHelper.getEventAnnotations(this, TypeConverter.toParameterType(Object.class));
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

        return AnnotationHelper.getEventAnnotations(this, runtimeParameterType);
    }

    @Override
    public java.lang.annotation.Annotation[] getDeclaredAnnotations() {
        // A new zero-length array is returned on each call.
        return new java.lang.annotation.Annotation[]{};
    }

    public int getAttributes() {
        // This returns the modifiers field, which is separate from the flags value that getFlags
        // returns.
        return modifiers;
    }
}
