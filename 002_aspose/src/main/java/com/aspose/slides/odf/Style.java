/*
 * Reads and writes a style element. parseAttributes copies the recognized style: attributes into
 * fields. readElement then turns each known property child into a StyleAttribute and each map
 * child into a CellConditionalStyle. writeElement emits the fields, then the property children,
 * then the maps. One name table, ATTRIBUTE_NAMES, drives every switch, so child element names and
 * attribute names share one index space; the delegates created in initCallbacks let code outside
 * parsing add property objects or maps to the same two lists that writeElement serializes.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.StyleFamily;

/**
 * A style element with its attributes, property children and maps.
 */
public class Style extends ElementBase2
{
	private String name;
	private String displayName;
	private String parentStyleName;
	private String nextStyleName;
	private String listStyleName;
	private String masterPageName;
	private boolean autoUpdate;
	private String dataStyleName;
	private String styleClass;
	/**
	 * Holds MAX_UINT32 until an outline level is read or set; writeElement treats that value as
	 * absent and leaves the attribute out.
	 */
	private long defaultOutlineLevel;
	/**
	 * Integer family code from StyleFamily.parse, turned back into text by StyleFamily.format; it
	 * is 0 after reset.
	 */
	private int family;
	/**
	 * Property children in read or creation order, each tagged with its element name so
	 * writeElement can cast it back to the right type.
	 */
	private List<StyleAttribute> children;
	/**
	 * Map children are kept apart from the property children, and writeElement writes them after
	 * all property children.
	 */
	private List<CellConditionalStyle> maps;
	/**
	 * Delegates bound to this instance by initCallbacks; each forwards to a private method that
	 * appends to children or maps.
	 */
	private StyleAttribute.StyleAttributeSource childFactory;
	private CellConditionalStyle.ConditionResultAction mapFactory;
	private CellConditionalStyle.ConditionApplyAction mapCallback;
	public static final boolean DEFAULT_AUTO_UPDATE = false;
	public static final long MAX_UINT32 = 0xffffffffL;

