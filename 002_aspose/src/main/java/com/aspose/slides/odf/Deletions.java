/*
 * Collects the deletion entries of a tracked change: cell-content-deletion children are parsed
 * into ChangeTrackTableCell and change-deletion children into ChangeDeletion. Both kinds go into
 * one list in document order, each wrapped in a StyleAttribute named after its element.
 * writeElement looks up each entry's name to choose the cast, then writes the value back under
 * that same name. itemFactory builds an empty entry for a given name and throws on an unknown one,
 * while addItem appends any entry. The nested task classes wrap apply, add and create on a
 * Deletions for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitch;

public class Deletions extends ElementBase2 {
    /**
     * beginApply queues a call that passes the captured deletion to apply, and endApply waits for
     * it through endInvoke.
     */
    public abstract static class DeletionsApplyTask extends MulticastDelegate {
        public abstract void apply(Deletions deletion);

        public final AsyncResult beginApply(Deletions deletion, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DeletionsApplyTask.this.apply(deletion);
                }
            });
        }

        public final void endApply(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class DeletionsAdderTask extends MulticastDelegate {
        public abstract void add(Deletions deletions);

        public final AsyncResult beginAdd(Deletions deletions, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DeletionsAdderTask.this.add(deletions);
                }
            });
        }

        public final void endAdd(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class DeletionsFactoryTask extends MulticastDelegate {
        public abstract Deletions create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DeletionsFactoryTask.this.pushResult(DeletionsFactoryTask.this.create());
                }
            });
        }

        /**
         * endCreate waits for the queued create and then casts back the value that invoke stored
         * with pushResult.
         */
        public final Deletions endCreate(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
            return (Deletions) peekResult();
        }
    }

    /**
     * Holds both deletion kinds mixed in document order. Each entry's name is the element name and
     * its value is the parsed object.
     */
    private List<StyleAttribute> items;
    /**
     * initCallbacks builds this delegate, which forwards the requested name to createItem.
     */
    private StyleAttribute.StyleAttributeSource itemFactory;

    @Override
    protected void readElement(XmlReader r) {
        // Kept so the loop ends at this element's own end tag rather than at the end tag of a
        // nested child.
        String currentElement = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no children and no end tag to stop the loop.
        if (r.isEmptyElement()) return;
        // set after an unrecognized child; the next pass then does not read again
        boolean unhandled = false;
        // node type 15 closing the current element ends the loop
        while ((unhandled && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), currentElement))) {
            unhandled = false;

            if (r.getNodeType() == XmlNodeType.Element) {
                int nameCase = deletionNames.indexOf(r.getLocalName());
                switch (nameCase) {
                    case 0: {
                        ChangeTrackTableCell deletion = new ChangeTrackTableCell(r);
                        // The element name is stored with the value so writeElement can choose the
                        // cast and reuse the name as the output element name.
                        items.addItem(StyleAttribute.ofElement("cell-content-deletion", deletion));
                        break;
                    }
                    case 1: {
                        ChangeDeletion deletion = new ChangeDeletion(r);
                        items.addItem(StyleAttribute.ofElement("change-deletion", deletion));
                        break;
                    }
                    default:
                        // Unknown children are dropped and are not written back.
                        r.skip();
                        unhandled = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
    }

    public Deletions(XmlReader r) {
        super(r);
    }

    public Deletions() {
        super();
    }

    @Override
    protected void reset() {
        // reset creates the list. readElement, createItem and addItem all append to it, so reset
        // must have run before any of them.
        items = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        itemFactory = new StyleAttribute.StyleAttributeSource() {
            @Override public StyleAttribute createStyle(String name) {
                return createItem(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // Dispatches on each item's name through the same table used for reading. Items with any
        // other name, which addItem accepts, are not written.
        for (StyleAttribute item : items)
            switch (deletionNames.indexOf(item.getName())) {
                case 0:
                    // The cast assumes the value stored under this name is a ChangeTrackTableCell,
                    // as readElement and createItem arrange. An item added with a value of another
                    // type would throw ClassCastException here.
                    ChangeTrackTableCell cellDeletion = (ChangeTrackTableCell) item.readValue();
                    cellDeletion.writeElement("table", w, item.getName());
                    break;
                case 1:
                    ChangeDeletion changeDeletion = (ChangeDeletion) item.readValue();
                    changeDeletion.writeElement("table", w, item.getName());
                    break;
                default:
                    break;
            }
        w.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getItemFactory() {
        return itemFactory;
    }

    /**
     * Example: "change-deletion" yields a new entry wrapping an empty ChangeDeletion, which is
     * appended and returned. Any name outside the table throws SystemException before the list
     * changes.
     */
    private StyleAttribute createItem(String name) {
        StyleAttribute result;
        switch (deletionNames.indexOf(name)) {
            case 0:
                result = StyleAttribute.ofElement("cell-content-deletion", new ChangeTrackTableCell());
                break;
            case 1:
                result = StyleAttribute.ofElement("change-deletion", new ChangeDeletion());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        items.addItem(result);
        return result;
    }

    /**
     * Appends without checking the name, so later writes include only entries whose names are in
     * deletionNames.
     */
    public void addItem(StyleAttribute item) {
        items.addItem(item);
    }

    public StyleAttribute[] getItems() {
        return items.toArray(new StyleAttribute[0]);
    }

    private static final StringSwitch deletionNames = new StringSwitch("cell-content-deletion", "change-deletion");
}
