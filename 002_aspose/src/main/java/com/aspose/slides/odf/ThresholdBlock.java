package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public  class ThresholdBlock extends ElementBase2
{	

	private float threshold;
	private static final NameIndex threshName = new NameIndex(new String[] {"thresh"});

	/**
	 * Reads the element attributes. A "thresh" value ending in '%' is taken as is,
	 * any other value is divided by 1000.
	 * @param file The reader positioned at the element.
	 */
	private void readAttributes(XmlReader file)
	{
		while (file.moveToNextAttribute()) {
			// Namespace declarations arrive as attributes and are ignored.
			if ("xmlns".equals(file.getPrefix())) {
				continue;
			}
			switch (threshName.indexOf(getAttributeName(file))) {
				case 0:
					// An empty value throws StringIndexOutOfBoundsException here. For example
					// "75%" gives 75.0 and "75000" gives 75.0, so both spellings reach the same
					// scale.
					if ((file.getValue().charAt(file.getValue().length() - 1) == '%')) {
						threshold = TypeConverter.toFloat(Double.valueOf(NumberParser.toDouble(StringHelper.substring(file.getValue(), 0, (file.getValue().length() - 1)))), 14);
					}
					else {
						threshold = (NumberParser.toInt32(file.getValue()) / 1000F);
					}
					break;
			}
		}
		// Moves back from the last attribute so isEmptyElement and the child loop start on the
		// element itself.
		file.moveToElement();
	}

	/**
	 * Reads the contents of this block. Node type 1 is an element start, 15 an element end.
	 * @param file The reader positioned where the tag begins.
	 */
	@Override
	protected void readElement(XmlReader file)
	{
		String parentName = file.getLocalName();
		readAttributes(file);
		if (file.isEmptyElement()) {
			return;
		}
		boolean unknownElement = false;
		while ((((unknownElement != false) && !file.skip()) || file.read())
				&& ((file.getNodeType() != XmlNodeType.EndElement) || !StringHelper.areEqual(file.getLocalName(), parentName))) {
			unknownElement = false;
			if ((file.getNodeType() == XmlNodeType.Element)) {
				// The switch has only a default, so every child element is skipped.
				switch (threshName.indexOf(file.getLocalName())) {
					default:
						unknownElement = true;
						break;
				}
			}
		}
	}

	

	/**
	 * Initializes a new instance of the ThresholdBlock class.
	 */
	public ThresholdBlock()
	{
		super();
	}

	/**
	 * Initializes a new instance of the ThresholdBlock class.
	 * @param file The reader from which to parse the element content.
	 */
	public ThresholdBlock(XmlReader file)
	{
		super(file);
	}
	
	/**
	 * Marks the threshold as unset.
	 */
	@Override
	protected void reset()
	{
		threshold = Float.NaN;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Write the element to an XML stream.
	 * @param ns The namespace prefix of the element.
	 * @param obj The helper object for writing low-level stuff.
	 * @param rootName The name of the equivalent XML element.
	 */
	@Override
	public void writeElement(final String ns, XmlWriter obj, final String rootName)
	{
		obj.writeStartElement(ns, rootName, null);
		// Writes thousandths: a threshold of 75.0 becomes "75000", including one read from "75%".
		// The attribute is always written, also when the threshold is NaN.
		obj.writeAttribute("thresh", NumberParser.toString(TypeConverter.changeType(MathHelper.round(threshold * 1000F), 14)));
		obj.writeEndElement();
	}

	/**
	 * ThresholdAction and ThresholdVisitor work the same way. The target is captured at
	 * scheduleInvoke, and schedule passes the AsyncResult to AsyncDispatcher.endInvoke.
	 */
	public abstract static class ThresholdAction extends MulticastDelegate
	{
		public abstract void invoke(ThresholdBlock target);

		public final AsyncResult scheduleInvoke(final ThresholdBlock target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke()
				{
					ThresholdAction.this.invoke(target);
				}
			});
		}

		public final void schedule(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class ThresholdVisitor extends MulticastDelegate
	{
		public abstract void invoke(ThresholdBlock target);

		public final AsyncResult scheduleInvoke(final ThresholdBlock target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke()
				{
					ThresholdVisitor.this.invoke(target);
				}
			});
		}

		public final void schedule(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class ThresholdResultAction extends MulticastDelegate
	{
		public abstract ThresholdBlock compute();

		public final AsyncResult scheduleCompute(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke()
				{
					ThresholdResultAction.this.pushResult(ThresholdResultAction.this.compute());
				}
			});
		}

		/**
		 * compute's result is pushed by the scheduled call and read back with peekResult after
		 * endInvoke.
		 */
		public final ThresholdBlock scheduleAndGet(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (ThresholdBlock)peekResult();
		}
	}

	
	
	/**
	 * Gets the attribute "thresh".
	 */
	public float getThreshold()
	{
		return threshold;
	}
	
	/**
	 * Sets the attribute "thresh".
	 * @param value The new threshold.
	 */
	public void setThreshold(float value)
	{
		threshold = value;
	}
}
