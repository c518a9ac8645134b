/*
 * Holds the three non-visual property children of a connector (cNvPr, cNvCxnSpPr and nvPr), read
 * from XML and written back in that fixed order. readElement walks the element's children on the
 * shared XmlReader, hands the reader to the matching child constructor and skips any unknown
 * element. finish gives each slot an empty instance. writeElement dereferences all three without
 * null checks, so each must have been set by reading or by finish before it is called.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ConnectorNvProps extends ConnectionShapeBase
{
	private NonVisualDrawingProps drawingProps;
	private ConnectorNonVisualProps connectorProps;
	private NvPr applicationProps;

	/**
	 * Wraps an action on a ConnectorNvProps as an asynchronous call. schedule starts it through
	 * AsyncInvoker.beginInvoke, and complete passes the returned AsyncResult to endInvoke.
	 */
	public static abstract class NvPropsHandler extends MulticastDelegate
	{
		public abstract void apply(ConnectorNvProps owner);
		public final AsyncResult schedule(ConnectorNvProps owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					NvPropsHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * The index drives the switch in readElement: 0 is cNvPr, 1 is cNvCxnSpPr and 2 is nvPr. Any
	 * other result goes to the default branch.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("cNvPr", "cNvCxnSpPr",
		"nvPr");
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		parseAttributes(reader);
		// An empty element has no end tag for the loop to stop at, so the method returns before
		// the child loop starts.
		if (reader.isEmptyElement())
			return;
		boolean readNext = false;
		// After a skip, readNext is true, so short-circuiting leaves hasNext uncalled. The node
		// that skip left the reader on is then examined next, as long as the stream has not ended.
		while ((readNext && !reader.isEof()) || reader.hasNext())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), name))
			{
				break;
			}
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (CHILD_NAMES.indexOf(reader.getName()))
				{
					case 0:
						this.drawingProps = new NonVisualDrawingProps(reader);
						break;
					case 1:
						this.connectorProps = new ConnectorNonVisualProps(reader);
						break;
					case 2:
						this.applicationProps = new NvPr(reader);
						break;
					default:
						// An unknown child and its subtree are passed over, not rejected.
						reader.skip();
						readNext = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public ConnectorNvProps()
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
		this.drawingProps = new NonVisualDrawingProps();
		this.connectorProps = new ConnectorNonVisualProps();
		this.applicationProps = new NvPr();
	}

	public ConnectorNvProps(XmlReader reader)
	{
		super(reader);
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String outerName)
	{
		writer.writeStartElement(namespace, outerName, null);
		this.drawingProps.writeElement("p", writer, "cNvPr");
		this.connectorProps.writeElement("p", writer, "cNvCxnSpPr");
		this.applicationProps.writeElement("p", writer, "nvPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return this.drawingProps;
	}
	@Override
	public ConnectorNonVisualProps getConnectorProps()
	{
		return this.connectorProps;
	}
	public NvPr getApplicationProps()
	{
		return this.applicationProps;
	}
}
