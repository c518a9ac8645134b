/*
 * Holds one chart series data-point element. The constructor walks the child elements of the
 * element the reader stands on and keeps each recognised one as a typed object. writeTo emits them
 * back under the "c" prefix. Each child slot holds at most one object: the add methods create an
 * empty child and refuse a second one, while the two setters replace the slot outright. writeTo
 * emits children in the fixed childNames order, whatever order they were read or added in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartSeriesData extends ElementReader
{
    /**
     * Reads until the end element whose local name equals the start element's name. Children not
     * listed in childNames are skipped whole, and a repeated child overwrites the earlier one.
     */
    public ChartSeriesData( XmlReader reader)
    {
        // A self-closing element has no children and no end element to wait for, so every slot
        // stays null, index included.
        if ( reader.isEmptyElement())
            return;

        String startName = reader.getLocalName();
        boolean keepCurrent = false;
        // keepCurrent: the reader already stands past the element just handled, so it is not read again
        while ( ( keepCurrent && !reader.isAtEnd() ) || reader.read())
        {
            // node type 15 is an end element, 1 a start element
            if ( reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.System.Strings.isEqual ( reader.getLocalName() ,startName))
                break;
            keepCurrent = false;
            if ( reader.getNodeType() == XmlNodeType.Element)
            {
                // The index picks the slot by position in childNames: "spPr" gives 5 and a
                // ShapeProperties2, while an unknown name goes to the default branch. Two child
                // types serve two slots each: IndexValue for idx and explosion, and VaryColors for
                // invertIfNegative and bubble3D.
                switch ( childNames.indexOf ( reader.getLocalName() ))
                {
                    case 0:
                        index = new IndexValue( reader);
                        break;
                    case 1:
                        invertIfNegative = new VaryColors( reader);
                        break;
                    case 2:
                        marker = new DataMarker( reader);
                        break;
                    case 3:
                        bubble3D = new VaryColors( reader);
                        break;
                    case 4:
                        explosion = new IndexValue( reader);
                        break;
                    case 5:
                        shapeProperties = new ShapeProperties2( reader);
                        break;
                    case 6:
                        pictureOptions = new PictureOptions( reader);
                        // Only the PictureOptions branch treats the reader as already left on the
                        // next node, so that node is examined without another read.
                        keepCurrent = true;
                        break;
                    case 7:
                        extensionList = new ExtensionList4( reader);
                        break;
                    default:
                        // skip moves past the whole unknown subtree onto the following node, which
                        // is then examined without another read.
                        reader.skip();
                        keepCurrent = true;
                        break;
                }
            }
        }
    }

    /**
     * Creates only the idx child, because writeTo writes index without a null check; every other
     * child stays absent until added.
     */
    public ChartSeriesData()
    {
        index = new IndexValue();
    }

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name)
    {
        // Starts the element that endElement closes at the end; each child in between is written
        // with the "c" prefix and left out when null.
        writer.writeAttribute ( prefix ,name, null);
        index.writeTo ( "c" ,writer, "idx");
        if ( invertIfNegative != null)
            invertIfNegative.writeTo ( "c" ,writer, "invertIfNegative");
        if ( marker != null)
            marker.writeTo ( "c" ,writer, "marker");
        if ( bubble3D != null)
            bubble3D.writeTo ( "c" ,writer, "bubble3D");
        if ( explosion != null)
            explosion.writeTo ( "c" ,writer, "explosion");
        if ( shapeProperties != null)
            shapeProperties.writeTo ( "c" ,writer, "spPr");
        if ( pictureOptions != null)
            pictureOptions.writeTo ( "c" ,writer, "pictureOptions");
        if ( extensionList != null)
            extensionList.writeTo ( "c" ,writer, "extLst");
        writer.endElement();
    }

    /**
     * Creates the invertIfNegative child on demand; calling it again, or after the constructor
     * read one, throws instead of replacing it.
     */
    public final VaryColors addInvertIfNegative()
    {
        if ( invertIfNegative != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <invertIfNegative> element can be added.");
        }

        invertIfNegative = new VaryColors();
        return invertIfNegative;
    }
    public final DataMarker addMarker()
    {
        if ( marker != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <marker> element can be added.");
        }

        marker = new DataMarker();
        return marker;
    }
    public final VaryColors addBubble3D()
    {
        if ( bubble3D != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <bubble3D> element can be added.");
        }

        bubble3D = new VaryColors();
        return bubble3D;
    }
    public final IndexValue addExplosion()
    {
        if ( explosion != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <explosion> element can be added.");
        }

        explosion = new IndexValue();
        return explosion;
    }
    public final ShapeProperties2 addShapeProperties()
    {
        if ( shapeProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }
    /**
     * Replaces the slot with no duplicate check. A null clears it, and a value that is not a
     * PictureOptions fails the cast with ClassCastException.
     */
    public final void setPictureOptions(XmlFragment value)
    {
        pictureOptions = (PictureOptions) value;
    }
    public final void setExtensionList( Extension value)
    {
        extensionList = (ExtensionList4) value;
    }

    /**
     * The idx value, which unlike the other slots is written unconditionally.
     */
    private IndexValue index;
    private VaryColors invertIfNegative;
    private DataMarker marker;
    private VaryColors bubble3D;
    private IndexValue explosion;
    private ShapeProperties2 shapeProperties;
    private PictureOptions pictureOptions;
    private ExtensionList4 extensionList;

    public final IndexValue getIndex()
    {
        return index;
    }
    public final VaryColors getInvertIfNegative()
    {
        return invertIfNegative;
    }
    public final DataMarker getMarker()
    {
        return marker;
    }
    public final VaryColors getBubble3D()
    {
        return bubble3D;
    }
    public final IndexValue getExplosion()
    {
        return explosion;
    }
    public final ShapeProperties2 getShapeProperties()
    {
        return shapeProperties;
    }
    public final PictureOptions getPictureOptions()
    {
        return pictureOptions;
    }
    public final Extension getExtensionList()
    {
        return extensionList;
    }

    /**
     * Position in this list is the case number used by the constructor's switch, so reordering the
     * names would change which slot each child lands in.
     */
    private static final NameIndex childNames = new NameIndex( "idx", "invertIfNegative", "marker", "bubble3D", "explosion", "spPr", "pictureOptions", "extLst");
}
