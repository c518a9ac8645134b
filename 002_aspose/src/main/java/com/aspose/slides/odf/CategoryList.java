/*
 * Holds an ordered list of Category entries and maps it to and from XML. readElement builds a
 * Category from each child element named "cat" and skips every other child. writeElement writes
 * the wrapper element and then each Category under prefix "dgm" and name "cat". reset creates the
 * list, and initCallbacks creates two delegates: one adds a fresh Category and returns it, the
 * other appends a given Category. Both hooks must have run before the children or the delegates
 * are used, and getChildren hands the list out as an array.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class CategoryList extends ElementBase2 {
    
    /**
     * Stays null until reset() runs. readElement, writeElement, addChild, appendChild and
     * getChildren all dereference it.
     */
    private List<Category> children;

    /**
     * compute yields a CategoryList. runAsync starts it through AsyncInvoker, and awaitResult,
     * given that same AsyncResult, ends the call and casts what peekResult returns.
     */
    public abstract static class ChildSupplier extends MulticastDelegate {
        public abstract CategoryList compute();

        public final AsyncResult runAsync(StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ChildSupplier.this.pushResult(ChildSupplier.this.compute());
                }
            });
        }

        public final CategoryList awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CategoryList) peekResult();
        }
    }

    /**
     * apply receives the CategoryList captured when invokeAsync was called, and waitFor only joins
     * the call.
     */
    public abstract static class ChildVisitor extends MulticastDelegate {
        public abstract void apply(CategoryList target);

        public final AsyncResult invokeAsync(final CategoryList target, StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ChildVisitor.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class ChildAction extends MulticastDelegate {
        public abstract void apply(CategoryList target);

        public final AsyncResult invokeAsync(final CategoryList target, StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ChildAction.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Built in initCallbacks. Its compute() calls addChild, so each call appends a new Category
     * and returns it.
     */
    private Category.CategorySupplier childSupplier;

    /**
     * Built in initCallbacks. Its accept(child) calls appendChild, which adds a Category supplied
     * by the caller.
     */
    private Category.CategoryAction childAction;

    @Override
    protected void reset() {
        // Assigns a new list every time the hook runs, so this element no longer refers to any
        // earlier children.
        this.children = new List<>();
    }

    @Override
    protected void initCallbacks() {
        this.childSupplier = new Category.CategorySupplier() {
            @Override
            public Category compute() {
                return addChild();
            }
        };
        
        this.childAction = new Category.CategoryAction() {
            @Override
            public void accept(Category child) {
                appendChild(child);
            }
        };
    }

    @Override
    protected void finish() {
    }
    
    /**
     * Returns null until initCallbacks has run. The same holds for getChildAction.
     */
    public Category.CategorySupplier getChildSupplier() {
        return this.childSupplier;
    }
    
    public Category.CategoryAction getChildAction() {
        return this.childAction;
    }
    
    /**
     * readElement handles only index 0, the "cat" name. Any other child name goes to the default
     * branch.
     */
    private static final NameIndex categoryKeys = new NameIndex("cat");
    
    public CategoryList(XmlReader xmlReader) {
        super(xmlReader);
    }
    
    public CategoryList() {
    }

    @Override
    protected void readElement(XmlReader xmlReader) {
        String startName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty tag has no cat children, so the list stays as reset left it.
        if (xmlReader.isEmptyElement()) return;
        // exit1 tells the loop condition that skip() has already advanced the reader. In that case
        // hasNext() is not called before the next node is examined.
        boolean exit1 = false;
        // read child nodes until the end tag matching the start element
        while ((exit1 && !xmlReader.isEndOfElement() || xmlReader.hasNext())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(xmlReader.getName(), startName))) {
            exit1 = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (categoryKeys.indexOf(xmlReader.getName())) {
                    case 0:
                        // The Category constructor receives the reader positioned on this cat
                        // element. Entries are added in document order, and because exit1 stays
                        // false, the loop calls hasNext() next.
                        Category category = new Category(xmlReader);
                        children.addItem(category);
                        continue;
                    default:
                        // An unknown child element is skipped together with its subtree, and the
                        // loop is told the reader has already moved.
                        xmlReader.skip();
                        exit1 = true;
                        continue;
                }
            }
        }
    }
    
    /**
     * The list element carries no attributes, so there is nothing to read here.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String strType) {
        xmlWriter.writeStartElement(prefix, strType, null);
        // Children are written in list order. Each one uses prefix dgm and name cat, whatever
        // prefix this call received, so a null entry would throw NullPointerException at its
        // writeElement call.
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            ((Category) iterator.next()).writeElement("dgm", xmlWriter, "cat");
        }
        xmlWriter.writeEndElement();
    }
    
    private Category addChild() {
        // The new Category is appended before it is returned, so values the caller later sets on
        // it appear in the output of writeElement.
        Category child = new Category();
        children.addItem(child);
        return child;
    }
    
    private void appendChild(Category categoryAttributeSet) {
        // The argument is added with no check for null or for duplicates.
        children.addItem(categoryAttributeSet);
    }
    
    public Category[] getChildren() {
        // Passing a zero-length Category array makes toArray return a Category[] that holds the
        // current children.
        return children.toArray(new Category[0]);
    }
}
