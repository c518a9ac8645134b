/*
 * Holds recolor settings: a true/false recolor state, a colour count and an ordered list of
 * RecolorInfoEntry children. Reading parses the recolorstate and numcolors attributes, then builds
 * one entry per "recolorinfoentry" child and skips all other children; writing emits the state
 * only when it differs from the default, always emits numcolors, then each entry. initCallbacks
 * exposes two delegates, entrySupplier and entryAdder, through which outside code can create or
 * add entries in the same list, which reset must have created first.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RecolorInfo extends ElementBase2
{
	/**
	 * Stored as the int that TrueFalseConverter.parse returns, not as a Java boolean.
	 */
	private int recolorState;
	/**
	 * Not touched by reset, so without a numcolors attribute it stays 0 and that 0 is still
	 * written out.
	 */
	private long numColors;
	private List<RecolorInfoEntry> entries;

	private RecolorInfoEntry.RecolorInfoEntryFactory entrySupplier;

	public RecolorInfoEntry.RecolorInfoEntryFactory getEntrySupplier()
	{
		return entrySupplier;
	}

	private RecolorInfoEntry.RecolorInfoEntryProcessor entryAdder;

	public RecolorInfoEntry.RecolorInfoEntryProcessor getEntryAdder()
	{
		return entryAdder;
	}

	/**
	 * The parsed value of "f"; reset starts recolorState here and writeElement compares against it
	 * to decide whether to emit recolorstate.
	 */
	public static final int defaultState = com.aspose.slides.odf.TrueFalseConverter.parse("f");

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
				switch (_attributeOptNames.indexOf(reader.getLocalName()))
				{
        
					// The entry is built from the reader while it sits on the child's start tag;
					// _continue stays false here, so the next pass calls read from wherever the
					// reader is after that constructor.
					case 0:
					{
						RecolorInfoEntry recolorinfoentry = new RecolorInfoEntry(reader);
					entries.addItem(recolorinfoentry);
						break;
					}
        
					default:
					{
						reader.skip();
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
			// One NameIndex serves both children and attributes: index 0 is the child name, so an
			// attribute of that name falls to default, while 1 and 2 are the attributes.
			switch (_attributeOptNames.indexOf(getAttributeName(reader)))
			{
        
				case 1:
					recolorState = com.aspose.slides.odf.TrueFalseConverter.parse(reader.getAttributeValue());
					break;
        
				case 2:
					// The text is parsed as an unsigned 32-bit number, then passed through
					// TypeConverter.convert into the long field.
					numColors = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
        
				default:
					break;
			}
		}
		reader.finishAttributes();
	}

	private static final NameIndex _attributeOptNames = new NameIndex("recolorinfoentry", "recolorstate", "numcolors");

	public RecolorInfo(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public RecolorInfo()
	{
	}

	@Override
	protected void reset()
	{
		recolorState = defaultState;
		entries = new List<RecolorInfoEntry>();
	}

	@Override
	protected void initCallbacks()
	{
		entrySupplier = new RecolorInfoEntry.RecolorInfoEntryFactory()
			{
				 @Override
				 public RecolorInfoEntry create()
				{
						// The new entry is already in the list when it is returned, so the caller
						// fills it in place and must not add it again.
						return createEntry();
				}
			};
			entryAdder = new RecolorInfoEntry.RecolorInfoEntryProcessor()
			{
				 @Override
				 public void process(RecolorInfoEntry recolorinfoentry1)
				{
						// Appends as given; the same entry added twice appears twice on write.
						addEntry(recolorinfoentry1);
				}
			};
	}

	@Override
	protected void finish()
	{
	}

	private RecolorInfoEntry createEntry()
	{
		RecolorInfoEntry recolorinfoentry = new RecolorInfoEntry();
		entries.addItem(recolorinfoentry);
		return recolorinfoentry;
	}

	private void addEntry(RecolorInfoEntry recolorinfoentry)
	{
		entries.addItem(recolorinfoentry);
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		// Example: after reset the state equals defaultState, so no recolorstate attribute is
		// written, and reading back without it leaves reset's default, giving the same value.
		if (recolorState != defaultState)
		{
		writer.writeAttribute("recolorstate", com.aspose.slides.odf.TrueFalseConverter.format(recolorState));
		}
		writer.writeAttribute("numcolors", NumberParser.format(numColors));
		for (RecolorInfoEntry recolorinfoentry : entries)
		{
			// Each entry is written under the "ppt" prefix with the fixed element name, in list
			// order.
			recolorinfoentry.writeElement("ppt", writer, "recolorinfoentry");
		}
		writer.writeEndElement();
	}

	public int getRecolorState()
	{
		return recolorState;
	}

	public void setRecolorState(int value)
	{
		recolorState = value;
	}

	public long getNumColors()
	{
		return numColors;
	}

	public void setNumColors(long value)
	{
		numColors = value;
	}

	public RecolorInfoEntry[] getEntries()
	{
		return entries.toArray(new RecolorInfoEntry[0]);
	}

	public static abstract class RecolorInfoHandler extends MulticastDelegate
	{
		public abstract void handle(RecolorInfo recolorinfo);

		public final AsyncResult startHandle(RecolorInfo obj, StreamContext streamContext, Object asyncState)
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

	public static abstract class RecolorInfoProcessor extends MulticastDelegate
	{
		public abstract void process(RecolorInfo recolorinfo);

		public final AsyncResult startProcess(RecolorInfo obj, StreamContext streamContext, Object asyncState)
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

	public static abstract class RecolorInfoFactory extends MulticastDelegate
	{
		public abstract RecolorInfo create();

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

		public final RecolorInfo endCreate(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
			return (RecolorInfo)peekResult();
		}
	}
}
