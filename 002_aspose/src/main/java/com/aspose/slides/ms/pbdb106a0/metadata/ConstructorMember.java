package com.aspose.slides.ms.pbdb106a0.metadata;
import com.aspose.slides.ms.System.RuntimeType;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.ReflectionTypeMatcher;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Represents a constructor of wrapped class.
 */
final class ConstructorMember extends ExecutableBase {

    private final Constructor constructor;
    private final int slot;

    ConstructorMember(Constructor constructor, int slot) {
        this.constructor = constructor;
        this.slot = slot;
        // Flags are computed once here, because a constructor's modifiers cannot change.
        this.flags = this.computeFlags();
    }

    /**
     * Public gives 6, private gives 1 and protected gives 4. Package-private adds none of these.
     * HAS_DEFAULT is always added, so a public constructor yields 6 | 0x1000 = 0x1006.
     */
    private int computeFlags() {
        int flags = 0;

        int modifiers = constructor.getModifiers();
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

        flags |= MethodAttributes.HAS_DEFAULT;

        return flags;
    }

    /// <summary>
    ///   <para> The slot number given to this constructor.</para>
    /// </summary>
    public int getSlot() {
        return slot;
    }

    private int flags;

    /// <summary>
    ///   <para> Gets the name of this constructor, which differs for static and instance constructors.</para>
    /// </summary>
    @Override
    public String getName() {
        return isStaticCtor()
                ? STATIC_CTOR_NAME
                : CTOR_NAME;
    }

    @Override
    public Constructor getConstructor() {
        return constructor;
    }

    @Override
    public ParameterType getDeclaringType() {
        return TypeConverter.toParameterType(constructor.getDeclaringClass());
    }

    @Override
    public Object invoke(Object obj, int invokeAttr, StreamContext binder, Object[] parameters, CultureInfo culture) {
        // A constructor is called without a target, so any non-null obj is rejected.
        if (obj != null) {
            throw new TargetException();
        }

        // A null parameters array counts as zero arguments, so a no-argument constructor accepts
        // either null or an empty array.
        final int calculatedParameterCount = constructor.getParameterTypes().length;
        final int providedParameterCount = parameters != null ? parameters.length : 0;

        if (calculatedParameterCount != providedParameterCount) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        // With no arguments the match check is skipped. Constructor.newInstance treats a null
        // array as no arguments.
        if (providedParameterCount <= 0) {
            return construct(null);
        }

        final Object[] convParameters = checkArguments(parameters, binder, invokeAttr, culture, constructor);

        final Object result = construct(convParameters);

        // Copies the checked arguments back into the caller's array. checkArguments returns the
        // same array, so this copies it onto itself.
        System.arraycopy(convParameters, 0, parameters, 0, providedParameterCount);

        return result;
    }


    /**
     * Invoke virtual.
     *
     * @param target The target.
     * @param obj The object.
     * @param invokeAttr The invoke attr.
     * @param binder The binder.
     * @param parameters The parameters.
     * @param culture The culture.
     * @return Object.
     */
    @Override
    public Object invokeVirtual(ReflectedMember.Target target, Object obj, int invokeAttr, StreamContext binder, Object[] parameters, CultureInfo culture) {
        // Always throws. Constructors support only invoke and newInstance.
        throw new UnsupportedOperation();
    }

    /**
     * Uses the constructor represented by this instance to create a new instance of the declaring class.
     *
     * @param invokeAttr A bitmask of binding flags.
     * @param binder The binder.
     * @param parameters The constructor arguments; null or empty if none are required.
     * @param culture The culture.
     * @return The new instance.
     */
    @Override
    public Object newInstance(int invokeAttr, StreamContext binder, Object[] parameters, CultureInfo culture) {
        // Same as invoke, but no target is involved.
        final int calculatedParameterCount = constructor.getParameterTypes().length;
        final int providedParameterCount = parameters != null ? parameters.length : 0;

        if (calculatedParameterCount != providedParameterCount) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        if (providedParameterCount <= 0) {
            // parameters is null or empty here and is passed through unchanged.
            return construct(parameters);
        }

        Object[] convParameters = checkArguments(parameters, binder, invokeAttr, culture, constructor);

        final Object result = construct(convParameters);

        System.arraycopy(convParameters, 0, parameters, 0, providedParameterCount);

        return result;
    }

