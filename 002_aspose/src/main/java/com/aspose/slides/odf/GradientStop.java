/*
 * Reads and writes an element with an ang attribute, kept as a raw string, and a pos child, parsed
 * into a Point3. One name table serves both passes: pos is matched as a child element and ang as
 * an attribute. finish sets position to an empty Point3. writeElement writes the ang attribute
 * first and then the pos child under the a prefix.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class GradientStop extends ElementBase2 
{
	private String angle;
	private Point3 position;
	
	/**
	 * Index 0 (pos) is used only for child elements and index 1 (ang) only for attributes. So an
	 * attribute named pos is ignored and a child named ang is skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex("pos", "ang");
	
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
			
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					// A second pos child replaces the first Point3.
					position = new Point3(reader);
					break;
				default:
					// Any other child tag is handed to reader.skip(), and skipRead makes the next
					// loop test check isAtEnd instead of hasNext.
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 1:
					// The angle is stored as text with no parsing or range check and is written
					// back unchanged; a repeated ang keeps its last value.
					angle = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
	}
	
	public GradientStop(XmlReader reader)
	{
		super(reader);
	}
	
	public GradientStop()
	{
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
		// Replaces position with a new empty Point3 each time finish runs; angle is not touched.
		position = new Point3();
	}
	
	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name)
	{
		writer.startElement(nsPrefix, name, null);
		// angle is written even if no ang attribute was read. position is used without a null
		// check, so it must be set by reading, or by finish, before this call.
		writer.writeAttribute("ang", angle);
		
		position.writeElement("a", writer, "pos");
		writer.endElement();
	}
	
	public String getAngle()
	{
		return angle;
	}
	
	public void setAngle(String value)
	{
		angle = value;
	}
	
	public Point3 getPosition()
	{
		return position;
	}
	
	/**
	 * beginApply runs apply on the captured stop through AsyncInvoker, and endApply finishes the
	 * call with the returned AsyncResult.
	 */
	public static abstract class GradientStopApplier extends MulticastDelegate
	{
		public abstract void apply(GradientStop element);
		
		public final AsyncResult beginApply(final GradientStop element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							GradientStopApplier.this.apply(element);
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
	public static abstract class GradientStopVisitor extends MulticastDelegate
	{
		public abstract void visit(GradientStop element);
		
		public final AsyncResult beginVisit(final GradientStop element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							GradientStopVisitor.this.visit(element);
						}});
		}
		
		public final void endVisit(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class GradientStopFactory extends MulticastDelegate
	{
		public abstract GradientStop produce();
		
		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// The produced GradientStop is stored with pushResult, and endProduce
							// reads it back with peekResult after endInvoke.
							GradientStopFactory.this.pushResult(GradientStopFactory.this.produce());
						}});
		}
		
		public final GradientStop endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (GradientStop)peekResult();
		}
	}
}
