/*
 * Names four filter outcomes, 1 to 4, as int constants and registers each one under a name equal
 * to its field name.
 */
package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Filter result constant values.
*/
public final class FilterResult extends EnumBase
{

    private FilterResult()
    {
    }

    /**
    * Accept the node.
    */
    public static final int FILTER_ACCEPT = 1;

    /**
    * Reject the node.
    */
    public static final int FILTER_REJECT = 2;

    /**
    * Skip the node.
    */
    public static final int FILTER_SKIP = 3;

    /**
    * Interrupt.
    */
    public static final int FILTER_INTERRUPT = 4;

    static
    {
        // Keep each registered number equal to its field; NodeFilterFlags holds only the first
        // three outcomes, as shorts, with no interrupt value.
        register(new EnumBase.PlainEnumInfo(FilterResult.class, Integer.class)
        {
            {
                this.addConstant("FILTER_ACCEPT", 1L);
                this.addConstant("FILTER_REJECT", 2L);
                this.addConstant("FILTER_SKIP", 3L);
                this.addConstant("FILTER_INTERRUPT", 4L);
            }
        });
    }
}
