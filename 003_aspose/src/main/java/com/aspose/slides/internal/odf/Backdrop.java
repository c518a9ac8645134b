/*
 * Reads a backdrop element's anchor, norm, up and extLst children into typed objects and writes
 * them back out. The reading constructor fills only the children it meets, while the no-arg
 * constructor builds empty anchor, norm and up objects. writeTo writes those three without null
 * checks, so they must be non-null before it runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Backdrop extends ElementReader
{
    private Position3D anchor;
    private Offset3D normal;
    private Offset3D upPosition;
    private ExtensionList3 extensionList;

    private static final NameIndex childNames = new NameIndex("anchor", "norm", "up", "extLst");
    
    public Backdrop(XmlReader reader)
    {
        // Each child is matched by name: anchor becomes a Position3D, norm and up become Offset3D
        // objects, and extLst becomes an ExtensionList3. Any other name returns false, and a
        // repeated child replaces the earlier object.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (childNames.indexOf(reader.getName()))
                {
                    case 0:
                        anchor = new Position3D(reader);
                        break;
                    case 1:
                        normal = new Offset3D(reader);
                        break;
                    case 2:
                        upPosition = new Offset3D(reader);
                        break;
                    case 3:
                        extensionList = new ExtensionList3(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Backdrop()
    {
    	super();

        anchor = new Position3D();
        normal = new Offset3D();
        upPosition = new Offset3D();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
		// Opens the output under the caller's prefix, and endElement at the end closes it.
		// Children always use prefix a and go out in the fixed order anchor, norm, up, extLst.
		writer.writeAttribute(prefix, localName, null); 

		anchor.writeTo("a", writer, "anchor");
		normal.writeTo("a", writer, "norm");
		upPosition.writeTo("a", writer, "up");

		if (extensionList != null)
		{
			extensionList.writeTo("a", writer, "extLst");
		}				
		
        writer.endElement();		
    }
    
    public final Position3D getAnchor()
    {
        return anchor;
    }

    public final Offset3D getNormal()
    {
        return normal;
    }

    public final Offset3D getUpPosition()
    {
        return upPosition;
    }
}
