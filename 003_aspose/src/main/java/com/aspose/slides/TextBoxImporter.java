/*
 * Loads a shape's text from a binary record referenced by the drawing element, then applies inline
 * style properties to it. readTextBox resolves the element's "textdata" object id through the
 * registry's package relationships and reads the target bytes as a record. If the record loads as
 * valid, the paragraphs are built into the shape's text frame using a context seeded with the
 * presentation's default text style. Wrap, rotation and vertical anchor are then read from the
 * element's style string, after the paragraphs are in place.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class TextBoxImporter {
    /**
     * Index 0 is "bottom" and 1 is "middle"; any other anchor name falls to the default branch in
     * applyStyleProperties.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex verticalAnchors = new com.aspose.slides.internal.conversion.NameIndex("bottom",
            "middle");

    public static void readTextBox(AutoShape shape, com.aspose.slides.internal.odf.DrawingElement drawingElement, ResourceRegistry coreStylesCache) {
        com.aspose.slides.internal.odf.ObjectId obj = (com.aspose.slides.internal.odf.ObjectId) drawingElement.findValue("textdata");

        // With no "textdata" value or no matching relationship, the method returns and leaves the
        // shape unchanged.
        if (obj != null) {
            com.aspose.slides.internal.packaging2.Relationship rel = coreStylesCache.getPackageRelationships().lookup(obj.getId());

            if (rel != null) {
                com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(rel.getTarget().getBytes());

                try {
                    com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader binaryReader = new com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader(memoryStream);

                    com.aspose.slides.internal.encryption.ShapeImageData shapeImageData = new com.aspose.slides.internal.encryption.ShapeImageData();
                    // The record type is put on the header before load reads the stream.
                    shapeImageData.getRecordHeader().setRecordType(0x1022);
                    shapeImageData.load(binaryReader);

                    // An invalid record is skipped, so neither text nor style properties are
                    // applied.
                    if (shapeImageData.getState().isValid()) {
                        ParagraphContext paragraphContext = new ParagraphContext(new TextFrame(shape), shapeImageData);
                        // The paragraph context takes a freshly built default context as its
                        // parent.
                        paragraphContext.setParentShape(createDefaultContext((Presentation) shape.getPresentation()));
                        TextFrameConverter.applyParagraphRuns(paragraphContext);
                        paragraphContext.applyTextFrame(shape);
                        // This runs after applyTextFrame, so it formats the frame the shape holds
                        // once the paragraphs are attached.
                        applyStyleProperties(shape.getTextFrameInternal(), drawingElement);
                    }
                } finally {
                    // The stream is disposed on both the normal and the exception path.
                    if (memoryStream != null) memoryStream.dispose();
                }
            }
        }
    }

    private static void applyStyleProperties(TextFrame textFrame, com.aspose.slides.internal.odf.DrawingElement drawingElement) {
        Dictionary properties = ShapeFrameParser.parseStyleDictionary(drawingElement.getPrefix());
        ITextFrameFormat format = textFrame.getTextFrameFormat();

        if (properties.containsKey("mso-wrap-style")) {
            // Only the exact value "none" gives 0; any other value gives 1.
            format.setWrapText("none".equals(properties.get_Item("mso-wrap-style")) ? (byte) 0 : (byte) 1);
        }

        if (properties.containsKey("mso-rotate")) {
            format.setRotationAngle(com.aspose.slides.ms.System.Xml.NumberParser.parseInt((String) properties.get_Item("mso-rotate")));
        }

        if (properties.containsKey("v-text-anchor")) {
            // For example, "middle" has index 1 and sets 1, "bottom" sets 2, and "top" or any
            // unknown name sets 0.
            switch (verticalAnchors.indexOf((String) properties.get_Item("v-text-anchor"))) {
                case 0:
                    format.setAnchoringType((byte) 2);
                    break;
                case 1:
                    format.setAnchoringType((byte) 1);
                    break;
                default:
                    format.setAnchoringType((byte) 0);
                    break;
            }
        }
    }

    /**
     * Builds a context over a new RecordReader with no interruption token, then applies the
     * presentation's default text style through a StyleContext. Only the context is returned; the
     * style store and style context stay local.
     */
    private static ConversionContext createDefaultContext(Presentation presentation) {
        com.aspose.slides.internal.encryption.RecordReader writeStream = new com.aspose.slides.internal.encryption.RecordReader();
        ConversionContext context = new ConversionContext(writeStream, presentation, InterruptionToken.getNone());
        com.aspose.slides.internal.encryption.StyleStore styleStore = new com.aspose.slides.internal.encryption.StyleStore();
        TextStyle defaultTextStyle = (TextStyle) presentation.getDefaultTextStyle();

        StyleContext styleContext = new StyleContext(styleStore, context);
        styleContext.applyTextStyle(defaultTextStyle);
        return context;
    }
}
