/*
 * Holds one diagram point: three attributes (modelId, type, cxnId) and up to four optional child
 * elements, read from XML and written back. readElement first pulls attributes through
 * readAttributes, then walks child elements until the matching end tag, building a child object
 * for each known name and skipping the rest. writeElement emits the same data and leaves out type
 * and cxnId when they hold their defaults. initCallbacks wires factory and setter objects to
 * private create and set methods: a create call fails once its child already exists, while a set
 * call overwrites it. The nested Factory, Adder and Setter classes wrap creating or accepting a
 * Point2 in an AsyncInvoker call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.NodeTypeConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class Point2 extends ElementBase2
{
    /**
     * Written on every writeElement call, with no default check, unlike type and cxnId.
     */
    private String modelId;
    /**
     * Code produced by NodeTypeConverter.parse; when it equals nodeTag, writeElement leaves the
     * attribute out.
     */
    private int type;
    /**
     * Kept as text; the value "0" counts as the default and is left out on write.
     */
    private String cxnId;
    private PresPointProperties presentationProperties;
    private ShapeProperties2 shapeProperties;
    private TextBody text;
    private ExtensionList extensionList;
    /**
     * The callback fields below are filled by initCallbacks; each factory and setter pair routes
     * to the private create and set methods for one child.
     */
    private PresPointProperties.PresPointResultAction presentationPropertiesFactory;
    private PresPointProperties.PresPointBeginAction presentationPropertiesSetter;
    private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
    private TextBody.BuilderAction textFactory;
    private TextBody.ParseAction textSetter;
    private ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;
    /**
     * Code of the "node" type, set in the static block; reset assigns it and writeElement compares
     * type against it.
     */
    public static final int nodeTag;
    /**
     * Holds "0", the same text that reset and writeElement use literally for cxnId.
     */
    public static final String defaultCxnId;
    // Child element names first, then attribute names
    private static final NameIndex attributeNames = new NameIndex("prSet", "spPr", "t", "extLst", "modelId", "type", "cxnId");

    /**
     * Saves the element name before reading attributes so the loop can stop at the end tag with
     * that name; an empty element has no children, so the method returns right after the
     * attributes. Child names map through attributeNames to 0–3; an attribute name such as modelId
     * used as an element name gets 4–6, falls to default and is skipped like any unknown element.
     */
    protected void readElement(XmlReader rd)
    {
        String nodeName = rd.getName();
        readAttributes(rd);
        if (rd.isEmptyElement())
            return;
        boolean unknown_content = false;
        // unknown_content is set only after rd.skip(); while it is set and the reader is not on an
        // end element, the condition short-circuits and hasNext is not consulted for that pass.
        while ((unknown_content && !rd.isEndElement()) || rd.hasNext())
        {
            // 15 is the end-element node type
            if (rd.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(rd.getName(), nodeName))
                break;
            // Cleared on every pass, so the short-circuit applies at most to the pass right after
            // a skip.
            unknown_content = false;
            switch (rd.getNodeType())
            {
                // 1 is the element node type
                case XmlNodeType.Element:
                    switch (attributeNames.indexOf(rd.getName()))
                    {
                        // Each case assigns rather than checks, so a second <prSet> replaces the
                        // first one read; the one-only rule lives in the create methods.
                        case 0:
                            presentationProperties = new PresPointProperties(rd);
                            break;
                        case 1:
                            shapeProperties = new ShapeProperties2(rd);
                            break;
                        case 2:
                            text = new TextBody(rd);
                            break;
                        case 3:
                            extensionList = new ExtensionList(rd);
                            break;
                        default:
                            rd.skip();
                            unknown_content = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Walks every attribute and sets the matching field; names outside 4–6, including the child
     * names at 0–3, match no case and are dropped.
     */
    private void readAttributes(XmlReader rd)
    {
        while (rd.moveToNextAttribute())
        {
            // An attribute named exactly "xmlns" is passed over before the lookup.
            if ("xmlns".equals(rd.getAttributeName()))
                continue;
            // The lookup uses the inherited getAttributeName(rd), not rd.getAttributeName() as in
            // the xmlns test above.
            switch (attributeNames.indexOf(getAttributeName(rd)))
            {
                case 4:
                    modelId = rd.getAttributeValue();
                    break;
                case 5:
                    type = NodeTypeConverter.parse(rd.getAttributeValue());
                    break;
                case 6:
                    cxnId = rd.getAttributeValue();
                    break;
            }
        }
        // Returns the reader from its last attribute to the element node, so isEmptyElement and
        // the child loop in readElement start from the element itself.
        rd.moveToElement();
    }

    public Point2(XmlReader rd)
    {
        super(rd);
    }

    public Point2()
    {
    }

    /**
     * Defaults that writeElement omits: type equal to nodeTag and cxnId equal to "0"; reset leaves
     * modelId and the children untouched.
     */
    protected void reset()
    {
        type = nodeTag;
        cxnId = "0";
    }

    /**
     * Each anonymous object forwards through Point2.this to a private method of this instance, so
     * the callbacks read and change this point's own fields.
     */
    protected void initCallbacks()
    {
        presentationPropertiesFactory = new PresPointProperties.PresPointResultAction()
        {
            public PresPointProperties compute()
            {
                return Point2.this.createPresentationProperties();
            }
        };
        presentationPropertiesSetter = new PresPointProperties.PresPointBeginAction()
        {
            public void invoke(PresPointProperties value)
            {
                Point2.this.setPresentationProperties(value);
            }
        };
        shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory()
        {
            public ShapeProperties2 create()
            {
                return Point2.this.createShapeProperties();
            }
        };
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
        {
            public void apply(ShapeProperties2 value)
            {
                Point2.this.setShapeProperties(value);
            }
        };
        textFactory = new TextBody.BuilderAction()
        {
            public TextBody create()
            {
                return Point2.this.createText();
            }
        };
        textSetter = new TextBody.ParseAction()
        {
            public void apply(TextBody value)
            {
                Point2.this.setText(value);
            }
        };
        extensionListFactory = new ExtensionBase.ExtensionFactory()
        {
            public ExtensionBase create()
            {
                return Point2.this.createExtensionList();
            }
        };
        extensionListSetter = new ExtensionBase.ExtensionSetter()
        {
            public void apply(ExtensionBase value)
            {
                Point2.this.setExtensionList(value);
            }
        };
    }

    protected void finish()
    {
    }

    /**
     * Writes the start tag with the caller's alias and name, but every child uses the fixed "dgm"
     * prefix and fixed names in the order prSet, spPr, t, extLst. For example, a point with type
     * nodeTag, cxnId "0" and only text set produces the modelId attribute and one <dgm:t> child,
     * nothing more.
     */
    public void writeElement(String alias, XmlWriter wr, String name)
    {
        wr.writeStartElement(alias, name, null);
        wr.writeAttribute("modelId", modelId);
        if (type != nodeTag)
            wr.writeAttribute("type", NodeTypeConverter.format(type));
        if (!"0".equals(cxnId))
            wr.writeAttribute("cxnId", cxnId);
        if (presentationProperties != null)
            presentationProperties.writeElement("dgm", wr, "prSet");
        // spPr goes through ShapeProperties2.writeTo; the other children use writeElement.
        if (shapeProperties != null)
            shapeProperties.writeTo("dgm", wr, "spPr");
        if (text != null)
            text.writeElement("dgm", wr, "t");
        if (extensionList != null)
            extensionList.writeElement("dgm", wr, "extLst");
        wr.writeEndElement();
    }

    public PresPointProperties.PresPointResultAction getPresentationPropertiesFactory()
    {
        return presentationPropertiesFactory;
    }

    public PresPointProperties.PresPointBeginAction getPresentationPropertiesSetter()
    {
        return presentationPropertiesSetter;
    }

    /**
     * Creates and stores a new empty prSet child and returns it for the caller to fill; a second
     * call while one exists throws SystemException, whereas setPresentationProperties replaces the
     * child without any check.
     */
    private PresPointProperties createPresentationProperties()
    {
        if (presentationProperties != null)
            throw new SystemException("Only one <prSet> element can be added.");
        presentationProperties = new PresPointProperties();
        return presentationProperties;
    }

    private void setPresentationProperties(PresPointProperties value)
    {
        presentationProperties = value;
    }

    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
    {
        return shapePropertiesFactory;
    }

    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
    {
        return shapePropertiesSetter;
    }

    /**
     * Same one-only rule as createPresentationProperties, applied to spPr.
     */
    private ShapeProperties2 createShapeProperties()
    {
        if (shapeProperties != null)
            throw new SystemException("Only one <spPr> element can be added.");
        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 value)
    {
        shapeProperties = value;
    }

    public TextBody.BuilderAction getTextFactory()
    {
        return textFactory;
    }

    public TextBody.ParseAction getTextSetter()
    {
        return textSetter;
    }

    /**
     * Same one-only rule, applied to the text body.
     */
    private TextBody createText()
    {
        if (text != null)
            throw new SystemException("Only one <t> element can be added.");
        text = new TextBody();
        return text;
    }

    private void setText(TextBody value)
    {
        text = value;
    }

    public ExtensionBase.ExtensionFactory getExtensionListFactory()
    {
        return extensionListFactory;
    }

    public ExtensionBase.ExtensionSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }

    /**
     * Same one-only rule for extLst; the new ExtensionList is returned typed as ExtensionBase.
     */
    private ExtensionBase createExtensionList()
    {
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extensionList = new ExtensionList();
        return extensionList;
    }

    /**
     * The value must be an ExtensionList or null; any other ExtensionBase subtype makes the cast
     * throw ClassCastException.
     */
    private void setExtensionList(ExtensionBase value)
    {
        extensionList = (ExtensionList)value;
    }

    public String getModelId()
    {
        return modelId;
    }

    public void setModelId(String value)
    {
        modelId = value;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Any int is stored; writeElement passes it to NodeTypeConverter.format unless it equals
     * nodeTag.
     */
    public void setType(int value)
    {
        type = value;
    }

    public String getCxnId()
    {
        return cxnId;
    }

    /**
     * Setting "0" makes writeElement omit the attribute.
     */
    public void setCxnId(String value)
    {
        cxnId = value;
    }

    public PresPointProperties getPresentationProperties()
    {
        return presentationProperties;
    }

    public ShapeProperties2 getShapeProperties()
    {
        return shapeProperties;
    }

    public TextBody getText()
    {
        return text;
    }

    public ExtensionBase getExtensionList()
    {
        return extensionList;
    }

    /**
     * Fixes the default type code by parsing "node", so nodeTag matches what readAttributes stores
     * for type="node".
     */
    static
    {
        nodeTag = NodeTypeConverter.parse("node");
        defaultCxnId = "0";
    }

    /**
     * Runs the abstract create through AsyncInvoker.beginInvoke; the wrapped call stores the new
     * point with pushResult, and finishCreate reads it back with peekResult after endInvoke, so
     * call startCreate first and pass its AsyncResult to finishCreate.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract Point2 create();

        public final AsyncResult startCreate(StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final Point2 finishCreate(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
            return (Point2)(peekResult());
        }
    }

    /**
     * Runs accept on a given point inside an AsyncInvoker call; PointList2 builds its Adder so
     * that accept appends to its list.
     */
    public abstract static class Adder extends MulticastDelegate
    {
        public abstract void accept(Point2 value);

        public final AsyncResult startAccept(Point2 value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Adder.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }

    /**
     * Same shape as Adder, differing only in type, so the owner that builds it decides what accept
     * does.
     */
    public abstract static class Setter extends MulticastDelegate
    {
        public abstract void accept(Point2 value);

        public final AsyncResult startAccept(Point2 value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Setter.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }
}
