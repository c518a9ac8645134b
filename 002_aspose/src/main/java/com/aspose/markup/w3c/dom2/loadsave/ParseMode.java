/*
 * Gives the two parse modes, 1 and 2, as int constants registered under MODE_-prefixed names.
 */
package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Parse modes.
*/
public final class ParseMode extends EnumBase
{

    private ParseMode()
    {
    }

    /**
    * Synchronous parsing.
    */
    public static final int SYNCHRONOUS = 1;

    /**
    * Asynchronous parsing.
    */
    public static final int ASYNCHRONOUS = 2;

    /**
     * Reading these compile-time constants does not initialize the class, so this block may not
     * run.
     */
    static
    {
        register(new EnumBase.PlainEnumInfo(ParseMode.class, Integer.class)
        {
            {
                this.addConstant("MODE_SYNCHRONOUS", 1L);
                this.addConstant("MODE_ASYNCHRONOUS", 2L);
            }
        });
    }
}
