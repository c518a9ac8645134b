/*
 * Five KeywordSet17 values numbered 0 to 4, from X_WEAK through WEAK, MEDIUM and STRONG to
 * X_STRONG. Each is mirrored by an int ID_ constant, and the class is registered with the Enum
 * base once all five exist.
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
public final class KeywordSet17 extends Enum<KeywordSet17>
{


    /**
     * Numbers follow declaration order, so ID_4 = 4 is X_STRONG. Keep each ID and constructor
     * argument pair identical.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet17 X_WEAK = new KeywordSet17(0);
    public static final int ID_1 = 1;
    public static final KeywordSet17 WEAK = new KeywordSet17(1);
    public static final int ID_2 = 2;
    public static final KeywordSet17 MEDIUM = new KeywordSet17(2);
    public static final int ID_3 = 3;
    public static final KeywordSet17 STRONG = new KeywordSet17(3);
    public static final int ID_4 = 4;
    public static final KeywordSet17 X_STRONG = new KeywordSet17(4);

    /**
     * Runs after the five constants, since Java evaluates static fields and blocks in source
     * order.
     */
    static
    {
        register(KeywordSet17.class);
    }

    public KeywordSet17() { }

    protected KeywordSet17(int value) { super(value); }

}
