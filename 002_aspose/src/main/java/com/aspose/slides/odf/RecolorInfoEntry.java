/*
 * Represents one recolor mapping, holding a target colour and a source colour as the raw strings
 * of the tocolor and fromcolor attributes. Reading takes both from the attributes and skips every
 * child element whole until the matching end tag; writing emits an element with the two attributes
 * and no children. Nothing converts the strings, so whatever text was read is handed back to
 * writeAttribute as it was read.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.conversion.NameIndex;

public class RecolorInfoEntry extends ElementBase2
{
	/**
	 * Both fields stay null until an attribute is read or a setter is called, since reset assigns
	 * nothing.
	 */
	private String toColor;
	private String fromColor;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
            boolean _continue = false;
			readAttributes(reader);
			if (reader.isEmptyElement())
			{
			return;
			}
			// when set, the next pass stays on the current node instead of reading on
			while ((_continue && !reader.isEOF() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elementName)))
			{
				_continue = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
				// Only a default case exists, so any child element, including one named like an
				// attribute, is skipped with its contents.
				switch (_attributeOptNames.indexOf(reader.getLocalName()))
				{
        
					default:
					{
						reader.skip();
						// After skip the reader already sits on the following node; the flag makes
						// the next loop test look at it instead of reading past it.
						_continue = true;
						break;
					}
				}
			}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
		{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Index 0 is "tocolor" and 1 is "fromcolor"; a repeated attribute keeps its last value
			// and any other name is ignored.
			switch (_attributeOptNames.indexOf(getAttributeName(reader)))
			{
        
				case 0:
					toColor = reader.getAttributeValue();
					break;
        
				case 1:
					fromColor = reader.getAttributeValue();
					break;
        
				default:
					break;
			}
		}
		// Ends attribute reading so readElement can go on to the empty-element check and the
		// children.
		reader.finishAttributes();
	}

	private static final NameIndex _attributeOptNames = new NameIndex("tocolor", "fromcolor");

	public RecolorInfoEntry(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public RecolorInfoEntry()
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
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		// Both attributes are written on every call, in this order, whatever the fields hold.
		writer.writeAttribute("tocolor", toColor);
		writer.writeAttribute("fromcolor", fromColor);
		writer.writeEndElement();
	}

	public String getToColor()
	{
		return toColor;
	}

	public void setToColor(String value)
	{
		toColor = value;
	}

	public String getFromColor()
	{
		return fromColor;
	}

	public void setFromColor(String value)
	{
		fromColor = value;
	}

	public static abstract class RecolorInfoEntryHandler extends MulticastDelegate
	{
		public abstract void handle(RecolorInfoEntry recolorinfoentry);

		public final AsyncResult startHandle(RecolorInfoEntry obj, StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			handle(obj);
					}
				});
		}

		public final void endHandle(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
		}
	}

	public static abstract class RecolorInfoEntryProcessor extends MulticastDelegate
	{
		public abstract void process(RecolorInfoEntry recolorinfoentry);

		public final AsyncResult startProcess(RecolorInfoEntry obj, StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			process(obj);
					}
				});
		}

		public final void endProcess(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
		}
	}

	public static abstract class RecolorInfoEntryFactory extends MulticastDelegate
	{
		public abstract RecolorInfoEntry create();

		public final AsyncResult startCreate(StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			pushResult(create());
					}
				});
		}

		/**
		 * Returns the entry that invoke pushed, once endInvoke has waited for the call;
		 * RecolorInfo wires its createEntry as one such create, which also stores the entry in the
		 * parent's list.
		 */
		public final RecolorInfoEntry endCreate(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
			return (RecolorInfoEntry)peekResult();
		}
	}
}
