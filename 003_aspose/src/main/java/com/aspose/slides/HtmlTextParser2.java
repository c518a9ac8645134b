package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Parses an HTML subset into the paragraphs and portions of a paragraph collection.
 */
class HtmlTextParser2 extends HtmlTextParser {
    private final com.aspose.slides.ResourceUriResolver resourceResolver;
    private com.aspose.slides.HtmlTextParser2.ParseState currentState;
    private final ParagraphCollection paragraphs;
    private final java.lang.String baseUri;
    private static final char[] bulletChars = new char[] { (char)0x2022, (char)0x2013, (char)0x2022, (char)0x2013, (char)0x00BB, (char)0x2022 };
    private static final char[] lineBreaks = new char[] { '\r', '\n' };
    // Font sizes for the relative font sizes -2 .. +4 of the font element.
    static final int[] fontSizes = new int[] { 10, 13, 16, 18, 24, 32, 48 };
    private final List<com.aspose.slides.Portion> pendingPortions = new List<com.aspose.slides.Portion>();
    private final com.aspose.slides.CssParser cssParser;
    private StyleSheet styleSheet;
    private com.aspose.slides.InlineStyleSet inlineStyleSet;

    public HtmlTextParser2(ParagraphCollection paragraphs, com.aspose.slides.ResourceUriResolver resourceResolver, java.lang.String baseUri) {
        this.currentState = new com.aspose.slides.HtmlTextParser2.ParseState();
        this.cssParser = new com.aspose.slides.CssParser();
        this.resourceResolver = resourceResolver;
        this.baseUri = baseUri;
        this.paragraphs = paragraphs;
        paragraphStart = paragraphs.getCount();
        this.paragraphs.add(new Paragraph());
    }

    private static class ParseState {
        public final PortionFormat format;
        public IParagraphFormat paragraphFormat;
        public boolean hasParagraph;
        // When set, the text of the element is not added as portions.
        public boolean hasBulletFlag;
        public boolean hasBullet;
        public boolean hasSpacerun;

        public ParseState() {
            this.format = new PortionFormat((Portion) null);
            this.setParagraphFormat(new ParagraphFormat(null));
        }

        public ParseState(com.aspose.slides.HtmlTextParser2.ParseState other) {
            this.format = new PortionFormat((Portion) null);
            this.format.copyFrom(other.format);
            this.setParagraphFormat(new ParagraphFormat(other.paragraphFormat, null));
            this.hasBulletFlag = other.hasBulletFlag;
            this.hasSpacerun = other.hasSpacerun;
        }

        public final void setParagraphFormat(IParagraphFormat value) {
            this.paragraphFormat = value;
        }
    }

    @Override
    void appendText(java.lang.String text) {
        IParagraph paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);
        currentState.setParagraphFormat(paragraph.getParagraphFormat());
        this.applyClassStyles(this.currentState.format);
        this.applyInlineStyles(this.currentState.format);
        inlineStyleSet = null;
        java.lang.String unescaped = text;
        int textLength = text.length();

        if (currentState.hasBullet) {
            int i;

            for (i = 0; i < textLength; i++) {
                if (text.charAt(i) > ' ') {
                    break;
                }
            }

            if (i < textLength) {
                paragraph.getParagraphFormat().getBullet().setChar(text.charAt(i));
                i++;

                if (i < textLength && text.charAt(i) <= ' ') {
                    i++;
                }

                unescaped = textLength > i ? com.aspose.slides.ms.System.StringExtensions.substringFrom(text, i) : null;
            }
        }

        if (currentState.hasBulletFlag || unescaped == null || formatStack.size() == 0) {
            return;
        }

