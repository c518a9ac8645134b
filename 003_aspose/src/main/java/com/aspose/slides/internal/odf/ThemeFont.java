/*
 * Reads and writes a font collection: latin, ea and cs typefaces, any number of supplemental
 * script fonts, and an optional extension list. The reading constructor fills the fields from
 * children, while the no-argument constructor creates the three typefaces. writeTo emits latin, ea
 * and cs, then the fonts in list order, then extLst, matching the schema sequence.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/*
	<xsd:complexType name="CT_FontCollection">
		<xsd:sequence>
			<xsd:element name="latin" type="CT_TextFont" minOccurs="1" maxOccurs="1"/>
			<xsd:element name="ea" type="CT_TextFont" minOccurs="1" maxOccurs="1"/>
			<xsd:element name="cs" type="CT_TextFont" minOccurs="1" maxOccurs="1"/>
			<xsd:element name="font" type="CT_SupplementalFont" minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element ref="a:extLst" minOccurs="0"/>
		</xsd:sequence>
	</xsd:complexType>
 */

public class ThemeFont extends ElementReader
{
	/**
	 * latin, ea and cs are written without null checks, so all three must be set before writeTo;
	 * the reading constructor sets each one only when its child is present.
	 */
	private TypefaceElement latin;
	private TypefaceElement ea;
	private TypefaceElement cs;
	/**
	 * Script fonts in order of appearance or addition; the list is created by both constructors.
	 */
	private List<ScriptFont> fonts;
	private ExtensionList3 extensionList;

	private final static NameIndex elementNames = new NameIndex(
		"latin",
		"ea",
		"cs",
		"font",
		"extLst"
	);

	public ThemeFont(XmlReader reader)
	{
		initFonts();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A repeated latin, ea or cs child replaces the earlier one, while each font child
				// is appended.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						latin = new TypefaceElement(reader);
						break;
					}

					case 1:
					{
						ea = new TypefaceElement(reader);
						break;
					}

					case 2:
					{
						cs = new TypefaceElement(reader);
						break;
					}

					case 3:
					{
						ScriptFont font = new ScriptFont(reader);
						fonts.addItem(font);
						break;
					}

					case 4:
					{
						extensionList = new ExtensionList3(reader);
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

	/**
	 * Creates the three required typefaces so writeTo can output them unconditionally.
	 */
	public ThemeFont()
	{
		initFonts();
		latin = new TypefaceElement();
		ea = new TypefaceElement();
		cs = new TypefaceElement();
	}

	private void initFonts()
	{
		fonts = new List<ScriptFont>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		latin.writeTo("a", writer, "latin");
		ea.writeTo("a", writer, "ea");
		cs.writeTo("a", writer, "cs");

		// The iterator is disposed in the finally block when it implements IDisposable, even if
		// writing a font throws.
		Iterator<ScriptFont> enumerator = fonts.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ScriptFont font = enumerator.next();
				font.writeTo("a", writer, "font");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}

		if (extensionList != null)
		{
			extensionList.writeTo("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Appends a new empty script font, which is written after the existing ones.
	 */
	public final ScriptFont addFont()
	{
		ScriptFont font = new ScriptFont();
		fonts.addItem(font);
		return font;
	}

	/**
	 * The cast means any Extension that is not an ExtensionList3 raises ClassCastException.
	 */
	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionList3)value;
	}

	//#region Content properties

	public final TypefaceElement getLatin()
	{
		return latin;
	}

	public final TypefaceElement getEa()
	{
		return ea;
	}

	public final TypefaceElement getCs()
	{
		return cs;
	}

	/**
	 * Returns the current fonts as an array; new fonts must be added through addFont.
	 */
	public final ScriptFont[] getFonts()
	{
		return fonts.toArray(new ScriptFont[0]);
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}

	//#endregion
}
