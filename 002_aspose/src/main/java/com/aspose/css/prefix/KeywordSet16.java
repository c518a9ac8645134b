/*
 * Four KeywordSet16 values, NONE, BOTH, HORIZONTAL and VERTICAL, numbered 0 to 3 on the Enum base
 * class. Int ID_ twins carry the same numbers, and the class is registered after the constants are
 * built.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet16 extends Enum<KeywordSet16>
{


    /**
     * Each ID constant equals the value passed to the constructor beneath it, for example ID_1 = 1
     * for BOTH.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet16 NONE = new KeywordSet16(0);
    public static final int ID_1 = 1;
    public static final KeywordSet16 BOTH = new KeywordSet16(1);
    public static final int ID_2 = 2;
    public static final KeywordSet16 HORIZONTAL = new KeywordSet16(2);
    public static final int ID_3 = 3;
    public static final KeywordSet16 VERTICAL = new KeywordSet16(3);

    static
    {
        register(KeywordSet16.class);
    }

    public KeywordSet16() { }

    protected KeywordSet16(int value) { super(value); }

}
