/*
 * Holds an ordered list of color entries, each stored as a NamedElement that pairs an element name
 * with the object that reads and writes it. The reading constructor maps each recognized child
 * through colorTypes to one of six classes. addColor creates an empty instance by name. writeTo
 * looks the stored name up in colorTypes again to cast the value back and write it under prefix
 * "a". The position of each name in colorTypes ties reading, adding and writing together, so
 * reordering it must be matched in all three switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PersistDirectory extends ElementReader
{
    /**
     * Created empty by both constructors; it keeps document order for read items and append order
     * for addColor.
     */
    private List<NamedElement> items;

    public PersistDirectory(XmlReader reader)
    {
        initElements();
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader element)
            {
                // Each case builds the matching reader, which consumes the child, and records it
                // under its own local name; unknown names reach default and return false so
                // readChildren handles them.
                switch (colorTypes.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        SrgbColor scrgbColor = new SrgbColor(reader);
                        items.addItem(new NamedElement("scrgbClr", scrgbColor));
                        break;
                    }
                    case 1:
                    {
                        ColorTransforms srgbColor = new ColorTransforms(reader);
                        items.addItem(new NamedElement("srgbClr", srgbColor));
                        break;
                    }
                    case 2:
                    {
                        ColorTransform2 hslColor = new ColorTransform2(reader);
                        items.addItem(new NamedElement("hslClr", hslColor));
                        break;
                    }
                    case 3:
                    {
                        SysColor sysColor = new SysColor(reader);
                        items.addItem(new NamedElement("sysClr", sysColor));
                        break;
                    }
                    case 4:
                    {
                        ColorTransformList schemeColor = new ColorTransformList(reader);
                        items.addItem(new NamedElement("schemeClr", schemeColor));
                        break;
                    }
                    case 5:
                    {
                        PresetColor prstColor = new PresetColor(reader);
                        items.addItem(new NamedElement("prstClr", prstColor));
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public PersistDirectory()
    {
        initElements();
    }

    private void initElements()
    {
        items = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // Opens the enclosing element under the caller's prefix and name; the endElement call at
        // the end closes it after all colors are written.
        writer.writeAttribute(prefix, name, null);
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement extElement = (NamedElement)iterator.next();
                // The stored name picks the cast: an item named "hslClr" gives index 2 and is
                // written as ColorTransform2. A NamedElement whose name is outside colorTypes,
                // such as one added directly through getItems, matches no case and produces no
                // output.
                switch (colorTypes.indexOf(extElement.getName()))
                {
                    case 0:
                        ((SrgbColor)extElement.getValue()).writeTo("a", writer, extElement.getName());
                        break;
                    case 1:
                        ((ColorTransforms)extElement.getValue()).writeTo("a", writer, extElement.getName());
                        break;
                    case 2:
                        ((ColorTransform2)extElement.getValue()).writeTo("a", writer, extElement.getName());
                        break;
                    case 3:
                        ((SysColor)extElement.getValue()).writeTo("a", writer, extElement.getName());
                        break;
                    case 4:
                        ((ColorTransformList)extElement.getValue()).writeTo("a", writer, extElement.getName());
                        break;
                    case 5:
                        ((PresetColor)extElement.getValue()).writeTo("a", writer, extElement.getName());
                        break;
                }
            }
        }
        finally
        {
            // the enumerator may hold resources
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.endElement();
    }

    /**
     * Indexes 0 to 5 here must line up with the case labels in the constructor, writeTo and
     * addColor.
     */
    private static final NameIndex colorTypes = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr",
            "prstClr");

    public final NamedElement addColor(String elementName)
    {
        NamedElement extension;
        switch (colorTypes.indexOf(elementName))
        {
            case 0:
                extension = new NamedElement("scrgbClr", new SrgbColor());
                break;
            case 1:
                extension = new NamedElement("srgbClr", new ColorTransforms());
                break;
            case 2:
                extension = new NamedElement("hslClr", new ColorTransform2());
                break;
            case 3:
                extension = new NamedElement("sysClr", new SysColor());
                break;
            case 4:
                extension = new NamedElement("schemeClr", new ColorTransformList());
                break;
            case 5:
                extension = new NamedElement("prstClr", new PresetColor());
                break;
            default:
                // An unknown name is rejected before anything is added, so items is unchanged when
                // this throws.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
        }
        items.addItem(extension);
        return extension;
    }

    public final List<NamedElement> getItems()
    {
        // Returns the list field itself, so additions or removals made through it change what
        // writeTo emits.
        return items;
    }
}
