package com.aspose.slides.ms.pbdb106a0.metadata;
import com.aspose.slides.ms.System.RuntimeType;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/// <summary>
///   <para>Discovers the attributes of a parameter and provides access to parameter metadata.</para>
/// </summary>
public class ParameterDescriptor implements AttributeProvider {

    /**
     * Set only by the five-argument constructor. The protected no-argument constructor leaves them
     * null and zero.
     */
    private ParameterType paramType;
    private MemberBase member;
    private String name;
    private int position;
    private int flags;

    protected ParameterDescriptor() {
    }

    public ParameterDescriptor(ParameterType paramType, MemberBase member, String name, int position, int flags) {
        this.paramType = paramType;
        this.member = member;
        this.name = name;
        this.position = position;
        this.flags = flags;
    }

    /// <summary>
    ///   <para>Gets the type of the parameter.</para>
    /// </summary>
    public ParameterType getParamType() {
        return paramType;
    }

    /// <summary>
    ///   <para>Gets the <c>ParameterAttributes</c> flags bitmask for this parameter.</para>
    /// </summary>
    public int getFlags() {
        return flags;
    }

    /// <summary>
    ///   <para>Gets a value indicating whether this parameter has the In attribute.</para>
    /// </summary>
    public boolean isIn() {
        // Each isX test checks a single ParameterAttributes bit. Descriptors built by
        // createParameter always get flags 0, so every test returns false for them.
        return (getFlags() & ParameterAttributes.IN) != 0;
    }

    /// <summary>
    ///   <para>Gets a value indicating whether the parameter has the Lcid attribute.</para>
    /// </summary>
    public boolean isLcid() {
        return (getFlags() & ParameterAttributes.LCID) != 0;
    }

    /// <summary>
    ///   <para>Gets a value indicating whether this parameter is optional.</para>
    /// </summary>
    public boolean isOptional() {
        return (getFlags() & ParameterAttributes.OPTIONAL) != 0;
    }

    /// <summary>
    ///   <para>Gets a value indicating whether this parameter has the Out attribute.</para>
    /// </summary>
    public boolean isOut() {
        return (getFlags() & ParameterAttributes.OUT) != 0;
    }

    /// <summary>
    ///   <para>Gets a value indicating whether this parameter has the Retval attribute.</para>
    /// </summary>
    public boolean isRetval() {
        return (getFlags() & ParameterAttributes.RETVAL) != 0;
    }

    /// <summary>
    ///   <para>Gets the member for which this parameter is defined.</para>
    /// </summary>
    public MemberBase getMember() {
        return member;
    }

    /// <summary>
    ///   <para>Gets the name of the parameter.</para>
    /// </summary>
    public String getName() {
        return name;
    }

    /// <summary>
    ///   <para>Gets the zero-based position of the parameter in a parameter list.</para>
    /// </summary>
    public int getPosition() {
        return position;
    }

