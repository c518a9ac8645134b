/*
 * Models an sRGB color as three float channels plus an ordered list of named color transforms. The
 * reading constructor parses the r, g and b attributes into percentage units and turns each
 * recognized child element into a NamedElement appended to the list. createTransform appends empty
 * entries from code. writeTo emits the set channels in a form chosen by the writer's mapUris flag,
 * then writes the transforms in list order, so output order matches read and insert order. A
 * channel holding NaN counts as unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SrgbColor extends ElementReader
{
	/**
	 * Channel values are in percentage units, so 50 stands for 50%. NaN means the attribute was
	 * absent, and nothing is written for it.
	 */
	private float red;
	private float green;
	private float blue;
	/**
	 * Entries are kept in the order they were read or created. Each entry's name picks both the
	 * element type parsed and the cast used when writing, so name and element type must match.
	 */
	private com.aspose.slides.Collections.Generic.List<NamedElement> transforms;

	/**
	 * Indices 0 to 2 are the channel attribute names and 3 to 30 are the transform element names.
	 * Every switch in this class depends on these positions, so inserting or reordering a name
	 * shifts every case.
	 */
	private static final NameIndex colorNames = new NameIndex(
		"r", "g", "b", "tint", "shade", "comp",
		"inv", "gray", "alpha", "alphaOff", "alphaMod", "hue",
		"hueOff", "hueMod", "sat", "satOff", "satMod", "lum",
		"lumOff", "lumMod", "red", "redOff", "redMod", "green",
		"greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma",
		"invGamma");

	public SrgbColor(XmlReader reader) 
	{
		// initFields must run first. It sets the channels to NaN so absent attributes stay unset,
		// and it creates the list the child handler appends to.
		initFields();

		// A trailing '%' marks a plain percentage; otherwise the value is in thousandths.
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value) 
			{
				switch (colorNames.indexOf(name)) 
				{
				// Both forms end in the same units: "50%" parses to 50, and "50000" gives 50000 /
				// 1000 = 50. The percent branch parses only the text before the '%', as a short
				// integer.
				case 0:
					red = (value.charAt(value.length() - 1) == '%')
						? (float) NumberParser.parseShort(StringExtensions.substring(value, 0, value.length() - 1))
						: NumberParser.parseInt(value) / 1000f;
					break;
				case 1:
					green = (value.charAt(value.length() - 1) == '%')
						? (float) NumberParser.parseShort(StringExtensions.substring(value, 0, value.length() - 1))
						: NumberParser.parseInt(value) / 1000f;
					break;
				case 2:
					blue = (value.charAt(value.length() - 1) == '%')
						? (float) NumberParser.parseShort(StringExtensions.substring(value, 0, value.length() - 1))
						: NumberParser.parseInt(value) / 1000f;
					break;
				default:
					// Any other attribute, including the transform names, is reported as not
					// handled.
					return false;
				}

				return true;
			}
		});

		// Each recognized child becomes one list entry, in document order. Repeated children with
		// the same name give repeated entries.
		readChildren(reader, new ChildHandler2() 
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (colorNames.indexOf(reader.getLocalName()))
				{
				// The type read depends on the name: hue and hueOff are read as MinuteDuration;
				// comp, inv, gray, gamma and invGamma use their own transform classes; every other
				// name is read as ScaleValue.
				case 3:
					ScaleValue tint = new ScaleValue(reader);
					transforms.addItem(new NamedElement("tint", tint));
					break;
				case 4:
					ScaleValue shade = new ScaleValue(reader);
					transforms.addItem(new NamedElement("shade", shade));
					break;
				case 5:
					ComplementTransform comp = new ComplementTransform(reader);
					transforms.addItem(new NamedElement("comp", comp));
					break;
				case 6:
					InverseTransform inv = new InverseTransform(reader);
					transforms.addItem(new NamedElement("inv", inv));
					break;
				case 7:
					GrayscaleTransform gray = new GrayscaleTransform(reader);
					transforms.addItem(new NamedElement("gray", gray));
					break;
				case 8:
					ScaleValue alpha = new ScaleValue(reader);
					transforms.addItem(new NamedElement("alpha", alpha));
					break;
				case 9:
					ScaleValue alphaOff = new ScaleValue(reader);
					transforms.addItem(new NamedElement("alphaOff", alphaOff));
					break;
				case 10:
					ScaleValue alphaMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("alphaMod", alphaMod));
					break;
				case 11:
					MinuteDuration hue = new MinuteDuration(reader);
					transforms.addItem(new NamedElement("hue", hue));
					break;
				case 12:
					MinuteDuration hueOff = new MinuteDuration(reader);
					transforms.addItem(new NamedElement("hueOff", hueOff));
					break;
				case 13:
					ScaleValue hueMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("hueMod", hueMod));
					break;
				case 14:
					ScaleValue sat = new ScaleValue(reader);
					transforms.addItem(new NamedElement("sat", sat));
					break;
				case 15:
					ScaleValue satOff = new ScaleValue(reader);
					transforms.addItem(new NamedElement("satOff", satOff));
					break;
				case 16:
					ScaleValue satMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("satMod", satMod));
					break;
				case 17:
					ScaleValue lum = new ScaleValue(reader);
					transforms.addItem(new NamedElement("lum", lum));
					break;
				case 18:
					ScaleValue lumOff = new ScaleValue(reader);
					transforms.addItem(new NamedElement("lumOff", lumOff));
					break;
				case 19:
					ScaleValue lumMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("lumMod", lumMod));
					break;
				case 20:
					// This local shadows the red field, so this case only adds a transform and
					// leaves the channel value unchanged. The same holds for the green and blue
					// cases below.
					ScaleValue red = new ScaleValue(reader);
					transforms.addItem(new NamedElement("red", red));
					break;
				case 21:
					ScaleValue redOff = new ScaleValue(reader);
					transforms.addItem(new NamedElement("redOff", redOff));
					break;
				case 22:
					ScaleValue redMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("redMod", redMod));
					break;
				case 23:
					ScaleValue green = new ScaleValue(reader);
					transforms.addItem(new NamedElement("green", green));
					break;
				case 24:
					ScaleValue greenOff = new ScaleValue(reader);
					transforms.addItem(new NamedElement("greenOff", greenOff));
					break;
				case 25:
					ScaleValue greenMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("greenMod", greenMod));
					break;
				case 26:
					ScaleValue blue = new ScaleValue(reader);
					transforms.addItem(new NamedElement("blue", blue));
					break;
				case 27:
					ScaleValue blueOff = new ScaleValue(reader);
					transforms.addItem(new NamedElement("blueOff", blueOff));
					break;
				case 28:
					ScaleValue blueMod = new ScaleValue(reader);
					transforms.addItem(new NamedElement("blueMod", blueMod));
					break;
				case 29:
					GammaModifier gamma = new GammaModifier(reader);
					transforms.addItem(new NamedElement("gamma", gamma));
					break;
				case 30:
					InverseGammaTransform invGamma = new InverseGammaTransform(reader);
					transforms.addItem(new NamedElement("invGamma", invGamma));
					break;
				// r, g and b also land here, because they are read as attributes, not children.
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds a color with every channel unset and no transforms. writeTo then emits the bare
	 * element until values are set.
	 */
	public SrgbColor() 
	{
		initFields();
	}

	/**
	 * Shared by both constructors. NaN is the unset marker that writeTo checks before writing each
	 * channel.
	 */
	private void initFields() 
	{
		red = Float.NaN;
		green = Float.NaN;
		blue = Float.NaN;
		transforms = new com.aspose.slides.Collections.Generic.List<NamedElement>();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String namespaceId)
	{
		// Paired with the endElement call at the end. The channel attributes and the transform
		// children are all written between the two.
		writer.writeAttribute(name, namespaceId, null);

		// The output form depends on the writer. Mapped output writes a percentage, so 50 becomes
		// "50%". Otherwise it writes thousandths, so 50 becomes 50000, the inverse of the read
		// path. A NaN channel is unset and is not written.
		if (writer.mapUris && !Float.isNaN(red))
			writer.writeUriAttribute("r", StringExtensions.concat(NumberParser.formatFloat(red), "%"));
		else if (!Float.isNaN(red))
			writer.writeUriAttribute("r", NumberParser.formatInt(TypeCheck.toInt(IndexMath.round(red * 1000), 14)));

		// Follows the same pattern as red. The thousandths form rounds, so 12.3456 becomes 12345.6
		// and is written as 12346. The percentage form writes the float as it is.
		if (writer.mapUris && !Float.isNaN(green))
			writer.writeUriAttribute("g", StringExtensions.concat(NumberParser.formatFloat(green), "%"));
		else if (!Float.isNaN(green))
			writer.writeUriAttribute("g", NumberParser.formatInt(TypeCheck.toInt(IndexMath.round(green * 1000), 14)));

		if (writer.mapUris && !Float.isNaN(blue))
			writer.writeUriAttribute("b", StringExtensions.concat(NumberParser.formatFloat(blue), "%"));
		else if (!Float.isNaN(blue))
			writer.writeUriAttribute("b", NumberParser.formatInt(TypeCheck.toInt(IndexMath.round(blue * 1000), 14)));

		// Transforms are written after the channels, in list order. Each entry's name picks the
		// cast, so an element whose type does not match its name throws ClassCastException here.
		Iterator iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement transform = (NamedElement) iterator.next();
				// A name with no case here, such as r, g or b added to the list through
				// getTransforms, falls to default and is skipped without output.
				switch (colorNames.indexOf(transform.getName()))
				{
				case 3:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 4:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 5:
					((ComplementTransform) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 6:
					((InverseTransform) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 7:
					((GrayscaleTransform) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 8:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 9:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 10:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 11:
					((MinuteDuration) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 12:
					((MinuteDuration) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 13:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 14:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 15:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 16:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 17:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 18:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 19:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 20:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 21:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 22:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 23:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 24:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 25:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 26:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 27:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 28:
					((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 29:
					((GammaModifier) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				case 30:
					((InverseGammaTransform) transform.getElement()).writeTo("a", writer, transform.getName());
					break;
				default:
					break;
				}
			}
		}
		finally
		{
			// Runs even when a transform write throws, and disposes the iterator if it is
			// disposable.
			if (TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writer.endElement();
	}

	/**
	 * Appends an empty element of the type the read path uses for that name, and returns the entry
	 * so the caller can fill it in. There is no duplicate check, so calling twice with "alpha"
	 * adds two entries. Unknown names, and r, g and b, throw.
	 */
	public final NamedElement createTransform(String name)
	{
		NamedElement result;
		switch (colorNames.indexOf(name))
		{
		case 3:
			result = new NamedElement("tint", new ScaleValue());
			break;
		case 4:
			result = new NamedElement("shade", new ScaleValue());
			break;
		case 5:
			result = new NamedElement("comp", new ComplementTransform());
			break;
		case 6:
			result = new NamedElement("inv", new InverseTransform());
			break;
		case 7:
			result = new NamedElement("gray", new GrayscaleTransform());
			break;
		case 8:
			result = new NamedElement("alpha", new ScaleValue());
			break;
		case 9:
			result = new NamedElement("alphaOff", new ScaleValue());
			break;
		case 10:
			result = new NamedElement("alphaMod", new ScaleValue());
			break;
		case 11:
			result = new NamedElement("hue", new MinuteDuration());
			break;
		case 12:
			result = new NamedElement("hueOff", new MinuteDuration());
			break;
		case 13:
			result = new NamedElement("hueMod", new ScaleValue());
			break;
		case 14:
			result = new NamedElement("sat", new ScaleValue());
			break;
		case 15:
			result = new NamedElement("satOff", new ScaleValue());
			break;
		case 16:
			result = new NamedElement("satMod", new ScaleValue());
			break;
		case 17:
			result = new NamedElement("lum", new ScaleValue());
			break;
		case 18:
			result = new NamedElement("lumOff", new ScaleValue());
			break;
		case 19:
			result = new NamedElement("lumMod", new ScaleValue());
			break;
		case 20:
			result = new NamedElement("red", new ScaleValue());
			break;
		case 21:
			result = new NamedElement("redOff", new ScaleValue());
			break;
		case 22:
			result = new NamedElement("redMod", new ScaleValue());
			break;
		case 23:
			result = new NamedElement("green", new ScaleValue());
			break;
		case 24:
			result = new NamedElement("greenOff", new ScaleValue());
			break;
		case 25:
			result = new NamedElement("greenMod", new ScaleValue());
			break;
		case 26:
			result = new NamedElement("blue", new ScaleValue());
			break;
		case 27:
			result = new NamedElement("blueOff", new ScaleValue());
			break;
		case 28:
			result = new NamedElement("blueMod", new ScaleValue());
			break;
		case 29:
			result = new NamedElement("gamma", new GammaModifier());
			break;
		case 30:
			result = new NamedElement("invGamma", new InverseGammaTransform());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		// The new entry goes at the end, so it is written after every transform already present.
		transforms.addItem(result);

		return result;
	}

	public final float getRed() 
	{
		return red;
	}

	/**
	 * Any value is accepted. Setting NaN drops the r attribute from the output, and the same rule
	 * holds for setGreen and setBlue.
	 */
	public final void setRed(float value) 
	{
		red = value;
	}

	public final float getGreen() 
	{
		return green;
	}

	public final void setGreen(float value) 
	{
		green = value;
	}

	public final float getBlue() 
	{
		return blue;
	}

	public final void setBlue(float value) 
	{
		blue = value;
	}

	/**
	 * Returns the field itself, so changes made through it affect what writeTo emits.
	 */
	public final com.aspose.slides.Collections.Generic.List<NamedElement> getTransforms()
	{
		return transforms;
	}
}
