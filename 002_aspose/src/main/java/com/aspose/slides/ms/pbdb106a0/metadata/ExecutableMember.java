package com.aspose.slides.ms.pbdb106a0.metadata;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.globalization.CultureInfo;

/// <summary>
///   <para>Base class for members that are reached through accessor methods.</para>
/// </summary>
public abstract class ExecutableMember extends MemberBase {
    /**
     * This bitmask is tested against MethodAttributes bits, for example SPECIAL_NAME in
     * isSpecialName.
     */
    public abstract int getFlags();

    public abstract boolean isStatic();

    public abstract boolean isWritable();

    public boolean isSpecialName() {
        return (getFlags() & MethodAttributes.SPECIAL_NAME) != 0;
    }

    @Override
    public int getMemberType() {
        // The same value for every subclass unless overridden.
        return 16;
    }

    /// <summary>
    ///   <para>Gets the type of the value held by this member.</para>
    /// </summary>
    public abstract ParameterType getReturnType();

    protected ExecutableMember() {
    }

    /// <summary>
    ///   <para>Gets the public accessors of this member.</para>
    /// </summary>
    public Accessor[] getAccessors() {
        return getAccessorArray(false);
    }

    public abstract Accessor[] getAccessorArray(boolean public_only);

    /// <summary>
    ///   <para>Gets the public accessor returned by <c>getSetter(false)</c>.</para>
    /// </summary>
    public Accessor getGetter() {
        return getSetter(false);
    }

    public abstract Accessor getSetter(boolean public_only);

    /// <summary>
    ///   <para>Gets the parameter descriptors of this member.</para>
    /// </summary>
    public abstract ParameterDescriptor[] getParameterInfos();

    /// <summary>
    ///   <para>Gets the public accessor returned by <c>getOtherAccessorArray(false)</c>.</para>
    /// </summary>
    public Accessor getOtherAccessor() {
        return getOtherAccessorArray(false);
    }

    public abstract Accessor getOtherAccessorArray(boolean public_only);

    /**
     * Always throws unless a subclass overrides it.
     */
    public Object invokeDefault(Object obj, Object[] parameters) {
        throw new UnsupportedOperation();
    }


    /// <summary>
    ///   <para>Reads the value of this member.</para>
    /// </summary>
    ///
    /// <param name="obj">
    ///   <para>The object whose member value is read.</para>
    /// </param>
    /// <param name="invokeAttr">
    ///   <para>A bitmask of binding flags.</para>
    /// </param>
    /// <param name="binder">
    ///   <para>The binder to use.</para>
    /// </param>
    /// <param name="parameters">
    ///   <para>Index values, if any.</para>
    /// </param>
    /// <param name="culture">
    ///   <para>The culture that governs the coercion of types.</para>
    /// </param>
    public abstract Object invokeMember(Object obj, int invokeAttr, StreamContext binder, Object[] parameters, CultureInfo culture);

    /**
     * The write counterpart of invokeMember, with the same meaning for invokeAttr, binder,
     * parameters and culture.
     */
    public abstract void setMember(Object obj, Object value, int invokeAttr, StreamContext binder, Object[] parameters, CultureInfo culture);


    /**
     * Sets the member.
     *
     * @param target The target.
     * @param thisOrNull This or null.
     * @param obj The object.
     * @param invokeAttr The invoke attr.
     * @param binder The binder.
     * @param parameters The parameters.
     * @param culture The culture.
     */
    public abstract void setMemberOnTarget(ReflectedMember.Target target, Object thisOrNull, Object obj, int invokeAttr, StreamContext binder, Object[] parameters, CultureInfo culture);

    /// <summary>
    ///   <para>Not supported; always throws.</para>
    /// </summary>
    ///
    /// <exception cref="UnsupportedOperation" />
    public void setDefault(Object obj, Object value, Object[] args) {
        throw new UnsupportedOperation();
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw unsupported()".
     */
    static UnsupportedOperation unsupported() {
        return new UnsupportedOperation();
    }

    /**
     * Both constant-value getters always throw unless overridden.
     */
    public Object getConstantValue() {
        throw unsupported();
    }

    public Object getRawConstantValue() {
        throw unsupported();
    }
}
