/*
 * Maps a chart data-table element between XML and objects, with seven child elements, all
 * optional, kept in fields that form the only shared state. readElement builds a child object for
 * each recognised name and discards unknown subtrees. writeElement writes the non-null children in
 * a fixed order under the "c" prefix. initCallbacks pairs each child with a factory, which refuses
 * a second instance, and a setter, which overwrites; public getter methods expose them. Nested
 * Setter, Applier and Getter types run DataTable actions or producers through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Provides the read, reset, callback and finish hooks and writeElement for ElementBase2. Unlike
 * DataPoint, it writes no child that is required.
 */
public class DataTable extends ElementBase2
{
	/**
	 * A null field means the child is absent and is left out of the output.
	 */
	private BoolElement showHorzBorder;
	private BoolElement showVertBorder;
	private BoolElement showOutline;
	private BoolElement showKeys;
	private ShapeProperties2 shapeProperties;
	/**
	 * This child comes from the txPr element and is typed as TextBody.
	 */
	private TextBody textProperties;
	private ExtensionList2 extensionList;
	
	/**
	 * Each factory/setter pair forwards to one child's private create and set methods. All of them
	 * are null until initCallbacks has run.
	 */
	private BoolElement.ValueFactory showHorzBorderFactory;
	private BoolElement.ValueSetter showHorzBorderSetter;
	private BoolElement.ValueFactory showVertBorderFactory;
	private BoolElement.ValueSetter showVertBorderSetter;
	private BoolElement.ValueFactory showOutlineFactory;
	private BoolElement.ValueSetter showOutlineSetter;
	private BoolElement.ValueFactory showKeysFactory;
	private BoolElement.ValueSetter showKeysSetter;
	private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
	private TextBody.BuilderAction textPropertiesFactory;
	private TextBody.ParseAction textPropertiesSetter;
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;
	
	/**
	 * The list index is the switch case in readElement. For example "txPr" is at index 5, so it is
	 * parsed by TextBody, and changing the order changes the parser used for each name.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("showHorzBorder", "showVertBorder", "showOutline", "showKeys",
		"spPr", "txPr", "extLst");
	
	/**
	 * Parses XML element.
	 * @param reader XML element reader.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// This end-tag name is compared in the loop so that only this element's own closing tag
		// ends reading.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element carries no children, so the fields keep whatever they held.
		if (reader.isEmptyElement())
			return;
		
		// Set only after an unknown child is skipped. It lets the next pass continue while the
		// reader is not at EOF, even when hasMoreChildren is false.
		boolean unknown = false;
		for (;;)
		{
			if ((unknown && !reader.isEof()) || reader.hasMoreChildren())
			{
				// 15: end of this element
				if ((reader.getEventType() == 15) &&
					(StringHelper.isEqual(reader.getName(), elementName)))
					break;
				
				// Reset on every pass so that the EOF-based continuation lasts for only one pass.
				unknown = false;
				// 1: start of a child element
				if (reader.getEventType() == 1)
				{
					// Recognised names build their object directly from the reader. A repeated
					// name overwrites the earlier object, so the last one parsed is kept.
					switch (elementNames.indexOf(reader.getName()))
					{
						case 0:
							showHorzBorder = new BoolElement(reader);
							break;
						case 1:
							showVertBorder = new BoolElement(reader);
							break;
						case 2:
							showOutline = new BoolElement(reader);
							break;
						case 3:
							showKeys = new BoolElement(reader);
							break;
						case 4:
							shapeProperties = new ShapeProperties2(reader);
							break;
						case 5:
							textProperties = new TextBody(reader);
							break;
						case 6:
							extensionList = new ExtensionList2(reader);
							break;
						default:
							// The skipped subtree is discarded and is absent from any later
							// writeElement output.
							reader.skip();
							unknown = true;
							break;
					}
				}
			}
			else
				break;
		}
	}
	
	/**
	 * Reads XML element attributes.
	 * @param reader XML element reader.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	/**
	 * Initializes new instance from XML.
	 * @param reader XML element reader.
	 */
	public DataTable(XmlReader reader)
	{
		super(reader);
	}
	
	/**
	 * Initializes new empty instance.
	 */
	public DataTable()
	{
		super();
	}
	
	/**
	 * Sets element attributes to default values.
	 */
	@Override
	protected void reset()
	{
	}
	
