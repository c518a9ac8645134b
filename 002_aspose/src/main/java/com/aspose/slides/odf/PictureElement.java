/*
 * Reads and writes a picture element made of non-visual picture properties, an image fill, shape
 * properties, an optional style and two attributes. readElement reads the attributes first, then
 * consumes child elements until the matching end tag, building known children from the reader and
 * skipping unknown ones. writeElement always writes the three required children, so they must
 * exist from parsing or from finish before writing. A style can also be added later through the
 * factory and setter callbacks set in initCallbacks, which share the style field with parsing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class PictureElement extends ElementBase
{
	/**
	 * Delegate whose handle receives a PictureElement; startAsync wraps that call in an AsyncCall
	 * for AsyncInvoker, and endAsync takes the AsyncResult that startAsync returned.
	 */
	public static abstract class PictureElementCallback extends MulticastDelegate
	{
		public abstract void handle(PictureElement element);

		/**
		  <p> Performs the given <code>Action&lt;PictureElement&gt;</code> operation asynchronously. </p>
		@param element <p> The picture element. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(PictureElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PictureElementCallback.this.handle(element);
				}
			});
		}

		/**
		  <p> Ends a pending asynchronous picture element call. </p>
		@param task <p> The task. </p>
		*/
		public final void endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	private String macroName;

	private boolean published;

	private PictureNonVisual nvPicPr;

	private BlipFill blipFill;

	private ShapeProperties2 shapeProps;

	private StyleReferences style;

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after skip() so the next loop test checks the node that skip left the reader on,
		// rather than reading past it and possibly missing a known sibling or the closing tag.
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEof()) || reader.read())
		{
			unknownChild = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName))
			{
				break;
			}
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// Indices 0 to 3 are child names and 4 and 5 are attribute names. For example,
			// "blipFill" gives 1, while any name outside 0 to 3 is skipped. A repeated known child
			// replaces the earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					nvPicPr = new PictureNonVisual(reader);
					break;
				case 1:
					blipFill = new BlipFill(reader);
					break;
				case 2:
					shapeProps = new ShapeProperties2(reader);
					break;
				case 3:
					style = new StyleReferences(reader);
					break;
				default:
					reader.skip();
					unknownChild = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// "macro" gives 4 and "fPublished" gives 5; other attribute names match no case and
			// are ignored.
			switch (CHILD_NAMES.indexOf(getAttributeName(reader)))
			{
				case 4:
					macroName = reader.getValue();
					break;
				case 5:
					published = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
			}
		}
		// Moves the reader back to the element node so that isEmptyElement in readElement tests
		// the element and not an attribute.
		reader.moveToElement();
	}

	public PictureElement(XmlReader reader)
	{
		super(reader);
	}

	public PictureElement()
	{
	}

	@Override
	protected void reset()
	{
		// macroName starts as EMPTY_MACRO rather than null; writeElement compares against that
		// constant to decide whether to write the attribute.
		macroName = EMPTY_MACRO;
		published = DEFAULT_PUBLISHED;
	}

	@Override
	protected void initCallbacks()
	{
		// The callbacks forward to createStyle and setStyle on this instance, giving outside code
		// a way to add or replace the style.
		styleFactory = new StyleReferences.StyleValueCallback()
		{
			@Override
			public StyleReferences compute()
			{
				return PictureElement.this.createStyle();
			}
		};
		styleSetter = new StyleReferences.StyleApplyCallback()
		{
			@Override
			public void apply(StyleReferences styleRefs)
			{
				PictureElement.this.setStyle(styleRefs);
			}
		};
	}

	@Override
	protected void finish()
	{
		// Supplies empty required children, because writeElement uses all three without null
		// checks.
		nvPicPr = new PictureNonVisual();
		blipFill = new BlipFill();
		shapeProps = new ShapeProperties2();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// The macro attribute is omitted while the name still equals EMPTY_MACRO, the value reset
		// gives it.
		if (!EMPTY_MACRO.equals(macroName))
		{
			writer.writeAttributeString("macro", macroName);
		}
		// Written only when true, so the written value is always "1".
		if (published)
		{
			writer.writeAttributeString("fPublished", published ? "1" : "0");
		}
		// Children are written in the fixed order nvPicPr, blipFill, spPr, then style when
		// present, all with the "cdr" prefix whatever ns is.
		nvPicPr.writeElement("cdr", writer, "nvPicPr");
		blipFill.writeElement("cdr", writer, "blipFill");
		shapeProps.writeElement("cdr", writer, "spPr");
		if (style != null)
		{
			style.writeElement("cdr", writer, "style");
		}
		writer.writeEndElement();
	}

	private StyleReferences.StyleValueCallback styleFactory;

	public StyleReferences.StyleValueCallback getStyleFactory()
	{
		return this.styleFactory;
	}

	private StyleReferences.StyleApplyCallback styleSetter;

	public StyleReferences.StyleApplyCallback getStyleSetter()
	{
		return this.styleSetter;
	}

	private StyleReferences createStyle()
	{
		// A second style is refused whether the first came from parsing or an earlier call;
		// setStyle replaces it without this check.
		if (style != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <style> element can be added.");
		}
		style = new StyleReferences();
		return style;
	}

	private void setStyle(StyleReferences style)
	{
		this.style = style;
	}

	public String getMacroName()
	{
		return this.macroName;
	}

	public void setMacroName(String macroName)
	{
		this.macroName = macroName;
	}

	public boolean isPublished()
	{
		return this.published;
	}

	public void setPublished(boolean published)
	{
		this.published = published;
	}

	/**
	 * Returns nvPicPr typed as its base class NonVisualBase.
	 */
	public NonVisualBase getNonVisualProps()
	{
		return this.nvPicPr;
	}

	public BlipFill getBlipFill()
	{
		return this.blipFill;
	}

	public ShapeProperties2 getShapeProps()
	{
		return this.shapeProps;
	}

	public StyleReferences getStyle()
	{
		return this.style;
	}

	public static final String EMPTY_MACRO = "";

	public static final boolean DEFAULT_PUBLISHED = false;

	/**
	 * Shared table of child names (0 to 3) and attribute names (4 and 5); the switch statements
	 * depend on these positions.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap CHILD_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap(
		"nvPicPr", "blipFill", "spPr", "style", "macro", "fPublished");

}
