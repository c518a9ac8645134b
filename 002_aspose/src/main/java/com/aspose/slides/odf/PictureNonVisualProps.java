/*
 * Reads and writes the non-visual property block of a picture, which holds three child parts:
 * drawing properties, picture properties and nvPr. readElement walks the children of the current
 * XML element, builds each known child from the reader by its local name and skips any other.
 * writeElement emits the three children in that fixed order under the given element name. It
 * dereferences all three without a null check, and finish fills them with default instances.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class PictureNonVisualProps extends NonVisualBase
{
	/**
	 * Visitor delegate: begin wraps a call to visit in an AsyncCall and starts it through
	 * AsyncInvoker; end must later receive the AsyncResult that begin returned.
	 */
	public static abstract class PictureNonVisualPropsVisitor extends MulticastDelegate
	{
		public abstract void visit(PictureNonVisualProps value);

		public final AsyncResult begin(PictureNonVisualProps value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					PictureNonVisualPropsVisitor.this.visit(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	private NonVisualDrawingProps cNvPr;
	private PictureProperties cNvPicPr;
	private NvPr nvPr;

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is kept so the loop stops only at the end tag of this element, not at the end
		// tag of a nested child with another name.
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unrecognized = false;
		do
		{
			// After an unrecognized child, skip() is tried first; read() runs unless that skip was
			// tried and failed, and a failed read() ends the loop at end of input.
			if (unrecognized && !reader.skip())
			{
			}
			else if (!reader.read())
			{
				break;
			}
			unrecognized = false;
			// Node type 15 ends an element, node type 1 starts one.
			if (reader.getNodeType() == XmlNodeType.EndElement)
			{
				if (StringHelper.areEqual(reader.getLocalName(), localName))
				{
					break;
				}

			}
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// ATTRIBUTE_NAMES serves here as the list of child element names: index 0 is
				// cNvPr, 1 is cNvPicPr and 2 is nvPr. Any other name falls to default and is
				// skipped on the next pass.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							cNvPr = new NonVisualDrawingProps(reader);
						}

						break;
					case 1:
						{
							cNvPicPr = new PictureProperties(reader);
						}

						break;
					case 2:
						{
							nvPr = new NvPr(reader);
						}

						break;
					default:
						{
							unrecognized = true;
						}

						break;
				}
			}
		}
		while (true);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public PictureNonVisualProps(XmlReader reader)
	{
		super(reader);
	}

	public PictureNonVisualProps()
	{
	}

	/// <summary>
	/// Resets all values of this object to default values.
	/// </summary>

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
		// Replaces all three children with fresh default instances, discarding any values already
		// held.
		cNvPr = new NonVisualDrawingProps();
		cNvPicPr = new PictureProperties();
		nvPr = new NvPr();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		cNvPr.writeElement("p", writer, "cNvPr");
		cNvPicPr.writeElement("p", writer, "cNvPicPr");
		nvPr.writeElement("p", writer, "nvPr");
		writer.writeEndElement();
	}

	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("cNvPr", "cNvPicPr", "nvPr");
	/// <summary>
	/// Non-Visual Drawing Properties (cNvPr).
	/// </summary>

	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return cNvPr;
	}

	/// <summary>
	/// Non-Visual Picture Drawing Properties (cNvPicPr).
	/// </summary>

	@Override
	public PictureProperties getPictureProperties()
	{
		return cNvPicPr;
	}

	/// <summary>
	/// Non-Visual Properties (nvPr).
	/// </summary>

	public NvPr getNvPr()
	{
		return nvPr;
	}

}
