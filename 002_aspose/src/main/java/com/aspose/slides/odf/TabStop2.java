/*
 * Reads and writes a tab stop element whose content lies entirely in its attributes.
 * parseAttributes copies the nine recognized style: attributes into fields, converting type, char,
 * leader type and leader style into codes, and readElement skips every child element. writeElement
 * always writes position. It writes each other attribute only when it differs from the value reset
 * assigns or, for the plain string fields, when it is non-null. The nested delegate classes start
 * and finish an action, callback or factory over a TabStop2 through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.LeaderType;
import com.aspose.slides.internal.odf.BorderStyles;
import com.aspose.slides.internal.odf.TabStopType;

public class TabStop2 extends ElementBase2
{
	private String position;
	/**
	 * Code from TabStopType.parse; while it equals TYPE_NONE the attribute is not written.
	 */
	private int type;
	/**
	 * Holds TAB_CHAR until a style:char attribute is read; writeElement leaves the attribute out
	 * while the field still equals TAB_CHAR.
	 */
	private char leaderChar;
	private int leaderType;
	/**
	 * Index returned by BorderStyles.indexOfName, written back through BorderStyles.nameOf unless
	 * it equals STYLE_NONE.
	 */
	private int leaderStyle;
	private String leaderWidth;
	private String leaderColor;
	/**
	 * Defaults to a single space. Since writeElement compares against DEFAULT_LEADER_TEXT, an
	 * input leader-text of one space is not written back.
	 */
	private String leaderText;
	private String leaderTextStyle;
	public static final int TYPE_NONE = 0;
	public static final char TAB_CHAR = TypeConverter.toChar(0, 9);
	public static final int LEADER_NONE = 0;
	public static final int STYLE_NONE = 0;
	public static final String DEFAULT_LEADER_TEXT = " ";

	/**
	 * Holds attribute names only, with indices 0 to 8 matching the cases in parseAttributes; no
	 * entry is used as a child element name.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("style:position", "style:type", "style:char", "style:leader-type",
		"style:leader-style", "style:leader-width", "style:leader-color", "style:leader-text", "style:leader-text-style");

	@Override
	protected void reset()
	{
		// These defaults double as the values writeElement leaves out. position and the other
		// string fields get no value here.
		type = TYPE_NONE;
		leaderChar = TAB_CHAR;
		leaderType = LEADER_NONE;
		leaderStyle = STYLE_NONE;
		leaderText = DEFAULT_LEADER_TEXT;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void readElement(XmlReader parser)
	{
		String nodeName = parser.getLocalName();
		parseAttributes(parser);
		if (parser.isEmptyElement())
		{
			return;
		}
		// moveNext lets the loop test the node that skip() already advanced to instead of reading
		// past it.
		boolean moveNext = false;
		// Read child elements up to the end element of this node.
		while ((moveNext && !parser.isEof() || parser.read()) && (parser.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(parser.getLocalName(), nodeName)))
		{
			moveNext = false;
			switch (parser.getNodeType())
			{
				case XmlNodeType.Element:
				{
					// No case matches a child element, so every child subtree is skipped and
					// nothing inside the element is kept.
					switch (ATTRIBUTE_NAMES.indexOf(parser.getLocalName()))
					{
						default:
							parser.skip();
							moveNext = true;
							break;
					}
					break;
				}

				default:
					break;
			}
		}
	}

	private void parseAttributes(XmlReader parser)
	{
		while (parser.moveToNextAttribute())
		{
			// Namespace declarations are passed over; attributes not in the table fall to default
			// and are dropped.
			if ("xmlns".equals(parser.getPrefix()))
			{
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(parser)))
			{
				case 0:
				{
					this.position = parser.getValue();
					break;
				}

				case 1:
				{
					this.type = TabStopType.parse(parser.getValue());
					break;
				}

				case 2:
				{
					// Converted by ValueConverter.parseChar; a result equal to TAB_CHAR is later
					// left out on write, the same as if the attribute were absent.
					this.leaderChar = ValueConverter.parseChar(parser.getValue());
					break;
				}

				case 3:
				{
					this.leaderType = LeaderType.parse(parser.getValue());
					break;
				}

				case 4:
				{
					// Stored as the index that BorderStyles.indexOfName returns for the style
					// name.
					this.leaderStyle = BorderStyles.indexOfName(parser.getValue());
					break;
				}

				case 5:
				{
					this.leaderWidth = parser.getValue();
					break;
				}

				case 6:
				{
					this.leaderColor = parser.getValue();
					break;
				}

				case 7:
				{
					this.leaderText = parser.getValue();
					break;
				}

				case 8:
				{
					this.leaderTextStyle = parser.getValue();
					break;
				}
				default:
					break;
			}
		}
		// Moves the reader back from the last attribute to the element, so readElement's
		// isEmptyElement check and read loop start at the element.
		parser.moveToElement();
	}

	@Override
	protected void finish()
	{
	}

	public TabStop2(XmlReader parser)
	{
		super(parser);
	}

	public TabStop2()
	{
	}

	@Override
	public void writeElement(String elementName, XmlWriter serializer, String elementNamespace)
	{
		serializer.writeStartElement(elementName, elementNamespace, null);

		// position is written unconditionally. Every later attribute is guarded by a comparison
		// with its default or by a null check.
		serializer.writeAttributeString("style:position", position);
		if (type != TYPE_NONE)
		{
			serializer.writeAttributeString("style:type", TabStopType.format(type));
		}
		if (leaderChar != TAB_CHAR)
		{
			serializer.writeAttributeString("style:char", ValueConverter.formatChar(leaderChar));
		}
		if (leaderType != LEADER_NONE)
		{
			serializer.writeAttributeString("style:leader-type", LeaderType.format(leaderType));
		}
		if (leaderStyle != STYLE_NONE)
		{
			serializer.writeAttributeString("style:leader-style", BorderStyles.nameOf(leaderStyle));
		}
		if (leaderWidth != null)
		{
			serializer.writeAttributeString("style:leader-width", this.leaderWidth);
		}
		if (leaderColor != null)
		{
			serializer.writeAttributeString("style:leader-color", this.leaderColor);
		}
		// Example: after reading style:leader-text="-" the field holds "-", which differs from " "
		// and is written; the default single space is left out.
		if (!DEFAULT_LEADER_TEXT.equals(leaderText))
		{
			serializer.writeAttributeString("style:leader-text", this.leaderText);
		}
		if (leaderTextStyle != null)
		{
			serializer.writeAttributeString("style:leader-text-style", this.leaderTextStyle);
		}

		serializer.writeEndElement();
	}

	public String getPosition()
	{
		return this.position;
	}

	public void setPosition(String value)
	{
		position = value;
	}

	public int getType()
	{
		return this.type;
	}

	public void setType(int value)
	{
		type = value;
	}

	public char getLeaderChar()
	{
		return this.leaderChar;
	}

	public void setLeaderChar(char value)
	{
		leaderChar = value;
	}

	public int getLeaderType()
	{
		return this.leaderType;
	}

	public void setLeaderType(int value)
	{
		leaderType = value;
	}

	public int getLeaderStyle()
	{
		return this.leaderStyle;
	}

	public void setLeaderStyle(int value)
	{
		leaderStyle = value;
	}

	public String getLeaderWidth()
	{
		return this.leaderWidth;
	}

	public void setLeaderWidth(String value)
	{
		leaderWidth = value;
	}

	public String getLeaderColor()
	{
		return this.leaderColor;
	}

	public void setLeaderColor(String value)
	{
		leaderColor = value;
	}

	public String getLeaderText()
	{
		return this.leaderText;
	}

	public void setLeaderText(String value)
	{
		leaderText = value;
	}

	public String getLeaderTextStyle()
	{
		return this.leaderTextStyle;
	}

	public void setLeaderTextStyle(String value)
	{
		leaderTextStyle = value;
	}

	/**
	 * start runs apply on the given tab stop through AsyncInvoker.beginInvoke and returns the
	 * handle; end passes that handle to endInvoke.
	 */
	public static abstract class TabStopAction extends MulticastDelegate
	{
		public abstract void apply(TabStop2 tabStop);

		public final AsyncResult start(final TabStop2 tabStop, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					TabStopAction.this.apply(tabStop);
				}
			});
		}

		public final void end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Follows the same start and end pattern as TabStopAction, for a callback on a tab stop.
	 */
	public static abstract class TabStopCallback extends MulticastDelegate
	{
		public abstract void apply(TabStop2 tabStop);

		public final AsyncResult start(final TabStop2 tabStop, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					TabStopCallback.this.apply(tabStop);
				}
			});
		}

		public final void end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * The invoked call pushes the created TabStop2 as the delegate's result. end calls endInvoke
	 * first and only then reads it back with peekResult, so it needs the handle returned by start.
	 */
	public static abstract class TabStopFactory extends MulticastDelegate
	{
		public abstract TabStop2 create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					TabStopFactory.this.pushResult(TabStopFactory.this.create());
				}
			});
		}

		public final TabStop2 end(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (TabStop2)peekResult();
		}
	}
}
