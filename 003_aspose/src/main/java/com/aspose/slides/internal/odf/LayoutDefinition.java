/*
 * Reads and writes the layout definition element: the "uniqueId" and "minVer" attributes, the
 * repeating "title", "desc" and "styleLbl" children, and single "catLst" and "extLst" children.
 * During reading the children are collected by kind, so how they were interleaved in the source is
 * not kept. writeTo always emits titles, then descriptions, catLst, style labels and extLst, in
 * that order. Unlike the other writers here it ignores the prefix argument and declares the
 * diagram namespace itself. It also adds the main drawing namespace declaration when the writer
 * has no mapping for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LayoutDefinition extends ElementReader
{
	private String uniqueId;
	private String minVer;
	private List<LanguageSetting> titles;
	private List<LanguageValue> descriptions;
	private CategoryList2 catLst;
	private List<ColorsDefinition> styleLabels;
	private ExtensionList3 extLst;

	/**
	 * Indexes 0 and 1 are attribute names and 2 to 6 are child names, and both handler switches
	 * depend on these positions.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex
	(
		"uniqueId", "minVer", "title", "desc",
		"catLst", "styleLbl", "extLst"
	);

	public LayoutDefinition(final XmlReader reader)
	{
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (ATTRIBUTES.indexOf(attrName))
				{
					case 0:
						uniqueId = attrValue;
						return true;

					case 1:
						minVer = attrValue;
						return true;

					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 2:
						// Each title is a LanguageSetting, so its "lang" is dropped on write when
						// it is empty.
						LanguageSetting title = new LanguageSetting(reader);
						titles.addItem(title);
						break;

					case 3:
						LanguageValue desc = new LanguageValue(reader);
						descriptions.addItem(desc);
						break;

					case 4:
						// catLst holds a single value, so a repeated catLst replaces the earlier
						// one.
						catLst = new CategoryList2(reader);
						break;

					case 5:
						ColorsDefinition styleLabel = new ColorsDefinition(reader);
						styleLabels.addItem(styleLabel);
						break;

					case 6:
						extLst = new ExtensionList3(reader);
						break;

					default:
						return false;
				}

				return true;
			}
		}
		);
	}

	public LayoutDefinition()
	{
		initFields();
	}

	private void initFields()
	{
		uniqueId = "";
		// The default minVer is the same diagram namespace string that writeTo compares against
		// when deciding whether to omit the attribute.
		minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
		titles = new List<LanguageSetting>();
		descriptions = new List<LanguageValue>();
		styleLabels = new List<ColorsDefinition>();
	}

	public final String getUniqueId()
	{
		return uniqueId;
	}

	public final CategoryList2 getCatLst()
	{
		// Returns null when no catLst was read.
		return catLst;
	}

	public final ColorsDefinition[] getStyleLabels()
	{
		return styleLabels.toArray(new ColorsDefinition[0]);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// The element is always written with the "dgm" prefix and the diagram namespace URI,
		// whatever prefix the caller passes.
		writer.writeAttribute
		(
			"dgm",
			elementName,
			"http://schemas.openxmlformats.org/drawingml/2006/diagram"
		);

		// The "a" prefix is declared only when resolveValue finds no mapping for the main
		// namespace, so a declaration already in scope is not repeated.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute
			(
				"xmlns",
				"a",
				null,
				"http://schemas.openxmlformats.org/drawingml/2006/main"
			);

		// An empty uniqueId, which is the default, is omitted.
		if (!"".equals(uniqueId))
			writer.writeUriAttribute("uniqueId", uniqueId);

		// minVer is only written when it differs from its default
		if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer))
			writer.writeUriAttribute("minVer", minVer);

		Iterator iterator = titles.iterator();
		try
		{
			while (iterator.hasNext())
				((LanguageSetting)iterator.next()).writeTo("dgm", writer, "title");
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		Iterator descIterator = descriptions.iterator();
		try
		{
			while (descIterator.hasNext())
				((LanguageValue)descIterator.next()).writeTo("dgm", writer, "desc");
		}
		finally
		{
			if (TypeCheck.isInstanceOf(descIterator, IDisposable.class))
				((IDisposable)descIterator).dispose();
		}

		if (catLst != null)
			catLst.writeTo("dgm", writer, "catLst");

		// Style labels are held as ColorsDefinition objects and written back as "styleLbl"
		// elements.
		Iterator styleIterator = styleLabels.iterator();
		try
		{
			while (styleIterator.hasNext())
				((ColorsDefinition)styleIterator.next()).writeTo("dgm", writer, "styleLbl");
		}
		finally
		{
			if (TypeCheck.isInstanceOf(styleIterator, IDisposable.class))
				((IDisposable)styleIterator).dispose();
		}

		if (extLst != null)
			extLst.writeTo("dgm", writer, "extLst");

		writer.endElement();
	}
}
