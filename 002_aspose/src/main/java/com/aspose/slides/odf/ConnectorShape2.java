/*
 * Models a connector shape made of non-visual properties, shape properties, an optional style and
 * an optional extension list. These are read from the child elements nvCxnSpPr, spPr, style and
 * extLst and written back in that order. readElement hands the shared XmlReader to each child's
 * constructor and skips unknown elements. The style and extLst slots can also be filled through
 * the callbacks built in initCallbacks, which forward to createStyle, setStyle, createExtLst and
 * setExtLst on this instance. finish gives the two required slots empty instances; writeElement
 * writes those two unconditionally and the optional two only when they are set.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ConnectorShape2 extends ShapeElementBase
{
	private ConnectorNvProps nonVisualProps;
	private ShapeProperties2 shapeProps;
	private StyleReferences style;
	private ExtensionList3 extLst;

	/**
	 * Wraps an action on a ConnectorShape2 as an asynchronous call. schedule begins it through
	 * AsyncInvoker, and complete ends it with the returned AsyncResult.
	 */
	public static abstract class ConnectorHandler extends MulticastDelegate
	{
		public abstract void apply(ConnectorShape2 owner);
		public final AsyncResult schedule(ConnectorShape2 owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ConnectorHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Positions 0 to 3 map to the four cases in readElement, and any other index falls to default.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("nvCxnSpPr", "spPr",
		"style", "extLst");
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readNext = false;
		// every reader check is evaluated before each pass
		boolean notEndOfStream = !reader.isEof();
		boolean hasNext = reader.hasNext();
		// node type 15 closes an element, node type 1 opens one
		boolean isEndTag = reader.getNodeType() == XmlNodeType.EndElement;
		boolean sameName = StringHelper.isSameName(reader.getName(), name);
		// The loop keeps going while there is a node to look at and the reader is not on this
		// element's own end tag.
		while (((readNext && notEndOfStream) || hasNext) && (!isEndTag || !sameName))
		{
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (CHILD_NAMES.indexOf(reader.getName()))
				{
					case 0:
						this.nonVisualProps = new ConnectorNvProps(reader);
						break;
					case 1:
						this.shapeProps = new ShapeProperties2(reader);
						break;
					case 2:
						this.style = new StyleReferences(reader);
						break;
					case 3:
						this.extLst = new ExtensionList3(reader);
						break;
					default:
						reader.skip();
						// Skipping leaves the reader on the following node, and readNext lets the
						// next pass look at that node without another hasNext call.
						readNext = true;
						break;
				}
			}
			notEndOfStream = !reader.isEof();
			// Right after a skip, hasNext is forced false, so the next pass runs only because
			// readNext is set and the stream has not ended.
			hasNext = !readNext && reader.hasNext();
			isEndTag = reader.getNodeType() == XmlNodeType.EndElement;
			sameName = StringHelper.isSameName(reader.getName(), name);
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public ConnectorShape2()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// Each callback forwards to a private method of this instance, so the optional style and
		// extLst can be created or replaced from outside.
		this.styleFactory = new StyleReferences.StyleValueCallback()
		{
			@Override
			public StyleReferences compute()
			{
				return ConnectorShape2.this.createStyle();
			}
		};

		this.styleSetter = new StyleReferences.StyleApplyCallback()
		{
			@Override
			public void apply(StyleReferences value)
			{
				ConnectorShape2.this.setStyle(value);
			}
		};

		this.extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return ConnectorShape2.this.createExtLst();
			}
		};

		this.extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				ConnectorShape2.this.setExtLst(value);
			}
		};
	}

	@Override
	protected void finish()
	{
		this.nonVisualProps = new ConnectorNvProps();
		this.shapeProps = new ShapeProperties2();
	}

	public ConnectorShape2(XmlReader reader)
	{
		super(reader);
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String outerName)
	{
		writer.writeStartElement(namespace, outerName, null);
		this.nonVisualProps.writeElement("p", writer, "nvCxnSpPr");
		this.shapeProps.writeTo("p", writer, "spPr");
		if (this.style != null)
			this.style.writeElement("p", writer, "style");
		if (this.extLst != null)
			this.extLst.writeElement("p", writer, "extLst");
		writer.writeEndElement();
	}

	private StyleReferences.StyleValueCallback styleFactory;

	@Override
	public StyleReferences.StyleValueCallback getStyleFactory()
	{
		return styleFactory;
	}

	private StyleReferences.StyleApplyCallback styleSetter;

	@Override
	public StyleReferences.StyleApplyCallback getStyleSetter()
	{
		return styleSetter;
	}

	private StyleReferences createStyle()
	{
		// A second create request throws instead of discarding the existing style. setStyle, by
		// contrast, replaces it without a check.
		if (this.style != null)
			throw new SystemException(
				"Only one <style> element can be added.");
		this.style = new StyleReferences();
		return this.style;
	}

	private void setStyle(StyleReferences value)
	{
		this.style = value;
	}

	private ExtensionBase.ExtensionFactory extLstFactory;

	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	private ExtensionBase.ExtensionSetter extLstSetter;

	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase createExtLst()
	{
		if (this.extLst != null)
			throw new SystemException(
				"Only one <extLst> element can be added.");
		this.extLst = new ExtensionList3();
		return this.extLst;
	}

	private void setExtLst(ExtensionBase value)
	{
		// The cast throws ClassCastException unless value is an ExtensionList3 or null.
		this.extLst = (ExtensionList3)value;
	}

	@Override
	public ConnectionShapeBase getNonVisualProps()
	{
		return this.nonVisualProps;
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
	public ExtensionBase getExtLst()
	{
		return this.extLst;
	}
}