	/**
	 * Indices 0 to 10 are property child element names, 11 is the map element and 12 to 22 are
	 * qualified attribute names. The case numbers in readElement, parseAttributes, writeElement
	 * and createChild all depend on this order, so inserting or moving an entry shifts every one
	 * of them.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("chart-properties", "graphic-properties", "table-cell-properties", "paragraph-properties", "text-properties",
		"section-properties", "ruby-properties", "table-properties", "table-column-properties", "table-row-properties", "drawing-page-properties",
		"map", "style:name", "style:display-name", "style:parent-style-name", "style:next-style-name", "style:list-style-name", "style:master-page-name",
		"style:auto-update", "style:data-style-name", "style:class", "style:default-outline-level", "style:family");

	@Override
	protected void reset()
	{
		// These are the defaults writeElement compares against: auto-update false and outline
		// level MAX_UINT32 are both left out on output. Both child lists start empty.
		autoUpdate = DEFAULT_AUTO_UPDATE;
		defaultOutlineLevel = MAX_UINT32;
		family = 0;
		children = new List<StyleAttribute>();
		maps = new List<CellConditionalStyle>();
	}

	@Override
	protected void initCallbacks()
	{
		// Each anonymous delegate captures this Style, so objects created or passed through it
		// land in this instance's lists.
		childFactory = new StyleAttribute.StyleAttributeSource()
		{

			@Override
			public StyleAttribute createStyle(String elementName)
			{
				return Style.this.createChild(elementName);
			}
		};
		mapFactory = new CellConditionalStyle.ConditionResultAction()
		{

			@Override
			public CellConditionalStyle compute()
			{
				return Style.this.createMap();
			}
		};
		mapCallback = new CellConditionalStyle.ConditionApplyAction()
		{

			@Override
			public void apply(CellConditionalStyle result)
			{
				Style.this.addMap(result);
			}
		};
	}

	@Override
	protected void readElement(XmlReader parser)
	{
		// The local name is captured before the attributes are visited so the loop below can
		// recognise this element's own end tag.
		String nodeName = parser.getLocalName();
		parseAttributes(parser);
		if (parser.isEmptyElement())
		{
			return;
		}
		// After skip() the reader already sits on the node that follows the skipped subtree.
		// moveNext makes the loop condition test that node instead of calling read(), which would
		// pass over it.
		boolean moveNext = false;
		// Read child elements up to the end element of this node.
		while ((moveNext && !parser.isEof() || parser.read()) && (parser.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(parser.getLocalName(), nodeName)))
		{
			moveNext = false;
			// Only element nodes are handled; text, whitespace and other node kinds fall to the
			// outer default and are ignored.
			switch (parser.getNodeType())
			{
				case XmlNodeType.Element:
				{
					switch (ATTRIBUTE_NAMES.indexOf(parser.getLocalName()))
					{
						case 0:
						{
							// Each recognized property child is parsed by its own constructor from
							// the current reader position and stored under its element name.
							// moveNext stays false, so the loop then advances with read().
							ChartSeriesStyle chartPropertiesStyle = new ChartSeriesStyle(parser);
							this.children.addItem(StyleAttribute.ofElement("chart-properties", chartPropertiesStyle));
							break;
						}

						case 1:
						{
							GraphicStyle graphicPropertiesStyle = new GraphicStyle(parser);
							this.children.addItem(StyleAttribute.ofElement("graphic-properties", graphicPropertiesStyle));
							break;
						}

						case 2:
						{
							CellStyleProperties tableCellPropertiesStyle = new CellStyleProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("table-cell-properties", tableCellPropertiesStyle));
							break;
						}

						case 3:
						{
							ParagraphProperties paragraphPropertiesStyle = new ParagraphProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("paragraph-properties", paragraphPropertiesStyle));
							break;
						}

						case 4:
						{
							TextProperties textPropertiesStyle = new TextProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("text-properties", textPropertiesStyle));
							break;
						}

						case 5:
						{
							SectionProperties sectionPropertiesStyle = new SectionProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("section-properties", sectionPropertiesStyle));
							break;
						}

						case 6:
						{
							RubyProperties rubyPropertiesStyle = new RubyProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("ruby-properties", rubyPropertiesStyle));
							break;
						}

						case 7:
						{
							TableProperties tablePropertiesStyle = new TableProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("table-properties", tablePropertiesStyle));
							break;
						}

						case 8:
						{
							ColumnProperties tableColumnPropertiesStyle = new ColumnProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("table-column-properties", tableColumnPropertiesStyle));
							break;
						}

						case 9:
						{
							TableRowProperties tableRowPropertiesStyle = new TableRowProperties(parser);
							this.children.addItem(StyleAttribute.ofElement("table-row-properties", tableRowPropertiesStyle));
							break;
						}

						case 10:
						{
							PageStyle pageStyle = new PageStyle(parser);
							this.children.addItem(StyleAttribute.ofElement("drawing-page-properties", pageStyle));
							break;
						}

						case 11:
						{
							// A map child goes to maps rather than children, so on output it is
							// written after every property child even if it appeared between them
							// in the input.
							CellConditionalStyle cellStyle = new CellConditionalStyle(parser);
							maps.addItem(cellStyle);
							break;
						}

						// Unknown child elements are skipped with their whole subtree and are not
						// kept, so they are missing when the style is written back. This includes
						// any whose name matches an attribute entry.
						default:
							parser.skip();
							moveNext = true;
							break;
					}
					break;
				}

				default:
					break;
			}
		}
	}

	private void parseAttributes(XmlReader parser)
	{
		// Every attribute on the element is visited once. Namespace declarations are passed over,
		// and unrecognized attributes fall to default and are not stored.
		while (parser.moveToNextAttribute())
		{
			if ("xmlns".equals(parser.getPrefix()))
			{
				continue;
			}
			// Matching uses the name from getAttributeName against entries 12 to 22, which hold
			// prefixed names such as style:name.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(parser)))
			{
				case 12:
				{
					this.name = parser.getValue();
					break;
				}

				case 13:
				{
					this.displayName = parser.getValue();
					break;
				}

				case 14:
				{
					this.parentStyleName = parser.getValue();
					break;
				}

				case 15:
				{
					this.nextStyleName = parser.getValue();
					break;
				}

				case 16:
				{
					this.listStyleName = parser.getValue();
					break;
				}

				case 17:
				{
					this.masterPageName = parser.getValue();
					break;
				}

				case 18:
				{
					// Converted to a boolean here; writeElement emits the attribute only when it
					// ends up true.
					this.autoUpdate = ValueConverter.toBoolean(parser.getValue());
					break;
				}

				case 19:
				{
					this.dataStyleName = parser.getValue();
					break;
				}

				case 20:
				{
					this.styleClass = parser.getValue();
					break;
				}

				case 21:
				{
					// Parsed as an unsigned 32-bit value into a long. A parsed value equal to
					// MAX_UINT32 is treated as absent by writeElement.
					long level = ValueConverter.parseUInt32(parser.getValue());
					this.defaultOutlineLevel = TypeConverter.toLong(level, 11);
					break;
				}

				case 22:
				{
					// The family text is kept only as the integer code from StyleFamily.parse.
					this.family = StyleFamily.parse(parser.getValue());
					break;
				}
				default:
					break;
			}
		}
		// Moves the reader back from the last attribute to the element itself. Without this,
		// readElement's isEmptyElement check and its read loop would start from an attribute node.
		parser.moveToElement();
	}

	@Override
	protected void finish()
	{
	}

	public Style(XmlReader parser)
	{
		super(parser);
	}

	public Style()
	{
	}

	@Override
	public void writeElement(String elementName, XmlWriter serializer, String elementNamespace)
	{
		serializer.writeStartElement(elementName, elementNamespace, null);

		// style:name and style:family are written unconditionally. The other string attributes are
		// written only when non-null, so a null field and an attribute absent from the input give
		// the same output.
		serializer.writeAttributeString("style:name", name);
		if (displayName != null)
		{
			serializer.writeAttributeString("style:display-name", this.displayName);
		}
		if (parentStyleName != null)
		{
			serializer.writeAttributeString("style:parent-style-name", this.parentStyleName);
		}
		if (nextStyleName != null)
		{
			serializer.writeAttributeString("style:next-style-name", this.nextStyleName);
		}
		if (listStyleName != null)
		{
			serializer.writeAttributeString("style:list-style-name", this.listStyleName);
		}
		if (masterPageName != null)
		{
			serializer.writeAttributeString("style:master-page-name", this.masterPageName);
		}
		// Left out at its default of false.
		if (autoUpdate)
		{
			serializer.writeAttributeString("style:auto-update", autoUpdate ? "true" : "false");
		}
		if (dataStyleName != null)
		{
			serializer.writeAttributeString("style:data-style-name", this.dataStyleName);
		}
		if (styleClass != null)
		{
			serializer.writeAttributeString("style:class", this.styleClass);
		}
		// The outline level is written only when it differs from the default.
		if (TypeConverter.toLong(defaultOutlineLevel, 10) != TypeConverter.toLong(MAX_UINT32, 10))
		{
			serializer.writeAttributeString("style:default-outline-level", ValueConverter.formatLong(defaultOutlineLevel));
		}
		// The stored family code is turned back into text by StyleFamily.format.
		serializer.writeAttributeString("style:family", StyleFamily.format(this.family));

		// Children are written in list order, each cast to the concrete type chosen by its tag
		// name. The switch has no default, so a StyleAttribute added through addChild under a name
		// outside entries 0 to 10 is not written.
		for (StyleAttribute current : children)
		{
			switch (ATTRIBUTE_NAMES.indexOf(current.getName()))
			{
				case 0:
				{
					((ChartSeriesStyle)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 1:
				{
					((GraphicStyle)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 2:
				{
					((CellStyleProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 3:
				{
					((ParagraphProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 4:
				{
					((TextProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 5:
				{
					((SectionProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 6:
				{
					((RubyProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 7:
				{
					((TableProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 8:
				{
					((ColumnProperties)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}

				case 9:
				{
					((TableRowProperties)current.readValue()).serialize("style", serializer, current.getName());
					break;
				}

				case 10:
				{
					((PageStyle)current.readValue()).writeElement("style", serializer, current.getName());
					break;
				}
			}
		}
		// Maps are written last, each as a map element.
		for (CellConditionalStyle current : maps)
		{
			current.writeElement("style", serializer, "map");
		}

		serializer.writeEndElement();
	}

	public CellConditionalStyle.ConditionResultAction getMapFactory()
	{
		return this.mapFactory;
	}

	public CellConditionalStyle.ConditionApplyAction getMapCallback()
	{
		return mapCallback;
	}

	/**
	 * Backs mapFactory. The new empty map is appended before it is returned, so the caller fills
	 * in a map that already belongs to this style.
	 */
	private CellConditionalStyle createMap()
	{
		CellConditionalStyle map = new CellConditionalStyle();
		maps.addItem(map);
		return map;
	}

