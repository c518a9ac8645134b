/*
 * Builds the portions of one presentation paragraph from a parsed ODF paragraph element.
 * loadParagraph clears the paragraph, applies the outer style and then the element's own named
 * style, and walks the element's children in order. Each child whose name is a key of
 * elementLoaders gets a new portion appended to the paragraph, which the matching loader then
 * fills. When a loader returns true, that portion also gets a default window-text fill when needed
 * and a resolved Latin font. Last, the paragraph is recorded under its element id in the
 * SlideStyleCache map of paragraphs by name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.systemcolors.SystemColors;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.odf.DateVariable;
import com.aspose.slides.internal.odf.Hyperlink2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Guid;

class ParagraphOdpLoader {
    // Maps the name of a paragraph child element to the loader that fills a portion from it.
    private final static Dictionary<String, PortionLoader> elementLoaders;

    static {
        // Keys are child element names: "_TEXT" for plain text nodes, "text:span" for spans, and
        // the SpanConverter tag constants for line breaks, hyperlinks, page numbers and dates.
        // loadParagraph skips any child whose name is not a key here.
        elementLoaders = new Dictionary<String, PortionLoader>();
        // Each entry pairs a delegate id string with a load method that passes all five arguments
        // unchanged to the matching static loader below.
        elementLoaders.set_Item("_TEXT", new PortionLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadTextPortion(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
                return loadTextPortion(portion, pElementData, element, context, outerStyle);
            }
        });
        elementLoaders.set_Item("text:span", new PortionLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadSpanPortion(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
                return loadSpanPortion(portion, pElementData, element, context, outerStyle);
            }
        });
        elementLoaders.set_Item(SpanConverter.LINE_BREAK_TAG, new PortionLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadLineBreak(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
                return loadLineBreak(portion, pElementData, element, context, outerStyle);
            }
        });
        elementLoaders.set_Item(SpanConverter.HYPERLINK_TAG, new PortionLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadLink(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
                return loadLink(portion, pElementData, element, context, outerStyle);
            }
        });
        elementLoaders.set_Item(SpanConverter.PAGE_NUMBER_TAG, new PortionLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadPageNumber(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
                return loadPageNumber(portion, pElementData, element, context, outerStyle);
            }
        });
        elementLoaders.set_Item(SpanConverter.DATE_TAG, new PortionLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadDate(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
                return loadDate(portion, pElementData, element, context, outerStyle);
            }
        });
    }

    /**
     * One signature serves every entry. The boolean result tells loadParagraph whether to run the
     * default-fill and Latin-font steps on the portion just filled.
     */
    private static abstract class PortionLoader extends MulticastDelegate {
        public abstract boolean load(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                     SlideStyleCache context, OdpCurrentStyleContext outerStyle);
    }

    /**
     * Throws ArgumentNullException for a null paragraph or null element data. textFrame is read
     * only after a loader returns true, for its default paragraph format and as the owner used in
     * font resolution.
     */
    public static void loadParagraph(Paragraph paragraph, TextFrame textFrame, OdfTextContainer pElementData,
                                     SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (paragraph == null)
            throw new ArgumentNullException("paragraph");
        if (pElementData == null)
            throw new ArgumentNullException("pElementData");
        // Existing portions are dropped, so the paragraph holds only what this element yields. An
        // element with no recognized children leaves the paragraph with no portions.
        paragraph.getPortions().clear();
        // The outer style is applied first and the element's own style name second, so the
        // element's paragraph settings are applied last.
        if (CssValues.isSet(outerStyle))
            GroupShapeCopier.applyToParagraph(paragraph, outerStyle.getStyleId(), context);
        if (CssValues.hasText(pElementData.getStyleName()))
            GroupShapeCopier.applyToParagraph(paragraph, pElementData.getStyleName(), context);
        // Children are handled in document order, so portions keep the order of the ODF text,
        // spans, breaks, links and fields.
        for (NamedElement element : pElementData.getChildren()) {
            // A child with an unregistered name produces no portion at all.
            if (elementLoaders.containsKey(element.getName())) {
                // The portion is added to the paragraph before its loader runs, so a text loader
                // that returns false (empty text, or blank text with a line break) still leaves an
                // empty portion in place.
                Portion portion = new Portion();
                if (elementLoaders.containsKey(element.getName()))
                    paragraph.getPortions().add(portion);
                // The fill check and the font resolution both read the paragraph's default portion
                // format, so the styles applied before the loop affect both steps.
                if (elementLoaders.get_Item(element.getName()).load(portion, pElementData, element, context,
                        outerStyle)) {
                    applyDefaultFill(paragraph, portion,
                            textFrame.getTextFrameFormat().getTextStyleInternal().getDefaultParagraphFormat());
                    applyLatinFont(portion, (PortionFormat) paragraph.getParagraphFormat().getDefaultPortionFormat(),
                            textFrame);
                }
            }
        }
        // The paragraph is recorded only when the element has a non-empty id not yet in the map.
        // With duplicate ids, the first paragraph loaded keeps the entry.
        if (!StringExtensions.isNullOrEmpty(pElementData.getId())
                && !context.getParagraphsByName().containsKey(pElementData.getId()))
            context.getParagraphsByName().addItem(pElementData.getId(),
                    paragraph);
    }

    /**
     * Gives a portion a solid default color, the window text color (ODF's automatic font color),
     * only when neither the portion, the text style default nor the paragraph default sets a fill
     * type, so the light font color of a shape's template style does not win. Hyperlinked
     * portions are skipped so their link formatting is not overridden.
     */
    private static void applyDefaultFill(Paragraph par, Portion por, IParagraphFormat format) {
        if (por.getPortionFormat().getHyperlinkClick() == null
                && por.getPortionFormat().getHyperlinkMouseOver() == null) {
            if (por.getPortionFormat().getFillFormat().getFillType() == FillType.NotDefined
                    && format.getDefaultPortionFormat().getFillFormat().getFillType() == FillType.NotDefined
                    && par.getParagraphFormat().getDefaultPortionFormat().getFillFormat().getFillType() == FillType.NotDefined) {
                por.getPortionFormat().getFillFormat().setFillType((byte) 1);
                ((ColorFormat) por.getPortionFormat().getFillFormat().getSolidFillColor())
                        .setColorData(SystemColors.getWindowText());
            }
        }
    }

    /**
     * Replaces the portion's Latin font with what LatinFontResolver derives from the portion, the
     * paragraph's default portion format and the owning text frame. The third resolver argument is
     * passed as null.
     */
    private static void applyLatinFont(Portion portion, PortionFormat defaultPortion, TextFrame ownerTextFrame) {
        portion.getPortionFormat().setLatinFont(LatinFontResolver.resolveLatinFont(portion, defaultPortion,
                null, ownerTextFrame));
    }

    /**
     * Throws InvalidOperationException unless the element value is a SpanElement.
     * SpanConverter.appendSpan fills the portion and receives the outer style itself. The result
     * is always true, so every span portion goes through the fill and font steps.
     */
    private static boolean loadSpanPortion(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                           SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (element == null)
            throw new ArgumentNullException("element");
        SpanElement spanElement = ((SpanElement) (element.getValue() instanceof SpanElement
                ? element.getValue()
                : null));
        if (spanElement == null)
            throw new InvalidOperationException();
        SpanConverter.appendSpan(portion, spanElement, context, outerStyle);
        return true;
    }

    /**
     * Returns false for empty text and for blank text with a line break, leaving the portion
     * empty and unformatted. Throws
     * InvalidOperationException when the element text is not a String.
     */
    private static boolean loadTextPortion(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                           SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (element == null)
            throw new ArgumentNullException("element");
        String textValue = ((element.getElement() instanceof String ? (String) element.getElement() : null));
        // Blank text is rejected only when stripping line breaks changes it. Blank text that
        // stripping leaves unchanged, such as spaces alone, is kept as portion text.
        if (textValue == null)
            throw new InvalidOperationException();
        // Spaces between elements are text; whitespace with a line break is layout of the XML.
        if (textValue.isEmpty() || (CssValues.isBlank(textValue)
                && !textValue.equals(CssValues.stripLineBreaks(textValue))))
            return false;
        // The outer style is copied onto the portion only when it is set and its outline level is
        // not 10. The page-number and date loaders use the same condition.
        if (CssValues.isSet(outerStyle) && outerStyle.getOutlineLevel() != 10)
            GroupShapeCopier.applyToPortion(portion, outerStyle.getStyleId(), context);
        portion.setText(textValue);
        return true;
    }

    /**
     * Ignores the element's content and makes the portion text a single vertical tab character
     * (code 11). The result is always true, so the break portion also gets the fill and font
     * steps.
     */
    private static boolean loadLineBreak(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                         SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (element == null)
            throw new ArgumentNullException("element");
        portion.setText(Character.toString((char) 11));
        return true;
    }

    /**
     * Casts the element value to Hyperlink2, which throws ClassCastException for any other type.
     * It concatenates only the link's direct "_TEXT" children, so text inside other child elements
     * is left out. A link with no text children yields an empty-text portion that still receives
     * the hyperlink formatting. Unlike the text, page-number and date loaders, it does not apply
     * the outer style itself.
     */
    private static boolean loadLink(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                    SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (element == null)
            throw new ArgumentNullException("element");
        final StringAccumulator accumulator = new StringAccumulator();
        Hyperlink2 hyperlink = ((Hyperlink2) element.getValue());
        for (NamedElement value : hyperlink.getChildren()) {
            if ("_TEXT".equals(value.getName()))
                accumulator.append(((String) value.getElement()));
        }
        SpanConverter.applyHyperlink(portion.getPortionFormat(), hyperlink, context);
        portion.setText(accumulator.toString());
        return true;
    }

    /**
     * After the outer style (with the same outline-level-10 exception as plain text), the portion
     * gets a "slidenum" field with a fixed field id. Its text is ‹#›, built from the single angle
     * quotation marks U+2039 and U+203A around a number sign.
     */
    private static boolean loadPageNumber(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                          SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (element == null)
            throw new ArgumentNullException("element");
        if (CssValues.isSet(outerStyle) && outerStyle.getOutlineLevel() != 10)
            GroupShapeCopier.applyToPortion(portion, outerStyle.getStyleId(), context);
        portion.addField("slidenum");
        portion.getField()
                .setFieldId(new Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
        portion.setText(StringExtensions.concat("\u2039", "#", "\u203a"));
        return true;
    }

    /**
     * Casts the element value to DateVariable. When getFixed() returns anything but 1, the portion
     * gets a date-time field with a fixed field id and no text is set here. When it returns 1, the
     * stored text is used, and a fixed date with null or empty text leaves the portion without
     * text. Always returns true.
     */
    private static boolean loadDate(Portion portion, OdfTextContainer pElementData, NamedElement element,
                                    SlideStyleCache context, OdpCurrentStyleContext outerStyle) {
        if (element == null)
            throw new ArgumentNullException("element");
        if (CssValues.isSet(outerStyle) && outerStyle.getOutlineLevel() != 10)
            GroupShapeCopier.applyToPortion(portion, outerStyle.getStyleId(), context);
        final DateVariable dateVariable = ((DateVariable) element.getValue());
        // A date that is not fixed becomes a live date-time field; a fixed one keeps its stored text.
        if (dateVariable.getFixed() != 1) {
            portion.addField(FieldType.getDateTime());
            portion.getField()
                    .setFieldId(new Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
        } else if (!StringExtensions.isNullOrEmpty(dateVariable.getText())) {
            final String datetime = dateVariable.getText();
            portion.setText(datetime);
        }
        return true;
    }
}
