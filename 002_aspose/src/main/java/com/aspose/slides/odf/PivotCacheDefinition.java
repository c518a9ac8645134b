/*
 * Reads and writes an element that holds a count attribute and any number of cacheHierarchy
 * children, kept in order in one list. readElement first takes the attributes through
 * readAttributes, then walks the children until the matching end tag, building a CacheHierarchy
 * for each one. writeElement emits count only when it differs from UNSET_COUNT, then writes every
 * child in list order. The supplier and consumer built in initCallbacks let other code append
 * children, either newly created or given, to the same list that reading and writing use.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Element holding the cacheHierarchy child elements and the count attribute.
 */
public class PivotCacheDefinition extends ElementBase2 {
    /** Value of the count attribute. */
    private long count;
    /** Child cacheHierarchy elements. */
    private List<CacheHierarchy> cacheHierarchies;
    
    /**
     * Both are built by initCallbacks and are null until it runs.
     */
    private CacheHierarchy.HierarchySupplier hierarchySupplier;
    private CacheHierarchy.HierarchyConsumer hierarchyConsumer;
    
    // <defaults>
    /** Default value for the count. */
    public static final long UNSET_COUNT = 4294967295L;
    // </defaults>
    
    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop below stops only at the end tag with this name, not at a nested child's
        // end tag.
        final String startName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing tag has no children and no end tag, so reading stops here after the
        // attributes.
        if (reader.isEmptyElement()) return;
        
        // reads child elements until the end element that carries the start name
        boolean skip = false;
        // After reader.skip() the reader already stands on the next node, so read() is not called
        // again (that would lose a node), unless the skip reached end of file.
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.System.StringExtensions.equals(reader.getLocalName(), startName)) {
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // CHILD_NAMES is shared with attribute lookup; only index 0 is an element
                    // here, so a child named "count" (index 1) falls to default and is skipped.
                    switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        CacheHierarchy cacheHierarchy = new CacheHierarchy(reader);
                        // The list must already exist, as set up by reset; children keep their
                        // document order.
                        cacheHierarchies.addItem(cacheHierarchy);
                        break;
                    }
                    // Unknown children are passed over with their whole subtree and are not kept,
                    // so they are not written back.
                    default:
                        reader.skip();
                        skip = true;
                        break;
                    }
                }
            } else {
                return;
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only index 1 is an attribute here; an attribute named "cacheHierarchy" gives index
            // 0, has no case and is ignored, as is any unknown name.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
            case 1:
                count = com.aspose.slides.ms.lang.TypeConverter.convertToLong (com.aspose.slides.ms.convert.formula.XmlValueConverter.parseUInt32(reader.getValue()), 11);
                break;
            }
        }
        // Returns the reader from the last attribute to the element, which the isEmptyElement
        // check and the child loop rely on.
        reader.moveToElement();
    }
        
    public PivotCacheDefinition(XmlReader reader) {
        super(reader);
    }
    
    public PivotCacheDefinition() {
        super();
    }
    
    @Override
    protected void reset() {
        // 4294967295 is the largest unsigned 32-bit value and marks count as absent, so
        // writeElement leaves the attribute out.
        count = UNSET_COUNT;
        cacheHierarchies = new List<CacheHierarchy>();
    }
    
    @Override
    protected void initCallbacks() {
        hierarchySupplier = new CacheHierarchy.HierarchySupplier() {
            @Override
            public CacheHierarchy supply() {
                return createHierarchy();
            }
        };
        hierarchyConsumer = new CacheHierarchy.HierarchyConsumer() {
            @Override
            public void consume(CacheHierarchy item) {
                addHierarchy(item);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);
        
        // attributes
        if (com.aspose.slides.ms.lang.TypeConverter.convertToLong (count, 10) != com.aspose.slides.ms.lang.TypeConverter.convertToLong (UNSET_COUNT, 10)) {
            // For example, after reading count="3" the field holds 3 and is written back as "3"; a
            // freshly reset instance writes no count.
            writer.writeAttributeString("count", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatUnsigned(count));
        }
        
        // Children are written in the order they were read or added.
        for (CacheHierarchy item : cacheHierarchies) {
            item.writeElement("ssml", writer, "cacheHierarchy");
        }
        
        writer.writeEndElement();
    }
    
    /**
     * Gets the supplier that creates a new cacheHierarchy element and adds it to this element.
     */
    public CacheHierarchy.HierarchySupplier getHierarchySupplier() {
        return hierarchySupplier;
    }
    
    /**
     * Gets the consumer that adds a given cacheHierarchy element to this element.
     */
    public CacheHierarchy.HierarchyConsumer getHierarchyConsumer() {
        return hierarchyConsumer;
    }
    
    /**
     * Unlike the single-child rules in CacheHierarchy, there is no limit here; each call appends
     * another empty child and returns it for filling in.
     */
    private CacheHierarchy createHierarchy() {
        final CacheHierarchy pivotCacheHierarchy = new CacheHierarchy();
        cacheHierarchies.addItem(pivotCacheHierarchy);
        return pivotCacheHierarchy;
    }
    
    /**
     * No check for an instance already in the list, so adding the same one twice writes it twice.
     */
    private void addHierarchy(CacheHierarchy pivotCacheHierarchy) {
        cacheHierarchies.addItem(pivotCacheHierarchy);
    }
    
    /**
     * Gets the count attribute value.
     */
    public long getCount() {
        return count;
    }
    
    /**
     * Sets the count attribute value.
     */
    public void setCount(long value) {
        count = value;
    }
    
    public CacheHierarchy[] getCacheHierarchies() {
        // Returns an array built from the list, in list order; children are added through the
        // supplier or consumer, not through this array.
        return cacheHierarchies.toArray(new CacheHierarchy[0]);
    }
    
    /**
     * Element and attribute names share one table, so their positions must match the case numbers
     * in both switches.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap(
        "cacheHierarchy",
        "count"
    );
        
    /**
     * A handler that is given a {@code PivotCacheDefinition}.
     */
    public static abstract class DefinitionHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void handle(PivotCacheDefinition obj);
        
        /**
         * Runs handle on the given object through AsyncInvoker; endHandle must be given the result
         * this returns.
         */
        public final AsyncResult beginHandle(final PivotCacheDefinition pivotCacheDefinition, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinitionHandler.this.handle(pivotCacheDefinition);
                }
            });
        }
        
        public final void endHandle(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * A supplier of a {@code PivotCacheDefinition}.
     */
    public static abstract class DefinitionSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract PivotCacheDefinition supply();
        
        /**
         * The supplied value is stored with pushResult so endSupply can read it back.
         */
        public final AsyncResult beginSupply(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinitionSupplier.this.pushResult(DefinitionSupplier.this.supply());
                }
            });
        }
        
        /**
         * Waits through endInvoke before reading the stored value with peekResult, so it must
         * follow the matching beginSupply.
         */
        public final PivotCacheDefinition endSupply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PivotCacheDefinition)peekResult();
        }
    }
    
    /**
     * A consumer of a {@code PivotCacheDefinition}.
     */
    public static abstract class DefinitionConsumer extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void consume(PivotCacheDefinition obj);
        
        public final AsyncResult beginConsume(final PivotCacheDefinition pivotCacheDefinition, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinitionConsumer.this.consume(pivotCacheDefinition);
                }
            });
        }
        
        public final void endConsume(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    // </class>
}
