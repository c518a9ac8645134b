/*
 * Reads and writes a picture reference element made of three attributes (an embed id, a link id
 * and an enumerated cstate), an ordered list of image effect children and an optional extLst.
 * readElement parses the attributes, then turns each recognised effect child into a typed object
 * wrapped in a StyleAttribute tagged with the element name, appending it to effects in document
 * order. writeElement walks that list and uses each tag to cast back and write the child. Code
 * that builds a Blip uses the effect factory or addEffect, and the extLst factory and setter.
 * effects is allocated only in reset and the callbacks only in initCallbacks, so both must run
 * before these paths.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.EnumValueConverter;

public class Blip extends ElementBase2 {
    /**
     * r:embed value; it is written only when it differs from EMPTY.
     */
    private String embed;
    /**
     * r:link value; it is written only when it differs from EMPTY_LINK.
     */
    private String link;
    /**
     * cstate as an EnumValueConverter code, where NONE suppresses the attribute; readElement
     * declares a local of the same name as its skip flag, which hides this field there.
     */
    private int state;

    /**
     * Effect children in the order they were read or added; each StyleAttribute's name picks the
     * concrete class in writeElement.
     */
    private List<StyleAttribute> effects;
    /**
     * Null until an extLst is read, created or set; writeElement omits it while null.
     */
    private ExtensionList extList;

    /**
     * Built in initCallbacks and null until that runs.
     */
    private StyleAttribute.StyleAttributeSource effectFactory;
    private ExtensionBase.ExtensionFactory extListFactory;
    private ExtensionBase.ExtensionSetter extListSetter;

    public static final String EMPTY = "";
    public static final String EMPTY_LINK = "";
    /**
     * Whatever EnumValueConverter.parse returns for "none" doubles as the unset cstate and is never
     * written.
     */
    public static final int NONE = EnumValueConverter.fromName("none");

    /**
     * Indexes 0 to 16 are effect element names, 17 is the extLst element and 18 to 20 are the
     * attribute names. readElement, parseAttributes, writeElement and createEffect all switch on
     * these indexes, so inserting a name shifts every case number after it.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod", "alphaModFix", "alphaRepl", "biLevel", "blur", "clrChange", "clrRepl", "duotone", "fillOverlay", "grayscl", "hsl", "lum", "tint", "extLst", "r:embed", "r:link", "cstate");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();

        // Loop skip flag, not the cstate field: 1 after an unrecognised child, so the next loop
        // test calls reader.skip() first.
        int state = 0;

        parseAttributes(reader);
        // An empty element has only attributes, with no children or end tag to read.
        if (reader.isEmptyElement()) {
            return;
        }

        // read child nodes up to the closing tag of this element; unknown elements are skipped
        while (state != 0 && !reader.skip() || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && (StringHelper.areEqual(reader.getLocalName(), name))) {
                break;
            }

            state = 0;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (NAMES.indexOf(reader.getLocalName())) {
                    // Each effect case constructs its object from the reader at that child and
                    // appends it, so repeats are all kept; two blur children give two entries.
                    case 0: {
                        ThresholdBlock alphaBiLevel = new ThresholdBlock(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaBiLevel", alphaBiLevel));
                        break;
                    }
                    // Several tags share a class (alphaCeiling, alphaFloor and grayscl are all
                    // Background; alphaBiLevel and biLevel are both ThresholdBlock), so only the
                    // stored name tells them apart on writing.
                    case 1: {
                        Background alphaCeiling = new Background(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaCeiling", alphaCeiling));
                        break;
                    }
                    case 2: {
                        Background alphaFloor = new Background(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaFloor", alphaFloor));
                        break;
                    }
                    case 3: {
                        ColorChoice6 alphaInv = new ColorChoice6(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaInv", alphaInv));
                        break;
                    }
                    case 4: {
                        AlphaModulateEffect alphaMod = new AlphaModulateEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaMod", alphaMod));
                        break;
                    }
                    case 5: {
                        AlphaModulateFixedEffect alphaModFix = new AlphaModulateFixedEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaModFix", alphaModFix));
                        break;
                    }
                    case 6: {
                        ScaleValue alphaRepl = new ScaleValue(reader);
                        effects.addItem(StyleAttribute.ofElement("alphaRepl", alphaRepl));
                        break;
                    }
                    case 7: {
                        ThresholdBlock biLevel = new ThresholdBlock(reader);
                        effects.addItem(StyleAttribute.ofElement("biLevel", biLevel));
                        break;
                    }
                    case 8: {
                        RadiusEffect blur = new RadiusEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("blur", blur));
                        break;
                    }
                    case 9: {
                        ColorChangeEffect clrChange = new ColorChangeEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("clrChange", clrChange));
                        break;
                    }
                    case 10: {
                        ColorChoice2 clrRepl = new ColorChoice2(reader);
                        effects.addItem(StyleAttribute.ofElement("clrRepl", clrRepl));
                        break;
                    }
                    case 11: {
                        ColorChoiceList duotone = new ColorChoiceList(reader);
                        effects.addItem(StyleAttribute.ofElement("duotone", duotone));
                        break;
                    }
                    case 12: {
                        FillOverlayEffect fillOverlay = new FillOverlayEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("fillOverlay", fillOverlay));
                        break;
                    }
                    case 13: {
                        Background grayscl = new Background(reader);
                        effects.addItem(StyleAttribute.ofElement("grayscl", grayscl));
                        break;
                    }
                    case 14: {
                        HslModifier hsl = new HslModifier(reader);
                        effects.addItem(StyleAttribute.ofElement("hsl", hsl));
                        break;
                    }
                    case 15: {
                        BrightnessContrastEffect lum = new BrightnessContrastEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("lum", lum));
                        break;
                    }
                    case 16: {
                        HueEffect tint = new HueEffect(reader);
                        effects.addItem(StyleAttribute.ofElement("tint", tint));
                        break;
                    }
                    case 17: {
                        // A second extLst child replaces the first here, unlike createExtList,
                        // which refuses a second one.
                        extList = new ExtensionList(reader);
                        break;
                    }
                    default:
                        // Any other element sets the skip flag, so its subtree is passed over.
                        state = 1;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Attributes outside indexes 18 to 20 match no case and are ignored.
            switch (NAMES.indexOf(getAttributeName(reader))) {
                case 18: {
                    embed = reader.getValue();
                    break;
                }
                case 19: {
                    link = reader.getValue();
                    break;
                }
                case 20: {
                    // A value of "none" maps to the same code as NONE, so writeElement will not
                    // write it back.
                    state = EnumValueConverter.fromName(reader.getValue());
                    break;
                }
            }
        }

        // Returns to the element node so isEmptyElement and the child loop see the element, not
        // its last attribute.
        reader.moveToElement();
    }

    public Blip(XmlReader reader) {
        super(reader);
    }

    public Blip() {
    }

    @Override
    protected void reset() {
        // These are the values writeElement treats as absent, so after reset no r:embed, r:link or
        // cstate attribute is written.
        embed = EMPTY;
        link = EMPTY_LINK;

        state = NONE;
        // The only place effects is created; readElement, createEffect and addEffect all append to
        // it.
        effects = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each callback forwards to a private method of this instance, so objects handed out by
        // the getters change this Blip.
        effectFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createEffect(name);
            }
        };

        extListFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtList();
            }
        };

        extListSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extension) {
                setExtList(extension);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsAlias, XmlWriter writer, String name) {
        writer.writeStartElement(nsAlias, name, null);

        // Output order is fixed: r:embed, r:link, cstate, then effects in list order, with extLst
        // last.
        if (!EMPTY.equals(embed)) {
            writer.writeAttributeString("r:embed", embed);
        }

        if (!EMPTY_LINK.equals(link)) {
            writer.writeAttributeString("r:link", link);
        }

        if (state != NONE) {
            writer.writeAttributeString("cstate", EnumValueConverter.toName(state));
        }

        // A name outside indexes 0 to 16 matches no case, so that entry is skipped without error.
        for (StyleAttribute style : effects) {
            switch (NAMES.indexOf(style.getName())) {
                case 0: {
                    // readValue returns the stored object, which is written under alias "a" with
                    // the stored name as its tag; each case below follows the same pattern.
                    ThresholdBlock alphaBiLevel = (ThresholdBlock) style.readValue();
                    alphaBiLevel.writeElement("a", writer, style.getName());
                    break;
                }
                case 1: {
                    Background alphaCeiling = (Background) style.readValue();
                    alphaCeiling.writeElement("a", writer, style.getName());
                    break;
                }
                case 2: {
                    Background alphaFloor = (Background) style.readValue();
                    alphaFloor.writeElement("a", writer, style.getName());
                    break;
                }
                case 3: {
                    ColorChoice6 alphaInv = (ColorChoice6) style.readValue();
                    alphaInv.writeElement("a", writer, style.getName());
                    break;
                }
                case 4: {
                    AlphaModulateEffect alphaMod = (AlphaModulateEffect) style.readValue();
                    alphaMod.writeElement("a", writer, style.getName());
                    break;
                }
                case 5: {
                    AlphaModulateFixedEffect alphaModFix = (AlphaModulateFixedEffect) style.readValue();
                    alphaModFix.writeElement("a", writer, style.getName());
                    break;
                }
                case 6: {
                    ScaleValue alphaRepl = (ScaleValue) style.readValue();
                    alphaRepl.writeElement("a", writer, style.getName());
                    break;
                }
                case 7: {
                    ThresholdBlock biLevel = (ThresholdBlock) style.readValue();
                    biLevel.writeElement("a", writer, style.getName());
                    break;
                }
                case 8: {
                    RadiusEffect blur = (RadiusEffect) style.readValue();
                    blur.writeElement("a", writer, style.getName());
                    break;
                }
                case 9: {
                    ColorChangeEffect clrChange = (ColorChangeEffect) style.readValue();
                    clrChange.writeElement("a", writer, style.getName());
                    break;
                }
                case 10: {
                    ColorChoice2 clrRepl = (ColorChoice2) style.readValue();
                    clrRepl.writeElement("a", writer, style.getName());
                    break;
                }
                case 11: {
                    ColorChoiceList duotone = (ColorChoiceList) style.readValue();
                    duotone.writeElement("a", writer, style.getName());
                    break;
                }
                case 12: {
                    FillOverlayEffect fillOverlay = (FillOverlayEffect) style.readValue();
                    fillOverlay.writeElement("a", writer, style.getName());
                    break;
                }
                case 13: {
                    Background grayscl = (Background) style.readValue();
                    grayscl.writeElement("a", writer, style.getName());
                    break;
                }
                case 14: {
                    HslModifier hsl = (HslModifier) style.readValue();
                    hsl.writeElement("a", writer, style.getName());
                    break;
                }
                case 15: {
                    BrightnessContrastEffect lum = (BrightnessContrastEffect) style.readValue();
                    lum.writeElement("a", writer, style.getName());
                    break;
                }
                case 16: {
                    HueEffect tint = (HueEffect) style.readValue();
                    tint.writeElement("a", writer, style.getName());
                    break;
                }
            }
        }

        if (extList != null)
            extList.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtListFactory() {
        return extListFactory;
    }

    public ExtensionBase.ExtensionSetter getExtListSetter() {
        return extListSetter;
    }

    /**
     * At most one extLst comes from this factory; a call made while one is already present throws
     * SystemException.
     */
    private ExtensionBase createExtList() {
        if (extList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extList = new ExtensionList();
        return extList;
    }

    /**
     * Replaces any existing list without the check createExtList makes; an argument that is not an
     * ExtensionList fails the cast.
     */
    private void setExtList(ExtensionBase extension) {
        extList = (ExtensionList) extension;
    }

    public StyleAttribute.StyleAttributeSource getEffectFactory() {
        return effectFactory;
    }

    /**
     * Maps an effect name to a new empty object of its class, appends it and returns it; "blur" is
     * index 8 and yields a RadiusEffect, while "extLst" is 17 and falls to the default.
     */
    private StyleAttribute createEffect(String name) {
        StyleAttribute style;
        switch (NAMES.indexOf(name)) {
            case 0: {
                style = StyleAttribute.ofElement("alphaBiLevel", new ThresholdBlock());
                break;
            }
            case 1: {
                style = StyleAttribute.ofElement("alphaCeiling", new Background());
                break;
            }
            case 2: {
                style = StyleAttribute.ofElement("alphaFloor", new Background());
                break;
            }
            case 3: {
                style = StyleAttribute.ofElement("alphaInv", new ColorChoice6());
                break;
            }
            case 4: {
                style = StyleAttribute.ofElement("alphaMod", new AlphaModulateEffect());
                break;
            }
            case 5: {
                style = StyleAttribute.ofElement("alphaModFix", new AlphaModulateFixedEffect());
                break;
            }
            case 6: {
                style = StyleAttribute.ofElement("alphaRepl", new ScaleValue());
                break;
            }
            case 7: {
                style = StyleAttribute.ofElement("biLevel", new ThresholdBlock());
                break;
            }
            case 8: {
                style = StyleAttribute.ofElement("blur", new RadiusEffect());
                break;
            }
            case 9: {
                style = StyleAttribute.ofElement("clrChange", new ColorChangeEffect());
                break;
            }
            case 10: {
                style = StyleAttribute.ofElement("clrRepl", new ColorChoice2());
                break;
            }
            case 11: {
                style = StyleAttribute.ofElement("duotone", new ColorChoiceList());
                break;
            }
            case 12: {
                style = StyleAttribute.ofElement("fillOverlay", new FillOverlayEffect());
                break;
            }
            case 13: {
                style = StyleAttribute.ofElement("grayscl", new Background());
                break;
            }
            case 14: {
                style = StyleAttribute.ofElement("hsl", new HslModifier());
                break;
            }
            case 15: {
                style = StyleAttribute.ofElement("lum", new BrightnessContrastEffect());
                break;
            }
            case 16: {
                style = StyleAttribute.ofElement("tint", new HueEffect());
                break;
            }
            default: {
                // Reached for extLst, the attribute names and any name not in NAMES.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
            }
        }

        effects.addItem(style);

        return style;
    }

    /**
     * Appends without checking the name; an entry whose name writeElement does not recognise is
     * kept but never written.
     */
    public void addEffect(StyleAttribute effect) {
        effects.addItem(effect);
    }

    public String getEmbed() {
        return embed;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getState() {
        return state;
    }

    /**
     * Setting NONE drops cstate from the output.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Effects come back in list order.
     */
    public StyleAttribute[] getEffectArray() {
        return effects.toArray(new StyleAttribute[0]);
    }

    public ExtensionBase getExtList() {
        return extList;
    }

	/**
	 * Each wrapper hands its callback to AsyncInvoker.beginInvoke inside an AsyncCall; finish
	 * passes the AsyncResult to endInvoke, and BlipFunction's finish also returns the pushed
	 * apply() result cast to Blip.
	 */
	public static abstract class BlipSetterAction extends MulticastDelegate { public abstract void set(Blip blip);public final AsyncResult run(final Blip blip, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {@Override public void invoke() {BlipSetterAction.this.set(blip);}}); } public final void finish(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }}
	public static abstract class BlipVisitor extends MulticastDelegate { public abstract void visit(Blip blip);public final AsyncResult run(final Blip blip, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {@Override public void invoke() {BlipVisitor.this.visit(blip);}}); } public final void finish(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }}
	public static abstract class BlipFunction extends MulticastDelegate { public abstract Blip apply();public final AsyncResult run(StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {@Override public void invoke() {BlipFunction.this.pushResult(BlipFunction.this.apply());}}); } public final Blip finish(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); return (Blip)peekResult(); }}
}
