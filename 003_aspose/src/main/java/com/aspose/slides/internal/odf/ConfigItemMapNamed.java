/*
 * Reads a named settings map: its config:name attribute plus each config-item-map-entry child,
 * parsed into a ConfigItemSet and appended in document order. writeTo writes the name and then
 * each entry, in order, as a config:config-item-map-entry element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemMapNamed extends ElementReader
{
	private String configName;
	private List<ConfigItemSet> entries;

	/**
	 * Index 0 is looked up for attribute names and index 1 for child element names, so both
	 * lookups share this single table.
	 */
	private static final NameIndex entryNames = new NameIndex("config:name", "config-item-map-entry");

    public ConfigItemMapNamed(XmlReader reader)
    {
	    initEntries();

        readAttributes(reader, (name, value) ->
        {
	        switch (entryNames.indexOf(name))
	        {
	            case 0:
		            configName = value;
		            return true;
            }

	        return false;
        });

        readChildren(reader, (XmlReader r) ->
        {
	        // Only entry children are stored; any other child name returns false and leaves
	        // entries unchanged.
	        switch (entryNames.indexOf(reader.getName()))
	        {
                case 1:
		        {
			        ConfigItemSet entry = new ConfigItemSet(reader);
			        entries.addItem(entry);
			        return true;
		        }
	        }

	        return false;
        });
    }

	public ConfigItemMapNamed()
	{
		initEntries();
	}

	private void initEntries()
	{
		entries = new List<ConfigItemSet>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// There is no null check, so a map created with the no-argument constructor writes
		// whatever a null name produces.
		writer.writeUriAttribute("config:name", configName);

		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ConfigItemSet) iterator.next()).writeTo("config", writer, "config-item-map-entry");
			}
		}
		finally
		{
			// The finally block disposes a disposable iterator even when an entry's writeTo
			// throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
