/*
 * Reads a 3D light's diffuse color, direction, and its enabled and specular flags, then writes
 * them back. The flags are bytes with three states (-1 for unset, 1 for true, any other value for
 * false), and each flag is written only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Light3dProperties extends ElementReader
{
	private String diffuseColor;
	private String direction;
	private byte enabled;
	private byte specular;

	private static final NameIndex attributeNames = new NameIndex(
		"dr3d:diffuse-color",
		"dr3d:direction",
		"dr3d:enabled",
		"dr3d:specular"
	);

	public Light3dProperties(XmlReader reader)
    {
	    resetFlags();

        readAttributes(reader, (name, value) ->
        {
	        switch (attributeNames.indexOf(name))
	        {
	            case 0:
		        {
		            diffuseColor = value;
		            return true;
		        }
		        case 1:
		        {
		            direction = value;
		            return true;
		        }
		        case 2:
		        {
		            // parseBoolean's result goes straight into the byte flag; writeTo treats 1 as
		            // true and any other value except -1 as false.
		            enabled = parseBoolean(value);
		            return true;
		        }
		        case 3:
		        {
		            specular = parseBoolean(value);
		            return true;
		        }
            }

	        return false;
        });

        skipChildren(reader);
    }

    public Light3dProperties()
    {
        resetFlags();
    }

	// -1 marks a flag as not set
	private void resetFlags()
	{
		enabled = -1;
		specular = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

        if (diffuseColor != null)
		{
            writer.writeUriAttribute("dr3d:diffuse-color", diffuseColor);
		}

        // Direction is written even when null, whereas diffuse color is written only when present.
        writer.writeUriAttribute("dr3d:direction", direction);

		if (enabled != -1)
		{
            writer.writeUriAttribute("dr3d:enabled", enabled == 1 ? "true" : "false");
		}

		if (specular != -1)
		{
            writer.writeUriAttribute("dr3d:specular", specular == 1 ? "true" : "false");
		}

		writer.writeEndElement();
	}
}
