/*
 * Reads and writes a diagram drawing group with its nested groups. The reading constructor sends
 * each child by its local name into a field or into the children list, where nested groups recurse
 * into new GroupShape2 instances. writeTo always writes nvGrpSpPr, then grpSpPr, then the
 * children, then extLst if present. It dereferences nvProps and grpProps, which the reading
 * constructor sets only when those children exist; the empty constructor always creates them.
 * createChild and the overridden getters let GroupShapeBase code build and walk the tree.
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

/**
 * Group shape of a diagram drawing (dsp:spTree and dsp:grpSp): non-visual and group properties,
 * then the shapes (sp) and nested groups (grpSp) in one list in document order, then an optional
 * extension list. The drawing's schema allows no other kind of child shape.
 */
public class GroupShape2 extends GroupShapeBase
{
    private DrawingGroupNonVisual nvProps;
    private ShapeProperties grpProps;
    private List<NamedElement> children;
    private ExtensionContainer extList;

    /**
     * Properties take indices 0-1, child kinds 2-3 and the extension list 4. The switches below
     * depend on this order.
     */
    private static final NameIndex elementNames = new NameIndex("nvGrpSpPr", "grpSpPr", "sp", "grpSp", "extLst");

    public GroupShape2(XmlReader reader)
    {
        // The list must exist before reading starts, because the handler appends to it.
        children = new List<NamedElement>();
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        nvProps = new DrawingGroupNonVisual(reader);
                        return true;
                    case 1:
                        grpProps = new ShapeProperties(reader);
                        return true;
                    case 2:
                        children.addItem(new NamedElement("sp", new Shape2(reader)));
                        return true;
                    case 3:
                        // The nested group reads its own subtree before control returns here.
                        children.addItem(new NamedElement("grpSp", new GroupShape2(reader)));
                        return true;
                    case 4:
                        extList = new ExtensionContainer(reader);
                        return true;
                }
                // Any other child is reported as not handled.
                return false;
            }
        });
    }

    /**
     * Creates empty properties so the group can be written before anything is set; the children
     * list starts empty and extList stays null.
     */
    public GroupShape2()
    {
        children = new List<NamedElement>();
        nvProps = new DrawingGroupNonVisual();
        grpProps = new ShapeProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        nvProps.writeTo("dsp", writer, "nvGrpSpPr");
        grpProps.writeTo("dsp", writer, "grpSpPr");
        // The iterator is disposed in finally if it implements IDisposable, even when a child's
        // writeTo throws.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement child = (NamedElement)iterator.next();
                // Only entries named "sp" or "grpSp" are written. Any other entry placed in the
                // live list from getChildren is skipped.
                switch (elementNames.getIndex(child.getName()))
                {
                    case 2:
                        ((Shape2)child.getElement()).writeTo("dsp", writer, child.getName());
                        break;
                    case 3:
                        ((GroupShape2)child.getElement()).writeTo("dsp", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // extList is null unless it was read or set, so extLst is usually absent.
        if (extList != null)
        {
            extList.writeTo("dsp", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty "sp" or "grpSp" child and appends it; any other name throws.
     */
    @Override
    public NamedElement createChild(String name)
    {
        NamedElement child;
        // The new child is appended after the existing ones, so it is written last.
        switch (elementNames.getIndex(name))
        {
            case 2:
                child = new NamedElement("sp", new Shape2());
                break;
            case 3:
                child = new NamedElement("grpSp", new GroupShape2());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        children.addItem(child);
        return child;
    }

    @Override
    public NonVisualPropsBase getNvProps() { return nvProps; }
    @Override
    public ShapeProperties getShapeProperties() { return grpProps; }
    @Override
    public List<NamedElement> getChildren() { return children; }
    @Override
    public Extension getExtensionList() { return extList; }

    /**
     * The cast requires an ExtensionContainer; any other Extension throws ClassCastException.
     */
    @Override
    public void setExtensionList(Extension extension) { extList = (ExtensionContainer)extension; }
}
