/*
 * Three KeywordSet8 values, START, FIRST and LAST, numbered 0 to 2 on the Enum base class. Each
 * has a matching int ID_ constant, and the class is registered after the three are built.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet8 extends Enum<KeywordSet8>
{


    /**
     * ID_n repeats the constructor argument next to it, so ID_2 = 2 is LAST.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet8 START = new KeywordSet8(0);
    public static final int ID_1 = 1;
    public static final KeywordSet8 FIRST = new KeywordSet8(1);
    public static final int ID_2 = 2;
    public static final KeywordSet8 LAST = new KeywordSet8(2);

    static
    {
        register(KeywordSet8.class);
    }

    public KeywordSet8() { }

    protected KeywordSet8(int value) { super(value); }

}
