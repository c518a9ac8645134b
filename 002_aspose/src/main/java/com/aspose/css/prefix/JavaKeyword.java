/*
 * Defines seventeen fixed JavaKeyword values on top of the Enum base class. Each value is paired
 * with a public int ID_ constant holding the same number, so the value can also be used where a
 * compile-time int is required, such as a switch label. The values run without gaps from 0
 * (KEYWORD_0) to 16 (SELECTION). The static block passes the class to register only after every
 * constant has been built. SyntaxNode stores one of these constants as the kind of each chain link
 * and formats it in toString through a handler looked up for this class.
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
 *     <tr><td><code>KEYWORD_0</code></td><td colspan="1"><code>0</code></td></tr><tr><td><code>KEYWORD_1</code></td><td colspan="1"><code>1</code></td></tr><tr><td><code>KEYWORD_2</code></td><td colspan="1"><code>2</code></td></tr><tr><td><code>KEYWORD_3</code></td><td colspan="1"><code>3</code></td></tr><tr><td><code>KEYWORD_4</code></td><td colspan="1"><code>4</code></td></tr><tr><td><code>KEYWORD_5</code></td><td colspan="1"><code>5</code></td></tr><tr><td><code>KEYWORD_6</code></td><td colspan="1"><code>6</code></td></tr><tr><td><code>KEYWORD_7</code></td><td colspan="1"><code>7</code></td></tr><tr><td><code>KEYWORD_8</code></td><td colspan="1"><code>8</code></td></tr><tr><td><code>KEYWORD_9</code></td><td colspan="1"><code>9</code></td></tr><tr><td><code>KEYWORD_10</code></td><td colspan="1"><code>10</code></td></tr><tr><td><code>KEYWORD_11</code></td><td colspan="1"><code>11</code></td></tr><tr><td><code>KEYWORD_12</code></td><td colspan="1"><code>12</code></td></tr><tr><td><code>KEYWORD_13</code></td><td colspan="1"><code>13</code></td></tr><tr><td><code>KEYWORD_14</code></td><td colspan="1"><code>14</code></td></tr><tr><td><code>KEYWORD_15</code></td><td colspan="1"><code>15</code></td></tr><tr><td><code>KEYWORD_16</code></td><td colspan="1"><code>16</code></td></tr></tbody>
 * </table>
 */
public final class JavaKeyword extends Enum<JavaKeyword>
{


    /**
     * Each ID_n here equals the argument passed to the constructor on the following line. For
     * example, ID_5 = 5 pairs with MARKER. Changing one without the other leaves the int form and
     * the instance form of that value disagreeing.
     */
    public static final int ID_0 = 0;
    public static final JavaKeyword KEYWORD_0 = new JavaKeyword(0);
    public static final int ID_1 = 1;
    public static final JavaKeyword FIRST_LINE = new JavaKeyword(1);
    public static final int ID_2 = 2;
    public static final JavaKeyword FIRST_LETTER = new JavaKeyword(2);
    public static final int ID_3 = 3;
    public static final JavaKeyword AFTER = new JavaKeyword(3);
    public static final int ID_4 = 4;
    public static final JavaKeyword BEFORE = new JavaKeyword(4);
    public static final int ID_5 = 5;
    public static final JavaKeyword MARKER = new JavaKeyword(5);
    public static final int ID_6 = 6;
    /** VOID, CATCH and CONST are the page keywords first, left and right (@page :first etc.). */
    public static final JavaKeyword VOID = new JavaKeyword(6);
    public static final int ID_7 = 7;
    public static final JavaKeyword CATCH = new JavaKeyword(7);
    public static final int ID_8 = 8;
    public static final JavaKeyword CONST = new JavaKeyword(8);
    public static final int ID_9 = 9;
    public static final JavaKeyword LINK = new JavaKeyword(9);
    public static final int ID_10 = 10;
    public static final JavaKeyword VISITED = new JavaKeyword(10);
    public static final int ID_11 = 11;
    public static final JavaKeyword FOCUS = new JavaKeyword(11);
    public static final int ID_12 = 12;
    public static final JavaKeyword ACTIVE = new JavaKeyword(12);
    public static final int ID_13 = 13;
    public static final JavaKeyword HOVER = new JavaKeyword(13);
    public static final int ID_14 = 14;
    public static final JavaKeyword TARGET = new JavaKeyword(14);
    public static final int ID_15 = 15;
    public static final JavaKeyword DEFAULT = new JavaKeyword(15);
    public static final int ID_16 = 16;
    public static final JavaKeyword SELECTION = new JavaKeyword(16);

    /**
     * Java runs static initializers in source order, so all seventeen constants above already
     * exist when register is called. A constant declared below this block would be created only
     * after registration had run.
     */
    static
    {
        register(JavaKeyword.class);
    }

    /**
     * This public no-argument form goes through Enum's own no-argument constructor rather than
     * producing any listed value. SyntaxNode uses it as the initial value of its kind field,
     * before its constructor assigns the real kind.
     */
    public JavaKeyword() { }

    /**
     * Protected in a final class, so only this class and other code in package
     * com.aspose.css.prefix can create further values.
     */
    protected JavaKeyword(int value) { super(value); }

}
