/*
 * Holds the non-visual part of a shape: common drawing properties and shape-specific non-visual
 * properties. readElement walks child elements until the closing tag, building the cNvPr and
 * cNvSpPr children from the reader and skipping any others. No attributes are read. writeElement
 * writes both children in that order without null checks, so each must come from parsing or from
 * finish before writing.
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

public class ShapeNonVisual extends NonVisualElement
{
	/**
	 * Delegate whose handle receives a ShapeNonVisual; startAsync runs it through AsyncInvoker,
	 * and endAsync takes the AsyncResult that startAsync returned.
	 */
	public static abstract class ShapeNonVisualCallback extends MulticastDelegate
	{
		public abstract void handle(ShapeNonVisual element);

		/**
		  <p> Performs the given <code>Action&lt;ShapeNonVisual&gt;</code> operation asynchronously. </p>
		@param element <p> The shape non visual element. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(ShapeNonVisual element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(
					this, context, state) { @Override public void invoke() { ShapeNonVisualCallback.this.handle(element); } });
		}

		/**
		  <p> Ends a pending asynchronous shape non visual element call. </p>
		@param task <p> The task. </p>
		*/
		public final void endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	private NonVisualDrawingProps nonVisualProps;

	private NonVisualShapeProps nonVisualShapeProps;

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after skip() so the next loop test looks at the node skip moved to, rather than
		// calling read() and passing over it.
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEof()) || reader.read())
		{
			unknownChild = false;
			if (reader.getNodeType() == XmlNodeType.EndElement
				&& com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName))
			{
				break;
			}
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// "cNvPr" gives 0 and "cNvSpPr" gives 1; other names are skipped, and a repeated child
			// replaces the earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					nonVisualProps = new NonVisualDrawingProps(reader);
					break;
				case 1:
					nonVisualShapeProps = new NonVisualShapeProps(reader);
					break;
				default:
					reader.skip();
					unknownChild = true;
					break;
			}
		}
	}

	/**
	 * No attributes are recognised, so the reader stays on the element node and isEmptyElement in
	 * readElement tests the element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public ShapeNonVisual(XmlReader reader)
	{
		super(reader);
	}

	public ShapeNonVisual()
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
		nonVisualShapeProps = new NonVisualShapeProps();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		// Only the outer element uses ns; both children are written with the "cdr" prefix.
		writer.writeStartElement(ns, name, null);
		nonVisualProps.writeElement("cdr", writer, "cNvPr");
		nonVisualShapeProps.writeElement("cdr", writer, "cNvSpPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return this.nonVisualProps;
	}

	@Override
	public NonVisualShapeProps getNonVisualShapeProps()
	{
		return this.nonVisualShapeProps;
	}

	/**
	 * Positions 0 and 1 are what the switch in readElement matches.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap CHILD_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap(
		"cNvPr", "cNvSpPr");

}
