/*
 * Gives int codes 0 to 52 for hatch patterns, and the static block registers each name with its
 * value in EnumBase. Callers pass these plain ints instead of enum instances. Some names share a
 * value, so a code alone does not always identify a single name.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.convert.EnumBase;

public final class HatchStyle
{
    /**
     * Codes 0 to 5 cover the six basic line and cross patterns, numbered in the order they are
     * declared.
     */
    public static final int Horizontal = 0;
    public static final int Vertical = 1;
    public static final int ForwardDiagonal = 2;
    public static final int BackwardDiagonal = 3;
    public static final int Cross = 4;
    public static final int DiagonalCross = 5;
    /**
     * Percent05 through Percent90 take the consecutive codes 6 to 17, and the codes rise with the
     * percentage in the name.
     */
    public static final int Percent05 = 6;
    public static final int Percent10 = 7;
    public static final int Percent20 = 8;
    public static final int Percent25 = 9;
    public static final int Percent30 = 10;
    public static final int Percent40 = 11;
    public static final int Percent50 = 12;
    public static final int Percent60 = 13;
    public static final int Percent70 = 14;
    public static final int Percent75 = 15;
    public static final int Percent80 = 16;
    public static final int Percent90 = 17;
    /**
     * Codes 18 to 33 are the Light, Dark, Wide, Narrow and Dashed variants, numbered one after
     * another without gaps.
     */
    public static final int LightDownwardDiagonal = 18;
    public static final int LightUpwardDiagonal = 19;
    public static final int DarkDownwardDiagonal = 20;
    public static final int DarkUpwardDiagonal = 21;
    public static final int WideDownwardDiagonal = 22;
    public static final int WideUpwardDiagonal = 23;
    public static final int LightVertical = 24;
    public static final int LightHorizontal = 25;
    public static final int NarrowVertical = 26;
    public static final int NarrowHorizontal = 27;
    public static final int DarkVertical = 28;
    public static final int DarkHorizontal = 29;
    public static final int DashedDownwardDiagonal = 30;
    public static final int DashedUpwardDiagonal = 31;
    public static final int DashedHorizontal = 32;
    public static final int DashedVertical = 33;
    /**
     * Codes 34 to 52 continue the sequence without gaps. SolidDiamond at 52 is the highest code in
     * the class.
     */
    public static final int SmallConfetti = 34;
    public static final int LargeConfetti = 35;
    public static final int ZigZag = 36;
    public static final int Wave = 37;
    public static final int DiagonalBrick = 38;
    public static final int HorizontalBrick = 39;
    public static final int Weave = 40;
    public static final int Plaid = 41;
    public static final int Divot = 42;
    public static final int DottedGrid = 43;
    public static final int DottedDiamond = 44;
    public static final int Shingle = 45;
    public static final int Trellis = 46;
    public static final int Sphere = 47;
    public static final int SmallGrid = 48;
    public static final int SmallCheckerBoard = 49;
    public static final int LargeCheckerBoard = 50;
    public static final int OutlinedDiamond = 51;
    public static final int SolidDiamond = 52;
    /**
     * LargeGrid repeats the value 4 that Cross already uses, so the two names hold the same int.
     */
    public static final int LargeGrid = 4;
    /**
     * Min equals Horizontal (0), and Max equals Cross and LargeGrid (4), not the highest code.
     */
    public static final int Min = 0;
    public static final int Max = 4;
    
    static {
        // The registration repeats every field as a name and long value pair. Adding or
        // renumbering a constant means changing both the field and its matching addConstant call,
        // or the two will disagree.
        EnumBase.register(new EnumBase.PlainEnumInfo(HatchStyle.class, Integer.class) {
            {
                // The calls are listed in alphabetical order by name rather than by value, so a
                // missing entry is found by name, not by number.
                this.addConstant("BackwardDiagonal", 3L);
                this.addConstant("Cross", 4L);
                this.addConstant("DarkDownwardDiagonal", 20L);
                this.addConstant("DarkHorizontal", 29L);
                this.addConstant("DarkUpwardDiagonal", 21L);
                this.addConstant("DarkVertical", 28L);
                this.addConstant("DashedDownwardDiagonal", 30L);
                this.addConstant("DashedHorizontal", 32L);
                this.addConstant("DashedUpwardDiagonal", 31L);
                this.addConstant("DashedVertical", 33L);
                this.addConstant("DiagonalBrick", 38L);
                this.addConstant("DiagonalCross", 5L);
                this.addConstant("Divot", 42L);
                this.addConstant("DottedDiamond", 44L);
                this.addConstant("DottedGrid", 43L);
                this.addConstant("ForwardDiagonal", 2L);
                this.addConstant("Horizontal", 0L);
                this.addConstant("HorizontalBrick", 39L);
                this.addConstant("LargeCheckerBoard", 50L);
                this.addConstant("LargeConfetti", 35L);
                // LargeGrid is registered with 4, the same value as Cross registered above.
                this.addConstant("LargeGrid", 4L);
                this.addConstant("LightDownwardDiagonal", 18L);
                this.addConstant("LightHorizontal", 25L);
                this.addConstant("LightUpwardDiagonal", 19L);
                this.addConstant("LightVertical", 24L);
                // Max and Min are registered as ordinary names with the values 4 and 0.
                this.addConstant("Max", 4L);
                this.addConstant("Min", 0L);
                this.addConstant("NarrowHorizontal", 27L);
                this.addConstant("NarrowVertical", 26L);
                this.addConstant("OutlinedDiamond", 51L);
                this.addConstant("Percent05", 6L);
                this.addConstant("Percent10", 7L);
                this.addConstant("Percent20", 8L);
                this.addConstant("Percent25", 9L);
                this.addConstant("Percent30", 10L);
                this.addConstant("Percent40", 11L);
                this.addConstant("Percent50", 12L);
                this.addConstant("Percent60", 13L);
                this.addConstant("Percent70", 14L);
                this.addConstant("Percent75", 15L);
                this.addConstant("Percent80", 16L);
                this.addConstant("Percent90", 17L);
                this.addConstant("Plaid", 41L);
                this.addConstant("Shingle", 45L);
                this.addConstant("SmallCheckerBoard", 49L);
                this.addConstant("SmallConfetti", 34L);
                this.addConstant("SmallGrid", 48L);
                this.addConstant("SolidDiamond", 52L);
                this.addConstant("Sphere", 47L);
                this.addConstant("Trellis", 46L);
                this.addConstant("Vertical", 1L);
                this.addConstant("Wave", 37L);
                this.addConstant("Weave", 40L);
                this.addConstant("WideDownwardDiagonal", 22L);
                this.addConstant("WideUpwardDiagonal", 23L);
                this.addConstant("ZigZag", 36L);
            }
        });
    }
}
