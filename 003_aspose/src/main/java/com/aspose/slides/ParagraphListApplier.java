package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DefaultRunProperties;
import com.aspose.slides.internal.odf.LineBreak2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParagraphProperties2;
import com.aspose.slides.internal.odf.TextField;
import com.aspose.slides.internal.odf.TextRun2;

/**
 * Reads and writes the paragraphs of a text body. Each paragraph element becomes a paragraph of
 * the frame with its paragraph properties, its runs and its end-of-paragraph run properties: a
 * text run becomes a portion, a line break a portion holding a vertical tab ('\u000B'), and a
 * field a portion with that field. Math runs have no portion form and are not read. Writing goes
 * the other way.
 */
class ParagraphListApplier {
    private static final String LINE_BREAK = "\u000B";

    /**
     * Replaces the paragraphs of the collection with those of the text body. Each paragraph and
     * portion joins its parent before its properties are read, so the properties can resolve
     * against the slide.
     */
    static void applyParagraphs(IParagraphCollection paragraphs, com.aspose.slides.internal.odf.Paragraph[] source,
                                ResourceRegistry registry) {
        paragraphs.clear();
        if (source == null) {
            return;
        }

        for (com.aspose.slides.internal.odf.Paragraph paragraphData : source) {
            Paragraph paragraph = new Paragraph();
            paragraphs.add(paragraph);
            ParagraphFormatApplier.applyParagraphFormat(paragraph.getParagraphFormat(),
                    paragraphData.getParagraphProperties(), registry);

            for (NamedElement run : paragraphData.getRuns()) {
                Portion portion;
                DefaultRunProperties runProperties;
                if ("r".equals(run.getName())) {
                    TextRun2 textRun = run.getElement();
                    portion = new Portion(textRun.getText() == null ? "" : textRun.getText());
                    runProperties = textRun.getRunProperties();
                } else if ("br".equals(run.getName())) {
                    LineBreak2 lineBreak = run.getElement();
                    portion = new Portion(LINE_BREAK);
                    runProperties = lineBreak.getRunProperties();
                } else if ("fld".equals(run.getName())) {
                    TextField textField = run.getElement();
                    portion = new Portion(textField.getText() == null ? "" : textField.getText());
                    if (textField.getFieldType() != null) {
                        portion.addField(textField.getFieldType());
                        if (textField.getFieldId() != null) {
                            portion.getField().setFieldId(textField.getFieldId());
                        }
                    }
                    runProperties = textField.getRunProperties();
                } else {
                    continue;
                }
                paragraph.getPortions().add(portion);
                PortionPropertiesMapper.applyProperties(portion.getPortionFormat(), runProperties, registry);
            }

            if (paragraphData.getEndParagraphRunProperties() != null) {
                PortionFormat endFormat = new PortionFormat();
                PortionPropertiesMapper.applyProperties(endFormat, paragraphData.getEndParagraphRunProperties(), registry);
                paragraph.setEndParagraphPortionFormat(endFormat);
            }
        }
    }

    /**
     * Writes every paragraph of the collection into a new paragraph element that createParagraph
     * makes. Properties elements are made only when there is something to write in them.
     */
    static void applyParagraphsLazy(IParagraphCollection paragraphs,
                                    Func<com.aspose.slides.internal.odf.Paragraph> createParagraph,
                                    ChartLoadContext context) {
        // A text body holds at least one paragraph: a frame without any is written with an empty one.
        if (paragraphs.getCount() == 0) {
            createParagraph.invoke();
        }
        for (int i = 0; i < paragraphs.getCount(); i++) {
            IParagraph paragraph = paragraphs.get_Item(i);
            final com.aspose.slides.internal.odf.Paragraph paragraphData = createParagraph.invoke();

            ParagraphFormatApplier.writeParagraphFormat(paragraph.getParagraphFormat(), new Func<ParagraphProperties2>() {
                @Override
                public ParagraphProperties2 invoke() {
                    return paragraphData.addParagraphProperties();
                }
            }, context);

            for (int j = 0; j < paragraph.getPortions().getCount(); j++) {
                Portion portion = (Portion) paragraph.getPortions().get_Item(j);
                String text = portion.getText();
                if (portion.getField() != null) {
                    final TextField textField = paragraphData.addElement("fld").getElement();
                    textField.setFieldType(portion.getField().getType() != null
                            ? portion.getField().getType().getInternalString() : null);
                    textField.setFieldId(portion.getField().getFieldId());
                    textField.setText(text);
                    PortionPropertiesMapper.writeProperties(portion.getPortionFormat(), new Func<DefaultRunProperties>() {
                        @Override
                        public DefaultRunProperties invoke() {
                            return textField.addRunProperties();
                        }
                    }, context);
                } else if (LINE_BREAK.equals(text)) {
                    final LineBreak2 lineBreak = paragraphData.addElement("br").getElement();
                    PortionPropertiesMapper.writeProperties(portion.getPortionFormat(), new Func<DefaultRunProperties>() {
                        @Override
                        public DefaultRunProperties invoke() {
                            return lineBreak.addRunProperties();
                        }
                    }, context);
                } else {
                    final TextRun2 textRun = paragraphData.addElement("r").getElement();
                    textRun.setText(text);
                    PortionPropertiesMapper.writeProperties(portion.getPortionFormat(), new Func<DefaultRunProperties>() {
                        @Override
                        public DefaultRunProperties invoke() {
                            return textRun.addRunProperties();
                        }
                    }, context);
                }
            }

            final PortionFormat endFormat = ((Paragraph) paragraph).getEndParagraphPortionFormat();
            if (endFormat != null) {
                PortionPropertiesMapper.writeProperties(endFormat, new Func<DefaultRunProperties>() {
                    @Override
                    public DefaultRunProperties invoke() {
                        return paragraphData.addEndParagraphRunProperties();
                    }
                }, context);
            }
        }
    }
}
