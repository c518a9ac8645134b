/*
 * Registers the layout-slide kinds with EnumBase as named constants with Byte as the underlying
 * type. The class holds no state of its own and serves only as the key for that registration. The
 * static initializer runs once, when the class is first initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The kinds of layout slide, as the byte codes a layout slide's layout type holds: -1 custom,
 * 0 title slide, 10 title only, 11 blank, 31 section header and so on, in the order of the
 * layout type names of the presentation XML.
 */
final class SlideLayoutType extends EnumBase {

    /**
     * Private, so no instance is ever made; the class is used only through its registered
     * constants.
     */
    private SlideLayoutType() {
    }

    static {
        // With Byte as the underlying type, every code here must fit in a byte (-128 to 127), and
        // the codes run from -1 to 34.
        EnumBase.register(new EnumBase.PlainEnumInfo(SlideLayoutType.class, Byte.class) {
            {
                addConstant("Custom", -1L);
                // From here the codes are consecutive, each one more than the last, so a kind
                // appended after PictureAndCaption would take 35.
                addConstant("Title", 0L);
                addConstant("Text", 1L);
                addConstant("TwoColumnText", 2L);
                addConstant("Table", 3L);
                addConstant("TextAndChart", 4L);
                addConstant("ChartAndText", 5L);
                addConstant("Diagram", 6L);
                addConstant("Chart", 7L);
                addConstant("TextAndClipArt", 8L);
                addConstant("ClipArtAndText", 9L);
                addConstant("TitleOnly", 10L);
                addConstant("Blank", 11L);
                addConstant("TextAndObject", 12L);
                addConstant("ObjectAndText", 13L);
                addConstant("ObjectOnly", 14L);
                addConstant("Object", 15L);
                addConstant("TextAndMedia", 16L);
                addConstant("MediaAndText", 17L);
                addConstant("ObjectOverText", 18L);
                addConstant("TextOverObject", 19L);
                addConstant("TextAndTwoObjects", 20L);
                addConstant("TwoObjectsAndText", 21L);
                addConstant("TwoObjectsOverText", 22L);
                addConstant("FourObjects", 23L);
                addConstant("VerticalText", 24L);
                addConstant("ClipArtAndVerticalText", 25L);
                addConstant("VerticalTitleAndText", 26L);
                addConstant("VerticalTitleAndTextOverChart", 27L);
                addConstant("TwoObjects", 28L);
                addConstant("ObjectAndTwoObjects", 29L);
                addConstant("TwoObjectsAndObject", 30L);
                addConstant("SectionHeader", 31L);
                addConstant("TwoTextAndTwoObjects", 32L);
                addConstant("TitleObjectAndCaption", 33L);
                addConstant("PictureAndCaption", 34L);
            }
        });
    }
}
