/*
 * Reads and writes the whole-document ODF root, which carries office:mimetype and every section in
 * one element: meta, settings, scripts, font-face declarations, styles, automatic styles, master
 * styles and body. The reading constructor stores each known attribute and child in its own field,
 * parsing each child with its own element class. Afterwards it makes sure a body exists. writeTo
 * opens the element, declares namespaces not yet bound, writes mimetype and version, then
 * delegates to each present section in a fixed order before closing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OfficeDocumentElement extends ElementReader
{
	private String mimetype;
	private String officeVersion;
	private MetaElement metaElement;
	private ConfigElement settingsElement;
	private OfficeScripts scriptsElement;
	private FontFaceDeclsElement fontFaceDeclsElement;
	private StyleContainer stylesElement;
	private StyleCollectionElement automaticStylesElement;
	private ElementLookup masterStylesElement;
	private Body bodyElement;

	public OfficeDocumentElement(XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				// Indexes 0 and 1 are the attributes; unknown names, and names from the child part
				// of the list, return false.
				switch (rootChildNames.indexOf(localName))
				{
					case 0:
						mimetype = value;
						return true;
					case 1:
						officeVersion = value;
						return true;
				}

				return false;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Indexes 2 to 9 are child elements; a repeated section replaces the earlier one,
				// so only the last copy of each is kept and written.
				switch (rootChildNames.indexOf(reader.getLocalName()))
				{
					case 2:
						metaElement = new MetaElement(reader);
						break;
					case 3:
						settingsElement = new ConfigElement(reader);
						break;
					case 4:
						scriptsElement = new OfficeScripts(reader);
						break;
					case 5:
						fontFaceDeclsElement = new FontFaceDeclsElement(reader);
						break;
					case 6:
						stylesElement = new StyleContainer(reader);
						break;
					case 7:
						automaticStylesElement = new StyleCollectionElement(reader);
						break;
					case 8:
						masterStylesElement = new ElementLookup(reader);
						break;
					case 9:
						bodyElement = new Body(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});

		// Input without a body still gets an empty one, so writeTo can write the body
		// unconditionally.
		if (bodyElement == null)
			bodyElement = new Body();
	}

	/**
	 * Keeps the same invariant as the reading constructor: bodyElement is never null once
	 * construction ends.
	 */
	public OfficeDocumentElement()
	{
		bodyElement = new Body();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String prefix)
	{
		// Opens the element in the office namespace; the ooo and officeooo declarations are always
		// added, while the ones below depend on resolveValue.
		writer.writeAttribute("office", prefix, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
		writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");

		// Each namespace is declared only when resolveValue reports no binding in scope, so one
		// already declared further up is not duplicated. All declarations come before any child
		// element.
		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");

		if (writer.resolveValue("http://purl.org/dc/elements/1.1/") == null)
			writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");

		if (writer.resolveValue("http://www.w3.org/1999/xlink") == null)
			writer.writeQualifiedAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");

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

		if (writer.resolveValue("http://openoffice.org/2010/draw") == null)
			writer.writeQualifiedAttribute("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");

		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

		// mimetype is written even when the input had none, unlike office:version just below.
		writer.writeUriAttribute("office:mimetype", mimetype);

		if (officeVersion != null)
			writer.writeUriAttribute("office:version", officeVersion);

		// Sections are written in a fixed order regardless of input order: meta, settings,
		// scripts, font-face-decls, styles, automatic-styles, master-styles, then body. Missing
		// optional sections are skipped.
		if (metaElement != null)
			metaElement.writeTo("office", writer, "meta");

		if (settingsElement != null)
			settingsElement.writeTo("office", writer, "settings");

		if (scriptsElement != null)
			scriptsElement.writeTo("office", writer, "scripts");

		if (fontFaceDeclsElement != null)
			fontFaceDeclsElement.writeTo("office", writer, "font-face-decls");

		if (stylesElement != null)
			stylesElement.writeTo("office", writer, "styles");

		if (automaticStylesElement != null)
			automaticStylesElement.writeTo("office", writer, "automatic-styles");

		if (masterStylesElement != null)
			masterStylesElement.writeTo("office", writer, "master-styles");

		// The body comes last and is always present, because both constructors guarantee it.
		bodyElement.writeTo("office", writer, "body");

		writer.endElement();
	}

	/**
	 * Positions 0 and 1 are attributes and 2 to 9 are child elements; the case labels in both
	 * handlers rely on these positions, so the list must not be reordered.
	 */
	private static final NameIndex rootChildNames = new NameIndex(
		"office:mimetype",
		"office:version",
		"meta",
		"settings",
		"scripts",
		"font-face-decls",
		"styles",
		"automatic-styles",
		"master-styles",
		"body"
	);
}
