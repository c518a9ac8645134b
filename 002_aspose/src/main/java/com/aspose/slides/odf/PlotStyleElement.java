/*
 * Reads and writes one chart element that carries only a chart:style-name attribute, stored in
 * styleName, while every nested child is skipped. readElement records the element's name, fills
 * styleName through readAttributes, and skips children until the matching end tag. writeElement
 * outputs the element alone, adding the attribute when styleName is non-null. The nested delegates
 * run apply or produce through AsyncInvoker, and the two at the end declare only the abstract
 * method.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeIndex;

public class PlotStyleElement extends ElementBase2
{
	/**
	 * Null unless read or set; writeElement then leaves the attribute out.
	 */
	private String styleName;

	@Override
	protected void readElement(XmlReader reader)
	{
		// Needed by the end-tag test below to stop at this element's own closing tag.
		String startName = reader.getName();
		readAttributes(reader);

		// Self-closing elements have no end tag, so reading on would step into the parent's
		// content.
		if (reader.isEmptyElement())
			return;

		boolean unknown = false;
		// A true unknown bypasses hasNextChild, so the node a skip lands on is inspected rather
		// than passed over.
		while ((unknown && !reader.isEof()) || reader.hasNextChild())
		{
			// stop at the end tag matching the start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), startName))
				break;

			unknown = false;

			// Every child element reaches the default branch and is skipped; other node kinds are
			// not skipped.
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (styleNameKey.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					unknown = true;
					break;
				}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			
			// styleNameKey lists only chart:style-name at index 0, so any other attribute is
			// ignored.
			switch (styleNameKey.indexOf(getAttributeName(reader)))
			{
			case 0:
				// chart:style-name="Mstyle"
				styleName = reader.getAttributeValue();
				break;
			default:
				break;
			}
		}
		reader.finishAttributes();
	}

	public PlotStyleElement(XmlReader reader)
	{
		super(reader);
	}
	
	public PlotStyleElement()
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
	}
	
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName)
	{
		writer.startElement(namespace, elementName, null);

		// chart:style-name="Mstyle"
		if (styleName != null)
			writer.addAttribute("chart:style-name", styleName);

		// Nothing nested is written, matching the children discarded by readElement.
		writer.endElement();
	}

	public String getStyleName()
	{
		return styleName;
	}
	
	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}
	
	private final static AttributeIndex styleNameKey = new AttributeIndex(
		"chart:style-name"
	);
	
	/**
	 * enqueue runs apply inside an AsyncCall via beginInvoke, and execute finishes it with
	 * endInvoke; PlotStyleVisitor is the same.
	 */
	public static abstract class PlotStyleHandler extends MulticastDelegate
	{
		public abstract void apply(PlotStyleElement instance);

		public final AsyncResult enqueue(PlotStyleElement instance, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() {
					PlotStyleHandler.this.apply(instance);
				}
			});
		}
		
		public final void execute(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

	public static abstract class PlotStyleVisitor extends MulticastDelegate
	{
		public abstract void apply(PlotStyleElement instance);

		public final AsyncResult enqueue(PlotStyleElement instance, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() {
					PlotStyleVisitor.this.apply(instance);
				}
			});
		}
		
		public final void execute(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

	/**
	 * The produced element goes in through pushResult during the call and comes out through
	 * peekResult after endInvoke.
	 */
	public static abstract class PlotStyleFactory extends MulticastDelegate
	{
		public abstract PlotStyleElement produce();

		public final AsyncResult enqueue(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() {
					PlotStyleFactory.this.pushResult(PlotStyleFactory.this.produce());
				}
			});
		}
		
		public final PlotStyleElement execute(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
			return (PlotStyleElement) peekResult();
		}
	}

	/**
	 * Makes a new PlotStyleElement for its owner.
	 */
	public abstract static class PlotStyleSupplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Only produce is declared, with no begin or end wrapper as in PlotStyleFactory.
		 */
		public abstract PlotStyleElement produce();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class PlotStyleConsumer extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Only apply is declared, again with no asynchronous wrapper.
		 */
		public abstract void apply(PlotStyleElement stockRangeLine);
	}
}
