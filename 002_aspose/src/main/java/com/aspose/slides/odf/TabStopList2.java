package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitch;

/** 
 Represents tab stop lists in ODF format.
 
*/
public class TabStopList2 extends ElementBase2
{
	/** 
	 Reads the tab-stop list from the given reader.
	 
	 @param context reader positioned at the tab-stop list element.
	*/
	@Override
	protected void readElement(XmlReader context)
	{
		// The closing node is matched by name, so the list's own name is taken before any read
		// moves the reader on.
		String endElement = context.getName();

		readHeader(context);

		// for empty tab-stop list
		if (context.isEmptyElement())
		{
			// The loop below reads on until a closing node with this name, so a self-closing list
			// must return here or the reader would run past it.
			return;
		}

		boolean readedElement = false;

		// stops at the node of type 15 that carries the list element's name
		while ((readedElement && !context.isEof() || context.read()) && (context.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(context.getName(), endElement)))
		{
			readedElement = false;

			if (context.getNodeType() == XmlNodeType.Element)
			{
				// Only "tab-stop" (index 0) is handled; any other element name falls to the
				// default branch.
				switch (TAB_STOP_KEY.indexOf(context.getName()))
				{
					case 0: // "tab-stop"
					{
						// TabStop2 reads its own element from the reader; continue leaves the flag
						// false, so the next pass calls read().
						TabStop2 newTabStop = new TabStop2(context);
						tabStops.addItem(newTabStop);
						continue;
					}
					default:

						context.skip();
						readedElement = true;
						continue;
				}
			}
		}
	}

	/**
	 * A name's position here is its case number in readElement, so "tab-stop" must stay first.
	 */
	private static final StringSwitch TAB_STOP_KEY = new StringSwitch("tab-stop");

	private void readHeader(XmlReader context){

	}

	/** 
	 Creates new instance of Odf TabStopList2 from the given reader.
	*/
	public TabStopList2(XmlReader context)
	{
		super(context);
	}

	@Override
	protected void reset()
	{
		this.tabStops = new List<TabStop2>();
	}

	private List<TabStop2> tabStops;

	@Override
	protected void finish()
	{

	}

	/** 
	 Creates new instance of Odf TabStopList2.
	*/
	public TabStopList2()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// The factory already adds the stop it returns; also handing that stop to the consumer
		// would list it twice.
		tabStopFactory = new TabStop2.TabStopFactory()
		{
			@Override
			public TabStop2 create()
			{
				return addNewTabStop();
			}
		};

		tabStopConsumer = new TabStop2.TabStopCallback()
		{

			@Override
			public void apply(TabStop2 tabstop)
			{
				addTabStop(tabstop);
			}
		};
	}

	@Override
	public void writeElement(String elementPrefix, XmlWriter context, String elementName)
	{
		context.writeStartElement(elementPrefix, elementName, null);
		// Stops are written as style:tab-stop children in insertion order; with no stops an empty
		// element is still written.
		for (Object item : tabStops)
		{
			TabStop2 tabStop = (TabStop2)item;
			tabStop.writeElement("style", context, "tab-stop");
		}

		context.writeEndElement();
	}

	private TabStop2.TabStopFactory tabStopFactory;

	/** 
	 Gets class that implements {@link TabStop2.TabStopFactory} and is used for creating new tab-stops.
	 Use {@link TabStopList2#getTabStopConsumer()} to pass tab-stop to this list.
	 
	 @see TabStop2.TabStopCallback
	 @return object that implements {@link TabStop2.TabStopFactory}
	*/
	public TabStop2.TabStopFactory getTabStopFactory()
	{
		return this.tabStopFactory;
	}

	private TabStop2.TabStopCallback tabStopConsumer;

	public TabStop2.TabStopCallback getTabStopConsumer()
	{
		return this.tabStopConsumer;
	}

	private TabStop2 addNewTabStop()
	{
		TabStop2 tabStop = new TabStop2();
		tabStops.addItem(tabStop);
		return tabStop;
	}

	private void addTabStop(TabStop2 tabStop)
	{
		tabStops.addItem(tabStop);
	}

	public TabStop2[] getTabStops()
	{
		return tabStops.toArray(new TabStop2[0]);
	}

	public abstract static class TabStopAction extends MulticastDelegate
	{
		public abstract void run(TabStopList2 owner);

		public final AsyncResult begin(final TabStopList2 owner, StreamContext context, Object state)
		{
			// begin and end pair up: pass end the Wrapper that begin returned on the same
			// instance.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					TabStopAction.this.run(owner);
				}
			});
		}

		public final void end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public abstract static class TabStopHandler extends MulticastDelegate
	{
		public abstract void run(TabStopList2 result);

		public final AsyncResult begin(final TabStopList2 result, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					TabStopHandler.this.run(result);
				}
			});
		}

		public final void end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/** 
	 Represents an internal supplier for tab-stop lists with the common way of
	 instantiating. 
	 
	*/
	public abstract static class TabStopSupplier extends MulticastDelegate
	{
		public abstract TabStopList2 create();

		public final AsyncResult begin(StreamContext context, Object state)
		{
			// execute pushes the list from create(), and end returns it through peekResult, so end
			// is only meaningful after begin.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					TabStopSupplier.this.pushResult(TabStopSupplier.this.create());
				}
			});
		}

		public final TabStopList2 end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return(TabStopList2)peekResult();
		}
	}
}
