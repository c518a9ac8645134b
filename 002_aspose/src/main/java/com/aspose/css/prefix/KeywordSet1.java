/*
 * Declares eleven KeywordSet1 values on the Enum base class, each with a matching int ID_
 * constant, and registers the class once the constants exist. The first two entries share a
 * number: DEFAULT and ALL are separate instances, both built with 0. The numbering then continues
 * from 1 at KEYWORD_2 up to 9 at KEYWORD_10.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_5</code></td><td colspan="1"><code>4</code></td></tr><tr><td><code>KEYWORD_6</code></td><td colspan="1"><code>5</code></td></tr><tr><td><code>KEYWORD_7</code></td><td colspan="1"><code>6</code></td></tr><tr><td><code>KEYWORD_8</code></td><td colspan="1"><code>7</code></td></tr><tr><td><code>KEYWORD_9</code></td><td colspan="1"><code>8</code></td></tr><tr><td><code>KEYWORD_10</code></td><td colspan="1"><code>9</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet1 extends Enum<KeywordSet1>
{


    public static final int ID_0 = 0;
    public static final KeywordSet1 DEFAULT = new KeywordSet1(0);
    /**
     * ID_1 is 0, the same as ID_0. A switch over these ints therefore cannot list both as separate
     * case labels, and any code that compares by number treats DEFAULT and ALL alike.
     */
    public static final int ID_1 = 0;
    public static final KeywordSet1 ALL = new KeywordSet1(0);
    public static final int ID_2 = 1;
    public static final KeywordSet1 KEYWORD_2 = new KeywordSet1(1);
    public static final int ID_3 = 2;
    public static final KeywordSet1 KEYWORD_3 = new KeywordSet1(2);
    public static final int ID_4 = 3;
    public static final KeywordSet1 KEYWORD_4 = new KeywordSet1(3);
    public static final int ID_5 = 4;
    public static final KeywordSet1 KEYWORD_5 = new KeywordSet1(4);
    public static final int ID_6 = 5;
    public static final KeywordSet1 KEYWORD_6 = new KeywordSet1(5);
    public static final int ID_7 = 6;
    public static final KeywordSet1 KEYWORD_7 = new KeywordSet1(6);
    public static final int ID_8 = 7;
    public static final KeywordSet1 KEYWORD_8 = new KeywordSet1(7);
    public static final int ID_9 = 8;
    public static final KeywordSet1 KEYWORD_9 = new KeywordSet1(8);
    public static final int ID_10 = 9;
    public static final KeywordSet1 KEYWORD_10 = new KeywordSet1(9);

    /**
     * Runs after every constant above has been constructed, because static initializers execute in
     * source order.
     */
    static
    {
        register(KeywordSet1.class);
    }

    public KeywordSet1() { }

    /**
     * Protected constructor in a final class, so only this class and its package can add values.
     */
    protected KeywordSet1(int value) { super(value); }

}
