/*
 * Keeps an ordered list of ColorSchemeAndMapping entries that are read from, and written as,
 * repeated extraClrScheme child elements. readElement appends one entry for each extraClrScheme
 * child and skips every other child, and writeElement writes the entries in list order. items is
 * assigned only in reset, so reset must have run before reading, adding or writing, or the list is
 * null. initCallbacks exposes a supplier that creates and appends an empty entry and a setter that
 * appends a given one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class ExtraColorSchemeList extends ElementBase2 
{
	private List<ColorSchemeAndMapping> items;
	private ColorSchemeAndMapping.ColorSchemeAndMappingSupplier itemFactory;
	private ColorSchemeAndMapping.ColorSchemeAndMappingSetter itemSetter;
	
	/**
	 * The table has only index 0, so any child tag other than extraClrScheme falls to default and
	 * is skipped.
	 */
	private static final NameIndex elementNames = new NameIndex("extraClrScheme");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean skipRead = false;
		// node type 15 with the start name is the closing tag of this element
		while ((skipRead && !(reader.isAtEnd()) || reader.hasNext()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), startName)))
		{
			skipRead = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			
			switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
					// Entries are appended in document order and duplicates are kept, so three
					// extraClrScheme children give three items.
					ColorSchemeAndMapping exp0 = new ColorSchemeAndMapping(reader);
					items.addItem(exp0);
					break;
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}
	
	/**
	 * This element has no attributes to read, and the cursor is left on the element node for the
	 * isEmptyElement check.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	public ExtraColorSchemeList(XmlReader reader)
	{
		super(reader);
	}
	
	public ExtraColorSchemeList()
	{
	}
	
	@Override
	protected void reset()
	{
		// This is the only assignment of items, and readElement, createItem, addItem, getItems and
		// writeElement all use it.
		items = new List<ColorSchemeAndMapping>();
	}
	
	@Override
	protected void initCallbacks()
	{
		itemFactory = new ColorSchemeAndMapping.ColorSchemeAndMappingSupplier()
		{
			@Override
			public ColorSchemeAndMapping create()
			{
				return ExtraColorSchemeList.this.createItem();
			}
		};
		
		itemSetter = new ColorSchemeAndMapping.ColorSchemeAndMappingSetter()
		{
			@Override
			public void apply(ColorSchemeAndMapping value)
			{
				ExtraColorSchemeList.this.addItem(value);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name)
	{
		writer.startElement(nsPrefix, name, null);
		
		// An empty list still writes this element's open and close tags, with no children.
		for (ColorSchemeAndMapping item : items)
		{
			item.writeElement("a", writer, "extraClrScheme");
		}
		
		writer.endElement();
	}
	
	public ColorSchemeAndMapping.ColorSchemeAndMappingSupplier getItemFactory()
	{
		return itemFactory;
	}
	
	public ColorSchemeAndMapping.ColorSchemeAndMappingSetter getItemSetter()
	{
		return itemSetter;
	}
	
	/**
	 * The new empty entry is appended before it is returned, so the caller fills it in place and
	 * it is already part of the list.
	 */
	private ColorSchemeAndMapping createItem()
	{
		ColorSchemeAndMapping result = new ColorSchemeAndMapping();
		items.addItem(result);
		return result;
	}
	
	/**
	 * Appends with no null or duplicate check, and writeElement later writes every item, so each
	 * value needs to be a usable entry.
	 */
	private void addItem(ColorSchemeAndMapping value)
	{
		items.addItem(value);
	}
	
	/**
	 * Gives the current entries as an array in list order.
	 */
	public ColorSchemeAndMapping[] getItems()
	{
		return items.toArray(new ColorSchemeAndMapping[0]);
	}
	
	/**
	 * beginApply runs apply on the captured list through AsyncInvoker, and endApply completes the
	 * call with the returned AsyncResult.
	 */
	public static abstract class ExtraSchemeListApplier extends MulticastDelegate
	{
		public abstract void apply(ExtraColorSchemeList element);
		
		public final AsyncResult beginApply(final ExtraColorSchemeList element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ExtraSchemeListApplier.this.apply(element);
						}});
		}
		
		public final void endApply(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same begin/end pairing as the applier, with visit as the wrapped call.
	 */
	public static abstract class ExtraSchemeListVisitor extends MulticastDelegate
	{
		public abstract void visit(ExtraColorSchemeList element);
		
		public final AsyncResult beginVisit(final ExtraColorSchemeList element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ExtraSchemeListVisitor.this.visit(element);
						}});
		}
		
		public final void endVisit(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class ExtraSchemeListFactory extends MulticastDelegate
	{
		public abstract ExtraColorSchemeList produce();
		
		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// produce's result is stored with pushResult, and endProduce reads it
							// with peekResult after endInvoke and casts it to
							// ExtraColorSchemeList.
							ExtraSchemeListFactory.this.pushResult(ExtraSchemeListFactory.this.produce());
						}});
		}
		
		public final ExtraColorSchemeList endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ExtraColorSchemeList)peekResult();
		}
	}
}
