/*
 * Reads and writes a shape's non-visual element with two parts: a NonVisualDrawingProps from cNvPr
 * and a NonVisualShapeProps from cNvSpPr. readElement scans child nodes up to its own end tag and
 * builds each known part straight from the reader, skipping anything else. finish installs empty
 * defaults, and writeElement emits both parts under the dsp prefix in that order. The nested
 * action type wraps a call on an instance for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lookup.StringIndexTable;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class ShapeNonVisualProps extends NonVisualElement
{
	private NonVisualDrawingProps nonVisualDrawingProps;
	private NonVisualShapeProps nonVisualShapeProps;

	/**
	 * Maps cNvPr to 0 and cNvSpPr to 1; every other name reaches the default branch and is
	 * skipped.
	 */
	private static final StringIndexTable nvShapeTags = new StringIndexTable("cNvPr", "cNvSpPr");

	@Override
	protected void readElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		skipProperties(reader);

		if (reader.isEmptyElement())
			return;
		// Set once reader.skip() has moved past an unknown child onto the next node, so that node
		// is examined without another read; in <x><a/><cNvSpPr/></x>, cNvSpPr is still parsed
		// after a is skipped.
		boolean skipValue = false;
		// Node type 15 is the end element, 1 a start element.
		while ((skipValue && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement
				|| !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			skipValue = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (nvShapeTags.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated cNvPr overwrites the earlier one; only the last one read
						// survives.
						this.nonVisualDrawingProps = new NonVisualDrawingProps(reader);
						break;
					case 1:
						this.nonVisualShapeProps = new NonVisualShapeProps(reader);
						break;
					default:
						reader.skip();
						skipValue = true;
						break;
				}
			}
		}
	}

	private void skipProperties(XmlReader reader)
	{
	}

	public ShapeNonVisualProps(XmlReader reader)
	{
		super(reader);
	}

	public ShapeNonVisualProps()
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
		this.nonVisualDrawingProps = new NonVisualDrawingProps();
		this.nonVisualShapeProps = new NonVisualShapeProps();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// Both parts are used without a null check, so they must have been read or set by finish
		// before writing.
		this.nonVisualDrawingProps.writeElement("dsp", writer, "cNvPr");
		this.nonVisualShapeProps.writeElement("dsp", writer, "cNvSpPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return this.nonVisualDrawingProps;
	}

	@Override
	public NonVisualShapeProps getNonVisualShapeProps()
	{
		return this.nonVisualShapeProps;
	}

	public static abstract class ShapeNonVisualAction extends MulticastDelegate
	{
		public abstract void apply(ShapeNonVisualProps props);

		public final AsyncResult schedule(final ShapeNonVisualProps shape, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ShapeNonVisualProps.ShapeNonVisualAction.this.apply(shape);
				}
			});
		}

		public final void complete(AsyncResult awaitable)
		{
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}
}
