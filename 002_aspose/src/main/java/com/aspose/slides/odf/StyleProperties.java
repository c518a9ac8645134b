/*
 * Holds a set of ODF style attributes (heights, margins, borders, border line widths, padding,
 * background colour, shadow and a dynamic-spacing flag), an optional background-image element and
 * any other child elements, reading them from an XmlReader and writing them back with an
 * XmlWriter. readElement first reads the attributes through readAttributes, then walks the child
 * elements until the matching end tag. writeElement emits each non-null attribute, then the
 * background image, then the children in list order. ATTRIBUTE_INDEX is the shared lookup that
 * turns names into the numeric cases both read methods switch on. The callback objects built in
 * initCallbacks let outside code create or attach the image and children, which otherwise go
 * through private methods.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class StyleProperties extends ElementBase2 {
	private String height;
	private String minHeight;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	private String margin;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String backgroundColor;
	private String shadow;
	/**
	 * Three-state flag: UNSET means absent, 1 means true and 0 means false; readAttributes stores
	 * only 0 or 1.
	 */
	private byte dynamicSpacing;
	/**
	 * createBackgroundImage allows only one background image, but readElement and
	 * setBackgroundImage overwrite this field without checking.
	 */
	private BackgroundImageElement backgroundImage;
	/**
	 * The list is created in reset, not here, so it is null until reset runs; reading,
	 * createChild, addChild and writeElement all depend on it.
	 */
	private List<ChildElement> children ;	
	/**
	 * This field and the three below are set by initCallbacks and exposed by getters; each
	 * forwards to a private method of this instance.
	 */
	private BackgroundImageElement.BackgroundImageFactory backgroundImageFactory;
	private BackgroundImageElement.BackgroundImageConsumer backgroundImageSetter;
	private Cell3DBase.Cell3DFactory elementFactory;
	private ChildElement.ChildElementConsumer childAdder;
	/**
	 * Marks dynamicSpacing as not present, so writeElement leaves out style:dynamic-spacing.
	 */
	public static final byte UNSET = -1;
	
	/**
	 * Reads attributes first, then consumes child nodes up to this element's own end tag, so the
	 * reader ends on that end tag.
	 */
	@Override
	protected void readElement(XmlReader reader) {
		// The name is captured now so the loop can stop at the end tag with this same name; end
		// tags of differently named children are passed over.
		String nodeName = reader.getName();
		// readAttributes returns the reader to the element node, which the isEmptyElement check
		// below needs.
		readAttributes(reader);
		
		// A self-closing element has no children and no end tag, so reading on would consume the
		// nodes that follow it in the parent.
		if (reader.isEmptyElement()) {
			return;
		}
		
		// Read child nodes until the end tag (node type 15) of this element; node type 1 is a start tag
		for (boolean skipRead = false; ((skipRead && !reader.isEof()) 
				|| reader.read()) && ((reader.getNodeType() != XmlNodeType.EndElement) 
				|| (!StringHelper.areEqual(reader.getName(), nodeName))); 
				skipRead = false) {
			// Only start tags are handled here; text, whitespace and end tags of children just
			// advance the loop.
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Index 0 in ATTRIBUTE_INDEX is the element name "background-image"; any other
				// name, including one absent from the map, becomes a generic ChildElement. A
				// second background-image replaces the first rather than throwing as
				// createBackgroundImage would.
				switch (ATTRIBUTE_INDEX.indexOf(reader.getName())) {
					case 0:
						backgroundImage = new BackgroundImageElement(reader);
						break;
					default:
						ChildElement child = new ChildElement(reader);
						children.addItem(child);
				}
			}
		}
	}
	
	/**
	 * Assigns the attributes whose names sit at positions 1 to 25 of ATTRIBUTE_INDEX; unknown
	 * names fall to default and are dropped, so they are not written back.
	 */
	private void readAttributes(XmlReader reader) {

		// Extract element attributes
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped so they are not looked up as style attributes.
			if ("xmlns".equals(reader.getPrefix())) {continue;}
			
			// The case number is the name's position in ATTRIBUTE_INDEX, e.g. "fo:margin-top" at
			// position 5 sets marginTop; reordering the map without renumbering these cases would
			// send values to the wrong fields.
			switch (ATTRIBUTE_INDEX.indexOf(getAttributeName(reader))) {
				case 1:
					this.height = reader.getValue();
					break;
				case 2:
					this.minHeight = reader.getValue();
					break;
				case 3:
					this.marginLeft = reader.getValue();
					break;
				case 4:
					this.marginRight = reader.getValue();
					break;
				case 5:
					this.marginTop = reader.getValue();
					break;
				case 6:
					this.marginBottom = reader.getValue();
					break;
				case 7:
					this.margin = reader.getValue();
					break;
				case 8:
					this.border = reader.getValue();
					break;
				case 9:
					this.borderTop = reader.getValue();
					break;
				case 10:
					this.borderBottom = reader.getValue();
					break;
				case 11:
					this.borderLeft = reader.getValue();
					break;
				case 12:
					this.borderRight = reader.getValue();
					break;
				case 13:
					this.borderLineWidth = reader.getValue();
					break;
				case 14:
					this.borderLineWidthTop = reader.getValue();
					break;
				case 15:
					this.borderLineWidthBottom = reader.getValue();
					break;
				case 16:
					this.borderLineWidthLeft = reader.getValue();
					break;
				case 17:
					this.borderLineWidthRight = reader.getValue();
					break;
				case 18:
					this.padding = reader.getValue();
					break;
				case 19:
					this.paddingTop = reader.getValue();
					break;
				case 20:
					this.paddingBottom = reader.getValue();
					break;
				case 21:
					this.paddingLeft = reader.getValue();
					break;
				case 22:
					this.paddingRight = reader.getValue();
					break;
				case 23:
					this.backgroundColor = reader.getValue();
					break;
				case 24:
					this.shadow = reader.getValue();
					break;
				case 25:
					// The text is parsed as a boolean and stored as 1 or 0, e.g. "true" gives 1,
					// so a value read from XML is never UNSET.
					this.dynamicSpacing = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
					break;
				default:
					break;
			}
		}
		// Moves back from the last attribute to the element node so later calls such as
		// isEmptyElement and read act on the element itself.
		reader.moveToElement();
	}
	
	public StyleProperties(XmlReader reader) {
		super(reader);
	}
	public StyleProperties() {
	}

	/**
	 * Sets dynamicSpacing to UNSET so the object writes no style:dynamic-spacing until a value is
	 * set or read, and starts children as an empty list.
	 */
	@Override
	protected void reset() {
		this.dynamicSpacing = UNSET;

		children = new List<ChildElement>();
	}

	/**
	 * Wraps createBackgroundImage, setBackgroundImage, createChild and addChild in callback
	 * objects bound to this instance, so holders of the getters can build the element tree without
	 * reaching the private methods.
	 */
	@Override
	protected void initCallbacks() {
		this.backgroundImageFactory = new BackgroundImageElement.BackgroundImageFactory()
		{
					public BackgroundImageElement execute() {
						return createBackgroundImage();
					}	};
		this.backgroundImageSetter = new BackgroundImageElement.BackgroundImageConsumer()
		{
					public void run(BackgroundImageElement value) {
						setBackgroundImage(value);						
					}
		};
		// The factory is typed as Cell3DBase.Cell3DFactory and returns the ChildElement from
		// createChild as its Cell3DBase result; the child is already in children when returned.
		this.elementFactory = new Cell3DBase.Cell3DFactory()
		{
					public Cell3DBase create() {
						return createChild();						
					}
		};
		this.childAdder = new ChildElement.ChildElementConsumer()
		{
					public void accept(ChildElement value) {
						addChild(value);						
					}
		};
	}

	@Override
	protected void finish() {
	}

	/**
	 * Writes attributes in a fixed order that follows ATTRIBUTE_INDEX positions 1 to 25, skipping
	 * any null field, then the background image and the children, and closes the element.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String nodeName) 
	{
		writer.writeStartElement(prefix, nodeName, null);
			
		if ( this.height != null )
		{
			writer.writeAttribute("svg:height", this.height);
		}
			
		// Written only when set, like the other attributes.
		if ( this.minHeight != null )
		{
			writer.writeAttribute("fo:min-height", this.minHeight);
		}
				
		if ( this.marginLeft != null )
		{
			writer.writeAttribute("fo:margin-left", this.marginLeft);
		}
				
		if ( this.marginRight != null )
		{
			writer.writeAttribute("fo:margin-right", this.marginRight);
		}
			
		if ( this.marginTop != null )
		{
			writer.writeAttribute("fo:margin-top", this.marginTop);
		}
			
		if ( this.marginBottom != null )
		{
			writer.writeAttribute("fo:margin-bottom", this.marginBottom);
		}
			
		if ( this.margin != null )
		{
			writer.writeAttribute("fo:margin", this.margin);
		}
			
		if ( this.border != null )
		{
			writer.writeAttribute("fo:border", this.border);
		}
			
		if ( this.borderTop != null )
		{
			writer.writeAttribute("fo:border-top", this.borderTop);
		}
			
		if ( this.borderBottom != null )
		{
			writer.writeAttribute("fo:border-bottom", this.borderBottom);
		}
			
		if ( this.borderLeft != null )
		{
			writer.writeAttribute("fo:border-left", this.borderLeft);
		}
			
		if ( this.borderRight != null )
		{
			writer.writeAttribute("fo:border-right", this.borderRight);
		}
			
		if ( this.borderLineWidth != null )
		{
			writer.writeAttribute("style:border-line-width", this.borderLineWidth);
		}
			
		if ( this.borderLineWidthTop != null )
		{
			writer.writeAttribute("style:border-line-width-top", this.borderLineWidthTop);
		}
			
		if ( this.borderLineWidthBottom != null )
		{
			writer.writeAttribute("style:border-line-width-bottom", this.borderLineWidthBottom);
		}
			
		if ( this.borderLineWidthLeft != null )
		{
			writer.writeAttribute("style:border-line-width-left", this.borderLineWidthLeft);
		}
			
		if ( this.borderLineWidthRight != null )
		{
			writer.writeAttribute("style:border-line-width-right", this.borderLineWidthRight);
		}
			
		if ( this.padding != null )
		{
			writer.writeAttribute("fo:padding", this.padding);
		}
			
		if ( this.paddingTop != null )
		{
			writer.writeAttribute("fo:padding-top", this.paddingTop);
		}
			
		if ( this.paddingBottom != null )
		{
			writer.writeAttribute("fo:padding-bottom", this.paddingBottom);
		}
			
		if ( this.paddingLeft != null )
		{
			writer.writeAttribute("fo:padding-left", this.paddingLeft);
		}
			
		if ( this.paddingRight != null )
		{
			writer.writeAttribute("fo:padding-right", this.paddingRight);
		}
			
		if ( this.backgroundColor != null )
		{
			writer.writeAttribute("fo:background-color", this.backgroundColor);
		}
			
		if ( this.shadow != null )
		{
			writer.writeAttribute("style:shadow", this.shadow);
		}
			
		// Only exactly 1 writes "true"; any other value that is not UNSET writes "false", e.g.
		// setDynamicSpacing((byte) 2) produces "false".
		if ( this.dynamicSpacing != UNSET )
		{
			writer.writeAttribute("style:dynamic-spacing", this.dynamicSpacing == 1 
					? "true" 
					: "false");
		}

		// The image is always written as style:background-image, whatever name it was read under.
		if (backgroundImage != null) {backgroundImage.writeElement("style", writer, "background-image");}
		
	        // Children are written in insertion order, each given an empty prefix and an empty
	        // name.
	        Iterator<ChildElement> iterator$ = this.children.iterator();
	        
	        while (iterator$.hasNext()) {
	        	((iterator$.next()))
	        		.writeElement("", writer, "");
	        }

		// Finish the content of element
		writer.writeEndElement();
	}

	public BackgroundImageElement.BackgroundImageFactory getBackgroundImageFactory() {return backgroundImageFactory;}
	public BackgroundImageElement.BackgroundImageConsumer getBackgroundImageSetter() {return backgroundImageSetter;}
	
	/**
	 * Keeps the single-image rule: a second call throws SystemException, while setBackgroundImage
	 * replaces without a check. The new image is attached before it is returned, so the caller
	 * fills in an element that is already in place.
	 */
	private BackgroundImageElement createBackgroundImage() {
		if (this.backgroundImage != null) {
			throw new SystemException("Only one <background_image> element can be added.");
		}

		this.backgroundImage = new BackgroundImageElement();
		
		return this.backgroundImage;
	
	}

	private void setBackgroundImage(BackgroundImageElement backgroundImage) {
		this.backgroundImage = backgroundImage;
	
	}
	
	public Cell3DBase.Cell3DFactory getElementFactory() {return elementFactory;}
	public ChildElement.ChildElementConsumer getChildAdder() {return childAdder;}
	
	/**
	 * The child is appended to children before it is returned, so the caller receives an element
	 * that is already attached.
	 */
	private ChildElement createChild() {
		ChildElement child;
		child = new ChildElement();
		this.children.addItem(child);
		return child;
	}
	
	/**
	 * Appends the child as given, with no duplicate or null check in this method.
	 */
	private void addChild(ChildElement child) {
		this.children.addItem(child);
	}

	public String getHeight() {return height;}
	public void setHeight(String value) {this.height = value;}

	public String getMinHeight() {return minHeight;}
	public void setMinHeight(String value) {this.minHeight = value;}

	public String getMarginLeft() {return marginLeft;}
	public void setMarginLeft(String value) {this.marginLeft = value;}

	public String getMarginRight() {return marginRight;}
	public void setMarginRight(String value) {this.marginRight = value;}

	public String getMarginTop() {return marginTop;}
	public void setMarginTop(String value) {this.marginTop = value;}

	public String getMarginBottom() {return marginBottom;}
	public void setMarginBottom(String value) {this.marginBottom = value;}

	public String getMargin() {return margin;}
	public void setMargin(String value) {this.margin = value;}

	public String getBorder() {return border;}
	public void setBorder(String value) {this.border = value;}

	public String getBorderTop() {return borderTop;}
	public void setBorderTop(String value) {this.borderTop = value;}

	public String getBorderBottom() {return borderBottom;}
	public void setBorderBottom(String value) {this.borderBottom = value;}

	public String getBorderLeft() {return borderLeft;}
	public void setBorderLeft(String value) {this.borderLeft = value;}

	public String getBorderRight() {return borderRight;}
	public void setBorderRight(String value) {this.borderRight = value;}

	public String getBorderLineWidth() {return borderLineWidth;}
	public void setBorderLineWidth(String value) {this.borderLineWidth = value;}

	public String getBorderLineWidthTop() {return borderLineWidthTop;}
	public void setBorderLineWidthTop(String value) {this.borderLineWidthTop = value;}

	public String getBorderLineWidthBottom() {return borderLineWidthBottom;}
	public void setBorderLineWidthBottom(String value) {this.borderLineWidthBottom = value;}

	public String getBorderLineWidthLeft() {return borderLineWidthLeft;}
	public void setBorderLineWidthLeft(String value) {this.borderLineWidthLeft = value;}

	public String getBorderLineWidthRight() {return borderLineWidthRight;}
	public void setBorderLineWidthRight(String value) {this.borderLineWidthRight = value;}

	public String getPadding() {return padding;}
	public void setPadding(String value) {this.padding = value;}

	public String getPaddingTop() {return paddingTop;}
	public void setPaddingTop(String value) {this.paddingTop = value;}

	public String getPaddingBottom() {return paddingBottom;}
	public void setPaddingBottom(String value) {this.paddingBottom = value;}

	public String getPaddingLeft() {return paddingLeft;}
	public void setPaddingLeft(String value) {this.paddingLeft = value;}

	public String getPaddingRight() {return paddingRight;}
	public void setPaddingRight(String value) {this.paddingRight = value;}

	public String getBackgroundColor() {return backgroundColor;}
	public void setBackgroundColor(String value) {this.backgroundColor = value;}

	public String getShadow() {return shadow;}
	public void setShadow(String value) {this.shadow = value;}

	public byte getDynamicSpacing() {return dynamicSpacing;}
	public void setDynamicSpacing(byte value) {this.dynamicSpacing = value;}
	
	public BackgroundImageElement getBackgroundImage() {return backgroundImage;}
	
	/**
	 * Returns an array built from children in list order, empty when there are none.
	 */
	public ChildElement[] getChildArray() {return children.toArray(new ChildElement[0]);}
	
	/**
	 * Delegate type taking a StyleProperties; beginInvoke wraps the call in an AsyncCall handed to
	 * AsyncInvoker, and endInvoke passes the AsyncResult back to AsyncInvoker.
	 */
	public static abstract class StyleVoidAction extends MulticastDelegate {
		public abstract void invoke(StyleProperties p0);
		
		public final AsyncResult beginInvoke(final StyleProperties p0, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				public final void invoke() {
					StyleVoidAction.this.invoke(p0);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same shape as StyleVoidAction: an async wrapper around invoke with a StyleProperties
	 * argument.
	 */
	public static abstract class StyleAction extends MulticastDelegate {
		public abstract void invoke(StyleProperties p0);
		
		public final AsyncResult beginInvoke(final StyleProperties p0, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				public final void invoke() {
					StyleAction.this.invoke(p0);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Delegate that produces a StyleProperties: the async call stores the invoke result with
	 * pushResult, and endInvoke reads it back with peekResult after AsyncInvoker.endInvoke.
	 */
	public static abstract class StyleResultAction extends MulticastDelegate {
		public abstract StyleProperties invoke();
		
		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				public final void invoke() {
					StyleResultAction.this.pushResult(StyleResultAction.this.invoke());
				}
			});
		}
		
		public final StyleProperties endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (StyleProperties)peekResult();
		}
	}
	
	/**
	 * The position in this list is the case number used by readElement and readAttributes: 0 is
	 * the background-image child element name, and 1 to 25 are attribute names in the order
	 * writeElement emits them. Inserting or reordering entries shifts every later case.
	 */
	private static final StringSwitchMap ATTRIBUTE_INDEX = new StringSwitchMap("background-image",
		"svg:height",
		"fo:min-height",
		"fo:margin-left",
		"fo:margin-right",
		"fo:margin-top",
		"fo:margin-bottom",
		"fo:margin",
		"fo:border",
		"fo:border-top",
		"fo:border-bottom",
		"fo:border-left",
		"fo:border-right",
		"style:border-line-width",
		"style:border-line-width-top",
		"style:border-line-width-bottom",
		"style:border-line-width-left",
		"style:border-line-width-right",
		"fo:padding",
		"fo:padding-top",
		"fo:padding-bottom",
		"fo:padding-left",
		"fo:padding-right",
		"fo:background-color",
		"style:shadow",
		"style:dynamic-spacing");
}
