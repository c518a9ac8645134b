/*
 * Two KeywordSet14 values on the Enum base class, LARGER at 0 and SMALLER at 1, each with a
 * same-numbered int ID_ constant and registered after construction.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.system.Enum;

/**
 * <table>
 *     <thead>
 *     <tr><th>Member Name</th><th>Value</th></tr>
 *     </thead>
 *     <tfoot></tfoot>
 *     <tbody>
 *     
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet14 extends Enum<KeywordSet14>
{


    /**
     * ID_0 and ID_1 mirror the constructor arguments of LARGER and SMALLER respectively.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet14 LARGER = new KeywordSet14(0);
    public static final int ID_1 = 1;
    public static final KeywordSet14 SMALLER = new KeywordSet14(1);

    static
    {
        register(KeywordSet14.class);
    }

    public KeywordSet14() { }

    protected KeywordSet14(int value) { super(value); }

}
