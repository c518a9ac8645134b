/*
 * Reads an ODF office content root from an XmlReader and writes it back. The root holds an
 * office:version attribute, optional scripts, font-face declarations and automatic styles, and a
 * body. Each recognised child is parsed by its own element class and kept in one field. writeTo
 * opens the element, declares namespaces, then delegates to each child's writeTo in a fixed order
 * before closing. The no-argument constructor and addAutomaticStyles build content from scratch,
 * and getAutomaticStyles and getBody hand out the parts to fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OfficeContentElement extends ElementReader
{
	private String officeVersion;
	private OfficeScripts scriptsElement;
	private FontFaceDeclsElement fontFaceDeclsElement;
	private StyleCollectionElement automaticStylesElement;
	private Body bodyElement;

	public OfficeContentElement(XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				// Only index 0, office:version, is an attribute; every other name returns false,
				// marking the attribute as not handled.
				switch (contentChildNames.indexOf(localName))
				{
					case 0:
						officeVersion = value;
						return true;
				}
				return false;
			}
		});

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Indexes 1 to 4 are the child elements; a repeated child overwrites the earlier
				// field, so only the last one of each kind is kept.
				switch (contentChildNames.indexOf(reader.getLocalName()))
				{
					case 1:
						scriptsElement = new OfficeScripts(reader);
						break;
					case 2:
						fontFaceDeclsElement = new FontFaceDeclsElement(reader);
						break;
					case 3:
						automaticStylesElement = new StyleCollectionElement(reader);
						break;
					case 4:
						bodyElement = new Body(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	/**
	 * Creates an empty Body because writeTo writes the body without a null check, and getBody
	 * hands this object out to be filled.
	 */
	public OfficeContentElement()
	{
		bodyElement = new Body();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String prefix)
	{
		// Opens the element in the office namespace; endElement at the end closes it. The ooo and
		// officeooo prefixes are declared every time, with no resolveValue check.
		writer.writeAttribute("office", prefix, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
		writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");

		// Each remaining namespace is declared only when resolveValue finds no binding for it in
		// scope, so a prefix bound further up is not declared again. All declarations come before
		// the children, since attributes cannot follow child content.
		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");

		if (writer.resolveValue("http://www.w3.org/1999/xlink") == null)
			writer.writeQualifiedAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");

		if (writer.resolveValue("http://www.w3.org/2002/xforms") == null)
			writer.writeQualifiedAttribute("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");

		if (writer.resolveValue("http://purl.org/dc/elements/1.1/") == null)
			writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");

		if (writer.resolveValue("http://openoffice.org/2010/draw") == null)
			writer.writeQualifiedAttribute("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

		// office:version is written back only if it was read; content built with the no-argument
		// constructor carries none.
		if (officeVersion != null)
			writer.writeUriAttribute("office:version", officeVersion);

		// Children are written in a fixed order (scripts, font-face-decls, automatic-styles, then
		// body) whatever order they were read in; absent optional parts are skipped.
		if (scriptsElement != null)
			scriptsElement.writeTo("office", writer, "scripts");

		if (fontFaceDeclsElement != null)
			fontFaceDeclsElement.writeTo("office", writer, "font-face-decls");

		if (automaticStylesElement != null)
			automaticStylesElement.writeTo("office", writer, "automatic-styles");

		// Written without a null check, so bodyElement must be set before writeTo; the no-argument
		// constructor sets it.
		bodyElement.writeTo("office", writer, "body");

		writer.endElement();
	}

	public final StyleCollectionElement addAutomaticStyles()
	{
		// Allows a single automatic-styles element: the call fails if one was read or added
		// before, so check getAutomaticStyles first when one may already exist.
		if (automaticStylesElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");
		automaticStylesElement = new StyleCollectionElement();
		return automaticStylesElement;
	}

	/**
	 * Returns null when no automatic-styles child was read and addAutomaticStyles has not been
	 * called.
	 */
	public final StyleCollectionElement getAutomaticStyles()
	{
		return automaticStylesElement;
	}

	public final Body getBody()
	{
		return bodyElement;
	}

	/**
	 * Position 0 is the attribute and positions 1 to 4 are the child elements; the case labels in
	 * both handlers depend on this order.
	 */
	private static final NameIndex contentChildNames = new NameIndex(
		"office:version",
		"scripts",
		"font-face-decls",
		"automatic-styles",
		"body"
	);
}
