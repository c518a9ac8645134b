/*
 * Reads and writes a graphic frame element made of a non-visual properties block, a transform, a
 * graphic and an optional extension list. readElement dispatches each recognised child by its
 * position in childNames, and writeElement emits the same children in a fixed order. finish()
 * supplies empty defaults for the three required parts. The callbacks built in initCallbacks let
 * outside code create or replace the extension list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.NameIndexMap;

public class GraphicFrame3 extends GraphicFrameBase
{
	@Override
	protected void readElement(XmlReader reader)
	{
        // Kept so the loop stops at this element's own end tag, not at the end tag of a nested
        // child.
        String endName = reader.getLocalName();
		readPreamble(reader);
		if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
		// After an unrecognised element, skip() is called instead of read(). A false result from
		// skip() reruns the body wherever skip() left the reader, and only a true result goes on
		// to read(). On the first pass unknown is false, so this is a plain read().
		while (unknown && !reader.skip() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getLocalName(), endName))
            {
                break;
            }

            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // A repeated child replaces the earlier one, so only the last nvGraphicFramePr,
                // xfrm, graphic or extLst is kept.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        nvGraphicFramePr = new GraphicFrameNvPr(reader);
                        // continue returns to the while test with unknown false, so a recognised
                        // child is followed by read(), not skip().
                        continue;
                    case 1:
                        xfrm = new ShapeTransform(reader);
                        continue;
                    case 2:
                        graphic = new GraphicFrame(reader);
                        continue;
                    case 3:
                        extLst = new ExtensionList3(reader);
                        continue;
                }
                unknown = true;
            }
        }
	}

	private void readPreamble(XmlReader reader)
	{
	}

	public GraphicFrame3(XmlReader reader)
	{
		super(reader);
	}

	public GraphicFrame3()
	{
	}

	@Override
	protected void reset()
	{
		
	}

	@Override
	protected void initCallbacks()
	{
		extLstCreator = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return createExtLst();
            }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase ext)
            {
                setExtLst(ext);
            }
        };
	}

	@Override
	protected void finish()
	{
		// writeElement calls these three without a null check; extLst stays null because it is
		// optional.
		nvGraphicFramePr = new GraphicFrameNvPr();
        xfrm = new ShapeTransform();
        graphic = new GraphicFrame();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// The output order is fixed whatever order the input used; graphic takes the "a" prefix
		// while the others take "p".
		nvGraphicFramePr.writeElement("p", writer, "nvGraphicFramePr");
        xfrm.writeElement("p", writer, "xfrm");
        graphic.writeElement("a", writer, "graphic");
		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtLstCreator()
	{
		return extLstCreator;
	}

	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{

		return extLstSetter;
	}
	
	private ExtensionBase.ExtensionFactory extLstCreator;
	private ExtensionBase.ExtensionSetter extLstSetter;

	private ExtensionBase createExtLst()
	{
		if (extLst != null)
		{
			// A second list is refused here, while setExtLst replaces an existing one without any
			// check.
			throw new SystemException("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList3();
		return extLst;
	}

	private void setExtLst(ExtensionBase ext)
	{
		// Throws ClassCastException for any ExtensionBase that is not an ExtensionList3.
		extLst = (ExtensionList3)ext;
	}
	
	private GraphicFrameNvPr nvGraphicFramePr;
	@Override
	public GraphicFrameNonVisualBase getNonVisualProperties()
	{

		return nvGraphicFramePr;
	}

	private ShapeTransform xfrm;
	@Override
	public ShapeTransform getTransform()
	{

		return xfrm;
	}

	private GraphicFrame graphic;
	@Override
	public GraphicFrame getGraphic()
	{

		return graphic;
	}

	private ExtensionList3 extLst;
	@Override
	public ExtensionBase getExtLst()
	{

		return extLst;
	}

	public abstract static class GraphicFrameAction extends MulticastDelegate
	{
		public abstract void run(GraphicFrame3 owner);
		/**
		 * owner is final so the anonymous AsyncCall can capture it; run(owner) is handed to
		 * AsyncInvoker.beginInvoke, and endRun passes the result to endInvoke.
		 */
		public final AsyncResult beginRun(final GraphicFrame3 owner, StreamContext context, Object state)
	    {
	        return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
	        {
	            @Override
	            public void invoke()
	            {
	                GraphicFrameAction.this.run(owner);
	            }
	        });
	    }

	    public final void endRun(AsyncResult result)
	    {
	    	AsyncInvoker.endInvoke(this, result);	        
	    }
	}
  
	/**
	 * readElement's case numbers 0 to 3 are these positions, so reordering names changes the
	 * dispatch.
	 */
	private static final NameIndexMap childNames = new NameIndexMap(
		"nvGraphicFramePr",
		"xfrm",
		"graphic",
		"extLst"
	);
}
