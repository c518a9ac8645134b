/*
 * Keeps a SelectionNamespaces string plus ordered lists of SchemaElement and XmlMap children. The
 * lists are filled either by parsing Schema and Map child elements or through the factories that
 * initCallbacks binds to createSchema, createMap and addMap. reset creates the two lists, and
 * reading, the factories and writeElement all use them, so they depend on reset having run.
 * writeElement always uses the ssml prefix with the SpreadsheetML main namespace, then writes the
 * attribute, every schema and every map in list order. The nested abstract types let AsyncInvoker
 * run accept or produce.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class SpreadsheetMetadata extends ElementBase2
{
	private String selectionNamespaces;
	private List<SchemaElement> schemas;
	private List<XmlMap> maps;
	private Cell3DBase.Cell3DFactory schemaFactory;
	private XmlMap.ElementSupplier mapFactory;
	private XmlMap.ElementAction mapAdder;

	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// when set, the reader is already positioned and the next read is skipped
		boolean skipRead = false;
		while (skipRead && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringExtensions.areEqual(reader.getLocalName(), name))
			{
				return;
			}
			skipRead = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					// One name map covers both children and attributes: Schema is 0, Map is 1 and
					// SelectionNamespaces is 2. A child element named SelectionNamespaces
					// therefore reaches default and is skipped.
					switch (selectionNamespaceKeys.indexOf(reader.getLocalName())) {
						case 0:
						{
							SchemaElement schemaElement = new SchemaElement(reader);
							schemas.addItem(schemaElement);
							// After a schema, skipRead is set, so the loop does not call read()
							// and next tests the node the reader rests on after SchemaElement's
							// constructor. The Map branch leaves skipRead false and reads on.
							skipRead = true;
							break;
						}
						case 1:
						{
							XmlMap xmlMap = new XmlMap(reader);
							maps.addItem(xmlMap);
							break;
						}
						default:
							reader.skip();
							skipRead = true;
					}
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Only SelectionNamespaces is stored, as raw text; an attribute named Schema or Map
			// has index 0 or 1 and is ignored.
			switch (selectionNamespaceKeys.indexOf(getAttributeName(reader))) {
				case 2:
					selectionNamespaces = reader.getValue();
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	private static final StringSwitchMap selectionNamespaceKeys =
		new StringSwitchMap("Schema", "Map", "SelectionNamespaces");

	public SpreadsheetMetadata(XmlReader reader)
	{
		super(reader);
	}

	public SpreadsheetMetadata()
	{
	}

	@Override
	protected void reset()
	{
		// Fresh lists here drop any schemas and maps already held.
		schemas = new List<SchemaElement>();
		maps = new List<XmlMap>();
	}

	@Override
	protected void initCallbacks()
	{
		schemaFactory = new Cell3DBase.Cell3DFactory()
		{
			@Override
			public Cell3DBase create()
			{
				return createSchema();
			}
		};

		mapFactory = new XmlMap.ElementSupplier()
		{
			@Override
			public XmlMap compute()
			{
				return createMap();
			}
		};

		mapAdder = new XmlMap.ElementAction()
		{
			@Override
			public void apply(XmlMap item)
			{
				addMap(item);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String tagName)
	{
		// The prefix argument is not used; the element is always written with ssml and the
		// SpreadsheetML main namespace.
		writer.writeStartElement("ssml", tagName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		writer.writeAttributeString("SelectionNamespaces", selectionNamespaces);

		// Schemas are written before maps, each in list order, with the fixed tags Schema and Map.
		for (SchemaElement schemaElement : schemas)
		{
			schemaElement.writeXml("ssml", writer, "Schema");
		}

		for (XmlMap map : maps)
		{
			map.writeElement("ssml", writer, "Map");
		}

		writer.writeEndElement();
	}

	public Cell3DBase.Cell3DFactory getSchemaFactory()
	{
		return schemaFactory;
	}

	/**
	 * Appends the new empty schema before returning it, so whatever the caller fills in later is
	 * already in the list. For example, two calls on the factory add two schemas.
	 */
	private Cell3DBase createSchema()
	{
		SchemaElement schema = new SchemaElement();
		schemas.addItem(schema);
		return schema;
	}

	private void addSchema(SchemaElement schema)
	{
		schemas.addItem(schema);
	}

	public XmlMap.ElementSupplier getMapFactory()
	{
		return mapFactory;
	}

	public XmlMap.ElementAction getMapAdder()
	{
		return mapAdder;
	}

	/**
	 * As in createSchema, the new map is in the list before the caller receives it.
	 */
	private XmlMap createMap()
	{
		XmlMap map = new XmlMap();
		maps.addItem(map);
		return map;
	}

	/**
	 * Reached through mapAdder; no duplicate check is made here, so passing the same map twice
	 * adds it twice.
	 */
	private void addMap(XmlMap map)
	{
		maps.addItem(map);
	}

	public String getSelectionNamespaces()
	{
		return selectionNamespaces;
	}

	public void setSelectionNamespaces(String value)
	{
		selectionNamespaces = value;
	}

	public SchemaElement[] getSchemas()
	{
		return schemas.toArray(new SchemaElement[] { });
	}

	public XmlMap[] getMaps()
	{
		return maps.toArray(new XmlMap[] { });
	}

	public abstract static class MetadataVisitor extends MulticastDelegate
	{
		public abstract void accept(SpreadsheetMetadata media);

		public final AsyncResult beginInvoke(final SpreadsheetMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					MetadataVisitor.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(MetadataVisitor.this, asyncResult);
		}
	}

	public abstract static class MetadataConsumer extends MulticastDelegate
	{
		public abstract void accept(SpreadsheetMetadata media);

		public final AsyncResult beginInvoke(final SpreadsheetMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					MetadataConsumer.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(MetadataConsumer.this, asyncResult);
		}
	}

	public abstract static class MetadataProvider extends MulticastDelegate
	{
		public abstract SpreadsheetMetadata produce();

		public final AsyncResult beginInvoke(final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					// The produced value is stored with pushResult so that endInvoke can return it
					// through peekResult.
					MetadataProvider.this.pushResult(MetadataProvider.this.produce());
				}
			});
		}

		public final SpreadsheetMetadata endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(MetadataProvider.this, asyncResult);
			return (SpreadsheetMetadata)this.peekResult();
		}
	}
}
