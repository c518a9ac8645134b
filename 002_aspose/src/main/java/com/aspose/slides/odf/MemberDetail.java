/*
 * Holds the attributes of one member-detail element, reading them from an XmlReader and writing
 * them back through an XmlWriter. readElement first hands the attribute list to readAttributes,
 * which looks up each attribute name in the shared attributeNames table and parses its value into
 * a field. It then skips every child element until it reaches the element's own end tag. reset
 * sets the three flags back to false and four of the numbers back to their unset sentinels, and
 * writeElement writes only the attributes that differ from those values. The three nested delegate
 * types run apply or create through AsyncInvoker and collect the outcome with waitFor.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class MemberDetail extends ElementBase2
{
	private String name;

	private boolean showCell;

	private boolean showTip;

	private boolean showAsCaption;

	/**
	 * Numeric attributes are kept as long values parsed with parseUInt32 and then TypeConverter.
	 */
	private long nameLen;

	private long pPos;

	private long pLen;

	private long level;

	/**
	 * field has no unset sentinel. If neither readAttributes nor setField has assigned it, it
	 * holds Java's default 0, and writeElement still writes field="0".
	 */
	private long field;

	public static final boolean DEFAULT_SHOW_CELL = false;

	public static final boolean DEFAULT_SHOW_TIP = false;

	public static final boolean DEFAULT_SHOW_AS_CAPTION = false;

	/**
	 * Sentinel compared against by writeElement: a numeric field whose value equals its UNSET_
	 * constant is left out of the output.
	 */
	public static final long UNSET_NAME_LEN = 4294967295L;

	public static final long UNSET_P_POS = 4294967295L;

	public static final long UNSET_P_LEN = 4294967295L;

	public static final long UNSET_LEVEL = 4294967295L;

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		// The name is captured up front so the loop below can tell this element's closing tag from
		// other nodes.
		String startName = xmlReader.getName();
		readAttributes(xmlReader);
		// An empty element has no end tag, so returning here keeps the loop from reading on into
		// whatever follows it.
		if (xmlReader.isEmptyElement())
			return;

		boolean textRead = false;
		// After a skip, textRead is true and the short-circuit re-examines the node the reader was
		// left on without calling hasNext first.
		while ((textRead && !xmlReader.isAtEnd()) || xmlReader.hasNext())
		{
			if (xmlReader.getNodeType() == XmlNodeType.EndElement && Strings.areEqual(xmlReader.getName(), startName))
				break;
			textRead = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element)
			{
				// No child name has its own case, so every child element lands in default and is
				// skipped along with its subtree.
				switch (attributeNames.indexOf(xmlReader.getName()))
				{
					default:
						xmlReader.skip();
						textRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		// Walks every attribute of the current element. Names that are not in attributeNames fall
		// to default and are ignored, and a repeated attribute overwrites the earlier value.
		while (xmlReader.moveToNextAttribute())
		{
			// Skip xmlns definitions
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			
			// Case numbers are positions in attributeNames: 0 name, 1 showCell, 2 showTip, 3
			// showAsCaption, 4 nameLen, 5 pPos, 6 pLen, 7 level, 8 field. Reordering that list
			// changes which field each attribute fills.
			switch (attributeNames.indexOf(getAttributeName(xmlReader)))
			{
				case 0:
					name = xmlReader.getAttributeValue();
					break;
				case 1:
					showCell = NumberParser.toBoolean(xmlReader.getAttributeValue());
					break;
				case 2:
					showTip = NumberParser.toBoolean(xmlReader.getAttributeValue());
					break;
				case 3:
					showAsCaption = NumberParser.toBoolean(xmlReader.getAttributeValue());
					break;
				case 4:
					nameLen = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				case 5:
					pPos = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				case 6:
					pLen = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				case 7:
					level = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				case 8:
					field = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				default:
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check in readElement refers to the element itself.
		xmlReader.moveToElement();
	}

	public MemberDetail(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public MemberDetail()
	{
	}

	@Override
	protected void reset()
	{
		// Restores the flag defaults and the numeric sentinels. name and field are not touched
		// here.
		showCell = DEFAULT_SHOW_CELL;
		showTip = DEFAULT_SHOW_TIP;
		showAsCaption = DEFAULT_SHOW_AS_CAPTION;
		nameLen = UNSET_NAME_LEN;
		pPos = UNSET_P_POS;
		pLen = UNSET_P_LEN;
		level = UNSET_LEVEL;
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
	public void writeElement(String prefix, XmlWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		if (name != null)
			xmlWriter.writeAttributeString("name", name);
		// Every flag defaults to false, so a flag is written only when it is true, and then always
		// as "1". For example, showTip true gives showTip="1", while false writes nothing.
		if (showCell != DEFAULT_SHOW_CELL)
			xmlWriter.writeAttributeString("showCell", showCell ? "1" : "0");
		if (showTip != DEFAULT_SHOW_TIP)
			xmlWriter.writeAttributeString("showTip", showTip ? "1" : "0");
		if (showAsCaption != DEFAULT_SHOW_AS_CAPTION)
			xmlWriter.writeAttributeString("showAsCaption", showAsCaption ? "1" : "0");
		// Both the value and its sentinel pass through the same TypeConverter call before being
		// compared. For example, level 2 writes level="2", while a level still at UNSET_LEVEL is
		// omitted.
		if (TypeConverter.convert(Long.valueOf(nameLen), 10) != TypeConverter.convert(Long.valueOf(UNSET_NAME_LEN), 10))
			xmlWriter.writeAttributeString("nameLen", NumberParser.toText(nameLen));
		if (TypeConverter.convert(Long.valueOf(pPos), 10) != TypeConverter.convert(Long.valueOf(UNSET_P_POS), 10))
			xmlWriter.writeAttributeString("pPos", NumberParser.toText(pPos));
		if (TypeConverter.convert(Long.valueOf(pLen), 10) != TypeConverter.convert(Long.valueOf(UNSET_P_LEN), 10))
			xmlWriter.writeAttributeString("pLen", NumberParser.toText(pLen));
		if (TypeConverter.convert(Long.valueOf(level), 10) != TypeConverter.convert(Long.valueOf(UNSET_LEVEL), 10))
			xmlWriter.writeAttributeString("level", NumberParser.toText(level));
		// Written with no comparison, unlike every other attribute here.
		xmlWriter.writeAttributeString("field", NumberParser.toText(field));
		xmlWriter.writeEndElement();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public boolean isShowCell()
	{
		return showCell;
	}

	public void setShowCell(boolean value)
	{
		showCell = value;
	}

	public boolean isShowTip()
	{
		return showTip;
	}

	public void setShowTip(boolean value)
	{
		showTip = value;
	}

	public boolean isShowAsCaption()
	{
		return showAsCaption;
	}

	public void setShowAsCaption(boolean value)
	{
		showAsCaption = value;
	}

	public long getNameLen()
	{
		return nameLen;
	}

	public void setNameLen(long value)
	{
		nameLen = value;
	}

	public long getPPos()
	{
		return pPos;
	}

	public void setPPos(long value)
	{
		pPos = value;
	}

	public long getPLen()
	{
		return pLen;
	}

	public void setPLen(long value)
	{
		pLen = value;
	}

	public long getLevel()
	{
		return level;
	}

	public void setLevel(long value)
	{
		level = value;
	}

	public long getField()
	{
		return field;
	}

	public void setField(long value)
	{
		field = value;
	}

	/**
	 * Name table whose positions are the case numbers used in readAttributes and readElement.
	 */
	private static final NameIndex attributeNames = new NameIndex("name", "showCell", "showTip", "showAsCaption",
			"nameLen", "pPos", "pLen", "level", "field");

	/**
	 * Wraps an action on a MemberDetail. schedule passes apply, together with the session and
	 * state, to AsyncInvoker.beginInvoke and returns the handle that waitFor hands to endInvoke.
	 */
	public abstract static class MemberDetailUpdater extends MulticastDelegate
	{
		public abstract void apply(MemberDetail memberDetail);

		public final AsyncResult schedule(final MemberDetail memberDetail, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MemberDetailUpdater.this.apply(memberDetail);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same shape as MemberDetailUpdater: apply runs inside the call queued by schedule, and
	 * waitFor ends that call.
	 */
	public abstract static class MemberDetailApplier extends MulticastDelegate
	{
		public abstract void apply(MemberDetail memberDetail);

		public final AsyncResult schedule(final MemberDetail memberDetail, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MemberDetailApplier.this.apply(memberDetail);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * create runs inside the async call, and pushResult stores its return value. waitFor must
	 * receive the handle from schedule; it calls endInvoke, then reads the stored value with
	 * peekResult and casts it to MemberDetail.
	 */
	public abstract static class MemberDetailCreator extends MulticastDelegate
	{
		public abstract MemberDetail create();

		public final AsyncResult schedule(StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MemberDetailCreator.this.pushResult(MemberDetailCreator.this.create());
				}
			});
		}

		public final MemberDetail waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (MemberDetail) peekResult();
		}
	}
}
