package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 A container of style elements that is read from and written to XML.
*/
public class StyleCollection extends ElementBase2
{
	
	/**
	 * Style entries in the order they were read or added. Each entry's name must match its value's
	 * class, because writeElement casts by name.
	 */
	private List<StyleAttribute> children;
	private StyleAttribute.StyleAttributeSource childFactory;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmpty())
		{
			return;
		}
		boolean endReached = false;
		// When endReached is set, the current node is tested again without calling next(). The
		// loop ends at end of input or at a closing node (type 15) named like this element.
		while ((endReached && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName)))
		{
			endReached = false;
			// Only nodes of type 1 are matched by name; other node kinds are passed over.
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// Case numbers are positions in elementNames.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
				{
					Style style = new Style(reader);
					this.children.addItem(StyleAttribute.ofElement("style", style));
					break;
				}
				case 1:
				{
					ListStyle2 listStyle = new ListStyle2(reader);
					this.children.addItem(StyleAttribute.ofElement("list-style", listStyle));
					break;
				}
				case 2:
				{
					NumberStyle2 numberStyle = new NumberStyle2(reader);
					this.children.addItem(StyleAttribute.ofElement("number-style", numberStyle));
					break;
				}
				case 3:
				{
					CurrencyStyle currencyStyle = new CurrencyStyle(reader);
					this.children.addItem(StyleAttribute.ofElement("currency-style", currencyStyle));
					break;
				}
				case 4:
				{
					PercentageStyle percentageStyle = new PercentageStyle(reader);
					this.children.addItem(StyleAttribute.ofElement("percentage-style", percentageStyle));
					break;
				}
				case 5:
				{
					NumberTextStyleElement numberTextStyle = new NumberTextStyleElement(reader);
					// date-style entries hold a NumberTextStyleElement; createChild and
					// writeElement rely on the same pairing.
					this.children.addItem(StyleAttribute.ofElement("date-style", numberTextStyle));
					break;
				}
				case 6:
				{
					NumberTextStyleElement timeStyle = new NumberTextStyleElement(reader);
					this.children.addItem(StyleAttribute.ofElement("time-style", timeStyle));
					break;
				}
				case 7:
				{
					BooleanStyle booleanStyle = new BooleanStyle(reader);
					this.children.addItem(StyleAttribute.ofElement("boolean-style", booleanStyle));
					break;
				}
				case 8:
				{
					TextStyle textStyle = new TextStyle(reader);
					this.children.addItem(StyleAttribute.ofElement("text-style", textStyle));
					break;
				}
				case 9:
				{
					MasterPageStyle masterPageStyle = new MasterPageStyle(reader);
					// page-layout entries hold a MasterPageStyle.
					this.children.addItem(StyleAttribute.ofElement("page-layout", masterPageStyle));
					break;
				}
				default:
				{
					// Any other element is skipped and sets endReached, so the next pass examines
					// the node after it without reading on.
					reader.skip();
					endReached = true;
					break;
				}
			}
		}
	}
	
	/**
	 * No attributes are read, so any on the element are dropped and not written back.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	/**
	 Initializes a new instance of the {@link StyleCollection} class.
	*/
	public StyleCollection(XmlReader reader)
	{
		super(reader);
	}
	
	/**
	 Initializes a new instance of the {@link StyleCollection} class.
	*/
	public StyleCollection()
	{
	}
	
	@Override
	protected void reset()
	{
		this.children = new List<StyleAttribute>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// The factory appends every child it creates, so callers must not add that child again
		// with addChild.
		this.childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return StyleCollection.this.createChild(name);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		Iterator<StyleAttribute> iterator = this.children.iterator();
		while (iterator.hasNext())
		{
			StyleAttribute child = iterator.next();
			// The prefix depends on the entry's kind: style for style and page-layout, text for
			// list-style, and number for the rest, including text-style. Unknown names are skipped
			// without error.
			switch (elementNames.indexOf(child.getName()))
			{
				case 0:
					((Style)child.readValue()).writeElement("style", writer, child.getName());
				break;
				case 1:
					((ListStyle2)child.readValue()).writeElement("text", writer, child.getName());
				break;
				case 2:
					((NumberStyle2)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 3:
					((CurrencyStyle)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 4:
					((PercentageStyle)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 5:
					((NumberTextStyleElement)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 6:
					((NumberTextStyleElement)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 7:
					((BooleanStyle)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 8:
					((TextStyle)child.readValue()).writeElement("number", writer, child.getName());
				break;
				case 9:
					((MasterPageStyle)child.readValue()).writeElement("style", writer, child.getName());
				break;
			}
		}
		writer.writeEndElement();
	}
	
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return this.childFactory;
	}
	
	/**
	 * Creates an empty entry of the named kind, appends it and returns it. Any name not in
	 * elementNames throws SystemException.
	 */
	private StyleAttribute createChild(String elementName)
	{
		StyleAttribute child;
		switch (elementNames.indexOf(elementName))
		{
			case 0:
				child = StyleAttribute.ofElement("style", new Style());
			break;
			case 1:
				child = StyleAttribute.ofElement("list-style", new ListStyle2());
			break;
			case 2:
				child = StyleAttribute.ofElement("number-style", new NumberStyle2());
			break;
			case 3:
				child = StyleAttribute.ofElement("currency-style", new CurrencyStyle());
			break;
			case 4:
				child = StyleAttribute.ofElement("percentage-style", new PercentageStyle());
			break;
			case 5:
				child = StyleAttribute.ofElement("date-style", new NumberTextStyleElement());
			break;
			case 6:
				child = StyleAttribute.ofElement("time-style", new NumberTextStyleElement());
			break;
			case 7:
				child = StyleAttribute.ofElement("boolean-style", new BooleanStyle());
			break;
			case 8:
				child = StyleAttribute.ofElement("text-style", new TextStyle());
			break;
			case 9:
				child = StyleAttribute.ofElement("page-layout", new MasterPageStyle());
			break;
			default:
				throw new SystemException(StringHelper.concatenate("Wrong element: ", elementName));
		}
		this.children.addItem(child);
		return child;
	}
	
	/**
	 * Adds the child without checking it. A name outside elementNames is never written, and a
	 * value of the wrong class for its name fails the cast in writeElement.
	 */
	public void addChild(StyleAttribute child)
	{
		this.children.addItem(child);
	}
	
	public StyleAttribute[] getChildren()
	{
		return this.children.toArray(new StyleAttribute[0]);
	}
	
	public static abstract class ApplyTask extends MulticastDelegate
	{
		public abstract void apply(StyleCollection style);
		
		/**
		 Begins an asynchronous operation to apply.
		 @param style The style set.
		 @param context The stream context.
		 @param state The state object that identifies this async operation.
		 @return A {@link AsyncResult} instance which indicates the asynchronous task status.
		*/
		public final AsyncResult start(final StyleCollection style, StreamContext context,
			final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ApplyTask.this.apply(style);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	/**
	 Alternative tasks types to apply asynchronously the style set.
	*/
	public static abstract class ApplyAltTask extends MulticastDelegate
	{
		public abstract void apply(StyleCollection style);
		
		/**
		 Begins an asynchronous operation to apply.
		 @param style The style set.
		 @param context The stream context.
		 @param state The state object that identifies this async operation.
		 @return A {@link AsyncResult} instance which indicates the asynchronous task status.
		*/
		public final AsyncResult start(final StyleCollection style, StreamContext context,
			final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ApplyAltTask.this.apply(style);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	/**
	 Tasks types to evaluate the style set.
	*/
	public static abstract class ResultTask extends MulticastDelegate
	{
		public abstract StyleCollection compute();
		
		/**
		 Begins an asynchronous operation to evaluate the style set.
		 @param context The stream context.
		 @param state The state object that identifies this async operation.
		 @return A {@link AsyncResult} instance which indicates the asynchronous task status.
		*/
		public final AsyncResult start(StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The computed collection is pushed as the task result. finish reads it back
					// with peekResult after TaskHelper.finish.
					ResultTask.this.pushResult(ResultTask.this.compute());
				}
			});
		}
		
		public final StyleCollection finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (StyleCollection)peekResult();
		}
	}
	
	/**
	 * Switch cases in parseContent, writeElement and createChild are positions in this array, so
	 * reordering it changes which class each name maps to.
	 */
	private static final NameIndex elementNames = new NameIndex(new String[] { "style",
		"list-style",
		"number-style",
		"currency-style",
		"percentage-style",
		"date-style",
		"time-style",
		"boolean-style",
		"text-style",
		"page-layout" });

	/**
	 * Makes a new StyleCollection for its owner.
	 */
	public abstract static class StyleCollectionFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract StyleCollection compute();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class StyleCollectionCallback extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void execute(StyleCollection value);
	}

	/**
	 * Makes a new StyleCollection for its owner.
	 */
	public abstract static class ElementFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract StyleCollection create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class ElementSetter extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(StyleCollection arg);
	}
}