	/**
	 * Backs mapCallback: appends a map that was built elsewhere.
	 */
	private void addMap(CellConditionalStyle map)
	{
		maps.addItem(map);
	}

	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return this.childFactory;
	}

	/**
	 * Backs childFactory: builds an empty property object for the element name, tags it with that
	 * name and appends it before returning it. For example, "text-properties" maps to index 4 and
	 * yields a TextProperties. Names outside entries 0 to 10, including "map", throw
	 * SystemException, so maps must come from mapFactory instead.
	 */
	private StyleAttribute createChild(String name)
	{
		StyleAttribute newChild;
		switch (ATTRIBUTE_NAMES.indexOf(name))
		{
			case 0:
			{
				newChild = StyleAttribute.ofElement("chart-properties", new ChartSeriesStyle());
				break;
			}

			case 1:
			{
				newChild = StyleAttribute.ofElement("graphic-properties", new GraphicStyle());
				break;
			}

			case 2:
			{
				newChild = StyleAttribute.ofElement("table-cell-properties", new CellStyleProperties());
				break;
			}

			case 3:
			{
				newChild = StyleAttribute.ofElement("paragraph-properties", new ParagraphProperties());
				break;
			}

			case 4:
			{
				newChild = StyleAttribute.ofElement("text-properties", new TextProperties());
				break;
			}

			case 5:
			{
				newChild = StyleAttribute.ofElement("section-properties", new SectionProperties());
				break;
			}

			case 6:
			{
				newChild = StyleAttribute.ofElement("ruby-properties", new RubyProperties());
				break;
			}

			case 7:
			{
				newChild = StyleAttribute.ofElement("table-properties", new TableProperties());
				break;
			}

			case 8:
			{
				newChild = StyleAttribute.ofElement("table-column-properties", new ColumnProperties());
				break;
			}

			case 9:
			{
				newChild = StyleAttribute.ofElement("table-row-properties", new TableRowProperties());
				break;
			}

			case 10:
			{
				newChild = StyleAttribute.ofElement("drawing-page-properties", new PageStyle());
				break;
			}

			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		this.children.addItem(newChild);
		return newChild;
	}

	/**
	 * Appends without checking the tag name; writeElement writes the child only if its name is one
	 * of the eleven property element names.
	 */
	public void addChild(StyleAttribute child)
	{
		this.children.addItem(child);
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public void setDisplayName(String value)
	{
		displayName = value;
	}

	public String getParentStyleName()
	{
		return this.parentStyleName;
	}

	public void setParentStyleName(String value)
	{
		parentStyleName = value;
	}

	public String getNextStyleName()
	{
		return this.nextStyleName;
	}

	public void setNextStyleName(String value)
	{
		nextStyleName = value;
	}

	public String getListStyleName()
	{
		return this.listStyleName;
	}

	public void setListStyleName(String value)
	{
		listStyleName = value;
	}

	public String getMasterPageName()
	{
		return this.masterPageName;
	}

	public void setMasterPageName(String value)
	{
		masterPageName = value;
	}

	public boolean isAutoUpdate()
	{
		return this.autoUpdate;
	}

	public void setAutoUpdate(boolean value)
	{
		autoUpdate = value;
	}

	public String getDataStyleName()
	{
		return this.dataStyleName;
	}

	public void setDataStyleName(String value)
	{
		dataStyleName = value;
	}

	public String getStyleClass()
	{
		return this.styleClass;
	}

	public void setStyleClass(String value)
	{
		styleClass = value;
	}

	/**
	 * MAX_UINT32 here means no outline level was read or set.
	 */
	public long getDefaultOutlineLevel()
	{
		return this.defaultOutlineLevel;
	}

	public void setDefaultOutlineLevel(long value)
	{
		defaultOutlineLevel = value;
	}

	public int getFamily()
	{
		return this.family;
	}

	public void setFamily(int value)
	{
		family = value;
	}

	/**
	 * Returns the children as an array; new children are added through addChild or the child
	 * factory.
	 */
	public StyleAttribute[] getChildren()
	{
		return children.toArray(new StyleAttribute[]{});
	}

	public CellConditionalStyle[] getMaps()
	{
		return maps.toArray(new CellConditionalStyle[]{});
	}

	/**
	 * Delegate for an action on a Style. start schedules apply with the given style through
	 * AsyncInvoker and returns the handle that end must later receive.
	 */
	public static abstract class StyleAction extends MulticastDelegate
	{
		public abstract void apply(Style style);

		public final AsyncResult start(final Style style, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					StyleAction.this.apply(style);
				}
			});
		}

		public final void end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Follows the same start and end pattern as StyleAction, for a callback on a Style.
	 */
	public static abstract class StyleCallback extends MulticastDelegate
	{
		public abstract void apply(Style style);

		public final AsyncResult start(final Style style, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					StyleCallback.this.apply(style);
				}
			});
		}

		public final void end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Asynchronous factory: the invoked call pushes the created Style as the delegate's result.
	 * end calls endInvoke and then reads that result back with peekResult, so it must get the
	 * handle returned by start.
	 */
	public static abstract class StyleFactory extends MulticastDelegate
	{
		public abstract Style create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					StyleFactory.this.pushResult(StyleFactory.this.create());
				}
			});
		}

		public final Style end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (Style)peekResult();
		}
	}
}
