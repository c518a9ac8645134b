/*
 * Reads and writes a container element that holds an ordered list of cat children and has no
 * attributes of its own. readElement walks the child nodes until the matching end tag, turns each
 * cat child into a DiagramCategory and skips any other child. writeElement emits the children in
 * list order. The delegates built in initCallbacks let outside code create or append categories in
 * the same list. The list is created in reset, so reset must run before any reading, adding or
 * writing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class DiagramCategories
	extends ElementBase2
{
	/**
	 * The insertion order here is also the output order; duplicates are kept.
	 */
	private List<DiagramCategory> items;
	private DiagramCategory.Factory itemFactory;
	private DiagramCategory.Consumer itemAdder;
	
	/**
	 * The only known child tag is "cat", at index 0; any other name goes to the default branch.
	 */
	private static final NameIndex tagNames = new NameIndex("cat");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is stored so that only the end tag of this element stops the loop, not the end
		// tags of nested children.
		String startTagName = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no children to read.
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// After a skip, the next pass runs as long as the reader is not at its end, without
		// calling hasNext() first, so the node that follows the skipped child is examined.
		while ((skipped && !reader.isEnd()) || reader.hasNext())
		{
			skipped = false;
			// node type 15 closes an element, 1 opens one
			if (reader.getEventType() == 15)
			{
				if (StringHelper.isEqual(reader.getName(), startTagName))
					return;
			}
			else if (reader.getEventType() == 1)
			{
				int tagNameID = tagNames.indexOf(reader.getName());
				switch (tagNameID)
				{
					case 0:
						// The DiagramCategory constructor is handed the reader while it sits on
						// the cat start tag.
						DiagramCategory item = new DiagramCategory(reader);
                        items.addItem(item);
						break;
					default:
						reader.skip();
						skipped = true;
				}
			}
		}
	}
	
	/**
	 * The element has no attributes to read, so nothing is consumed here.
	 */
	private void parseAttributes(XmlReader reader)
	{
	
	}
	
	public DiagramCategories(XmlReader reader)
	{
		super(reader);
	}
	
	public DiagramCategories()
	{
	}
	
	@Override
	protected void reset()
	{
		// Gives a fresh, empty list; calling reset again drops any categories already added.
		items = new List<>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// Both delegates forward to the private helpers of this instance.
		itemFactory = new DiagramCategory.Factory()
		{
			@Override
			public DiagramCategory create()
			{
				return DiagramCategories.this.createItem();
			}
		};
		itemAdder = new DiagramCategory.Consumer()
		{
			@Override
			public void invoke(DiagramCategory item)
			{
				DiagramCategories.this.addItem(item);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String tag)
	{
		writer.writeStartElement(prefix, tag, null);
		// Children are written with the fixed prefix "dgm" and tag "cat", whatever prefix or tag
		// this element was given.
		for (DiagramCategory item : items)
			item.writeElement("dgm", writer, "cat");
		writer.writeEndElement();
	}
	

	public DiagramCategory.Factory getItemFactory()
	{
		return this.itemFactory;
	}
	
	public DiagramCategory.Consumer getItemAdder()
	{
	    return this.itemAdder;
	}
	
	private DiagramCategory createItem()
	{
		// The new category is appended before it is returned, so the caller configures an entry
		// that is already in the list.
		DiagramCategory item;
		item = new DiagramCategory();
        items.addItem(item);
		return item;
	}
	
	private void addItem(DiagramCategory item)
	{
        // Appends without any check, so the same object can end up in the list more than once.
        items.addItem(item);
	}

	public DiagramCategory[] getItems()
	{
		return items.toArray(new DiagramCategory[0]);
	}
	
	/**
	 * Handler, Consumer and Factory run their invoke or create through AsyncInvoker.
	 * Factory.endInvoke returns the DiagramCategories that create() pushed as the result.
	 */
	public static abstract class Handler
		extends MulticastDelegate
	{
		public abstract void invoke(DiagramCategories owner);
		
		public final AsyncResult beginInvoke(final DiagramCategories owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Handler.this.invoke(owner); }
			});
		}
		
		public final void endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Consumer
		extends MulticastDelegate
	{
		public abstract void invoke(DiagramCategories owner);
		
		public final AsyncResult beginInvoke(final DiagramCategories owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Consumer.this.invoke(owner); }
			});
		}
		
		public final void endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Factory
		extends MulticastDelegate
	{
		public abstract DiagramCategories create();
		
		public final AsyncResult beginInvoke(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Factory.this.pushResult(Factory.this.create()); }
			});
		}
		
		public final DiagramCategories endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (DiagramCategories) peekResult();
		}
	}
	
}
