/*
 * Flag constants for method attributes, held as plain ints so they can be OR-ed together. The
 * static block registers each name and value with EnumBase as a flags enum.
 */
package com.aspose.slides.ms.pbdb106a0.metadata;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/// <summary>
///   <para>Specifies flags for method attributes.</para>
/// </summary>
@Flags
public final class MethodAttributes extends EnumBase {
    /// <summary>
    ///   <para>Specifies that no flag is set.</para>
    /// </summary>
    public static final int NONE = 0x0000;

    /// <summary>
    ///   <para>Specifies the method is given a special name.</para>
    /// </summary>
    public static final int SPECIAL_NAME = 0x0200;

    /**
     * 0xf400 is the sum of RT_SPECIAL_NAME (0x400) and the four bits 0x1000 to 0x8000, so
     * HAS_DEFAULT falls inside this mask.
     */
    public static final int RESERVED_MASK = 0xf400;

    public static final int RT_SPECIAL_NAME = 0x0400;

    public static final int HAS_DEFAULT = 0x1000;

    public static final int RESERVED2 = 0x2000;

    public static final int RESERVED3 = 0x4000;

    public static final int RESERVED4 = 0x8000;

    private MethodAttributes() {
    }

    static {
        // The registered values are the same as the int constants above, written in decimal in
        // places (512 = 0x200, 4096 = 0x1000).
        EnumBase.register(new FlagsEnumInfo(MethodAttributes.class, Integer.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("SpecialName", 512L);
                this.addConstant("ReservedMask", 0xf400L);
                this.addConstant("RTSpecialName", 0x400L);
                this.addConstant("HasDefault", 4096L);
                this.addConstant("Reserved2", 8192L);
                this.addConstant("Reserved3", 16384L);
                this.addConstant("Reserved4", 32768L);
            }
        });
    }
}
