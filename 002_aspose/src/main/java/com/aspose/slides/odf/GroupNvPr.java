/*
 * Reads and writes the non-visual block of a group shape: drawing properties, group shape
 * properties and nvPr. Recognised children fill their fields by position in childNames, and
 * anything else is skipped. writeElement always writes all three in a fixed order, and finish()
 * provides empty defaults so none is null at write time.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.NameIndexMap;

public class GroupNvPr extends GroupShapeNonVisualBase
{
	@Override
	protected void readElement(XmlReader reader)
	{
		// The start tag's name marks where reading must stop, even if children contain end tags of
		// their own.
		String endName = reader.getLocalName();
		
		readPreamble(reader);
		if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
		
        // With && binding first, skip() runs only when the previous element was unrecognised;
        // read() is then called only if skip() returned true (end of input).
        boolean good = unknown && !reader.skip() || reader.read();
        
        while (good)
        {
        
        	// Only the end tag with this element's own name ends the loop; a nested child's end
        	// tag with another name is read past.
        	if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getLocalName(), endName))
            {
                break;
            }

            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // A repeated child overwrites the earlier one, so for example two cNvPr elements
                // leave only the second.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        cNvPr = new NonVisualDrawingProps(reader);
                        break;
                    case 1:
                        cNvGrpSpPr = new GroupShapeProperties(reader);
                        break;
                    case 2:
                        nvPr = new NvPr(reader);
                        break;
                    default:
                        // Marks the node so the next step skips its whole subtree instead of
                        // reading into it.
                        unknown = true;
                        break;
                }
            }
            
            // Same step as before the loop: skip() after an unrecognised element, otherwise
            // read(); false ends the loop.
            good = unknown && !reader.skip() || reader.read();
        }
	}

	private void readPreamble(XmlReader reader)
	{
	}

	public GroupNvPr(XmlReader reader)
	{
		super(reader);
	}

	public GroupNvPr()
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
		// writeElement uses all three fields without null checks, so defaults are set here.
		cNvPr = new NonVisualDrawingProps();
        cNvGrpSpPr = new GroupShapeProperties();
        nvPr = new NvPr();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		cNvPr.writeElement("p", writer, "cNvPr");
        // The written tag names are childNames entries in the same order the reader accepts them.
        cNvGrpSpPr.writeElement("p", writer, "cNvGrpSpPr");
        // nvPr is written with writeXml, unlike the other two children.
        nvPr.writeXml("p", writer, "nvPr");
		
		writer.writeEndElement();
	}

	private NonVisualDrawingProps cNvPr;
	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return cNvPr;
	}

	private GroupShapeProperties cNvGrpSpPr;
	@Override
	public GroupShapeProperties getGroupShapeProperties()
	{
		return cNvGrpSpPr;
	}

	private NvPr nvPr;
	public NvPr getNvPr()
	{
		return nvPr;
	}

	public abstract static class GroupNvPrAction extends MulticastDelegate
    {
		public abstract void run(GroupNvPr owner);
		/**
		 * owner is final so the anonymous AsyncCall can capture it; run(owner) is passed to
		 * AsyncInvoker.beginInvoke, and endRun completes it via endInvoke.
		 */
		public final AsyncResult beginRun(final GroupNvPr owner, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GroupNvPrAction.this.run(owner);
                }
            });
        }

        public final void endRun(AsyncResult result)
        {
        	AsyncInvoker.endInvoke(this, result);
        }
    }

	/**
	 * Positions 0 to 2 drive readElement's switch.
	 */
	private static final NameIndexMap childNames = new NameIndexMap(
		"cNvPr",
		"cNvGrpSpPr",
		"nvPr"
	);
}
