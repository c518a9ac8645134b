/*
 * Reads and writes a set of shape lock flags plus an optional extension list; the flags cover
 * grouping, selection, rotation, aspect ratio, moving, resizing, point editing, adjust handles,
 * arrowheads, shape type and text editing. The reading constructor maps eleven boolean attributes
 * and an extLst child onto fields. The no-arg constructor leaves every flag false, to be set
 * through the setters. writeTo emits only the flags that are true, each as "1", followed by the
 * extension list if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLocks5 extends ElementReader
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
    private boolean noTextEdit;
    private ExtensionList3 extensionList;
    /**
     * Positions 0 to 10 are attribute names and position 11 is the child element name. The
     * attribute and child switches depend on this split, so "extLst" as an attribute and any lock
     * name as a child are both rejected.
     */
    private static final NameIndex propertyNames = new NameIndex("noGrp",
            "noSelect", "noRot", "noChangeAspect", "noMove", "noResize",

            "noEditPoints", "noAdjustHandles", "noChangeArrowheads",
            "noChangeShapeType", "noTextEdit", "extLst");

    public ShapeLocks5(final XmlReader reader)
    {
        reset();
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String wrappedArg1, String wrappedArg2)
            {
                // Each attribute's text is converted by NumberParser.toBoolean. Names outside
                // positions 0 to 10 return false and change nothing.
                switch (propertyNames.indexOf(wrappedArg1))
                {
                    case 0: 

                        noGroup = NumberParser.toBoolean(wrappedArg2);
                        return true;

                    case 1: 

                        noSelect = NumberParser.toBoolean(wrappedArg2);
                        return true;

                    case 2: 

                        noRotate = NumberParser.toBoolean(wrappedArg2);
                        return true;

                    case 3: 

                        noChangeAspect = NumberParser
                                .toBoolean(wrappedArg2);
                        return true;

                    case 4: 

                        noMove = NumberParser.toBoolean(wrappedArg2);
                        return true;

                    case 5: 

                        noResize = NumberParser.toBoolean(wrappedArg2);
                        return true;

                    case 6: 

                        noEditPoints = NumberParser
                                .toBoolean(wrappedArg2);
                        return true;

                    case 7: 

                        noAdjustHandles = NumberParser
                                .toBoolean(wrappedArg2);
                        return true;

                    case 8: 

                        noChangeArrowheads = NumberParser
                                .toBoolean(wrappedArg2);
                        return true;

                    case 9: 

                        noChangeShapeType = NumberParser
                                .toBoolean(wrappedArg2);
                        return true;

                    case 10: 

                        noTextEdit = NumberParser.toBoolean(wrappedArg2);
                        return true;

                    default: 
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader wrappedArg1)
            {
                // Only an extLst child is taken, and a second extLst replaces the first.
                switch (propertyNames.indexOf(reader.getLocalName()))
                {
                    case 11: 

                        extensionList = new ExtensionList3(reader);
                        return true;

                    default: 

                        return false;
                }
            }
        });
    }

    /**
     * Every flag is false and there is no extension list, so writeTo produces the element without
     * any lock attributes or children.
     */
    public ShapeLocks5()
    {
        reset();
    }

    /**
     * Clears all eleven flags. extensionList is not touched here and stays null until it is read
     * or set.
     */
    private void reset()
    {
        noGroup = false;
        noSelect = false;
        noRotate = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
        noTextEdit = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // If resolveValue for the DrawingML namespace URI does not give "a", the URI is passed
        // along with the element name; when it does give "a", null is passed instead.
        if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeAttribute(prefix, localName, null);
        // A flag is written only when it is true, so the "0" branch never runs and false flags are
        // simply left out. Example: with only noMove and noResize set, the element gets noMove="1"
        // and noResize="1" and no other lock attributes.
        if (noGroup)
            writer.writeUriAttribute("noGrp", noGroup ? "1" : "0");
        if (noSelect)
            writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");
        if (noRotate)
            writer.writeUriAttribute("noRot", noRotate ? "1" : "0");
        if (noChangeAspect)
            writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
        if (noMove)
            writer.writeUriAttribute("noMove", noMove ? "1" : "0");
        if (noResize)
            writer.writeUriAttribute("noResize", noResize ? "1" : "0");
        if (noEditPoints)
            writer.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");
        if (noAdjustHandles)
            writer.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
        if (noChangeArrowheads)
            writer.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
        if (noChangeShapeType)
            writer.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
        if (noTextEdit)
            writer.writeUriAttribute("noTextEdit", noTextEdit ? "1" : "0");

        // The extension list comes after all attributes and uses prefix "a".
        if (extensionList != null)
            extensionList.writeTo("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * The cast makes any Extension other than an ExtensionList3 throw ClassCastException. Passing
     * null clears the list, so writeTo then omits extLst.
     */
    public final void setExtensionList(Extension value)
    {
        extensionList = (ExtensionList3)value;
    }

    public final boolean isNoGroup()
    {
        return noGroup;
    }

    public final void setNoGroup(boolean noGroup)
    {
        this.noGroup = noGroup;
    }

    public final boolean isNoSelect()
    {
        return noSelect;
    }

    public final void setNoSelect(boolean noSelect)
    {
        this.noSelect = noSelect;
    }

    public final boolean isNoRotate()
    {
        return noRotate;
    }

    public final void setNoRotate(boolean noRotate)
    {
        this.noRotate = noRotate;
    }

    public final boolean isNoChangeAspect()
    {
        return noChangeAspect;
    }

    public final void setNoChangeAspect(boolean noChangeAspect)
    {
        this.noChangeAspect = noChangeAspect;
    }

    public final boolean isNoMove()
    {
        return noMove;
    }

    public final void setNoMove(boolean noMove)
    {
        this.noMove = noMove;
    }

    public final boolean isNoResize()
    {
        return noResize;
    }

    public final void setNoResize(boolean noResize)
    {
        this.noResize = noResize;
    }

    public final boolean isNoEditPoints()
    {
        return noEditPoints;
    }

    public final void setNoEditPoints(boolean noEditPoints)
    {
        this.noEditPoints = noEditPoints;
    }

    public final boolean isNoAdjustHandles()
    {
        return noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean noAdjustHandles)
    {
        this.noAdjustHandles = noAdjustHandles;
    }

    public final boolean isNoChangeArrowheads()
    {
        return noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean noChangeArrowheads)
    {
        this.noChangeArrowheads = noChangeArrowheads;
    }

    public final boolean isNoChangeShapeType()
    {
        return noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean noChangeShapeType)
    {
        this.noChangeShapeType = noChangeShapeType;
    }

    public final boolean isNoTextEdit()
    {
        return noTextEdit;
    }

    public final void setNoTextEdit(boolean noTextEdit)
    {
        this.noTextEdit = noTextEdit;
    }

    public final Extension getExtensionList()
    {
        return extensionList;
    }
}
