/*
 * Holds up to three ListStyle children (titleStyle, bodyStyle, otherStyle) and an optional extLst,
 * and moves them between XML and fields. readElement dispatches each known child name to the
 * matching constructor, which reads that subtree from the shared reader, and it skips unknown
 * children. writeElement writes back whichever children are non-null, in a fixed order. Each child
 * also has a factory and setter pair, built in initCallbacks, that writes the same field the
 * reader fills. A factory refuses to create a second instance of its child, while a setter
 * replaces whatever is there. The nested action classes run apply or create through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

public class MasterTextStyles extends ElementBase2
{
    /**
     * Each style slot holds at most one ListStyle. A repeated child in the XML overwrites the
     * slot, but the matching create method throws instead of overwriting.
     */
    private ListStyle titleStyle;
    private ListStyle bodyStyle;
    private ListStyle otherStyle;
    private ExtensionList3 extensionList;
    /**
     * All eight callback fields are assigned together in initCallbacks and stay null until it
     * runs.
     */
    private ListStyle.TextListStyleFactory titleStyleFactory;
    private ListStyle.TextListStyleSetter titleStyleSetter;
    private ListStyle.TextListStyleFactory bodyStyleFactory;
    private ListStyle.TextListStyleSetter bodyStyleSetter;
    private ListStyle.TextListStyleFactory otherStyleFactory;
    private ListStyle.TextListStyleSetter otherStyleSetter;
    private ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * The order of this table fixes the case numbers in readElement: 0 titleStyle, 1 bodyStyle, 2
     * otherStyle, 3 extLst.
     */
    private static final NameIndex elementNames = new NameIndex("titleStyle", "bodyStyle", "otherStyle", "extLst");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved so that only the closing event carrying this same name ends the walk; closing
        // events of nested children are passed over.
        String startElemName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children, so all four fields keep whatever values they
        // had.
        if (reader.isEmptyElement())
        {
            return;
        }


        boolean innerElemRead = false;
        // The flag is set only after a skip. The reader has then already advanced, so isEnd
        // decides whether to continue, and hasMoreContent is consulted only when that test fails.
        while ((innerElemRead && !reader.isEnd()) || reader.hasMoreContent())
        {
            innerElemRead = false;
            // An event of type 15 with the starting name stops the walk. Event types other than 1
            // and 15 do nothing and the loop advances.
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
                        case 0: // 'titleStyle':
                        {
                            // ListStyle reads the titleStyle subtree itself from the same reader;
                            // a second titleStyle child replaces the first without any error.
                            titleStyle = new ListStyle(reader);
                            break;
                        }
                        case 1: // 'bodyStyle':
                        {
                            // As with titleStyle, the reader is handed to the child constructor,
                            // and a later bodyStyle wins over an earlier one.
                            bodyStyle = new ListStyle(reader);
                            break;
                        }
                        case 2: // 'otherStyle':
                        {
                            // A repeated otherStyle overwrites the earlier one; the duplicate
                            // check in createOtherStyle does not apply to reading.
                            otherStyle = new ListStyle(reader);
                            break;
                        }
                        case 3: // 'extLst':
                        {
                            // The extLst subtree is consumed by ExtensionList3, and a repeat
                            // replaces the earlier list.
                            extensionList = new ExtensionList3(reader);
                            break;
                        }
                        default:
                        {
                            // Names outside the table are skipped with their whole subtree. The
                            // flag then lets the loop test isEnd instead of asking for more
                            // content.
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
     * This element takes no attributes. The reader is never moved off the element node here, so no
     * moveToElement call follows.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Reads MasterTextStyles from XML.
     *
     * @param reader XmlReader for reading MasterTextStyles from XML.
     */
    public MasterTextStyles(XmlReader reader)
    {
        super(reader);

    }

    public MasterTextStyles()
    {
    }

    /**
     * There is nothing to reset: the child fields default to null, which writeElement treats as
     * absent.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
        // Each factory forwards to a create method that refuses a second child, and each setter
        // forwards to a plain assignment. This keeps the rules in one place for both the reading
        // code and callers building the tree.
        titleStyleFactory = new ListStyle.TextListStyleFactory()
        {
            @Override
            public ListStyle create()
            {
                return createTitleStyle();
            }
        };
        titleStyleSetter = new ListStyle.TextListStyleSetter()
        {
            @Override
            public void set(ListStyle setElem)
            {
                setTitleStyle(setElem);
            }
        };
        bodyStyleFactory = new ListStyle.TextListStyleFactory()
        {
            @Override
            public ListStyle create()
            {
                return createBodyStyle();
            }
        };
        bodyStyleSetter = new ListStyle.TextListStyleSetter()
        {
            @Override
            public void set(ListStyle setElem)
            {
                setBodyStyle(setElem);
            }
        };
        otherStyleFactory = new ListStyle.TextListStyleFactory()
        {
            @Override
            public ListStyle create()
            {
                return createOtherStyle();
            }
        };
        otherStyleSetter = new ListStyle.TextListStyleSetter()
        {
            @Override
            public void set(ListStyle setElem)
            {
                setOtherStyle(setElem);
            }
        };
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
        // Children are written in the fixed order titleStyle, bodyStyle, otherStyle, extLst,
        // whatever order they were read in, and every child uses the prefix p.
        if (titleStyle != null)
        {
            titleStyle.writeElement("p", __writer, "titleStyle");
        }
        if (bodyStyle != null)
        {
            bodyStyle.writeElement("p", __writer, "bodyStyle");
        }
        if (otherStyle != null)
        {
            otherStyle.writeElement("p", __writer, "otherStyle");
        }
        if (extensionList != null)
        {
            extensionList.writeElement("p", __writer, "extLst");
        }
        __writer.writeEndElement();
    }

    public ListStyle.TextListStyleFactory getTitleStyleFactory()
    {
        return titleStyleFactory;
    }

    public ListStyle.TextListStyleSetter getTitleStyleSetter()
    {
        return titleStyleSetter;
    }

    private ListStyle createTitleStyle()
    {
        // A second create call for titleStyle throws SystemException, whether the first one came
        // from reading or from the factory.
        if (titleStyle != null)
        {
            throw new SystemException("Only one <titleStyle> element can be added.");
        }
        // The new ListStyle is stored and returned, so the caller fills the same object that
        // writeElement emits.
        return titleStyle = new ListStyle();
    }

    private void setTitleStyle(ListStyle setElem)
    {
        // Replaces the slot without checking it. Passing null removes titleStyle from the written
        // output.
        titleStyle = setElem;
    }

    public ListStyle.TextListStyleFactory getBodyStyleFactory()
    {
        return bodyStyleFactory;
    }

    public ListStyle.TextListStyleSetter getBodyStyleSetter()
    {
        return bodyStyleSetter;
    }

    private ListStyle createBodyStyle()
    {
        // Same one-child guard as createTitleStyle, here for bodyStyle.
        if (bodyStyle != null)
        {
            throw new SystemException("Only one <bodyStyle> element can be added.");
        }
        return bodyStyle = new ListStyle();
    }

    private void setBodyStyle(ListStyle setElem)
    {
        // An unconditional overwrite; null drops bodyStyle from the output.
        bodyStyle = setElem;
    }

    public ListStyle.TextListStyleFactory getOtherStyleFactory()
    {
        return otherStyleFactory;
    }

    public ListStyle.TextListStyleSetter getOtherStyleSetter()
    {
        return otherStyleSetter;
    }

    private ListStyle createOtherStyle()
    {
        // Throws if otherStyle is already present, even when it was set by readElement rather than
        // by this factory.
        if (otherStyle != null)
        {
            throw new SystemException("Only one <otherStyle> element can be added.");
        }
        return otherStyle = new ListStyle();
    }

    private void setOtherStyle(ListStyle setElem)
    {
        // No guard here, so calling the setter after createOtherStyle silently replaces the
        // created instance.
        otherStyle = setElem;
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
        if (extensionList != null)
        {
            // Only one extLst may be created; a second call throws SystemException.
            throw new SystemException("Only one <extLst> element can be added.");
        }
        return extensionList = new ExtensionList3();
    }

    private void setExtensionList(ExtensionBase setElem)
    {
        // The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList3.
        // Null clears the field.
        extensionList = (ExtensionList3) setElem;
    }

    /**
     * Gets first child element titleStyle of MasterTextStyles element.
     *
     * @return titleStyle child element.
     */
    public ListStyle getTitleStyle()
    {
        return titleStyle;
    }

    /**
     * Gets first child element bodyStyle of MasterTextStyles element.
     *
     * @return bodyStyle child element.
     */
    public ListStyle getBodyStyle()
    {
        return bodyStyle;
    }

    /**
     * Gets first child element otherStyle of MasterTextStyles element.
     *
     * @return otherStyle child element.
     */
    public ListStyle getOtherStyle()
    {
        return otherStyle;
    }

    /**
     * Gets first child element extLst of MasterTextStyles element.
     *
     * @return extLst child element.
     */
    public ExtensionBase getExtensionList()
    {
        return extensionList;
    }



    /**
     * Delegate whose apply receives the element. beginApply queues that call through AsyncInvoker,
     * and endApply completes it with the returned AsyncResult.
     */
    public static abstract class SetAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final MasterTextStyles outer, final StreamContext __context, Object __state)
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
        public abstract void apply(MasterTextStyles outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * Mirrors SetAction: apply runs inside the AsyncCall that beginApply starts.
     */
    public static abstract class ReadAction extends MulticastDelegate
    {
        public final AsyncResult beginApply(final MasterTextStyles outer, final StreamContext __context, Object __state)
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
        public abstract void apply(MasterTextStyles outer);

        public final void endApply(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
        }
    }

    /**
     * create runs inside the AsyncCall, and its result is pushed onto the delegate.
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
        public abstract MasterTextStyles create();

        public final MasterTextStyles endCreate(AsyncResult __result)
        {
            AsyncInvoker.endInvoke(this, __result);
            // endInvoke must complete first; peekResult then returns the value that create pushed
            // during invoke.
            return (MasterTextStyles)peekResult();
        }
    }

}