    /**
     * Check arguments.
     *
     * @param args The arguments.
     * @param binder The binder.
     * @param invokeAttr The invoke attr.
     * @param culture The culture.
     * @param member The constructor.
     * @return Object[].
     */
    private Object[] checkArguments(Object[] args, StreamContext binder, int invokeAttr, CultureInfo culture, Constructor member) {
        // Only the type match runs. binder, invokeAttr and culture are not used, and no conversion
        // takes place.
        if (!ReflectionTypeMatcher.matchesCtorArgs(member, args)) {
            throw new ArgumentException();
        }

        return args;
    }

    private Object construct(Object[] parameters) {
        try {
            // setAccessible lets non-public constructors run. Any failure, including an exception
            // thrown by the constructor body, is wrapped in TargetInvocationException.
            constructor.setAccessible(true);
            return constructor.newInstance(parameters);
        } catch (Exception e) {
            throw new TargetInvocationException(e);
        }
    }

    @Override
    public ThrowingMember getBinder() {
        return null;
    }

    @Override
    public int getModifierFlags() {
        return flags;
    }

    @Override
    Type[] getParameterTypes() {
        return constructor.getGenericParameterTypes();
    }

    @Override
    Type getReturnType() {
        // Constructors have no return type. A return parameter requested for one ends in
        // UnsupportedOperation.
        return null;
    }

    /// <summary>
    ///   <para> Returns an array of all the attributes defined on this constructor.</para>
    /// </summary>
    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return AnnotationHelper.getFieldAnnotations(this, TypeConverter.toParameterType(Object.class));
    }

    /// <summary>
    ///   <para> Returns an array of the custom attributes defined on this member, identified by type.</para>
    /// </summary>
    ///
    /// <exception cref="ArgumentNullException">
    ///   <para> attributeType is null.</para>
    /// </exception>
    ///
    /// <exception cref="ArgumentException">
    ///   <para> attributeType is not a runtime type.</para>
    /// </exception>
    @Override
    public Object[] getCustomAttributes(ParameterType attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }

        RuntimeType runtimeParameterType = TypeConverter.castTo(attributeType.getRuntimeClass(), RuntimeType.class);
        if (runtimeParameterType == null) {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }

        return AnnotationHelper.getFieldAnnotations(this, runtimeParameterType);
    }

    private ParameterDescriptor[] parameters;

    @Override
    ParameterDescriptor[] getParameterInfos() {
        // Built on first use and then cached. The cache is not synchronized.
        if (parameters == null) {
            parameters = ParameterDescriptor.getParameters(this, this);
        }

        return parameters;
    }

    /// <summary>
    ///   <para>Gets a copy of the parameter descriptors of this constructor.</para>
    /// </summary>
    @Override
    public ParameterDescriptor[] getParameters() {
        final ParameterDescriptor[] parameterInfos = getParameterInfos();
        ParameterDescriptor[] tgt;

        // An empty array is returned as is, because it holds nothing to change. Otherwise callers
        // get a shallow copy, so replacing entries does not touch the cache.
        if (parameterInfos.length == 0) {
            return parameterInfos;
        }
        tgt = new ParameterDescriptor[parameterInfos.length];

        ArrayBase.copyArray(ArrayBase.wrap(parameterInfos), 0, ArrayBase.wrap(tgt), 0, parameterInfos.length);

        return tgt;
    }

    @Override
    public java.lang.annotation.Annotation[] getDeclaredAnnotations() {
        return constructor.getAnnotations();
    }

    @Override
    public boolean isDefined(ParameterType parameterType, boolean inherit) {
        return AnnotationHelper.hasFieldAnnotations(this, parameterType);
    }
}
