/*
 * Five KeywordSet6 values, AUTO, ALWAYS, AVOID, LEFT and RIGHT, numbered 0 to 4 on the Enum base
 * class. Each has an int ID_ constant with the same number, and the class is registered once all
 * five exist.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>4</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet6 extends Enum<KeywordSet6>
{


    /**
     * ID_n matches the adjacent constructor argument, so ID_3 = 3 is LEFT and ID_4 = 4 is RIGHT.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet6 AUTO = new KeywordSet6(0);
    public static final int ID_1 = 1;
    public static final KeywordSet6 ALWAYS = new KeywordSet6(1);
    public static final int ID_2 = 2;
    public static final KeywordSet6 AVOID = new KeywordSet6(2);
    public static final int ID_3 = 3;
    public static final KeywordSet6 LEFT = new KeywordSet6(3);
    public static final int ID_4 = 4;
    public static final KeywordSet6 RIGHT = new KeywordSet6(4);

    /**
     * Runs after the five constants because statics are initialized in source order.
     */
    static
    {
        register(KeywordSet6.class);
    }

    public KeywordSet6() { }

    protected KeywordSet6(int value) { super(value); }

}
