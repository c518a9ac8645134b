/*
 * Reads and writes a light rig element. Its codecs turn the rig and dir attributes into int codes,
 * and an optional rot child is held as a GeoPosition. Both codes start at -1 before reading, and
 * rot stays null until it is read or created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LightRig extends ElementReader
{
	private int rig;

	private int direction;

	private GeoPosition rotation;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
		"rig", "dir", "rot"
	});

	public LightRig(XmlReader xmlReader)
	{
		reset();
		XmlReader reader = xmlReader;
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						LightRig.this.rig = LightRigPresets.parse(value);
						return true;
					case 1:
						LightRig.this.direction = DirectionCodec.parse(value);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader r)
			{
				// The rot child is looked up in the attribute index at position 2, so a child
				// named rig or dir maps to 0 or 1, falls to default and is not consumed.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 2:
						LightRig.this.rotation = new GeoPosition(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public LightRig()
	{
		reset();
	}

	private void reset()
	{
		// rotation is not reset here; it starts null as a field default.
		rig = -1;
		direction = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nodeName)
	{
		writer.writeAttribute(prefix, nodeName, null);
		// rig and dir are written on every call, whereas rot is written only when present.
		writer.writeUriAttribute("rig", LightRigPresets.format(rig));
		writer.writeUriAttribute("dir", DirectionCodec.format(direction));
		if (rotation != null)
		{
			rotation.writeTo("a", writer, "rot");
		}
		writer.endElement();
	}

	/**
	 * Throws when rot already exists, whether it came from reading or from an earlier call.
	 */
	public final GeoPosition createRotation()
	{
		if (rotation != null)
		{
			throw new Exception("Only one <rot> element can be added.");
		}
		rotation = new GeoPosition();
		return rotation;
	}

	public final int getRig()
	{
		return rig;
	}
	public final void setRig(int rig)
	{
		this.rig = rig;
	}

	public final int getDirection()
	{
		return direction;
	}
	public final void setDirection(int direction)
	{
		this.direction = direction;
	}

	public final GeoPosition getRotation()
	{
		return rotation;
	}
}
