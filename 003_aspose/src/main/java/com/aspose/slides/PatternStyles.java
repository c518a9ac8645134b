/*
 * Converts pattern fills between a pattern format and a binary shape property set. Loading decodes
 * the fore and back colors from property ids chosen by whether the shape is an auto shape. It then
 * finds the style from the pattern's image reference, first through the image's format code in a
 * fixed table, then by comparing the image's guid with the built-in pattern resources. Saving
 * writes the colors under the same id pairs and, when a style is set, adds a pattern id property
 * that is passed to the conversion log. Styles are numbered 1 to 48, and styleName turns them into
 * names.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.PropertyReader;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

class PatternStyles {
    /**
     * 48 names indexed by style minus one; the guid resource names are built from these names.
     */
    private static final String[] patternNames = new String[] { "05", "10", "20", "25", "30", "40", "50", "60", "70", "75", "80", "90", "Dark Horizontal", "Dark Vertical", "Dark Downward Diagonal", "Dark Upward Diagonal", "Small Checker Board", "Trellis", "Light Horizontal", "Light Vertical", "Light Downward Diagonal", "Light Upward Diagonal", "Small Grid", "Dotted Diamond", "Wide Downward Diagonal", "Wide Upward Diagonal", "Dashed Downward Diagonal", "Dashed Upward Diagonal", "Narrow Vertical", "Narrow Horizontal", "Dashed Vertical", "Dashed Horizontal", "Large Confetti", "Large Grid", "Horizontal Brick", "Large Checker Board", "Small Confetti", "Zigzag", "Solid Diamond", "Diagonal Brick", "Outlined Diamond", "Plaid", "Sphere", "Weave", "Dotted Grid", "Divot", "Shingle", "Wave" };
    /**
     * Maps an image format code to a style; the static block fills it once with 48 entries, whose
     * styles are all distinct and cover 1 to 48.
     */
    private static final Dictionary<Byte, Byte> codeToStyle = new Dictionary();

    static {
        codeToStyle.addItem((byte) -60, (byte) 1);
        codeToStyle.addItem((byte) -52, (byte) 2);
        codeToStyle.addItem((byte) -44, (byte) 3);
        codeToStyle.addItem((byte) -36, (byte) 4);
        codeToStyle.addItem((byte) -28, (byte) 5);
        codeToStyle.addItem((byte) -20, (byte) 6);
        codeToStyle.addItem((byte) -59, (byte) 7);
        codeToStyle.addItem((byte) -51, (byte) 8);
        codeToStyle.addItem((byte) -43, (byte) 9);
        codeToStyle.addItem((byte) -35, (byte) 10);
        codeToStyle.addItem((byte) -27, (byte) 11);
        codeToStyle.addItem((byte) -19, (byte) 12);
        codeToStyle.addItem((byte) -17, (byte) 13);
        codeToStyle.addItem((byte) -25, (byte) 14);
        codeToStyle.addItem((byte) -42, (byte) 15);
        codeToStyle.addItem((byte) -34, (byte) 16);
        codeToStyle.addItem((byte) -37, (byte) 17);
        codeToStyle.addItem((byte) -22, (byte) 18);
        codeToStyle.addItem((byte) -49, (byte) 19);
        codeToStyle.addItem((byte) -57, (byte) 20);
        codeToStyle.addItem((byte) -58, (byte) 21);
        codeToStyle.addItem((byte) -50, (byte) 22);
        codeToStyle.addItem((byte) -53, (byte) 23);
        codeToStyle.addItem((byte) -38, (byte) 24);
        codeToStyle.addItem((byte) -26, (byte) 25);
        codeToStyle.addItem((byte) -18, (byte) 26);
        codeToStyle.addItem((byte) -48, (byte) 28);
        codeToStyle.addItem((byte) -56, (byte) 27);
        codeToStyle.addItem((byte) -41, (byte) 29);
        codeToStyle.addItem((byte) -33, (byte) 30);
        codeToStyle.addItem((byte) -32, (byte) 31);
        codeToStyle.addItem((byte) -40, (byte) 32);
        codeToStyle.addItem((byte) -16, (byte) 33);
        codeToStyle.addItem((byte) -45, (byte) 34);
        codeToStyle.addItem((byte) -31, (byte) 35);
        codeToStyle.addItem((byte) -29, (byte) 36);
        codeToStyle.addItem((byte) -24, (byte) 37);
        codeToStyle.addItem((byte) -55, (byte) 38);
        codeToStyle.addItem((byte) -13, (byte) 39);
        codeToStyle.addItem((byte) -39, (byte) 40);
        codeToStyle.addItem((byte) -21, (byte) 41);
        codeToStyle.addItem((byte) -15, (byte) 42);
        codeToStyle.addItem((byte) -14, (byte) 43);
        codeToStyle.addItem((byte) -23, (byte) 44);
        codeToStyle.addItem((byte) -46, (byte) 45);
        codeToStyle.addItem((byte) -54, (byte) 46);
        codeToStyle.addItem((byte) -30, (byte) 47);
        codeToStyle.addItem((byte) -47, (byte) 48);
    }

    static void loadPattern(PatternFormat patternFormat, boolean autoShape, DrawingWriteContext context) {
        ShapeProperties pr = context.getDataRecord();
        ConversionContext conversionContext;
        if (autoShape) {
            // Auto shapes and other shapes read their colors from different property id pairs,
            // though the back color uses id 388 in both cases.
            ColorDecoder.decodeColorWithOffset((ColorFormat) patternFormat.getForeColor(), pr, 448, 449, 0L);
            ColorDecoder.decodeColorWithOffset((ColorFormat) patternFormat.getBackColor(), pr, 450, 388, 16777215L);
            conversionContext = context.getSlideData().getDeserializationContext();
        } else {
            ColorDecoder.decodeColorWithOffset((ColorFormat) patternFormat.getForeColor(), pr, 385, 386, 16777215L);
            ColorDecoder.decodeColorWithOffset((ColorFormat) patternFormat.getBackColor(), pr, 387, 388, 16777215L);
            conversionContext = context.getSlideData().getDeserializationContext();
        }

        PatternRef patternIdProperty = ValueConverter.castTo(PropertyReader.findProperty(pr, autoShape ? 453 : 390), PatternRef.class);
        // The style starts at 0, so a missing pattern property, or an image that matches neither
        // lookup, leaves it at 0.
        patternFormat.setPatternStyle((byte) 0);
        if (patternIdProperty != null) {
            SortedList blipsById = conversionContext.getBlipContexts();
            ImageContext[] imageContextRef = {null};
            // The property value is the key into the image contexts; tryGetValue reports success
            // and fills the one-element array.
            boolean imageFound = blipsById.tryGetValue(patternIdProperty.getValue(), imageContextRef);
            ImageContext imageContext = imageContextRef[0];
            if (imageFound) {
                Byte[] patternStyleRef = {(byte) 0};
                // A found image whose format code is not in the table falls through to the guid
                // search, and so does a missing image.
                boolean styleFound = codeToStyle.tryGetValue(imageContext.getFormatCode(), patternStyleRef);
                byte patternStyle = patternStyleRef[0];
                if (styleFound) {
                    patternFormat.setPatternStyle(patternStyle);
                    return;
                }
            }

            // Otherwise match the blip guid against the built-in pattern resources.
            Guid desiredGuid = conversionContext.getBlipGuids()[(int) (patternIdProperty.getValue() - 1L)].copy();

            // The guid list is zero-based while the property value is one-based, so a value of 3
            // selects index 2. Styles 1 to 48 are then tried in order, and the first resource guid
            // that matches wins.
            for (int i = 1; i < 49; ++i) {
                // The resource name is the style name plus " Guid.dat", for example "Wave
                // Guid.dat" for style 48.
                Guid patternGuid = DOMResourcesUtils.getResourceGuid("resources/patterns", StringExtensions.concat(styleName(i), " Guid.dat")).copy();
                if (ObjectEquality.areEqual(desiredGuid.copy(), patternGuid.copy())) {
                    patternFormat.setPatternStyle(AngleCodec.intToByteNew(i));
                    return;
                }
            }
        }

    }

    static void savePattern(PatternFormat patternFormat, ShapeTextProperties drawingPr, boolean autoShape, ConversionLog conversionLog) {
        PropertyBag pr = drawingPr.getProperties();
        if (autoShape) {
            // Auto shapes get property 452 and other shapes 384, each with value 1, before the
            // colors are written under the same id pairs that loadPattern reads.
            pr.setProperty(new PatternRef(452, 1L));
            ColorDecoder.writeColor(patternFormat.getForeColor(), pr, 448, 449, conversionLog);
            ColorDecoder.writeColor(patternFormat.getBackColor(), pr, 450, 388, conversionLog);
        } else {
            pr.setProperty(new PatternRef(384, 1L));
            ColorDecoder.writeColor(patternFormat.getForeColor(), pr, 385, 386, conversionLog);
            ColorDecoder.writeColor(patternFormat.getBackColor(), pr, 387, 388, conversionLog);
        }

        // Property 390 is removed for both kinds of shape, so for non-auto shapes any existing
        // pattern id is dropped before the conditional add below.
        pr.removeProperty(390);
        // Styles 0 and -1 write no pattern id. Style 5, for example, adds the property under 453
        // or 390 and passes it to the conversion log together with style 5.
        if (patternFormat.getPatternStyle() != 0 && patternFormat.getPatternStyle() != -1) {
            PatternRef patternIdProperty = new PatternRef(autoShape ? 453 : 390, true, 0L);
            pr.addProperty(patternIdProperty);
            conversionLog.getCachedBytes(patternIdProperty, patternFormat.getPatternStyle());
        }

    }

    static String styleName(int style) {
        --style;
        // The style is one-based, and anything outside 1 to 48 falls back to the fourth name. So
        // styleName(1) gives "05", styleName(48) gives "Wave" and styleName(0) gives "25".
        return style >= 0 && style < patternNames.length ? patternNames[style] : patternNames[3];
    }
}
