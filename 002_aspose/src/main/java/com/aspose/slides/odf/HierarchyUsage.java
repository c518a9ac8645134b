/*
 * Holds one integer, hierarchyUsage, read from an attribute of that name and written back as the
 * same attribute. readElement reads the attributes, then walks any child nodes only to move past
 * them, since no child name has a case. writeElement writes the attribute on every call, even when
 * it is 0. The three nested abstract classes let a produce or execute call run through
 * AsyncInvoker and be finished with endAsync.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.KeyTable;

public class HierarchyUsage extends ElementBase2 {

    /**
     * As a Java int field this starts at 0, and reset leaves it alone, so 0 is written when no
     * attribute was read and no setter ran.
     */
    private int hierarchyUsage;

    /**
     * The single key is index 0 for attribute lookup in readAttributes; in readElement's child
     * lookup it has no case.
     */
    private static final KeyTable HIERARCHY_KEYS = new KeyTable("hierarchyUsage");

    @Override
    protected void readElement(XmlReader reader1) {
        boolean skip;
        String parent = reader1.getName();
        readAttributes(reader1);
        if (reader1.isEmptyElement()) {
            return;
        } else {
            skip = false;
        }
        // node type 1 is a start element, 15 an end element
        do {
            if ((skip && !reader1.skip()) || reader1.read()) {
                if (reader1.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader1.getName(), parent)) break;
                skip = false;
                if (reader1.getNodeType() == XmlNodeType.Element) {
                    // The switch has only a default, so every child element, even one named
                    // hierarchyUsage, is marked for skipping; the loop only carries the reader to
                    // this element's end tag.
                    switch (HIERARCHY_KEYS.indexOf(reader1.getName())) {
                        default:
                            skip = true;
                            break;
                    }
                }
                continue;
            }
            break;
        } while (true);
    }

    private void readAttributes(XmlReader reader1) {

        while (reader1.moveToNextAttribute()) {
            String prefix = reader1.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            String localName = getAttributeName(reader1);
            switch (HIERARCHY_KEYS.indexOf(localName)) {
                case 0:
                    // ValueConverter.toInt turns the attribute text into the stored value, so "2"
                    // becomes 2.
                    hierarchyUsage = ValueConverter.toInt(reader1.getValue());
                    break;
            }
        }
        // Moving back to the element lets readElement's isEmptyElement test the element rather
        // than its last attribute.
        reader1.moveToElement();
    }

    public HierarchyUsage(XmlReader reader1) {
        super(reader1);
    }

    public HierarchyUsage() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String element) {
        writer.writeStartElement(prefix, element, null);
        // Written on every call through ValueConverter.toString, with no check against a default.
        writer.writeAttribute("hierarchyUsage", ValueConverter.toString(hierarchyUsage));
        writer.writeEndElement();
    }

    public int getHierarchyUsage() {
        return hierarchyUsage;
    }

    public void setHierarchyUsage(int value) {
        this.hierarchyUsage = value;
    }
    
    
    /**
     * produce runs inside the asynchronous call and its result is pushed; endAsync finishes the
     * call and returns that result from peekResult as a HierarchyUsage.
     */
    public static abstract class HierarchyUsageFactory extends MulticastDelegate {
        
        public abstract HierarchyUsage produce();
        
        public final AsyncResult startAsync(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HierarchyUsageFactory.this.pushResult(HierarchyUsageFactory.this.produce());
                }
            });
        }

        public final HierarchyUsage endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (HierarchyUsage) peekResult();
        }
    }    

    /**
     * startAsync captures the target and calls execute on it when the asynchronous call runs;
     * endAsync finishes the call and returns nothing. HierarchyUsageCallback below has the same
     * shape.
     */
    public static abstract class HierarchyUsageAction extends MulticastDelegate {
        
        public abstract void execute(HierarchyUsage parent);
        
        public final AsyncResult startAsync(final HierarchyUsage parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HierarchyUsageAction.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    public static abstract class HierarchyUsageCallback extends MulticastDelegate {
        
        public abstract void execute(HierarchyUsage parent);
        
        public final AsyncResult startAsync(final HierarchyUsage parent, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    HierarchyUsageCallback.this.execute(parent);
                }
            });
        }        
        
        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

}
