/*
 * Reads a shadow effect element: a prst name turned into an int by ShadowPresetNames, dist and dir
 * converted from file units to points and degrees, and at most one color child stored as a
 * NamedElement. writeTo reverses these conversions and writes dist and dir only when they are
 * non-zero. It then writes the color by finding its tag name's index in the names table, which the
 * reader and createColor share. Once a color has been read, createColor throws, so the color comes
 * either from the file or from a single createColor call.
 */
package com.aspose.slides.internal.odf;

public class ShadowEffect extends ElementReader
{
	public ShadowEffect(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();
		
		this.readAttributes
        (
			reader,
			new AttributeHandler()
	        {
	        	@Override
	        	public final boolean handle(String name, String attrValue)
		        {
		        	switch (names.indexOf(name))
		            {
		        		case 0:
		        			// The preset name is stored as its index from ShadowPresetNames and
		        			// turned back into a name by nameOf in writeTo.
		        			preset = ShadowPresetNames.indexOf(attrValue);
		        			return true;
		        		
		        		// Example: dist="38100" gives 38100 / 12700 = 3.0; writeTo multiplies 3.0
		        		// by 12700 and rounds, writing 38100 again.
		        		case 1:
		        			// stored in points, the file holds EMUs (12700 per point)
		        			distance = com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(attrValue) / (double)12700.0F;
		        			return true;
		        		
		        		// Example: dir="5400000" gives 90.0, and writeTo turns 90.0 back into
		        		// 5400000.
		        		case 2:
		        			// stored in degrees, the file holds 60000ths of a degree
		        			direction = com.aspose.slides.ms.System.Xml.NumberParser.parseFloat(attrValue) / 60000.0f;
		        			return true;
		        		
		        		default:
		        			return false;
		            }
		        }
	        }
		);
		
		this.readChildren
        (
			reader,
			new ChildHandler2()
	        {
				@Override
				public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader)
	            {
		        	// Each recognised color child overwrites color, so when several appear only
		        	// the last one is kept. The stored tag name is what writeTo later uses to pick
		        	// the cast.
		        	switch (names.indexOf(reader.getLocalName()))
		            {
		        		case 3:
		        			color = new NamedElement("scrgbClr", new SrgbColor(reader));
		        			return true;
		        		
		        		case 4:
		        			color = new NamedElement("srgbClr", new ColorTransforms(reader));
        					return true;
		        		
		        		case 5:
		        			color = new NamedElement("hslClr", new ColorTransform2(reader));
        					return true;
		        		
		        		case 6:
		        			color = new NamedElement("sysClr", new SysColor(reader));
        					return true;
		        		
		        		case 7:
		        			color = new NamedElement("schemeClr", new ColorTransformList(reader));
        					return true;
		        		
		        		case 8:
		        			color = new NamedElement("prstClr", new PresetColor(reader));
        					return true;
		        		
		        		default:
        					return false;
		            }
		        }
	        }
		);
	}

	public ShadowEffect()
	{
		init();
	}

	private void init()
	{
		// preset is not set here and stays at 0, so a new object writes whatever name
		// ShadowPresetNames.nameOf gives for 0.
		this.distance = 0.0d;
		this.direction = 0.0f;
	}
	
	@Override
	public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(namespaceURI, name, null);
		writer.writeUriAttribute("prst", ShadowPresetNames.nameOf(preset));
	
		// A zero distance is left out, so a dist of 0 in the file disappears on write; the same
		// holds for a zero dir below.
		if (distance != 0.0f)
		{
			writer.writeUriAttribute
	            (
	                "dist",
	                com.aspose.slides.ms.System.Xml.NumberParser.formatInt64(com.aspose.slides.internal.conversion.ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.round(this.distance * 12700.0f), 14))
	            );
		}
		
		if (this.direction != 0.0f)
		{
			writer.writeUriAttribute
            (
				"dir",
				com.aspose.slides.ms.System.Xml.NumberParser.formatInt32(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(this.direction * 60000.0f), 14))
            );
		}
		

		if (color != null)
		{
			String _subElementNS = "a";
			// Example: a color named hslClr gives index 5 and is cast to ColorTransform2; a name
			// outside 3 to 8 writes no color child.
			switch (names.indexOf(color.getName()))
	        {
	            case 3:
	            	((SrgbColor)color.getElement()).writeTo(_subElementNS, writer, color.getName());
	                break;
	            case 4:
	            	((ColorTransforms)color.getElement()).writeTo(_subElementNS, writer, color.getName());
	                break;
	            case 5:
	            	((ColorTransform2)color.getElement()).writeTo(_subElementNS, writer, color.getName());
	                break;
	            case 6:
	            	((SysColor)color.getElement()).writeTo(_subElementNS, writer, color.getName());
	                break;
	            case 7:
	            	((ColorTransformList)color.getElement()).writeTo(_subElementNS, writer, color.getName());
	                break;
	            case 8:
	            	((PresetColor)color.getElement()).writeTo(_subElementNS, writer, color.getName());
	                break;
	        }
		}

		writer.endElement();
	}
	
	/**
	 * Creates the single color child for the given tag name, which must be one of names entries 3
	 * to 8. It throws when a color already exists, or when the name is an attribute name or
	 * unknown.
	 */
	public final NamedElement createColor(String name)
    {
		if (color != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

		NamedElement _result;
		switch (names.indexOf(name))
        {
            case 3:
                _result = new NamedElement("scrgbClr", new SrgbColor());
                break;
            case 4:
                _result = new NamedElement("srgbClr", new ColorTransforms());
                break;
            case 5:
                _result = new NamedElement("hslClr", new ColorTransform2());
                break;
            case 6:
                _result = new NamedElement("sysClr", new SysColor());
                break;
            case 7:
                _result = new NamedElement("schemeClr", new ColorTransformList());
                break;
            case 8:
                _result = new NamedElement("prstClr", new PresetColor());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
        }
		
		color = _result;
		return _result;
    }

	public final int getPreset()
	{
		return preset;
	}
	public final void setPreset(int value)
	{
		this.preset = value;
	}

	public final double getDistance()
	{
		return distance;
	}
	public final void setDistance(double value)
	{
		this.distance = value;
	}

	public final float getDirection()
	{
		return direction;
	}
	public final void setDirection(float value)
	{
		this.direction = value;
	}

	public final NamedElement getColor()
	{
		return color;
	}

	/**
	 * Indexes 0 to 2 are attributes and 3 to 8 are color tags; the reader, writeTo and createColor
	 * all depend on these positions.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex names = new com.aspose.slides.internal.conversion.NameIndex
		(
			"prst",
			"dist",
			"dir",
			"scrgbClr",
			"srgbClr",
			"hslClr",
			"sysClr",
			"schemeClr",
			"prstClr"
		);
	
	private int preset;
	private double distance;
	private float direction;
	private NamedElement color;
}
