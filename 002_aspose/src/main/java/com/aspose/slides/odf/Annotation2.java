/*
 * Reads and writes one ODF element that carries drawing, table and text anchor attributes, dc and
 * meta text children, and paragraph and list child elements. Attributes are stored one per field,
 * the creator, date and date-string text goes into strings, and "p" and "list" children go into
 * one ordered children list. The shared attributeNames table drives readElement, parseAttributes,
 * writeElement and createChild, so its index order is a contract between them. reset sets sentinel
 * values, and writeElement leaves out any attribute that still holds its sentinel or null. The
 * nested task classes run apply or compute through AsyncInvoker's begin and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

/**
 An element with drawing and text anchor attributes, dc/meta metadata and paragraph and list children.
*/
public class Annotation2 extends ElementBase2
{
	
	/**
	 * Three states: UNSET_BYTE (-1) means absent, 1 means true and 0 means false. parseAttributes
	 * only stores 1 or 0.
	 */
	private byte display;
	private String captionPointX;
	private String captionPointY;
	private String cornerRadius;
	private String svgX;
	private String svgY;
	private String svgWidth;
	private String svgHeight;
	/**
	 * Holds the parsed draw:z-index. reset sets it to UNSET_Z_INDEX, which writeElement treats as
	 * "omit".
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Uses the same three states as display, with UNSET_FLAG as the absent marker.
	 */
	private byte tableBackground;
	/**
	 * Holds a code from AnchorTypeConverter. DEFAULT_ANCHOR_TYPE (0) doubles as "absent", so a
	 * parsed value that maps to 0 is never written back.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	
	private String creator;
	
	private String date;
	
	private String dateString;
	
	/**
	 * Ordered "p" and "list" children, each wrapped in a StyleAttribute. The wrapper's name must
	 * match attributeNames index 3 or 4, or writeElement drops the child.
	 */
	private List<StyleAttribute> children;
	/**
	 * Built in initCallbacks and null before that runs. Every style it creates is also appended to
	 * children.
	 */
	private StyleAttribute.StyleAttributeSource childFactory;
	
	public static final byte UNSET_BYTE = (byte)-1;
	
	/**
	 * Sentinel for an absent z-index. reset assigns it and writeElement compares against it, so a
	 * real z-index equal to this value is never written.
	 */
	public static final long UNSET_Z_INDEX = 4294967295L;
	
	public static final byte UNSET_FLAG = (byte)-1;
	
	public static final int DEFAULT_ANCHOR_TYPE = 0;
	
