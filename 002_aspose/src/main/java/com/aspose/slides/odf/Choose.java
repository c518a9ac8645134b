/*
 * Reads and writes a choose element that has an optional name attribute, an ordered list of if
 * children and at most one else child. readElement parses the attributes first, then walks the
 * child nodes until the matching end tag, building an IfElement for each if and a
 * LayoutDefinition2 for else, and skipping any other child. initCallbacks builds delegate objects
 * through which outside code can create or attach children. Those delegates write into the same
 * ifs list and elseElement field that readElement fills and writeElement emits. The ifs list
 * exists only after reset has run, so reset must come before any reading, adding or writing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class Choose
	extends ElementBase2
{
	
	/**
	 * EMPTY_NAME marks the name as absent, and writeElement leaves out the name attribute when the
	 * name equals it.
	 */
	private String name;
	/**
	 * Keeps the insertion order, which is also the order in which writeElement emits the if
	 * children.
	 */
	private List<IfElement> ifs;
	/**
	 * Null when there is no else child, in which case writeElement writes nothing for it.
	 */
	private LayoutDefinition2 elseElement;
	
	/**
	 * The four delegates stay null until initCallbacks runs; the public getters hand them out as
	 * they are.
	 */
	private IfElement.Factory ifFactory;
	private IfElement.Consumer ifAdder;
	private LayoutDefinition2.ChildAddTask elseFactory;
	private LayoutDefinition2.ElementWriteTask elseAdder;
		
	public static final String EMPTY_NAME = "";
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The tag name is kept so that the loop can tell its own closing tag apart from the end
		// tags of nested elements.
		String startTagName = reader.getName();
		parseAttributes(reader);
		// An empty element has no child nodes, so there is nothing left to walk.
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// When the previous pass called skip(), the loop goes on while the reader is not at its
		// end, without first calling hasNext(), so the node that skip() left the reader on is
		// examined next.
		while ((skipped && !reader.isEnd()) || reader.hasNext())
		{
			skipped = false;
			// node type 15 closes an element, 1 opens one
			if (reader.getEventType() == 15)
			{
				// An end tag with any other name is passed over, and the loop keeps reading.
				if (StringHelper.isEqual(reader.getName(), startTagName))
					return;
			}
			else if (reader.getEventType() == 1)
			{
				// In childNames, index 0 is "if" and index 1 is "else". The "name" entry and any
				// unknown tag fall to the default branch and are skipped.
				int tagNameID = childNames.indexOf(reader.getName());
				switch (tagNameID)
				{
					case 0:
						IfElement item = new IfElement(reader);
                        ifs.addItem(item);
						break;
					case 1:
						// During reading, a second else child replaces the first without an error,
						// unlike createElse.
						elseElement = new LayoutDefinition2(reader);
						break;
					default:
						reader.skip();
						skipped = true;
				}
			}
		}
	}
	

	/**
	 * The same table serves both child tags and attributes, so the case numbers in both switches
	 * depend on this order: if is 0, else is 1 and name is 2.
	 */
	private static final NameIndex childNames =
		new NameIndex("if", "else", "name");
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			// xmlns declarations are skipped before the lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// Only index 2 ("name") is stored; attributes called "if" or "else" match no case and
			// are ignored.
			int attribID = childNames.indexOf(getAttributeName(reader));
			switch (attribID)
			{
				case 2:
					this.name = reader.getAttributeValue();
					break;
			}
		}
		reader.endAttributes();
	}
	
	public Choose(XmlReader reader)
	{
		super(reader);
	}
	
	public Choose()
	{
	}
	
	@Override
	protected void reset()
	{
		// Clears the name to the absent marker and starts a fresh, empty if list; elseElement is
		// not touched here.
		this.name = EMPTY_NAME;
		ifs = new List<IfElement>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// Each delegate only forwards to the matching private method of this instance.
		ifFactory = new IfElement.Factory()
		{
			@Override
			public IfElement create()
			{
				return Choose.this.createIf();
			}
		};
		ifAdder = new IfElement.Consumer()
		{
			@Override
			public void invoke(IfElement item)
			{
				Choose.this.addIf(item);
			}
		};
		elseFactory = new LayoutDefinition2.ChildAddTask()
		{
			@Override
			public LayoutDefinition2 create()
			{
				return Choose.this.createElse();
			}
		};
		elseAdder = new LayoutDefinition2.ElementWriteTask()
		{
			@Override
			public void write(LayoutDefinition2 item)
			{
				Choose.this.setElse(item);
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
		// Children are always written with the "dgm" prefix, whatever prefix was passed for the
		// choose element itself.
		writer.writeStartElement(prefix, tag, null);
		if (!EMPTY_NAME.equals(name))
			writer.writeAttribute("name", name);
		for (IfElement i : ifs)
			i.writeTo("dgm", writer, "if");
		if (elseElement != null)
			elseElement.writeElement("dgm", writer, "else");
		writer.writeEndElement();
	}
	
	public IfElement.Factory getIfFactory()
	{
		return this.ifFactory;
	}
	
	public IfElement.Consumer getIfAdder()
	{
	    return this.ifAdder;
	}
	
	private IfElement createIf()
	{
		IfElement item;
		// The new if is added to the list before it is returned, so the caller fills in an element
		// that is already attached.
		item = new IfElement();
        ifs.addItem(item);
		return item;
	}
	
	private void addIf(IfElement item)
	{
        // There is no duplicate check; adding the same object twice makes writeElement emit it
        // twice.
        ifs.addItem(item);
	}

	public LayoutDefinition2.ChildAddTask getElseFactory()
	{
		return this.elseFactory;
	}

	public LayoutDefinition2.ElementWriteTask getElseAdder()
	{
	    return this.elseAdder;
	}
	
	private LayoutDefinition2 createElse()
	{
		// Only one else may be created this way; a second call throws SystemException and leaves
		// the existing else in place.
		if (elseElement != null)
		{
			throw new SystemException("Only one <else> element can be added.");
		}
		elseElement = new LayoutDefinition2();
		return elseElement;
	}
	
	private void setElse(LayoutDefinition2 item)
	{
		// Replaces any existing else without a check; passing null removes it from the output.
		this.elseElement = item;
	}
	
	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public IfElement[] getIfs()
	{
		return ifs.toArray(new IfElement[0]);
	}

	public LayoutDefinition2 getElse()
	{
		return this.elseElement;
	}

	/**
	 * Handler, Consumer and Factory wrap a call in an AsyncCall and pass it to AsyncInvoker.
	 * Factory.endInvoke then returns whatever peekResult holds, which is the Choose that create()
	 * pushed in the async call.
	 */
	public static abstract class Handler
		extends MulticastDelegate
	{
		public abstract void invoke(Choose owner);
		
		public final AsyncResult beginInvoke(final Choose owner, StreamContext context, Object state)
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
		public abstract void invoke(Choose owner);
		
		public final AsyncResult beginInvoke(final Choose owner, StreamContext context, Object state)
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
		public abstract Choose create();
		
		public final AsyncResult beginInvoke(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Factory.this.pushResult(Factory.this.create()); }
			});
		}
		
		public final Choose endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (Choose) peekResult();
		}
	}
	
}