    /// <summary>
    ///   <para>Returns all custom attributes defined for this parameter.</para>
    /// </summary>
    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return AnnotationHelper.getParameterAttributes(this, TypeConverter.toParameterType(Object.class));
    }

    /// <summary>
    ///   <para>Returns the custom attributes defined for this parameter that are assignable to the given type.</para>
    /// </summary>
    ///
    /// <exception cref="ArgumentNullException">
    ///   <para><paramref name="parameterType"/> is <c>null</c>.</para>
    /// </exception>
    ///
    /// <exception cref="ArgumentException">
    ///   <para><paramref name="parameterType"/> is not a runtime type.</para>
    /// </exception>
    @Override
    public Object[] getCustomAttributes(ParameterType parameterType, boolean inherit) {
        // The reported argument name is "attributeType", matching the other members' checks, not
        // this method's parameter name.
        if (parameterType == null) {
            throw new ArgumentNullException("attributeType");
        }

        // Only a type whose runtime class casts to RuntimeType is accepted. A null result from
        // castTo is rejected with ArgumentException.
        RuntimeType runtimeParameterType = TypeConverter.castTo(parameterType.getRuntimeClass(), RuntimeType.class);
        if (runtimeParameterType == null) {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }

        return AnnotationHelper.getParameterAttributes(this, runtimeParameterType);
    }

    /**
     * Determines whether an attribute of the specified type is defined for this parameter.
     *
     * @param parameterType The attribute type.
     * @param inherit       Ignored.
     * @return <c>true</c> if such an attribute is defined; otherwise <c>false</c>.
     */
    @Override
    public boolean isDefined(ParameterType parameterType, boolean inherit) {
        return AnnotationHelper.hasParameterAnnotations(this, parameterType);
    }

    /**
     * memberBase is not used. hasThis is a scratch slot that fillParameters leaves untouched when
     * returnOnly is false.
     */
    static ParameterDescriptor[] getParameters(ReflectedMember member, MemberBase memberBase) {
        final ParameterDescriptor[] hasThis = new ParameterDescriptor[1];

        final ParameterDescriptor[] parameters = fillParameters(member, hasThis, false);

        return parameters;
    }

    /**
     * With returnOnly the result is null and the return-type descriptor goes into hasThis[0].
     * Otherwise there is one descriptor per candidate type, with the first candidate dropped when
     * the declaring type is a non-static nested type.
     */
    static ParameterDescriptor[] fillParameters(ReflectedMember member, ParameterDescriptor[] hasThis, boolean returnOnly) {
        // Constructors of non-static nested classes take the enclosing instance
        // as an extra first parameter; it is skipped here.
        final boolean staticCtx;

        final Type[] parameterCandidates = member.getParameterTypes();
        if (member instanceof ExecutableBase) {
            final ParameterType declType = member.getDeclaringType();

            // A top-level or static nested type has no enclosing-instance parameter. Members that
            // are not ExecutableBase always keep every candidate.
            staticCtx = !declType.isNested() || Modifier.isStatic(declType.getRawClass().getModifiers());
        } else {
            staticCtx = true;
        }

        final Type retType = member.getReturnType();

        // The array is one shorter when the first candidate is skipped. Example: candidates
        // (Outer, int, String) in a non-static nested type give 2 descriptors.
        final ParameterDescriptor[] parameters = returnOnly ? null : new ParameterDescriptor[staticCtx ? parameterCandidates.length : parameterCandidates.length - 1];
        int offset = 0;


        if (returnOnly) {
            hasThis[0] = createParameter(retType, member, 0);
        } else {
            if (!staticCtx) {
                offset = 1;
            }

            // i walks the candidates from offset and j walks the output slots. j is also the
            // stored position, so positions start at 0 after the skip.
            for (int i = offset, j = 0, l = parameterCandidates.length; i < l; i++, j++) {
                parameters[j] = createParameter(parameterCandidates[i], member, j);
            }
        }

        return parameters;
    }


    /**
     * A Class maps directly. A ParameterizedType is reduced to its raw class, so List<String>
     * becomes List. Any other Type, or null as constructors report for their return type, fails
     * and ends in UnsupportedOperation. The name stored is the class name, and flags are always 0.
     */
    static ParameterDescriptor createParameter(Type parameterCandidate, ReflectedMember member, int index) {
        if (parameterCandidate instanceof Class) {
            final Class cl = (Class) parameterCandidate;

            return new ParameterDescriptor(TypeConverter.toParameterType(cl), member, cl.getName(), index, 0);
        } else {
            try {
                return createParameter(((ParameterizedType) parameterCandidate).getRawType(), member, index);
            } catch (Exception e) {
                throw new UnsupportedOperation();
            }
        }
    }

    /**
     * The index is the number of parameters before the first one equal to this descriptor. It
     * selects that row of the reflected method's or constructor's annotations. Other member kinds
     * return null.
     */
    public java.lang.annotation.Annotation[] getParameterAnnotations() {
        java.lang.annotation.Annotation[] annotations = null;
        java.lang.annotation.Annotation[][] allAnnotations;
        int i = 0;

        final MemberBase member = getMember();

        if (member instanceof Accessor) {
            for (ParameterDescriptor param : ((Accessor) member).getParameters()) {
                if (!param.equals(this)) {
                    i++;
                } else {
                    break;
                }
            }
            allAnnotations = ((Accessor) member).getMethod().getParameterAnnotations();
            annotations = allAnnotations[i];
        } else if (member instanceof ExecutableBase) {
            for (ParameterDescriptor param : ((ExecutableBase) member).getParameters()) {
                if (!param.equals(this)) {
                    i++;
                } else {
                    break;
                }
            }
            allAnnotations = ((ExecutableBase) member).getConstructor().getParameterAnnotations();
            annotations = allAnnotations[i];
        }

        return annotations;
    }

    /**
     * memberBase is not used. Returns the descriptor of the member's return type.
     */
    static ParameterDescriptor getReturnParameter(ReflectedMember member, MemberBase memberBase) {
        final ParameterDescriptor[] ret = new ParameterDescriptor[1];
        fillParameters(member, ret, true);

        return ret[0];
    }
}
