package com.aspose.css.prefix;

/**
 * The azimuth keywords, numbered as AzimuthConverter writes them: left-side, far-left, left,
 * center-left, center, center-right, right, far-right, right-side, leftwards, rightwards.
 */
public final class AzimuthKeyword extends KeywordEnum<AzimuthKeyword>
{
    /** left-side */
    public static final AzimuthKeyword LeftSide = new AzimuthKeyword(0);
    /** far-left */
    public static final AzimuthKeyword FarLeft = new AzimuthKeyword(1);
    /** left */
    public static final AzimuthKeyword Left = new AzimuthKeyword(2);
    /** center-left */
    public static final AzimuthKeyword CenterLeft = new AzimuthKeyword(3);
    /** center */
    public static final AzimuthKeyword Center = new AzimuthKeyword(4);
    /** center-right */
    public static final AzimuthKeyword CenterRight = new AzimuthKeyword(5);
    /** right */
    public static final AzimuthKeyword Right = new AzimuthKeyword(6);
    /** far-right */
    public static final AzimuthKeyword FarRight = new AzimuthKeyword(7);
    /** right-side */
    public static final AzimuthKeyword RightSide = new AzimuthKeyword(8);
    /** leftwards */
    public static final AzimuthKeyword Leftwards = new AzimuthKeyword(9);
    /** rightwards */
    public static final AzimuthKeyword Rightwards = new AzimuthKeyword(10);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AzimuthKeyword.class);
    }

    public AzimuthKeyword()
    {
    }

    private AzimuthKeyword(int value)
    {
        super(value);
    }
}
