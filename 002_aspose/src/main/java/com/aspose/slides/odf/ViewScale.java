/*
 * Describes a view scale made of a varScale flag read from an attribute and two child elements,
 * scale and origin. parseAttributes reads the flag, and readElement builds a Scale2D and a
 * Position from the matching children and skips the rest. writeElement emits the flag only when it
 * differs from the default, then scale, then origin. finish gives both children empty instances.
 * writeElement uses them without null checks, so each must come from reading or from finish before
 * writing.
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
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ViewScale extends ElementBase2
{
	private boolean varScale;
	private Scale2D scale;
	private Position origin;

	/**
	 * Wraps a factory for a new ViewScale. The scheduled call stores the result with pushResult,
	 * and complete reads it back with peekResult after endInvoke.
	 */
	public static abstract class ScaleProducer extends MulticastDelegate
	{
		public abstract ViewScale produce();
		public final AsyncResult schedule(StreamContext context,
			Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ScaleProducer.this.pushResult(ScaleProducer.this.produce());
				}
			});
		}
		public final ViewScale complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (ViewScale)( (peekResult() ));
		}
	}

	/**
	 * Runs an action on a ViewScale through AsyncInvoker; schedule begins it and complete ends it.
	 */
	public static abstract class ScaleHandler extends MulticastDelegate
	{
		public abstract void apply(ViewScale owner);
		public final AsyncResult schedule(ViewScale owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ScaleHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class OriginHandler extends MulticastDelegate
	{
		public abstract void apply(ViewScale owner);
		public final AsyncResult schedule(ViewScale owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					OriginHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Indices 0 and 1 name child elements, and index 2 names the varScale attribute. An element
	 * called varScale or an attribute called scale falls to the default branch.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("scale", "origin",
		"varScale");
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readNext = false;
		// The loop ends at this element's end tag. After a skip, short-circuiting lets the
		// landed-on node be examined without calling hasNext, as long as the stream has not ended.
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
						this.scale = new Scale2D(reader);
						break;
					case 1:
						this.origin = new Position(reader);
						break;
					default:
						reader.skip();
						readNext = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (CHILD_NAMES.indexOf(getAttributeName(reader)))
			{
				case 2:
					this.varScale = XmlValueConverter.parseBoolean( reader.getAttributeValue());
					break;
				default:
					break;
			}
		}
		// Moves the reader back from the attributes to the element so readElement's empty-element
		// test and loop see the element node.
		reader.moveToElement();
	}

	public ViewScale()
	{
	}

	@Override
	protected void reset()
	{
		// The flag starts at the default false, and writeElement leaves the attribute out while it
		// stays there.
		varScale = DEFAULT_VAR_SCALE;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
		this.scale = new Scale2D();
		this.origin = new Position();
	}

	public ViewScale(XmlReader reader)
	{
		super(reader);
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String outerName)
	{
		writer.writeStartElement(namespace, outerName, null);
		// For example, varScale true writes varScale="1", while false writes nothing because false
		// is the default.
		if (varScale != DEFAULT_VAR_SCALE)
			writer.writeAttributeString("varScale", varScale ? "1" : "0");
		this.scale.writeElement("p", writer, "scale");
		this.origin.writeTo("p", writer, "origin");
		writer.writeEndElement();
	}
	public static final boolean DEFAULT_VAR_SCALE = false;
	public boolean getVarScale()
	{
		return varScale;
	}
	public void setVarScale(boolean value)
	{
		this.varScale = value;
	}
	public Scale2D getScale()
	{
		return this.scale;
	}
	public Position getOrigin()
	{
		return this.origin;
	}
}
