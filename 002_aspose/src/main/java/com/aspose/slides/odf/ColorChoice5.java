/*
 * Reads and writes one XML element that carries an "idx" number and at most one color child of six
 * possible kinds. readElement takes the attributes first, then walks the children, wrapping each
 * recognized color in a StyleAttribute tagged with its element name. writeElement uses that tag to
 * pick the matching cast and writes the child back under the "a" prefix. The factory built in
 * initCallbacks lets other code create an empty color of a named kind, but only while no color is
 * set. The nested delegate classes run an action, producer or callback on an instance through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ColorChoice5 extends ElementBase2 {
    public ColorChoice5(XmlReader parser) {
        super(parser);
    }

    public ColorChoice5() {
    }

    private long index;

    @Override
    protected void readElement(XmlReader reader0) {
        // The local name is captured before readAttributes moves the reader, so the loop can
        // recognize this element's own closing tag.
        String endTagName0 = reader0.getLocalName();


        readAttributes(reader0);


        // readAttributes returns the reader to the element node, so this check sees the element
        // itself, and an empty element has no children to read.
        if (reader0.isEmptyElement())
            return;


        boolean skiping0 = false;
        // The flag set for an unrecognized child makes the next pass call skip() first, moving
        // past that child's content instead of reading into it node by node.
        while ((skiping0 && !reader0.skip()) || reader0.read()) {
            skiping0 = false;

            // node type 15: closing tag of this element
            if (reader0.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader0.getLocalName(), endTagName0))
                break;


            // node type 1: opening tag of a child element
            if (reader0.getNodeType() == XmlNodeType.Element) {
                // Each recognized child replaces color, so when several color children appear the
                // last one wins; the child object is built from the same reader while it sits on
                // the child's start tag.
                switch (ELEMENT_NAMES.indexOf(reader0.getLocalName())) {
                    case 0: // "scrgbClr"
                        color = StyleAttribute.ofElement("scrgbClr", new RgbColor(reader0));
                        break;
                    case 1: // "srgbClr"
                        color = StyleAttribute.ofElement("srgbClr", new SrgbColor(reader0));
                        break;
                    case 2: // "hslClr"
                        color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(reader0));
                        break;
                    case 3: // "sysClr"
                        color = StyleAttribute.ofElement("sysClr", new SystemColor(reader0));
                        break;
                    case 4: // "schemeClr"
                        color = StyleAttribute.ofElement("schemeClr", new SchemeColor(reader0));
                        break;
                    case 5: // "prstClr"
                        color = StyleAttribute.ofElement("prstClr", new ColorTransforms(reader0));
                        break;
                    default:
                        skiping0 = true;
                        break;
                }
            }
        }

    }

    /**
     * One lookup serves both child elements and attributes: positions 0 to 5 are the color element
     * names and position 6 is the "idx" attribute, and every switch in this class depends on that
     * order.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
            new String[]
                    {
                            "scrgbClr",
                            "srgbClr",
                            "hslClr",
                            "sysClr",
                            "schemeClr",
                            "prstClr",

                            "idx",

                    }
    );

    private void readAttributes(XmlReader reader0) {
        while (reader0.moveToNextAttribute()) {
            String localName0 = reader0.getName();
            if ("xmlns".equals(localName0))
                continue;

            // Attribute names go through the shared lookup too, but only position 6 is acted on,
            // so an attribute spelled like a color element name is ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader0))) {
                case 6: // "idx"
                    // The text is parsed as an unsigned 32-bit number and converted into the long
                    // field, so idx="3" stores 3.
                    index = TypeConverter.castToInt64(NumberParser.parseUInt32(reader0.getValue()), 11);
                    break;
                default:
                    break;
            }
        }

        // Moving back to the element node is needed before readElement checks isEmptyElement and
        // reads on.
        reader0.moveToElement();
    }


    /**
     * Holds the single color child together with its element name; it stays null until one is
     * read, created or set.
     */
    private StyleAttribute color;


    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        // The factory only forwards to createColor, so every style it creates becomes this
        // instance's color.
        factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String styleName) {
                return ColorChoice5.this.createColor(styleName);
            }
        };
    }

    @Override
    protected void finish() {

    }


    @Override
    public void writeElement(String prefix0, XmlWriter writer0, String tagName0) {
        writer0.writeStartElement(prefix0, tagName0, null);

        // idx is written on every call, as 0 when it was never read or set.
        writer0.writeAttributeString("idx", NumberParser.toString(index));

        if (color != null) {
            // The stored name picks both the cast and the tag name; a StyleAttribute whose name is
            // not one of the six color names writes nothing between the start and end tags.
            switch (ELEMENT_NAMES.indexOf(color.getName())) {
                case 0: // "scrgbClr"
                    ((RgbColor) color.readValue()).writeElement("a", writer0, color.getName());
                    break;
                case 1: // "srgbClr"
                    ((SrgbColor) color.readValue()).writeElement("a", writer0, color.getName());
                    break;
                case 2: // "hslClr"
                    ((ColorTransformGroup) color.readValue()).writeElement("a", writer0, color.getName());
                    break;
                case 3: // "sysClr"
                    ((SystemColor) color.readValue()).writeContent("a", writer0, color.getName());
                    break;
                case 4: // "schemeClr"
                    ((SchemeColor) color.readValue()).writeContent("a", writer0, color.getName());
                    break;
                case 5: // "prstClr"
                    ((ColorTransforms) color.readValue()).writeElement("a", writer0, color.getName());
                    break;
                default:
                    break;
            }
        }
        writer0.writeEndElement();
    }


    private StyleAttribute.StyleAttributeSource factory;


    /**
     * Creates an empty color of the named kind and stores it; for example createColor("schemeClr")
     * wraps a new SchemeColor under "schemeClr", while "idx" or any unknown name reaches the
     * default and throws "Wrong element: " followed by the name.
     */
    private StyleAttribute createColor(String styleName) {
        // Only one color may exist per instance, so a second call throws unless setColor(null)
        // cleared the field first.
        if (color != null)
            throw new SystemException("Color already is initialized.");

        switch (ELEMENT_NAMES.indexOf(styleName)) {
            case 0: // "scrgbClr"
                color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
                break;
            case 1: // "srgbClr"
                color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
                break;
            case 2: // "hslClr"
                color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
                break;
            case 3: // "sysClr"
                color = StyleAttribute.ofElement("sysClr", new SystemColor());
                break;
            case 4: // "schemeClr"
                color = StyleAttribute.ofElement("schemeClr", new SchemeColor());
                break;
            case 5: // "prstClr"
                color = StyleAttribute.ofElement("prstClr", new ColorTransforms());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", styleName));
        }

        return color;
    }

    public StyleAttribute.StyleAttributeSource getFactory() {
        return this.factory;
    }

    public long getIndex() {
        return this.index;
    }

    public void setIndex(long value) {
        this.index = value;
    }

    public StyleAttribute getColor() {
        return this.color;
    }

    public void setColor(StyleAttribute value) {
        this.color = value;
    }


    /**
     * Wraps code to run against a ColorChoice5; applyAsync starts apply through AsyncInvoker with
     * the given context and state, and await waits on the returned AsyncResult through endInvoke.
     */
    abstract public static class ColorChoiceAction extends MulticastDelegate {
        public abstract void apply(ColorChoice5 instance);

        public final AsyncResult applyAsync(final ColorChoice5 instance,
                                            StreamContext context,
                                            Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceAction.this.apply(instance);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * createAsync runs create and pushes its result onto the delegate; await ends the call and
     * returns that pushed result through peekResult, cast back to ColorChoice5.
     */
    abstract public static class ColorChoiceProducer extends MulticastDelegate {
        public abstract ColorChoice5 create();

        public final AsyncResult createAsync(StreamContext context,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceProducer.this.pushResult(ColorChoiceProducer.this.create());
                }
            });
        }

        public final ColorChoice5 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ColorChoice5) peekResult();
        }
    }

    /**
     * Same shape as ColorChoiceAction: apply is run through AsyncInvoker and await ends that call,
     * with no result returned.
     */
    abstract public static class ColorChoiceCallback extends MulticastDelegate {
        public abstract void apply(ColorChoice5 instance);

        public final AsyncResult applyAsync(final ColorChoice5 instance,
                                            StreamContext context,
                                            Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceCallback.this.apply(instance);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
