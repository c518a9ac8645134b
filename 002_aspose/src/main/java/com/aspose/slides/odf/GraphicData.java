/*
 * Holds the content of a graphic data element and converts it between XML and objects. The uri
 * attribute decides how children are read. When uri matches one of the four namespace entries of
 * nameTable, a tbl, chart, relIds or oleObj child becomes a TableElement3, RelIdElement,
 * DiagramElement or OleObjectFrame2, and any other child throws. For any other uri, the whole
 * inner XML is kept as a document fragment. The public factory callbacks and setFragment each
 * clear the other kinds of content before storing their own. writeElement writes uri and then the
 * non-null parts.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Stores table or chart. One of the data elements (table, chart, diagram, ole embedded doc) can be specified.
*/
public class GraphicData extends ElementBase2
{
	/**
	 * These public hooks are set by initCallbacks. Each one creates its part through the matching
	 * private create method below.
	 */
	public TableElement3.TableFactory tableFactory;
	public RelIdElement.FactoryAction chartFactory;
	public DiagramElement.DiagramFactory diagramFactory;
	public OleObjectFrame2.OleFrameFactory oleFactory;
	
	/**
	 * Set from the uri attribute and made empty by reset. readElement uses it to choose the
	 * parsing mode.
	 */
	private String uri;
	/**
	 * Raw inner XML, kept when uri matches none of the four namespace entries, or set through
	 * setFragment.
	 */
	private XmlDocumentFragment fragment;
	private TableElement3 table;
	private RelIdElement chart;
	private DiagramElement diagram;
	private OleObjectFrame2 oleObject;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		// Attributes must be parsed first, because uri decides which branch below reads the
		// content.
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// Cases 0 to 3 are the table, chart, diagram and OLE namespace entries of nameTable. They
		// share one child loop, so each of the four element kinds is accepted under any of these
		// uris.
		switch (nameTable.indexOf(uri))
		{
			
			case 0:
			case 1:
			case 2:
			case 3:
			{
				boolean last = false;
				// last is never set true inside this loop, so each pass calls read() to advance.
				while (last && !reader.isEof() || reader.read())
				{
					// node type 15 is an end element, 1 a start element
					if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
						break;
					
					last = false;
					switch (reader.getNodeType())
					{
						case XmlNodeType.Element:
						{
							switch (nameTable.indexOf(reader.getLocalName()))
							{
								
								case 4:
								{
									// A repeated child of the same kind replaces the earlier
									// object, so only the last one read is kept.
									table = new TableElement3(reader);
									break;
								}
								
								case 5:
								{
									chart = new RelIdElement(reader);
									break;
								}
								
								case 6:
								{
									diagram = new DiagramElement(reader);
									break;
								}
								
								case 7:
								{
									oleObject = new OleObjectFrame2(reader);
									break;
								}
								
								default:
									// Any other child element ends reading with an exception that
									// names its local name.
									throw new SystemException(StringHelper.concat("Unknown element \"", reader.getLocalName(), "\""));
							}
							
							break;
						}
					}
				}
			}
			break;
			
			default:
				// readInnerXml returns the markup between the tags, and it is parsed into a
				// fragment of a new XmlDocument, so the content is kept as it was.
				fragment = (new XmlDocument()).createDocumentFragment();
				fragment.setInnerXml(reader.readInnerXml());
				break;
		
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		String name;
		
		String namespaceUri = reader.getNamespaceUri();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over instead of being treated as unknown
			// attributes.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			// An attribute whose prefix maps to the element's own namespace is matched by its
			// local name, and any other attribute by its full name. For example, p:uri on an
			// element in p's namespace is matched as uri.
			name = StringHelper.areEqual(reader.lookupNamespace(reader.getPrefix()), namespaceUri) ? reader.getLocalName() : reader.getName();
			
			switch (nameTable.indexOf(name))
			{
				
				case 8:
				{
					uri = reader.getValue();
					break;
				}
				
				default:
					// Any attribute other than uri throws, reported under its full name.
					throw new SystemException(StringHelper.concat("Unknown attribute \"", reader.getName(), "\""));
			}
		}
		// Moves the reader from the last attribute back to the element node, which readElement
		// needs for its isEmptyElement check and content reading.
		reader.moveToElement();
	}
	
	GraphicData(XmlReader reader)
	{
		super(reader);
	}
	
	GraphicData()
	{
	}
	
	@Override
	protected void reset()
	{
		// uri starts empty rather than null, so writeElement writes the uri attribute even when
		// none was read.
		this.uri = "";
	}
	
	@Override
	protected void initCallbacks()
	{
		// Each factory forwards to a private create method, so a caller outside this class gets a
		// new part that is stored in this object.
		this.tableFactory = new TableElement3.TableFactory()
		{
			@Override
			public TableElement3 create()
			{
				return createTable();
			}
		};
		this.chartFactory = new RelIdElement.FactoryAction()
		{
			@Override
			public RelIdElement create()
			{
				return createChart();
			}
		};
		this.diagramFactory = new DiagramElement.DiagramFactory()
		{
			@Override
			public DiagramElement create()
			{
				return createDiagram();
			}
		};
		this.oleFactory = new OleObjectFrame2.OleFrameFactory()
		{
			@Override
			public OleObjectFrame2 create()
			{
				return createOleObject();
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);
		// Parts are written in a fixed order, chart, table, diagram, OLE object, then fragment,
		// and only when non-null. Each part uses its own prefix and element name.
		if (uri != null)
		{
			writer.writeAttributeString("uri", uri);
		}
		
		if (chart != null)
		{
			chart.writeXml("c", writer, "chart");
		}
		
		if (table != null)
		{
			table.writeXml("a", writer, "tbl");
		}
		
		if (diagram != null)
		{
			diagram.writeXml("dgm", writer, "relIds");
		}
		
		if (oleObject != null)
		{
			oleObject.writeXml("p", writer, "oleObj");
		}
		
		if (fragment != null)
		{
			fragment.writeTo(writer);
		}
		writer.writeEndElement();
	}
	
	/**
	 * Throws if a table already exists. Otherwise it makes an empty table and clears the fragment,
	 * chart, diagram and OLE object, so the table is the only part writeElement emits.
	 */
	private TableElement3 createTable()
	{
		if (table != null)
		{
			throw new SystemException("Only one <table> element can be added.");
		}
		table = new TableElement3();
	
		fragment = null;
		chart = null;
		diagram = null;
		oleObject = null;
	
		return table;
	}
	
	/**
	 * Same pattern as createTable for a chart: it throws when a chart is present, and otherwise
	 * clears every other part.
	 */
	private RelIdElement createChart()
	{
		if (chart != null)
		{
			throw new SystemException("Only one <chart> element can be added.");
		}
		chart = new RelIdElement();
	
		diagram = null;
		table = null;
		oleObject = null;
		fragment = null;
	
		return chart;
	}
	
	/**
	 * Same pattern for a diagram: it throws when a diagram is present, and otherwise clears the
	 * other four parts.
	 */
	private DiagramElement createDiagram()
	{
		if (diagram != null)
		{
			throw new SystemException("Only one <chart> element can be added.");
		}
		diagram = new DiagramElement();
	
		chart = null;
		table = null;
		oleObject = null;
		fragment = null;
	
		return diagram;
	}
	
	/**
	 * Same pattern for an OLE object: it throws when one is present, and otherwise clears chart,
	 * table, diagram and fragment.
	 */
	private OleObjectFrame2 createOleObject()
	{
		if (oleObject != null)
		{
			throw new SystemException("Only one <chart> element can be added.");
		}
		oleObject = new OleObjectFrame2();
	
		chart = null;
		table = null;
		diagram = null;
		fragment = null;
	
		return oleObject;
	}
	
	/**
	 Arbitrary Xml fragment.
	*/
	public XmlDocumentFragment getFragment()
	{
		return fragment;
	}
	
	/**
	 Arbitrary Xml fragment.
	*/
	public void setFragment(XmlDocumentFragment value)
	{
		// Setting a fragment clears table, chart, diagram and OLE object even when value is null.
		// With null, the element is then written with no content.
		fragment = value;
		table = null;
		chart = null;
		diagram = null;
		oleObject = null;
	}
	
	/**
	 String that represents the URI of the embedded object.
	 The default value of this attribute is "".
	*/
	public String getUri()
	{
		return uri;
	}
	
	/**
	 String that represents the URI of the embedded object.
	 The default value of this attribute is "".
	*/
	public void setUri(String value)
	{
		// The new value is only stored and does not change parts already read. A null value leaves
		// the uri attribute out of the output.
		uri = value;
	}
	
	/**
	 Returns a table element.
	*/
	public TableElement3 getTable()
	{
		return this.table;
	}
	
	/**
	 Returns a chart element.
	*/
	public RelIdElement getChart()
	{
		return this.chart;
	}
	
	/**
	 Returns a diagram element.
	*/
	public DiagramElement getDiagram()
	{
		return this.diagram;
	}
	
	/**
	 Returns an embedded OLE object element.
	*/
	public OleObjectFrame2 getOleObject()
	{
		return this.oleObject;
	}
	
	/**
	 * Positions 0 to 3 are the namespace values tested against uri, 4 to 7 are the child element
	 * names, and 8 is the attribute name. The case numbers above depend on this order.
	 */
	private static final NameIndex nameTable = new NameIndex(
		"http://schemas.openxmlformats.org/drawingml/2006/table", "http://schemas.openxmlformats.org/drawingml/2006/chart", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "http://schemas.openxmlformats.org/presentationml/2006/ole", "tbl", 
		"chart", "relIds", "oleObj", "uri"
	);
}
