/*
 * Holds one piece of formatted text as an XML element: a cell index, a content type, style and
 * font indexes, back and fore colors, four style flags and a list of child runs. readElement takes
 * the attributes through readAttributes, then keeps each child element named "n" as an
 * AutoNumberSettings run and skips all other children. writeElement turns the same state back into
 * an element, writing an attribute only where it differs from the value reset gives. Runs can also
 * be added from outside through the callbacks made in initCallbacks. The nested delegate classes
 * start and finish a call on a FormattedText through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.UIntConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.QuickLookup2;
import com.aspose.slides.ms.lang.TypeConverter;

public class FormattedText extends ElementBase
{
	private long cellIndex;
	private String contentType;
	private long styleIndex;
	private long fontIndex;
	private long backColor;
	private long foreColor;
	private boolean italic;
	private boolean underline;
	private boolean strike;
	private boolean bold;
	private List<AutoNumberSettings> runs;
	private AutoNumberSettings.Producer runSupplier;
	private AutoNumberSettings.Consumer runConsumer;
	public static final long DEFAULT_CELL_INDEX = 0;
	/**
	 * 0xFFFFFFFF marks an index or color as unset, and writeElement omits any such field that
	 * holds it, so a color whose value is 0xFFFFFFFF is also left out.
	 */
	public static final long UNSET_DEFAULT = 0xFFFFFFFFL;
	public static final long UNSET_STYLE = 0xFFFFFFFFL;
	public static final long UNSET_FONT = 0xFFFFFFFFL;
	public static final long UNSET_COLOR = 0xFFFFFFFFL;
	/**
	 * All four flag defaults are false, so a flag attribute appears on write only when the flag is
	 * true, and then as "1".
	 */
	public static final boolean DEFAULT_FLAG_1 = false;
	public static final boolean DEFAULT_FLAG_2 = false;
	public static final boolean DEFAULT_FLAG_3 = false;
	public static final boolean DEFAULT_FLAG_4 = false;
	/**
	 * Case numbers follow list position: index 0, "n", is the only child name readElement keeps,
	 * and indices 1 to 10 are the attributes readAttributes sets, in the same order as the fields.
	 */
	private static final QuickLookup2 TAG_LOOKUP = new QuickLookup2("n", "c",
			"ct", "si", "fi", "bc", "fc", "i", "u", "st", "b");

	public FormattedText(XmlReader in)
	{
		super(in);
	}

	public FormattedText()
	{
	}

	@Override
	protected void reset()
	{
		this.cellIndex = DEFAULT_CELL_INDEX;
		this.styleIndex = UNSET_DEFAULT;
		this.fontIndex = UNSET_DEFAULT;
		this.backColor = UNSET_DEFAULT;
		this.foreColor = UNSET_DEFAULT;
		this.italic = DEFAULT_FLAG_1;
		this.underline = DEFAULT_FLAG_2;
		this.strike = DEFAULT_FLAG_3;
		this.bold = DEFAULT_FLAG_4;
		// A new list on each reset, so runs from any earlier read are dropped.
		this.runs = new List<AutoNumberSettings>();
	}

	@Override
	protected void initCallbacks()
	{
		// createRun both makes and stores the run, so whatever a supplier caller fills in is
		// already in the list.
		this.runSupplier = new AutoNumberSettings.Producer()
		{
			@Override
			public AutoNumberSettings produce()
			{
				return FormattedText.this.createRun();
			}
		};

		this.runConsumer = new AutoNumberSettings.Consumer()
		{
			@Override
			public void accept(AutoNumberSettings element)
			{
				FormattedText.this.addRun(element);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String outerName = reader.getName();
		// Attributes are read while the reader is on the start tag; readAttributes then returns
		// the reader to the element so the empty check below sees it.
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip() the reader already stands on the node after the skipped subtree, so
		// the next pass tests that node instead of calling read(), which would step over it.
		boolean skipped = false;

		// Ends at the end tag whose name matches this element's, or when read() returns false at
		// the end of input.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName(), outerName)))
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (TAG_LOOKUP.get(reader.getName()))
				{
					case 0:
						AutoNumberSettings run = new AutoNumberSettings(reader);
						this.runs.addItem(run);
						break;
					// Any other child, including one named like an attribute, is skipped with its
					// whole subtree.
					default:
						reader.skip();
						skipped = true;
				}
			}
		}
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String elemName)
	{

		writer.startElement(ns, elemName, null);

		// Each numeric field is written only when it differs from its reset value; for example,
		// cellIndex 3 gives c="3" and cellIndex 0 gives no attribute.
		if (TypeConverter.toInt64(Long.valueOf(this.cellIndex), 10) != TypeConverter.toInt64(Long.valueOf(DEFAULT_CELL_INDEX), 10))
		{ writer.writeAttributeString("c", Convert.toString(this.cellIndex)); }

		if (this.contentType != null)
		{ writer.writeAttributeString("ct", this.contentType); }

		if (TypeConverter.toInt64(Long.valueOf(this.styleIndex), 10) != TypeConverter.toInt64(Long.valueOf(UNSET_DEFAULT), 10))
		{ writer.writeAttributeString("si", Convert.toString(this.styleIndex)); }

		if (TypeConverter.toInt64(Long.valueOf(this.fontIndex), 10) != TypeConverter.toInt64(Long.valueOf(UNSET_DEFAULT), 10))
		{ writer.writeAttributeString("fi", Convert.toString(this.fontIndex)); }

		// Colors are masked to their low 32 bits and written as eight hex digits, so 0xFF0000
		// becomes "00FF0000".
		if (TypeConverter.toInt64(Long.valueOf(this.backColor), 10) != TypeConverter.toInt64(Long.valueOf(UNSET_DEFAULT), 10))
		{ writer.writeAttributeString("bc", UIntConverter.format(TypeConverter.toInt64(TypeConverter.toInt64(this.backColor, 10) & 0xffffffffL, 10), "X8")); }

		if (TypeConverter.toInt64(Long.valueOf(this.foreColor), 10) != TypeConverter.toInt64(Long.valueOf(UNSET_DEFAULT), 10))
		{ writer.writeAttributeString("fc", UIntConverter.format(TypeConverter.toInt64(TypeConverter.toInt64(this.foreColor, 10) & 0xffffffffL, 10), "X8")); }

		if (this.italic != DEFAULT_FLAG_1)
		{ writer.writeAttributeString("i", italic ? "1" : "0"); }

		if (this.underline != DEFAULT_FLAG_2)
		{ writer.writeAttributeString("u", underline ? "1" : "0"); }

		if (this.strike != DEFAULT_FLAG_3)
		{ writer.writeAttributeString("st", strike ? "1" : "0"); }

		if (this.bold != DEFAULT_FLAG_4)
		{ writer.writeAttributeString("b", bold ? "1" : "0"); }

		// Runs follow the attributes in list order, under the namespace argument "ssml" and the
		// name "n", the same name readElement keeps.
		for (AutoNumberSettings run: this.runs)
		{ run.writeElement("ssml", writer, "n"); }

		writer.endElement();
	}

	private void readAttributes(XmlReader in)
	{

		while (in.moveToNextAttribute())
		{
			if ("xmlns".equals(in.getPrefix()))
			{
				continue;
			}

			switch (TAG_LOOKUP.get(getAttributeName(in)))
			{
				case 1:
					// Index attributes are parsed with Convert.toInt32 and then converted to long.
					this.cellIndex = TypeConverter.toInt64(Convert.toInt32(in.getValue()), 11);
					break;
				case 2:
					this.contentType = in.getValue();
					break;
				case 3:
					this.styleIndex = TypeConverter.toInt64(Convert.toInt32(in.getValue()), 11);
					break;
				case 4:
					this.fontIndex = TypeConverter.toInt64(Convert.toInt32(in.getValue()), 11);
					break;
				case 5:
					// Colors go through UIntConverter.parse instead of Convert.toInt32, as
					// writeElement writes them in hex with UIntConverter.
					this.backColor = UIntConverter.parse(in.getValue(), 515);
					break;
				case 6:
					this.foreColor = UIntConverter.parse(in.getValue(), 515);
					break;
				case 7:
					this.italic = parseFlag(in.getValue());
					break;
				case 8:
					this.underline = parseFlag(in.getValue());
					break;
				case 9:
					this.strike = parseFlag(in.getValue());
					break;
				case 10:
					this.bold = parseFlag(in.getValue());
					break;
				default:
					break;
			}
		}

		in.moveToElement();
	}

	/** "1" and "0", as writeElement gives them, and the words Convert.toBoolean takes. */
	private static boolean parseFlag(String value)
	{
		// For example, "1" gives true at once, "0" gives false without calling Convert.toBoolean,
		// and any other text is decided by Convert.toBoolean.
		return "1".equals(value) || !"0".equals(value) && Convert.toBoolean(value);
	}

	public AutoNumberSettings.Producer getRunSupplier()
	{
		return this.runSupplier;
	}

	public AutoNumberSettings.Consumer getRunConsumer()
	{
		return this.runConsumer;
	}

	private AutoNumberSettings createRun()
	{
		AutoNumberSettings run = new AutoNumberSettings();
		this.runs.addItem(run);
		return run;
	}

	private void addRun(AutoNumberSettings element)
	{
		this.runs.addItem(element);
	}

	public long getCellIndex()
	{
		return cellIndex;
	}
	
	public void setCellIndex(long value)
	{
		cellIndex = value;
	}

	public String getContentType()
	{
		return contentType;
	}
	
	public void setContentType(String value)
	{
		contentType = value;
	}

	public long getStyleIndex()
	{
		return styleIndex;
	}
	
	public void setStyleIndex(long value)
	{
		styleIndex = value;
	}

	public long getFontIndex()
	{
		return fontIndex;
	}
	
	public void setFontIndex(long value)
	{
		fontIndex = value;
	}

	public long getBackColor()
	{
		return backColor;
	}
	
	public void setBackColor(long value)
	{
		backColor = value;
	}

	public long getForeColor()
	{
		return foreColor;
	}
	
	public void setForeColor(long value)
	{
		foreColor = value;
	}

	public boolean isItalic()
	{
		return italic;
	}
	
	public void setItalic(boolean value)
	{
		italic = value;
	}

	public boolean isUnderline()
	{
		return underline;
	}
	
	public void setUnderline(boolean value)
	{
		underline = value;
	}

	public boolean isStrike()
	{
		return strike;
	}
	
	public void setStrike(boolean value)
	{
		strike = value;
	}

	public boolean isBold()
	{
		return bold;
	}
	
	public void setBold(boolean value)
	{
		bold = value;
	}

	public AutoNumberSettings[] getRuns()
	{
		return runs.toArray(new AutoNumberSettings[0]);
	}

	/**
	 * beginExecute starts execute through AsyncInvoker.beginInvoke, and endExecute takes the
	 * AsyncResult it returned and passes it to endInvoke.
	 */
	public static abstract class FormattedTextAction extends MulticastDelegate
	{
		public abstract void execute(FormattedText text);

		public final AsyncResult beginExecute(final FormattedText text, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					FormattedTextAction.this.execute(text);
				}
			});
		}

		public final void endExecute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class FormattedTextConsumer extends MulticastDelegate
	{
		public abstract void accept(FormattedText text);

		public final AsyncResult beginAccept(final FormattedText text, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					FormattedTextConsumer.this.accept(text);
				}
			});
		}

		public final void endAccept(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * invoke stores produce()'s value with pushResult; endProduce calls endInvoke and then reads
	 * that value back with peekResult, cast to FormattedText.
	 */
	public static abstract class FormattedTextSupplier extends MulticastDelegate
	{
		public abstract FormattedText produce();

		public final AsyncResult beginProduce(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					FormattedTextSupplier.this.pushResult(FormattedTextSupplier.this.produce());
				}
			});
		}

		public final FormattedText endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (FormattedText) peekResult();
		}
	}
}
