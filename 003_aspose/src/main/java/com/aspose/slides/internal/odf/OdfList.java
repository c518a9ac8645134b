/*
 * Models a list element: a style name, a continue-numbering flag, at most one header and an
 * ordered run of items. The reading constructor fills these from attributes and child elements,
 * handing each child to the ListItem or OdfListItem reading constructor. The no-argument
 * constructor starts empty, for building through addListHeader and addListItem. writeTo outputs
 * the attributes first, then the header, then the items in insertion order, so a header that
 * followed items in the source is written ahead of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OdfList extends ElementReader

{
	private String styleName;
	/**
	 * -1 means unset and writeTo then skips the attribute; 1 is printed as "true" and anything
	 * else as "false".
	 */
	private byte continueNumbering;
	private ListItem listHeader;
	private List<OdfListItem> listItems;

	private void initFields()

	{
		continueNumbering = -1;
		listItems = new List<OdfListItem>();
	}

	/**
	 * Indices 0 and 1 are prefixed attribute names checked by the attribute handler; 2 and 3 are
	 * bare child local names checked by the child handler.
	 */
	private static final NameIndex knownNames = new NameIndex("text:style-name", "text:continue-numbering",
			"list-header", "list-item");

	public OdfList(com.aspose.slides.ms.System.Xml.XmlReader reader)

	{
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(java.lang.String name, java.lang.String value) {
				switch (knownNames.indexOf(name)) {
				case 0:
					styleName = value;
					return true;
				case 1:
					continueNumbering = parseBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
				switch (knownNames.indexOf(reader.getLocalName())) {
				// Unlike addListHeader, reading does not reject a second list-header; each one
				// replaces the previous, so the last one wins.
				case 2:
					listHeader = new ListItem(reader);
					break;
				case 3:
					OdfListItem item = new OdfListItem(reader);
					listItems.addItem(item);
					break;
				default:
					// Returning false reports the child as not handled by this list.
					return false;
				}
				return true;
			}
		});
	}

	public OdfList() {
		initFields();
	}

	@Override
	public void writeTo(java.lang.String prefix, UriMappingXmlReader writer, java.lang.String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (styleName != null) {
			writer.writeUriAttribute("text:style-name", styleName);
		}
		if (continueNumbering != -1) {
			writer.writeUriAttribute("text:continue-numbering", continueNumbering == 1 ? "true" : "false");
		}
		if (listHeader != null) {
			listHeader.writeTo("text", writer, "list-header");
		}
		Iterator iterator = listItems.iterator();
		try {
			while (iterator.hasNext()) {
				OdfListItem item = (OdfListItem) iterator.next();
				item.writeTo("text", writer, "list-item");
			}
		} finally {
			// The iterator is disposed in finally, so it is released even if an item's writeTo
			// throws.
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final ListItem addListHeader()

	{
		// At most one header is allowed when building in code; a second call throws instead of
		// replacing the first.
		if (listHeader != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <list_header> element can be added.");
		}
		listHeader = new ListItem();
		return listHeader;
	}

	public final OdfListItem addListItem()

	{
		OdfListItem item = new OdfListItem();
		listItems.addItem(item);
		return item;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final ListItem getListHeader() {
		return listHeader;
	}

	public final OdfListItem[] getListItems() {
		return listItems.toArray(new OdfListItem[0]);
	}
}
