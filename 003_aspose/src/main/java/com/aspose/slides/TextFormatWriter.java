/*
 * Converts chart text formatting in both directions between the chart's text format objects and
 * the text-body element model. applyTextFormat and its helpers copy body, first-paragraph and
 * default-run properties from a TextBody into the frame, paragraph and portion formats. The
 * writeTextFormat entry points do the reverse, building a TextBody through a caller-supplied
 * factory only when some part of the format differs from its default. Both directions share the
 * autofitTypes name table and pair their encodings, so wrap, alignment and the -1/0/1
 * hard-underline flags read in map back to their original codes when written. Several child
 * elements are created lazily through Func or element factories; the spacing factories, for
 * instance, run only for a value that is not NaN.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.odf.BodyProperties;
import com.aspose.slides.internal.odf.DefaultRunProperties;
import com.aspose.slides.internal.odf.FillProperties2;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NormalAutofit;
import com.aspose.slides.internal.odf.Paragraph;
import com.aspose.slides.internal.odf.ParagraphProperties2;
import com.aspose.slides.internal.odf.SpacingPercent;
import com.aspose.slides.internal.odf.SpacingPoints;
import com.aspose.slides.internal.odf.TabList;
import com.aspose.slides.internal.odf.TabStop3;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextSpacing;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;

import java.util.Iterator;

class TextFormatWriter {

    // Element names matched by index in the switches below.
    private static final NameIndex autofitTypes = new NameIndex("noAutofit", "normAutofit", "spAutoFit",
            "spcPct", "spcPts", "uLnTx", "uLn", "uFillTx", "uFill");

    /**
     * Reads formatting from an existing text body into chartFormat, and a null body leaves
     * chartFormat untouched. Paragraph and run settings come only from the first paragraph, so the
     * body must hold at least one paragraph or index 0 throws.
     */
    public static void applyTextFormat(IChartTextFormat chartFormat, TextBody odfTextBody, ResourceRegistry conversionContext) {
        if (odfTextBody == null)
            return;

        applyTextBlockFormat(chartFormat.getTextBlockFormat(), odfTextBody.getBodyProperties());

        Paragraph firstParagraph = odfTextBody.getParagraphs()[0];
        applyParagraphFormat(chartFormat.getParagraphFormat(), firstParagraph);

        // Run defaults live inside the paragraph properties, so they are read only when the first
        // paragraph has properties.
        if (firstParagraph.getParagraphProperties() != null)
            applyPortionFormat(chartFormat.getPortionFormat(), firstParagraph.getParagraphProperties().getDefaultRunProperties(),
                    conversionContext);
    }

    /**
     * Copies body properties onto the concrete TextFrameFormat, so any other IChartTextBlockFormat
     * implementation makes the cast throw ClassCastException. Most fields are set straight from
     * the body, but wrap and autofit are translated.
     */
    static void applyTextBlockFormat(IChartTextBlockFormat blockFormat, BodyProperties bodyProperties) {
        TextFrameFormat frameFormat = (TextFrameFormat) blockFormat;
        frameFormat.setTextVerticalType(bodyProperties.getVert());
        frameFormat.setAnchoringType(bodyProperties.getAnchor());
        frameFormat.setCenterText(bodyProperties.getAnchorCtr());
        frameFormat.setMargins(new RectangleD(bodyProperties.getLeftInset(), bodyProperties.getTopInset(), bodyProperties.getRightInset(), bodyProperties.getBottomInset()));

        // A wrap of 0 leaves the frame's wrap setting as it was, 2 becomes 1, and any other
        // non-zero value becomes 0. readTextBlockFormat reverses this: frame 1 writes 2, frame 0
        // writes 1, and frame -1 writes nothing.
        if (bodyProperties.getWrap() != 0) {
            frameFormat.setWrapText(bodyProperties.getWrap() == 2 ? (byte) 1 : (byte) 0);
        }

        frameFormat.setRotationAngle(bodyProperties.getRotation());
        frameFormat.setColumnCount(bodyProperties.getNumCol());
        frameFormat.setColumnSpacing(bodyProperties.getSpcCol());

        // vertOverflow, horzOverflow and upright feed the overflow mode, vertical alignment and
        // fit-shape-to-text settings respectively.
        frameFormat.setOverflowMode(bodyProperties.getVertOverflow());
        frameFormat.setVerticalAlignment(bodyProperties.getHorzOverflow());
        frameFormat.setFitShapeToText(bodyProperties.getUpright());

        // An absent autofit element leaves the frame's autofit type unchanged. Names at table
        // positions 0 to 2 give autofit types 0 to 2. Every other name throws, including the
        // spacing and underline names later in the same table.
        if (bodyProperties.getAutofit() != null) {
            switch (autofitTypes.indexOf(bodyProperties.getAutofit().getName())) {
                case 0: frameFormat.setAutofitTypeInternal((byte) 0); break;
                case 1: frameFormat.setAutofitTypeInternal((byte) 1); break;
                case 2: frameFormat.setAutofitTypeInternal((byte) 2); break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(Strings.concat("Unknown element \"",
                            bodyProperties.getAutofit().getName(), "\""));
            }
        }

        // The extension list is stored on the frame's link holder, and readTextBlockFormat hands
        // the same object back to setExtLst when writing.
        frameFormat.getLinkHolder().setLinkTarget(bodyProperties.getExtLst());
    }

    /**
     * Copies the paragraph's properties into chartFormat and returns without changes when it has
     * none. The end-paragraph run properties are stored in the indentation state, which
     * readParagraphFormat and hasTextFormatting later consult.
     */
    private static void applyParagraphFormat(IChartParagraphFormat chartFormat, Paragraph paragraph) {
        ParagraphProperties2 paragraphProps = paragraph.getParagraphProperties();
        if (paragraph == null || paragraphProps == null)
            return;

        // Each spacing comes back in the encoding applySpacing expects: NaN when unset, the
        // percentage when given as a percent, or the negated point value.
        chartFormat.setSpaceWithin(getSpacingValue(paragraphProps.getLineSpacing()));
        chartFormat.setSpaceBefore(getSpacingValue(paragraphProps.getSpaceBefore()));
        chartFormat.setSpaceAfter(getSpacingValue(paragraphProps.getSpaceAfter()));

        // Tabs are appended to the format's existing tab collection, and a tab whose position is
        // NaN is stored at position 0.0 with its alignment kept.
        if (paragraphProps.getTabList() != null) {
            for (TabStop3 t : paragraphProps.getTabList().getTabs()) {
                chartFormat.getTabs().add(FloatUtil.isNaN(t.getPosition()) ? 0.0 : t.getPosition(), t.getAlignment());
            }
        }

        // Most body alignment codes shift down by one. The exceptions are 0, which becomes -1, and
        // 1 or any unknown code, which becomes 0. For example, code 3 becomes 2, and
        // readParagraphFormat turns that 2 back into 3.
        switch (paragraphProps.getAlignment()) {
            case 0: chartFormat.setAlignment(-1); break;
            case 2: chartFormat.setAlignment(1); break;
            case 3: chartFormat.setAlignment(2); break;
            case 4: chartFormat.setAlignment(3); break;
            case 5: chartFormat.setAlignment(4); break;
            case 6: chartFormat.setAlignment(5); break;
            default: chartFormat.setAlignment(0); break;
        }

        // Margin, indent and default tab size are narrowed to float for the chart format.
        chartFormat.setMarginLeft((float) paragraphProps.getMarginLeft());
        chartFormat.setMarginRight((float) paragraphProps.getMarginRight());
        chartFormat.setIndent((float) paragraphProps.getIndent());
        chartFormat.setDefaultTabSize((float) paragraphProps.getDefaultTabSize());
        chartFormat.setFontAlignment(paragraphProps.getFontAlignment());
        chartFormat.setRightToLeft(paragraphProps.getRtl());
        chartFormat.setEastAsianLineBreak(paragraphProps.getEastAsianLineBreak());
        chartFormat.setLatinLineBreak(paragraphProps.getLatinLineBreak());
        chartFormat.setHangingPunctuation(paragraphProps.getHangingPunctuation());

        ((ParagraphFormat) chartFormat).getIndentationState().setElement(paragraph.getEndParagraphRunProperties());
    }

    /**
     * Converts a spacing element into the single-float encoding used by the chart paragraph
     * format: NaN when there is no spacing, the percentage itself for spcPct, and the negated
     * points for spcPts. For example, 18 points yields -18, and applySpacing writes -18 back as 18
     * points.
     */
    private static float getSpacingValue(TextSpacing spacing) {
        if (spacing == null || spacing.getSpacing() == null)
            return Float.NaN;

        NamedElement element = spacing.getSpacing();

        switch (autofitTypes.indexOf(element.getName())) {
            case 3:
                SpacingPercent percent = (SpacingPercent) element.getValue();
                // A percentage element with no value counts as 100.
                return FloatChecker.isNaN(percent.getPercent()) ? 100 : percent.getPercent();
            case 4:
                SpacingPoints points = (SpacingPoints) element.getValue();
                // A points element with no value counts as 12 points, returned as -12.
                return FloatChecker.isNaN(points.getPoints()) ? -12 : -points.getPoints();

            // Any other element name throws, including the autofit and underline names in the
            // shared table.
            default:
                throw new com.aspose.slides.exceptions.Exception(Strings.concat("Unknown element \"",
                        element.getName(), "\""));
        }
    }

    /**
     * Reads the default run properties into the portion format, and null run properties leave it
     * untouched. Line, fill, effect and highlight are delegated to their converters, with the
     * conversion context passed where they take one.
     */
    static void applyPortionFormat(IChartPortionFormat chartFormat, DefaultRunProperties runProps, ResourceRegistry conversionContext) {
        if (runProps == null) return;

        LineFormatConverter.readLine(chartFormat.getLineFormat(), runProps.getLineProperties());

        FillPropertiesWriter.readFill(chartFormat.getFillFormat(), runProps.getFillProperties(), conversionContext);

        EffectListParser.parseEffectList(chartFormat.getEffectFormat(), runProps.getEffectProperties(), conversionContext);

        ColorTransformHelper.applyColorElement(chartFormat.getHighlightColor(), runProps.getHighlight());

        // The flag is reset to -1 before reading, so a body without an underline-line element
        // leaves it at -1, which the writer treats as nothing to write. uLnTx gives 0, while uLn
        // gives 1 and also reads its line format.
        chartFormat.setHardUnderlineLine((byte) -1);

        if (runProps.getUnderlineLine() != null) {
            switch (autofitTypes.indexOf(runProps.getUnderlineLine().getName())) {
                case 5:
                    chartFormat.setHardUnderlineLine((byte) 0);
                    break;
                case 6:
                    LineProperties underlineLine = (LineProperties) runProps.getUnderlineLine().getValue();
                    LineFormatConverter.readLine(chartFormat.getUnderlineLineFormat(), underlineLine);
                    chartFormat.setHardUnderlineLine((byte) 1);
                    break;

                default:
                    throw new com.aspose.slides.exceptions.Exception(Strings.concat("Unknown element \"",
                            runProps.getUnderlineLine().getName(), "\""));

            }
        }

        // The underline fill follows the same three-state scheme: -1 when absent, 0 for uFillTx,
        // and 1 for uFill, with its fill read into the underline fill format.
        chartFormat.setHardUnderlineFill((byte) -1);

        if (runProps.getUnderlineFill() != null) {
            switch (autofitTypes.indexOf(runProps.getUnderlineFill().getName())) {
                case 7:
                    chartFormat.setHardUnderlineFill((byte) 0);
                    break;
                case 8:
                    FillProperties2 underlineFill = (FillProperties2) runProps.getUnderlineFill().getValue();
                    FillPropertiesWriter.readFill(chartFormat.getUnderlineFillFormat(), underlineFill.getFill(), conversionContext);
                    chartFormat.setHardUnderlineFill((byte) 1);
                    break;

                default:
                    throw new com.aspose.slides.exceptions.Exception(Strings.concat("Unknown element \"",
                            runProps.getUnderlineFill().getName(), "\""));
            }
        }

        chartFormat.setKumimoji(runProps.getKumimoji());
        chartFormat.setLanguageId(runProps.getLang());
        chartFormat.setAlternativeLanguageId(runProps.getAltLang());
        chartFormat.setFontHeight(runProps.getFontSize());
        chartFormat.setFontBold(runProps.getBold());
        chartFormat.setFontItalic(runProps.getItalic());
        chartFormat.setFontUnderline(runProps.getUnderline());
        chartFormat.setStrikethroughType(runProps.getStrike());
        chartFormat.setKerningMinimalSize(runProps.getKerning());
        chartFormat.setTextCapType(runProps.getCapType());
        chartFormat.setSpacing(runProps.getSpacing());
        chartFormat.setNormaliseHeight(runProps.getNormalizeHeight());
        chartFormat.setEscapement(runProps.getBaseline());
        chartFormat.setProofDisabled(runProps.getNoProof());

        // The smart tag id is compared as an unsigned 32-bit value. Only a non-zero id is copied,
        // and zero leaves the existing smart tag value in place.
        if ((runProps.getSmartTagId() & 0xffffffffL) != 0) {
            ((ChartPortionFormat) chartFormat).getSmartTag().setValue(runProps.getSmartTagId());
        }

        // Each font is converted only when its element is present, so a missing one keeps whatever
        // font the portion format already held.
        if (runProps.getLatin() != null) {
            chartFormat.setLatinFont(FontDataConverter.convert(runProps.getLatin()));
        }

        if (runProps.getEa() != null) {
            chartFormat.setEastAsianFont(FontDataConverter.convert(runProps.getEa()));
        }

        if (runProps.getCs() != null) {
            chartFormat.setComplexScriptFont(FontDataConverter.convert(runProps.getCs()));
        }

        if (runProps.getSym() != null) {
            chartFormat.setSymbolFont(FontDataConverter.convert(runProps.getSym()));
        }
    }

    /**
     * Writes chartFormat into a body obtained from the element factory under xmlKey, creating that
     * element only when some formatting differs from the defaults. The factory's element value
     * must be a TextBody or the cast throws.
     */
    public static void writeTextFormatElement(IChartTextFormat chartFormat, NamedElement.XmlElementFactory xmlFactory, String xmlKey,
                                            ChartLoadContext writeContext) {
        if (!hasTextFormatting(chartFormat))
            return;

        applyAllTextFormatting(chartFormat, (TextBody) xmlFactory.createElement(xmlKey).getValue(), writeContext);
    }

    /**
     * Writes text formatting, preferring the overriding text when one is given. With a non-null
     * override, chartFormat itself is not used. The override's text format is written when its
     * text frame sets a vertical type or the format has non-default formatting; otherwise no body
     * is created.
     */
    public static void writeTextFormat(IChartTextFormat chartFormat, Func<TextBody> textBodyFactory,
                                                  ChartLoadContext writeContext, IOverridableText textWithOverriding) {
        if (textWithOverriding == null) {
            writeTextFormat(chartFormat, textBodyFactory, writeContext);
            return;
        }

        if (!hasOverridableTextFrame(textWithOverriding) && !hasTextFormatting(textWithOverriding.getTextFormat()))
            return;

        TextBody body = textBodyFactory.invoke();
        applyAllTextFormatting(textWithOverriding.getTextFormat(), body, writeContext);
    }

    /**
     * Checks for non-default formatting first, so the factory is called, and its body created,
     * only when there is something to write.
     */
    public static void writeTextFormat(IChartTextFormat cf, Func<TextBody> textBodyFactory, ChartLoadContext writeContext) {
        if (!hasTextFormatting(cf))
            return;

        applyTextFormatFromSource(cf, textBodyFactory, writeContext);
    }

    /**
     * Skips the default check and invokes the factory once on every call.
     */
    public static void applyTextFormatFromSource(IChartTextFormat chartFormat, Func<TextBody> textBodyFactory,
                                                 ChartLoadContext writeContext) {
        applyAllTextFormatting(chartFormat, textBodyFactory.invoke(), writeContext);
    }

    /**
     * Writes block, paragraph and run formatting in that order. A new paragraph is added for
     * paragraph settings. applyPortionProperties then works on the first paragraph and adds one
     * only if the body still has none.
     */
    private static void applyAllTextFormatting(IChartTextFormat chartFormat, TextBody textBody, ChartLoadContext writeContext) {
        readTextBlockFormat(chartFormat.getTextBlockFormat(), textBody.getBodyProperties());
        readParagraphFormat(chartFormat.getParagraphFormat(), textBody.addParagraph());
        applyPortionProperties(chartFormat.getPortionFormat(), textBody, writeContext);
    }

    /**
     * Writes the frame format into the body properties, the reverse of applyTextBlockFormat. The
     * cast requires a TextFrameFormat.
     */
    private static void readTextBlockFormat(IChartTextBlockFormat frameFormat, BodyProperties bodyProperties) {
        TextFrameFormat t = (TextFrameFormat) frameFormat;
        bodyProperties.setVert(t.getTextVerticalType());
        bodyProperties.setAnchor(t.getAnchoringType());
        bodyProperties.setAnchorCtr(t.getCenterText());
        bodyProperties.setRotation(t.getRotationAngle());
        bodyProperties.setSpcCol(t.getColumnSpacing());
        bodyProperties.setNumCol(t.getColumnCount());
        bodyProperties.setUpright(t.isFitShapeToText());
        bodyProperties.setForceAA(t.getForceAntiAliasInternal());
        bodyProperties.setCompatLnSpc(t.getTextAlignment());

        // A wrap of -1 means unset and writes nothing. A wrap of 1 writes body wrap 2, and any
        // other value writes 1.
        if (t.getWrapText() != -1) {
            bodyProperties.setWrap(t.getWrapText() == 1 ? 2 : 1);
        }

        // Autofit types 0 to 2 create noAutofit, normAutofit or spAutoFit. Any other type, such as
        // -1, adds no autofit element, so applyTextBlockFormat later leaves the type unchanged.
        switch (t.getAutofitType()) {
            case 0 :
                bodyProperties.createAutofit("noAutofit");
                break;
            case 1 :
                NormalAutofit normalAutofit = (NormalAutofit) bodyProperties.createAutofit("normAutofit").getValue();
                break;
            case 2 :
                bodyProperties.createAutofit("spAutoFit");
                break;
            default:
                break;
        }

        bodyProperties.setVert(t.getTextVerticalType());

        // The margins rectangle is copied before its four fields become the body insets.
        RectangleD insets = t.getMargins().copy();
        bodyProperties.setLeftInset(insets.left);
        bodyProperties.setTopInset(insets.top);
        bodyProperties.setRightInset(insets.right);
        bodyProperties.setBottomInset(insets.bottom);
        bodyProperties.setExtLst(((TextFrameFormat) frameFormat).getLinkHolder().getLinkTarget());
    }

    /**
     * Writes paragraph settings into the paragraph. The stored end-paragraph run properties are
     * written even when nothing else differs from the default. Paragraph properties are created
     * only when something does, and with neither the paragraph is left untouched.
     */
    private static void readParagraphFormat(IChartParagraphFormat paragraphFormat, Paragraph paragraph) {
        IndentationState state = ((ParagraphFormat) paragraphFormat).getIndentationState();

        if (!hasParagraphFormatting(paragraphFormat) && state.getElement() == null) return;

        paragraph.setEndParagraphRunProperties(state.getElement());

        if (!hasParagraphFormatting(paragraphFormat)) return;

        // The properties object is final so the spacing factories below can capture it.
        // applySpacing calls each factory only for a non-NaN value, so unset spacings add no
        // element.
        final ParagraphProperties2 paragraphProps = paragraph.addParagraphProperties();

        applySpacing(paragraphFormat.getSpaceWithin(), new Func() {
            public Object invoke() {
                return paragraphProps.addLineSpacing();
            }

            @Override
            public String getDelegateId() {
                // The id combines the identity hash of the captured properties object with a fixed
                // method name, distinguishing factories by the object they are bound to.
                return System.identityHashCode(paragraphProps) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddLnSpc()";
            }
        });
        applySpacing(paragraphFormat.getSpaceBefore(), new Func() {
            public Object invoke() {
                return paragraphProps.addSpaceBefore();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(paragraphProps) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcBef()";
            }
        });
        applySpacing(paragraphFormat.getSpaceAfter(), new Func() {
            public Object invoke() {
                return paragraphProps.addSpaceAfter();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(paragraphProps) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcAft()";
            }
        });

        // Tabs are copied only when the format holds any, so no empty tab list is added here. The
        // finally block disposes the iterator when it implements IDisposable, even if copying a
        // tab throws.
        if (((ParagraphFormat) paragraphFormat).getTabCount() > 0) {
            TabList tabList = paragraphProps.addTabList();

            Iterator iterator = paragraphFormat.getTabs().iterator();
            try {
                while (iterator.hasNext()) {
                    ITab tab = (ITab) iterator.next();
                    TabStop3 trgTab = tabList.addTab();
                    trgTab.setAlignment(tab.getAlignment());
                    trgTab.setPosition(tab.getPosition());
                }
            } finally {
                if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Inverse of the alignment mapping in applyParagraphFormat: -1 writes 0, values 1 to 5
        // shift up by one, and 0 or any other value writes 1.
        switch (paragraphFormat.getAlignment()) {
            case -1: paragraphProps.setAlignment(0); break;
            case 1: paragraphProps.setAlignment(2); break;
            case 2: paragraphProps.setAlignment(3); break;
            case 3: paragraphProps.setAlignment(4); break;
            case 4: paragraphProps.setAlignment(5); break;
            case 5: paragraphProps.setAlignment(6); break;
            default: paragraphProps.setAlignment(1); break;
        }

        paragraphProps.setMarginLeft(paragraphFormat.getMarginLeft());
        paragraphProps.setMarginRight(paragraphFormat.getMarginRight());
        paragraphProps.setIndent(paragraphFormat.getIndent());
        paragraphProps.setDefaultTabSize(paragraphFormat.getDefaultTabSize());
        paragraphProps.setFontAlignment(paragraphFormat.getFontAlignment());
        paragraphProps.setRtl(paragraphFormat.getRightToLeft());
        paragraphProps.setEastAsianLineBreak(paragraphFormat.getEastAsianLineBreak());
        paragraphProps.setLatinLineBreak(paragraphFormat.getLatinLineBreak());
        paragraphProps.setHangingPunctuation(paragraphFormat.getHangingPunctuation());
    }

    /**
     * Adds a spacing element through the factory only when spacingVal is a number; NaN means unset
     * and the factory is not called. For example, -12 becomes spcPts 12 and 150 becomes spcPct
     * 150.
     */
    private static void applySpacing(float spacingVal, Func<TextSpacing> spacingFactory) {
        if (FloatChecker.isNaN(spacingVal)) return;

        TextSpacing sp = spacingFactory.invoke();

        // Negative values are point spacing, others are percentages.
        if (spacingVal < 0) {
            SpacingPoints points = (SpacingPoints) sp.createSpacing("spcPts").getValue();
            points.setPoints(-spacingVal);
        } else {
            SpacingPercent percent = (SpacingPercent) sp.createSpacing("spcPct").getValue();
            percent.setPercent(spacingVal);
        }
    }

    /**
     * Writes the portion format as the default run properties of the first paragraph. The
     * paragraph, its properties and the default run properties are created before the default
     * check, so that element is present even when the portion format is all defaults. The
     * remaining run settings are written only when something differs.
     */
    private static void applyPortionProperties(IChartPortionFormat portionFormat, TextBody textBody, final ChartLoadContext writeContext) {
        ChartPortionFormat cpf = (ChartPortionFormat) portionFormat;
        SmartTagValue smartTag = cpf.getSmartTag();

        if (textBody.getParagraphs().length == 0)
            textBody.addParagraph();

        if (textBody.getParagraphs()[0].getParagraphProperties() == null)
            textBody.getParagraphs()[0].addParagraphProperties();

        final DefaultRunProperties defaultRunProperties = textBody.getParagraphs()[0].getParagraphProperties().addDefaultRunProperties();

        if (!hasPortionFormatting(portionFormat))
            return;

        // Line, fill, effect, highlight and the four fonts are handed factories rather than
        // elements, leaving each converter to decide when to call the factory.
        LineFormatConverter.writeLineLazy(portionFormat.getLineFormat(), new Func() {
            public Object invoke() {
                return defaultRunProperties.addLineProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLn()";
            }
        });

        FillPropertiesWriter.writeFill(portionFormat.getFillFormat(), new NamedElement.XmlElementFactory() {
            public NamedElement createElement(String xmlKey) {
                return defaultRunProperties.createFillProperties(xmlKey);
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddFillProperties(System.String)";
            }
        }, writeContext);

        EffectListParser.readEffectList(portionFormat.getEffectFormat(), new NamedElement.XmlElementFactory() {
            public NamedElement createElement(String xmlKey) {
                return defaultRunProperties.createEffectProperties(xmlKey);
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEffectProperties(System.String)";
            }
        }, writeContext);

        ColorTransformHelper.applyColorDeferred(portionFormat.getHighlightColor(), new Func() {
            public Object invoke() {
                return defaultRunProperties.addHighlight();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlight()";
            }
        });

        // The hard-underline flags mirror the reading side. A value of -1 writes nothing, 1 writes
        // uLn or uFill with the full line or fill, and any other value writes the uLnTx or uFillTx
        // marker.
        if (portionFormat.isHardUnderlineLine() != -1) {
            if (portionFormat.isHardUnderlineLine() == 1) {
                LineProperties underlineLine = (LineProperties) defaultRunProperties.createTextUnderlineLine("uLn").getValue();
                LineFormatConverter.writeLineDirect(portionFormat.getUnderlineLineFormat(), underlineLine);
            } else {
                defaultRunProperties.createTextUnderlineLine("uLnTx");
            }
        }

        if (portionFormat.isHardUnderlineFill() != -1) {
            if (portionFormat.isHardUnderlineFill() == 1) {
                // The fill is final so the nested factory can capture it, and writeFill adds fill
                // content to it through initFill.
                final FillProperties2 fill = (FillProperties2) defaultRunProperties.createTextUnderlineFill(
                        "uFill").getValue();

                FillPropertiesWriter.writeFill(portionFormat.getUnderlineFillFormat(), new NamedElement.XmlElementFactory() {
                    public NamedElement createElement(String xmlKey) {
                        return fill.initFill(xmlKey);
                    }

                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(fill) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillProperties(System.String)";
                    }
                }, writeContext);
            } else {
                defaultRunProperties.createTextUnderlineFill("uFillTx");
            }
        }

        defaultRunProperties.setKumimoji(portionFormat.getKumimoji());
        defaultRunProperties.setLang(portionFormat.getLanguageId());
        defaultRunProperties.setAltLang(portionFormat.getAlternativeLanguageId());
        defaultRunProperties.setFontSize(portionFormat.getFontHeight());
        defaultRunProperties.setBold(portionFormat.getFontBold());
        defaultRunProperties.setItalic(portionFormat.getFontItalic());
        defaultRunProperties.setUnderline(portionFormat.getFontUnderline());
        defaultRunProperties.setStrike(portionFormat.getStrikethroughType());
        defaultRunProperties.setKerning(portionFormat.getKerningMinimalSize());
        defaultRunProperties.setCapType(portionFormat.getTextCapType());
        defaultRunProperties.setSpacing(portionFormat.getSpacing());
        defaultRunProperties.setNormalizeHeight(portionFormat.getNormaliseHeight());
        defaultRunProperties.setBaseline(portionFormat.getEscapement());
        defaultRunProperties.setNoProof(portionFormat.getProofDisabled());
        // The smart tag value is written unconditionally here, including zero.
        defaultRunProperties.setSmartTagId(smartTag.getValue());

        FontDataConverter.applyFont(portionFormat.getLatinFont(), new Func() {
            public Object invoke() {
                return defaultRunProperties.addLatin();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatin()";
            }
        });
        FontDataConverter.applyFont(portionFormat.getEastAsianFont(), new Func() {
            public Object invoke() {
                return defaultRunProperties.addEa();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEa()";
            }
        });
        FontDataConverter.applyFont(portionFormat.getComplexScriptFont(), new Func() {
            public Object invoke() {
                return defaultRunProperties.addCs();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCs()";
            }
        });
        FontDataConverter.applyFont(portionFormat.getSymbolFont(), new Func() {
            public Object invoke() {
                return defaultRunProperties.addSym();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaultRunProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSym()";
            }
        });

        // The same default run properties object becomes the first paragraph's end-paragraph run
        // properties, replacing any that readParagraphFormat set earlier on that paragraph. This
        // step is skipped when the portion format is all defaults.
        textBody.getParagraphs()[0].setEndParagraphRunProperties(defaultRunProperties);
    }

    /**
     * True only when an override exists, has a text frame, and that frame's vertical type is not
     * -1, which this code treats as unset.
     */
    static boolean hasOverridableTextFrame(IOverridableText textWithOverriding) {
        return textWithOverriding != null && textWithOverriding.getTextFrameForOverriding() != null &&
                textWithOverriding.getTextFrameForOverriding().getTextFrameFormat().getTextVerticalType() != -1;
    }

    /**
     * Reports whether anything must be written, and a null format has nothing. Any non-default
     * block, paragraph or portion format counts. Stored end-paragraph run properties also count on
     * their own, since readParagraphFormat writes them even without other paragraph settings.
     */
    static boolean hasTextFormatting(IChartTextFormat chartFormat) {
        if (chartFormat == null) return false;

        return hasTextBlockFormatting(chartFormat.getTextBlockFormat()) ||
                hasParagraphFormatting(chartFormat.getParagraphFormat()) ||
                hasPortionFormatting(chartFormat.getPortionFormat()) ||
                ((ParagraphFormat) chartFormat.getParagraphFormat()).getIndentationState().getElement() != null;
    }

    /**
     * Each of these checks casts to the concrete format class, so other implementations throw
     * ClassCastException, and negates that class's isDefault result.
     */
    static boolean hasTextBlockFormatting(IChartTextBlockFormat blockFormat) {
        return ((TextFrameFormat) blockFormat).isDefault() == false;
    }

    static boolean hasParagraphFormatting(IChartParagraphFormat paragraphFormat) {
        return ((ParagraphFormat) paragraphFormat).isDefault() == false;
    }

    static boolean hasPortionFormatting(IChartPortionFormat portionFormat) {
        return ((ChartPortionFormat) portionFormat).isDefault() == false;
    }
}
