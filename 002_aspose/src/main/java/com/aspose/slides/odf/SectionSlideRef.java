/*
 * Represents one slide reference with a relationship id and a collapse flag, both carried as
 * attributes. readAttributes stores them, and readElement recognises no child elements, so every
 * child is skipped. writeElement always writes r:id and writes collapse only when the flag is
 * true.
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

public class SectionSlideRef extends ElementBase2
{
	/**
	 * Creator delegate: invoke stores the created ref with pushResult, and end returns it through
	 * peekResult after endInvoke.
	 */
	public static abstract class SlideRefCreator extends MulticastDelegate
	{
		public abstract SectionSlideRef create();

		public final AsyncResult begin(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					SlideRefCreator.this.pushResult(SlideRefCreator.this.create());
				}
			});
		}

		public final SectionSlideRef end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
			Object result = peekResult();
			return (SectionSlideRef)result;
		}
	}

	public static abstract class SlideRefSetter extends MulticastDelegate
	{
		public abstract void apply(SectionSlideRef value);

		public final AsyncResult begin(SectionSlideRef value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					SlideRefSetter.this.apply(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 * Visitor delegate that runs visit through AsyncInvoker; end takes the AsyncResult that begin
	 * returned.
	 */
	public static abstract class SlideRefVisitor extends MulticastDelegate
	{
		public abstract void visit(SectionSlideRef value);

		public final AsyncResult begin(SectionSlideRef value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					SlideRefVisitor.this.visit(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	private String relId;
	private boolean collapsed;

	@Override
	protected void readElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unrecognized = false;
		do
		{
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
				// The map holds attribute names only, and the switch has no case labels. Every
				// child element therefore falls to default and sets unrecognized.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
						unrecognized = true;
						break;
				}
			}
		}
		while (true);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Index 0 is r:id, stored as the raw string; index 1 is collapse, parsed by
			// NumberParser.toBoolean. Other attributes are ignored.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					{
						relId = reader.getValue();
					}

					break;
				case 1:
					{
						collapsed = NumberParser.toBoolean(reader.getValue());
					}

					break;
			}
		}
		// Moves back from the attribute to the element, so the isEmptyElement check in readElement
		// applies to the element.
		reader.moveToElement();
	}

	public SectionSlideRef(XmlReader reader)
	{
		super(reader);
	}

	public SectionSlideRef()
	{
	}

	/// <summary>
	/// Resets all values of this object to default values.
	/// </summary>

	@Override
	protected void reset()
	{
		// reset leaves relId as it is.
		collapsed = DEFAULT_COLLAPSED;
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
	public void writeElement(String ns, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		// r:id has no default and is written on every call, under the literal attribute name r:id.
		writer.writeAttributeString("r:id", relId);
		if (collapsed)
		{
			// Only a true flag reaches this line, so the attribute, when present, is 1.
			writer.writeAttributeString("collapse", collapsed ? "1" : "0");
		}

		writer.writeEndElement();
	}

	/**
	 * This is the value writeElement leaves out: a ref with collapsed false writes no collapse
	 * attribute.
	 */
	public static final boolean DEFAULT_COLLAPSED = false;
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("r:id", "collapse");

	/// <summary>
	/// Value of the r:id attribute.
	/// </summary>

	public String getRelId()
	{
		return relId;
	}

	public void setRelId(String value)
	{
		relId = value;
	}

	/// <summary>
	/// Whether the section is collapsed (collapse attribute).
	/// </summary>

	public boolean isCollapsed()
	{
		return collapsed;
	}

	public void setCollapsed(boolean value)
	{
		collapsed = value;
	}

}
