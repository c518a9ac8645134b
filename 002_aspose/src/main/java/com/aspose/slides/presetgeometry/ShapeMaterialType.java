/*
 * Material kind codes as int constants from 0 to 14, paired with their names in a static EnumBase
 * registration. The private constructor means the class is used only for its constants, never
 * through instances.
 */
package com.aspose.slides.presetgeometry;

public final class ShapeMaterialType extends com.aspose.slides.ms.convert.EnumBase {
    /**
     * Unlike AutoShapeType, numbering starts at 0 here, so an int left at its default value equals
     * Clear.
     */
    public static final int Clear = 0;
    public static final int DarkEdge = 1;
    public static final int Flat = 2;
    /**
     * The four Legacy names take 3 to 6 contiguously, so they can be tested as a single range.
     */
    public static final int LegacyMatte = 3;
    public static final int LegacyMetal = 4;
    public static final int LegacyPlastic = 5;
    public static final int LegacyWireframe = 6;
    public static final int Matte = 7;
    public static final int Metal = 8;
    public static final int Plastic = 9;
    public static final int Powder = 10;
    public static final int SoftEdge = 11;
    public static final int SoftMetal = 12;
    public static final int TranslucentPowder = 13;
    public static final int WarmMatte = 14;

    static {
        // Runs when the class is initialized; reading a constant such as ShapeMaterialType.Matte
        // is a compile-time constant access and does not by itself run this block.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ShapeMaterialType.class, Integer.class) {
            {
                this.addConstant("Clear", (long)0);
                this.addConstant("DarkEdge", (long)1);
                this.addConstant("Flat", (long)2);
                this.addConstant("LegacyMatte", (long)3);
                this.addConstant("LegacyMetal", (long)4);
                this.addConstant("LegacyPlastic", (long)5);
                this.addConstant("LegacyWireframe", (long)6);
                this.addConstant("Matte", (long)7);
                this.addConstant("Metal", (long)8);
                this.addConstant("Plastic", (long)9);
                this.addConstant("Powder", (long)10);
                this.addConstant("SoftEdge", (long)11);
                this.addConstant("SoftMetal", (long)12);
                this.addConstant("TranslucentPowder", (long)13);
                this.addConstant("WarmMatte", (long)14);
            }
        });
    }

    private ShapeMaterialType() {
    }
}
