/*
 * Holds at most one color transform, either an rgb or an hsl element, wrapped in a StyleAttribute
 * that records the element name. readElement builds the matching RgbColorTransform or
 * HslColorTransform from the child element. writeElement uses that recorded name to cast the value
 * back and write it under the p prefix. The factory from getTransformFactory creates an empty
 * transform by name when a document is built, while setTransform replaces the value directly.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ColorTransformHolder extends ElementBase2
{
	private StyleAttribute transform;
	private StyleAttribute.StyleAttributeSource transformFactory;
	/**
	 * Index 0 is rgb and index 1 is hsl, and reading, writing and createTransform all dispatch on
	 * these positions.
	 */
	private static final NameIndex colorModelLookup = new NameIndex("rgb", "hsl");

	@Override
	protected void readElement(XmlReader varReader)
	{
		String n = varReader.getLocalName();
		readAttributes(varReader);
		if (varReader.isEmptyElement())
		{
			return;
		}

		boolean b = false;
		// node type 1 starts an element, 15 ends one
		while ((b && !varReader.isEof() || varReader.moveNext()) && (varReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(varReader.getLocalName(), n)))
		{
			b = false;
			if (varReader.getNodeType() == XmlNodeType.Element)
			{
				switch (colorModelLookup.indexOf(varReader.getLocalName()))
				{
					case 0:
						// Each child replaces the previous transform, so when both rgb and hsl
						// children are present the last one read is kept.
						transform = StyleAttribute.ofElement("rgb", new RgbColorTransform(varReader));
						continue;
					case 1:
						transform = StyleAttribute.ofElement("hsl", new HslColorTransform(varReader));
						continue;

					default:
						varReader.skip();
						b = true;
						continue;
				}
			}
		}
	}
	private void readAttributes(XmlReader varReader)
	{
	}

	public ColorTransformHolder(XmlReader reader)
	{
		super(reader);
	}

	public ColorTransformHolder()
	{
		super();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		transformFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return ColorTransformHolder.this.createTransform(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String varPrefix, XmlWriter varWriter, String n)
	{
		varWriter.writeStartElement(varPrefix, n, null);
		if (transform != null)
		{
			// Dispatch goes by the stored name, so a StyleAttribute set through setTransform has
			// to be named rgb or hsl and hold the matching type. With any other name, only the
			// empty outer element is written.
			switch (colorModelLookup.indexOf(transform.getName()))
			{
				case 0:
					((RgbColorTransform)transform.readValue()).writeElement("p", varWriter, transform.getName());
				break;
				case 1:
					((HslColorTransform)transform.readValue()).writeElement("p", varWriter, transform.getName());
				break;
			}
		}

		varWriter.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getTransformFactory()
	{
		return transformFactory;
	}
	/**
	 * Only one transform is created per holder, and a second call throws even for the same name.
	 * For example, createTransform("hsl") stores and returns an attribute wrapping a new
	 * HslColorTransform, while createTransform("cmyk") throws "Wrong element: cmyk".
	 */
	private StyleAttribute createTransform(String name)
	{
		if (transform != null)
		{
			throw new SystemException("ColorTransform already is initialized.");
		}

		switch (colorModelLookup.indexOf(name))
		{
			case 0:
				transform = StyleAttribute.ofElement("rgb", new RgbColorTransform());
			break;
			case 1:
				transform = StyleAttribute.ofElement("hsl", new HslColorTransform());
			break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		return transform;
	}

	public StyleAttribute getTransform()
	{
		return transform;
	}
	public void setTransform(StyleAttribute value)
	{
		transform = value;
	}

	/**
	 * visitAsync runs visit on the given target through AsyncInvoker, and finish takes the
	 * returned token to end that call.
	 */
	public static abstract class ColorVisitor extends MulticastDelegate
	{
		public abstract void visit(ColorTransformHolder target);
		public final AsyncResult visitAsync(final ColorTransformHolder target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { ColorVisitor.this.visit(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	public static abstract class ColorConsumer extends MulticastDelegate
	{
		public abstract void consume(ColorTransformHolder target);
		public final AsyncResult consumeAsync(final ColorTransformHolder target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { ColorConsumer.this.consume(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	/**
	 * produceAsync records the result of produce with pushResult, and finish completes the call
	 * through endInvoke and returns that result as a ColorTransformHolder.
	 */
	public static abstract class ColorSupplier extends MulticastDelegate
	{
		public abstract ColorTransformHolder produce();
		public final AsyncResult produceAsync(StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { ColorSupplier.this.pushResult(ColorSupplier.this.produce()); } }); }
		public final ColorTransformHolder finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); return (ColorTransformHolder)peekResult(); }
	}
}
