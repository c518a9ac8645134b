/*
 * Reads and writes an element with two parts: a NonVisualDrawingProps taken from cNvPr and a
 * GroupShapeProperties taken from cNvGrpSpPr. readElement walks the child nodes up to the
 * element's own end tag and builds each part from the reader. finish installs empty defaults, and
 * writeElement emits both parts under the dsp prefix in that fixed order. The nested action type
 * wraps a call on an instance for AsyncInvoker.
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

public class GroupNonVisualProps extends GroupShapeNonVisualBase
{
	private NonVisualDrawingProps nonVisualDrawingProps;
	private GroupShapeProperties nonVisualGroupProps;

	/**
	 * Maps cNvPr to 0 and cNvGrpSpPr to 1 for the switch in readElement; any other name lands in
	 * the default branch.
	 */
	private static final StringIndexTable groupTags = new StringIndexTable("cNvPr", "cNvGrpSpPr");

	@Override
	protected void readElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		skipProperties(reader);

		if (reader.isEmptyElement())
			return;
		// Set after reader.skip(), which has already moved to the next node, so the loop test
		// looks at that node instead of reading again; in <x><a/><cNvPr/></x>, skipping a leaves
		// the reader on cNvPr, which is then parsed rather than passed over.
		boolean skipValue = false;
		// Node type 15 is the end element, 1 a start element.
		while ((skipValue && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement
				|| !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			skipValue = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (groupTags.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated cNvPr replaces the earlier one, so only the last one read is
						// kept.
						this.nonVisualDrawingProps = new NonVisualDrawingProps(reader);
						break;
					case 1:
						this.nonVisualGroupProps = new GroupShapeProperties(reader);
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

	public GroupNonVisualProps(XmlReader reader)
	{
		super(reader);
	}

	public GroupNonVisualProps()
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
		this.nonVisualGroupProps = new GroupShapeProperties();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// Both parts are used without a null check, so they must have been read or set by finish
		// before writing.
		this.nonVisualDrawingProps.writeElement("dsp", writer, "cNvPr");
		this.nonVisualGroupProps.writeElement("dsp", writer, "cNvGrpSpPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return this.nonVisualDrawingProps;
	}

	@Override
	public GroupShapeProperties getGroupShapeProperties()
	{
		return this.nonVisualGroupProps;
	}

	public static abstract class GroupNonVisualAction extends MulticastDelegate
	{
		public abstract void apply(GroupNonVisualProps props);

		public final AsyncResult schedule(final GroupNonVisualProps shape, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					GroupNonVisualProps.GroupNonVisualAction.this.apply(shape);
				}
			});
		}

		public final void complete(AsyncResult awaitable)
		{
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}
}
