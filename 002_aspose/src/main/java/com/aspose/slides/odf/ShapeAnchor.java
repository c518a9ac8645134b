/*
 * Parses and writes an anchor that places one shape between a from marker and a to marker. The
 * shape can be any of five kinds. It is held in one StyleAttribute that pairs the element name
 * with the element, and both reading and writing pick the concrete type by looking that name up in
 * CHILD_NAMES. readElement builds the markers and the shape from the reader, while createShape,
 * reached through the factory from initCallbacks, makes an empty shape of a named kind.
 * writeElement writes from, to and then the shape if present; from and to must be set by parsing
 * or finish first.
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

public class ShapeAnchor extends ElementBase2
{
	/**
	 * Delegate whose handle receives a ShapeAnchor; startAsync runs it through AsyncInvoker and
	 * endAsync takes the returned AsyncResult.
	 */
	public static abstract class AnchorStartHandler extends MulticastDelegate
	{
		public abstract void handle(ShapeAnchor element);

		/**
		  <p> Performs the given <code>Action&lt;ShapeAnchor&gt;</code> operation asynchronously. </p>
		@param element <p> The shape anchor element. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(ShapeAnchor element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					AnchorStartHandler.this.handle(element);
				}
			});
		}

		/**
		  <p> Ends a pending asynchronous shape anchor call. </p>
		@param task <p> The task. </p>
		*/
		public final void endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same async pattern as AnchorStartHandler, for a second ShapeAnchor handler type.
	 */
	public static abstract class AnchorEndHandler extends MulticastDelegate
	{
		public abstract void handle(ShapeAnchor element);

		/**
		  <p> Performs the given <code>Action&lt;ShapeAnchor&gt;</code> operation asynchronously. </p>
		@param element <p> The shape anchor element. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(ShapeAnchor element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					AnchorEndHandler.this.handle(element);
				}
			});
		}

		/**
		  <p> Ends a pending asynchronous shape anchor end handler call. </p>
		@param task <p> The task. </p>
		*/
		public final void endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Factory delegate. startAsync runs create() and stores its result with pushResult, and
	 * endAsync calls endInvoke on the task and then returns that stored result via peekResult,
	 * cast to ShapeAnchor.
	 */
	public static abstract class AnchorFactoryCallback extends MulticastDelegate
	{
		public abstract ShapeAnchor create();

		/**
		  <p> Performs the given <code>Func&lt;ShapeAnchor&gt;</code> operation asynchronously. </p>
		@param context <p> The stream context. </p>
		@param state <p> The object state. </p>
		*/
		public final AsyncResult startAsync(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					AnchorFactoryCallback.this.pushResult(AnchorFactoryCallback.this.create());
				}
			});
		}

		/**
		  <p> Ends a pending asynchronous shape anchor factory call. </p>
		@param task <p> The task. </p>
		*/
		public final ShapeAnchor endAsync(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (ShapeAnchor)peekResult();
		}
	}

	private AnchorMarker from;

	private AnchorMarker to;

	private StyleAttribute shape;

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownChild = false;
		// Set after skip() so the next loop test checks the node skip moved to, instead of reading
		// past it.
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
			// Indices 0 and 1 are the markers and 2 to 6 are the shape kinds. Each shape case
			// wraps the parsed element with its own tag name, so a later shape child replaces an
			// earlier one.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					from = new AnchorMarker(reader);
					break;
				case 1:
					to = new AnchorMarker(reader);
					break;
				case 2:
					// For example, an sp child gives index 2, so an AutoShape is parsed and stored
					// under the name "sp".
					shape = StyleAttribute.ofElement("sp", new AutoShape(reader));
					break;
				case 3:
					shape = StyleAttribute.ofElement("grpSp", new GroupShape(reader));
					break;
				case 4:
					shape = StyleAttribute.ofElement("graphicFrame", new GraphicFrame2(reader));
					break;
				case 5:
					shape = StyleAttribute.ofElement("cxnSp", new ConnectorShape(reader));
					break;
				case 6:
					shape = StyleAttribute.ofElement("pic", new PictureElement(reader));
					break;
				default:
					reader.skip();
					unknownChild = true;
					break;
			}
		}
	}

	/**
	 * No attributes are read, so the reader stays on the element node for the isEmptyElement
	 * check.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public ShapeAnchor(XmlReader reader)
	{
		super(reader);
	}

	public ShapeAnchor()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// The factory forwards to createShape, so outside code can create a shape only under its
		// one-shape and name checks.
		shapeFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return ShapeAnchor.this.createShape(name);
			}
		};
	}

	@Override
	protected void finish()
	{
		// Supplies empty markers, because writeElement writes from and to without null checks.
		from = new AnchorMarker();
		to = new AnchorMarker();
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// The markers always come before the shape, and every child uses the "cdr" prefix whatever
		// ns is.
		from.writeElement("cdr", writer, "from");
		to.writeElement("cdr", writer, "to");
		if (shape != null)
		{
			// The stored name selects the cast. For "grpSp", index 3, readValue is cast to
			// GroupShape and written under "grpSp". A name outside 2 to 6 matches no case, and no
			// shape element is written.
			switch (CHILD_NAMES.indexOf(shape.getName()))
			{
				case 2:
					((AutoShape)shape.readValue()).writeElement("cdr", writer, shape.getName());
					break;
				case 3:
					((GroupShape)shape.readValue()).writeElement("cdr", writer, shape.getName());
					break;
				case 4:
					((GraphicFrame2)shape.readValue()).writeElement("cdr", writer, shape.getName());
					break;
				case 5:
					((ConnectorShape)shape.readValue()).writeElement("cdr", writer, shape.getName());
					break;
				case 6:
					((PictureElement)shape.readValue()).writeElement("cdr", writer, shape.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	private StyleAttribute.StyleAttributeSource shapeFactory;

	public StyleAttribute.StyleAttributeSource getShapeFactory()
	{
		return this.shapeFactory;
	}

	private StyleAttribute createShape(String name)
	{
		// Unlike parsing, which overwrites, creation refuses to replace an existing shape;
		// setShape replaces one without this check.
		if (shape != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Shape already is initialized.");
		}
		// Only names at indices 2 to 6 are accepted. "from", "to" or any unknown name throws with
		// that name in the message, for example "Wrong element: from".
		switch (CHILD_NAMES.indexOf(name))
		{
			case 2:
				shape = StyleAttribute.ofElement("sp", new AutoShape());
				break;
			case 3:
				shape = StyleAttribute.ofElement("grpSp", new GroupShape());
				break;
			case 4:
				shape = StyleAttribute.ofElement("graphicFrame", new GraphicFrame2());
				break;
			case 5:
				shape = StyleAttribute.ofElement("cxnSp", new ConnectorShape());
				break;
			case 6:
				shape = StyleAttribute.ofElement("pic", new PictureElement());
				break;
			default:
				throw new com.aspose.slides.ms.convert.SystemException(
					com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", name));
		}
		return shape;
	}

	public AnchorMarker getFrom()
	{
		return this.from;
	}

	public AnchorMarker getTo()
	{
		return this.to;
	}

	public StyleAttribute getShape()
	{
		return this.shape;
	}

	/**
	 * Replaces the shape without checks; writeElement outputs it only if its name is one of the
	 * five shape names.
	 */
	public void setShape(StyleAttribute shape)
	{
		this.shape = shape;
	}

	/**
	 * Positions matter: the reading switch, the writing switch and createShape all match shape
	 * kinds by index 2 to 6.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap CHILD_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap(
		"from", "to", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");

}
