/*
 * Four KeywordSet19 values, AUTO, START, END and NONE, numbered 0 to 3 on the Enum base class.
 * Each has a same-numbered int ID_ constant, and the class is registered after construction.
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
public final class KeywordSet19 extends Enum<KeywordSet19>
{


    /**
     * ID_n mirrors the constructor argument beside it, so ID_3 = 3 corresponds to NONE.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet19 AUTO = new KeywordSet19(0);
    public static final int ID_1 = 1;
    public static final KeywordSet19 START = new KeywordSet19(1);
    public static final int ID_2 = 2;
    public static final KeywordSet19 END = new KeywordSet19(2);
    public static final int ID_3 = 3;
    public static final KeywordSet19 NONE = new KeywordSet19(3);

    static
    {
        register(KeywordSet19.class);
    }

    public KeywordSet19() { }

    protected KeywordSet19(int value) { super(value); }

}
