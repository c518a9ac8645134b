/*
 * Reads the attributes of a 3D scene shape (bounding edges, z-index, identifiers, layer, style and
 * class names, transform) and writes them back in the fixed order of attributeNames. All values
 * except the z-index are kept as raw strings and written only when non-null. The z-index is parsed
 * into a long that starts at the 0xffffffff marker, which lets writeTo tell a z-index that was
 * read from one that is missing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Shape3dProperties extends ElementReader
{
	private String minEdge;
	private String maxEdge;
	private long zIndex;
	private String drawId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;

	/**
	 * The list order sets the case numbers in the constructor and matches the order in which
	 * writeTo emits attributes; draw:z-index comes before draw:id here.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"dr3d:min-edge",
		"dr3d:max-edge",
		"draw:z-index",
		"draw:id",
		"draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"dr3d:transform"
	);

	public Shape3dProperties(XmlReader reader)
	{
		resetZIndex();

		readAttributes(reader, (name, value) ->
        {
	        switch (attributeNames.indexOf(name))
	        {
	            case 0:
		        {
		            minEdge = value;
		            return true;
		        }
		        case 1:
		        {
		            maxEdge = value;
		            return true;
		        }
		        case 2:
		        {
		            zIndex = ElementReader.parseUnsignedInt(value);
		            return true;
		        }
		        case 3:
		        {
		            drawId = value;
		            return true;
		        }
		        case 4:
		        {
		            layer = value;
		            return true;
		        }
		        case 5:
		        {
		            styleName = value;
		            return true;
        		}
		        case 6:
        		{
		            classNames = value;
		            return true;
		        }
		        case 7:
		        {
		            presentationStyleName = value;
		            return true;
		        }
		        case 8:
		        {
		            presentationClassNames = value;
		            return true;
		        }
		        case 9:
		        {
		            transform = value;
		            return true;
		        }
            }

	        return false;
        });

        // Child elements are skipped and not stored, so only attributes survive a read followed by
        // a write.
        skipChildren(reader);
    }

	public Shape3dProperties()
	{
		resetZIndex();
	}

	// 0xffffffff marks the z-index as not set
	private void resetZIndex()
	{
		zIndex = 0xffffffffL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

        // Both edges are optional and are omitted when null.
        if (minEdge != null)
		{
            writer.writeUriAttribute("dr3d:min-edge", minEdge);
		}

		if (maxEdge != null)
		{
            writer.writeUriAttribute("dr3d:max-edge", maxEdge);
		}

		// The mask compares only the low 32 bits: a z-index of 12 gives 12 & 0xffffffff = 12,
		// which differs from the marker, so it is written as "12"; after the no-argument
		// constructor the marker stays and nothing is written.
		if ((zIndex & 0xffffffffL) != 0xffffffffL)
		{
            writer.writeUriAttribute("draw:z-index", NumberParser.formatLong(zIndex));
		}

		if (drawId != null)
		{
            writer.writeUriAttribute("draw:id", drawId);
		}

		if (layer != null)
		{
            writer.writeUriAttribute("draw:layer", layer);
		}

		if (styleName != null)
		{
            writer.writeUriAttribute("draw:style-name", styleName);
		}

		if (classNames != null)
		{
            writer.writeUriAttribute("draw:class-names", classNames);
		}

		if (presentationStyleName != null)
		{
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}

		if (presentationClassNames != null)
		{
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}

		if (transform != null)
		{
            writer.writeUriAttribute("dr3d:transform", transform);
		}

		writer.writeEndElement();
	}
}
