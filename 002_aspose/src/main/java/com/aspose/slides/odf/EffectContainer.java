/*
 * Reads, holds and writes an XML element that carries an optional type attribute, an optional name
 * attribute and an ordered list of effect child elements, each wrapped as a StyleAttribute under
 * its tag name. One lookup table, ELEMENT_NAMES, drives every branch: reading maps incoming tag
 * and attribute names to an index and builds the matching child class, writing maps each stored
 * child's name back to an index to cast and emit it, and createChild uses it to build empty
 * children on request. The children list, type and name are state shared by reading, the factory,
 * the accessors and writing. The list is only created in reset, so reset must run before any child
 * is added or listed. Three nested delegate classes let a call that takes or returns a container
 * run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.TagCodec;

/**
 * Container of effect child elements with an optional type and name.
 */
public class EffectContainer extends ElementBase2
{
    /**
     * Delegate for a void call that receives one container; beginInvoke and endInvoke run invoke
     * through AsyncInvoker instead of calling it directly.
     */
    public static abstract class ContainerCallback extends MulticastDelegate
    {
        public abstract void invoke(EffectContainer newChild);

        /**
         * newChild is declared final so the anonymous AsyncCall can capture it, and the call body
         * simply forwards it to this delegate's own invoke.
         */
        public final AsyncResult beginInvoke(final EffectContainer newChild, StreamContext context, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState)
            {
                @Override
                public void invoke()
                {
                    ContainerCallback.this.invoke(newChild);
                }
            });
        }

        /**
         * Takes the AsyncResult that beginInvoke returned and hands it, with this delegate, to
         * AsyncInvoker.endInvoke; a caller pairs each beginInvoke with one endInvoke.
         */
        public final void endInvoke(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same asynchronous wrapping as ContainerCallback, for a void call whose single parameter is
     * the container being handled.
     */
    public static abstract class ContainerHandler extends MulticastDelegate
    {
        public abstract void invoke(EffectContainer container);

        public final AsyncResult beginInvoke(final EffectContainer container, StreamContext context, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState)
            {
                @Override
                public void invoke()
                {
                    ContainerHandler.this.invoke(container);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Delegate for a call with no arguments that produces a container, so unlike the other two it
     * must carry a result from the asynchronous body back to endCompute.
     */
    public static abstract class ContainerFunction extends MulticastDelegate
    {
        public abstract EffectContainer compute();

        /**
         * The AsyncCall body runs compute and passes its value to pushResult, so the result is
         * stored on the delegate rather than returned from invoke, which is void.
         */
        public final AsyncResult beginCompute(StreamContext context, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState)
            {
                @Override
                public void invoke()
                {
                    // compute runs inside the asynchronous call, so any exception it throws
                    // surfaces there and not in beginCompute.
                    ContainerFunction.this.pushResult(ContainerFunction.this.compute());
                }
            });
        }

        /**
         * Must be called after beginCompute with its AsyncResult; endInvoke comes first so the
         * value read back by peekResult is the one the body pushed.
         */
        public final EffectContainer endCompute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);

            // The cast assumes the pushed value came from compute, which is declared to return
            // EffectContainer; a null compute result comes back as null.
            return (EffectContainer)peekResult();
        }
    }

    /**
     * Fallback for the type attribute: reset assigns it, and writeElement leaves the attribute out
     * whenever type still equals it, so a source element that spelled this value out explicitly is
     * written back without a type attribute.
     */
    public static final int DEFAULT_TYPE = TagCodec.parse("sib");

    // Name table:
    // 0..29 - child elements
    // 30 - "type" attribute
    // 31 - "name" attribute
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
        "cont",
        "effect",
        "alphaBiLevel",
        "alphaCeiling",
        "alphaFloor",
        "alphaInv",
        "alphaMod",
        "alphaModFix",
        "alphaOutset",
        "alphaRepl",
        "biLevel",
        "blend",
        "blur",
        "clrChange",
        "clrRepl",
        "duotone",
        "fill",
        "fillOverlay",
        "glow",
        "grayscl",
        "hsl",
        "innerShdw",
        "lum",
        "outerShdw",
        "prstShdw",
        "reflection",
        "relOff",
        "softEdge",
        "tint",
        "xfrm",
        "type",
        "name"
    );

    /**
     * Type as the int that TagCodec.parse gives for the attribute text; writeElement turns it back
     * into text with TagCodec.format.
     */
    private int type;
    /**
     * Stays null until a name attribute is read or setName is called; reset does not clear it, and
     * writeElement omits the attribute while it is null.
     */
    private String name;

    /**
     * Children in document order; writeElement emits them in this same order, so the read order is
     * kept on output.
     */
    private List<StyleAttribute> children;
    /**
     * Assigned only in initCallbacks and returned by getChildFactory, so it is null until
     * initCallbacks has run.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * Walks every attribute of the current start tag and keeps only the two whose names sit at
     * indexes 30 and 31 of ELEMENT_NAMES; any other attribute, including one spelled like a child
     * tag (index 0 to 29), falls to default and is ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The raw attribute name is compared to "xmlns" before the lookup, so that exact
            // declaration is skipped without being looked up.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // Lookup uses the name from the inherited getAttributeName helper, not the raw name
            // tested just above.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
            {
                // For example type="x" stores TagCodec.parse("x"); a later type attribute on the
                // same tag would overwrite an earlier one.
                case 30:
                    type = TagCodec.parse(reader.getAttributeValue());
                    break;
                case 31:
                    name = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element itself, so isEmptyElement and
        // the loop in readElement test the element node.
        reader.moveToElement();
    }

    /**
     * Fills this container from the reader positioned on its start tag: attributes first, then
     * each child element until the end tag whose name equals the start tag's name.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the attributes are walked, because moving through them repositions
        // the reader. The loop compares end tags against this value.
        String startName = reader.getName();
        parseAttributes(reader);

        // A self-closing tag has no children and no separate end tag, so the loop's stop test
        // could never meet a matching end tag; returning here ends the read after the attributes.
        if (reader.isEmptyElement())
            return;

        // Set after a skipped element; on the next loop test, while the reader is not on an end
        // element, the first clause is true by itself and hasMore is not called.
        boolean unknownElement = false;
        // Node type 1 is an element start, 15 the end of an element
        while (((unknownElement && !reader.isEndElement()) || reader.hasMore())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName)))
        {
            // Cleared on every pass so the skip flag only affects the loop test that directly
            // follows the skip.
            unknownElement = false;

            // Only start tags are looked at; any other node type passes through without reaching
            // the switch.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The tag name picks the child class by its table index, e.g. "blur" is index 12
                // and becomes a RadiusEffect stored under "blur".
                switch (ELEMENT_NAMES.indexOf(reader.getName()))
                {
                    // A nested "cont" is read by another EffectContainer, so containers can be
                    // nested to any depth.
                    case 0:
                    {
                        // Each child class is handed the reader positioned on its own start tag.
                        EffectContainer child = new EffectContainer(reader);
                        // The stored name is the literal table entry, which writeElement later
                        // looks up again to pick the same cast.
                        children.addItem(StyleAttribute.ofElement("cont", child));
                        break;
                    }

                    case 1:
                    {
                        StyleReference child = new StyleReference(reader);
                        children.addItem(StyleAttribute.ofElement("effect", child));
                        break;
                    }

                    // ThresholdBlock serves both alphaBiLevel (index 2) and biLevel (index 10);
                    // only the stored name tells them apart on output.
                    case 2:
                    {
                        ThresholdBlock child = new ThresholdBlock(reader);
                        children.addItem(StyleAttribute.ofElement("alphaBiLevel", child));
                        break;
                    }

                    case 3:
                    {
                        // Background is reused for alphaCeiling, alphaFloor and grayscl (indexes
                        // 3, 4 and 19), each kept under its own tag name.
                        Background child = new Background(reader);
                        children.addItem(StyleAttribute.ofElement("alphaCeiling", child));
                        break;
                    }

                    case 4:
                    {
                        Background child = new Background(reader);
                        children.addItem(StyleAttribute.ofElement("alphaFloor", child));
                        break;
                    }

                    case 5:
                    {
                        ColorChoice6 child = new ColorChoice6(reader);
                        children.addItem(StyleAttribute.ofElement("alphaInv", child));
                        break;
                    }

                    case 6:
                    {
                        AlphaModulateEffect child = new AlphaModulateEffect(reader);
                        children.addItem(StyleAttribute.ofElement("alphaMod", child));
                        break;
                    }

                    case 7:
                    {
                        AlphaModulateFixedEffect child = new AlphaModulateFixedEffect(reader);
                        children.addItem(StyleAttribute.ofElement("alphaModFix", child));
                        break;
                    }

                    case 8:
                    {
                        RotationAngle2 child = new RotationAngle2(reader);
                        children.addItem(StyleAttribute.ofElement("alphaOutset", child));
                        break;
                    }

                    case 9:
                    {
                        ScaleValue child = new ScaleValue(reader);
                        children.addItem(StyleAttribute.ofElement("alphaRepl", child));
                        break;
                    }

                    case 10:
                    {
                        ThresholdBlock child = new ThresholdBlock(reader);
                        children.addItem(StyleAttribute.ofElement("biLevel", child));
                        break;
                    }

                    case 11:
                    {
                        BlendEffect child = new BlendEffect(reader);
                        children.addItem(StyleAttribute.ofElement("blend", child));
                        break;
                    }

                    case 12:
                    {
                        RadiusEffect child = new RadiusEffect(reader);
                        children.addItem(StyleAttribute.ofElement("blur", child));
                        break;
                    }

                    case 13:
                    {
                        ColorChangeEffect child = new ColorChangeEffect(reader);
                        children.addItem(StyleAttribute.ofElement("clrChange", child));
                        break;
                    }

                    case 14:
                    {
                        ColorChoice2 child = new ColorChoice2(reader);
                        children.addItem(StyleAttribute.ofElement("clrRepl", child));
                        break;
                    }

                    case 15:
                    {
                        ColorChoiceList child = new ColorChoiceList(reader);
                        children.addItem(StyleAttribute.ofElement("duotone", child));
                        break;
                    }

                    case 16:
                    {
                        FillProperties child = new FillProperties(reader);
                        children.addItem(StyleAttribute.ofElement("fill", child));
                        break;
                    }

                    case 17:
                    {
                        FillOverlayEffect child = new FillOverlayEffect(reader);
                        children.addItem(StyleAttribute.ofElement("fillOverlay", child));
                        break;
                    }

                    case 18:
                    {
                        Glow child = new Glow(reader);
                        children.addItem(StyleAttribute.ofElement("glow", child));
                        break;
                    }

                    case 19:
                    {
                        Background child = new Background(reader);
                        children.addItem(StyleAttribute.ofElement("grayscl", child));
                        break;
                    }

                    case 20:
                    {
                        HslModifier child = new HslModifier(reader);
                        children.addItem(StyleAttribute.ofElement("hsl", child));
                        break;
                    }

                    case 21:
                    {
                        InnerShadowEffect child = new InnerShadowEffect(reader);
                        children.addItem(StyleAttribute.ofElement("innerShdw", child));
                        break;
                    }

                    case 22:
                    {
                        BrightnessContrastEffect child = new BrightnessContrastEffect(reader);
                        children.addItem(StyleAttribute.ofElement("lum", child));
                        break;
                    }

                    case 23:
                    {
                        OuterShadowEffect child = new OuterShadowEffect(reader);
                        children.addItem(StyleAttribute.ofElement("outerShdw", child));
                        break;
                    }

                    case 24:
                    {
                        ColorChoice3 child = new ColorChoice3(reader);
                        children.addItem(StyleAttribute.ofElement("prstShdw", child));
                        break;
                    }

                    case 25:
                    {
                        OuterShadow child = new OuterShadow(reader);
                        children.addItem(StyleAttribute.ofElement("reflection", child));
                        break;
                    }

                    case 26:
                    {
                        RelativeOffsetEffect child = new RelativeOffsetEffect(reader);
                        children.addItem(StyleAttribute.ofElement("relOff", child));
                        break;
                    }

                    case 27:
                    {
                        SoftEdgeEffect child = new SoftEdgeEffect(reader);
                        children.addItem(StyleAttribute.ofElement("softEdge", child));
                        break;
                    }

                    case 28:
                    {
                        HueEffect child = new HueEffect(reader);
                        children.addItem(StyleAttribute.ofElement("tint", child));
                        break;
                    }

                    case 29:
                    {
                        MatrixTransform child = new MatrixTransform(reader);
                        children.addItem(StyleAttribute.ofElement("xfrm", child));
                        break;
                    }

                    // Unknown tags, and also tags named "type" or "name" (indexes 30 and 31), are
                    // skipped instead of raising an error, and are not kept, so they are absent
                    // from a later writeElement.
                    default:
                        reader.skip();
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Reading constructor; all reading is delegated to the ElementBase2 constructor.
     */
    public EffectContainer(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Builds a container without a reader; createChild uses it for an empty nested "cont".
     */
    public EffectContainer()
    {
    }

    /**
     * The anonymous source forwards createStyle to createChild, so each child made through
     * getChildFactory is also appended to this container's list.
     */
    @Override
    protected void initCallbacks()
    {
        childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String localName)
            {
                return EffectContainer.this.createChild(localName);
            }
        };
    }

    /**
     * Called to give type its default and a fresh empty list; name is left as it is.
     */
    @Override
    protected void reset()
    {
        type = DEFAULT_TYPE;
        children = new List<StyleAttribute>();
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Writes the start tag with the given prefix and element name, then type and name when set,
     * then every child in list order, then the end tag.
     */
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Skipping the default keeps output minimal: a type equal to DEFAULT_TYPE is never
        // written, even if the source had it.
        if (type != DEFAULT_TYPE)
        {
            writer.writeAttribute("type", TagCodec.format(type));
        }

        // Only a null name is omitted.
        if (this.name != null)
        {
            writer.writeAttribute("name", this.name);
        }

        // Children are written after both attributes, as XmlWriter requires attributes to precede
        // child content.
        for (StyleAttribute child : children)
        {
            // Name-to-index lookup that mirrors the read side; the cast in each case relies on the
            // child having been stored under the name that goes with that class.
            switch (ELEMENT_NAMES.indexOf(child.getName()))
            {
                // Nested children always get the "a" prefix, whatever prefix was passed for this
                // element.
                case 0:
                    // A child added through addChild under "cont" but holding another type would
                    // fail this cast with a ClassCastException.
                    EffectContainer valContainer = (EffectContainer)child.readValue();
                    valContainer.writeElement("a", writer, child.getName());
                    break;
                case 1:
                    StyleReference valStyleReference = (StyleReference)child.readValue();
                    valStyleReference.writeElement("a", writer, child.getName());
                    break;
                case 2:
                    ThresholdBlock valAlphaBiLevelEffect = (ThresholdBlock)child.readValue();
                    valAlphaBiLevelEffect.writeElement("a", writer, child.getName());
                    break;
                case 3:
                    Background valAlphaCeilingEffect = (Background)child.readValue();
                    valAlphaCeilingEffect.writeElement("a", writer, child.getName());
                    break;
                // alphaFloor, like alphaCeiling and grayscl, is written through
                // Background.writeElement with its own stored name.
                case 4:
                    Background valAlphaFloorEffect = (Background)child.readValue();
                    valAlphaFloorEffect.writeElement("a", writer, child.getName());
                    break;
                case 5:
                    ColorChoice6 valColorChoice6 = (ColorChoice6)child.readValue();
                    valColorChoice6.writeElement("a", writer, child.getName());
                    break;
                case 6:
                    AlphaModulateEffect valAlphaModulateEffect = (AlphaModulateEffect)child.readValue();
                    valAlphaModulateEffect.writeElement("a", writer, child.getName());
                    break;
                case 7:
                    AlphaModulateFixedEffect valAlphaModulateFixedEffect = (AlphaModulateFixedEffect)child.readValue();
                    valAlphaModulateFixedEffect.writeElement("a", writer, child.getName());
                    break;
                case 8:
                    RotationAngle2 valRotationAngle2 = (RotationAngle2)child.readValue();
                    valRotationAngle2.writeElement("a", writer, child.getName());
                    break;
                case 9:
                    ScaleValue valScaleValue = (ScaleValue)child.readValue();
                    valScaleValue.writeElement("a", writer, child.getName());
                    break;
                case 10:
                    ThresholdBlock valThresholdBlock = (ThresholdBlock)child.readValue();
                    valThresholdBlock.writeElement("a", writer, child.getName());
                    break;
                case 11:
                    BlendEffect valBlendEffect = (BlendEffect)child.readValue();
                    valBlendEffect.writeElement("a", writer, child.getName());
                    break;
                case 12:
                    RadiusEffect valRadiusEffect = (RadiusEffect)child.readValue();
                    valRadiusEffect.writeElement("a", writer, child.getName());
                    break;
                case 13:
                    ColorChangeEffect valColorChangeEffect = (ColorChangeEffect)child.readValue();
                    valColorChangeEffect.writeElement("a", writer, child.getName());
                    break;
                case 14:
                    ColorChoice2 valColorChoice2 = (ColorChoice2)child.readValue();
                    valColorChoice2.writeElement("a", writer, child.getName());
                    break;
                case 15:
                    ColorChoiceList valColorChoiceList = (ColorChoiceList)child.readValue();
                    valColorChoiceList.writeElement("a", writer, child.getName());
                    break;
                case 16:
                    FillProperties valFillProperties = (FillProperties)child.readValue();
                    valFillProperties.writeElement("a", writer, child.getName());
                    break;
                case 17:
                    FillOverlayEffect valFillOverlayEffect = (FillOverlayEffect)child.readValue();
                    valFillOverlayEffect.writeElement("a", writer, child.getName());
                    break;
                case 18:
                    Glow valGlow = (Glow)child.readValue();
                    valGlow.writeElement("a", writer, child.getName());
                    break;
                case 19:
                    Background valBackground = (Background)child.readValue();
                    valBackground.writeElement("a", writer, child.getName());
                    break;
                case 20:
                    HslModifier valHslModifier = (HslModifier)child.readValue();
                    valHslModifier.writeElement("a", writer, child.getName());
                    break;
                case 21:
                    InnerShadowEffect valInnerShadowEffect = (InnerShadowEffect)child.readValue();
                    valInnerShadowEffect.writeElement("a", writer, child.getName());
                    break;
                case 22:
                    BrightnessContrastEffect valBrightnessContrastEffect = (BrightnessContrastEffect)child.readValue();
                    valBrightnessContrastEffect.writeElement("a", writer, child.getName());
                    break;
                case 23:
                    OuterShadowEffect valOuterShadowEffect = (OuterShadowEffect)child.readValue();
                    valOuterShadowEffect.writeElement("a", writer, child.getName());
                    break;
                case 24:
                    ColorChoice3 valColorChoice3 = (ColorChoice3)child.readValue();
                    valColorChoice3.writeElement("a", writer, child.getName());
                    break;
                case 25:
                    OuterShadow valOuterShadow = (OuterShadow)child.readValue();
                    valOuterShadow.writeElement("a", writer, child.getName());
                    break;
                case 26:
                    RelativeOffsetEffect valRelativeOffsetEffect = (RelativeOffsetEffect)child.readValue();
                    valRelativeOffsetEffect.writeElement("a", writer, child.getName());
                    break;
                case 27:
                    SoftEdgeEffect valSoftEdgeEffect = (SoftEdgeEffect)child.readValue();
                    valSoftEdgeEffect.writeElement("a", writer, child.getName());
                    break;
                case 28:
                    HueEffect valHueEffect = (HueEffect)child.readValue();
                    valHueEffect.writeElement("a", writer, child.getName());
                    break;
                // Names outside 0 to 29 match no case, so such a child added through addChild is
                // left out of the output without an error.
                case 29:
                    MatrixTransform valMatrixTransform = (MatrixTransform)child.readValue();
                    valMatrixTransform.writeElement("a", writer, child.getName());
                    break;
            }
        }

        // Closes the element opened at the top; with no attributes and no children the output is
        // just the start and end tags.
        writer.writeEndElement();
    }

    /**
     * Source that builds and attaches empty children by tag name; it needs initCallbacks to have
     * run and the list to exist.
     */
    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return childFactory;
    }

    /**
     * Builds an empty child of the class that matches the tag name, appends it to children and
     * returns it so the caller can fill it in.
     */
    private StyleAttribute createChild(String name)
    {
        StyleAttribute result;

        // Same index table as reading and writing, so a name accepted here is also written by
        // writeElement.
        switch (ELEMENT_NAMES.indexOf(name))
        {
            // An empty nested container built through the no-argument constructor.
            case 0:
                EffectContainer valContainer = new EffectContainer();
                result = StyleAttribute.ofElement("cont", valContainer);
                break;
            case 1:
                StyleReference valStyleReference = new StyleReference();
                result = StyleAttribute.ofElement("effect", valStyleReference);
                break;
            case 2:
                // As in readElement, ThresholdBlock backs both alphaBiLevel and biLevel.
                ThresholdBlock valAlphaBiLevelEffect = new ThresholdBlock();
                result = StyleAttribute.ofElement("alphaBiLevel", valAlphaBiLevelEffect);
                break;
            case 3:
                Background valAlphaCeilingEffect = new Background();
                result = StyleAttribute.ofElement("alphaCeiling", valAlphaCeilingEffect);
                break;
            case 4:
                Background valAlphaFloorEffect = new Background();
                result = StyleAttribute.ofElement("alphaFloor", valAlphaFloorEffect);
                break;
            case 5:
                ColorChoice6 valColorChoice6 = new ColorChoice6();
                result = StyleAttribute.ofElement("alphaInv", valColorChoice6);
                break;
            case 6:
                AlphaModulateEffect valAlphaModulateEffect = new AlphaModulateEffect();
                result = StyleAttribute.ofElement("alphaMod", valAlphaModulateEffect);
                break;
            case 7:
                AlphaModulateFixedEffect valAlphaModulateFixedEffect = new AlphaModulateFixedEffect();
                result = StyleAttribute.ofElement("alphaModFix", valAlphaModulateFixedEffect);
                break;
            case 8:
                RotationAngle2 valRotationAngle2 = new RotationAngle2();
                result = StyleAttribute.ofElement("alphaOutset", valRotationAngle2);
                break;
            case 9:
                ScaleValue valScaleValue = new ScaleValue();
                result = StyleAttribute.ofElement("alphaRepl", valScaleValue);
                break;
            case 10:
                ThresholdBlock valThresholdBlock = new ThresholdBlock();
                result = StyleAttribute.ofElement("biLevel", valThresholdBlock);
                break;
            case 11:
                BlendEffect valBlendEffect = new BlendEffect();
                result = StyleAttribute.ofElement("blend", valBlendEffect);
                break;
            case 12:
                RadiusEffect valRadiusEffect = new RadiusEffect();
                result = StyleAttribute.ofElement("blur", valRadiusEffect);
                break;
            case 13:
                ColorChangeEffect valColorChangeEffect = new ColorChangeEffect();
                result = StyleAttribute.ofElement("clrChange", valColorChangeEffect);
                break;
            case 14:
                ColorChoice2 valColorChoice2 = new ColorChoice2();
                result = StyleAttribute.ofElement("clrRepl", valColorChoice2);
                break;
            case 15:
                ColorChoiceList valColorChoiceList = new ColorChoiceList();
                result = StyleAttribute.ofElement("duotone", valColorChoiceList);
                break;
            case 16:
                FillProperties valFillProperties = new FillProperties();
                result = StyleAttribute.ofElement("fill", valFillProperties);
                break;
            case 17:
                FillOverlayEffect valFillOverlayEffect = new FillOverlayEffect();
                result = StyleAttribute.ofElement("fillOverlay", valFillOverlayEffect);
                break;
            case 18:
                Glow valGlow = new Glow();
                result = StyleAttribute.ofElement("glow", valGlow);
                break;
            case 19:
                Background valBackground = new Background();
                result = StyleAttribute.ofElement("grayscl", valBackground);
                break;
            case 20:
                HslModifier valHslModifier = new HslModifier();
                result = StyleAttribute.ofElement("hsl", valHslModifier);
                break;
            case 21:
                InnerShadowEffect valInnerShadowEffect = new InnerShadowEffect();
                result = StyleAttribute.ofElement("innerShdw", valInnerShadowEffect);
                break;
            case 22:
                BrightnessContrastEffect valBrightnessContrastEffect = new BrightnessContrastEffect();
                result = StyleAttribute.ofElement("lum", valBrightnessContrastEffect);
                break;
            case 23:
                OuterShadowEffect valOuterShadowEffect = new OuterShadowEffect();
                result = StyleAttribute.ofElement("outerShdw", valOuterShadowEffect);
                break;
            case 24:
                ColorChoice3 valColorChoice3 = new ColorChoice3();
                result = StyleAttribute.ofElement("prstShdw", valColorChoice3);
                break;
            case 25:
                OuterShadow valOuterShadow = new OuterShadow();
                result = StyleAttribute.ofElement("reflection", valOuterShadow);
                break;
            case 26:
                RelativeOffsetEffect valRelativeOffsetEffect = new RelativeOffsetEffect();
                result = StyleAttribute.ofElement("relOff", valRelativeOffsetEffect);
                break;
            case 27:
                SoftEdgeEffect valSoftEdgeEffect = new SoftEdgeEffect();
                result = StyleAttribute.ofElement("softEdge", valSoftEdgeEffect);
                break;
            case 28:
                HueEffect valHueEffect = new HueEffect();
                result = StyleAttribute.ofElement("tint", valHueEffect);
                break;
            case 29:
                MatrixTransform valMatrixTransform = new MatrixTransform();
                result = StyleAttribute.ofElement("xfrm", valMatrixTransform);
                break;
            // Unlike readElement, which skips unknown tags, this rejects them; "type" and "name"
            // also land here, so createChild("name") throws "Wrong element: name".
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // Appended only after the switch, so a rejected name never leaves a partial entry in the
        // list.
        children.addItem(result);

        return result;
    }

    /**
     * Appends as given with no name check; the child's name decides later whether writeElement
     * writes it and which cast it gets.
     */
    public void addChild(StyleAttribute child)
    {
        children.addItem(child);
    }

    /**
     * Returns DEFAULT_TYPE until an attribute or setType changes it.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Any int is accepted, and writeTo turns it back into text with TagCodec.toName unless
     * it equals DEFAULT_TYPE.
     */
    public void setType(int newValue)
    {
        type = newValue;
    }

    public String getName()
    {
        return name;
    }

    /**
     * A null value makes writeElement drop the name attribute.
     */
    public void setName(String newValue)
    {
        name = newValue;
    }

    /**
     * Builds the array with toArray from an empty template array sized zero.
     */
    public StyleAttribute[] getChildren()
    {
        return children.toArray(new StyleAttribute[0]);
    }
}
