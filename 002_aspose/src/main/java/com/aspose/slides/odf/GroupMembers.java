/*
 * Models an element that carries name, uniqueName, caption, uniqueParent and id attributes plus
 * one nested groupMembers child, held as a GroupMemberList. readAttributes fills the string fields
 * and parses id as a 32-bit integer. readElement then builds the GroupMemberList from the child
 * named groupMembers and skips every other child. writeElement always emits the three names, emits
 * uniqueParent only when it is set and id only when it is non-zero, and follows them with the
 * child list. finish assigns a new GroupMemberList, and writeElement needs that field to be
 * non-null. The nested delegate types run an action on, or produce, a GroupMembers through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class GroupMembers extends ElementBase2 {
    private String name;
    private String uniqueName;
    private String caption;
    private String uniqueParent;
    private int id;
    private GroupMemberList groupMembers;

    /**
     * Index of "groupMembers" in ATTRIBUTE_NAMES, used as the case for the child element.
     */
    public static final int CHILD_GROUP_MEMBERS = 0;

    /**
     * One table serves both child elements and attributes. readElement acts only on index 0 and
     * readAttributes only on 1 to 5, so an attribute named groupMembers is ignored and a child
     * element named caption is skipped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        new String[] {
            "groupMembers",
            "name",
            "uniqueName",
            "caption",
            "uniqueParent",
            "id"
        }
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at the matching end tag; only the local name is compared.
        String startName = reader.getLocalName();
        readAttributes(reader);

        // With <x/> there are no children and no end tag, so reading stops after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set for an unrecognised child, so that the next loop test calls skip() on it before any
        // read().
        boolean isInvalid = false;
        // Walk the child nodes until the end tag of this element is reached (node type 15).
        while (((isInvalid && !reader.skip()) || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            isInvalid = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    //region Items
                    case CHILD_GROUP_MEMBERS: {
                        // A second groupMembers child replaces the list built from the first one.
                        groupMembers = new GroupMemberList(reader);
                        break;
                    }
                    //endregion
                    default: {
                        isInvalid = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:x are not data attributes, so they are passed
            // over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1: {
                    name = reader.getValue();
                    break;
                }
                case 2: {
                    uniqueName = reader.getValue();
                    break;
                }
                case 3: {
                    caption = reader.getValue();
                    break;
                }
                case 4: {
                    uniqueParent = reader.getValue();
                    break;
                }
                case 5: {
                    // Parsed as a signed 32-bit integer; for example, id="12" stores 12.
                    id = NumberParser.toInt32(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop in readElement rely on.
        reader.moveToElement();
    }

    public GroupMembers(XmlReader reader) {
        super(reader);
    }

    public GroupMembers() {
        super();
    }

    @Override
    protected void reset() {
        // Zero also stands for "no id", since writeElement leaves the attribute out for 0.
        this.id = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        groupMembers = new GroupMemberList();
    }

    @Override
    public void writeElement(String namespacePrefix, XmlWriter writer,
                         String elementLocalName) {
        writer.writeStartElement(namespacePrefix, elementLocalName, null);

        //region Attributes
        writer.writeAttributeString("name", name);
        writer.writeAttributeString("uniqueName", uniqueName);
        writer.writeAttributeString("caption", caption);
        // uniqueParent is optional and is written only when set, unlike the three names above.
        if (uniqueParent != null) {
            writer.writeAttributeString("uniqueParent", uniqueParent);
        }
        // An id of 7 is written as id="7"; an id of 0 is not written at all, so a value of 0
        // cannot be told apart from a missing attribute.
        if (id != 0) {
            writer.writeAttributeString("id", NumberParser.formatInt(id));
        }
        //endregion

        //region Elements
        groupMembers.writeXml("ssml", writer, "groupMembers");
        //endregion

        writer.writeEndElement();
    }

    //region Attributes properties
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(String value) {
        uniqueName = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    public String getUniqueParent() {
        return uniqueParent;
    }

    public void setUniqueParent(String value) {
        uniqueParent = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    /**
     * There is no setter; this field is assigned only while reading a groupMembers child and in
     * finish.
     */
    public GroupMemberList getGroupMembers() {
        return groupMembers;
    }
    //endregion //attributes properties

    public abstract static class ElementApplier extends MulticastDelegate {
        /**
         * createTask wraps apply(element) in an AsyncCall given to AsyncInvoker.beginInvoke;
         * execute takes the AsyncResult from createTask and passes it to endInvoke.
         */
        public abstract void apply(GroupMembers element);

        public final AsyncResult createTask(final GroupMembers element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    public abstract static class ElementAction extends MulticastDelegate {
        /**
         * Same shape as ElementApplier: createTask starts apply(element) through AsyncInvoker and
         * execute ends it with the returned AsyncResult.
         */
        public abstract void apply(GroupMembers element);

        public final AsyncResult createTask(final GroupMembers element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    public abstract static class ElementSupplier extends MulticastDelegate {
        /**
         * Produces a GroupMembers; invoke stores compute()'s value with pushResult, and execute
         * returns it after endInvoke.
         */
        public abstract GroupMembers compute();

        public final AsyncResult createTask(StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.compute());
                }
            });
        }

        public final GroupMembers execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            // The cast relies on compute() having pushed a GroupMembers before endInvoke returned.
            return (GroupMembers)peekResult();
        }
    }
}
