/*
 * Models an XML element with a name attribute and up to seven optional children: six
 * color-transform lists (fill, line, effect and their text counterparts) plus an extension list.
 * readElement takes the name attribute through readAttributes, then walks the children, building
 * each known one straight from the reader and skipping the rest. writeElement emits them back in a
 * fixed order under the dgm prefix. initCallbacks builds a factory and setter pair per child, so
 * outside code can create a child once or replace it; the pairs, the parser and the getters all
 * work on the same fields. The nested Handler, Applier and Producer types run callbacks on an
 * element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ColorStyleElement extends ElementBase2
{
    /**
     * Filled by readAttributes or setName and handed to writeAttributeString on every write,
     * whatever it holds.
     */
    private String name;
    /**
     * Each list stays null when its child element was absent, and writeElement leaves null lists
     * out.
     */
    private ColorTransform fillColorList;
    private ColorTransform lineColorList;
    private ColorTransform effectColorList;
    private ColorTransform txLineColorList;
    private ColorTransform txFillColorList;
    private ColorTransform txEffectColorList;
    private ExtensionList extensionList;
    
    /**
     * Factory and setter pairs, all null until initCallbacks fills them; each one forwards to a
     * single private create or set method below.
     */
    private ColorTransform.ColorTransformTask fillColorListFactory;
    private ColorTransform.ColorTransformCallback fillColorListSetter;
    private ColorTransform.ColorTransformTask lineColorListFactory;
    private ColorTransform.ColorTransformCallback lineColorListSetter;
    private ColorTransform.ColorTransformTask effectColorListFactory;
    private ColorTransform.ColorTransformCallback effectColorListSetter;
    private ColorTransform.ColorTransformTask txLineColorListFactory;
    private ColorTransform.ColorTransformCallback txLineColorListSetter;
    private ColorTransform.ColorTransformTask txFillColorListFactory;
    private ColorTransform.ColorTransformCallback txFillColorListSetter;
    private ColorTransform.ColorTransformTask txEffectColorListFactory;
    private ColorTransform.ColorTransformCallback txEffectColorListSetter;
    private ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the reader moves, so the loop can recognise this element's own end tag
        // after passing through the children.
        String elementName = reader.getLocalName();
        
        // readAttributes ends by moving the reader back to the element node, so isEmptyElement
        // below tests the element itself rather than its last attribute.
        readAttributes(reader);
        
        // A self-closing element has no children and no separate end tag, so the loop's search for
        // a matching end tag would run on past it into the following nodes.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // child; while it is true and the reader is not at the end, the loop condition
        // short-circuits and read() is not called, so that node is examined instead of being
        // passed over.
        boolean uk = false;
        
        while ((uk && !reader.isEnd()) || reader.read())
        {
            uk = false;
            
            // Node type 15 closes this element, node type 1 opens a child element.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.stringEquals(reader.getLocalName(), elementName))
            {
                return;
            }
            
            // Any node other than an element start, such as text or whitespace between children,
            // is passed over.
            if (reader.getNodeType() != XmlNodeType.Element)
            {
                continue;
            }
            
            // indexOf maps a local name to its position in CHILD_KEYS, and positions 0 to 6 are
            // the children. A child called name (position 7) or any name not handled here goes to
            // default and is skipped. A repeated child simply overwrites the earlier one: two
            // fillClrLst children leave only the second.
            switch (CHILD_KEYS.indexOf(reader.getLocalName()))
            {
                case 0:
                    fillColorList = new ColorTransform(reader);
                    break;
                case 1:
                    lineColorList = new ColorTransform(reader);
                    break;
                case 2:
                    effectColorList = new ColorTransform(reader);
                    break;
                case 3:
                    txLineColorList = new ColorTransform(reader);
                    break;
                case 4:
                    txFillColorList = new ColorTransform(reader);
                    break;
                case 5:
                    txEffectColorList = new ColorTransform(reader);
                    break;
                case 6:
                    extensionList = new ExtensionList(reader);
                    break;
                default:
                    reader.skip();
                    uk = true;
                    break;
            }
        }
    }
    
    /**
     * Visits every attribute but keeps only name; namespace declarations and all other attributes
     * leave the fields unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            
            // The attribute lookup shares CHILD_KEYS with the children, so name sits at position 7
            // after the seven child names, and no other position has a case here.
            switch (CHILD_KEYS.indexOf(getAttributeName(reader)))
            {
                case 7:
                    name = reader.getValue();
                    break;
            }
        }
        
        reader.moveToElement();
    }
    
    /**
     *  Initializes a new instance of the class by using a {@link XmlReader}
     *  instance to read from.
     *  @param reader {@link XmlReader} instance to read from.
     */
    public ColorStyleElement(XmlReader reader)
    {
        super(reader);
    }
    
    /**
     *  Initializes a new default instance of the class.
     */
    public ColorStyleElement()
    {
    }
    
    /**
     * No field gets a default here, so a new instance has a null name and no lists until something
     * is read or set.
     */
    @Override
    protected void reset()
    {
    }
    
    /**
     * Each factory and setter is an anonymous class that only forwards to the matching private
     * method, so the objects handed out by the getters below act on this instance's fields.
     */
    @Override
    protected void initCallbacks()
    {
        fillColorListFactory = new ColorTransform.ColorTransformTask()
        {
            @Override
            public ColorTransform create()
            {
                return createFillColorList();
            }
        };
        
        fillColorListSetter = new ColorTransform.ColorTransformCallback()
        {
            @Override
            public void apply(ColorTransform value)
            {
                setFillColorList(value);
            }
        };
        
        lineColorListFactory = new ColorTransform.ColorTransformTask()
        {
            @Override
            public ColorTransform create()
            {
                return createLineColorList();
            }
        };
        
        lineColorListSetter = new ColorTransform.ColorTransformCallback()
        {
            @Override
            public void apply(ColorTransform value)
            {
                setLineColorList(value);
            }
        };
        
        effectColorListFactory = new ColorTransform.ColorTransformTask()
        {
            @Override
            public ColorTransform create()
            {
                return createEffectColorList();
            }
        };
        
        effectColorListSetter = new ColorTransform.ColorTransformCallback()
        {
            @Override
            public void apply(ColorTransform value)
            {
                setEffectColorList(value);
            }
        };
        
        txLineColorListFactory = new ColorTransform.ColorTransformTask()
        {
            @Override
            public ColorTransform create()
            {
                return createTxLineColorList();
            }
        };
        
        txLineColorListSetter = new ColorTransform.ColorTransformCallback()
        {
            @Override
            public void apply(ColorTransform value)
            {
                setTxLineColorList(value);
            }
        };
        
        txFillColorListFactory = new ColorTransform.ColorTransformTask()
        {
            @Override
            public ColorTransform create()
            {
                return createTxFillColorList();
            }
        };
        
        txFillColorListSetter = new ColorTransform.ColorTransformCallback()
        {
            @Override
            public void apply(ColorTransform value)
            {
                setTxFillColorList(value);
            }
        };
        
        txEffectColorListFactory = new ColorTransform.ColorTransformTask()
        {
            @Override
            public ColorTransform create()
            {
                return createTxEffectColorList();
            }
        };
        
        txEffectColorListSetter = new ColorTransform.ColorTransformCallback()
        {
            @Override
            public void apply(ColorTransform value)
            {
                setTxEffectColorList(value);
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
            public void apply(ExtensionBase value)
            {
                setExtensionList(value);
            }
        };
    }
    
    @Override
    protected void finish()
    {
    }
    
    /**
     * Writes the start tag with the caller's prefix and local name, then the name attribute, then
     * each non-null child under the dgm prefix in the order fillClrLst, linClrLst, effectClrLst,
     * txLinClrLst, txFillClrLst, txEffectClrLst, extLst. This follows CHILD_KEYS positions 0 to 6,
     * and moving a block changes the output order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // An attribute must be written while the start tag is still open, so this has to come
        // before the first child is written.
        writer.writeAttributeString("name", name);
        
        if (fillColorList != null)
        {
            fillColorList.writeElement("dgm", writer, "fillClrLst");
        }
        
        if (lineColorList != null)
        {
            lineColorList.writeElement("dgm", writer, "linClrLst");
        }
        
        if (effectColorList != null)
        {
            effectColorList.writeElement("dgm", writer, "effectClrLst");
        }
        
        if (txLineColorList != null)
        {
            txLineColorList.writeElement("dgm", writer, "txLinClrLst");
        }
        
        if (txFillColorList != null)
        {
            txFillColorList.writeElement("dgm", writer, "txFillClrLst");
        }
        
        if (txEffectColorList != null)
        {
            txEffectColorList.writeElement("dgm", writer, "txEffectClrLst");
        }
        
        if (extensionList != null)
        {
            extensionList.writeElement("dgm", writer, "extLst");
        }
        
        // Closes the start tag opened above; the children written in between therefore nest inside
        // this element.
        writer.writeEndElement();
    }
    
    /**
     * Returns null until initCallbacks has run.
     */
    public ColorTransform.ColorTransformTask getFillColorListFactory()
    {
        return fillColorListFactory;
    }
    
    public ColorTransform.ColorTransformCallback getFillColorListSetter()
    {
        return fillColorListSetter;
    }
    
    /**
     * Creates an empty list, stores it in the field and returns that same object, so whatever the
     * caller fills in is what writeElement later emits. A second call while a list is held throws
     * SystemException; only the setter or a new read can replace it.
     */
    private ColorTransform createFillColorList()
    {
        if (fillColorList != null)
        {
            throw new SystemException("Only one <fillClrLst> element can be added.");
        }
        
        fillColorList = new ColorTransform();
        return fillColorList;
    }
    
    /**
     * Replaces the list without the duplicate check that createFillColorList makes; passing null
     * clears it, and writeElement then leaves fillClrLst out.
     */
    private void setFillColorList(ColorTransform value)
    {
        fillColorList = value;
    }
    
    public ColorTransform.ColorTransformTask getLineColorListFactory()
    {
        return lineColorListFactory;
    }
    
    public ColorTransform.ColorTransformCallback getLineColorListSetter()
    {
        return lineColorListSetter;
    }
    
    /**
     * Same once-only rule as the fill list: throws SystemException if a line list is already held.
     */
    private ColorTransform createLineColorList()
    {
        if (lineColorList != null)
        {
            throw new SystemException("Only one <linClrLst> element can be added.");
        }
        
        lineColorList = new ColorTransform();
        return lineColorList;
    }
    
    private void setLineColorList(ColorTransform value)
    {
        lineColorList = value;
    }
    
    public ColorTransform.ColorTransformTask getEffectColorListFactory()
    {
        return effectColorListFactory;
    }
    
    public ColorTransform.ColorTransformCallback getEffectColorListSetter()
    {
        return effectColorListSetter;
    }
    
    /**
     * Throws SystemException when an effect list exists, whether it came from parsing, the setter
     * or an earlier call.
     */
    private ColorTransform createEffectColorList()
    {
        if (effectColorList != null)
        {
            throw new SystemException("Only one <effectClrLst> element can be added.");
        }
        
        effectColorList = new ColorTransform();
        return effectColorList;
    }
    
    private void setEffectColorList(ColorTransform value)
    {
        effectColorList = value;
    }
    
    public ColorTransform.ColorTransformTask getTxLineColorListFactory()
    {
        return txLineColorListFactory;
    }
    
    public ColorTransform.ColorTransformCallback getTxLineColorListSetter()
    {
        return txLineColorListSetter;
    }
    
    /**
     * Once a txLinClrLst exists, from any source, this throws SystemException instead of replacing
     * it.
     */
    private ColorTransform createTxLineColorList()
    {
        if (txLineColorList != null)
        {
            throw new SystemException("Only one <txLinClrLst> element can be added.");
        }
        
        txLineColorList = new ColorTransform();
        return txLineColorList;
    }
    
    private void setTxLineColorList(ColorTransform value)
    {
        txLineColorList = value;
    }
    
    public ColorTransform.ColorTransformTask getTxFillColorListFactory()
    {
        return txFillColorListFactory;
    }
    
    public ColorTransform.ColorTransformCallback getTxFillColorListSetter()
    {
        return txFillColorListSetter;
    }
    
    /**
     * Same once-only rule: creating a txFillClrLst while one is held throws SystemException.
     */
    private ColorTransform createTxFillColorList()
    {
        if (txFillColorList != null)
        {
            throw new SystemException("Only one <txFillClrLst> element can be added.");
        }
        
        txFillColorList = new ColorTransform();
        return txFillColorList;
    }
    
    private void setTxFillColorList(ColorTransform value)
    {
        txFillColorList = value;
    }
    
    public ColorTransform.ColorTransformTask getTxEffectColorListFactory()
    {
        return txEffectColorListFactory;
    }
    
    public ColorTransform.ColorTransformCallback getTxEffectColorListSetter()
    {
        return txEffectColorListSetter;
    }
    
    /**
     * The last color list follows the same rule and throws SystemException if a txEffectClrLst
     * already exists.
     */
    private ColorTransform createTxEffectColorList()
    {
        if (txEffectColorList != null)
        {
            throw new SystemException("Only one <txEffectClrLst> element can be added.");
        }
        
        txEffectColorList = new ColorTransform();
        return txEffectColorList;
    }
    
    private void setTxEffectColorList(ColorTransform value)
    {
        txEffectColorList = value;
    }
    
    public ExtensionBase.ExtensionFactory getExtensionListFactory()
    {
        return extensionListFactory;
    }
    
    public ExtensionBase.ExtensionSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }
    
    /**
     * Builds an ExtensionList but returns it as ExtensionBase to fit the ExtensionFactory
     * signature; a second call while one is held throws SystemException.
     */
    private ExtensionBase createExtensionList()
    {
        if (extensionList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        
        extensionList = new ExtensionList();
        return extensionList;
    }
    
    /**
     * value must be an ExtensionList or null; any other ExtensionBase subclass makes the cast
     * throw ClassCastException.
     */
    private void setExtensionList(ExtensionBase value)
    {
        extensionList = (ExtensionList)value;
    }
    
    /**
     *  Gets the name.
     */
    public String getName()
    {
        return name;
    }
    
    /**
     *  Sets the name.
     */
    public void setName(String value)
    {
        name = value;
    }
    
    public ColorTransform getFillColorList()
    {
        return fillColorList;
    }
    
    public ColorTransform getLineColorList()
    {
        return lineColorList;
    }
    
    public ColorTransform getEffectColorList()
    {
        return effectColorList;
    }
    
    public ColorTransform getTxLineColorList()
    {
        return txLineColorList;
    }
    
    public ColorTransform getTxFillColorList()
    {
        return txFillColorList;
    }
    
    public ColorTransform getTxEffectColorList()
    {
        return txEffectColorList;
    }
    
    /**
     * Typed as ExtensionBase although the field only ever holds an ExtensionList or null.
     */
    public ExtensionBase getExtensionList()
    {
        return extensionList;
    }
    
    /**
     * Callback that takes a ColorStyleElement. schedule wraps handle in an AsyncCall and gives it
     * to AsyncInvoker.beginInvoke, returning the AsyncResult that awaitResult later passes to
     * endInvoke.
     */
    public static abstract class Handler extends MulticastDelegate
    {
        public abstract void handle(ColorStyleElement element);
        
        /**
         * The element is captured by the anonymous AsyncCall, so handle receives the same instance
         * passed here whenever invoke runs.
         */
        public final AsyncResult schedule(ColorStyleElement element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Handler.this.handle(element);
                }
            });
        }
        
        public final void awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }
    
    /**
     * Same structure as Handler, kept as a separate type with its own abstract handle.
     */
    public static abstract class Applier extends MulticastDelegate
    {
        public abstract void handle(ColorStyleElement element);
        
        public final AsyncResult schedule(ColorStyleElement element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Applier.this.handle(element);
                }
            });
        }
        
        public final void awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }
    
    /**
     * Runs createResult inside the AsyncCall and passes the new element to pushResult. awaitResult
     * calls endInvoke first and only then reads the stored value back through peekResult, cast to
     * ColorStyleElement.
     */
    public static abstract class Producer extends MulticastDelegate
    {
        public abstract ColorStyleElement createResult();
        
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Producer.this.pushResult(Producer.this.createResult());
                }
            });
        }
        
        public final ColorStyleElement awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (ColorStyleElement)peekResult();
        }
    }
    
    /**
     * Order matters: positions 0 to 6 are the case labels in readElement and 7 is the name case in
     * readAttributes, so inserting or reordering an entry shifts every case.
     */
    private static final NameIndex CHILD_KEYS = new NameIndex(new String[] {
        "fillClrLst", "linClrLst", "effectClrLst", "txLinClrLst", "txFillClrLst", "txEffectClrLst", "extLst", "name"
    });
}
