/*
 * Holds one colour out of six kinds, stored as a NamedElement that pairs the DrawingML child name
 * with the object that reads and writes it. Reading picks the kind from the child's local name
 * through CHOICE_NAMES, and addColor builds an empty one through the same index. writeTo looks the
 * stored name up again to cast back to the right class before writing it under prefix "a". The
 * three switches therefore agree only while each index maps to the same class in all of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChoice4 extends ElementReader {
	private NamedElement choice;

	/**
	 * The order fixes the index every switch uses. For example, "hslClr" is index 2, which maps to
	 * ColorTransform2 when reading, adding and writing.
	 */
	private static final NameIndex CHOICE_NAMES = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
	
	public ColorChoice4(final XmlReader reader) {
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Each matched child replaces any earlier choice, so only the last colour read is
				// kept; unmatched names return false.
				switch (CHOICE_NAMES.indexOf(reader.getLocalName())) {
					case 0:
					{
						choice = new NamedElement("scrgbClr", new SrgbColor(reader));
						break;
					}
					case 1:
					{
						choice = new NamedElement("srgbClr", new ColorTransforms(reader));
						break;
					}
					case 2:
					{
						choice = new NamedElement("hslClr", new ColorTransform2(reader));
						break;
					}
					case 3:
					{
						choice = new NamedElement("sysClr", new SysColor(reader));
						break;
					}
					case 4:
					{
						choice = new NamedElement("schemeClr", new ColorTransformList(reader));
						break;
					}
					case 5:
					{
						choice = new NamedElement("prstClr", new PresetColor(reader));
						break;
					}
					default:
					{
						return false;
					}
				}
				return true;
			}
		});
	}
	
	public ColorChoice4() {
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		// The namespace is passed only when the writer does not already resolve it to prefix "a".
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else {
			writer.writeAttribute(prefix, localName, null);
		}
		if (choice != null) {
			// The stored name selects the cast, so it must name the class it was paired with in
			// the constructor or addColor; a name matching no case writes nothing between start
			// and end.
			switch (CHOICE_NAMES.indexOf(choice.getName())) {
				case 0:
				{
					((SrgbColor) choice.getElement()).writeTo("a", writer, choice.getName());
					break;
				}
				case 1:
				{
					((ColorTransforms) choice.getElement()).writeTo("a", writer, choice.getName());
					break;
				}
				case 2:
				{
					((ColorTransform2) choice.getElement()).writeTo("a", writer, choice.getName());
					break;
				}
				case 3:
				{
					((SysColor) choice.getElement()).writeTo("a", writer, choice.getName());
					break;
				}
				case 4:
				{
					((ColorTransformList) choice.getElement()).writeTo("a", writer, choice.getName());
					break;
				}
				case 5:
				{
					((PresetColor) choice.getElement()).writeTo("a", writer, choice.getName());
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	public final NamedElement addColor(String name) {
		// One colour per instance: this throws if a colour is already present, whether it was read
		// or added. It also throws for a name outside CHOICE_NAMES, and in both cases choice is
		// left unchanged.
		if (choice != null) {
			throw new Exception("Color already is initialized.");
		}
		switch (CHOICE_NAMES.indexOf(name)) {
			case 0:
			{
				choice = new NamedElement("scrgbClr", new SrgbColor());
				break;
			}
			case 1:
			{
				choice = new NamedElement("srgbClr", new ColorTransforms());
				break;
			}
			case 2:
			{
				choice = new NamedElement("hslClr", new ColorTransform2());
				break;
			}
			case 3:
			{
				choice = new NamedElement("sysClr", new SysColor());
				break;
			}
			case 4:
			{
				choice = new NamedElement("schemeClr", new ColorTransformList());
				break;
			}
			case 5:
			{
				choice = new NamedElement("prstClr", new PresetColor());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return choice;
	}

	public final NamedElement getColor() {
		return choice;
	}
}
