/*
 * Eight KeywordSet9 values numbered 0 to 7 in declaration order: A5, A4, A3, B5, B4, LETTER, LEGAL
 * and LEDGER. Each is paired with an int ID_ constant of the same number for use where an int
 * constant is needed. The class is registered with the Enum base once all eight have been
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>4</code></td></tr><tr><td><code>KEYWORD_5</code></td><td colspan="1"><code>5</code></td></tr><tr><td><code>KEYWORD_6</code></td><td colspan="1"><code>6</code></td></tr><tr><td><code>KEYWORD_7</code></td><td colspan="1"><code>7</code></td></tr></tbody>
 * </table>
 */
public final class KeywordSet9 extends Enum<KeywordSet9>
{


    /**
     * The numbers follow declaration order only, for example ID_3 = 3 for B5 and ID_5 = 5 for
     * LETTER. Any ordering meaning beyond that is not encoded here.
     */
    public static final int ID_0 = 0;
    public static final KeywordSet9 A5 = new KeywordSet9(0);
    public static final int ID_1 = 1;
    public static final KeywordSet9 A4 = new KeywordSet9(1);
    public static final int ID_2 = 2;
    public static final KeywordSet9 A3 = new KeywordSet9(2);
    public static final int ID_3 = 3;
    public static final KeywordSet9 B5 = new KeywordSet9(3);
    public static final int ID_4 = 4;
    public static final KeywordSet9 B4 = new KeywordSet9(4);
    public static final int ID_5 = 5;
    public static final KeywordSet9 LETTER = new KeywordSet9(5);
    public static final int ID_6 = 6;
    public static final KeywordSet9 LEGAL = new KeywordSet9(6);
    public static final int ID_7 = 7;
    public static final KeywordSet9 LEDGER = new KeywordSet9(7);

    /**
     * Java's source-order static initialization guarantees the eight instances above exist before
     * this registration runs.
     */
    static
    {
        register(KeywordSet9.class);
    }

    public KeywordSet9() { }

    protected KeywordSet9(int value) { super(value); }

}
