/*
 * Reads and writes a diagram layout definition root element. It has three string attributes,
 * repeatable title and description children, and single optional category, sample, style, colour,
 * layout node and extension children. The reading constructor first sets defaults, then passes
 * attributes and child elements to readAttributes and readChildren callbacks that share one
 * childNames table. writeTo opens the element in the diagram namespace, declares any missing
 * common namespace prefixes, omits attributes still at their defaults and writes children in a
 * fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DiagramRoot extends ElementReader
{
    public DiagramRoot( XmlReader reader)
    {
        initFields();
        // Attribute names are looked up in the same table as child names, so only indices 0 to 2
        // are taken here. A stray attribute named "title" gives index 3 and falls to default,
        // returning false.
        readAttributes( reader, new AttributeHandler()
        {
            @Override
            public boolean handle ( String name,String value)
            {
                switch ( childNames.indexOf ( name))
                {
                    case 0:
                        uniqueId = value;
                        break;
                    case 1:
                        minVer = value;
                        break;
                    case 2:
                        defStyle = value;
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        // Titles and descriptions are appended, so every occurrence is kept in document order. The
        // other children replace any earlier one with the same name.
        readChildren( reader, new ChildHandler2()
        {
            @Override
            public boolean handle (XmlReader current)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 3:
                        {
                            LanguageSetting lang = new LanguageSetting( reader);
                            titles.addItem( lang);
                            break;
                        }
                    case 4:
                        {
                            LanguageValue langValue = new LanguageValue( reader);
                            descriptions.addItem( langValue);
                            break;
                        }
                    case 5:
                        categoryList = new CategoryList2( reader);
                        break;
                    case 6:
                        // sampData, styleData and clrData share the DataModelProperties type and
                        // differ only by the slot they fill.
                        sampleData = new DataModelProperties( reader);
                        break;
                    case 7:
                        styleData = new DataModelProperties( reader);
                        break;
                    case 8:
                        colorData = new DataModelProperties( reader);
                        break;
                    case 9:
                        layoutNode = new LayoutNode2( reader);
                        break;
                    case 10:
                        extensionList = new ExtensionList3( reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Shared by both constructors so that the attribute defaults and the two lists exist before
     * reading. The lists are never reassigned afterwards, which writeTo relies on when iterating
     * them.
     */
    private void initFields()
    {
        uniqueId   = "";
        // minVer defaults to the diagram namespace URI, and writeTo compares against this same
        // string to decide whether to emit the attribute.
        minVer     = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        defStyle   = "";
        titles = new List<LanguageSetting>();
        descriptions = new List<LanguageValue>();

    }

    /**
     * Also creates the layout node, because writeTo writes it without a null check; the other
     * single children stay absent.
     */
    public DiagramRoot()
    {
        initFields();
        layoutNode = new LayoutNode2();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader  writer, String name)
    {
        // The root is always written with the dgm prefix and the diagram namespace, whatever
        // prefix the caller passes.
        writer.writeAttribute("dgm", name, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

        // Each common namespace gets an xmlns declaration only when writer.resolveValue returns
        // null for its URI, so a declaration the writer already resolves is not repeated. For
        // example, if only the main drawing URI resolves, the r, m, w, wp and a14 declarations are
        // still written.
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math")  == null)
            writer.writeQualifiedAttribute("xmlns", "m",    null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main")  == null)
            writer.writeQualifiedAttribute("xmlns", "w",   null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")  == null)
            writer.writeQualifiedAttribute("xmlns", "wp",   null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main")  == null)
            writer.writeQualifiedAttribute("xmlns", "a14",   null, "http://schemas.microsoft.com/office/drawing/2010/main");
        // Attributes equal to their defaults are left out: an empty uniqueId or defStyle, and a
        // minVer equal to the diagram URI.
        if (!"".equals(uniqueId))
            writer.writeUriAttribute("uniqueId", uniqueId);
        if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer))
            writer.writeUriAttribute("minVer", minVer);
        if (!"".equals(defStyle))
            writer.writeUriAttribute("defStyle", defStyle);
        Iterator<LanguageSetting>  valueTitle = titles.iterator();

        try
        {
            while (valueTitle.hasNext() )
            {
                LanguageSetting child = valueTitle.next();
                child.writeTo( "dgm",writer, "title");
            }
        }
        finally
        {
            // Disposes the iterator only when ValueConverter reports it as disposable. This runs
            // in finally, so an exception while writing a title still releases it.
            if( ValueConverter.isDisposableIterator (valueTitle, IDisposable.class) )
                ((IDisposable)valueTitle).dispose();
        }

        Iterator<LanguageValue>  valueDescription = descriptions.iterator();

        try
        {
            while (valueDescription.hasNext() )
            {
                LanguageValue  child = valueDescription.next();
                child.writeTo("dgm",writer, "desc");
            }
        }
        finally
        {
            if( ValueConverter.isDisposableIterator (valueDescription, IDisposable.class) )
                ((IDisposable)valueDescription).dispose();

        }

        if (categoryList != null)
            categoryList.writeTo( "dgm",writer, "catLst");



        if (sampleData != null)
            sampleData.writeTo( "dgm",writer, "sampData");

        if (styleData != null)
            styleData.writeTo( "dgm",writer, "styleData");

        if (colorData != null)
            colorData.writeTo( "dgm",writer, "clrData");

        // Written between the data parts and the extension list with no null check; the
        // parameterless constructor supplies one.
        layoutNode.writeTo( "dgm",writer, "layoutNode");

        if (extensionList != null)
                extensionList.writeTo("dgm",writer, "extLst");

        writer.endElement();
    }

    private String uniqueId;
    private String minVer;
    private String defStyle;
    private List<LanguageSetting> titles;
    private List<LanguageValue> descriptions;
    private CategoryList2 categoryList;
    private DataModelProperties sampleData;
    private DataModelProperties styleData;
    private DataModelProperties colorData;
    private LayoutNode2 layoutNode;
    private ExtensionList3 extensionList;

    public final String getUniqueId()
    {
        return uniqueId;
    }
    public final CategoryList2 getCategoryList()
    {
        return categoryList;
    }
    public final LayoutNode2 getLayoutNode()
    {
        return layoutNode;
    }

    /**
     * Indices 0 to 2 are attribute names and 3 to 10 are child element names; both callbacks rely
     * on these positions.
     */
    private static final NameIndex childNames = new NameIndex( "uniqueId", "minVer", "defStyle", "title", "desc", "catLst", "sampData", "styleData", "clrData", "layoutNode", "extLst");
}
