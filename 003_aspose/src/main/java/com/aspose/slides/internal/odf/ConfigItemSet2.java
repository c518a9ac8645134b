/*
 * Models a settings set whose children can be single items, nested sets, named maps and indexed
 * maps, all kept in one list in document order. Each child is stored as a NamedElement that pairs
 * its element name with the parsed object, and writeTo uses that name to choose both the cast and
 * the output element name. Nested sets recurse through this same class. createItem and setName let
 * callers build a set without reading XML, with createItem appending an empty child of the
 * requested kind and returning it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemSet2 extends ElementReader
{
	private String configName;
	private List<NamedElement> items;

	/**
	 * Index 0 is the config:name attribute and indices 1 to 4 are the four child kinds; the
	 * switches in the constructor, writeTo and createItem all depend on this order.
	 */
	private static final NameIndex itemTypeNames = new NameIndex("config:name", "config-item", "config-item-set", "config-item-map-named", "config-item-map-indexed");

	public ConfigItemSet2(XmlReader reader)
	{
		initItems();

		readAttributes(reader, (name, value) ->
		{
			switch (itemTypeNames.indexOf(name))
			{
				case 0:
					configName = value;
					return true;
			}

			return false;
		});

        readChildren(reader, (XmlReader r) ->
        {
	    	// Each recognized child returns true after the switch, while the default branch
	    	// returns false and adds nothing, including for a child named config:name.
	    	switch (itemTypeNames.indexOf(reader.getName()))
    		{
                case 1:
	            {
		            ConfigItem configItem = new ConfigItem(reader);
		            items.addItem(new NamedElement("config-item", configItem));
		            break;
	            }
	    		case 2:
            	{
                	// A nested set is parsed by a recursive call, so sets nest as deeply as the
                	// input does.
                	ConfigItemSet2 configSet = new ConfigItemSet2(reader);
	                items.addItem(new NamedElement("config-item-set", configSet));
	            	break;
            	}
            	case 3:
	        	{
		        	ConfigItemMapNamed mapNamed = new ConfigItemMapNamed(reader);
			        items.addItem(new NamedElement("config-item-map-named", mapNamed));
		        	break;
		        }
		        case 4:
		        {
			        ConfigItemMapIndexed mapIndexed = new ConfigItemMapIndexed(reader);
		    	    items.addItem(new NamedElement("config-item-map-indexed", mapIndexed));
		        	break;
		        }
		        default:
                    return false;
    		}

	        return true;
        });
	}

	public ConfigItemSet2()
	{
		initItems();
	}

	private void initItems()
	{
		items = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		writer.writeUriAttribute("config:name", configName);

		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement item = (NamedElement) iterator.next();
				// Stored names only ever come from the four literals used when items are added, so
				// one of these four cases matches every item.
				switch (itemTypeNames.indexOf(item.getName()))
				{
	            	case 1:
		            	((ConfigItem) item.getElement()).writeTo("config", writer, item.getName());
	    	        	break;
	        	    case 2:
	            		((ConfigItemSet2) item.getElement()).writeTo("config", writer, item.getName());
	            		break;
	            	case 3:
	            		((ConfigItemMapNamed) item.getElement()).writeTo("config", writer, item.getName());
	            		break;
	            	case 4:
	        			((ConfigItemMapIndexed) item.getElement()).writeTo("config", writer, item.getName());
	        			break;
	    		}
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final NamedElement createItem(String name)
	{
		NamedElement item;

		// For example, createItem("config-item-set") finds index 2, appends a NamedElement
		// wrapping an empty ConfigItemSet2, and returns that wrapper.
		switch (itemTypeNames.indexOf(name))
		{
            case 1:
	            item = new NamedElement("config-item", new ConfigItem());
	            break;
	        case 2:
	            item = new NamedElement("config-item-set", new ConfigItemSet2());
	            break;
	        case 3:
	            item = new NamedElement("config-item-map-named", new ConfigItemMapNamed());
	            break;
	        case 4:
	            item = new NamedElement("config-item-map-indexed", new ConfigItemMapIndexed());
	            break;
	    	default:
	        	// Any name outside the four child kinds, config:name included, throws before
	        	// anything is added to items.
	        	throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		items.addItem(item);

		return item;
	}

	public final void setName(String value)
	{
		configName = value;
	}
}
