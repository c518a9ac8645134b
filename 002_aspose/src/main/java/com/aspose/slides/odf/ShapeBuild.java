/*
 * Holds the build settings for one shape: its id, group id, expand flag and build type. Only the
 * attributes of the start tag carry data, and readAttributes parses them, while readElement skips
 * every child element because the lookup has no child names. reset sets uiExpand and bld to
 * defaults that writeElement compares against, so those two are written only when changed, while
 * spid and grpId are always written.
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
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.GraphicBuildConverter;

public class ShapeBuild extends ElementBase2
{
	private String spid;
	private long grpId;
	private boolean uiExpand;
	private int bld;
	public static final boolean DEFAULT_FLAG = false;
	public static final int DEFAULT_BLD = GraphicBuildConverter.parse("whole");
	/**
	 * Attribute names are indexed 0 to 3, in the same order as the cases in readAttributes.
	 */
	private static final NameIndex attributeLookup = new NameIndex("spid", "grpId", "uiExpand", "bld");

	@Override
	protected void readElement(XmlReader varReader)
	{
		String n = varReader.getLocalName();
		readAttributes(varReader);
		if (varReader.isEmptyElement())
		{
			return;
		}

		// b is set after skip, which already moves the reader to the next node, so the loop checks
		// that node rather than advancing again. The loop ends at the end tag that has the same
		// name as the start tag.
		boolean b = false;
		// node type 1 starts an element, 15 ends one
		while ((b && !varReader.isEof() || varReader.moveNext()) && (varReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(varReader.getLocalName(), n)))
		{
			b = false;
			if (varReader.getNodeType() == XmlNodeType.Element)
			{
				// The switch holds only a default case, so every child element is passed over with
				// skip, whatever its name.
				switch (attributeLookup.indexOf(varReader.getLocalName()))
				{
					default:
						varReader.skip();
						b = true;
						continue;
				}
			}
		}
	}
	private void readAttributes(XmlReader varReader)
	{
		while (varReader.moveNextAttribute())
		{
			// Namespace declarations are passed over before the name lookup.
			if ("xmlns".equals(varReader.getAttributePrefix()))
			{
				continue;
			}

			switch (attributeLookup.indexOf(getAttributeName(varReader)))
			{
				case 0:
					spid = varReader.getAttributeValue();
					continue;
				case 1:
					// grpId is parsed as a general value by XmlValues and then converted by
					// TypeConverter into the long field.
					grpId = TypeConverter.convert(XmlValues.parseValue(varReader.getAttributeValue()),11);
					continue;
				case 2:
					uiExpand = XmlValues.parseBool(varReader.getAttributeValue());
					continue;
				case 3:
					// bld keeps the int code from GraphicBuildConverter, the same form as
					// DEFAULT_BLD, so the equality check in writeElement compares codes.
					bld = GraphicBuildConverter.parse(varReader.getAttributeValue());
					continue;
			}
		}
		varReader.skipElement();
	}

	public ShapeBuild(XmlReader reader)
	{
		super(reader);
	}

	public ShapeBuild()
	{
		super();
	}

	/** Initialize some fields. */
	@Override
	protected void reset()
	{
		 uiExpand = ShapeBuild.DEFAULT_FLAG;
		 bld = ShapeBuild.DEFAULT_BLD;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String varPrefix, XmlWriter varWriter, String n)
	{
		varWriter.writeStartElement(varPrefix, n, null);
		varWriter.writeAttribute("spid", spid);
		varWriter.writeAttribute("grpId", XmlValues.formatLong(grpId));
		// For example, a uiExpand of true writes uiExpand="1", while false matches DEFAULT_FLAG
		// and is left out.
		if (uiExpand != ShapeBuild.DEFAULT_FLAG)
		{
			varWriter.writeAttribute("uiExpand", uiExpand ? "1" : "0");
		}

		// A bld still equal to the parsed whole code is left out, and any other code is turned
		// back into text by GraphicBuildConverter.format.
		if (bld != ShapeBuild.DEFAULT_BLD)
		{
			varWriter.writeAttribute("bld", GraphicBuildConverter.format(bld));
		}

		varWriter.writeEndElement();
	}

	public String getSpid()
	{
		return spid;
	}
	public void setSpid(String value)
	{
		spid = value;
	}

	public long getGrpId()
	{
		return grpId;
	}
	public void setGrpId(long value)
	{
		grpId = value;
	}

	public boolean getUiExpand()
	{
		return uiExpand;
	}
	public void setUiExpand(boolean value)
	{
		uiExpand = value;
	}

	public int getBld()
	{
		return bld;
	}
	public void setBld(int value)
	{
		bld = value;
	}

	public static abstract class ShapeVisitor extends MulticastDelegate
	{
		public abstract void visit(ShapeBuild target);
		public final AsyncResult visitAsync(final ShapeBuild target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { ShapeVisitor.this.visit(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	public static abstract class ShapeConsumer extends MulticastDelegate
	{
		public abstract void consume(ShapeBuild target);
		public final AsyncResult consumeAsync(final ShapeBuild target, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { ShapeConsumer.this.consume(target); } }); }
		public final void finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); }
	}
	/**
	 * produceAsync stores the result of produce with pushResult, and finish ends the call through
	 * endInvoke and returns that result as a ShapeBuild.
	 */
	public static abstract class ShapeSupplier extends MulticastDelegate
	{
		public abstract ShapeBuild produce();
		public final AsyncResult produceAsync(StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { public void invoke() { ShapeSupplier.this.pushResult(ShapeSupplier.this.produce()); } }); }
		public final ShapeBuild finish(AsyncResult token) { AsyncInvoker.endInvoke(this, token); return (ShapeBuild)peekResult(); }
	}
}
