/*
 * Keeps an ordered list of PivotMember children, read from "data-pilot-member" elements and
 * written back in list order, each under the table prefix. The element's own attributes are
 * neither read nor written. Members enter the list three ways: readElement builds one per matching
 * child, the factory callback creates and appends a blank one, and the setter callback appends one
 * the caller supplies. The list exists only once reset has run, so every one of these paths, and
 * writeElement, depends on reset running first.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class PivotMembers extends ElementBase2
{
    /**
     * Assigned only in reset; no other code here replaces it.
     */
    private List<PivotMember> members;
    /**
     * Built in initCallbacks together with memberSetter and handed out through the getters, which
     * gives outside code a way to reach the private createMember and addMember.
     */
    private PivotMember.ElementFactory memberFactory;
    private PivotMember.ElementHandler memberSetter;

    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 1 starts an element, node type 15 ends one.
        boolean objectStart = false;
        // After reader.skip() the reader already stands on the next node, so objectStart makes the
        // loop check isEof rather than call read() and pass over that node.
        while ((objectStart && !reader.isEof()) ||
               reader.read())
        {
            objectStart = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Children are matched by local name without prefix; only "data-pilot-member"
                // (index 0) is kept, and any other child is skipped with its whole subtree.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The PivotMember constructor is handed the reader while it stands on the
                        // child's start tag; the loop's next read() continues from wherever that
                        // constructor left it.
                        PivotMember tempMember = new PivotMember(reader);
                        members.addItem(tempMember);
                        break;
                    default:
                        reader.skip();
                        objectStart = true;
                        break;
                }
            }
            else if ((reader.getNodeType() ==  XmlNodeType.EndElement) &&
                     StringHelper.areEqual(reader.getLocalName(), localName))
            {
                break;
            }
        }
    }

    /**
     * Empty, so this element's attributes are not stored; since the reader is never moved onto
     * them, no moveToElement call is needed.
     */
    private void parseAttributes(XmlReader reader)
    {
    }

    public PivotMembers(XmlReader reader)
    {
        super(reader);
    }

    public PivotMembers()
    {
    }

    @Override
    protected void reset()
    {
        // Gives a fresh, empty list; without it the addItem calls in readElement, createMember and
        // addMember would have no list to add to.
        members = new List<PivotMember>();
    }

    @Override
    protected void initCallbacks()
    {
        memberFactory = new PivotMember.ElementFactory()
        {
            @Override
            public PivotMember createElement()
            {
                return createMember();
            }
        };

        memberSetter = new PivotMember.ElementHandler()
        {
            @Override
            public void accept(PivotMember element)
            {
                addMember(element);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        // Members come out in list order: those read from input first, in input order, then any
        // added later.
        for(PivotMember value: members)
            value.writeElement("table", writer, "data-pilot-member");
        writer.writeEndElement();
    }

    public PivotMember.ElementFactory getMemberFactory()
    {
        return memberFactory;
    }

    public PivotMember.ElementHandler getMemberSetter()
    {
        return memberSetter;
    }

    /**
     * The new member is appended before it is returned, so the caller fills in an object that is
     * already in the list; two calls yield two entries.
     */
    private PivotMember createMember()
    {
        PivotMember newMember = new PivotMember();
        members.addItem(newMember);
        return newMember;
    }

    /**
     * There is no check for an instance already present, so adding the same member twice makes
     * writeElement emit it twice.
     */
    private void addMember(PivotMember value)
    {
        members.addItem(value);
    }

    public PivotMember[] getMemberArray()
    {
        return members.toArray(new PivotMember[0]);
    }

    /**
     * schedule wraps accept in an AsyncCall holding the given element and passes it to
     * AsyncInvoker.beginInvoke; await hands the returned AsyncResult to endInvoke.
     */
    public static abstract class ElementConsumer extends MulticastDelegate
    {
            public abstract void accept(PivotMembers element);

            public final AsyncResult schedule(final PivotMembers element, StreamContext callback, Object state)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementConsumer.this.accept(element);
                    }
                });
            }

            public final void await(AsyncResult t)
            {
                AsyncInvoker.endInvoke(this, t);
            }
    }

    /**
     * Same shape as ElementConsumer, with the same accept signature.
     */
    public static abstract class ElementHandler extends MulticastDelegate
    {
        public abstract void accept(PivotMembers element);

        public final AsyncResult schedule(final PivotMembers element, StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementHandler.this.accept(element);
                    }
                });
        }

        public final void await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * The scheduled call keeps createElement's result through pushResult; await calls endInvoke
     * and then reads that result back with peekResult.
     */
    public static abstract class ElementFactory extends MulticastDelegate
    {
        public abstract PivotMembers createElement();

        public final AsyncResult schedule(StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementFactory.this.pushResult(ElementFactory.this.createElement());
                    }
                });
        }

        public final PivotMembers await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
            return (PivotMembers)peekResult();
        }
    }

    /**
     * Single entry at index 0, matched in readElement against each child's local name.
     */
    private final static StringSwitchMap attributeNames = new StringSwitchMap(
        "data-pilot-member"
    );
}
