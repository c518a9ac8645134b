/*
 * Holds a chart data marker element with up to four optional children: symbol, size, shape
 * properties and an extension list. The reading constructor hands a callback to readChildren,
 * which fills the matching slot and returns false for any other name. writeTo writes the present
 * slots back in the fixed childNames order under the "c" prefix. The add methods create an empty
 * child once and throw if that slot is already filled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataMarker extends ElementReader
{
    public DataMarker( XmlReader reader)
    {
        // A repeated child name replaces the object read before it; returning false leaves the
        // unknown node to readChildren.
        readChildren( reader, new ChildHandler2()
        {
            @Override
            public boolean handle (XmlReader current)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        symbol = new MarkerSymbol( reader);
                        break;
                    case 1:
                        size = new MarkerSize( reader);
                        break;
                    case 2:
                        spPr = new ShapeProperties2( reader);
                        break;
                    case 3:
                        extensionList = new ExtensionList4( reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Leaves every slot null, so writeTo emits an empty marker element until children are added.
     */
    public DataMarker()
    {
    }

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute ( prefix ,name, null);
        if ( symbol != null)
            symbol.writeTo ( "c" ,writer, "symbol");
        if ( size != null)
            size.writeTo ( "c" ,writer, "size");
        if ( spPr != null)
            spPr.writeTo ( "c" ,writer, "spPr");
        if ( extensionList != null)
            extensionList.writeTo ( "c" ,writer, "extLst");
        writer.endElement();
    }

    public final MarkerSymbol addSymbol()
    {
        if ( symbol != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <symbol> element can be added.");
        }

        symbol = new MarkerSymbol();
        return symbol;
    }
    public final MarkerSize addSize()
    {
        if ( size != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <size> element can be added.");
        }

        size = new MarkerSize();
        return size;
    }
    public final ShapeProperties2 addShapeProperties()
    {
        if ( spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <spPr> element can be added.");
        }

        spPr = new ShapeProperties2();
        return spPr;
    }
    /**
     * Plain replacement with no duplicate check; a non-null argument must be an ExtensionList4 or
     * the cast throws ClassCastException.
     */
    public final void setExtensionList( Extension value)
    {
        extensionList = (ExtensionList4) value;
    }

    private MarkerSymbol symbol;
    private MarkerSize size;
    private ShapeProperties2 spPr;
    private ExtensionList4 extensionList;

    public final MarkerSymbol getSymbol()
    {
        return symbol;
    }
    public final MarkerSize getSize()
    {
        return size;
    }
    public final ShapeProperties2 getShapeProperties()
    {
        return spPr;
    }
    public final Extension getExtensionList()
    {
        return extensionList;
    }

    /**
     * Indices here are the case numbers in the constructor's switch, so "spPr" is 2.
     */
    private static final NameIndex childNames = new NameIndex( "symbol", "size", "spPr", "extLst");
}
