/*
 * Holds the shape-level properties of a drawing element and converts them between XML and objects:
 * an optional bwMode attribute, one transform, one fill choice, one effect choice, a 3D scene and
 * an extension list. Reading goes through readElement, which takes the attributes first and then
 * dispatches each child start tag to the matching child constructor by its index in childTags.
 * writeElement emits the same pieces back in a fixed order. The delegates built in initCallbacks
 * let other code create children through private create methods that refuse a second instance, or
 * attach existing children through setters that simply overwrite.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.BwModeConverter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.odf.ExtensionBase.ExtensionFactory;
import com.aspose.slides.odf.ExtensionBase.ExtensionSetter;
import com.aspose.slides.odf.Scene3D.Scene3DFactory;
import com.aspose.slides.odf.Scene3D.Scene3DSetter;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.odf.Transform2D.Transform2DFactory;
import com.aspose.slides.odf.Transform2D.Transform2DHandler;

public class ShapeProperties extends ElementBase2
{
    /**
     * Parsed bwMode value narrowed to a byte; UNSET means the attribute was absent, and
     * writeElement then omits it.
     */
    private byte bwMode;
    private Transform2D transform;
    /**
     * Pairs the fill element name with its value object; on write the name alone decides which
     * class the value is cast to.
     */
    private StyleAttribute fillProperties;
    /**
     * Same pairing as fillProperties, limited to the two effect element names.
     */
    private StyleAttribute effectProperties;
    private Scene3D scene3d;
    private ExtensionList extLst;

    /**
     * The delegate fields stay null until initCallbacks assigns them, so their getters return null
     * before that.
     */
    private Transform2DFactory transformFactory;
    private Transform2DHandler transformSetter;
    private StyleAttributeSource fillFactory;
    private StyleAttributeSource effectFactory;
    private Scene3DFactory scene3dFactory;
    private Scene3DSetter scene3dSetter;
    private ExtensionFactory extLstFactory;
    private ExtensionSetter extLstSetter;
    /**
     * Sentinel for "no bwMode"; reset stores it and writeElement compares against it.
     */
    public static final byte UNSET = (byte)-1;

    /**
     * One index table serves both child elements and attributes: 0 is xfrm, 1 to 6 are the fill
     * choices, 7 and 8 the effect choices, 9 scene3d, 10 extLst and 11 the bwMode attribute.
     */
    private static final NameIndex childTags = new NameIndex("xfrm",
                                                             "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill",
                                                             "effectLst", "effectDag", "scene3d", "extLst",
                                                             "bwMode");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is captured before any child is read, because the loop stops only on an end tag
        // carrying this same name.
        final String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, so only the attributes apply.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the flag lets the loop re-enter without calling hasNextElement, so the node
        // where skip left the reader is examined directly; the isEof test stops this at the end of
        // input.
        boolean unknownElement = false;
        while ((unknownElement && !reader.isEof()) || reader.hasNextElement())
        {
            // 15: end element
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), elementName))
            {
                return;
            }
            unknownElement = false;
            // 1: start element
            if (reader.getEventType() == 1)
            {
                // The tag name picks the child; for example "solidFill" has index 2 and yields a
                // ColorChoice4 wrapped under the name "solidFill".
                switch(childTags.indexOf(reader.getName()))
                {
                    case 0:
                        // A repeated child of the same kind replaces the earlier one here, since
                        // no duplicate check is made while reading.
                        transform = new Transform2D(reader);
                        break;
                    case 1:
                        // All six fill cases write the same field, so when several fill elements
                        // appear the last one read wins.
                        fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
                        break;
                    case 2:
                        fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
                        break;
                    case 3:
                        fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
                        break;
                    case 4:
                        fillProperties = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
                        break;
                    case 5:
                        fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
                        break;
                    case 6:
                        fillProperties = StyleAttribute.ofElement("grpFill", new Picture(reader));
                        break;
                    case 7:
                        effectProperties = StyleAttribute.ofElement("effectLst", new EffectListProperties(reader));
                        break;
                    case 8:
                        effectProperties = StyleAttribute.ofElement("effectDag", new EffectContainer(reader));
                        break;
                    case 9:
                        scene3d = new Scene3D(reader);
                        break;
                    case 10:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        // Children not in the table, including "bwMode" used as an element name,
                        // are skipped whole.
                        reader.skip();
                        unknownElement = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while(reader.hasNextAttribute())
        {
            // Namespace declarations are not properties and are passed over.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            // Only index 11 is acted on; attributes matching other indexes or no index are
            // ignored.
            switch(childTags.indexOf(getAttributeName(reader)))
            {
                case 11:
                    // The converter's int result is narrowed to a byte, so it is only kept intact
                    // if it fits in the byte range.
                    bwMode = Integer.valueOf(BwModeConverter.parse(reader.getAttributeValue())).byteValue();
                    break;
            }
        }
        // Returns the reader from the attribute list to the element node, so isEmptyElement and
        // the child loop work on the element itself.
        reader.moveToElement();
    }

    public ShapeProperties(XmlReader reader)
    {
        super(reader);
    }

    public ShapeProperties()
    {
    }

    @Override
    protected void reset()
    {
        // Only bwMode needs a non-default start value; the object fields keep their null defaults.
        bwMode = UNSET;
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous delegate forwards to a private method of this instance, giving outside
        // code guarded creation and plain replacement for each child kind.
        transformFactory = new Transform2DFactory()
        {
            @Override
            public Transform2D create()
            {
                return ShapeProperties.this.createTransform();
            }
        };

        transformSetter = new Transform2DHandler()
        {
            @Override
            public void handle(Transform2D transform2D)
            {
                ShapeProperties.this.setTransform(transform2D);
            }
        };

        fillFactory = new StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return ShapeProperties.this.createFill(name);
            }
        };

        effectFactory = new StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return ShapeProperties.this.createEffect(name);
            }
        };

        scene3dFactory = new Scene3DFactory()
        {
            @Override
            public Scene3D create()
            {
                return ShapeProperties.this.createScene3D();
            }
        };

        scene3dSetter = new Scene3DSetter()
        {
            @Override
            public void set(Scene3D scene3D)
            {
                ShapeProperties.this.setScene3D(scene3D);
            }
        };

        extLstFactory = new ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return ShapeProperties.this.createExtLst();
            }
        };

        extLstSetter = new ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase extensionBase)
            {
                ShapeProperties.this.setExtLst(extensionBase);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String uri, XmlWriter writer, String name)
    {
        // Attribute first, then children in the order xfrm, fill, effect, scene3d, extLst; every
        // child is written with "a" as its namespace argument.
        writer.writeStartElement(uri, name, null);
        if (bwMode != UNSET)
        {
            writer.writeAttribute("bwMode", BwModeConverter.format(bwMode));
        }
        if (transform != null)
        {
            transform.writeElement("a", writer, "xfrm");
        }
        if (fillProperties != null)
        {
            // The stored name selects the cast, so the value must be the matching class, for
            // example a GradientFill under "gradFill"; a name outside indexes 1 to 6 writes no
            // fill.
            switch(childTags.indexOf(fillProperties.getName()))
            {
                case 1:
                    ((EmptyEffect)fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((ColorChoice4)fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((GradientFill)fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 4:
                    ((BlipFill)fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 5:
                    ((PatternFill)fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 6:
                    ((Picture)fillProperties.readValue()).writeElement("a", writer, fillProperties.getName());
                    break;
            }
        }
        if (effectProperties != null)
        {
            // Same dispatch as the fill switch; only "effectLst" and "effectDag" produce output.
            switch(childTags.indexOf(effectProperties.getName()))
            {
                case 7:
                    ((EffectListProperties)effectProperties.readValue()).writeElement("a", writer, effectProperties.getName());
                    break;
                case 8:
                    ((EffectContainer)effectProperties.readValue()).writeElement("a", writer, effectProperties.getName());
                    break;
            }
        }
        if (scene3d != null)
        {
            scene3d.writeTo("a", writer, "scene3d");
        }
        if (extLst != null)
        {
            extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public Transform2DFactory getTransformFactory()
    {
        return transformFactory;
    }

    public Transform2DHandler getTransformSetter()
    {
        return transformSetter;
    }

    private Transform2D createTransform()
    {
        // Refusing a second transform keeps one xfrm per shape; setTransform below bypasses this
        // check and replaces it.
        if (transform != null)
        {
            throw new SystemException("Only one <xfrm> element can be added.");
        }
        transform = new Transform2D();
        return transform;
    }

    /**
     * Replaces any existing transform without the one-instance check that createTransform applies.
     */
    private void setTransform(Transform2D transform)
    {
        this.transform = transform;
    }

    public Scene3DFactory getScene3DFactory()
    {
        return scene3dFactory;
    }

    public Scene3DSetter getScene3DSetter()
    {
        return scene3dSetter;
    }

    private Scene3D createScene3D()
    {
        // Same one-instance rule as createTransform, applied to the 3D scene.
        if (scene3d != null)
        {
            throw new SystemException("Only one <scene3d> element can be added.");
        }
        scene3d = new Scene3D();
        return scene3d;
    }

    private void setScene3D(Scene3D scene3d)
    {
        this.scene3d = scene3d;
    }

    public ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    public ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionBase createExtLst()
    {
        // Same one-instance rule, applied to the extension list.
        if (extLst != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    private void setExtLst(ExtensionBase extLst)
    {
        // The field holds an ExtensionList, so any other ExtensionBase passed here fails the cast.
        this.extLst = (ExtensionList)extLst;
    }

    public StyleAttributeSource getEffectFactory()
    {
        return effectFactory;
    }

    private StyleAttribute createEffect(final String name)
    {
        // The existing-value check runs before the name is looked at, so a second call fails on
        // that check even with an invalid name.
        if (effectProperties != null)
        {
            throw new SystemException("EffectProperties already is initialized.");
        }
        // Only "effectLst" (index 7) and "effectDag" (index 8) are accepted; a fill name such as
        // "noFill" reaches the default and throws.
        switch(childTags.indexOf(name))
        {
            case 7:
                effectProperties = StyleAttribute.ofElement("effectLst", new EffectListProperties());
                break;
            case 8:
                effectProperties = StyleAttribute.ofElement("effectDag", new EffectContainer());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return effectProperties;
    }

    public StyleAttributeSource getFillFactory()
    {
        return fillFactory;
    }

    private StyleAttribute createFill(final String name)
    {
        // Mirrors createEffect: one fill per shape, and names must be one of the six fill tags at
        // indexes 1 to 6.
        if (fillProperties != null)
        {
            throw new SystemException("FillProperties already is initialized.");
        }
        switch(childTags.indexOf(name))
        {
            case 1:
                fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect());
                break;
            case 2:
                fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4());
                break;
            case 3:
                fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill());
                break;
            case 4:
                fillProperties = StyleAttribute.ofElement("blipFill", new BlipFill());
                break;
            case 5:
                fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill());
                break;
            case 6:
                fillProperties = StyleAttribute.ofElement("grpFill", new Picture());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return fillProperties;
    }

    public byte getBwMode()
    {
        return bwMode;
    }

    /**
     * Storing UNSET here removes bwMode from the written output.
     */
    public void setBwMode(byte bwMode)
    {
        this.bwMode = bwMode;
    }

    public Transform2D getTransform()
    {
        return transform;
    }

    public StyleAttribute getFillProperties()
    {
        return fillProperties;
    }

    /**
     * The name must be one of the fill tags with a value of the matching class, or writeElement
     * writes nothing or fails its cast.
     */
    public void setFillProperties(StyleAttribute fillProperties)
    {
        this.fillProperties = fillProperties;
    }

    public StyleAttribute getEffectProperties()
    {
        return effectProperties;
    }

    /**
     * Same precondition as setFillProperties, for the two effect tags.
     */
    public void setEffectProperties(StyleAttribute effectProperties)
    {
        this.effectProperties = effectProperties;
    }

    public Scene3D getScene3D()
    {
        return scene3d;
    }

    public ExtensionBase getExtLst()
    {
        return extLst;
    }

    public static abstract class ShapePropertiesAction extends MulticastDelegate {
        /**
         * Wraps handle in an AsyncCall started by AsyncInvoker.beginInvoke; finish passes the
         * returned AsyncResult to endInvoke.
         */
        public final AsyncResult invoke(ShapeProperties shapeProperties, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    ShapePropertiesAction.this.handle(shapeProperties);
                }
            });
        }

        public abstract void handle(ShapeProperties shapeProperties);

        public final void finish(AsyncResult valueSource) {
            AsyncInvoker.endInvoke(this, valueSource);
        }
    }

    public static abstract class ShapePropertiesHandler extends MulticastDelegate {
        /**
         * Same structure as ShapePropertiesAction: invoke starts handle asynchronously and finish
         * ends it.
         */
        public final AsyncResult invoke(ShapeProperties shapeProperties, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    ShapePropertiesHandler.this.handle(shapeProperties);
                }
            });
        }

        public abstract void handle(ShapeProperties shapeProperties);

        public final void finish(AsyncResult valueSource) {
            AsyncInvoker.endInvoke(this, valueSource);
        }
    }

    public static abstract class ShapePropertiesFactory extends MulticastDelegate {
        public final AsyncResult invoke(StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    // The created object is pushed as the call's result so finish can read it back
                    // after the call completes.
                    ShapePropertiesFactory.this.pushResult(ShapePropertiesFactory.this.create());
                }
            });
        }

        public abstract ShapeProperties create();

        public final ShapeProperties finish(AsyncResult valueSource) {
            // endInvoke comes first so the result pushed by create is in place before peekResult
            // reads it.
            AsyncInvoker.endInvoke(this, valueSource);
            return (ShapeProperties) peekResult();
        }
    }
}
