/*
 * Three KeywordSet7 values, AUTO, LANDSCAPE and PORTRAIT, numbered 0 to 2 on the Enum base class.
 * Each has a same-numbered int ID_ constant, and the class is registered once they exist.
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
public final class KeywordSet7 extends Enum<KeywordSet7>
{


    /**
     * Each ID_n equals the constructor argument beside it, for example ID_1 = 1 for LANDSCAPE.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet7 AUTO = new KeywordSet7(0);
    public static final int ID_1 = 1;
    public static final KeywordSet7 LANDSCAPE = new KeywordSet7(1);
    public static final int ID_2 = 2;
    public static final KeywordSet7 PORTRAIT = new KeywordSet7(2);

    static
    {
        register(KeywordSet7.class);
    }

    public KeywordSet7() { }

    protected KeywordSet7(int value) { super(value); }

}
