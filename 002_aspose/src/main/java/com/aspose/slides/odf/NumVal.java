/*
 * Holds one double taken from the val attribute of an element and writes it back as that attribute
 * on an element with no children. reset sets the value to NaN, so an element without val keeps
 * NaN; child elements are skipped without being stored. The three nested delegate types run an
 * apply or supply call through AsyncInvoker and start or finish its AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class NumVal extends ElementBase2
{
	private double value;

	private static final StringSwitchMap attributeNames =
		new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean read = false;

		while (read && !reader.isEof() || reader.read())
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
				break;

			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			// attributeNames is reused here for child names, but the switch has only a default
			// case, so every child element, even one named val, is skipped whole.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				default:
					reader.skip();
					read = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader ntr)
	{
		// Namespace declarations under the xmlns prefix are passed over; only an attribute whose
		// name matches val sets the value, and any other attribute is ignored.
		for (; ntr.moveToNextAttribute(); )
		{
			if ("xmlns".equals(ntr.getPrefix()))
				continue;

			switch (attributeNames.indexOf(getAttributeName(ntr)))
			{
				case 0:
					value = parseDouble(ntr.getValue());
					break;
			}
		}

		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check and read loop in readElement work on the element node.
		ntr.moveToElement();
	}

	public NumVal(XmlReader ntr)
	{
		super(ntr);
	}

	public NumVal()
	{
	}

	@Override
	protected void reset()
	{
		value = Double.NaN;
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
	public void writeElement(String ns, XmlWriter mw, String _name)
	{
		mw.writeStartElement(ns, _name, null);

		// The attribute is written on every call, also when the value is still NaN from reset.
		mw.writeAttributeString("val", NumberParser.toString(value));

		mw.writeEndElement();
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	public static abstract class ValueCallback extends MulticastDelegate
		{ public abstract void apply(NumVal obj);

			public final AsyncResult schedule(NumVal obj, StreamContext sc, Object owner) { final NumVal o_ = obj; return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ ValueCallback.this.apply(o_); } }); }

			public final void run(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
		}
	public static abstract class ValueHandler extends MulticastDelegate
		{ public abstract void apply(NumVal obj);

			public final AsyncResult schedule(NumVal obj, StreamContext sc, Object owner) { final NumVal o_ = obj; return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ ValueHandler.this.apply(o_); } }); }

			public final void run(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
		}
	public static abstract class ValueSupplier extends MulticastDelegate
		{public abstract NumVal supply();

			/**
			 * supply's result is stored with pushResult inside the scheduled call, and run reads
			 * it back with peekResult after endInvoke, so run must get the AsyncResult returned by
			 * this schedule.
			 */
			public final AsyncResult schedule(StreamContext sc, Object owner) { return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ ValueSupplier.this.pushResult(ValueSupplier.this.supply()); } }); }

			public final NumVal run(AsyncResult result) { AsyncInvoker.endInvoke(this, result); return (NumVal)peekResult(); }
		}
}
