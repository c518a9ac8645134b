/*
 * Holds the non-visual part of a picture: common drawing properties and picture-specific
 * properties. readElement walks child elements until the closing tag, building the cNvPr and
 * cNvPicPr children from the reader and skipping any others. No attributes are read. writeElement
 * writes both children in that order and uses them without null checks, so both must come from
 * parsing or finish first.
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

public class PictureNonVisual extends NonVisualBase
{
	/**
	 * Delegate whose handle receives a PictureNonVisual; startAsync runs that handler through
	 * AsyncInvoker, and endAsync is given the AsyncResult from startAsync.
	 */
	public static abstract class PictureNonVisualCallback extends MulticastDelegate
	{
		public abstract void handle(PictureNonVisual element);

		/**
		  <p> Performs the given <code>Action&lt;PictureNonVisual&gt;</code> operation asynchronously. </p>
		@param element <p> The picture non visual element. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(PictureNonVisual element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PictureNonVisualCallback.this.handle(element);
				}
			});
		}

		/**
		  <p> Ends a pending asynchronous picture non visual element call. </p>
		@param task <p> The task. </p>
		*/
		public final void endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	private NonVisualDrawingProps nonVisualProps;

	private PictureProperties pictureProps;

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after skip() so the next loop test examines the node skip moved to, instead of
		// calling read() and passing over it.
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
			// "cNvPr" gives 0 and "cNvPicPr" gives 1; any other name is skipped, and a repeated
			// child replaces the earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					nonVisualProps = new NonVisualDrawingProps(reader);
					break;
				case 1:
					pictureProps = new PictureProperties(reader);
					break;
				default:
					reader.skip();
					unknownChild = true;
					break;
			}
		}
	}

	/**
	 * No attributes are recognised, so the reader stays on the element node and the isEmptyElement
	 * check in readElement applies to the element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public PictureNonVisual(XmlReader reader)
	{
		super(reader);
	}

	public PictureNonVisual()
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
		// Supplies empty children, because writeElement dereferences both fields.
		nonVisualProps = new NonVisualDrawingProps();
		pictureProps = new PictureProperties();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		// Only the outer element uses ns; both children are written with the "cdr" prefix.
		writer.writeStartElement(ns, name, null);
		nonVisualProps.writeElement("cdr", writer, "cNvPr");
		pictureProps.writeElement("cdr", writer, "cNvPicPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return this.nonVisualProps;
	}

	@Override
	public PictureProperties getPictureProperties()
	{
		return this.pictureProps;
	}

	/**
	 * Positions 0 and 1 are what the switch in readElement matches.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap CHILD_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap("cNvPr",
		"cNvPicPr");

}