	/**
	 * Initializes factories and setters of the element children.
	 */
	@Override
	protected void initCallbacks()
	{
		// Anonymous adapters that capture this DataTable, giving outside callers indirect access
		// to its private create and set methods.
		showHorzBorderFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createShowHorzBorder();
			}
		};
		showHorzBorderSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement showHorzBorder)
			{
				setShowHorzBorder(showHorzBorder);
			}
		};
		showVertBorderFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createShowVertBorder();
			}
		};
		showVertBorderSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement showVertBorder)
			{
				setShowVertBorder(showVertBorder);
			}
		};
		showOutlineFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createShowOutline();
			}
		};
		showOutlineSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement showOutline)
			{
				setShowOutline(showOutline);
			}
		};
		showKeysFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createShowKeys();
			}
		};
		showKeysSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement showKeys)
			{
				setShowKeys(showKeys);
			}
		};
		shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public ShapeProperties2 create()
			{
				return createShapeProperties();
			}
		};
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public void apply(ShapeProperties2 shapeProperties)
			{
				setShapeProperties(shapeProperties);
			}
		};
		// This factory uses TextBody.BuilderAction, and the setter below uses
		// TextBody.ParseAction.
		textPropertiesFactory = new TextBody.BuilderAction()
		{
			@Override
			public TextBody create()
			{
				return createTextProperties();
			}
		};
		textPropertiesSetter = new TextBody.ParseAction()
		{
			@Override public void apply(TextBody textProperties)
			{
				setTextProperties(textProperties);
			}
		};
		extensionListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extensionList)
			{
				setExtensionList(extensionList);
			}
		};
	}
	
	/**
	 * Creates XML element child elements marked default.
	 */
	@Override
	protected void finish()
	{
	}
	
	/**
	 * Writes the element and its children to XML.
	 * @param prefix Namespace prefix of the element.
	 * @param writer XML writer.
	 * @param name Local name of the element.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// Every child is optional, so an empty table writes just the start and end tags. For a
		// table holding showKeys and spPr, the output is showKeys then spPr regardless of input
		// order.
		writer.startElement(prefix, name, null);
		if (showHorzBorder != null)
			showHorzBorder.writeElement("c", writer, "showHorzBorder");
		if (showVertBorder != null)
			showVertBorder.writeElement("c", writer, "showVertBorder");
		if (showOutline != null)
			showOutline.writeElement("c", writer, "showOutline");
		if (showKeys != null)
			showKeys.writeElement("c", writer, "showKeys");
		if (shapeProperties != null)
			shapeProperties.writeElement("c", writer, "spPr");
		if (textProperties != null)
			textProperties.writeElement("c", writer, "txPr");
		if (extensionList != null)
			extensionList.writeElement("c", writer, "extLst");
		writer.endElement();
	}
	
	/**
	 * Returns null until initCallbacks has run.
	 */
	public BoolElement.ValueFactory showHorzBorderFactoryGetter()
	{
		return showHorzBorderFactory;
	}
	
	public BoolElement.ValueSetter showHorzBorderSetterGetter()
	{
		return showHorzBorderSetter;
	}
	
	private BoolElement createShowHorzBorder()
	{
		// A second call through the factory throws SystemException, while the setter path replaces
		// the child with no check.
		if (showHorzBorder != null)
			throw new SystemException("Only one <showHorzBorder> element can be added.");
		showHorzBorder = new BoolElement();
		return showHorzBorder;
	}
	
	private void setShowHorzBorder(BoolElement showHorzBorder)
	{
		// A null argument clears the child, so it is no longer written.
		this.showHorzBorder = showHorzBorder;
	}
	
	public BoolElement.ValueFactory showVertBorderFactoryGetter()
	{
		return showVertBorderFactory;
	}
	
	public BoolElement.ValueSetter showVertBorderSetterGetter()
	{
		return showVertBorderSetter;
	}
	
	private BoolElement createShowVertBorder()
	{
		if (showVertBorder != null)
			throw new SystemException("Only one <showVertBorder> element can be added.");
		showVertBorder = new BoolElement();
		return showVertBorder;
	}
	
	private void setShowVertBorder(BoolElement showVertBorder)
	{
		this.showVertBorder = showVertBorder;
	}
	
	public BoolElement.ValueFactory showOutlineFactoryGetter()
	{
		return showOutlineFactory;
	}
	
	public BoolElement.ValueSetter showOutlineSetterGetter()
	{
		return showOutlineSetter;
	}
	
	private BoolElement createShowOutline()
	{
		if (showOutline != null)
			throw new SystemException("Only one <showOutline> element can be added.");
		showOutline = new BoolElement();
		return showOutline;
	}
	
	private void setShowOutline(BoolElement showOutline)
	{
		this.showOutline = showOutline;
	}
	
	public BoolElement.ValueFactory showKeysFactoryGetter()
	{
		return showKeysFactory;
	}
	
	public BoolElement.ValueSetter showKeysSetterGetter()
	{
		return showKeysSetter;
	}
	
	private BoolElement createShowKeys()
	{
		if (showKeys != null)
			throw new SystemException("Only one <showKeys> element can be added.");
		showKeys = new BoolElement();
		return showKeys;
	}
	
	private void setShowKeys(BoolElement showKeys)
	{
		this.showKeys = showKeys;
	}
	
	public ShapeProperties2.ShapePropertiesFactory shapePropertiesFactoryGetter()
	{
		return shapePropertiesFactory;
	}
	
	public ShapeProperties2.ShapePropertiesSetter shapePropertiesSetterGetter()
	{
		return shapePropertiesSetter;
	}
	
	private ShapeProperties2 createShapeProperties()
	{
		if (shapeProperties != null)
			throw new SystemException("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}
	
	private void setShapeProperties(ShapeProperties2 shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}
	
	public TextBody.BuilderAction textPropertiesFactoryGetter()
	{
		return textPropertiesFactory;
	}
	
	public TextBody.ParseAction textPropertiesSetterGetter()
	{
		return textPropertiesSetter;
	}
	
	private TextBody createTextProperties()
	{
		// The same single-instance rule as the other factories; the error message uses the XML
		// name txPr.
		if (textProperties != null)
			throw new SystemException("Only one <txPr> element can be added.");
		textProperties = new TextBody();
		return textProperties;
	}
	
	private void setTextProperties(TextBody textProperties)
	{
		this.textProperties = textProperties;
	}
	
	public ExtensionBase.ExtensionFactory extensionListFactoryGetter()
	{
		return extensionListFactory;
	}
	
	public ExtensionBase.ExtensionSetter extensionListSetterGetter()
	{
		return extensionListSetter;
	}
	
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extensionList = new ExtensionList2();
		return extensionList;
	}
	
	private void setExtensionList(ExtensionBase extensionList)
	{
		// Narrowing cast: any ExtensionBase that is not an ExtensionList2 throws
		// ClassCastException, and null clears the child.
		this.extensionList = (ExtensionList2)extensionList;
	}
	
	/**
	 * Returns null if the child was neither parsed, created nor set.
	 */
	public BoolElement getShowHorzBorder()
	{
		return showHorzBorder;
	}
	
	public BoolElement getShowVertBorder()
	{
		return showVertBorder;
	}
	
	public BoolElement getShowOutline()
	{
		return showOutline;
	}
	
	public BoolElement getShowKeys()
	{
		return showKeys;
	}
	
	public ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}
	
	public TextBody getTextProperties()
	{
		return textProperties;
	}
	
	/**
	 * Exposed as ExtensionBase although the field holds an ExtensionList2.
	 */
	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}
	
	/**
	 * Delegate taking a DataTable. schedule starts apply through AsyncInvoker.beginInvoke with the
	 * given stream context and state, and finish ends it with endInvoke.
	 */
	public abstract static class Setter extends MulticastDelegate
	{
		public abstract void apply(DataTable dt);
		
		public final AsyncResult schedule(final DataTable dt, final StreamContext streamContext,
				final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					// Uses the DataTable captured from schedule's argument, not one given at
					// invoke time.
					Setter.this.apply(dt);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
		
	}

	/**
	 * Has the same structure as Setter: an asynchronous DataTable consumer ended by passing
	 * schedule's AsyncResult to finish.
	 */
	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(DataTable dt);
		
		public final AsyncResult schedule(final DataTable dt, final StreamContext streamContext,
				final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Applier.this.apply(dt);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
		
	}

	/**
	 * Producer delegate: invoke pushes create()'s DataTable as the result, and finish returns it
	 * after endInvoke.
	 */
	public abstract static class Getter extends MulticastDelegate
	{
		public abstract DataTable create();
		
		public final AsyncResult schedule(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Getter.this.pushResult(Getter.this.create());
				}
			});
		}
		
		public final DataTable finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			// Casts the stored result back to DataTable.
			return (DataTable)peekResult();
		}
		
	}

}
