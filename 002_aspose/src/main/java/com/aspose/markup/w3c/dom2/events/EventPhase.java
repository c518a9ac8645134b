/*
 * Holds the three event phase numbers, 1 to 3, as int constants and registers the same numbers
 * with the enum base under names of its own.
 */
package com.aspose.markup.w3c.dom2.events;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Event phase constants.
*/
public final class EventPhase extends EnumBase
{

    private EventPhase()
    {
    }

    public static final int CAPTURING_PHASE = 1;

    public static final int AT_TARGET = 2;

    public static final int BUBBLING_PHASE = 3;

    static
    {
        // The names registered here differ from the Java field names.
        register(new EnumBase.PlainEnumInfo(EventPhase.class, Integer.class)
        {
            {
                this.addConstant("CapturingPhase", 1L);
                this.addConstant("AtTarget", 2L);
                this.addConstant("BubblingPhase", 3L);
            }
        });
    }
}
