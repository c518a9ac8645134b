package com.aspose.p2cbca448.propertybridge;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/**
 Flags selecting which accessors are defined for a property.
*/
@Flags
public final class AccessorFlags extends EnumBase
{
    /** Defines the getter. */
    public static final int GET_FLAG = 1;

    /** Defines the setter. */
    public static final int SET_FLAG = 2;

    /**
     * This class is never instantiated; only its constants are used.
     */
    private AccessorFlags()
    {
    }

    static
    {
        // The registered values match the bits tested in defineProperty. GET and SET combine to 3.
        register(new EnumBase.FlagsEnumInfo(AccessorFlags.class, Integer.class)
        {
            {
                addConstant("GET", (long)GET_FLAG);
                addConstant("SET", (long)SET_FLAG);
            }
        });
    }
}
