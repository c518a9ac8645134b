package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.Hyperlink2;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class LatinFontResolver {
    public static TextProperties2 buildTextProperties(Portion portion, TextFrame textFrame, boolean isEmptyPortion,
            OdfTextContainer textPr, ImportOptions importOptions) {
        if (portion == null)
            throw new ArgumentNullException("portion");
        if (textPr == null)
            throw new ArgumentNullException("pElementData");

        OdfStyle style = importOptions.createStyleElement("T", 1);

        writeText(portion, isEmptyPortion, textPr, style);

        TextProperties2 properties = (TextProperties2) style.newChild("text-properties").getElement();
        EffectivePortionFormat portionFormat = portion.getPortionFormat().getEffectiveInternal();

        // Common formatting
        properties.setFontSize(CssValues.formatPoints(portionFormat.getFontHeight()));
        CaseOption color = resolveFontColor(portion, portionFormat, (BaseSlide) textFrame.getSlide()).copy();
        if (CaseOption.isEqual(color, CaseOption.EMPTY)) {
            properties.setColor(CssValues.formatColor(((FillFormatData2) portionFormat.getFillFormat()).hasFontSchemeChanged().copy()));
        } else {
            properties.setColor(CssValues.formatColor(color.copy()));
        }

        if (CaseOption.notEquals(portionFormat.hasThemeChanged(), CaseOption.EMPTY)) {
            properties.setBackgroundColor(CssValues.formatColor(portionFormat.hasThemeChanged().copy()));
        }

        if (portionFormat.getEffectFormat().getOuterShadowEffect() != null) {
            properties.setTextShadow("1pt 1pt");
            if (CaseOption.notEquals(((OuterShadowEffectData) portionFormat.getEffectFormat().getOuterShadowEffect()).buildShadowColor(),
                    CaseOption.EMPTY)) {
                properties.setTextShadow(StringExtensions.concat(properties.getTextShadow(),
                        StringExtensions.concat(" 0pc ", CssValues.formatColor(
                                ((OuterShadowEffectData) portionFormat.getEffectFormat().getOuterShadowEffect()).buildShadowColor().copy()))));
            }
        }

        // Latin font.
        IFontData latinFont = resolveLatinFont(portion, null, portionFormat, textFrame);
        properties.setFontFamily(StringExtensions.concat("'", latinFont.getFontName(), "'"));

        if (portionFormat.getEastAsianFont() != null) {
            properties.setFontFamilyAsian(StringExtensions.concat("'",
                    portionFormat.getEastAsianFont().getFontName(portion.getSlide().createThemeEffective()), "'"));
        }
        if (portionFormat.getComplexScriptFont() != null) {
            properties.setFontFamilyComplex(StringExtensions.concat("'", portionFormat.getComplexScriptFont().getFontName(), "'"));
        }

        if (portionFormat.getFontBold()) {
            properties.setFontWeight(2);
        }

        if (portionFormat.getFontItalic()) {
            properties.setFontStyle(2);
        }

        // Spacing on portion.
        if (!FloatChecker.isNaN(portionFormat.getSpacing())) {
            if (portionFormat.getSpacing() == 0) {
                properties.setLetterSpacing("normal");
            } else {
                properties.setLetterSpacing(CssValues.formatCentimeters(portionFormat.getSpacing()));
            }
        }

        byte[] underlineType = { 0 };
        ILineFormatEffectiveData[] underlineLineFormat = { null };
        IFillFormatEffectiveData[] underlineFillFormat = { null };
        FontResolverUtils.readUnderlineStyle(portionFormat, underlineType, underlineLineFormat, underlineFillFormat);
        IFillFormatEffectiveData uftype = underlineFillFormat[0];
        if (underlineType[0] != 0 && underlineType[0] != -1) {
            properties.setTextUnderlineType(2);
            properties.setTextUnderlineWidth("auto");
            if (uftype != null && uftype.getFillType() == FillType.Solid) {
                properties.setTextUnderlineColor(
                        CssValues.formatColor(((FillFormatData2) uftype).hasFontSchemeChanged().copy()));
            }
        }

        // Strikethrough
        if (portionFormat.getStrikethroughType() != 0
                && portionFormat.getStrikethroughType() != -1) {
            properties.setTextLineThroughStyle(2);
            properties.setTextLineThroughWidth("auto");
        }

        // Position
        if (!FloatChecker.isNaN(portionFormat.getEscapement())) {
            if (portionFormat.getEscapement() == 0F) {
                properties.setTextPosition("0% 100%");
            } else {
                properties.setTextPosition(StringExtensions.format("{0}% 66.6667%", portionFormat.getEscapement()));
            }
        }

        // Kerning
        if (portionFormat.getKerningMinimalSize() > 0F && portionFormat.getFontHeight() >= portionFormat.getKerningMinimalSize()) {
            properties.setLetterKerning((byte)1);
        }

        properties.setTextOutline((byte)0);
        properties.setFontRelief(1);

        return properties;
    }

    private static CaseOption resolveFontColor(Portion portion, EffectivePortionFormat rule, BaseSlide slide) {
        boolean hasCustomHyperlinkColors = rule.getHyperlinkClick() != null && rule.getHyperlinkClick().getColorSource() == 0
                || rule.getHyperlinkMouseOver() != null && rule.getHyperlinkMouseOver().getColorSource() == 0;

        if (hasCustomHyperlinkColors) {
            CaseOption defaultLinkColor = CaseOption.fromArgb(0, 153, 153).copy();
            if (slide != null)
                ((ThemeEffectiveData) slide.createThemeEffective()).getColorScheme().getColorByIndex((byte) 10).copyTo(defaultLinkColor);
            {
                return defaultLinkColor;
            }
        }

        // Get explicitly set color
        if (portion.getPortionFormat().getFillFormat().getFillType() != FillType.NotDefined) {
            return ((ColorFormat)portion.getPortionFormat().getFillFormat().getSolidFillColor()).getColorValue();
        }

        // Get color from the paragraph
        if (portion.getParentParagraph() != null
                && portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getFillFormat().getFillType() != FillType.NotDefined) {
            return ((ColorFormat)portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getFillFormat().getSolidFillColor()).getColorValue();
        }

        // Get automatic color
        return CaseOption.EMPTY.copy();
    }

    public static IFontData resolveLatinFont(Portion portion, PortionFormat autoPortion, IPortionFormatEffectiveData portionRule, TextFrame textFrame) {
        IFontData font = null;
        if (portion.getPortionFormat().getLatinFont() != null) {
            font = portion.getPortionFormat().getLatinFont();
        } else {
            Paragraph paragraph = portion.getParentParagraph();
            if (paragraph != null && paragraph.getParagraphFormat().getDefaultPortionFormat().getLatinFont() != null) {
                font = portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getLatinFont();
            } else {
                IParagraphFormat meta = textFrame.getTextFrameFormat().getTextStyleInternal().getDefaultParagraphFormat();
                if (meta.getDefaultPortionFormat().getLatinFont() != null) {
                    font = meta.getDefaultPortionFormat().getLatinFont();
                } else {
                    if (autoPortion != null) {
                        if (autoPortion.getLatinFont() != null) {
                            font = autoPortion.getLatinFont();
                        }
                    }
                }
            }
        }

        if (font == null || portionRule != null && ArrayBase.indexOf4(FontResolverUtils.themeFontNames, font.getFontName()) >= 0) {
            if (portionRule != null && portionRule.getLatinFont() != null) {
                return portionRule.getLatinFont();
            }
            return FontTable.defaultFont;
        }

        return font;
    }

    private static void writeText(Portion portion, boolean isEmptyText, OdfTextContainer textProperties,
            OdfStyle styleContainer) {
        String text = portion.getRawText();
        if ("\u000b".equals(text))
            textProperties.createChild(SpanConverter.LINE_BREAK_TAG);
        else if (StringExtensions.contains(text, "\u000b")) {
            String[] lineBreaks = StringExtensions.split(text, '\u000b');

            for (int i = 0; i < lineBreaks.length; i++) {
                writeSpan(lineBreaks[i], portion.getPortionFormat(), textProperties, styleContainer);
                if (i < lineBreaks.length - 1) {
                    SpanElement lineBreakContainer = (SpanElement) textProperties
                            .createChild(StringExtensions.concat("text:", "span")).getElement();
                    lineBreakContainer.setStyleName(styleContainer.getName());
                    lineBreakContainer.createChild(SpanConverter.LINE_BREAK_TAG);
                }
            }
        } else if (StringExtensions.contains(text, "\t")) {
            String[] tabs = StringExtensions.split(text, '\t');

            for (int i = 0; i < tabs.length; i++) {
                String value = tabs[i];
                if (value.length() > 0) {
                    writeSpan(value, portion.getPortionFormat(), textProperties, styleContainer);
                }

                if (i < tabs.length - 1) {
                    SpanElement tabsContainer = (SpanElement) textProperties
                            .createChild(StringExtensions.concat("text:", "span")).getElement();
                    tabsContainer.setStyleName(styleContainer.getName());
                    tabsContainer.createChild(SpanConverter.TAB_TAG);
                }
            }
        } else if (StringExtensions.contains(text, "\n") && !StringExtensions.startsWith(text, "\n")) {
            String[] paragraphs = StringExtensions.split(text, '\n');

            for (int i = 0; i < paragraphs.length; i++) {
                writeSpan(paragraphs[i], portion.getPortionFormat(), textProperties, styleContainer);
                if (i < paragraphs.length - 1) {
                    textProperties.createChild(SpanConverter.LINE_BREAK_TAG);
                }
            }
        } else {
            if (isEmptyText)
                text = "\u200b";

            writeSpan(text, portion.getPortionFormat(), textProperties, styleContainer);
        }
    }

    private static void writeSpan(String value, PortionFormat portionFormat, OdfTextContainer textProperties,
            OdfStyle styleContainer) {
        SpanElement span = (SpanElement) textProperties
                .createChild(StringExtensions.concat("text:", "span")).getElement();
        span.setStyleName(styleContainer.getName());
        Hyperlink hyperlink = (Hyperlink)portionFormat.getHyperlinkClick();
        if (hyperlink == null) {
            span.createChild("_TEXT").setText(CssValues.stripLineBreaks(value));
        } else {
            Hyperlink2 link = (Hyperlink2) span.createChild(StringExtensions.concat("text:", "a")).getElement();
            link.setType(1);
            if (hyperlink.getTargetSlide() != null) {
                if (!StringExtensions.isNullOrEmpty(hyperlink.getAddress())) {
                    link.setHref(hyperlink.getAddress());
                } else {
                    link.setHref(StringExtensions.concat("#Slide ",
                            IntegerParser.toString(hyperlink.getTargetSlide().getSlideNumber())));
                }
            } else {
                link.setHref(StringExtensions.isNullOrEmpty(hyperlink.getAddress()) ? hyperlink.getAction() : hyperlink.getAddress());
            }

            link.createChild("_TEXT").setText(CssValues.stripLineBreaks(value));
        }
    }

}
