/*
 * Maps character run properties in both directions between a PortionFormat and a
 * DefaultRunProperties element. applyProperties reads an element into a format, and
 * writeProperties writes a format into an element. On the write side, most child elements are
 * created lazily through Func or XmlElementFactory callbacks bound to one element instance, so a
 * child appears only if a helper asks for it. Underline line and fill each choose between two
 * element names from a shared index and record the choice in a NullableBool hard flag. The same
 * flag drives which name is written back.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.odf.DefaultRunProperties;
import com.aspose.slides.internal.odf.FillProperties2;
import com.aspose.slides.internal.odf.Hyperlink5;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TypefaceElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

class PortionPropertiesMapper {
    /**
     * Lock object shared by all callers; it guards only the null-or-default check in
     * writeProperties.
     */
    private static final Object syncRoot = new Object();
    /**
     * Positions matter: indexes 0 and 1 are the underline line choices and 2 and 3 the underline
     * fill choices, and the switches in applyProperties test these exact numbers.
     */
    private static final NameIndex underlineElementNames =
            new NameIndex("uLnTx", "uLn", "uFillTx", "uFill");

    /**
     * Null data leaves the format untouched. Otherwise portionFormat must be a PortionFormat,
     * because the cast below fails for any other implementation.
     */
    public static void applyProperties(
            final IPortionFormat portionFormat,
            DefaultRunProperties data,
            ResourceRegistry registry) {
        if (data == null)
            return;
        final PortionFormat format = (PortionFormat) portionFormat;

        // The line is read only when present, while fill, effects and highlight are handed to
        // their helpers even when the element lacks them.
        if (data.getLineProperties() != null)
            LineFormatConverter.readLine(format.getLineFormat(), data.getLineProperties());

        FillPropertiesWriter.readFill(
                format.getFillFormat(),
                data.getFillProperties(),
                registry);

        // The supplier gives the effect format to the parser on demand rather than up front.
        EffectListParser.parseEffectListElement(
                new EffectListParser.EffectFormatSupplier() {
                    @Override
                    public IEffectFormat getFormat() { return format.getEffectFormat(); }
                },
                data.getEffectProperties(),
                registry);

        ColorTransformHelper.applyColorElement(
                format.getHighlightColor(),
                data.getHighlight());

        if (data.getUnderlineLine() != null) {
            // "uLnTx" (index 0) clears the hard underline line flag, and "uLn" (index 1) reads its
            // LineProperties and sets the flag. Any other name throws, including the fill names;
            // "uFillTx", for example, yields index 2 and falls to default.
            switch (underlineElementNames.indexOf(data.getUnderlineLine().getName())) {
                case 0:
                    format.setHardUnderlineLine(NullableBool.False);
                    break;
                case 1:
                    LineProperties lineProps = (LineProperties) data.getUnderlineLine().getValue();
                    LineFormatConverter.readLine(format.getUnderlineLineFormat(), lineProps);
                    format.setHardUnderlineLine(NullableBool.True);
                    break;
                default:
                    throw new Exception(StringExtensions.concat("Unknown element \"", data.getUnderlineLine().getName(), "\""));
            }
        }

        if (data.getUnderlineFill() != null) {
            // Mirror of the line case, with "uFillTx" at index 2 and "uFill" at index 3. A line
            // name such as "uLn" yields 1 here and throws.
            switch (underlineElementNames.indexOf(data.getUnderlineFill().getName())) {
                case 2:
                    format.setHardUnderlineFill(NullableBool.False);
                    break;
                case 3:
                    FillProperties2 fillProps = (FillProperties2) data.getUnderlineFill().getValue();
                    FillPropertiesWriter.readFill(format.getUnderlineFillFormat(), fillProps.getFill(), registry);
                    format.setHardUnderlineFill(NullableBool.True);
                    break;
                default:
                    throw new Exception(StringExtensions.concat("Unknown element \"", data.getUnderlineFill().getName(), "\""));
            }
        }

        // Scalar attributes are copied one-to-one and unconditionally. writeProperties copies them
        // back the same way, with the same pairings.
        format.setKumimoji(data.getKumimoji());
        format.setLanguageId(data.getLang());
        format.setAlternativeLanguageId(data.getAltLang());
        format.setFontHeight(data.getFontSize());
        format.setFontBold(data.getBold());
        format.setFontItalic(data.getItalic());
        format.setFontUnderline(data.getUnderline());
        format.setStrikethroughType(data.getStrike());
        format.setKerningMinimalSize(data.getKerning());
        format.setTextCapType(data.getCapType());
        format.setSpacing(data.getSpacing());
        format.setNormaliseHeight(data.getNormalizeHeight());
        format.setEscapement(data.getBaseline());
        format.setProofDisabled(data.getNoProof());
        format.setSmartTagClean(data.getSmartTagClean());
        format.setBookmarkId(data.getBookmark());
        format.setDirty(data.getDirty());

        // 0xFFFFFFFF marks an unset character spacing
        if ((data.getSmartTagId() & 0xFFFFFFFFL) != 4294967295L)
            format.getIndentation().setValue(data.getSmartTagId());

        // Each font is set only when its element exists, so an absent font keeps whatever the
        // format already had.
        if (data.getLatin() != null)
            format.setLatinFont(FontDataConverter.convert(data.getLatin()));

        if (data.getEa() != null)
            format.setEastAsianFont(FontDataConverter.convert(data.getEa()));

        if (data.getCs() != null)
            format.setComplexScriptFont(FontDataConverter.convert(data.getCs()));

        if (data.getSym() != null)
            format.setSymbolFont(FontDataConverter.convert(data.getSym()));

        // Hyperlinks are read last, from both the click and the mouse-over elements.
        HyperlinkConverter.readHyperlinks(
                format,
                data.getHlinkClick(),
                data.getHlinkMouseOver(),
                registry);
    }

    /**
     * The element comes from dataSupplier rather than as a parameter, so nothing is created when
     * the early return below is taken.
     */
    public static void writeProperties(
            IPortionFormat format,
            final Func<DefaultRunProperties> dataSupplier,
            ChartLoadContext loadCtx) {
        PortionFormat portionFormat = (PortionFormat) format;

        synchronized (syncRoot) {
            // A null or default format returns before dataSupplier is invoked, which leaves the
            // caller's element uncreated.
            if (format == null || portionFormat.isDefault()){
                return;
            }
        }

        // While loading is in progress and the format sits on a Portion that reaches a
        // presentation, a parent's parent and slide and presentation components, writing uses a
        // copy instead of the original.
        if (loadCtx.isInProgress()
                && ValueConverter.isInstanceOf(portionFormat.getParent_Immediate(), Portion.class)
                && portionFormat.getPresentation() != null
                && portionFormat.getParent_Immediate().getParent_Immediate() != null
                && portionFormat.getParent_ISlideComponent() != null
                && portionFormat.getParent_IPresentationComponent() != null) {
            // Effective values are read from the attached original before the reassignment below
            // replaces portionFormat.
            EffectivePortionFormat effective = portionFormat.getEffectiveInternal();

            // From here on portionFormat is the copy: the caller's values plus the effective
            // state. The caller's own format is never modified.
            portionFormat = new PortionFormat();
            portionFormat.copyFrom((PortionFormat) format);
            portionFormat.loadFromState(effective);
        }

        // The supplier runs once, and every callback below captures this same data instance.
        final DefaultRunProperties data = dataSupplier.invoke();

        // The line element is added to data only if writeLineLazy invokes the callback. Its
        // delegate id joins data's identity hash with a fixed per-method string, and the other
        // callbacks use the same scheme.
        LineFormatConverter.writeLineLazy(portionFormat.getLineFormat(), new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLn()";
            }

            public LineProperties resolve() {
                return data.addLineProperties();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        });

        // The factory creates a fill child of whatever element name the writer asks for.
        FillPropertiesWriter.writeFill(portionFormat.getFillFormat(),
        new NamedElement.XmlElementFactory() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddFillProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String elementName) {
                return data.createFillProperties(elementName);
            }
        },
        loadCtx);

        // Effect children are created the same way, by name, through the factory.
        EffectListParser.readEffectList(portionFormat.getEffectFormat(),
        new NamedElement.XmlElementFactory() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEffectProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String elementName) {
                return data.createEffectProperties(elementName);
            }
        },
        loadCtx);

        // The highlight color element is added only if the helper resolves the callback.
        ColorTransformHelper.applyColorDeferred(portionFormat.getHighlightColor(),
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlight()";
            }

            public ColorChoice2 resolve() {
                return data.addHighlight();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        });
        // Inverse of the read side: NotDefined writes nothing, False writes "uLnTx", and True
        // creates "uLn" and fills its LineProperties at once rather than lazily. Any other value
        // throws.
        switch (portionFormat.isHardUnderlineLine()) {
            case NullableBool.NotDefined:
                break;
            case NullableBool.False:
                data.createTextUnderlineLine("uLnTx");
                break;
            case NullableBool.True:
                final LineProperties lineProps = (LineProperties) data.createTextUnderlineLine("uLn").getValue();
                LineFormatConverter.writeLineDirect(
                        portionFormat.getUnderlineLineFormat(),
                        lineProps);
                break;
            default:
                throw new Exception();
        }
        // Same scheme for the underline fill, but this factory is keyed on fillProps, the new
        // "uFill" value, so fill children go under it rather than under data.
        switch (portionFormat.isHardUnderlineFill()) {
            case NullableBool.NotDefined:
                break;
            case NullableBool.False:
                data.createTextUnderlineFill("uFillTx");
                break;
            case NullableBool.True:
                final FillProperties2 fillProps = (FillProperties2) data.createTextUnderlineFill("uFill").getValue();
                FillPropertiesWriter.writeFillInternal(
                        portionFormat.getUnderlineFillFormat(),
                        new NamedElement.XmlElementFactory() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(fillProps) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillProperties(System.String)";
                            }

                            @Override
                            public NamedElement createElement(String elementName) {
                                return fillProps.initFill(elementName);
                            }
                        },
                        true,
                        loadCtx);
                break;
            default:
                throw new Exception();
        }
        // These are inverses of the setters in applyProperties, copied from the possibly
        // substituted format.
        data.setKumimoji(portionFormat.getKumimoji());
        data.setLang(portionFormat.getLanguageId());
        data.setAltLang(portionFormat.getAlternativeLanguageId());
        data.setFontSize(portionFormat.getFontHeight());
        data.setBold(portionFormat.getFontBold());
        data.setItalic(portionFormat.getFontItalic());
        data.setUnderline(portionFormat.getFontUnderline());
        data.setStrike(portionFormat.getStrikethroughType());
        data.setKerning(portionFormat.getKerningMinimalSize());
        data.setCapType(portionFormat.getTextCapType());
        data.setSpacing(portionFormat.getSpacing());
        data.setNormalizeHeight(portionFormat.getNormaliseHeight());
        data.setBaseline(portionFormat.getEscapement());
        data.setNoProof(portionFormat.getProofDisabled());
        data.setSmartTagClean(portionFormat.getSmartTagClean());
        // The mask keeps the low 32 bits, so a value whose low 32 bits are all ones is skipped and
        // the element's smart tag id is left unset.
        if ((portionFormat.getIndentation().getValue() & 0xFFFFFFFFL) != 4294967295L)
            data.setSmartTagId(portionFormat.getIndentation().getValue());
        data.setBookmark(portionFormat.getBookmarkId());
        data.setDirty(portionFormat.isDirty());

        // Each of the four fonts gets its own lazy callback, so only fonts the helper chooses to
        // write create latin, ea, cs or sym elements.
        FontDataConverter.applyFont(portionFormat.getLatinFont(),
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatin()";
            }

            public TypefaceElement resolve() {
                return data.addLatin();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        });
        FontDataConverter.applyFont(portionFormat.getEastAsianFont(),
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEa()";
            }

            public TypefaceElement resolve() {
                return data.addEa();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        });
        FontDataConverter.applyFont(portionFormat.getComplexScriptFont(),
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCs()";
            }

            public TypefaceElement resolve() {
                return data.addCs();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        });
        FontDataConverter.applyFont(portionFormat.getSymbolFont(),
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSym()";
            }

            public TypefaceElement resolve() {
                return data.addSym();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        });
        // Click and mouse-over hyperlinks each get a lazy factory. loadCtx is passed here too, as
        // it is for fill and effects.
        HyperlinkConverter.writeHyperlinks(portionFormat,
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkClick()";
            }

            public Hyperlink5 resolve() {
                return data.addHlinkClick();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        },
        new Func() {

            @Override
            public String getDelegateId() {
                return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkMouseOver()";
            }

            public Hyperlink5 resolve() {
                return data.addHlinkMouseOver();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        },
        loadCtx);
    }

}
