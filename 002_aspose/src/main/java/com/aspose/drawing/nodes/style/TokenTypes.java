/*
 * A plain holder of public int keyword fields and two string fields, none of them set here.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;

public class TokenTypes {

    public int unknownToken;
    public String symbol;

    public String label;

    public int intKeyword;

    public int newKeyword;

    public int tryKeyword;
    public int byteKeyword;

    public int caseKeyword;

    public int charKeyword;


    public int elseKeyword;
    public int gotoKeyword;
    public int longKeyword;
    public int thisKeyword;
    public int voidKeyword;

    public int breakKeyword;

    public int catchKeyword;
    public int classKeyword;

    public int constKeyword;

    /**
     * The bag is not read, so every field keeps its Java default, 0 or null.
     */
    public TokenTypes(Attributes bag) {
    }

}
