/*
 * Holds the ordered list of dependency children, each parsed into a TableReference. readElement
 * appends each dependency child in document order and skips any other child; the element has no
 * attributes. writeElement writes every entry back as dependency, with "table" as the namespace
 * argument, inside the given element. dependencyFactory appends a new empty reference and returns
 * it, and dependencyAdder appends a given one, with no limit on how many entries the list holds.
 * The nested task classes wrap add, apply and create on a Dependencies so they can run through
 * AsyncInvoker and be collected with the matching end method.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitch;

public class Dependencies extends ElementBase2 {
    /**
     * beginAdd queues a call that passes the captured dependencies to add, and endAdd waits for it
     * through endInvoke.
     */
    public abstract static class DependenciesAdderTask extends MulticastDelegate {
        public abstract void add(Dependencies dependencies);

        public final AsyncResult beginAdd(Dependencies dependencies, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DependenciesAdderTask.this.add(dependencies);
                }
            });
        }

        public final void endAdd(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class DependenciesApplyTask extends MulticastDelegate {
        public abstract void apply(Dependencies dependencies);

        public final AsyncResult beginApply(Dependencies dependencies, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DependenciesApplyTask.this.apply(dependencies);
                }
            });
        }

        public final void endApply(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
        }
    }

    public abstract static class DependenciesFactoryTask extends MulticastDelegate {
        public abstract Dependencies create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DependenciesFactoryTask.this.pushResult(DependenciesFactoryTask.this.create());
                }
            });
        }

        /**
         * endCreate waits for the queued create and then casts back the value that invoke stored
         * with pushResult.
         */
        public final Dependencies endCreate(AsyncResult context) {
            AsyncInvoker.endInvoke(this, context);
            return (Dependencies) peekResult();
        }
    }

    /**
     * reset creates this list. readElement, createDependency and appendDependency all add to it,
     * so reset must have run before any of them.
     */
    private List<TableReference> dependencyList;
    /**
     * initCallbacks builds both delegates, and each forwards to a private method that appends to
     * dependencyList.
     */
    private TableReference.ElementFactory dependencyFactory;
    private TableReference.ElementCallback dependencyAdder;

    @Override
    protected void readElement(XmlReader r) {
        // Kept so the loop stops at this element's own end tag and not at the end tag of a nested
        // child.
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
                int nameCase = DEPENDENCY_NAME.indexOf(r.getLocalName());
                switch (nameCase) {
                    case 0: {
                        TableReference dependency = new TableReference(r);
                        // Entries keep their document order, and writeElement writes them back in
                        // that order.
                        dependencyList.addItem(dependency);
                        break;
                    }
                    default:
                        r.skip();
                        // Unknown children are dropped and are not written back.
                        unhandled = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read and the reader is never moved onto one, so no moveToElement call is
     * needed afterwards.
     */
    private void readAttributes(XmlReader r) {
    }

    public Dependencies(XmlReader r) {
        super(r);
    }

    public Dependencies() {
        super();
    }

    @Override
    protected void reset() {
        dependencyList = new List<TableReference>();
    }

    @Override
    protected void initCallbacks() {
        dependencyFactory = new TableReference.ElementFactory() {
            @Override public TableReference create() {
                return createDependency();
            }
        };
        dependencyAdder = new TableReference.ElementCallback() {
            @Override public void perform(TableReference dependency) {
                appendDependency(dependency);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // An empty list writes only the enclosing element.
        for (TableReference dependency : dependencyList)
            dependency.writeElement("table", w, "dependency");
        w.writeEndElement();
    }

    public TableReference.ElementFactory getDependencyFactory() {
        return dependencyFactory;
    }

    public TableReference.ElementCallback getDependencyAdder() {
        return dependencyAdder;
    }

    /**
     * Appends the new empty reference before returning it, so the caller fills in an object that
     * is already part of the list.
     */
    private TableReference createDependency() {
        TableReference result = new TableReference();
        dependencyList.addItem(result);
        return result;
    }

    private void appendDependency(TableReference dependency) {
        dependencyList.addItem(dependency);
    }

    private static final StringSwitch DEPENDENCY_NAME = new StringSwitch("dependency");

    public TableReference[] getDependencyList() {
        return dependencyList.toArray(new TableReference[0]);
    }
}
