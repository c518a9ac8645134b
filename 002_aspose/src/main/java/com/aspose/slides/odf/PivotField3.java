/*
 * Reads and writes an XML element for a pivot field. Flags and a caption come from attributes, and
 * the mps, members and extLst children become MpElement, MemberSet and ExtensionList5 objects.
 * readElement takes the attributes through readAttributes, then walks child nodes until the
 * matching end tag. writeElement emits only the flags that differ from the public default
 * constants, then the children in a fixed order. Both directions share the same fields, and the
 * members list that reset creates must exist before any child is added; initCallbacks builds
 * delegates that let outside code create or attach children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class PivotField3 extends ElementBase2 {
    private boolean outline;
    private boolean multipleItemSelectionAllowed;
    private boolean subtotalTop;
    private boolean showInFieldList;
    private boolean dragToRow;
    private boolean dragToCol;
    private boolean dragToPage;
    private boolean dragToData;
    private boolean dragOff;
    private boolean includeNewItemsInFilter;
    private String caption;
    /**
     * Holds at most one child element; null means no mps element is written.
     */
    private MpElement mps;
    /**
     * Keeps children in the order they were read or added, which is also the order writeElement
     * emits them.
     */
    private List<MemberSet> members;
    private ExtensionList5 extLst;

    /**
     * These constants are the values reset restores, and writeElement compares against them, so a
     * flag equal to its default is left out of the output.
     */
    public static final boolean defaultOutline = false;
    public static final boolean defaultMultipleItemSelectionAllowed = false;
    public static final boolean defaultSubtotalTop = false;
    public static final boolean defaultShowInFieldList = true;
    public static final boolean defaultDragToRow = true;
    public static final boolean defaultDragToCol = true;
    public static final boolean defaultDragToPage = true;
    public static final boolean defaultDragToData = false;
    public static final boolean defaultDragOff = true;
    public static final boolean defaultIncludeNewItemsInFilter = false;

    /**
     * One lookup serves both child element names (indices 0 to 2) and attribute names (indices 3
     * to 13), so the order of names here must match the case numbers in both switches. For
     * example, a child element named "outline" maps to 3 and falls to the skip branch, and an
     * attribute named "mps" maps to 0 and is ignored.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("mps", "members", "extLst", "outline", "multipleItemSelectionAllowed", "subtotalTop", "showInFieldList", "dragToRow", "dragToCol", "dragToPage", "dragToData", "dragOff", "includeNewItemsInFilter", "caption");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before attributes are read, because the loop below needs it to
        // recognise this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so once its attributes are read there
        // is nothing left to consume.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which has already moved the reader onto the next node, so the
        // loop must test that node without calling read() again.
        boolean skip = false;
        // With skip true and not at end of file, the read() call is bypassed, so the node that
        // skip landed on is processed rather than jumped over.
        while ((skip && !reader.isEof()) || reader.read()) {
            // node type 15: end of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name)) {
                break;
            }
            skip = false;
            switch (reader.getNodeType()) {
                // node type 1: child element
                case XmlNodeType.Element:{
                    // Unknown names (index -1) and attribute names (indices 3 to 13) both fall to
                    // default, so they are skipped.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:{
                            // A second mps child replaces the first here; the duplicate check in
                            // createMps is not used on this path.
                            mps = new MpElement(reader);
                            break;
                        }
                        case 1:{
                            MemberSet member = new MemberSet(reader);
                            // Appends to members, which must already be a list; reset is what
                            // creates it.
                            members.addItem(member);
                            break;
                        }
                        case 2:{
                            extLst = new ExtensionList5(reader);
                            break;
                        }
                        default:{
                            // Moves past the whole unknown subtree, including any nested children,
                            // so none of its content is read into fields.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Names that map to 0 to 2 or are not in the map match no case and are ignored,
            // leaving the field at its current value.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 3:{
                    outline = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 4:{
                    multipleItemSelectionAllowed = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 5:{
                    subtotalTop = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 6:{
                    showInFieldList = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 7:{
                    dragToRow = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 8:{
                    dragToCol = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 9:{
                    dragToPage = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 10:{
                    dragToData = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 11:{
                    dragOff = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 12:{
                    includeNewItemsInFilter = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 13:{
                    // The caption is kept as the raw attribute text, with no conversion.
                    caption = reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the following read() in readElement act on the element itself.
        reader.moveToElement();
    }

    public PivotField3(XmlReader reader) {
        super(reader);
    }

    public PivotField3() {
    }

    @Override
    protected void reset() {
        // Restores every flag to its default and replaces members with an empty list; caption, mps
        // and extLst are left as they are.
        this.outline = defaultOutline;
        this.multipleItemSelectionAllowed = defaultMultipleItemSelectionAllowed;
        this.subtotalTop = defaultSubtotalTop;
        this.showInFieldList = defaultShowInFieldList;
        this.dragToRow = defaultDragToRow;
        this.dragToCol = defaultDragToCol;
        this.dragToPage = defaultDragToPage;
        this.dragToData = defaultDragToData;
        this.dragOff = defaultDragOff;
        this.includeNewItemsInFilter = defaultIncludeNewItemsInFilter;
        this.members = new List<MemberSet>();
    }

    private MpElement.MpSupplier mpsSupplier;
    private MpElement.MpVisitor mpsSetter;
    private MemberSet.MemberSetCreator memberSupplier;
    private MemberSet.MemberSetUpdater memberSetter;
    private ExtensionList5.ExtensionFactory extLstSupplier;
    private ExtensionList5.ExtensionProcessor extLstSetter;

    @Override
    protected void initCallbacks() {
        // Each child kind gets a pair of delegates: a supplier that creates and attaches a new
        // empty child, and a setter that attaches a child built elsewhere.
        mpsSupplier = new MpElement.MpSupplier() {
            @Override
            public MpElement produce() {
                return createMps();
            }
        }
        ;
        mpsSetter = new MpElement.MpVisitor() {
            @Override
            public void visit(MpElement mps) {
                setMps(mps);
            }
        }
        ;
        memberSupplier = new MemberSet.MemberSetCreator() {
            @Override
            public MemberSet create() {
                return createMember();
            }
        }
        ;
        memberSetter = new MemberSet.MemberSetUpdater() {
            @Override
            public void apply(MemberSet member) {
                addMember(member);
            }
        }
        ;
        extLstSupplier = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return createExtLst();
            }
        }
        ;
        extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extLst) {
                setExtLst(extLst);
            }
        }
        ;
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String name) {
        // The given prefix applies only to this start element; the children below are always
        // written with the "ssml" prefix.
        writer.writeStartElement(nsPrefix, name, null);

        // Example: with outline true, which differs from the default false, outline="1" is
        // written; with it false, the attribute is omitted.
        if (this.outline != defaultOutline) {
            writer.writeAttributeString("outline", outline ? "1" : "0");
        }

        if (this.multipleItemSelectionAllowed != defaultMultipleItemSelectionAllowed) {
            writer.writeAttributeString("multipleItemSelectionAllowed", multipleItemSelectionAllowed ? "1" : "0");
        }

        if (this.subtotalTop != defaultSubtotalTop) {
            writer.writeAttributeString("subtotalTop", subtotalTop ? "1" : "0");
        }

        // Example: showInFieldList defaults to true, so only a false value produces output,
        // written as showInFieldList="0".
        if (this.showInFieldList != defaultShowInFieldList) {
            writer.writeAttributeString("showInFieldList", showInFieldList ? "1" : "0");
        }

        if (this.dragToRow != defaultDragToRow) {
            writer.writeAttributeString("dragToRow", dragToRow ? "1" : "0");
        }

        if (this.dragToCol != defaultDragToCol) {
            writer.writeAttributeString("dragToCol", dragToCol ? "1" : "0");
        }

        if (this.dragToPage != defaultDragToPage) {
            writer.writeAttributeString("dragToPage", dragToPage ? "1" : "0");
        }

        if (this.dragToData != defaultDragToData) {
            writer.writeAttributeString("dragToData", dragToData ? "1" : "0");
        }

        if (this.dragOff != defaultDragOff) {
            writer.writeAttributeString("dragOff", dragOff ? "1" : "0");
        }

        if (this.includeNewItemsInFilter != defaultIncludeNewItemsInFilter) {
            writer.writeAttributeString("includeNewItemsInFilter", includeNewItemsInFilter ? "1" : "0");
        }

        // A null caption is omitted, but an empty string is still written as an attribute.
        if (this.caption != null) {
            writer.writeAttributeString("caption", this.caption);
        }

        // Children are written as mps, then members, then extLst, whatever order they were read or
        // added in.
        if (this.mps != null) {
            mps.writeElement("ssml", writer, "mps");
        }

        for (MemberSet member : members) {
            // Each MemberSet becomes its own element named "members"; an empty list writes none.
            member.writeElement("ssml", writer, "members");
        }

        if (this.extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public MpElement.MpSupplier getMpsSupplier() {
        return mpsSupplier;
    }

    public MpElement.MpVisitor getMpsSetter() {
        return mpsSetter;
    }

    private MpElement createMps() {
        // Creating through the supplier twice throws a SystemException instead of replacing the
        // existing child.
        if (this.mps != null) {
            throw new SystemException("Only one <mps> element can be added.");
        }
        this.mps = new MpElement();
        return this.mps;
    }

    private void setMps(MpElement mps) {
        // Unlike createMps, this replaces any existing child without a check, and null clears it.
        this.mps = mps;
    }

    public MemberSet.MemberSetCreator getMemberSupplier() {
        return memberSupplier;
    }

    public MemberSet.MemberSetUpdater getMemberSetter() {
        return memberSetter;
    }

    private MemberSet createMember() {
        // No limit applies here: each call appends a new empty MemberSet and returns it so the
        // caller can fill it in place.
        MemberSet member = new MemberSet();
        members.addItem(member);
        return member;
    }

    private void addMember(MemberSet member) {
        // Duplicates are not checked, so adding the same instance twice writes it twice.
        members.addItem(member);
    }

    public ExtensionList5.ExtensionFactory getExtLstSupplier() {
        return extLstSupplier;
    }

    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionList5 createExtLst() {
        if (this.extLst != null) {
            // Same rule as createMps: a second extLst through the supplier throws a
            // SystemException.
            throw new SystemException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList5();
        return this.extLst;
    }

    private void setExtLst(ExtensionList5 extLst) {
        this.extLst = extLst;
    }

    public boolean isOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public boolean isMultipleItemSelectionAllowed() {
        return multipleItemSelectionAllowed;
    }

    public void setMultipleItemSelectionAllowed(boolean multipleItemSelectionAllowed) {
        this.multipleItemSelectionAllowed = multipleItemSelectionAllowed;
    }

    public boolean isSubtotalTop() {
        return subtotalTop;
    }

    public void setSubtotalTop(boolean subtotalTop) {
        this.subtotalTop = subtotalTop;
    }

    public boolean isShowInFieldList() {
        return showInFieldList;
    }

    public void setShowInFieldList(boolean showInFieldList) {
        this.showInFieldList = showInFieldList;
    }

    public boolean isDragToRow() {
        return dragToRow;
    }

    public void setDragToRow(boolean dragToRow) {
        this.dragToRow = dragToRow;
    }

    public boolean isDragToCol() {
        return dragToCol;
    }

    public void setDragToCol(boolean dragToCol) {
        this.dragToCol = dragToCol;
    }

    public boolean isDragToPage() {
        return dragToPage;
    }

    public void setDragToPage(boolean dragToPage) {
        this.dragToPage = dragToPage;
    }

    public boolean isDragToData() {
        return dragToData;
    }

    public void setDragToData(boolean dragToData) {
        this.dragToData = dragToData;
    }

    public boolean isDragOff() {
        return dragOff;
    }

    public void setDragOff(boolean dragOff) {
        this.dragOff = dragOff;
    }

    public boolean isIncludeNewItemsInFilter() {
        return includeNewItemsInFilter;
    }

    public void setIncludeNewItemsInFilter(boolean includeNewItemsInFilter) {
        this.includeNewItemsInFilter = includeNewItemsInFilter;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public MpElement getMps() {
        return mps;
    }

    public MemberSet[] getMembers() {
        // Returns the current members as an array; an empty list yields a zero-length array.
        return members.toArray(new MemberSet[]{});
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * A delegate type that runs an action on a PivotField3, either directly through run or through
     * runAsync and endRun.
     */
    public abstract static class PivotFieldAction extends MulticastDelegate {
        public abstract void run(PivotField3 pivotField);

        public final AsyncResult runAsync(PivotField3 pivotField, StreamContext streamContext, Object asyncState) {
            // The call is wrapped in an AsyncCall with the stream context and state; invoke simply
            // forwards the captured field to run.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    PivotFieldAction.this.run(pivotField);
                }
            }
            );
        }

        /**
         * Pairs with runAsync: pass the AsyncResult it returned to complete the call.
         */
        public final void endRun(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class PivotFieldConsumer extends MulticastDelegate {
        public abstract void accept(PivotField3 pivotField);

        /**
         * Same pattern as runAsync, forwarding the captured field to accept.
         */
        public final AsyncResult acceptAsync(PivotField3 pivotField, StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    PivotFieldConsumer.this.accept(pivotField);
                }
            }
            );
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class PivotFieldProvider extends MulticastDelegate {
        public abstract PivotField3 provide();

        public final AsyncResult provideAsync(StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    // The provided field is pushed as the delegate's result so that endProvide can
                    // read it back later.
                    PivotFieldProvider.this.pushResult(PivotFieldProvider.this.provide());
                }
            }
            );
        }

        public final PivotField3 endProvide(AsyncResult asyncResult) {
            // endInvoke must run before peekResult, so that the value pushed during invoke is the
            // one read back and cast to PivotField3.
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PivotField3) peekResult();
        }
    }
}
