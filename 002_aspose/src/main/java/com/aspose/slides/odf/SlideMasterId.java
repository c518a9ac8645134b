/*
 * Reads and writes one XML element holding a long id, a relationship id string and an optional
 * extLst child. The reader path is readElement, which first runs readAttributes to take id and
 * r:id and then walks the children, storing an extLst as an ExtensionList3 and skipping anything
 * else. writeElement emits id only when it differs from NO_ID, always emits r:id, and then emits
 * any extLst. The callbacks made in initCallbacks let other code create or attach the extLst
 * through the same field. The nested action classes run apply or create through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class SlideMasterId extends ElementBase2
{
    /**
     * reset puts NO_ID here. A parsed id attribute or setMasterId replaces it, and writeElement
     * drops the id attribute only while the value is NO_ID.
     */
    private long masterId;
    private String relId;
    private ExtensionList3 extensionList;
    private ExtensionBase.ExtensionFactory extensionListFactory;
    /**
     * This and the factory are made in initCallbacks and read through the public getters.
     */
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * "No ID" marker value.
     */
    public static final long NO_ID = 4294967295L;

    /**
     * Used both for child elements (only index 0, extLst, is handled) and for attributes (only
     * index 1, id, and index 2, r:id, are handled).
     */
    private static final NameIndex attrNames = new NameIndex("extLst", "id", "r:id");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is compared later against closing events, so that only this element's own end
        // stops the walk.
        String startElemName = reader.getLocalName();
        readAttributes(reader);

        // readAttributes has already run, so id and r:id are set even when the element has no
        // body.
        if (reader.isEmptyElement())
        {
            return;
        }


        boolean innerElemRead = false;
        // When a child was just skipped the reader has moved on already, so the loop keeps going
        // while isEnd is false; otherwise hasMoreContent is asked.
        while ((innerElemRead && !reader.isEnd()) || reader.hasMoreContent())
        {
            innerElemRead = false;
            // Stops at an event of type 15 carrying the starting name. Other events outside type 1
            // are simply passed by.
            if ((reader.getEventType() == 15) && (StringHelper.isEqual(reader.getLocalName(), startElemName)))
            {
                return;
            }

            switch (reader.getEventType())
            {
                case 1:
                {
                    switch (attrNames.indexOf(reader.getLocalName()))
                    {
                        case 0: // 'extLst':
                        {
                            // ExtensionList3 reads the subtree from the reader. A repeated extLst
                            // overwrites the earlier list instead of throwing like
                            // createExtensionList.
                            extensionList = new ExtensionList3(reader);
                            break;
                        }
                        default:
                        {
                            // Unhandled children are skipped with their content, and the flag
                            // records that the reader has already advanced.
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

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String attName = reader.getAttributeName();
            // Exactly xmlns is ignored; every other name is looked up, and names absent from the
            // table fall through with no effect.
            if ("xmlns".equals(attName))
            {
                continue;
            }

            switch (attrNames.indexOf(getAttributeName(reader)))
            {
                case 1: // 'id':
                {
                    // The attribute text is parsed to a long and passed through TypeConverter
                    // before it is stored.
                    masterId = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                }
                case 2: // 'r:id':
                {
                    // Stored as given, with no check on its content.
                    relId = reader.getAttributeValue();
                    break;
                }
            }
        }
        // Puts the reader back on the element after the attribute scan, so the emptiness test and
        // child walk in readElement work on the element itself.
        reader.moveToElement();
    }

    /**
     * Reads SlideMasterId from XML.
     *
     * @param reader XmlReader for reading SlideMasterId from XML.
     */
    public SlideMasterId(XmlReader reader)
    {
        super(reader);

    }

    public SlideMasterId()
    {
    }

    @Override
    protected void reset()
    {
        // NO_ID is the value writeElement tests for, so an element whose id has not been set or
        // read is written without one.
        masterId = NO_ID;
    }

    @Override
    protected void initCallbacks()
    {
        // The callbacks forward to the private create and set methods, which enforce the single
        // extLst rule in one place.
        extensionListFactory = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return createExtensionList();
            }
        };
        extensionListSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase setElem)
            {
                setExtensionList(setElem);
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
        // Both operands pass through the same TypeConverter call, so only a masterId equal to
        // NO_ID suppresses the attribute; 0 or any other value is written.
        if (TypeConverter.convert(Long.valueOf(masterId), 10) != TypeConverter.convert(Long.valueOf(NO_ID), 10))
        {
            __writer.writeAttributeString("id", NumberParser.format(masterId));
        }
        // Always written, with no sentinel check.
        __writer.writeAttributeString("r:id", relId);
        if (extensionList != null)
        {
            // Written with the prefix p, independent of this element's own prefix.
            extensionList.writeElement("p", __writer, "extLst");
        }
        __writer.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtensionListFactory()
    {
        return extensionListFactory;
    }

    public ExtensionBase.ExtensionSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }

    private ExtensionBase createExtensionList()
    {
        // Allows one extLst only: a second call throws SystemException, even if the first list
        // came from reading.
        if (extensionList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        // Stores the new list and returns the same object for the caller to fill.
        return extensionList = new ExtensionList3();
    }

    private void setExtensionList(ExtensionBase setElem)
    {
        // A non-ExtensionList3 argument fails the cast with ClassCastException; null removes
        // extLst from the output.
        extensionList = (ExtensionList3) setElem;
    }

    /**
     * Gets 'id' attribute of SlideMasterId element.
     *
     * @return 'id' attribute value.
     */
    public long getMasterId()
    {
        return masterId;
    }

    /**
     * Sets 'id' attribute of SlideMasterId element.
     *
     * @param value 'id' attribute value.
     */
    public void setMasterId(long value)
    {
        masterId = value;
    }

    /**
     * Gets 'r:id' attribute of SlideMasterId element.
     *
     * @return 'r:id' attribute value.
     */
    public String getRelId()
    {
        return relId;
    }

    /**
     * Sets 'r:id' attribute of SlideMasterId element.
     *
     * @param value 'r:id' attribute value.
     */
    public void setRelId(String value)
    {
        relId = value;
    }

    /**
     * Gets first child element extLst of SlideMasterId element.
     *
     * @return extLst child element.
     */
    public ExtensionBase getExtensionList()
    {
        return extensionList;
    }



    /**
     * Delegate taking the element in apply. beginApply dispatches the call through AsyncInvoker,
     * and endApply completes it.
     */
    public static abstract class SetAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final SlideMasterId outer, final StreamContext __context, Object __state)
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
        public abstract void apply(SlideMasterId outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * Same structure as SetAction. SlideMasterIdList uses a subclass of this type to append
     * elements to its list.
     */
    public static abstract class ReadAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final SlideMasterId outer, final StreamContext __context, Object __state)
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
        public abstract void apply(SlideMasterId outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * SlideMasterIdList subclasses this to create new entries. beginCreate pushes the result of
     * create, and endCreate returns it after endInvoke.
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
        public abstract SlideMasterId create();

        public final SlideMasterId endCreate(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
            return (SlideMasterId)peekResult();
        }
    }

}
