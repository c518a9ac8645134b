/*
 * Reads and writes an element holding an ordered list of gs children. Each child is built as a
 * GradientStop2 and kept in shapes in document order, while other child elements are skipped and
 * attributes are not read. reset creates the list, and readElement, both callbacks, writeElement
 * and getShapes all use it, so they rely on reset having run. writeElement writes every item back
 * as a:gs in list order. The nested delegate classes run a call on a ShapeGroup through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

/**
 Holds a list of gs elements.
*/
public class ShapeGroup extends ElementBase2
{
	/**
	 * Holds the stops in the order they were read or added. The same object can appear more than
	 * once.
	 */
	private List<GradientStop2> shapes;
	/**
	 * Returned by getShapeSupplier. Each create call makes a new GradientStop2 that is already
	 * appended to shapes.
	 */
	private GradientStop2.GradientStopProducer shapeSupplier;
	/**
	 * Returned by getShapeAdder. It appends a GradientStop2 made elsewhere.
	 */
	private GradientStop2.GradientStopConsumer shapeAdder;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		// skipAttributes is empty, so attributes are ignored, and the reader stays on the element
		// for the isEmptyElement check.
		skipAttributes(reader);
		// A self-closing group has no stops and no end tag, so returning here keeps the loop
		// inside this element.
		if (reader.isEmptyElement())
			return;
		
		boolean last = false;
		// When last is true, reader.skip() has already moved to the next node, so that node is
		// examined without calling read(), which would pass over it.
		while (last && !reader.isEof() || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
				break;
			
			last = false;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					switch (nameTable.indexOf(reader.getLocalName()))
					{
						
						case 0:
						{
							GradientStop2 gradientStop = new GradientStop2(reader);
							// Appended as soon as it is read, so the list keeps the input order.
							shapes.addItem(gradientStop);
							break;
						}
						
						default:
							// Elements other than gs are dropped with their subtrees. last tells
							// the loop that skip has already advanced the reader.
							reader.skip();
							last = true;
							break;
					}
					
					break;
				}
			}
		}
	}
	
	private void skipAttributes(XmlReader reader)
	{
	}
	
	public ShapeGroup(XmlReader reader)
	{
		super(reader);
	}
	
	public ShapeGroup()
	{
	}
	
	@Override
	protected void reset()
	{
		// A fresh empty list replaces any earlier one, so stops already held are dropped.
		this.shapes = new List<GradientStop2>();
	
	}
	
	@Override
	protected void initCallbacks()
	{
		this.shapeSupplier = new GradientStop2.GradientStopProducer()
		{
			@Override
			public GradientStop2 create()
			{
				return createShape();
			}
		};
		this.shapeAdder = new GradientStop2.GradientStopConsumer()
		{
			@Override
			public void accept(GradientStop2 gradientStop)
			{
				addShape(gradientStop);
			}
		};
	
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);
		// Each stop is written as a:gs, whatever name it was read under. An empty list gives an
		// empty element.
		Iterator iterator = shapes.iterator();
		while (iterator.hasNext())
		{
			((GradientStop2) iterator.next()).writeElement("a", writer, "gs");
		}
		writer.writeEndElement();
	}
	
	public GradientStop2.GradientStopProducer getShapeSupplier()
	{
		return this.shapeSupplier;
	}
	
	public GradientStop2.GradientStopConsumer getShapeAdder()
	{
		return this.shapeAdder;
	}
	
	private GradientStop2 createShape()
	{
		GradientStop2 gradientStop = new GradientStop2();
		// Appended before it is returned, so the caller fills in a stop that is already part of
		// the group and needs no separate add.
		shapes.addItem(gradientStop);
		return gradientStop;
	}
	
	private void addShape(GradientStop2 gradientStop)
	{
		// Adds the given stop with no check for whether it is already in the list.
		shapes.addItem(gradientStop);
	}
	
	/**
	 Represents the asynchronous apply action.
	*/
	public static abstract class ApplyAction extends MulticastDelegate
	{
		public abstract void apply(ShapeGroup shapeGroup);
		
		public final AsyncResult applyAsync(final ShapeGroup shapeGroup, final StreamContext streamContext, final Object state)
		{
			// Runs the abstract apply inside an AsyncCall built from this delegate, the stream
			// context and the caller's state.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke()
			{
				apply(shapeGroup);
			} });
		}
		
		public final void endAsync(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
		
	}
	
	/**
	 Represents the asynchronous run action.
	*/
	public static abstract class RunAction extends MulticastDelegate
	{
		public abstract void run(ShapeGroup shapeGroup);
		
		public final AsyncResult runAsync(final ShapeGroup shapeGroup, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke()
			{
				run(shapeGroup);
			} });
		}
		
		public final void endAsync(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
		
	}
	
	/**
	 Represents the asynchronous create action.
	*/
	public static abstract class CreateAction extends MulticastDelegate
	{
		public abstract ShapeGroup create();
		
		public final AsyncResult createAsync(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke()
			{
				// The created ShapeGroup is stored with pushResult so that endAsync can return it
				// through peekResult.
				CreateAction.this.pushResult(CreateAction.this.create());
			} });
		}
		
		public final ShapeGroup endAsync(AsyncResult asyncResult)
		{
			// endInvoke runs first, so peekResult reads the value only after the call has been
			// ended.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ShapeGroup)peekResult();
		}
		
	}
	
	/**
	 Returns an array of gradient stop shapes contained in the shape group.
	*/
	public GradientStop2[] getShapes()
	{
		return this.shapes.toArray(new GradientStop2[0]);
	}
	
	/**
	 * Index 0 is gs, the only child name the switch in readElement handles as case 0.
	 */
	private static final NameIndex nameTable = new NameIndex(
		"gs"
	);
}
