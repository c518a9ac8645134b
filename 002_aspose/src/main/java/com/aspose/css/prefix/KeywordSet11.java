/*
 * Twelve KeywordSet11 values, KEYWORD_0 to KEYWORD_11, numbered 0 to 11 without gaps on the Enum
 * base class. Each value has an int ID_ twin carrying the same number, for code that needs a
 * constant int instead of an instance. The static block registers the class once every value below
 * has been created.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>4</code></td></tr><tr><td><code>KEYWORD_5</code></td><td colspan="1"><code>5</code></td></tr><tr><td><code>KEYWORD_6</code></td><td colspan="1"><code>6</code></td></tr><tr><td><code>KEYWORD_7</code></td><td colspan="1"><code>7</code></td></tr><tr><td><code>KEYWORD_8</code></td><td colspan="1"><code>8</code></td></tr><tr><td><code>KEYWORD_9</code></td><td colspan="1"><code>9</code></td></tr><tr><td><code>KEYWORD_10</code></td><td colspan="1"><code>10</code></td></tr><tr><td><code>KEYWORD_11</code></td><td colspan="1"><code>11</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet11 extends Enum<KeywordSet11>
{


    /**
     * The pattern is fixed: ID_n holds n, and the KEYWORD_n on the next line is built with that
     * same n. For example, ID_7 = 7 matches KEYWORD_7 = new KeywordSet11(7).
     */
    public static final int ID_0 = 0;
    public static final KeywordSet11 KEYWORD_0 = new KeywordSet11(0);
    public static final int ID_1 = 1;
    public static final KeywordSet11 KEYWORD_1 = new KeywordSet11(1);
    public static final int ID_2 = 2;
    public static final KeywordSet11 KEYWORD_2 = new KeywordSet11(2);
    public static final int ID_3 = 3;
    public static final KeywordSet11 KEYWORD_3 = new KeywordSet11(3);
    public static final int ID_4 = 4;
    public static final KeywordSet11 KEYWORD_4 = new KeywordSet11(4);
    public static final int ID_5 = 5;
    public static final KeywordSet11 KEYWORD_5 = new KeywordSet11(5);
    public static final int ID_6 = 6;
    public static final KeywordSet11 KEYWORD_6 = new KeywordSet11(6);
    public static final int ID_7 = 7;
    public static final KeywordSet11 KEYWORD_7 = new KeywordSet11(7);
    public static final int ID_8 = 8;
    public static final KeywordSet11 KEYWORD_8 = new KeywordSet11(8);
    public static final int ID_9 = 9;
    public static final KeywordSet11 KEYWORD_9 = new KeywordSet11(9);
    public static final int ID_10 = 10;
    public static final KeywordSet11 KEYWORD_10 = new KeywordSet11(10);
    public static final int ID_11 = 11;
    public static final KeywordSet11 KEYWORD_11 = new KeywordSet11(11);

    /**
     * Placed after the declarations so that, in Java's source-order static initialization, all
     * twelve instances already exist when register receives the class.
     */
    static
    {
        register(KeywordSet11.class);
    }

    /**
     * Public no-argument constructor delegating to Enum's default. It yields a fresh object, not
     * one of the twelve listed references.
     */
    public KeywordSet11() { }

    /**
     * Protected in a final class, so only this class and its package can call it.
     */
    protected KeywordSet11(int value) { super(value); }

}
