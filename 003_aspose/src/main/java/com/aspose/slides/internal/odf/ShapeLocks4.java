/*
 * Reads eleven shape lock flags from the attributes of an XML element, plus an optional extLst
 * child, and writes them back. The flag attributes map to fields through positions 0 to 10 of one
 * shared name index. Position 11 of that index is matched only against child element names. All
 * flags start false, and writeTo emits an attribute only for a flag that is true, so a false flag
 * and an absent attribute end up the same after a round trip. The extension list is written after
 * all attributes, and then the element is closed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLocks4 extends ElementReader
{
    private boolean noGroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    private boolean noCrop;
    private ExtensionList3 extLst;
    /**
     * The positions here must match the case numbers in both handlers. Positions 0 to 10 are
     * attribute names, and 11 is used only for the child element.
     */
    private final static NameIndex attributeIndex = new NameIndex("noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "noCrop", "extLst");

    public ShapeLocks4(XmlReader reader)
    {
        // Every flag is reset to false, so any lock attribute the element omits reads as false.
        this.resetFields();
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeIndex.indexOf(name))
                {
                    case 0:
                        // Each value goes through NumberParser.parseBoolean. Some attribute names
                        // differ from the field names, e.g. noGrp sets noGroup and noRot sets
                        // noRotate.
                        noGroup = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        noSelect = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        noRotate = NumberParser.parseBoolean(value);
                        return true;
                    case 3:
                        noChangeAspect = NumberParser.parseBoolean(value);
                        return true;
                    case 4:
                        noMove = NumberParser.parseBoolean(value);
                        return true;
                    case 5:
                        noResize = NumberParser.parseBoolean(value);
                        return true;
                    case 6:
                        noEditPoints = NumberParser.parseBoolean(value);
                        return true;
                    case 7:
                        noAdjustHandles = NumberParser.parseBoolean(value);
                        return true;
                    case 8:
                        noChangeArrowheads = NumberParser.parseBoolean(value);
                        return true;
                    case 9:
                        noChangeShapeType = NumberParser.parseBoolean(value);
                        return true;
                    case 10:
                        noCrop = NumberParser.parseBoolean(value);
                        return true;
                }

                // Any other attribute is reported as unhandled. This includes an attribute named
                // extLst, because position 11 has no case here.
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader element)
            {
                // The child's local name is looked up in the same index as the attributes, and
                // only extLst at position 11 is taken. A second extLst child replaces the first
                // one.
                switch (attributeIndex.indexOf(reader.getLocalName()))
                {
                    case 11:
                        extLst = new ExtensionList3(reader);
                        return true;
                }

                // Other children are reported as unhandled, even if their name matches a lock
                // attribute name.
                return false;
            }
        });
    }

    public ShapeLocks4()
    {
        this.resetFields();
    }

    private void resetFields()
    {
        this.noGroup = false;
        this.noSelect = false;
        this.noRotate = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
        this.noEditPoints = false;
        this.noAdjustHandles = false;
        this.noChangeArrowheads = false;
        this.noChangeShapeType = false;
        this.noCrop = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // The namespace is only declared when "a" is not already bound to DrawingML
        if ("a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")) == false)
        {
            writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        else
        {
            writer.writeAttribute(prefix, name, null);
        }

        // A flag is written only when it is true, so the value written here is always "1". A false
        // flag writes nothing, and resetFields turns that absence back into false when the element
        // is read again.
        if (this.noGroup)
        {
            writer.writeUriAttribute("noGrp", this.noGroup ? "1" : "0");
        }

        if (this.noSelect)
        {
            writer.writeUriAttribute("noSelect", this.noSelect ? "1" : "0");
        }

        if (this.noRotate)
        {
            writer.writeUriAttribute("noRot", this.noRotate ? "1" : "0");
        }

        if (this.noChangeAspect)
        {
            writer.writeUriAttribute("noChangeAspect", this.noChangeAspect ? "1" : "0");
        }

        if (this.noMove)
        {
            writer.writeUriAttribute("noMove", this.noMove ? "1" : "0");
        }

        if (this.noResize)
        {
            writer.writeUriAttribute("noResize", this.noResize ? "1" : "0");
        }

        if (this.noEditPoints)
        {
            writer.writeUriAttribute("noEditPoints", this.noEditPoints ? "1" : "0");
        }

        if (this.noAdjustHandles)
        {
            writer.writeUriAttribute("noAdjustHandles", this.noAdjustHandles ? "1" : "0");
        }

        if (this.noChangeArrowheads)
        {
            writer.writeUriAttribute("noChangeArrowheads", this.noChangeArrowheads ? "1" : "0");
        }

        if (this.noChangeShapeType)
        {
            writer.writeUriAttribute("noChangeShapeType", this.noChangeShapeType ? "1" : "0");
        }

        if (this.noCrop)
        {
            writer.writeUriAttribute("noCrop", this.noCrop ? "1" : "0");
        }

        // The extension list is written as a child element after all attributes, and only when one
        // was read or set.
        if (this.extLst != null)
        {
            this.extLst.writeTo("a", writer, "extLst");
        }

        writer.endElement();
    }

    public final void setExtLst(Extension value)
    {
        // The cast needs value to be an ExtensionList3 or null. Any other Extension type makes
        // this throw ClassCastException.
        this.extLst = (ExtensionList3)(value);
    }

    public final boolean getNoGroup()
    {
        return this.noGroup;
    }

    public final void setNoGroup(boolean value)
    {
        this.noGroup = value;
    }

    public final boolean getNoSelect()
    {
        return this.noSelect;
    }

    public final void setNoSelect(boolean value)
    {
        this.noSelect = value;
    }

    public final boolean getNoRotate()
    {
        return this.noRotate;
    }

    public final void setNoRotate(boolean value)
    {
        this.noRotate = value;
    }

    public final boolean getNoChangeAspect()
    {
        return this.noChangeAspect;
    }

    public final void setNoChangeAspect(boolean value)
    {
        this.noChangeAspect = value;
    }

    public final boolean getNoMove()
    {
        return this.noMove;
    }

    public final void setNoMove(boolean value)
    {
        this.noMove = value;
    }

    public final boolean getNoResize()
    {
        return this.noResize;
    }

    public final void setNoResize(boolean value)
    {
        this.noResize = value;
    }

    public final boolean getNoEditPoints()
    {
        return this.noEditPoints;
    }

    public final void setNoEditPoints(boolean value)
    {
        this.noEditPoints = value;
    }

    public final boolean getNoAdjustHandles()
    {
        return this.noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean value)
    {
        this.noAdjustHandles = value;
    }

    public final boolean getNoChangeArrowheads()
    {
        return this.noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean value)
    {
        this.noChangeArrowheads = value;
    }

    public final boolean getNoChangeShapeType()
    {
        return this.noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean value)
    {
        this.noChangeShapeType = value;
    }

    public final boolean getNoCrop()
    {
        return this.noCrop;
    }

    public final void setNoCrop(boolean value)
    {
        this.noCrop = value;
    }

    /**
     * Locks or frees the shape as a whole object: its arrowheads and its shape type.
     */
    public final void setLocked(boolean value)
    {
        // Only these two flags change. The other nine keep whatever values they had.
        this.noChangeArrowheads = value;
        this.noChangeShapeType = value;
    }

    public final Extension getExtLst()
    {
        // Returns the stored list under the Extension type. It is null when no extLst child was
        // read and none was set.
        return this.extLst;
    }
}