        if (com.aspose.slides.ms.System.StringExtensions.indexOfAny(unescaped, lineBreaks) >= 0) {
            int pos = 0;

            while (pos < unescaped.length()) {
                int nextPos = com.aspose.slides.ms.System.StringExtensions.indexOfAnyFrom(unescaped, lineBreaks, pos);

                if (nextPos < 0) {
                    nextPos = unescaped.length();
                }

                com.aspose.slides.Portion portion = new com.aspose.slides.Portion(currentState.format);

                portion.setRawText(pos < nextPos ? com.aspose.slides.ms.System.StringExtensions.substring(unescaped, pos, nextPos - pos) : "");
                paragraph.getPortions().add(portion);

                if (currentState.hasSpacerun) {
                    pendingPortions.addItem(portion);
                }

                if (nextPos < unescaped.length()) {
                    pos = nextPos + 1;

                    if (pos < unescaped.length()) {
                        if ((unescaped.charAt(pos - 1) == '\r' && unescaped.charAt(pos) == '\n') ||
                            (unescaped.charAt(pos - 1) == '\n' && unescaped.charAt(pos) == '\r'))
                            pos++;
                    }
                } else if (nextPos == unescaped.length()) {
                    break;
                }
            }
        } else {
            com.aspose.slides.Portion portion = new com.aspose.slides.Portion(currentState.format);

            portion.setRawText(unescaped);

            if (currentState.hasParagraph && com.aspose.slides.ms.System.StringExtensions.trim(unescaped).length() == 0 &&
                !currentState.format.isFontHeightSet()) {
                portion.getPortionFormat().setFontHeight(14);
            }

            if (currentState.hasSpacerun) {
                pendingPortions.addItem(portion);
            }

            paragraph.getPortions().add(portion);
        }

         IBulletFormat bullet = paragraph.getParagraphFormat().getBullet();

