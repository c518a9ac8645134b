/*
 * Seven KeywordSet18 values on the Enum base class, numbered 0 to 6: AUTO, LEFT, CENTER, RIGHT,
 * DISTRIBUTE_LETTER, DISTRIBUTE_SPACE and LINE_EDGE. Each has an int ID_ constant holding the same
 * number for use where an int constant is needed. The class is registered once all seven have been
 * constructed.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>4</code></td></tr><tr><td><code>KEYWORD_5</code></td><td colspan="1"><code>5</code></td></tr><tr><td><code>KEYWORD_6</code></td><td colspan="1"><code>6</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet18 extends Enum<KeywordSet18>
{


    /**
     * Each ID_n equals the constructor argument on the next line, for example ID_5 = 5 for
     * DISTRIBUTE_SPACE. Adding a value means appending both an ID and an instance with the next
     * free number, 7.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet18 AUTO = new KeywordSet18(0);
    public static final int ID_1 = 1;
    public static final KeywordSet18 LEFT = new KeywordSet18(1);
    public static final int ID_2 = 2;
    public static final KeywordSet18 CENTER = new KeywordSet18(2);
    public static final int ID_3 = 3;
    public static final KeywordSet18 RIGHT = new KeywordSet18(3);
    public static final int ID_4 = 4;
    public static final KeywordSet18 DISTRIBUTE_LETTER = new KeywordSet18(4);
    public static final int ID_5 = 5;
    public static final KeywordSet18 DISTRIBUTE_SPACE = new KeywordSet18(5);
    public static final int ID_6 = 6;
    public static final KeywordSet18 LINE_EDGE = new KeywordSet18(6);

    /**
     * Static initialization runs top to bottom, so every instance above exists when register is
     * called here.
     */
    static
    {
        register(KeywordSet18.class);
    }

    public KeywordSet18() { }

    protected KeywordSet18(int value) { super(value); }

}
