/*
 * Reads and writes an ordered list of guide elements, each a Guide2, and skips any other child.
 * writeElement emits every guide in list order under the "guide" tag. The factory and setter built
 * in initCallbacks add guides either as new empty instances or as given ones; both append to the
 * same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.NameIndexMap;

public class GuideList2 extends ElementBase2
{
	@Override
	protected void readElement(XmlReader reader)
	{
        // The loop stops at the end tag with this name, after all guides are read.
        String endName = reader.getLocalName();
		
		readPreamble(reader);
		if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
		
        // unknown is false at this point, so this is just the first read() past the start tag.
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
                // Only "guide" (position 0) is recognised, and every occurrence is appended, so
                // duplicates are kept in document order.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        Guide2 tmp = new Guide2(reader);
                        guides.addItem(tmp);
                        break;
                    default:
                        unknown = true;
                        break;
                }
            }
            
            // After an unrecognised element, skip() runs first; a false result loops again without
            // read(), and a true result goes on to read().
            good = unknown && !reader.skip() || reader.read();
        }
	}

	private void readPreamble(XmlReader reader)
	{
	}

	public GuideList2(XmlReader reader)
	{
		super(reader);
	}

	public GuideList2()
	{
	}

	@Override
	protected void reset()
	{
		// guides is created only here; readElement, createGuide and addGuide all append to it.
		guides = new List<Guide2>();
	}

	@Override
	protected void initCallbacks()
	{
		guideFactory = new Guide2.Factory()
        {
            @Override
            public Guide2 create()
            {
                return createGuide();
            }
        };

        guideSetter = new Guide2.Setter()
        {
            @Override
            public void set(Guide2 guide)
            {
                addGuide(guide);
            }
        };
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// An empty list writes just the start and end tags of the list element.
		for (Guide2 guide : guides)
        {
            guide.writeXml("p", writer, "guide");
        }

		writer.writeEndElement();
	}
	
	private Guide2.Factory guideFactory;
	public Guide2.Factory getGuideFactory()
	{
		return guideFactory;
	}

	private Guide2.Setter guideSetter;
	public Guide2.Setter getGuideSetter()
	{
		return guideSetter;
	}

	private Guide2 createGuide()
	{
		// The new guide is already in the list when returned, so the caller fills it in place and
		// it is written in last position.
		Guide2 guide = new Guide2();
		guides.addItem(guide);
		return guide;
	}

	private void addGuide(Guide2 guide)
	{
		// No duplicate check: adding the same guide twice writes it twice.
		guides.addItem(guide);
	}
	
	private List<Guide2> guides;
	public Guide2[] getGuides()
	{
		return guides.toArray(new Guide2[0]);
	}

	public abstract static class GuideAction extends MulticastDelegate
    {
		public abstract void apply(GuideList2 owner);
		/**
		 * owner is final so the anonymous AsyncCall can capture it; endApply completes the call
		 * through AsyncInvoker.endInvoke.
		 */
		public final AsyncResult beginApply(final GuideList2 owner, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GuideAction.this.apply(owner);
                }
            });
        }

        public final void endApply(AsyncResult result)
        {
        	AsyncInvoker.endInvoke(this, result);
        }
    }

	public abstract static class GuideSetterAction extends MulticastDelegate
    {
		public abstract void apply(GuideList2 owner);
		public final AsyncResult beginApply(GuideList2 owner, StreamContext context, Object state)
		{
			// Copied into a final local so the anonymous AsyncCall can capture it.
			final GuideList2 tmpOwner = owner;
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GuideSetterAction.this.apply(tmpOwner);
                }
            });
		}
		
		public final void endApply(AsyncResult result)
        {
			AsyncInvoker.endInvoke(this, result);
        }
    }

	public abstract static class GuideFactoryAction extends MulticastDelegate
    {
		public abstract GuideList2 create();
		public final AsyncResult beginCreate(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    // The created list is stored with pushResult, so endCreate can return it after
                    // endInvoke.
                    GuideFactoryAction.this.pushResult(GuideFactoryAction.this.create());
                }
            });
        }

        public final GuideList2 endCreate(AsyncResult result)
        {
        	AsyncInvoker.endInvoke(this, result);
            // Reads back the value pushed by invoke and casts it to GuideList2.
            return (GuideList2)peekResult();
        }
    }
	
	/**
	 * Its one entry is position 0, the case readElement accepts.
	 */
	private static final NameIndexMap childNames = new NameIndexMap(
		"guide"
	);
}
