/*
 * Reads and writes an ordered list of SpacingValues, each stored from a child named "ds" of the
 * current element. readElement walks the children up to the matching end tag, builds a
 * SpacingValues from the reader for each "ds" child and skips any other child. writeElement writes
 * every stored element as "ds" with prefix "a" inside a start/end pair named by tag. reset creates
 * the list, so it must run before reading or adding. initCallbacks sets a getter that adds a new
 * element and a setter that adds a given one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.NameMatcher;

public class ElementList extends ElementBase2
{
	/**
	 * Elements in read or add order, duplicates included; null until reset runs.
	 */
	private List<SpacingValues> elements;

	@Override
	protected void readElement(XmlReader reader)
	{
		// The local name is kept so the loop stops at this element's own end tag.
		String tag = reader.getLocalName(); onBeforeRead(reader);
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, 1 is a start element
		boolean unknown = false;
		// Right after a skip the loop goes on until end of file; otherwise it needs hasNext.
		while ((unknown && !reader.isEof() || reader.hasNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), tag)))
		{
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (NAMES.indexOf(reader.getLocalName()))
				{
					case 0: /*"ds"*/
						{
							// The constructor reads this "ds" child from the reader.
							SpacingValues spcPct = new SpacingValues(reader);
							elements.addItem(spcPct); 
							break;
						}
					default:
						// Any child not named "ds" is skipped and dropped, so it is lost on write.
						reader.skip();
						unknown = true;
						break;
				}
		}
	}

	/**
	 * Index 0 is the only case readElement handles.
	 */
	private static final NameMatcher NAMES = new NameMatcher("ds");

	private void onBeforeRead(XmlReader reader) { }

	public ElementList(XmlReader reader)
	{
		super(reader);
	}

	public ElementList() { }

	@Override
	protected void reset()
	{
		elements = new List<SpacingValues>();
	}

	@Override
	protected void initCallbacks()
	{
		// Callers get an empty element that is already in the list and fill it in.
		elementCreator = new SpacingValues.SpacingGetter() {
			@Override
			public SpacingValues get()
			{
				return addNewElement();
			}
		};
		// The setter appends the given element without checking it for null or duplicates.
		elementConsumer = new SpacingValues.SpacingSetter() {
			@Override
			public void set(SpacingValues val)
			{
				addElement(val);
			}
		};
	}

	@Override
	protected void finish() { }

	@Override
	public void writeElement(String tag, XmlWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);
		// Every element is written as "ds", however it was added.
		for (SpacingValues val : elements)
			val.writeElement("a", writer, "ds");

		writer.writeEndElement();
	}

	private SpacingValues.SpacingGetter elementCreator;
	public SpacingValues.SpacingGetter getElementCreator() { return elementCreator; }

	public abstract static class ElementCreator extends MulticastDelegate
	{
		public final AsyncResult invokeAsync(final StreamContext sncContext, final Object r)
		{
			// invoke stores create()'s result with pushResult, and complete reads it back with
			// peekResult.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sncContext, r) {

				@Override
				public void invoke() { ElementCreator.this.pushResult(ElementCreator.this.create()); }
			});
		}

		public final ElementList complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
			return (ElementList)peekResult();
		}

		public abstract ElementList create();
	}

	private SpacingValues.SpacingSetter elementConsumer;
	public SpacingValues.SpacingSetter getElementConsumer() { return elementConsumer; }

	public abstract static class ElementConsumer extends MulticastDelegate
	{
		public final AsyncResult invokeAsync(final ElementList struct, final StreamContext sncContext, final Object r)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sncContext, r) {

				@Override
				public void invoke() { ElementConsumer.this.visit(struct); }
			});
		}

		public final void complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
		}

		public abstract void visit(ElementList struct);
	}

	/**
	 * The element is appended before it is returned, so edits by the caller show up on write.
	 */
	private SpacingValues addNewElement()
	{
		SpacingValues element = new SpacingValues();
		elements.addItem(element);
		return element;
	}

	private void addElement(SpacingValues element)
	{
		elements.addItem(element);
	}

	/**
	 * Returns the elements as an array, in list order.
	 */
	public SpacingValues[] getElements() 
	{ 
		return elements.toArray(new SpacingValues[0]); 
	}

	/**
	 * complete must be given the AsyncResult that invokeAsync returned.
	 */
	public abstract static class ElementVisitor extends MulticastDelegate
	{
		public final AsyncResult invokeAsync(final ElementList struct, final StreamContext sncContext, final Object r)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sncContext, r) {

				@Override
				public void invoke() { ElementVisitor.this.visit(struct); }
			});
		}

		public final void complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
		}

		public abstract void visit(ElementList struct);
	}

}
