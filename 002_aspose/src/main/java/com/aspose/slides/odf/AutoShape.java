/*
 * Reads and writes a shape element made of non-visual properties, shape properties, an optional
 * style and an optional text body, plus four attributes. readElement first takes the attributes
 * through readAttributes. It then walks the child elements until the matching end tag, building
 * each known child from the reader and skipping the others. writeElement emits the same structure
 * back and always writes the non-visual and shape properties, so both must have been set by
 * parsing or by finish before a write. The style and text body can also be attached later through
 * the factory and setter callbacks built in initCallbacks, which share the style and txBody fields
 * with parsing.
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

public class AutoShape extends ParsingElement
{
	/**
	 * Delegate whose handle receives an AutoShape; startAsync runs that handler through
	 * AsyncInvoker, and endAsync is meant to be given the AsyncResult that startAsync returned.
	 */
	public static abstract class ShapeCallback extends MulticastDelegate
	{
		public abstract void handle(AutoShape element);

		/**
		  <p> Performs the given <code>Action&lt;AutoShape&gt;</code> operation asynchronously. </p>
		@param element <p> The auto shape element. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(AutoShape element, StreamContext context, Object state)
		{
			// The anonymous AsyncCall captures element and calls handle on this delegate when
			// invoked; context and state are passed unchanged to the AsyncCall constructor.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ShapeCallback.this.handle(element);
				}
			});
		}

		/**
		  <p> Ends a pending asynchronous shape callback. </p>
		@param task <p> The task. </p>
		*/
		public final void endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	private String macroName;

	private String textlink;

	/**
	 * Set to DEFAULT_LOCKS_TEXT (true) by reset; writeElement emits the attribute only when this
	 * is false.
	 */
	private boolean locksText;

	/**
	 * Set to DEFAULT_PUBLISHED (false) by reset; writeElement emits the attribute only when this
	 * is true.
	 */
	private boolean published;

	private ShapeNonVisual nvSpPr;

	private ShapeProperties2 shapeProps;

	private StyleReferences style;

	private TextBody txBody;

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after skip() so that the next loop test does not call read(). skip already leaves
		// the reader on the node after the unknown child, and a further read would pass over that
		// node, which could be a known sibling or this element's closing tag.
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEof()) || reader.read())
		{
			unknownChild = false;
			// Ends the loop on the closing tag of this element, matched by local name against
			// startName.
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName))
			{
				break;
			}
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// CHILD_NAMES holds child names at indices 0 to 3 and attribute names at 4 to 7. For
			// example, "txBody" gives 3 and builds a TextBody, while any name outside 0 to 3,
			// including an attribute name used as a tag, takes the default branch. A repeated
			// known child overwrites the earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					nvSpPr = new ShapeNonVisual(reader);
					break;
				case 1:
					shapeProps = new ShapeProperties2(reader);
					break;
				case 2:
					style = new StyleReferences(reader);
					break;
				case 3:
					txBody = new TextBody(reader);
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
		// Visits each attribute in turn; namespace declarations are passed over, and names
		// matching none of indices 4 to 7 leave every field unchanged.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (CHILD_NAMES.indexOf(getAttributeName(reader)))
			{
				case 4:
					macroName = reader.getValue();
					break;
				case 5:
					textlink = reader.getValue();
					break;
				case 6:
					locksText = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
				case 7:
					published = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check and child reading in readElement start from the element itself.
		reader.moveToElement();
	}

	public AutoShape(XmlReader reader)
	{
		super(reader);
	}

	public AutoShape()
	{
	}

	@Override
	protected void reset()
	{
		// Only the two flags get defaults; macroName and textlink stay null, which writeElement
		// treats as absent.
		locksText = DEFAULT_LOCKS_TEXT;
		published = DEFAULT_PUBLISHED;
	}

	@Override
	protected void initCallbacks()
	{
		// Each callback forwards to a private method of this instance, so outside code can create
		// or replace the style and text body only through these checks and assignments.
		styleFactory = new StyleReferences.StyleValueCallback()
		{
			@Override
			public StyleReferences compute()
			{
				return AutoShape.this.createStyle();
			}
		};
		styleSetter = new StyleReferences.StyleApplyCallback()
		{
			@Override
			public void apply(StyleReferences styleRefs)
			{
				AutoShape.this.setStyle(styleRefs);
			}
		};
		txBodyFactory = new TextBody.BuilderAction()
		{
			@Override
			public TextBody create()
			{
				return AutoShape.this.createTxBody();
			}
		};
		txBodySetter = new TextBody.ParseAction()
		{
			@Override
			public void apply(TextBody txBody)
			{
				AutoShape.this.setTxBody(txBody);
			}
		};
	}

	@Override
	protected void finish()
	{
		// Supplies empty required children, because writeElement calls nvSpPr and shapeProps
		// without null checks.
		nvSpPr = new ShapeNonVisual();
		shapeProps = new ShapeProperties2();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		// Only the outer element uses ns; every child below is written with the fixed "cdr"
		// prefix.
		writer.writeStartElement(ns, name, null);
		if (macroName != null)
		{
			writer.writeAttributeString("macro", macroName);
		}
		if (textlink != null)
		{
			writer.writeAttributeString("textlink", textlink);
		}
		// Written only when it differs from its default of true, so the value written here is
		// always "0".
		if (!locksText)
		{
			writer.writeAttributeString("fLocksText", locksText ? "1" : "0");
		}
		// Written only when true, so the value written here is always "1".
		if (published)
		{
			writer.writeAttributeString("fPublished", published ? "1" : "0");
		}
		// Children are written in the fixed order nvSpPr, spPr, style and txBody, and the last two
		// are skipped when null.
		nvSpPr.writeElement("cdr", writer, "nvSpPr");
		shapeProps.writeElement("cdr", writer, "spPr");
		if (style != null)
		{
			style.writeElement("cdr", writer, "style");
		}
		if (txBody != null)
		{
			txBody.writeElement("cdr", writer, "txBody");
		}
		writer.writeEndElement();
	}

	private StyleReferences.StyleValueCallback styleFactory;

	@Override
	public StyleReferences.StyleValueCallback getStyleFactory()
	{
		return this.styleFactory;
	}

	private StyleReferences.StyleApplyCallback styleSetter;

	@Override
	public StyleReferences.StyleApplyCallback getStyleSetter()
	{
		return this.styleSetter;
	}

	private StyleReferences createStyle()
	{
		// Refuses a second style: calling this when a style already exists, whether parsed or
		// created, throws, whereas setStyle replaces the field without any check.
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

	private TextBody.BuilderAction txBodyFactory;

	@Override
	public TextBody.BuilderAction getTxBodyFactory()
	{
		return this.txBodyFactory;
	}

	private TextBody.ParseAction txBodySetter;

	@Override
	public TextBody.ParseAction getTxBodySetter()
	{
		return this.txBodySetter;
	}

	private TextBody createTxBody()
	{
		// Same one-only rule as createStyle, applied to the text body; setTxBody below replaces it
		// without a check.
		if (txBody != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <txBody> element can be added.");
		}
		txBody = new TextBody();
		return txBody;
	}

	private void setTxBody(TextBody txBody)
	{
		this.txBody = txBody;
	}

	public String getMacroName()
	{
		return this.macroName;
	}

	public void setMacroName(String macroName)
	{
		this.macroName = macroName;
	}

	public String getTextlink()
	{
		return this.textlink;
	}

	public void setTextlink(String textlink)
	{
		this.textlink = textlink;
	}

	public boolean isLocksText()
	{
		return this.locksText;
	}

	public void setLocksText(boolean locksText)
	{
		this.locksText = locksText;
	}

	public boolean isPublished()
	{
		return this.published;
	}

	public void setPublished(boolean published)
	{
		this.published = published;
	}

	@Override
	public NonVisualElement getNonVisualProperties()
	{
		return this.nvSpPr;
	}

	@Override
	public ShapeProperties2 getShapeProps()
	{
		return this.shapeProps;
	}

	@Override
	public StyleReferences getStyle()
	{
		return this.style;
	}

	@Override
	public TextBody getTxBody()
	{
		return this.txBody;
	}

	/**
	 * Value given to locksText by reset; writeElement omits fLocksText while the field still
	 * equals this.
	 */
	public static final boolean DEFAULT_LOCKS_TEXT = true;

	public static final boolean DEFAULT_PUBLISHED = false;

	/**
	 * One lookup table serves both children and attributes. The switch statements match on these
	 * index positions, so reordering the names changes which field each one sets.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap CHILD_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap(
		"nvSpPr", "spPr", "style", "txBody", "macro", "textlink", "fLocksText", "fPublished");

}
