/*
 * Four KeywordSet20 values, KEYWORD_0 to KEYWORD_3, numbered 0 to 3 on the Enum base class, plus
 * four named fields that refer to those same objects. Because the named fields add no instances or
 * ID constants of their own, their int form is ID_0 to ID_3.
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
public final class KeywordSet20 extends Enum<KeywordSet20>
{


    /**
     * ID_n matches the constructor argument of KEYWORD_n, for example ID_2 = 2.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet20 KEYWORD_0 = new KeywordSet20(0);
    public static final int ID_1 = 1;
    public static final KeywordSet20 KEYWORD_1 = new KeywordSet20(1);
    public static final int ID_2 = 2;
    public static final KeywordSet20 KEYWORD_2 = new KeywordSet20(2);
    public static final int ID_3 = 3;
    public static final KeywordSet20 KEYWORD_3 = new KeywordSet20(3);
    /** ruby-position: before (the same constant as KEYWORD_0). */
    public static final KeywordSet20 BEFORE = KEYWORD_0;
    /** ruby-position: after. */
    public static final KeywordSet20 AFTER = KEYWORD_1;
    /** ruby-position: inter-character. */
    public static final KeywordSet20 INTER_CHARACTER = KEYWORD_2;
    /** ruby-position: inline. */
    public static final KeywordSet20 INLINE = KEYWORD_3;

    /**
     * Only the four objects built with new exist at this point. The alias fields above only reuse
     * references, so comparing an alias with its KEYWORD_n by reference gives true.
     */
    static
    {
        register(KeywordSet20.class);
    }

    public KeywordSet20() { }

    protected KeywordSet20(int value) { super(value); }

}
