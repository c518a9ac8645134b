/*
 * Models one XML element that carries a numeric id, a relationship id string and an optional
 * extLst child, and converts it between XML and these fields. readElement first calls
 * readAttributes to take id and r:id, then walks the child content and keeps any extLst as an
 * ExtensionList3. writeElement emits the same data back and leaves out id while it equals NO_ID.
 * The callbacks built in initCallbacks let outside code create or attach the extLst child, and
 * they share the extensionList field with the reader. The nested SetAction, ReadAction and
 * FactoryAction run apply or create through AsyncInvoker.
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

public class HandoutMasterId extends ElementBase2
{
    /**
     * After reset this holds NO_ID. readAttributes replaces it with the parsed id attribute, and
     * writeElement omits the id attribute while it still equals NO_ID.
     */
    private long masterId;
    private String relId;
    private ExtensionList3 extensionList;
    /**
     * Built in initCallbacks. Both callbacks write the same extensionList field that readElement
     * fills while parsing.
     */
    private ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * "No ID" marker value.
     */
    public static final long NO_ID = 4294967295L;

    /**
     * One table serves two lookups. readElement matches child element names against it and handles
     * only index 0 (extLst); readAttributes matches attribute names and handles only index 1 (id)
     * and index 2 (r:id).
     */
    private static final NameIndex attrNames = new NameIndex("extLst", "id", "r:id");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop can recognise the closing event for this element by its name; events
        // for nested children with other names do not stop the walk.
        String startElemName = reader.getLocalName();
        readAttributes(reader);

        // Attributes are read before this check, so a self-closing element still gets its id and
        // r:id but has no children to walk.
        if (reader.isEmptyElement())
        {
            return;
        }


        boolean innerElemRead = false;
        // After a skip the reader has already moved, so while the flag is set the loop continues
        // whenever isEnd is false, without calling hasMoreContent; otherwise hasMoreContent alone
        // decides whether another pass runs.
        while ((innerElemRead && !reader.isEnd()) || reader.hasMoreContent())
        {
            innerElemRead = false;
            // An event of type 15 whose local name equals the starting name ends this read; the
            // same event type with any other name falls through and is ignored.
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
                            // The ExtensionList3 constructor reads the extLst subtree from the
                            // shared reader. A second extLst here replaces the first, whereas
                            // createExtensionList would throw.
                            extensionList = new ExtensionList3(reader);
                            break;
                        }
                        default:
                        {
                            // Any other child name is skipped whole, and the flag tells the loop
                            // condition that the reader has already advanced.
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
            // Only the exact name xmlns is passed over. Every other attribute, prefixed namespace
            // declarations included, goes through the name table, and names not found there change
            // nothing.
            if ("xmlns".equals(attName))
            {
                continue;
            }

            switch (attrNames.indexOf(getAttributeName(reader)))
            {
                case 1: // 'id':
                {
                    // The text is parsed as a long and passed through TypeConverter before it is
                    // stored; an attribute matching index 0 has no case and is ignored.
                    masterId = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                }
                case 2: // 'r:id':
                {
                    relId = reader.getAttributeValue();
                    break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so the isEmptyElement
        // check and the child walk in readElement start from the element.
        reader.moveToElement();
    }

    /**
     * Reads HandoutMasterId from XML.
     *
     * @param reader XmlReader for reading HandoutMasterId from XML.
     */
    public HandoutMasterId(XmlReader reader)
    {
        super(reader);

    }

    public HandoutMasterId()
    {
    }

    @Override
    protected void reset()
    {
        // Because this is NO_ID, writeElement omits the id attribute until setMasterId or a parsed
        // id attribute changes the value.
        masterId = NO_ID;
    }

    @Override
    protected void initCallbacks()
    {
        // The anonymous callbacks forward to the private create and set methods, so outside code
        // can build or attach the extLst child without reaching the field.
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
        // Both sides go through the same TypeConverter call, so the attribute is left out only
        // when masterId equals NO_ID; any other value, 0 included, is formatted and written.
        if (TypeConverter.convert(Long.valueOf(masterId), 10) != TypeConverter.convert(Long.valueOf(NO_ID), 10))
        {
            __writer.writeAttributeString("id", NumberParser.format(masterId));
        }
        // r:id is written on every call, unlike id, which is guarded by its sentinel.
        __writer.writeAttributeString("r:id", relId);
        if (extensionList != null)
        {
            // The child always uses the prefix p, whatever prefix was passed for this element.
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
        // Guards the single extLst slot: a second create call throws SystemException, while
        // setExtensionList overwrites the field without this check.
        if (extensionList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        // Assigns the new list and returns that same instance, so whatever the caller adds to it
        // is what writeElement later emits.
        return extensionList = new ExtensionList3();
    }

    private void setExtensionList(ExtensionBase setElem)
    {
        // The cast makes any setElem that is not an ExtensionList3 throw ClassCastException.
        // Passing null clears the child, and writeElement then omits extLst.
        extensionList = (ExtensionList3) setElem;
    }

    /**
     * Gets 'id' attribute of HandoutMasterId element.
     *
     * @return 'id' attribute value.
     */
    public long getMasterId()
    {
        return masterId;
    }

    /**
     * Sets 'id' attribute of HandoutMasterId element.
     *
     * @param value 'id' attribute value.
     */
    public void setMasterId(long value)
    {
        masterId = value;
    }

    /**
     * Gets 'r:id' attribute of HandoutMasterId element.
     *
     * @return 'r:id' attribute value.
     */
    public String getRelId()
    {
        return relId;
    }

    /**
     * Sets 'r:id' attribute of HandoutMasterId element.
     *
     * @param value 'r:id' attribute value.
     */
    public void setRelId(String value)
    {
        relId = value;
    }

    /**
     * Gets first child element extLst of HandoutMasterId element.
     *
     * @return extLst child element.
     */
    public ExtensionBase getExtensionList()
    {
        return extensionList;
    }



    /**
     * Delegate whose apply receives the element. beginApply wraps that call in an AsyncCall handed
     * to AsyncInvoker, and endApply is then called with the returned AsyncResult.
     */
    public static abstract class SetAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final HandoutMasterId outer, final StreamContext __context, Object __state)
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
        public abstract void apply(HandoutMasterId outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * Same shape as SetAction: the element goes to apply, which runs inside the AsyncCall that
     * beginApply hands to AsyncInvoker.
     */
    public static abstract class ReadAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final HandoutMasterId outer, final StreamContext __context, Object __state)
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
        public abstract void apply(HandoutMasterId outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * beginCreate runs create inside an AsyncCall and pushes its result. endCreate finishes the
     * call with endInvoke and then reads that pushed value back with peekResult, so it must follow
     * beginCreate on the same delegate.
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
        public abstract HandoutMasterId create();

        public final HandoutMasterId endCreate(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
            return (HandoutMasterId)peekResult();
        }
    }

}
