/*
 * Models a group shape: non-visual properties, shape properties, an ordered list of child shapes
 * of seven kinds, and an optional extension list. While reading, each child element is sent by
 * name either into a field or, for shapes, into a NamedElement that pairs the element name with
 * the parsed object, so document order is kept. createChild appends empty children under the same
 * names. writeTo walks the list and looks up each stored name again to choose the cast and prefix.
 * Groups nest, because a grpSp child is itself parsed as a GroupShape4.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GroupShape4 extends GroupShapeBase
{
    public GroupShape4(XmlReader reader)
    {
        // The list must exist before readChildren runs, because the handler appends shapes to it
        // while reading.
        initChildren();
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Indexes follow elementNames. 0 and 1 fill the property fields, 2 to 8 are shapes
                // appended to children in document order, and 9 is the extension list. Names
                // without a case return false.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        nvProps = new NonVisualGroupShape(reader);
                        return true;
                    case 1:
                        grpProps = new ShapeProperties(reader);
                        return true;
                    case 2:
                    {
                        ShapeElement2 shape = new ShapeElement2(reader);
                        children.addItem(new NamedElement("sp", shape));
                        return true;
                    }
                    case 3:
                    {
                        AlternateContent2 altContent = new AlternateContent2(reader);
                        children.addItem(new NamedElement("AlternateContent", altContent));
                        return true;
                    }
                    case 4:
                    {
                        // A nested group is parsed by this same constructor, so a tree of grpSp
                        // elements becomes a tree of GroupShape4 objects.
                        GroupShape4 group = new GroupShape4(reader);
                        children.addItem(new NamedElement("grpSp", group));
                        return true;
                    }
                    case 5:
                    {
                        GraphicFrame2 frame = new GraphicFrame2(reader);
                        children.addItem(new NamedElement("graphicFrame", frame));
                        return true;
                    }
                    case 6:
                    {
                        ConnectorShape2 connector = new ConnectorShape2(reader);
                        children.addItem(new NamedElement("cxnSp", connector));
                        return true;
                    }
                    case 7:
                    {
                        PictureElement picture = new PictureElement(reader);
                        children.addItem(new NamedElement("pic", picture));
                        return true;
                    }
                    case 8:
                    {
                        ContentPartElement contentPart = new ContentPartElement(reader);
                        children.addItem(new NamedElement("contentPart", contentPart));
                        return true;
                    }
                    case 9:
                        // A later extLst replaces an earlier one, so only the last is kept.
                        extList = new ExtensionContainer(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds an empty group with default property objects and no children. extList stays null, so
     * writeTo omits it.
     */
    public GroupShape4()
    {
        initChildren();
        nvProps = new NonVisualGroupShape();
        grpProps = new ShapeProperties();
    }

    /**
     * Shared by both constructors so that children is a list, possibly empty, before anything is
     * added.
     */
    private void initChildren()
    {
        children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Property elements are written first, then children in list order, then extLst,
        // regardless of where each appeared when read.
        nvProps.writeTo("p", writer, "nvGrpSpPr");
        grpProps.writeTo("p", writer, "grpSpPr");
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement child = (NamedElement)iterator.next();
                // The stored name is mapped back to an index to pick the concrete type. For
                // example, a child named "pic" gives 7 and is written as a PictureElement with
                // prefix p. "AlternateContent" gives 3 and is the only child written with prefix
                // mc. Names with no case here write nothing.
                switch (elementNames.getIndex(child.getName()))
                {
                    case 2:
                        ((ShapeElement2)child.getElement()).writeTo("p", writer, child.getName());
                        break;
                    case 3:
                        ((AlternateContent2)child.getElement()).writeTo("mc", writer, child.getName());
                        break;
                    case 4:
                        ((GroupShape4)child.getElement()).writeTo("p", writer, child.getName());
                        break;
                    case 5:
                        ((GraphicFrame2)child.getElement()).writeTo("p", writer, child.getName());
                        break;
                    case 6:
                        ((ConnectorShape2)child.getElement()).writeTo("p", writer, child.getName());
                        break;
                    case 7:
                        ((PictureElement)child.getElement()).writeTo("p", writer, child.getName());
                        break;
                    case 8:
                        ((ContentPartElement)child.getElement()).writeTo("p", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposal happens in finally when the iterator implements IDisposable, so it runs
            // even if a child's writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // extList is null unless an extLst was read or set, and then nothing is written for it.
        if (extList != null)
        {
            extList.writeTo("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    public void setExtList(Extension extension)
    {
        extList = (ExtensionContainer)extension;
    }

    /**
     * Creates an empty child of the named kind, appends it to the end of children and returns it
     * for the caller to fill. Only the seven shape names, indexes 2 to 8, are accepted.
     */
    @Override
    public NamedElement createChild(String name)
    {
        NamedElement child;
        switch (elementNames.getIndex(name))
        {
            case 2:
                child = new NamedElement("sp", new ShapeElement2());
                break;
            case 3:
                child = new NamedElement("AlternateContent", new AlternateContent2());
                break;
            case 4:
                child = new NamedElement("grpSp", new GroupShape4());
                break;
            case 5:
                child = new NamedElement("graphicFrame", new GraphicFrame2());
                break;
            case 6:
                child = new NamedElement("cxnSp", new ConnectorShape2());
                break;
            case 7:
                child = new NamedElement("pic", new PictureElement());
                break;
            case 8:
                child = new NamedElement("contentPart", new ContentPartElement());
                break;
            default:
                // nvGrpSpPr, grpSpPr and extLst (indexes 0, 1 and 9) and any unknown name end up
                // here, and the exception message carries the rejected name.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        children.addItem(child);
        return child;
    }

    @Override
    public NonVisualPropsBase getNvProps() { return nvProps; }
    @Override
    public ShapeProperties getGrpProps() { return grpProps; }
    @Override
    public List<NamedElement> getChildren() { return children; }
    @Override
    public Extension getExtList() { return extList; }
    
    private NonVisualGroupShape nvProps;
    private ShapeProperties grpProps;
    private List<NamedElement> children;
    private ExtensionContainer extList;

    /**
     * The reader switch, writeTo and createChild all depend on these positions, so the order here
     * must not change.
     */
    private static final NameIndex elementNames = new NameIndex("nvGrpSpPr", "grpSpPr", "sp",
            "AlternateContent", "grpSp", "graphicFrame", "cxnSp", "pic", "contentPart", "extLst");

    /**
     * The group shape properties, under the base's name for them.
     */
    @Override
    public ShapeProperties getShapeProperties() { return grpProps; }

    /**
     * The extension list, under the base's name for it.
     */
    @Override
    public Extension getExtensionList() { return extList; }

    /**
     * Sets the extension list, under the base's name for it; the same as setExtList.
     */
    @Override
    public void setExtensionList(Extension extension) { setExtList(extension); }
}