        if (bullet.getType() > -1 && paragraph.getPortions().getCount() == 1 && !Float.isNaN(bullet.getHeight())) {
            float fontHeight = paragraph.getPortions().get_Item(0).getPortionFormat().getFontHeight();

            bullet.setHeight(Float.isNaN(fontHeight) ? 100 : (bullet.getHeight() / fontHeight) * 100);
        }
    }

    private void applyClassStyles(PortionFormat portionFormat) {
        if (portionFormat == null)
            throw new ArgumentNullException("portionFormat");

        if (styleSheet == null || styleSheet.getRulesBySelector().size() == 0)
            return;

        if (tagStack.size() == 0)
            return;

        CssParser.CssElement currentElement = tagStack.get_Item(tagStack.size() - 1);

        if (currentElement == null)
            return;

        if (currentElement.attributes.containsKey("class"))
            this.applyClassName(portionFormat, currentElement.attributes.get_Item("class"));
    }

    private void applyInlineStyles(PortionFormat portionFormat) {
        if (portionFormat == null)
            throw new ArgumentNullException("portionFormat");

        if (inlineStyleSet == null || inlineStyleSet.getRules().length == 0)
            return;

        for (CssRule rule : inlineStyleSet.getRules())
            this.applyStyleRule(portionFormat, rule);
    }

    private void applyClassName(PortionFormat portionFormat, java.lang.String className) {
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(className))
            return;

        java.lang.String selector = com.aspose.slides.ms.System.StringExtensions.format(".{0}", className);

        if (styleSheet.getRulesBySelector().containsKey(selector)) {
            CssRule[] source = styleSheet.getRulesBySelector().get_Item(selector);

            for (CssRule rule : source)
                this.applyStyleRule(portionFormat, rule);
        }
    }

    private void applyStyleRule(PortionFormat portionFormat, CssRule rule) {
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(rule.getValue()))
            return;

        switch (keywords.indexOf(rule.getName())) {
            case 0: { // font-size
                portionFormat.setFontHeight(parseFontSize(rule.getValue()));
                break;
            }

            case 2: { // font-family
                if (portionFormat.getLatinFont() == null &&
                    portionFormat.getEastAsianFont() == null &&
                    portionFormat.getComplexScriptFont() == null) {
                    FontData fontData = new FontData(com.aspose.slides.CssStyleConverter.parseFirstFontName(rule.getValue()));

                    portionFormat.setLatinFont(fontData);
                    portionFormat.setEastAsianFont(fontData);
                    portionFormat.setComplexScriptFont(fontData);
                }

                break;
            }

            case 1: { // line-height
                float lineHeight = readSpacingProperty(rule.getValue());

                currentState.paragraphFormat.setSpaceWithin(lineHeight);
                break;
            }

            case 3: { // color
                applyColor(rule.getValue(), portionFormat.getFillFormat().getSolidFillColor());
                if (portionFormat.getFillFormat().getSolidFillColor().getColorType() != -1)
                    portionFormat.getFillFormat().setFillType(FillType.Solid);
                break;
            }

            default:
                break;
        }
    }

    private void applyColor(java.lang.String cssColor, IColorFormat colorFormat) {
        com.aspose.slides.internal.openxml.CssValueParser parser = new com.aspose.slides.internal.openxml.CssValueParser(cssColor);

        parser.parseColor(colorFormat);
    }

    private final List<com.aspose.slides.CssParser.CssElement> tagStack = new List<com.aspose.slides.CssParser.CssElement>();
    private final List<com.aspose.slides.HtmlTextParser2.ParseState> formatStack = new List<com.aspose.slides.HtmlTextParser2.ParseState>();

    private final List<List<com.aspose.slides.CssParser.CssElement>> childrenStack = new List<List<com.aspose.slides.CssParser.CssElement>>();
    private int paragraphStart;

    @Override
    void startElement(java.lang.String tagName, IGenericDictionary<java.lang.String, java.lang.String> attributes) {
        if (attributes == null)
            attributes = new Dictionary<java.lang.String, java.lang.String>();

        formatStack.addItem(currentState);
        tagStack.addItem(new CssParser.CssElement(tagName, attributes));
        childrenStack.addItem(null);
        currentState = new com.aspose.slides.HtmlTextParser2.ParseState(currentState);
        PortionFormat ownPortionFormat = new PortionFormat((ParagraphFormat) null);
        CssParser.ElementStyle style = cssParser.resolveStyles(tagStack, childrenStack);

        CssStyleConverter.applyPortionStyle(style, ownPortionFormat);
        currentState.format.mergeFrom(ownPortionFormat);

        switch (keywords.indexOf(tagName)) {
            case 4: // i
            case 5: // em
                currentState.format.setFontItalic(NullableBool.True);
                break;
            case 6: // b
            case 7: // strong
                currentState.format.setFontBold(NullableBool.True);
                break;
            case 8: // u
                currentState.format.setFontUnderline(TextUnderlineType.Single);
                break;
            case 9: { // font
                    java.lang.String[] out;

                    out = new java.lang.String[1];
                    java.lang.String size = attributes.tryGetValue("size", out) ? out[0] : null;
                currentState.format.setFontHeight(parseFontSize(size));

                out = new java.lang.String[1];
                java.lang.String fontName = attributes.tryGetValue("face", out) ? out[0] : null;

                if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(fontName)) {
                    FontData fontData = new FontData(fontName);

                    currentState.format.setLatinFont(fontData);
                    currentState.format.setEastAsianFont(fontData);
                    currentState.format.setComplexScriptFont(fontData);
                }

                out = new java.lang.String[1];
                java.lang.String color = attributes.tryGetValue("color", out) ? out[0] : null;

                if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(color)) {
                    applyColor(color, currentState.format.getFillFormat().getSolidFillColor());
                    if (currentState.format.getFillFormat().getSolidFillColor().getColorType() != -1)
                        currentState.format.getFillFormat().setFillType(FillType.Solid);
                }

                break;
            }
            case 10: { // a
                    java.lang.String[] out;
                    out = new java.lang.String[1];
                    java.lang.String url = attributes.tryGetValue("href", out) ? out[0] : null;

                if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(url))
                    currentState.format.setHyperlinkClick(new Hyperlink(url));
                break;
            }
            case 12: // s
            case 13: // strike
                currentState.format.setStrikethroughType((byte)1);
                break;
            case 11: // br
                appendLineBreak();
                break;
            case 32: // sub
                currentState.format.setEscapement(-25);
                break;
            case 33: // sup
                currentState.format.setEscapement(30);
                break;
            case 14: // ul
                applyBulletChar(attributes, style);
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                currentState.paragraphFormat.setDepth((short)(currentState.paragraphFormat.getDepth() + 1));
                break;
            case 15: // ol
                applyListType(attributes);
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                currentState.paragraphFormat.setDepth((short)(currentState.paragraphFormat.getDepth() + 1));
                break;
            case 16: { // span
                    if (style.hasProperty("font-family")) {
                        java.lang.String[] fontNames = CssStyleConverter.getFontFamilyParts(style, "font-family");

                        if (fontNames != null && fontNames.length > 0) {
                            FontData fontData2 = new FontData(fontNames [ 0 ]);

                            currentState.format.setLatinFont(fontData2);
                            currentState.format.setEastAsianFont(fontData2);
                            currentState.format.setComplexScriptFont(fontData2);
                        }
                    }

                    java.lang.String proprietaryAttributeValue = style.getProperty("mso-spacerun");

                    if (com.aspose.slides.ms.System.StringExtensions.compare(proprietaryAttributeValue, "yes", (short)3) == 0)
                        currentState.hasSpacerun = true;

                    proprietaryAttributeValue = style.getProperty("mso-special-format");

                    if (proprietaryAttributeValue != null)
                    {
                        BulletFormat bullet = ((ParagraphFormat) this.paragraphs.get_Item(this.paragraphs.getCount() - 1).getParagraphFormat()).getBulletInternal();

                        if (com.aspose.slides.ms.System.StringExtensions.compare(proprietaryAttributeValue, "bullet", (short)3) == 0)
                        {
                            currentState.hasBullet = true;
                            bullet.setType(BulletType.Symbol);
                        }
                        else if (com.aspose.slides.ms.System.StringExtensions.startsWith(com.aspose.slides.ms.System.StringExtensions.toLower(proprietaryAttributeValue), "\"numbullet") ||
                            com.aspose.slides.ms.System.StringExtensions.startsWith(com.aspose.slides.ms.System.StringExtensions.toLower(proprietaryAttributeValue), "\'numbullet"))
                        {
                            currentState.hasBulletFlag = true;

                            int offset = "\"numbullet".length();
                            com.aspose.slides.internal.openxml.CssValueParser parser =
                                new com.aspose.slides.internal.openxml.CssValueParser(proprietaryAttributeValue, offset, proprietaryAttributeValue.length() - 1 - offset);

                            int bs = parser.parseInt(-1);

                            parser.skipWhitespace();

                            if (parser.currentChar() == '\\')
                                parser.readChar();

                            parser.readChar();
                            int sw = parser.parseInt(-1);

                            if (bs >= 0 && sw >= 0) {
                                bullet.setType(BulletType.Numbered);
                                bullet.setNumberedBulletStyle((byte)bs);
                                bullet.setNumberedBulletStartWith((short)sw);
                            }
                        }
                        if (bullet.hasBullet())
                        {
                            if (this.currentState.format.getLatinFont() != null)
                            {
                                bullet.setBulletHardFont(NullableBool.True);
                                bullet.setFont(this.currentState.format.getLatinFont());
                            }

                            proprietaryAttributeValue = style.getProperty("color");

                            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(proprietaryAttributeValue))
                            {
                                applyColor(proprietaryAttributeValue, bullet.getColor());
                                if (bullet.getColor().getColorType() != -1)
                                    bullet.setBulletHardColor(NullableBool.True);
                            }

                            proprietaryAttributeValue = style.getProperty("font-size");

                            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(proprietaryAttributeValue))
                            {
                                bullet.setHeight(parseFontSize(proprietaryAttributeValue));
                                this.currentState.format.setFontHeight(bullet.getHeight());
                            }

                            IParagraph paragraph = this.paragraphs.get_Item(this.paragraphs.getCount() - 1);

                            if (!Float.isNaN(paragraph.getParagraphFormat().getIndent()) &&
                                    !Float.isNaN(paragraph.getParagraphFormat().getMarginLeft()))
                            {
                                paragraph.getParagraphFormat().setMarginLeft(
                                        paragraph.getParagraphFormat().getMarginLeft() +
                                                paragraph.getParagraphFormat().getIndent());

                                paragraph.getParagraphFormat().setIndent(Float.NaN);
                            }
                        }
                    }
                    else if (style.hasProperty("mso-tab-count"))
                    {
                        proprietaryAttributeValue = style.getProperty("mso-tab-count");

                        int tabCount = new com.aspose.slides.internal.openxml.CssValueParser(proprietaryAttributeValue).parseInt(-1);

                        if (tabCount > 0)
                            this.appendText(com.aspose.slides.ms.System.StringExtensions.repeat('\t', tabCount));

                        currentState.hasBulletFlag = true;
                    }

                    break;
            }

            case 17: // body
                if (style.hasProperty("background"))
                {
                    this.applyColor(style.getProperty("background"),
                            this.paragraphs.getSlide().getBackground().getFillFormat().getSolidFillColor());

                    if (this.paragraphs.getSlide().getBackground().getFillFormat().getSolidFillColor().getColorType() != -1)
                    {
                        this.paragraphs.getSlide().getBackground().getFillFormat().setFillType(FillType.Solid);
                        this.paragraphs.getSlide().getBackground().setType(BackgroundType.OwnBackground);
                    }
                }
                break;
            case 18: // div
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                break;
            case 19: // p
                addParagraph(style, attributes, 1, 1);
                break;
            case 20: // h1
                addParagraph(style, attributes, 0.67f, 0.67f);
                break;
            case 21: // h2
                addParagraph(style, attributes, 0.83f, 0.83f);
                break;
            case 22: // h3
                addParagraph(style, attributes, 1, 1);
                break;
            case 23: // h4
                addParagraph(style, attributes, 1.33f, 1.33f);
                break;
            case 24: // h5
                addParagraph(style, attributes, 1.67f, 1.67f);
                break;
            case 25: // h6
                addParagraph(style, attributes, 2.33f, 2.33f);
                break;
            case 26: // noscript
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                break;
            case 27: // hr
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                break;
            case 28: // li
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                break;
            case 29: // td
                addParagraph(style, attributes, Float.NaN, Float.NaN);
                break;
            case 30: // blockquote
                addParagraph(style, attributes, 1, 1);
                break;
            case 31: { // img
                IParagraph paragraph = this.paragraphs.get_Item(this.paragraphs.getCount() - 1);
                java.lang.String[] out;
                out = new java.lang.String[1];
                java.lang.String imageURI = attributes.tryGetValue("src", out) ? out[0] : null;

                if (paragraph.getPortions().getCount() == 0 && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(imageURI)) {
                    com.aspose.slides.internal.io.SeekableStream bitmapData = resolveImageData(imageURI);

                    if (bitmapData != null) {
                        IPPImage image = this.paragraphs.getPresentation().getImages().addImageFromStream(bitmapData);

                        ((BulletFormat) paragraph.getParagraphFormat().getBullet()).getPicture().setImage(image);
                        paragraph.getParagraphFormat().getBullet().setType(BulletType.Picture);

                    } else {
                        out = new java.lang.String[1];
                        java.lang.String alt = attributes.tryGetValue("alt", out) ? out[0] : null;

                        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(alt)) {
                            paragraph.getParagraphFormat().getBullet().setType(BulletType.Symbol);
                            paragraph.getParagraphFormat().getBullet().setChar(alt.charAt(0));
                        }
                    }
                } else {
                    out = new java.lang.String[1];
                    boolean hasAlt = attributes.tryGetValue("alt", out);
                    java.lang.String alt = out[0];

                    if (hasAlt)
                        this.appendText(alt);
                }

                break;
            }
            default:
                break;
        }
    }

    private void addParagraph(
            CssParser.ElementStyle style,
            IGenericDictionary<java.lang.String, java.lang.String> attributes,
            float sizeRatio,
            float spaceRatio) {

        IParagraphFormat elemParFormat = new ParagraphFormat(null);

        CssStyleConverter.applyParagraphStyle(
                style,
                elemParFormat,
                1024.0f,
                Float.isNaN(sizeRatio) ? Float.NaN : scaleFontSize(sizeRatio),
                Float.isNaN(spaceRatio) ? Float.NaN : scaleFontSize(spaceRatio));

        java.lang.String[] out;
        out = new java.lang.String[1];
        java.lang.String className = attributes.tryGetValue("class", out) ? out[0] : null;

        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(className) && (className.charAt(0) == 'O' || className.charAt(0) == 'o')) {
            com.aspose.slides.internal.openxml.CssValueParser parser = new com.aspose.slides.internal.openxml.CssValueParser(className, 1, className.length() - 1);
            int depth = parser.parseInt(-1);

            if (depth > 0 && depth < 8 && parser.remaining() == 0)
                elemParFormat.setDepth((short)depth);
        }

        ((ParagraphFormat)currentState.paragraphFormat).mergeFrom((ParagraphFormat)elemParFormat);

        currentState.hasParagraph = true;
        paragraphs.add(new Paragraph((ParagraphFormat)currentState.paragraphFormat));
    }

    private static float scaleFontSize(float multiplier) {
        return multiplier * 10.0f * 3.5f * 1.25f;
    }

    static float parseFontSize(java.lang.String value) {
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(value)) {
            com.aspose.slides.internal.openxml.CssValueParser parser = new com.aspose.slides.internal.openxml.CssValueParser(value);

            parser.skipWhitespace();

            if (parser.currentChar() == '-' || parser.currentChar() == '+') {
                float multiplier = parser.parseNumber(Float.NaN);

                if (!Float.isNaN(multiplier))
                    return fontSizes [ com.aspose.slides.internal.conversion.ValueConverter.castToInt(com.aspose.slides.internal.openxml.ValueHelper.clampDouble(com.aspose.slides.ms.System.IndexMath.round(multiplier), -2, 4), 14) + 2 ];
            } else
                return CssStyleConverter.parseFontSize(value);
        }

        return Float.NaN;
    }

    static float readSpacingProperty(java.lang.String value) {
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(value)) {
            com.aspose.slides.internal.openxml.CssValueParser parser = new com.aspose.slides.internal.openxml.CssValueParser(value);

            parser.skipWhitespace();

            return parser.readSignedLength(Float.NaN);
        }

        return Float.NaN;
    }

    private void appendLineBreak() {
        IParagraph paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);

        if (paragraph.getPortions().getCount() > 0) {
            paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).setText(
                com.aspose.slides.ms.System.StringExtensions.concat(
                    paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).getText(),
                    "\u000B"));
        } else {
            paragraph.getPortions().add(new Portion("\u000B"));
        }
    }

    private void applyListType(IGenericDictionary<java.lang.String, java.lang.String> attributes) {
        IShape shape = com.aspose.slides.internal.conversion.ValueConverter.castTo(paragraphs.getParentTextFrame().getShape(), IShape.class);
        boolean isPlaceholder = (shape != null && shape.getPlaceholder() != null);

        if (!isPlaceholder) {
            currentState.paragraphFormat.setIndent(-22.5f);
            currentState.paragraphFormat.getBullet().setType(BulletType.Numbered);
            java.lang.String[] out;
            out = new java.lang.String[1];
            java.lang.String startNumber = attributes.tryGetValue("start", out) ? out[0] : null;
            short [] out1 = new short[1];
            boolean flag = !com.aspose.slides.ms.System.Int16Helper.tryParse(startNumber, out1);
            short value1 = out1[0];

            if (flag) {
                value1 = 1;
            }

            currentState.paragraphFormat.getBullet().setNumberedBulletStartWith(value1);
        }

        java.lang.String[] out2;
        out2 = new java.lang.String[1];
        java.lang.String type = attributes.tryGetValue("type", out2) ? out2[0] : null;
        boolean typeApplied = com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(type);

        if (!typeApplied) {
            switch (keywords.indexOf(type)) {
                case 10: // a
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle(NumberedBulletStyle.BulletAlphaLCPeriod);
                    break;

                case 35: // A
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle(NumberedBulletStyle.BulletAlphaUCPeriod);
                    break;

                case 4: // i
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle(NumberedBulletStyle.BulletRomanLCPeriod);
                    break;

                case 36: // I
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle(NumberedBulletStyle.BulletRomanUCPeriod);
                    break;

                case 34: // 1
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle(NumberedBulletStyle.BulletArabicPeriod);
                    break;

                default:
                    typeApplied = true;
                    break;
            }
        }

        if (typeApplied && !isPlaceholder) {
            currentState.paragraphFormat.getBullet().setNumberedBulletStyle(NumberedBulletStyle.BulletArabicPeriod);
        }
    }

    private void applyBulletChar(IGenericDictionary<java.lang.String, java.lang.String> attributes, CssParser.ElementStyle style) {
        IShape shape = com.aspose.slides.internal.conversion.ValueConverter.castTo(paragraphs.getParentTextFrame().getShape(), IShape.class);
        boolean isPlaceholder = shape != null && shape.getPlaceholder() != null;
        if (!isPlaceholder) {
            currentState.paragraphFormat.setIndent(-22.5f);
            currentState.paragraphFormat.getBullet().setType(BulletType.Symbol);
        }

        java.lang.String[] out;
        out = new java.lang.String[1];
        java.lang.String type = attributes.tryGetValue("type", out) ? out[0] : null;
        boolean charApplied = com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(type);
        if (!charApplied) {
            charApplied = !applyBulletFont(type);
        }

        if (applyListStyleImage(attributes, style)) {
            charApplied = false;
        }

        if (charApplied && !isPlaceholder) {
            int level = currentState.paragraphFormat.getDepth();
            if (level >= bulletChars.length) {
                level = bulletChars.length - 1;
            }

            currentState.paragraphFormat.getBullet().setChar(bulletChars[level]);
        }
    }

    private boolean applyBulletFont(java.lang.String fontName) {
        currentState.paragraphFormat.getBullet().setBulletHardFont(NullableBool.True);

        switch (keywords.indexOf(fontName)) {
            case 37: { // disc
                FontData fontData = new FontData("Arial", (byte)0, (byte)34);
                currentState.paragraphFormat.getBullet().setFont(fontData);
                currentState.paragraphFormat.getBullet().setChar((char)0x2022);
                return true;
            }

            case 38: { // circle
                FontData fontData = new FontData("Courier New", (byte)0, (byte)49);
                currentState.paragraphFormat.getBullet().setFont(fontData);
                currentState.paragraphFormat.getBullet().setChar('o');
                return true;
            }

            case 39: { // square
                FontData fontData = new FontData("Wingdings", (byte)2, (byte)2);
                currentState.paragraphFormat.getBullet().setFont(fontData);
                currentState.paragraphFormat.getBullet().setChar((char)0xA7);
                return true;
            }

            default:
                return false;
        }
    }

    private boolean applyListStyleImage(IGenericDictionary<java.lang.String, java.lang.String> attributes, CssParser.ElementStyle style) {
        java.lang.String[] out;
        out = new java.lang.String[1];
        java.lang.String styleAttr = attributes.tryGetValue("style", out) ? out[0] : null;

        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(styleAttr)) {
            return false;
        }

        java.lang.String ident = new com.aspose.slides.internal.openxml.CssValueParser(styleAttr).readIdentifier();

        switch (keywords.indexOf(ident)) {
            case 40: { // list-style-image
                java.lang.String cssValue = style.getProperty("list-style-image");

                if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(cssValue) && com.aspose.slides.ms.System.StringExtensions.startsWith(cssValue, "url")) {
                    // strip the surrounding "url(" and ")"
                    java.lang.String path = com.aspose.slides.ms.System.StringExtensions.substring(cssValue, 4, cssValue.length() - 5);

                    if (loadImage(path) != null) {
                        currentState.paragraphFormat.getBullet().setType(BulletType.Picture);
                        ((BulletFormat)currentState.paragraphFormat.getBullet()).getPicture().setImage(loadImage(path));
                        return true;
                    }
                }

                return false;
            }

            default:
                break;
        }

        return false;
    }

    private IPPImage loadImage(java.lang.String imageUri) {
        com.aspose.slides.internal.io.SeekableStream bitmapData = resolveImageData(imageUri);

        if (bitmapData != null) {
            return this.paragraphs.getPresentation().getImages().addImageFromStream(bitmapData);
        }

        return null;
    }

    private com.aspose.slides.internal.io.SeekableStream resolveImageData(java.lang.String imageUri) {
        java.lang.String uri = resourceResolver.resolveUri(baseUri, imageUri);

        if (uri != null) {
            return resourceResolver.resolveEntity(uri);
        }

        return null;
    }

    @Override
    void endElement(java.lang.String tagName) {
        com.aspose.slides.HtmlTextParser2.ParseState savedState = currentState;
        int idx = formatStack.size() - 1;

        currentState = formatStack.get_Item(idx);
        formatStack.removeAt(idx);

        if (savedState.hasParagraph) {
            paragraphs.add(new Paragraph((ParagraphFormat)currentState.paragraphFormat));
        }

        CssParser.CssElement cssElement = tagStack.get_Item(idx);

        tagStack.removeAt(idx);

        if (idx + 1 < childrenStack.size()) {
            childrenStack.removeAt(idx + 1);
        }

        List<com.aspose.slides.CssParser.CssElement> children = childrenStack.get_Item(idx);

        if (children == null) {
            children = new List<CssParser.CssElement>();
            childrenStack.set_Item(idx, children);
        }

        children.addItem(cssElement);

        if (tagStack.size() == 0) {
            // drop the paragraphs that contain only spaces
            while (paragraphStart < paragraphs.getCount()) {
                java.lang.String text = ((Paragraph)paragraphs.get_Item(paragraphStart)).getRawText();

                if ("".equals(text) || " ".equals(text)) {
                    paragraphs.removeAt(paragraphStart);
                } else {
                    boolean remove = true;

                    for (int i = 0; i < text.length(); i++) {
                        if (text.charAt(i) != ' ') {
                            remove = false;
                            break;
                        }
                    }

                    if (remove) {
                        paragraphs.removeAt(paragraphStart);
                    } else {
                        paragraphStart++;
                    }
                }
            }

            Iterator<com.aspose.slides.Portion> iterator = pendingPortions.iterator();
            try {
                while (iterator.hasNext()) {
                    com.aspose.slides.Portion portion = iterator.next();
                    portion.setText(com.aspose.slides.ms.System.StringExtensions.replace(portion.getText(), (char)0xA0, ' '));
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            pendingPortions.clear();
        }
    }

    @Override
    void handleAttribute(java.lang.String attrName, java.lang.String attrValue) {
        if ("style".equals(attrName)) {
            parseInlineStyle(attrValue);
        }
    }

    @Override
    void onAttributePair(java.lang.String attrValue, java.lang.String attrName) {
        if ("style".equals(attrName)) {
            parseStyleSheet(attrValue);
        }
    }

    private void parseStyleSheet(java.lang.String cssText) {
        try {
            styleSheet = new StyleSheet(com.aspose.slides.CssReader.parseRuleSets(cssText));
        } catch (RuntimeException ex) {
            // malformed CSS is ignored
        }
    }

    private void parseInlineStyle(java.lang.String cssText) {
        try {
            inlineStyleSet = com.aspose.slides.CssReader.parseRuleSet(cssText);
        } catch (RuntimeException ex) {
            // malformed CSS is ignored
        }
    }

    private static final com.aspose.slides.internal.conversion.NameIndex keywords = new com.aspose.slides.internal.conversion.NameIndex(
            "font-size",
            "line-height",
            "font-family",
            "color",
            "i",
            "em",
            "b",
            "strong",
            "u",
            "font",
            "a",
            "br",
            "s",
            "strike",
            "ul",
            "ol",
            "span",
            "body",
            "div",
            "p",
            "h1",
            "h2",
            "h3",
            "h4",
            "h5",
            "h6",
            "noscript",
            "hr",
            "li",
            "td",
            "blockquote",
            "img",
            "sub",
            "sup",
            "1",
            "A",
            "I",
            "disc",
            "circle",
            "square",
            "list-style-image");

}
