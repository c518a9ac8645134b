/*
 * Holds the shapes of a group tree as NamedElement entries, each pairing an element name with its
 * shape object, along with group properties and optional extensions. The reading constructor turns
 * only E2oFrame children into GraphicFrame2 shapes, stored under the name graphicFrame. The
 * building path creates the group properties and transform, and adds connector shapes through
 * createChild. getShapes and getChildren return the same list, and getNonVisualProps and
 * getNvProps return the same properties, so a change made through either accessor is seen through
 * the other.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// visual shapes within group shape

public final class ShapeTree extends GroupShapeBase
{
    private NonVisualGroupShape groupProps;
    private ShapeProperties groupTransform;
    /**
     * Entries keep the order in which children were read or created; getShapes and getChildren
     * hand out this list itself, so callers can change it directly.
     */
    private List<NamedElement> shapes;
    private ExtensionContainer extensionList;
    /**
     * Index 0 is E2oFrame, used when reading; index 1 is sp, used by createChild.
     */
    private static final NameIndex childKeys = new NameIndex("E2oFrame", "sp");

    public ShapeTree(XmlReader reader)
    {
        initShapes();
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        GraphicFrame2 graphicFrame;
                        graphicFrame = new GraphicFrame2(reader);
                        // Stored under the name graphicFrame, not under the element name that was
                        // read.
                        shapes.addItem(new NamedElement("graphicFrame", graphicFrame));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Unlike the reading path, sets up the group properties and transform, which stay null after
     * reading.
     */
    public ShapeTree()
    {
        initShapes();
        groupProps = new NonVisualGroupShape();
        groupTransform = new ShapeProperties();
    }

    private void initShapes()
    {
        shapes = new List<NamedElement>();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
    }

    @Override
    public void setExtensionList(Extension extension)
    {
        // Requires an ExtensionContainer; any other Extension subclass raises ClassCastException.
        extensionList = (ExtensionContainer)(Object)extension;
    }

    @Override
    public NamedElement createChild(String name)
    {
        // Only the name sp is accepted, and it creates a connector entry named cxnSp that is
        // appended to the shapes. For example, createChild("sp") adds ("cxnSp", new
        // ConnectorShape2()), while "E2oFrame" or any other name throws.
        switch (childKeys.indexOf(name))
        {
            case 1:
                NamedElement cxnSp;
                cxnSp = new NamedElement("cxnSp", new ConnectorShape2());
                shapes.addItem(cxnSp);
                return cxnSp;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }
    }

    @Override
    public NonVisualPropsBase getNonVisualProps()
    {
        return groupProps;
    }

    @Override
    public ShapeProperties getShapeProperties()
    {
        return groupTransform;
    }

    @Override
    public List<NamedElement> getShapes()
    {
        return shapes;
    }

    @Override
    public Extension getExtensionList()
    {
        return extensionList;
    }

    /**
     * The non-visual group properties, under the base's name for them.
     */
    @Override
    public NonVisualPropsBase getNvProps()
    {
        return groupProps;
    }

    /**
     * The shapes of the tree, under the base's name for them.
     */
    @Override
    public List<NamedElement> getChildren()
    {
        return shapes;
    }
}
