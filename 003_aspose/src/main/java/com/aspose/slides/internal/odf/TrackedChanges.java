/*
 * Reads a tracked-changes element, keeping its track-changes flag and a list of changed regions
 * built from child elements, and writes them back. The reader constructor runs the attribute
 * callback first and then the child callback, which adds one ChangedRegion for each child whose
 * name matches index 1 of the key index. writeTo emits the flag only when it is false, because
 * true is the default set by initFields, and then writes each region in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TrackedChanges extends ElementReader
{
	private boolean trackChanges;
	private List<ChangedRegion> changedRegions;

	/**
	 * One index mixes an attribute name (index 0) and a child element name (index 1), and each
	 * callback acts only on its own case.
	 */
	private static final NameIndex trackChangesKeys = new NameIndex(
		"text:track-changes",
		"changed-region");

	public TrackedChanges(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() {

			@Override
			public boolean handle(String aname, String value) 
			{
				switch (trackChangesKeys.indexOf(aname)) 
				{
				case 0:
					{
						TrackedChanges.this.trackChanges = NumberParser.parseBoolean(value);
						return true;
					}
				}

				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {

			// The element name and the new region are taken from the constructor's reader.
			@Override
			public boolean handle(XmlReader childReader) 
			{
				switch (trackChangesKeys.indexOf(reader.getName())) 
				{
				case 1:
					{
						ChangedRegion  region = new ChangedRegion(reader);
						TrackedChanges.this.changedRegions.addItem( region);
						return true;
					}
				}

				return false;
			}
		});

	}

	public TrackedChanges() 
	{
		initFields();
	}

		private void initFields()
	{
		this.trackChanges = true;
		this.changedRegions = new List<ChangedRegion>();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String ns) 
	{
		writer.writeAttribute(name, ns, null);

		if (!trackChanges)
		{
			writer.writeUriAttribute("text:track-changes", (this.trackChanges ? "true" : "false"));
		}

		Iterator<ChangedRegion>  iterator;

		iterator = changedRegions.iterator();
		try 
		{
			while (iterator.hasNext())
			{
				ChangedRegion changedRegion = iterator.next();
				changedRegion.writeTo("text", writer, "changed-region");
			}
		}
		finally 
		{
			// The iterator is disposed in finally, so this also happens when writing a region
			// throws.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
