/*
 * Keeps an ordered list of SlideMasterId children and converts it between XML and that list.
 * readElement builds a SlideMasterId for each sldMasterId child and appends it, skipping any other
 * child. writeElement writes the list back in order. Unlike the single-child elements, the factory
 * and setter callbacks made in initCallbacks both append to the list, so there is no limit on the
 * count. reset gives a fresh empty list, which every append relies on.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class SlideMasterIdList extends ElementBase2
{
    /**
     * Created in reset; readElement, createSlideMasterId and addSlideMasterId all append to it,
     * and duplicates are kept.
     */
    private List<SlideMasterId> slideMasterIds;
    private SlideMasterId.FactoryAction masterIdFactory;
    /**
     * Its apply appends the given element to the list rather than replacing one.
     */
    private SlideMasterId.ReadAction masterIdSetter;

    /**
     * One known child name, so index 0 is the only handled case in readElement.
     */
    private static final NameIndex elementNames = new NameIndex("sldMasterId");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Only a closing event with this name ends the walk, so the closing events of the
        // sldMasterId children do not.
        String startElemName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }


        boolean innerElemRead = false;
        // After a skip, isEnd alone decides whether to go on; otherwise hasMoreContent does.
        while ((innerElemRead && !reader.isEnd()) || reader.hasMoreContent())
        {
            innerElemRead = false;
            // An event of type 15 with the starting name returns. For an element with no children
            // nothing is appended, and the list stays as reset left it.
            if ((reader.getEventType() == 15) && (StringHelper.isEqual(reader.getLocalName(), startElemName)))
            {
                return;
            }

            switch (reader.getEventType())
            {
                case 1:
                {
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        case 0: // 'sldMasterId':
                        {
                            // Each SlideMasterId reads its own attributes and subtree from the
                            // shared reader, and it is appended in the order met, so three
                            // sldMasterId children give a list of three.
                            SlideMasterId item = new SlideMasterId(reader);
                            this.slideMasterIds.addItem(item);
                            break;
                        }
                        default:
                        {
                            // Anything other than sldMasterId is skipped whole, and the flag notes
                            // that the reader has already moved.
                            reader.skip();
                            innerElemRead = true;
                            break;
                        }
                    }
                    continue;
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Reads SlideMasterIdList from XML.
     *
     * @param reader XmlReader for reading SlideMasterIdList from XML.
     */
    public SlideMasterIdList(XmlReader reader)
    {
        super(reader);

    }

    public SlideMasterIdList()
    {
    }

    @Override
    protected void reset()
    {
        // A new list replaces any earlier one, so entries added before a reset are dropped.
        slideMasterIds = new List<SlideMasterId>();
    }

    @Override
    protected void initCallbacks()
    {
        // create builds and appends a fresh entry; apply appends an existing one. Both leave
        // earlier entries in place.
        masterIdFactory = new SlideMasterId.FactoryAction()
        {
            @Override
            public SlideMasterId create()
            {
                return createSlideMasterId();
            }
        };
        masterIdSetter = new SlideMasterId.ReadAction()
        {
            @Override
            public void apply(SlideMasterId setElem)
            {
                addSlideMasterId(setElem);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String __prefix, XmlWriter __writer, String __elemName)
    {
        __writer.writeStartElement(__prefix, __elemName, null);
        // One sldMasterId is written per entry, in list order and with the prefix p; an empty list
        // gives an element with no children.
        for (SlideMasterId item : slideMasterIds)
        {
            item.writeElement("p", __writer, "sldMasterId");
        }
        __writer.writeEndElement();
    }

    public SlideMasterId.FactoryAction getMasterIdFactory()
    {
        return masterIdFactory;
    }

    public SlideMasterId.ReadAction getMasterIdSetter()
    {
        return masterIdSetter;
    }

    private SlideMasterId createSlideMasterId()
    {
        // There is no duplicate guard here, unlike the single-child factories: every call appends
        // another new entry and returns it for the caller to fill.
        SlideMasterId item = new SlideMasterId();
        slideMasterIds.addItem(item);
        return item;
    }

    private void addSlideMasterId(SlideMasterId item)
    {
        // The item is appended as given; the same instance added twice is written twice.
        slideMasterIds.addItem(item);
    }

    /**
     * Gets all child elements sldMasterId of SlideMasterIdList element.
     *
     * @return sldMasterId child elements.
     */
    public SlideMasterId[] getSlideMasterIds()
    {
        // Returns the entries as an array in list order; an empty list gives a zero-length array.
        return slideMasterIds.toArray(new SlideMasterId[0]);
    }



    /**
     * Delegate taking the list element. beginApply starts apply through AsyncInvoker, and endApply
     * completes it.
     */
    public static abstract class SetAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final SlideMasterIdList outer, final StreamContext __context, Object __state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, __state)
            {
                @Override
                public void invoke()
                {
                    SetAction.this.apply(outer);
                }
            });
        }
        public abstract void apply(SlideMasterIdList outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    public static abstract class ReadAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final SlideMasterIdList outer, final StreamContext __context, Object __state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, __state)
            {
                @Override
                public void invoke()
                {
                    ReadAction.this.apply(outer);
                }
            });
        }
        public abstract void apply(SlideMasterIdList outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * beginCreate pushes the result of create inside the async call, and endCreate returns that
     * value through peekResult once endInvoke has finished.
     */
    public static abstract class FactoryAction extends MulticastDelegate
    {
        public final AsyncResult beginCreate(final StreamContext __context, Object __state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, __state)
            {
                @Override
                public void invoke()
                {
                    FactoryAction.this.pushResult(FactoryAction.this.create());
                }
            });
        }
        public abstract SlideMasterIdList create();

        public final SlideMasterIdList endCreate(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
            return (SlideMasterIdList)peekResult();
        }
    }

}
