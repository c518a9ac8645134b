/*
 * Three KeywordSet21 values, KEYWORD_0 to KEYWORD_2, numbered 0 to 2 on the Enum base class. Each
 * has a matching int ID_ constant, and the class is registered once they exist.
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
public final class KeywordSet21 extends Enum<KeywordSet21>
{


    /**
     * Each ID_n equals n, the argument passed to the constructor of KEYWORD_n.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet21 KEYWORD_0 = new KeywordSet21(0);
    public static final int ID_1 = 1;
    public static final KeywordSet21 KEYWORD_1 = new KeywordSet21(1);
    public static final int ID_2 = 2;
    public static final KeywordSet21 KEYWORD_2 = new KeywordSet21(2);

    static
    {
        register(KeywordSet21.class);
    }

    public KeywordSet21() { }

    protected KeywordSet21(int value) { super(value); }

}
