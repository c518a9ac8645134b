/*
 * Models a shape container that collects children wrapped in StyleAttribute and at most one
 * extension list. readElement turns each E2oFrame child into a GraphicFrame3 stored under the name
 * graphicFrame and skips all other children. The factory from getChildFactory builds only sp
 * entries, as a ConnectorShape2 stored under cxnSp, and both paths, like addShape, append to the
 * list that reset creates. The extension list is created once through extListFactory or set
 * through extListCallback, finish installs new empty non-visual and shape properties, and
 * writeElement writes nothing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;

public class ShapeTree extends ContainerShapeBase
{
    /**
     * Set only in finish, to a new GroupNvPr.
     */
    private GroupNvPr nonVisualProps;
    private ShapeProperties transform;
    /**
     * Shared by readElement, createShape and addShape; it stays null until reset runs.
     */
    private List<StyleAttribute> shapes;
    /**
     * Stays null until createExtList or setExtList sets it; createExtList refuses to run a second
     * time.
     */
    private ExtensionList3 extList;
    
    private StyleAttribute.StyleAttributeSource shapeFactory;
    private ExtensionBase.ExtensionFactory extListFactory;
    private ExtensionBase.ExtensionSetter extListCallback;
    
    
    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        String startTagName = reader.getName();
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchFound = false;
        // A flagged child is passed to skip first, and read follows only when skip returns true.
        while ((mismatchFound && !reader.skip()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startTagName)) {
                break;
            }

            mismatchFound = false;
            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The same table serves createShape: in this switch only index 0 is handled, so an
                // "sp" child (index 1) is skipped while reading.
                switch (ELEMENT_NAMES.indexOf(reader.getName()))
                {
                    case 0: // E2oFrame
                        GraphicFrame3 graphicFrame = new GraphicFrame3(reader);
                        // The frame is built from the reader at the E2oFrame start tag and stored
                        // under the name "graphicFrame".
                        shapes.addItem(StyleAttribute.ofElement("graphicFrame", graphicFrame));
                        break;
                        
                    default:
                        mismatchFound = true;
                        break;
                }
            }
        }
    }

    /**
     * Attributes on the tree element are ignored, and the reader stays on the element.
     */
    private void skipAttributes(XmlReader reader) {
        // ShapeTree has no attributes to skip
    }
    
    /**
     * Index 0 is used by readElement and index 1 by createShape.
     */
    private static final StringSwitch ELEMENT_NAMES = new StringSwitch(
            "E2oFrame", "sp");
    
    public ShapeTree(XmlReader reader)
    {
        super(reader);
    }
    
    public ShapeTree()
    {
        // Default constructor
    }
    
    @Override
    protected void reset()
    {
        // A new list on every reset drops shapes gathered before.
        shapes = new List<StyleAttribute>();
    }
    
    @Override
    protected void initCallbacks()
    {
        // Every child element name goes through createShape, which accepts only "sp".
        shapeFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String elementName)
            {
                return createShape(elementName);
            }
        };
        
        extListFactory = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return createExtList();
            }
        };
        
        extListCallback = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase item)
            {
                setExtList(item);
            }
        };
    }
    
    @Override
    protected void finish()
    {
        // Both are replaced by new objects here and set nowhere else, so the getters return null
        // before finish and fresh empty objects after it.
        nonVisualProps = new GroupNvPr();
        transform = new ShapeProperties();
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String namespaceUri)
    {
        // This element writes no output
    }
    
    // Factory and callback implementations
    
    public ExtensionBase.ExtensionFactory getExtListFactory()
    {
        return extListFactory;
    }
    
    public ExtensionBase.ExtensionSetter getExtListCallback()
    {
        return extListCallback;
    }
    
    private ExtensionBase createExtList()
    {
        // A second request fails instead of replacing the list already built.
        if (extList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        
        extList = new ExtensionList3();
        return extList;
    }
    
    private void setExtList(ExtensionBase item)
    {
        // The item must be an ExtensionList3 or the cast throws ClassCastException; unlike
        // createExtList, this replaces an existing list without a check.
        extList = (ExtensionList3)item;
    }
    
    @Override
    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return shapeFactory;
    }
    
    private StyleAttribute createShape(String elementName)
    {
        // Example: createShape("sp") gives index 1 and returns a new cxnSp node already in the
        // list, while createShape("E2oFrame") gives index 0 and throws just like an unknown name.
        switch (ELEMENT_NAMES.indexOf(elementName))
        {
            case 1: // sp
                ConnectorShape2 cxnSp = new ConnectorShape2();
                StyleAttribute connNode = StyleAttribute.ofElement("cxnSp", cxnSp);
                shapes.addItem(connNode);
                return connNode;
                
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }
    }
    
    public void addShape(StyleAttribute node)
    {
        // Appends the given node as it is, with no check on its name or on duplicates.
        shapes.addItem(node);
    }
    
    // Properties
    @Override
    public GroupShapeNonVisualBase getNonVisualProps()
    {
        return nonVisualProps;
    }
    
    @Override
    public ShapeProperties getShapeProperties()
    {
        return transform;
    }
    
    @Override
    public StyleAttribute[] getChildren() {
        // The children come back as an array, in the order in which the list was filled.
        return shapes.toArray(new StyleAttribute[0]);
    }
    
    public ExtensionBase getExtList() {
        return extList;
    }
    
    /**
     * Queues a call that takes a GroupShape5 on AsyncInvoker; endInvoke completes it with the
     * AsyncResult from beginInvoke.
     */
    public abstract static class ShapeVisitor extends MulticastDelegate {
        public abstract void invoke(GroupShape5 groupShape);

        public final AsyncResult beginInvoke(final GroupShape5 groupShape, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    ShapeVisitor.this.invoke(groupShape);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }
}
