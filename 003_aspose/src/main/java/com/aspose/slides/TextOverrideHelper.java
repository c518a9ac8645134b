/*
 * Copies chart text data into an IOverridableText and writes it back out. applyTextBody and
 * applyTextElement choose a branch by the content's name as found in elementKeys. A string
 * reference sets the frame text from the first cached point, rich content is applied as text-frame
 * formatting to a frame created empty when missing, and any other name throws. Both methods then
 * apply a separate text body to the target's text format. applyRichText goes the other way,
 * writing a frame that has paragraphs into a newly created rich element and then writing the text
 * format.
 */
package com.aspose.slides;

class TextOverrideHelper {

    /**
     * Indexes 0, 1 and 2 correspond to the strRef, rich and txData cases in the switch statements
     * below.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex elementKeys = new com.aspose.slides.internal.conversion.NameIndex("strRef", "rich", "txData");

    /** 
     Apply TextBody properties to UserShape text.
    
     @param shape The target shape of the conversion.
     @param textByRef TextReference.
     @param rich Rich text.
     @param resources Resources storage.
    */
    public static void applyTextBody(IOverridableText shape, com.aspose.slides.internal.odf.TextContent textByRef, com.aspose.slides.internal.odf.TextBody rich, ResourceRegistry resources) {
        // When only textByRef is null, the switch is skipped and rich is still applied to the text
        // format.
        if (textByRef == null && rich == null) {
            return;
        }

        if (textByRef != null) {
            switch (elementKeys.indexOf(textByRef.getContent().getName())) {
                case 0:
                    com.aspose.slides.internal.odf.StrRef strRef = (com.aspose.slides.internal.odf.StrRef)textByRef.getContent().getValue();
                    // Text is set only when the cache exists with a positive count and at least
                    // one point. The count is read as unsigned 32 bits, so a stored value with its
                    // high bit set counts as positive.
                    if (strRef != null && strRef.getStrCache() != null && strRef.getStrCache().getPoints() != null && (strRef.getStrCache().getPtCount().getValue() & 0xffffffffL) > 0 && strRef.getStrCache().getPoints().length > 0) {
                        if (shape.getTextFrameForOverriding() != null) {
                            shape.getTextFrameForOverriding().setText(strRef.getStrCache().getPoints()[0].getValue());
                        } else {
                            shape.addTextFrameForOverriding(strRef.getStrCache().getPoints()[0].getValue());
                        }
                    }

                    break;
                case 1:
                    com.aspose.slides.internal.odf.TextBody richText = (com.aspose.slides.internal.odf.TextBody)textByRef.getContent().getValue();
                    // A new frame is created with empty text and then has its paragraphs cleared,
                    // so the converter starts from no paragraphs.
                    if (shape.getTextFrameForOverriding() == null) {
                        shape.addTextFrameForOverriding("");
                        shape.getTextFrameForOverriding().getParagraphs().clear();
                    }

                    TextFrameFormatConverter.applyTextFrameFormat(shape.getTextFrameForOverriding(), richText, resources);
                    break;
                case 2:
                    if (shape.getTextFrameForOverriding() == null) {
                        shape.addTextFrameForOverriding("");
                        shape.getTextFrameForOverriding().getParagraphs().clear();
                    }

                    // For txData it is the rich parameter that is applied, not the content of
                    // textByRef; rich is applied again below to the text format.
                    TextFrameFormatConverter.applyTextFrameFormat(shape.getTextFrameForOverriding(), rich, resources);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", textByRef.getContent().getName(), "\""));
            }
        }

        // Runs after every switch branch that does not throw, and also when textByRef is null.
        TextFormatWriter.applyTextFormat(shape.getTextFormat(), rich, resources);
    }

    /** 
     Applies the text element that was read from a chart to a chart element.
    
     @param chartText The target element
     @param el Value for the element.
     @param txPr Run properties.
     @param resources Resources storage.
    */
    public static void applyTextElement(IOverridableText chartText, com.aspose.slides.internal.odf.TextElement el, com.aspose.slides.internal.odf.TextBody txPr, ResourceRegistry resources) {
        if (el == null && txPr == null) {
            return;
        }

        if (el != null) {
            switch (elementKeys.indexOf(el.getText().getName())) {
                case 0:
                    com.aspose.slides.internal.odf.StrRef strRef = (com.aspose.slides.internal.odf.StrRef)el.getText().getValue();
                    // Unlike applyTextBody, a positive count with no points still sets empty text,
                    // which clears an existing frame's text or creates an empty frame.
                    if (strRef != null && strRef.getStrCache() != null && strRef.getStrCache().getPoints() != null && (strRef.getStrCache().getPtCount().getValue() & 0xffffffffL) > 0) {
                        String text;
                        if (strRef.getStrCache().getPoints().length > 0) {
                            text = strRef.getStrCache().getPoints()[0].getValue();
                        } else {
                            text = com.aspose.slides.ms.System.StringExtensions.EMPTY;
                        }

                        if (chartText.getTextFrameForOverriding() != null) {
                            chartText.getTextFrameForOverriding().setText(text);
                        } else {
                            chartText.addTextFrameForOverriding(text);
                        }
                    }

                    break;
                case 1:
                    com.aspose.slides.internal.odf.TextBody rich = (com.aspose.slides.internal.odf.TextBody)el.getText().getValue();
                    if (chartText.getTextFrameForOverriding() == null) {
                        chartText.addTextFrameForOverriding("");
                        chartText.getTextFrameForOverriding().getParagraphs().clear();
                    }
                    TextFrameFormatConverter.applyTextFrameFormat(chartText.getTextFrameForOverriding(), rich, resources);
                    break;
                default:
                    // Any name not handled by the two cases above throws.
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", el.getText().getName(), "\""));
            }
        }

        TextFormatWriter.applyTextFormat(chartText.getTextFormat(), txPr, resources);
    }

    /** 
     Applies the chart element that was read from a chart to a chart element.
    
     @param chartElementText The target element
     @param richTextLazy Chart text element getter.
     @param txPrLazy Text body getter.
     @param context Chart context.
    */
    public static void applyRichText(IOverridableText chartElementText, com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.TextElement> richTextLazy, com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.TextBody> txPrLazy, ChartLoadContext context) {
        ITextFrame textFrame = chartElementText.getTextFrameForOverriding();
        // Rich text is written only when the frame holds at least one paragraph, the same test
        // hasParagraphs makes; richTextLazy is invoked only in that case.
        if (textFrame != null && textFrame.getParagraphs().getCount() != 0) {
            com.aspose.slides.internal.odf.TextBody rich = (com.aspose.slides.internal.odf.TextBody)richTextLazy.invoke().createText("rich").getValue();

            TextFrameFormatConverter.writeTextFrameFormat(textFrame, rich, context);
        }

        // The text format is written in every case, and txPrLazy is passed along without being
        // invoked here.
        TextFormatWriter.writeTextFormat(chartElementText.getTextFormat(), txPrLazy, context, chartElementText);
    }

    /**
     * True only for a non-null frame that has at least one paragraph.
     */
    static boolean hasParagraphs(ITextFrame tf) {
        return tf != null && tf.getParagraphs().getCount() != 0;
    }
}
