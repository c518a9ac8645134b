/*
 * Five KeywordSet10 values, X_LOW through X_HIGH, numbered 0 to 4 in declaration order. Each is
 * mirrored by an int ID_ constant, and the class is registered with the Enum base after all five
 * are built.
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
public final class KeywordSet10 extends Enum<KeywordSet10>
{


    /**
     * ID_0 to ID_4 repeat the constructor arguments on the lines below them, so the int form and
     * the instance form of each value stay in step, for example ID_2 = 2 with MEDIUM.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet10 X_LOW = new KeywordSet10(0);
    public static final int ID_1 = 1;
    public static final KeywordSet10 LOW = new KeywordSet10(1);
    public static final int ID_2 = 2;
    public static final KeywordSet10 MEDIUM = new KeywordSet10(2);
    public static final int ID_3 = 3;
    public static final KeywordSet10 HIGH = new KeywordSet10(3);
    public static final int ID_4 = 4;
    public static final KeywordSet10 X_HIGH = new KeywordSet10(4);

    static
    {
        register(KeywordSet10.class);
    }

    public KeywordSet10() { }

    protected KeywordSet10(int value) { super(value); }

}
