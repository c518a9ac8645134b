/*
 * Holds one angle read from the rad attribute. It is stored divided by 12700 and multiplied back
 * when written. readElement reads the attribute and skips any child element, and writeElement
 * omits the attribute when the angle is zero. The nested delegates let run or create callbacks be
 * started and finished through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class RotationAngle2 extends ElementBase2
{
	/**
	 * Stored as the integer attribute divided by 12700.0, so it can hold fractions the attribute
	 * itself cannot.
	 */
	private double angle;

	public static final double ZERO = 0;

	/**
	 * Holds only rad, at index 0. readElement also matches child names against it, but its switch
	 * only skips.
	 */
	private static final NameIndex attributeNames = new NameIndex("rad");

	/**
	 * The start name is taken before the attributes so the loop stops at the matching end element.
	 * Every child element is skipped, and normalize lets the loop continue after each skip.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean normalize = false;
		while (normalize && !reader.isEof() || reader.hasNext())
		{
			normalize = false;
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */
					&& StringHelper.isSameName(reader.getLocalName(), startName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element /* Element */)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						normalize = true;
						break;
				}
			}
		}
	}

	/*
	 * <rad> 1 (Double)
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveNextAttribute())
		{
			if (!"xmlns".equals(reader.getAttributeName()))
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case 0 /* rad */:
						// The value is parsed as an int and divided as a double. For example,
						// rad="1270000" gives 1270000 / 12700.0 = 100.0, and rad="6350" gives 0.5.
						angle = ((double)(NumberParser.parseInt(reader.getAttributeValue())) / (12700.0d));
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public RotationAngle2(XmlReader reader)
	{
		super(reader);
	}

	public RotationAngle2()
	{
	}

	@Override
	protected void reset()
	{
		angle = ZERO;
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
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// A zero angle, the value reset assigns, writes no rad attribute.
		if (angle != ZERO)
		{
			// Reverses the read: 100.0 times 12700.0 is 1270000.0, which is rounded and converted
			// to an int before formatting, and 0.5 becomes 6350. A small angle such as 0.00001
			// gives 0.127 and is written as 0.
			writer.writeAttributeString(
					"rad",
					NumberParser.format(TypeConverter.toInt(MathHelper.round(angle * 12700.0d), 14)));
		}
		writer.writeEndElement();
	}

    public double getAngle(){
        return angle;
    }

    public void setAngle(double angle){
        this.angle = angle;
    }

	public static abstract class RotationAngleVisitor extends MulticastDelegate
	{
		public abstract void run(RotationAngle2 choice);
        
		public final AsyncResult beginRun(final RotationAngle2 choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					RotationAngleVisitor.this.run(choice);
				}
			});
		}

		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class RotationAngleReader extends MulticastDelegate
	{
		public abstract void run(RotationAngle2 choice);
        
		public final AsyncResult beginRun(final RotationAngle2 choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					RotationAngleReader.this.run(choice);
				}
			});
		}

		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class RotationAngleFactory extends MulticastDelegate
	{
		public abstract RotationAngle2 create();
        
		public final AsyncResult beginCreate(StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					RotationAngleFactory.this.pushResult(RotationAngleFactory.this.create());
				}
			});
		}
        
		/**
		 * Takes the AsyncResult from beginCreate, finishes the call, and returns the value
		 * create() pushed.
		 */
		public final RotationAngle2 endCreate(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (RotationAngle2)peekResult();
		}
	}

}
