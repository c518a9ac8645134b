/*
 * Six KeywordSet13 values, from CAPTION at 0 to STATUS_BAR at 5, built on the Enum base class.
 * Each is paired with an int ID_ constant of the same number, and the class is registered once all
 * six exist.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>4</code></td></tr><tr><td><code>KEYWORD_5</code></td><td colspan="1"><code>5</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet13 extends Enum<KeywordSet13>
{


    /**
     * The ID numbers follow declaration order without gaps, so ID_3 = 3 is MESSAGE_BOX. Keep each
     * ID equal to its constructor argument when editing.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet13 CAPTION = new KeywordSet13(0);
    public static final int ID_1 = 1;
    public static final KeywordSet13 ICON = new KeywordSet13(1);
    public static final int ID_2 = 2;
    public static final KeywordSet13 MENU = new KeywordSet13(2);
    public static final int ID_3 = 3;
    public static final KeywordSet13 MESSAGE_BOX = new KeywordSet13(3);
    public static final int ID_4 = 4;
    public static final KeywordSet13 SMALL_CAPTION = new KeywordSet13(4);
    public static final int ID_5 = 5;
    public static final KeywordSet13 STATUS_BAR = new KeywordSet13(5);

    /**
     * Source-order static initialization guarantees the six constants above are built before this
     * registration call.
     */
    static
    {
        register(KeywordSet13.class);
    }

    public KeywordSet13() { }

    protected KeywordSet13(int value) { super(value); }

}