	/**
	 * Sentinel for an absent anchor page number, handled the same way as UNSET_Z_INDEX.
	 */
	public static final long UNSET_PAGE_NUMBER = 4294967295L;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Captures the element name before the reader moves, so the loop below can recognise this
		// element's own end tag.
		String elementName = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no content or end tag. Reading on would run into sibling
		// nodes.
		if (reader.isEmpty())
		{
			return;
		}
		boolean endReached = false;
		// When endReached is set, skip has already moved the reader, so read is not called again.
		// The loop stops at end of file or at an end element whose name equals elementName.
		while ((endReached && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName)))
		{
			endReached = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// Only indices 0 to 4 (creator, date, date-string, p, list) have cases here.
			// Attribute-name indices 5 and above, and unknown names, go to default and are
			// skipped.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					// Starts from the start node's text, then appends the text of each node read
					// until the first end element. For example, text arriving as "Ann" then " Lee"
					// becomes "Ann Lee".
					this.creator = reader.getText();
					if (reader.isEmpty())
					{
						continue;
					}
					while (reader.getNodeType() != XmlNodeType.EndElement)
					{
						reader.read();
						this.creator = StringHelper.concat(this.creator, reader.getText());
					}
					break;
				// Same accumulation as creator, stored in date.
				case 1:
					this.date = reader.getText();
					if (reader.isEmpty())
					{
						continue;
					}
					while (reader.getNodeType() != XmlNodeType.EndElement)
					{
						reader.read();
						this.date = StringHelper.concat(this.date, reader.getText());
					}
					break;
				// Same accumulation as creator, stored in dateString.
				case 2:
					this.dateString = reader.getText();
					if (reader.isEmpty())
					{
						continue;
					}
					while (reader.getNodeType() != XmlNodeType.EndElement)
					{
						reader.read();
						this.dateString = StringHelper.concat(this.dateString, reader.getText());
					}
					break;
				case 3:
				{
					// The reader is handed to the ParagraphElement constructor. endReached stays
					// false, so the next pass calls read.
					ParagraphElement paragraph = new ParagraphElement(reader);
					// Wrapped under "p" so that writeElement can find index 3 again and pick the
					// matching cast.
					this.children.addItem(StyleAttribute.ofElement("p", paragraph));
					break;
				}
				case 4:
				{
					// Same as the paragraph case, but wrapped under "list" (index 4).
					ListElement list = new ListElement(reader);
					this.children.addItem(StyleAttribute.ofElement("list", list));
					break;
				}
				default:
				{
					// Any other element is skipped and sets endReached, so the next pass examines
					// the node after it without reading on.
					reader.skip();
					endReached = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Walks every attribute of the current element and stores each recognised one in its field.
	 * Unrecognised attributes are ignored.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Plain namespace declarations are not modelled.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Only indices 5 to 28 have cases. A match on a child-element name (0 to 4) or an
			// unknown name stores nothing.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 5:
					// Stored as 1 or 0, so a later write emits "true" or "false" even if the
					// source used another spelling that parseBoolean accepts.
					this.display = (ValueConverter.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0);
				break;
				case 6:
					this.captionPointX = reader.getValue();
				break;
				case 7:
					this.captionPointY = reader.getValue();
				break;
				case 8:
					this.cornerRadius = reader.getValue();
				break;
				case 9:
					this.svgX = reader.getValue();
				break;
				case 10:
					this.svgY = reader.getValue();
				break;
				case 11:
					this.svgWidth = reader.getValue();
				break;
				case 12:
					this.svgHeight = reader.getValue();
				break;
				case 13:
					// The int from parseInt is converted through TypeConverter into the long
					// field.
					this.zIndex = TypeConverter.convert(ValueConverter.parseInt(reader.getValue()),
						11);
				break;
				case 14:
					this.id = reader.getValue();
				break;
				case 15:
					this.layer = reader.getValue();
				break;
				case 16:
					this.styleName = reader.getValue();
				break;
				case 17:
					this.classNames = reader.getValue();
				break;
				case 18:
					this.presentationStyleName = reader.getValue();
				break;
				case 19:
					this.presentationClassNames = reader.getValue();
				break;
				case 20:
					this.transform = reader.getValue();
				break;
				case 21:
					this.name = reader.getValue();
				break;
				case 22:
					this.endCellAddress = reader.getValue();
				break;
				case 23:
					this.endX = reader.getValue();
				break;
				case 24:
					this.endY = reader.getValue();
				break;
				case 25:
					this.tableBackground = (ValueConverter.parseBoolean(reader.getValue()) ? (byte)1
						: (byte)0);
				break;
				case 26:
					// AnchorTypeConverter turns the text into the int code that writeElement later
					// formats back with AnchorTypeConverter.format.
					this.anchorType = AnchorTypeConverter.parse(reader.getValue());
				break;
				case 27:
					this.anchorPageNumber = TypeConverter.convert(
						ValueConverter.parseInt(reader.getValue()), 11);
				break;
				case 28:
					this.textStyleName = reader.getValue();
				break;
			}
		}
		// Returns the reader from the last attribute to the element node, so readElement's isEmpty
		// check and later reads apply to the element itself.
		reader.moveToElement();
	}
	
	/**
	 Initializes a new instance of the {@link Annotation2} class.
	*/
	public Annotation2(XmlReader reader)
	{
		super(reader);
	}
	
	/**
	 Initializes a new instance of the {@link Annotation2} class.
	*/
	public Annotation2()
	{
	}
	
	@Override
	protected void reset()
	{
		// Sets the absent markers that writeElement checks. String fields are not touched here.
		this.display = UNSET_BYTE;
		this.zIndex = UNSET_Z_INDEX;
		this.tableBackground = UNSET_FLAG;
		this.anchorType = DEFAULT_ANCHOR_TYPE;
		this.anchorPageNumber = UNSET_PAGE_NUMBER;
		// A fresh list, so children from any earlier content are not kept.
		this.children = new List<StyleAttribute>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// Routes factory requests to createChild, so created children land in this instance's
		// list.
		this.childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return Annotation2.this.createChild(name);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// Attributes must be written right after the start element, before any child content.
		writer.writeStartElement(prefix, name, null);
		if (this.display != UNSET_BYTE)
		{
			// Any value other than 1 writes "false". For example, setDisplay((byte)2) produces
			// office:display="false".
			writer.writeAttribute("office:display", this.display == 1 ? "true" : "false");
		}
		if (this.captionPointX != null)
		{
			writer.writeAttribute("draw:caption-point-x", this.captionPointX);
		}
		if (this.captionPointY != null)
		{
			writer.writeAttribute("draw:caption-point-y", this.captionPointY);
		}
		if (this.cornerRadius != null)
		{
			writer.writeAttribute("draw:corner-radius", this.cornerRadius);
		}
		if (this.svgX != null)
		{
			writer.writeAttribute("svg:x", this.svgX);
		}
		if (this.svgY != null)
		{
			writer.writeAttribute("svg:y", this.svgY);
		}
		if (this.svgWidth != null)
		{
			writer.writeAttribute("svg:width", this.svgWidth);
		}
		if (this.svgHeight != null)
		{
			writer.writeAttribute("svg:height", this.svgHeight);
		}
		// Both sides go through the same conversion, so the z-index is omitted exactly when it
		// equals UNSET_Z_INDEX.
		if (TypeConverter.convert(Long.valueOf(this.zIndex), 10) != 
			TypeConverter.convert(Long.valueOf(Annotation2.UNSET_Z_INDEX), 10))
		{
			writer.writeAttribute("draw:z-index", ValueConverter.formatLong(this.zIndex));
		}
		if (this.id != null)
		{
			writer.writeAttribute("draw:id", this.id);
		}
		if (this.layer != null)
		{
			writer.writeAttribute("draw:layer", this.layer);
		}
		if (this.styleName != null)
		{
			writer.writeAttribute("draw:style-name", this.styleName);
		}
		if (this.classNames != null)
		{
			writer.writeAttribute("draw:class-names", this.classNames);
		}
		if (this.presentationStyleName != null)
		{
			writer.writeAttribute("presentation:style-name", this.presentationStyleName);
		}
		if (this.presentationClassNames != null)
		{
			writer.writeAttribute("presentation:class-names", this.presentationClassNames);
		}
		if (this.transform != null)
		{
			writer.writeAttribute("draw:transform", this.transform);
		}
		if (this.name != null)
		{
			writer.writeAttribute("draw:name", this.name);
		}
		if (this.endCellAddress != null)
		{
			writer.writeAttribute("table:end-cell-address", this.endCellAddress);
		}
		if (this.endX != null)
		{
			writer.writeAttribute("table:end-x", this.endX);
		}
		if (this.endY != null)
		{
			writer.writeAttribute("table:end-y", this.endY);
		}
		if (this.tableBackground != UNSET_FLAG)
		{
			writer.writeAttribute("table:table-background", this.tableBackground == 1 ? "true" : "false");
		}
		// An anchor type of 0 is never written.
		if (this.anchorType != DEFAULT_ANCHOR_TYPE)
		{
			writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
		}
		// Compared the same way as zIndex, against UNSET_PAGE_NUMBER.
		if (TypeConverter.convert(Long.valueOf(this.anchorPageNumber), 10) != 
			TypeConverter.convert(Long.valueOf(Annotation2.UNSET_PAGE_NUMBER), 10))
		{
			writer.writeAttribute("text:anchor-page-number",
				ValueConverter.formatLong(this.anchorPageNumber));
		}
		if (this.textStyleName != null)
		{
			writer.writeAttribute("draw:text-style-name", this.textStyleName);
		}
		// The text children follow all attributes and come before "p" and "list" children. This
		// fixes the output order: creator, date, date-string, then children.
		if (this.creator != null)
		{
			writeTextElement("dc", writer, "creator", this.creator, false);
		}
		if (this.date != null)
		{
			writeTextElement("dc", writer, "date", this.date, false);
		}
		if (this.dateString != null)
		{
			writeTextElement("meta", writer, "date-string", this.dateString, false);
		}
		// Children are written in list order, which is parse order or the order of createChild and
		// addChild calls.
		Iterator<StyleAttribute> iterator = this.children.iterator();
		while (iterator.hasNext())
		{
			StyleAttribute child = iterator.next();
			// A child whose name is not "p" or "list", for example one added through addChild
			// under another name, is silently left out.
			switch (attributeNames.indexOf(child.getName()))
			{
				case 3:
					((ParagraphElement)child.readValue()).writeElement("text", writer, child.getName());
				break;
				case 4:
					((ListElement)child.readValue()).writeElement("text", writer, child.getName());
				break;
			}
		}
		// Closes the element opened at the start.
		writer.writeEndElement();
	}
	
	/**
	 * Returns null until initCallbacks has run.
	 */
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return this.childFactory;
	}
	
	/**
	 * Accepts only "p" and "list". Any other name, including "creator", throws a SystemException
	 * with the message "Wrong element: " followed by the name.
	 */
	private StyleAttribute createChild(String elementName)
	{
		StyleAttribute child;
		switch (attributeNames.indexOf(elementName))
		{
			case 3:
				child = StyleAttribute.ofElement("p", new ParagraphElement());
			break;
			case 4:
				child = StyleAttribute.ofElement("list", new ListElement());
			break;
			default:
				throw new SystemException(StringHelper.concatenate("Wrong element: ", elementName));
		}
		// The new child is appended before it is returned, so the caller fills in an object the
		// list already holds.
		this.children.addItem(child);
		return child;
	}
	
	/**
	 * No name check happens here. Only children named "p" or "list" are written later.
	 */
	public void addChild(StyleAttribute child)
	{
		this.children.addItem(child);
	}
	
	/**
	 * Returns the raw state: -1 for absent, otherwise the stored byte.
	 */
	public byte getDisplay()
	{
		return this.display;
	}
	
	public void setDisplay(byte value)
	{
		this.display = value;
	}
	
	public String getCaptionPointX()
	{
		return this.captionPointX;
	}
	
	public void setCaptionPointX(String value)
	{
		this.captionPointX = value;
	}
	
	public String getCaptionPointY()
	{
		return this.captionPointY;
	}
	
	public void setCaptionPointY(String value)
	{
		this.captionPointY = value;
	}
	
	public String getCornerRadius()
	{
		return this.cornerRadius;
	}
	
	public void setCornerRadius(String value)
	{
		this.cornerRadius = value;
	}
	
	public String getSvgX()
	{
		return this.svgX;
	}
	
	public void setSvgX(String value)
	{
		this.svgX = value;
	}
	
	public String getSvgY()
	{
		return this.svgY;
	}
	
	public void setSvgY(String value)
	{
		this.svgY = value;
	}
	
	public String getSvgWidth()
	{
		return this.svgWidth;
	}
	
	public void setSvgWidth(String value)
	{
		this.svgWidth = value;
	}
	
	public String getSvgHeight()
	{
		return this.svgHeight;
	}
	
	public void setSvgHeight(String value)
	{
		this.svgHeight = value;
	}
	
	/**
	 * Returns UNSET_Z_INDEX when no z-index was read or set.
	 */
	public long getZIndex()
	{
		return this.zIndex;
	}
	
	public void setZIndex(long value)
	{
		this.zIndex = value;
	}
	
	public String getId()
	{
		return this.id;
	}
	
	public void setId(String value)
	{
		this.id = value;
	}
	
	public String getLayer()
	{
		return this.layer;
	}
	
	public void setLayer(String value)
	{
		this.layer = value;
	}
	
	public String getStyleName()
	{
		return this.styleName;
	}
	
	public void setStyleName(String value)
	{
		this.styleName = value;
	}
	
	public String getClassNames()
	{
		return this.classNames;
	}
	
	public void setClassNames(String value)
	{
		this.classNames = value;
	}
	
	public String getPresentationStyleName()
	{
		return this.presentationStyleName;
	}
	
	public void setPresentationStyleName(String value)
	{
		this.presentationStyleName = value;
	}
	
	public String getPresentationClassNames()
	{
		return this.presentationClassNames;
	}
	
	public void setPresentationClassNames(String value)
	{
		this.presentationClassNames = value;
	}
	
	public String getTransform()
	{
		return this.transform;
	}
	
	public void setTransform(String value)
	{
		this.transform = value;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public void setName(String value)
	{
		this.name = value;
	}
	
	public String getEndCellAddress()
	{
		return this.endCellAddress;
	}
	
	public void setEndCellAddress(String value)
	{
		this.endCellAddress = value;
	}
	
	public String getEndX()
	{
		return this.endX;
	}
	
	public void setEndX(String value)
	{
		this.endX = value;
	}
	
	public String getEndY()
	{
		return this.endY;
	}
	
	public void setEndY(String value)
	{
		this.endY = value;
	}
	
	public byte getTableBackground()
	{
		return this.tableBackground;
	}
	
	public void setTableBackground(byte value)
	{
		this.tableBackground = value;
	}
	
	public int getAnchorType()
	{
		return this.anchorType;
	}
	
	public void setAnchorType(int value)
	{
		this.anchorType = value;
	}
	
	/**
	 * Returns UNSET_PAGE_NUMBER when no page number was read or set.
	 */
	public long getAnchorPageNumber()
	{
		return this.anchorPageNumber;
	}
	
	public void setAnchorPageNumber(long value)
	{
		this.anchorPageNumber = value;
	}
	
	public String getTextStyleName()
	{
		return this.textStyleName;
	}
	
	public void setTextStyleName(String value)
	{
		this.textStyleName = value;
	}
	
	public String getCreator()
	{
		return this.creator;
	}
	
	public void setCreator(String value)
	{
		this.creator = value;
	}
	
	public String getDate()
	{
		return this.date;
	}
	
	public void setDate(String value)
	{
		this.date = value;
	}
	
	public String getDateString()
	{
		return this.dateString;
	}
	
	public void setDateString(String value)
	{
		this.dateString = value;
	}
	
	/**
	 * Copies the children into an array through toArray.
	 */
	public StyleAttribute[] getChildren()
	{
		return this.children.toArray(new StyleAttribute[0]);
	}
	
	/**
	 * Wraps apply in an asynchronous call. start returns the AsyncResult that finish expects.
	 */
	public static abstract class ApplyTask extends MulticastDelegate
	{
		public abstract void apply(Annotation2 annotation);
		
		/**
		 Begins an asynchronous operation to apply.
		 @param annotation The annotation.
		 @param context The stream context.
		 @param state The state object that identifies this async operation.
		 @return A {@link AsyncResult} instance which indicates the asynchronous task status.
		*/
		public final AsyncResult start(final Annotation2 annotation, StreamContext context,
			final Object state)
		{
			// The anonymous AsyncCall holds this task, the context and the state, and runs apply
			// on the captured annotation.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ApplyTask.this.apply(annotation);
				}
			});
		}
		
		/**
		 * Passes the result from start to AsyncInvoker.endInvoke.
		 */
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	/**
	 Alternative tasks types to apply asynchronously the annotation.
	*/
	public static abstract class ApplyAltTask extends MulticastDelegate
	{
		/**
		 * Has the same shape as ApplyTask, as a separate delegate type.
		 */
		public abstract void apply(Annotation2 annotation);
		
		/**
		 Begins an asynchronous operation to apply.
		 @param annotation The annotation.
		 @param context The stream context.
		 @param state The state object that identifies this async operation.
		 @return A {@link AsyncResult} instance which indicates the asynchronous task status.
		*/
		public final AsyncResult start(final Annotation2 annotation, StreamContext context,
			final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ApplyAltTask.this.apply(annotation);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	/**
	 Tasks types to evaluate the annotation.
	*/
	public static abstract class ResultTask extends MulticastDelegate
	{
		/**
		 * Produces an annotation whose value start stores and finish returns.
		 */
		public abstract Annotation2 compute();
		
		/**
		 Begins an asynchronous operation to evaluate the annotation.
		 @param context The stream context.
		 @param state The state object that identifies this async operation.
		 @return A {@link AsyncResult} instance which indicates the asynchronous task status.
		*/
		public final AsyncResult start(StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The computed annotation is kept with pushResult so that finish can read it
					// back.
					ResultTask.this.pushResult(ResultTask.this.compute());
				}
			});
		}
		
		public final Annotation2 finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			// Read only after endInvoke, then cast back to Annotation2.
			return (Annotation2)peekResult();
		}
	}
	
	/**
	 * The index order is a contract. Indices 0 to 4 are child names and 5 to 28 are attributes,
	 * and every switch in this class uses these numbers as case labels. Inserting a name shifts
	 * every later case.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[] { "creator",
		"date",
		"date-string",
		"p",
		"list",
		"office:display",
		"draw:caption-point-x",
		"draw:caption-point-y",
		"draw:corner-radius",
		"svg:x",
		"svg:y",
		"svg:width",
		"svg:height",
		"draw:z-index",
		"draw:id",
		"draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:transform",
		"draw:name",
		"table:end-cell-address",
		"table:end-x",
		"table:end-y",
		"table:table-background",
		"text:anchor-type",
		"text:anchor-page-number",
		"draw:text-style-name" });
}
