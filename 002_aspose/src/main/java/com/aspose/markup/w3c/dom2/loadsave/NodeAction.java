/*
 * Names five node actions, 1 to 5, as int constants and registers each value with the enum base.
 */
package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Defines the possible action to take.
*/
public final class NodeAction extends EnumBase
{

    /**
     * Private, so the class is never instantiated and serves only its constants.
     */
    private NodeAction()
    {
    }

    /**
    * Append as children.
    */
    public static final int APPEND_AS_CHILDREN = 1;

    /**
    * Replace the children.
    */
    public static final int REPLACE_CHILDREN = 2;

    /**
    * Insert before.
    */
    public static final int INSERT_BEFORE = 3;

    /**
    * Insert after.
    */
    public static final int INSERT_AFTER = 4;

    /**
    * Replace.
    */
    public static final int REPLACE = 5;

    static
    {
        // Registered names add an ACTION_ prefix to the field names; keep the numbers equal, since
        // callers compiled against these constants keep the old values.
        register(new EnumBase.PlainEnumInfo(NodeAction.class, Integer.class)
        {
            {
                this.addConstant("ACTION_APPEND_AS_CHILDREN", 1L);
                this.addConstant("ACTION_REPLACE_CHILDREN", 2L);
                this.addConstant("ACTION_INSERT_BEFORE", 3L);
                this.addConstant("ACTION_INSERT_AFTER", 4L);
                this.addConstant("ACTION_REPLACE", 5L);
            }
        });
    }
}
