/*
 * Four KeywordSet15 values, REPEAT_X, REPEAT_Y, REPEAT and NO_REPEAT, numbered 0 to 3 in that
 * order on the Enum base class. Each has a same-numbered int ID_ constant, and the class is
 * registered once they exist.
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
public final class KeywordSet15 extends Enum<KeywordSet15>
{


    /**
     * ID_n matches the constructor argument next to it, so ID_3 = 3 denotes NO_REPEAT. Reordering
     * the declarations does not renumber them.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet15 REPEAT_X = new KeywordSet15(0);
    public static final int ID_1 = 1;
    public static final KeywordSet15 REPEAT_Y = new KeywordSet15(1);
    public static final int ID_2 = 2;
    public static final KeywordSet15 REPEAT = new KeywordSet15(2);
    public static final int ID_3 = 3;
    public static final KeywordSet15 NO_REPEAT = new KeywordSet15(3);

    static
    {
        register(KeywordSet15.class);
    }

    public KeywordSet15() { }

    protected KeywordSet15(int value) { super(value); }

}
