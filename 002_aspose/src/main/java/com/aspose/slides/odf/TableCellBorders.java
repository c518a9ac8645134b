/*
 * Holds the up to nine optional children of a table-cell border element: eight BorderLine edges
 * (left, right, top, bottom, insideH, insideV, tl2br, tr2bl) and an extLst ExtensionList.
 * readElement fills them from an XmlReader by looking up each child element name in ELEMENT_NAMES.
 * writeElement emits the non-null children in a fixed order under the "a" prefix. For building a
 * tree without a reader, initCallbacks wires one factory and one setter per child; each factory's
 * create call fails once that child exists, while each setter replaces it without a check. The
 * nested task classes wrap an apply or create call so it can be dispatched asynchronously through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Has no attributes of its own; its whole state is the nine child references and the callbacks
 * that reach them.
 */
public class TableCellBorders extends com.aspose.slides.odf.ElementBase2
{

    /**
     * Each edge field stays null until its child element is read, created through its factory or
     * assigned through its setter; null means writeElement leaves that child out.
     */
    private com.aspose.slides.odf.BorderLine left;
    private com.aspose.slides.odf.BorderLine right;
    private com.aspose.slides.odf.BorderLine top;
    private com.aspose.slides.odf.BorderLine bottom;
    private com.aspose.slides.odf.BorderLine insideH;
    private com.aspose.slides.odf.BorderLine insideV;
    private com.aspose.slides.odf.BorderLine tl2br;
    private com.aspose.slides.odf.BorderLine tr2bl;
    private com.aspose.slides.odf.ExtensionList extensionList;
    /**
     * These callback fields are null until initCallbacks assigns them; each factory delegates to
     * the matching private create method and each setter to the matching private set method.
     */
    private BorderLine.BorderLineFactory leftFactory;
    private BorderLine.BorderLineSetter leftSetter;
    private BorderLine.BorderLineFactory rightFactory;
    private BorderLine.BorderLineSetter rightSetter;
    private BorderLine.BorderLineFactory topFactory;
    private BorderLine.BorderLineSetter topSetter;
    private BorderLine.BorderLineFactory bottomFactory;
    private BorderLine.BorderLineSetter bottomSetter;
    private BorderLine.BorderLineFactory insideHFactory;
    private BorderLine.BorderLineSetter insideHSetter;
    private BorderLine.BorderLineFactory insideVFactory;
    private BorderLine.BorderLineSetter insideVSetter;
    private BorderLine.BorderLineFactory tl2brFactory;
    private BorderLine.BorderLineSetter tl2brSetter;
    private BorderLine.BorderLineFactory tr2blFactory;
    private BorderLine.BorderLineSetter tr2blSetter;
    private com.aspose.slides.odf.ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * The position of each name is its case number in readElement's switch, e.g. "tl2br" at
     * position 6 maps to case 6 and the tl2br field, so inserting or reordering a name here shifts
     * every case after it.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
        "left", 
        "right", 
        "top", 
        "bottom", 
        "insideH", 
        "insideV", 
        "tl2br", 
        "tr2bl", 
        "extLst"
    );

    /**
     * Consumes this element and its children from the reader. Attributes are handled first, while
     * the reader is still on the start tag; a self-closing element ends there with every child
     * left as it was.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // Remembered so the loop stops at this element's own end tag rather than at the end tag of
        // a nested child with a different name.
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after reader.skip(), which has already moved past the unknown subtree; the loop
        // condition then tests isEof instead of calling read, so the node that skip landed on is
        // examined rather than stepped over.
        boolean unknown = false;
        // Reads child nodes until node type 15 with this element's name is reached
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName)))
        {
            unknown = false;
            // Only element nodes are acted on; text, whitespace and other node types match no case
            // and the loop reads on.
            switch (reader.getNodeType())
            {
                case XmlNodeType.Element:
                    switch (ELEMENT_NAMES.indexOf(reader.getName()))
                    {
                        case 0:
                            // A repeated child element replaces the earlier one, without the
                            // duplicate check that createLeft performs; the same holds for every
                            // case below.
                            left = new BorderLine(reader);
                            break;
                        case 1:
                            right = new BorderLine(reader);
                            break;
                        case 2:
                            top = new BorderLine(reader);
                            break;
                        case 3:
                            bottom = new BorderLine(reader);
                            break;
                        case 4:
                            insideH = new BorderLine(reader);
                            break;
                        case 5:
                            insideV = new BorderLine(reader);
                            break;
                        case 6:
                            tl2br = new BorderLine(reader);
                            break;
                        case 7:
                            tr2bl = new BorderLine(reader);
                            break;
                        case 8:
                            extensionList = new ExtensionList(reader);
                            break;
                        // Names not in ELEMENT_NAMES are passed over together with their whole
                        // subtree.
                        default:
                            reader.skip();
                            unknown = true;
                            break;
                    }
                    
                    break;
            }
        }
    }
    
    /**
     * This element takes no attributes, so the reader stays on the start tag unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    public TableCellBorders(XmlReader reader)
    {
        super(reader);
    }
    
    public TableCellBorders()
    {
    }
    
    /**
     * There is nothing to restore, since this element has no attributes with defaults, unlike
     * TableCellProperties.
     */
    @Override
    protected void reset()
    {
    }
    
    /**
     * Builds each callback as an anonymous inner class bound to this instance, so a caller holding
     * a factory or setter reaches this object's fields.
     */
    @Override
    protected void initCallbacks()
    {
        leftFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createLeft();
}
 };
        leftSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setLeft(value);
}
 };
        rightFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createRight();
}
 };
        rightSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setRight(value);
}
 };
        topFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createTop();
}
 };
        topSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setTop(value);
}
 };
        bottomFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createBottom();
}
 };
        bottomSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setBottom(value);
}
 };
        insideHFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createInsideH();
}
 };
        insideHSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setInsideH(value);
}
 };
        insideVFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createInsideV();
}
 };
        insideVSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setInsideV(value);
}
 };
        tl2brFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createTl2br();
}
 };
        tl2brSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setTl2br(value);
}
 };
        tr2blFactory = new BorderLine.BorderLineFactory() { @Override public BorderLine create() {
	return TableCellBorders.this.createTr2bl();
}
 };
        tr2blSetter = new BorderLine.BorderLineSetter() { @Override public void set(BorderLine value) {
	TableCellBorders.this.setTr2bl(value);
}
 };
        extensionListFactory = new ExtensionBase.ExtensionFactory() { @Override public ExtensionBase create() {
	return TableCellBorders.this.createExtensionList();
}
 };
        extensionListSetter = new ExtensionBase.ExtensionSetter() { @Override public void apply(ExtensionBase value) {
	TableCellBorders.this.setExtensionList(value);
}
 };
    }
    
    @Override
    protected void finish()
    {
    }

    /**
     * Writes the element under the caller's prefix p and name, then each non-null child under the
     * fixed "a" prefix in the order left, right, top, bottom, insideH, insideV, tl2br, tr2bl,
     * extLst, regardless of the order they were read in. With only bottom and left set, the output
     * holds left first and then bottom.
     */
    @Override
    public void writeElement(String p, XmlWriter writer, String name)
    {
        writer.writeStartElement(p, name, null);
        if (left != null)
        {
            left.writeElement("a", writer, "left");
        }
        if (right != null)
        {
            right.writeElement("a", writer, "right");
        }
        if (top != null)
        {
            top.writeElement("a", writer, "top");
        }
        if (bottom != null)
        {
            bottom.writeElement("a", writer, "bottom");
        }
        if (insideH != null)
        {
            insideH.writeElement("a", writer, "insideH");
        }
        if (insideV != null)
        {
            insideV.writeElement("a", writer, "insideV");
        }
        if (tl2br != null)
        {
            tl2br.writeElement("a", writer, "tl2br");
        }
        if (tr2bl != null)
        {
            tr2bl.writeElement("a", writer, "tr2bl");
        }
        if (extensionList != null)
        {
            extensionList.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    /**
     * Returns null until initCallbacks has run, because the field has no initializer.
     */
    public BorderLine.BorderLineFactory getLeftFactory()
    {
        return leftFactory;
    }
    
    public BorderLine.BorderLineSetter getLeftSetter()
    {
        return leftSetter;
    }
    
    /**
     * Creates and stores an empty BorderLine for the left edge and returns it for the caller to
     * fill. A second call while left is non-null throws SystemException, so this path yields at
     * most one left edge.
     */
    private com.aspose.slides.odf.BorderLine createLeft()
    {
        if (left != null)
        {
            throw new SystemException("Only one <left> element can be added.");
        }
        left = new com.aspose.slides.odf.BorderLine();
        return left;
    }
    
    /**
     * Assigns without the duplicate check, so it can replace an existing left edge or clear it
     * with null.
     */
    private void setLeft(com.aspose.slides.odf.BorderLine value)
    {
        left = value;
    }
    
    public BorderLine.BorderLineFactory getRightFactory()
    {
        return rightFactory;
    }
    
    public BorderLine.BorderLineSetter getRightSetter()
    {
        return rightSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createRight()
    {
        if (right != null)
        {
            throw new SystemException("Only one <right> element can be added.");
        }
        right = new com.aspose.slides.odf.BorderLine();
        return right;
    }
    
    private void setRight(com.aspose.slides.odf.BorderLine value)
    {
        right = value;
    }
    
    public BorderLine.BorderLineFactory getTopFactory()
    {
        return topFactory;
    }
    
    public BorderLine.BorderLineSetter getTopSetter()
    {
        return topSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createTop()
    {
        if (top != null)
        {
            throw new SystemException("Only one <top> element can be added.");
        }
        top = new com.aspose.slides.odf.BorderLine();
        return top;
    }
    
    private void setTop(com.aspose.slides.odf.BorderLine value)
    {
        top = value;
    }
    
    public BorderLine.BorderLineFactory getBottomFactory()
    {
        return bottomFactory;
    }
    
    public BorderLine.BorderLineSetter getBottomSetter()
    {
        return bottomSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createBottom()
    {
        if (bottom != null)
        {
            throw new SystemException("Only one <bottom> element can be added.");
        }
        bottom = new com.aspose.slides.odf.BorderLine();
        return bottom;
    }
    
    private void setBottom(com.aspose.slides.odf.BorderLine value)
    {
        bottom = value;
    }
    
    public BorderLine.BorderLineFactory getInsideHFactory()
    {
        return insideHFactory;
    }
    
    public BorderLine.BorderLineSetter getInsideHSetter()
    {
        return insideHSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createInsideH()
    {
        if (insideH != null)
        {
            throw new SystemException("Only one <insideH> element can be added.");
        }
        insideH = new com.aspose.slides.odf.BorderLine();
        return insideH;
    }
    
    private void setInsideH(com.aspose.slides.odf.BorderLine value)
    {
        insideH = value;
    }
    
    public BorderLine.BorderLineFactory getInsideVFactory()
    {
        return insideVFactory;
    }
    
    public BorderLine.BorderLineSetter getInsideVSetter()
    {
        return insideVSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createInsideV()
    {
        if (insideV != null)
        {
            throw new SystemException("Only one <insideV> element can be added.");
        }
        insideV = new com.aspose.slides.odf.BorderLine();
        return insideV;
    }
    
    private void setInsideV(com.aspose.slides.odf.BorderLine value)
    {
        insideV = value;
    }
    
    public BorderLine.BorderLineFactory getTl2brFactory()
    {
        return tl2brFactory;
    }
    
    public BorderLine.BorderLineSetter getTl2brSetter()
    {
        return tl2brSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createTl2br()
    {
        if (tl2br != null)
        {
            throw new SystemException("Only one <tl2br> element can be added.");
        }
        tl2br = new com.aspose.slides.odf.BorderLine();
        return tl2br;
    }
    
    private void setTl2br(com.aspose.slides.odf.BorderLine value)
    {
        tl2br = value;
    }
    
    public BorderLine.BorderLineFactory getTr2blFactory()
    {
        return tr2blFactory;
    }
    
    public BorderLine.BorderLineSetter getTr2blSetter()
    {
        return tr2blSetter;
    }
    
    private com.aspose.slides.odf.BorderLine createTr2bl()
    {
        if (tr2bl != null)
        {
            throw new SystemException("Only one <tr2bl> element can be added.");
        }
        tr2bl = new com.aspose.slides.odf.BorderLine();
        return tr2bl;
    }
    
    private void setTr2bl(com.aspose.slides.odf.BorderLine value)
    {
        tr2bl = value;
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
     * Follows the same one-only rule as the edge factories, but the new object is an ExtensionList
     * returned as its ExtensionBase supertype.
     */
    private com.aspose.slides.odf.ExtensionBase createExtensionList()
    {
        if (extensionList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new com.aspose.slides.odf.ExtensionList();
        return extensionList;
    }
    
    /**
     * The cast requires value to be an ExtensionList or null; any other ExtensionBase subtype
     * throws ClassCastException here.
     */
    private void setExtensionList(com.aspose.slides.odf.ExtensionBase value)
    {
        extensionList = (com.aspose.slides.odf.ExtensionList)(value);
    }
    
    /**
     * Each edge getter returns the stored reference, or null when that child is absent.
     */
    public com.aspose.slides.odf.BorderLine getLeft()
    {
        return left;
    }
    
    public com.aspose.slides.odf.BorderLine getRight()
    {
        return right;
    }
    
    public com.aspose.slides.odf.BorderLine getTop()
    {
        return top;
    }
    
    public com.aspose.slides.odf.BorderLine getBottom()
    {
        return bottom;
    }
    
    public com.aspose.slides.odf.BorderLine getInsideH()
    {
        return insideH;
    }
    
    public com.aspose.slides.odf.BorderLine getInsideV()
    {
        return insideV;
    }
    
    public com.aspose.slides.odf.BorderLine getTl2br()
    {
        return tl2br;
    }
    
    public com.aspose.slides.odf.BorderLine getTr2bl()
    {
        return tr2bl;
    }
    
    public com.aspose.slides.odf.ExtensionBase getExtensionList()
    {
        return extensionList;
    }
    
    /**
     * Wraps an action on a TableCellBorders so it can be run through AsyncInvoker; subclasses
     * supply apply.
     */
    public static abstract class BorderApplyTask extends MulticastDelegate
    {
        
        public abstract void apply(TableCellBorders cell);
        
        /**
         * Packages apply(cell) into an AsyncCall that carries this task, the stream context and
         * the caller's state. It returns the handle from beginInvoke, which complete later takes.
         */
        public final AsyncResult schedule(final TableCellBorders cell, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() {
	BorderApplyTask.this.apply(cell);
}
 });
        }
        
        /**
         * Must receive the AsyncResult that schedule returned on this same task; it hands the task
         * and the result to endInvoke.
         */
        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * Has the same scheduling shape as BorderApplyTask, with its own subclasses for setter
     * actions.
     */
    public static abstract class BorderSetterTask extends MulticastDelegate
    {
        
        public abstract void apply(TableCellBorders cell);
        
        public final AsyncResult schedule(final TableCellBorders cell, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() {
	BorderSetterTask.this.apply(cell);
}
 });
        }
        
        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * Async wrapper around creating a TableCellBorders. The created object travels from schedule
     * to complete through the delegate's result slot, not through the AsyncResult.
     */
    public static abstract class BorderFactoryTask extends MulticastDelegate
    {
        
        public abstract TableCellBorders create();
        
        public final AsyncResult schedule(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() {
	// pushResult stores the new object on this task so that complete can read it back with
	// peekResult.
	BorderFactoryTask.this.pushResult(BorderFactoryTask.this.create());
}
 });
        }
        
        /**
         * Reads the result only after endInvoke returns, then casts the value that pushResult
         * stored back to TableCellBorders.
         */
        public final TableCellBorders complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (TableCellBorders)peekResult();
        }
    }
}
