/*
 * Holds one scale number taken from the attribute a, which may be a percentage string or a plain
 * number in thousandths. readAttributes converts both forms to the same float, readElement skips
 * any child element, and writeElement always writes the value back in the thousandths form. The
 * nested delegates wrap run and create callbacks for use through AsyncInvoker.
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

public class ScaleValue extends ElementBase2
{
	/**
	 * Both input forms land on the same scale: "50%" and "50000" each give 50.0.
	 */
	private float scale;

	private static final NameIndex attributeNames = new NameIndex("a");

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
	 * <a> 1 (Float)
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveNextAttribute())
		{
			if (!"xmlns".equals(reader.getAttributeName()))
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case 0 /* a */:
						// A trailing % selects the percent branch: for "12.5%" the last character
						// is dropped and 12.5 is parsed as a double and kept as is. Otherwise a
						// value such as "12500" is parsed as a float and divided by 1000, also
						// giving 12.5. An empty value makes charAt(-1) throw
						// StringIndexOutOfBoundsException.
						scale = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
								? TypeConverter.toFloat(Double.valueOf(NumberParser.parseDouble(StringHelper
										.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length()
												- 1))), 14)
								: ((NumberParser.parseFloat(reader.getAttributeValue())) / (1000f));
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public ScaleValue(XmlReader reader)
	{
		super(reader);
	}

	public ScaleValue()
	{
	}

	@Override
	protected void reset()
	{
        // Starts as NaN, not zero, so a reset scale differs from a parsed "0".
        scale = Float.NaN;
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
		// Written for every value with no default check. Scale 12.5 becomes 12.5 * 1000 = 12500,
		// rounded, converted to long and formatted, so a value read as "12.5%" is written back as
		// "12500".
		writer.writeAttributeString(
				"a",
				NumberParser.formatNumber(TypeConverter.toLong(MathHelper.round(scale * 1000f), 14)));
		writer.writeEndElement();
	}

    public float getScale(){
        return scale;
    }

    public void setScale(float scale){
        this.scale = scale;
    }

	public static abstract class ScaleValueVisitor extends MulticastDelegate
	{
		public abstract void run(ScaleValue choice);

		/**
		 * Starts run(choice) through AsyncInvoker with the stream context and state. endRun takes
		 * the returned AsyncResult.
		 */
		public final AsyncResult beginRun(final ScaleValue choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					ScaleValueVisitor.this.run(choice);
				}
			});
		}
        
		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ScaleValueReader extends MulticastDelegate
	{
		public abstract void run(ScaleValue choice);
        
		public final AsyncResult beginRun(final ScaleValue choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					ScaleValueReader.this.run(choice);
				}
			});
		}
        
		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ScaleValueFactory extends MulticastDelegate
	{
		public abstract ScaleValue create();
        
		public final AsyncResult beginCreate(StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					ScaleValueFactory.this.pushResult(ScaleValueFactory.this.create());
				}
			});
		}

		/**
		 * Returns the ScaleValue pushed by create() once endInvoke has finished the call started
		 * by beginCreate.
		 */
		public final ScaleValue endCreate(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ScaleValue)peekResult();
		}
	}
}
