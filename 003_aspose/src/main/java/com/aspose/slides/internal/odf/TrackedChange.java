/*
 * Reads and writes a tracked cell change: an id, an acceptance state, an optional rejecting change
 * id, and child parts for the cell address, change info, dependencies, deletions and previous cell
 * content. Attributes are read first and children second; each child is matched by local name
 * against indices 3 to 7 of the lookup table. writeTo writes the id, cell address, change info and
 * previous parts with no null check, and writes dependencies and deletions only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrackedChange extends ElementReader
{
	private String tableId;
	private int acceptanceState;
	private String rejectingChangeId;
	private CellPosition cellAddress;
	private MetaDataElement changeInfo;
	private Dependencies dependencies;
	private DeletionList deletions;
	private TrackedTableCellChange previous;
	
	/**
	 * "pending" is the default state, and writeTo leaves it out; any other state is written.
	 */
	public static final int defaultState = AcceptanceConverter.parse("pending");

	/**
	 * Indices 0 to 2 are qualified attribute names and indices 3 to 7 are child local names; the
	 * blank line separates the two groups.
	 */
	private static final NameIndex attributes = new NameIndex
	(
		"table:id",
		"table:acceptance-state",
		"table:rejecting-change-id",
		
		"cell-address",
		"change-info",
		"dependencies",
		"deletions",
		"previous"
	);

	public TrackedChange(XmlReader reader)
	{
		initFields();
		
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributes.indexOf(name))
				{
					case 0:
						tableId = value;
						return true;
					case 1:
						acceptanceState = AcceptanceConverter.parse(value);
						return true;
					case 2:
						rejectingChangeId = value;
						return true;
					default:
						return false;
				}
			}
		});
		
		// the outer reader is positioned on the current child element
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 3:
						cellAddress = new CellPosition(reader);
						break;
					case 4:
						changeInfo = new MetaDataElement(reader);
						break;
					case 5:
						dependencies = new Dependencies(reader);
						break;
					case 6:
						deletions = new DeletionList(reader);
						break;
					case 7:
						previous = new TrackedTableCellChange(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	/**
	 * This constructor fills the three parts that writeTo writes without a null check, so they
	 * come out as empty cell-address, change-info and previous elements.
	 */
	public TrackedChange()
	{
		super();
		initFields();
		
		cellAddress = new CellPosition();
		changeInfo = new MetaDataElement();
		previous = new TrackedTableCellChange();
	}

	private void initFields()
	{
		acceptanceState = defaultState;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			writer.writeUriAttribute("table:id", tableId);

			if (acceptanceState != defaultState)
				writer.writeUriAttribute("table:acceptance-state", AcceptanceConverter.format(acceptanceState));

			if (rejectingChangeId != null)
				writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
			
			cellAddress.writeTo("table", writer, "cell-address");
			// change-info is written under the "office" prefix, while the other children use
			// "table".
			changeInfo.writeTo("office", writer, "change-info");
			
			if (dependencies != null)
				dependencies.writeTo("table", writer, "dependencies");

			if (deletions != null)
				deletions.writeTo("table", writer, "deletions");

			previous.writeTo("table", writer, "previous");
		}

		writer.writeEndElement();
	}
}
