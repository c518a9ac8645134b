/*
 * Holds the timing data of a paragraph as up to three optional child elements: a time node list, a
 * build list and an extension list. These are read from an XML stream and written back in that
 * order. readElement walks the children of the current element and fills the matching field.
 * initCallbacks builds factory and handler objects that let outside code create or assign each
 * child, and creation is refused once that child is already present. The three nested abstract
 * delegate types wrap a paragraph action, callback or factory so it can also be run through
 * AsyncInvoker with begin and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;

public class ParagraphTiming extends ElementBase2
{
	/**
	 * Each child is optional, and a null field is simply left out by writeElement.
	 */
	private TimeNodeListElement timeNodeList;
	private BuildList buildList;
	private ExtensionList3 extList;
	/**
	 * These callback objects are built by initCallbacks and stay null until it runs; the getters
	 * below hand them out.
	 */
	private TimeNodeListElement.FactoryAction timeNodeListFactory;
	private TimeNodeListElement.ApplyAction timeNodeListHandler;
	private BuildList.BuildListFactory buildListFactory;
	private BuildList.BuildListAction buildListHandler;
	private ExtensionBase.ExtensionFactory extListFactory;
	private ExtensionBase.ExtensionSetter extListHandler;	
	
	/**
	 * Positions in this map are the case labels in readElement: tnLst is 0, bldLst is 1 and extLst
	 * is 2.
	 */
	private static final StringSwitchMap childElementNames = new StringSwitchMap(
		"tnLst", "bldLst", "extLst");
	
	@Override
	protected void readElement(XmlReader reader)
	{
        // The start element's name is kept so the loop stops at this element's own end tag and not
        // at a child's.
        String startElementName = reader.getLocalName();
        skipElement(reader);
        // A self-closing element has no children and no end tag, so reading stops here and every
        // child field stays null.
        if (reader.isEmptyElement())
        {
			return;
        }

		boolean skipped = false;

		// After reader.skip() the reader already sits on the next node, so the skipped flag
		// bypasses the next read() to avoid stepping past that node; the flag counts only while
		// input remains.
		while (skipped && !(reader.isEof())
			|| (reader.read()))
        {
			skipped = false;
			// node type 1: element
			if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch(childElementNames.indexOf(reader.getLocalName()))
                {
                case 0:					
						// The child constructor is handed the reader. A second tnLst found while
						// reading simply replaces the first here, whereas createTimeNodeList
						// throws.
						timeNodeList = new TimeNodeListElement(reader);
						break;

				case 1:
						buildList = new BuildList(reader);
						break;

				case 2:
						extList = new ExtensionList3(reader);
						break;

					default:
						// Unrecognized children are skipped along with their whole subtree.
						reader.skip();
						skipped = true;
						break;
				}
			}
            // node type 15: end element
            else if (reader.getNodeType() == XmlNodeType.EndElement
				&& (StringHelper.areEqual(reader.getLocalName(), startElementName)))
            {
				break;
            }
        }		
	}

	private void skipElement(XmlReader reader)
	{
	}

	public ParagraphTiming(XmlReader reader)
	{
		super(reader);
		
	}

	public ParagraphTiming()
	{
	}
	
	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// Each factory calls a private create method, so a child created through a factory passes
		// the one-of-each check.
		timeNodeListFactory = new TimeNodeListElement.FactoryAction()
		{
			@Override
			public TimeNodeListElement create()
			{
				return ParagraphTiming.this.createTimeNodeList();
			}
		};

		// Handlers assign without that check, so they can replace a child that already exists.
		timeNodeListHandler = new TimeNodeListElement.ApplyAction()
		{
			@Override
			public void apply(TimeNodeListElement timeNodeList)
			{
				ParagraphTiming.this.setTimeNodeList(timeNodeList);
			}
		};

		buildListFactory = new BuildList.BuildListFactory()
		{
			@Override
			public BuildList create()
			{
				return ParagraphTiming.this.createBuildList();
			}
		};

		buildListHandler = new BuildList.BuildListAction()
		{
			@Override
			public void apply(BuildList buildList)
			{
				ParagraphTiming.this.setBuildList(buildList);
			}
		};

		extListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return ParagraphTiming.this.createExtList();
			}
		};

		extListHandler = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extension)
			{
				ParagraphTiming.this.setExtList(extension);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String namespaceUri)
	{
		writer.writeStartElement(prefix, namespaceUri, null);
		if(timeNodeList != null)
		{
			// Children are written in a fixed order: tnLst, then bldLst, then extLst.
			timeNodeList.writeElement("p", writer, "tnLst");
		}
		if(buildList != null)
		{
			buildList.writeElement("p", writer, "bldLst");
		}
		if(extList != null)
		{
			extList.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public TimeNodeListElement.FactoryAction getTimeNodeListFactory()
	{
		return timeNodeListFactory;
	}

	public TimeNodeListElement.ApplyAction getTimeNodeListHandler()
	{
		return timeNodeListHandler;
	}

	private TimeNodeListElement createTimeNodeList()
	{
		// Only one time node list may exist; for example, calling the factory twice throws a
		// SystemException on the second call.
		if (timeNodeList != null)
		{
			throw new SystemException("Only one <tnLst> element can be added.");
		}

		// The new list is stored before it is returned, so the caller fills the same instance that
		// writeElement will later output.
		timeNodeList = new TimeNodeListElement();
		return timeNodeList;
	}

	private void setTimeNodeList(TimeNodeListElement timeNodeList)
	{
		this.timeNodeList = timeNodeList;
	}	

	public BuildList.BuildListFactory getBuildListFactory()
	{
		return buildListFactory;
	}
	
	public BuildList.BuildListAction getBuildListHandler()
	{
		return buildListHandler;
	}
	
	private BuildList createBuildList()
	{
		// This uses the same one-only rule as createTimeNodeList, applied to the build list.
		if (buildList != null)
		{
			throw new SystemException("Only one <bldLst> element can be added.");
		}
		
		buildList = new BuildList();
		return buildList;
	}
	
	private void setBuildList(BuildList buildList)
	{
		this.buildList = buildList;
	}
	
	public ExtensionBase.ExtensionFactory getExtListFactory()
	{
		return extListFactory;
	}

	public ExtensionBase.ExtensionSetter getExtListHandler()
	{
		return extListHandler;
	}
	
    private ExtensionBase createExtList()
    {
		if (extList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		
		extList = new ExtensionList3();
		return extList;
    }

	private void setExtList(ExtensionBase extension)
	{
		// The cast throws ClassCastException if the extension passed in is not an ExtensionList3.
		extList = (ExtensionList3)extension;
	}	

	public TimeNodeListElement getTimeNodeList()
	{
		return timeNodeList;
	}

	public BuildList getBuildList()
	{
		return buildList;
	}

	public ExtensionBase getExtList()
	{
		return extList;
	}

	public static abstract class ParagraphAction extends MulticastDelegate
    {
        public abstract void apply(ParagraphTiming paragraph);

        /**
         * Runs apply on the given paragraph through AsyncInvoker; the returned AsyncResult is what
         * endApply expects.
         */
        public final AsyncResult beginApply(final ParagraphTiming paragraph, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ParagraphAction.this.apply(paragraph);
                }
            });
        }

        public final void endApply(AsyncResult ad)
		{
			AsyncInvoker.endInvoke(this, ad);
		}
    }

    public static abstract class ParagraphCallback extends MulticastDelegate
    {
        public abstract void apply(ParagraphTiming paragraph);

        /**
         * This follows the same begin and end pattern as ParagraphAction.beginApply.
         */
        public final AsyncResult beginApply(final ParagraphTiming paragraph, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ParagraphCallback.this.apply(paragraph);
                }
            });
        }

        public final void endApply(AsyncResult ad)
		{
			AsyncInvoker.endInvoke(this, ad);
		}
    }

    public static abstract class ParagraphFactory extends MulticastDelegate
    {
        public abstract ParagraphTiming invoke();

        public final AsyncResult beginInvoke(final StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    // The created paragraph is stored with pushResult so that endInvoke can read
                    // it back.
                    ParagraphFactory.this.pushResult(ParagraphFactory.this.invoke());
                }
            });
        }

        public final ParagraphTiming endInvoke(AsyncResult ad)
        {
			AsyncInvoker.endInvoke(this, ad);
            // Reads the result pushed by the async call once endInvoke has finished with it.
            return (ParagraphTiming)peekResult();            
        }
    }
}
