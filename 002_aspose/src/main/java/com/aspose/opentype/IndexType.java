/*
 * Integer constants for two index kinds, registered with EnumBase under the names ASCIIStringName
 * (0) and Int32Index (1).
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.EnumBase;

public final class IndexType extends EnumBase
{
    public static final int ASCII_STRING_NAME = 0;

    public static final int INT32_INDEX = 1;

    /**
     * Only the static constants are used, so no instances are made.
     */
    private IndexType ()
    {
    }

    static
    {
        // The registered names and values must match the constants above.
        EnumBase.register (new PlainEnumInfo (IndexType.class, Integer.class)
        {
            {
                this.addConstant ("ASCIIStringName", 0L);
                this.addConstant ("Int32Index", 1L);
            }
        });
    }
}
