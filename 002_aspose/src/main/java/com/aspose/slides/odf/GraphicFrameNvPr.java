/*
 * Reads and writes the non-visual block of a graphic frame, which has three children: drawing
 * properties, frame properties and nvPr. readElement fills the matching field from each recognised
 * child and skips the rest. writeElement always emits all three in a fixed order, so finish()
 * gives each field an empty default.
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

public class GraphicFrameNvPr extends GraphicFrameNonVisualBase
{
	@Override
	protected void readElement(XmlReader reader)
	{
        // Kept so the loop ends at this element's matching end tag.
        String endName = reader.getLocalName();
		
		readPreamble(reader);
		if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
        // unknown is still false here, so this first step is just read().
        boolean good = unknown && !reader.skip() || reader.read();
        
        while (good)
        {
        	
        	if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getLocalName(), endName))
            {
                break;
            }

            unknown = false;
            
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Case numbers are positions in childNames; a repeated child overwrites the field,
                // so the last occurrence wins.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        cNvPr = new NonVisualDrawingProps(reader);
                        break;
                    case 1:
                        cNvGraphicFrameProps = new GraphicFrameProperties(reader);
                        break;
                    case 2:
                        nvPr = new NvPr(reader);
                        break;
                    default:
                        // Flags the element so the next step calls skip() rather than read().
                        unknown = true;
                }
            }
            
            // An unrecognised element is skipped; a false result from skip() keeps looping without
            // read(), and a true one falls through to read().
            good = unknown && !reader.skip() || reader.read();
            
        }
	}

	private void readPreamble(XmlReader reader)
	{
	}

	public GraphicFrameNvPr(XmlReader reader)
	{
		super(reader);
	}

	public GraphicFrameNvPr()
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
		// Required because writeElement calls all three fields without a null check.
		cNvPr = new NonVisualDrawingProps();
        cNvGraphicFrameProps = new GraphicFrameProperties();
        nvPr = new NvPr();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		cNvPr.writeElement("p", writer, "cNvPr");
        // The tag written is "cNvGraphicFramePr", matching childNames entry 1, not the field name.
        cNvGraphicFrameProps.writeElement("p", writer, "cNvGraphicFramePr");
        // nvPr is written through writeXml, while the other two use writeElement.
        nvPr.writeXml("p", writer, "nvPr");

		writer.writeEndElement();
	}
	
	private NonVisualDrawingProps cNvPr;
	@Override
	public NonVisualDrawingProps getDrawingProperties()
	{
		return cNvPr;
	}

	private GraphicFrameProperties cNvGraphicFrameProps;
	@Override
	public GraphicFrameProperties getGraphicFrameProperties()
	{
		return cNvGraphicFrameProps;
	}

	private NvPr nvPr;
	@Override
	public NvPr getNvPr()
	{
		return nvPr;
	}

	public abstract static class GraphicFrameNvPrAction extends MulticastDelegate
    {
		public abstract void run(GraphicFrameNvPr owner);
		
		/**
		 * owner is final so the anonymous AsyncCall can capture it for run(owner); endRun finishes
		 * the call through AsyncInvoker.endInvoke.
		 */
		public final AsyncResult beginRun(final GraphicFrameNvPr owner, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GraphicFrameNvPrAction.this.run(owner);
                }
            });
        }

        public final void endRun(AsyncResult result)
        {
        	AsyncInvoker.endInvoke(this, result);
        }
    }

	/**
	 * Positions 0 to 2 are the case numbers readElement switches on.
	 */
	private static final NameIndexMap childNames = new NameIndexMap(
		"cNvPr",
		"cNvGraphicFramePr",
		"nvPr"
	);
}
