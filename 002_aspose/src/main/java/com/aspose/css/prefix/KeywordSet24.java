/*
 * Two KeywordSet24 values on the Enum base class, KEYWORD_0 at 0 and KEYWORD_1 at 1, each with a
 * matching int ID_ constant and registered after construction.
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
public final class KeywordSet24 extends Enum<KeywordSet24>
{


    /**
     * ID_0 and ID_1 carry the same numbers as the constructor arguments below them.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet24 KEYWORD_0 = new KeywordSet24(0);
    public static final int ID_1 = 1;
    public static final KeywordSet24 KEYWORD_1 = new KeywordSet24(1);

    static
    {
        register(KeywordSet24.class);
    }

    public KeywordSet24() { }

    protected KeywordSet24(int value) { super(value); }

}
