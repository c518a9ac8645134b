/*
 * Integer codes for token kinds: the named kinds take 1 through 19, bounded by FIRST and LAST,
 * with LRI placed at 20, beyond LAST.
 */
package com.aspose.p6a2feef8.grouping;

public class KeywordTokens
{
    public static final int FIRST = 1;

    public static final int L = 1;

    public static final int LRE = 2;

    public static final int LRO = 3;

    public static final int R = 4;

    public static final int AL = 5;

    public static final int RLE = 6;

    public static final int RLO = 7;

    public static final int PDF = 8;

    public static final int EN = 9;

    public static final int ES = 10;

    public static final int ET = 11;

    public static final int AN = 12;

    public static final int CS = 13;

    public static final int NSM = 14;

    public static final int BN = 15;

    public static final int B = 16;

    public static final int S = 17;

    public static final int WS = 18;

    public static final int ON = 19;

    public static final int LAST = 19;

    public static final int LRI = 20;

    public static final int MAX_LEVELS = 61;

    /**
     * 128 shares no bit with any token code from 1 to 20, so the two can be combined without a
     * clash.
     */
    public static final int OVERRIDE = 128;
}
