package com.aspose.slides.ms.pbdb106a0.metadata;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/// <summary>
///   <para>Specifies the attributes that can be associated with a parameter.</para>
/// </summary>
@Flags
public final class ParameterAttributes extends EnumBase {
    /// <summary>
    ///   <para>Specifies that there is no parameter attribute.</para>
    /// </summary>
    public static final int NONE = 0;

    /// <summary>
    ///   <para>Specifies the parameter is an input parameter.</para>
    /// </summary>
    public static final int IN = 1;
    /// <summary>
    ///   <para>Specifies the parameter is an output parameter.</para>
    /// </summary>
    public static final int OUT = 2;
    /// <summary>
    ///   <para>Specifies the parameter is a locale identifier.</para>
    /// </summary>
    public static final int LCID = 4;
    /// <summary>
    ///   <para>Specifies the parameter is a return value.</para>
    /// </summary>
    public static final int RETVAL = 8;

    /**
     * OPTIONAL (0x10) lies below the reserved range, so RESERVED_MASK does not include it.
     */
    public static final int OPTIONAL = 0x0010;

    /**
     * RESERVED_MASK 0xf000 is the union of the four high flags: 0x1000 | 0x2000 | 0x4000 | 0x8000.
     */
    public static final int RESERVED_MASK = 0xf000;

    public static final int HAS_DEFAULT = 0x1000;

    public static final int HAS_FIELD_MARSHAL = 0x2000;

    public static final int RESERVED3 = 0x4000;

    public static final int RESERVED4 = 0x8000;

    static {
        // The registered names and values must match the int constants above. 16 is 0x10, 61440 is
        // 0xf000, 4096 is 0x1000 and 8192 is 0x2000, so a changed constant needs its entry changed
        // here too.
        EnumBase.register(new FlagsEnumInfo(ParameterAttributes.class, Integer.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("In", 1L);
                this.addConstant("Out", 2L);
                this.addConstant("Lcid", 4L);
                this.addConstant("Retval", 8L);
                this.addConstant("Optional", 16L);
                this.addConstant("ReservedMask", 61440L);
                this.addConstant("HasDefault", 4096L);
                this.addConstant("HasFieldMarshal", 8192L);
                this.addConstant("Reserved3", 16384L);
                this.addConstant("Reserved4", 32768L);
            }
        });
    }

    /**
     * Holds constants only and is never instantiated.
     */
    private ParameterAttributes() {
    }
}
