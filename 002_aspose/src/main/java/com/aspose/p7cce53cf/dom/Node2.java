/*
 * Base tree node: it holds a parent link and a single next-sibling link, and a node's children
 * form a circular singly linked list. In that list the last child's link points back to the first
 * child, so storing only the last child is enough. That slot is reached through getLastChildRaw
 * and setLastChild, which here report no child and ignore writes, so only subclasses that override
 * them can hold children. Insert, replace and append unlink the incoming node from its old parent
 * through removeNode before rewiring links, and refuse to place a node under itself or under one
 * of its descendants. Each node also carries a keyed user-data store and an event-listener
 * registry, and most document-level queries go to the owner document found through the parent
 * chain.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.wrappers.SynchronizedList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.AttributeList;
import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom2.NodeEventHandler;
import com.aspose.markup.w3c.dom2.events.Event;
import com.aspose.markup.w3c.dom2.events.EventHandler;
import com.aspose.markup.w3c.dom2.events.EventListener;
import com.aspose.p7cce53cf.pa2137a2a.events.EventDispatcher;
import com.aspose.p7cce53cf.pa2137a2a.events.EventListenerKey;

public abstract class Node2 implements com.aspose.p7cce53cf.dom2.Node2, EventHandler
{

    /**
     * The document-taking constructor sets this to the owner document, insertion sets it to the
     * new parent, and removeNode sets it to null.
     */
    private Node2 parent;

    /**
     * Next node in the parent's ring: for the last child it is the first child, for an only child
     * it is the node itself, and it is null once the node is detached.
     */
    private Node2 nextSibling;

    /**
     * User-data entries keyed by name, created on first use by getAttributeList.
     */
    private List<Attribute2> attributeList;

    private final Object attributeLock = new Object();

    /**
     * Initializes the node without any parent.
     */
    Node2()
    {
        // Both constructors create the listener list, so event methods work even on a node with no
        // parent.
        listeners = new SynchronizedList<EventListenerKey>();
    }


    Node2(DocumentImpl document)
    {
        if (document == null)
        {
            throw new ArgumentException();
        }
        listeners = new SynchronizedList<EventListenerKey>();
        // The owner document is the initial parent, which gives getOwnerDocument2 an ancestor to
        // ask before the node is placed in the tree.
        parent = document;
    }

    @Override
    public abstract String getLocalName();

    @Override
    public String getPrefix()
    {
        return null;
    }


    @Override
    public void setPrefix(String value) { /* nothing */ }

    @Override
    public abstract byte getNodeType();

    public Node2 getParentNode2()
    {
        return parent;
    }

    @Override
    public NodeCollection getChildNodes()
    {

        // Builds a new NodeList3 view on every call.
        return new NodeList3(this);
    }

    public Node2 getFirstChild2()
    {
        // Only the last child is stored, and its link wraps round to the first: with children A,
        // B, C the stored node is C and C.nextSibling is A.
        Node2 last = getLastChildRaw();
        return last != null ? last.nextSibling : null;
    }

    public Node2 getLastChild2()
    {
        return getLastChildRaw();
    }

    public Node2 getPreviousSibling2()
    {
        // Walks forward from the first child until a node links to this one, so the cost grows
        // with position. With A, B, C, asking B gives A. For the first child the walk reaches the
        // end, where getNextSibling2 returns null, so the result is null.
        Node2 parent = getParentNode2();
        if (parent == null)
        {
            return null;
        }

        Node2 result = parent.getFirstChild2();
        while (result != null)
        {
            Node2 next = result.getNextSibling2();
            if (next == this)
            {
                break;
            }
            result = next;
        }


        return result;
    }

    public Node2 getNextSibling2()
    {
        // The last child is recognised because its stored link equals the parent's first child;
        // that wrap-around link is never exposed to callers.
        Node2 parent = this.getParentNode2();

        // return null if we don't have a parent or if we are the last
        // child of the parent
        if (parent == null || nextSibling == parent.getFirstChild2())
        {
            return null;
        }

        return nextSibling;
    }

    @Override
    public AttributeList getAttributes()
    {
        return null;
    }

    public DocumentImpl getOwnerDocument2()
    {
        // Asks the parent, so the answer comes from the nearest ancestor that overrides this
        // method; with a null parent the call throws NullPointerException.
        return getParentNode2().getOwnerDocument2();
    }


    @Override
    public com.aspose.p7cce53cf.dom2.Node2 insertBefore(com.aspose.p7cce53cf.dom2.Node2 newChild, com.aspose.p7cce53cf.dom2.Node2 refChild)
    {
        return insertNodeBefore(
            TypeConverter.as(newChild, Node2.class),
            TypeConverter.as(refChild, Node2.class));
    }

    /**
     * <p>
     * Inserts the node <code>newChild</code> before the existing child node <code>refChild</code>. If
     * <code>refChild</code> is <code>null</code>, <code>newChild</code> is appended at the end of the list of
     * children.
     * <p><b>Note:</b>If <code>refChild</code> is not a child of this node <code>insertNodeBefore</code> throws <code>ArgumentException</code>.
     * <p><b>Note:</b>If <code>newChild</code> is already a part of a tree, it is first removed and then inserted.
     *
     * @param newChild The node to insert.
     * @param refChild The reference node, i.e., the node before which the new node
     *                 must be inserted.
     * @return The node being inserted.
     * <hr />
     */
    public Node2 insertNodeBefore(Node2 newChild, Node2 refChild)
    {
        // isAncestorOf tells whether newChild lies on this node's parent chain; placing this node
        // or one of its ancestors underneath it would turn the tree into a cycle.
        if (this == newChild || isAncestorOf(newChild))
        {
            throw new ArgumentException();
        }

        //this is appendchild
        if (refChild == null)
        {
            return appendNode(newChild);
        }

        if (refChild.getParentNode2() != this)
        {
            throw new ArgumentException();
        }

        // Inserting a node before itself leaves the list unchanged.
        if (newChild == refChild)
        {
            return newChild;
        }
        // A parentless newChild is treated as its own document only when it is a DocumentImpl;
        // otherwise newDoc is null and the owner check is skipped.
        DocumentImpl newDoc = newChild.getParentNode2() == null
                ? TypeConverter.as(newChild, DocumentImpl.class)
                : newChild.getOwnerDocument2();
        DocumentImpl doc = getOwnerDocument2();
        if (newDoc != null && newDoc != doc)
        {
            throw new ArgumentException();
        }

        //remove the newchild if it exists
        if (newChild.getParentNode2() != null)
        {
            // Unlinking first keeps newChild from sitting in two rings at once; the first-child
            // test below runs afterwards, so it sees the list as it stands after the removal.
            newChild.getParentNode2().removeNode(newChild);
        }
        //insert newChild before refChild
        if (refChild == getFirstChild2())
        {
            //update newChild links
            newChild.nextSibling = refChild;

            //the last child links back to the new first child
            getLastChildRaw().nextSibling = newChild;

            // Redirecting the last child's link is what makes newChild the first child, since no
            // separate first-child field exists.
            newChild.setParentNode(this);
        }
        else
        {
            // With A, B, C and refChild C, the predecessor is B: B now links to newChild and
            // newChild links to C.
            Node2 predecessor = refChild.getPreviousSibling2();
            newChild.nextSibling = refChild;

            predecessor.nextSibling = newChild;
            newChild.setParentNode(this);

        }
        return newChild;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 replaceChild(com.aspose.p7cce53cf.dom2.Node2 newChild, com.aspose.p7cce53cf.dom2.Node2 oldChild)
    {
        return replaceNode(
            TypeConverter.as(newChild, Node2.class),
            TypeConverter.as(oldChild, Node2.class));
    }

    /**
     * <p>Inserts the node <code>newChild</code> after the child node <code>oldChild</code>. If
     * <code>oldChild</code> is <code>null</code>, <code>newChild</code> is appended.<p>
     *
     * @param newChild The new child node.
     * @param oldChild The child node after which the new node is inserted.
     * @return The inserted node.
     * <hr />
     */
    public Node2 replaceNode(Node2 newChild, Node2 oldChild)
    {
        // Same checks as insertNodeBefore, in the same order; only the linking step differs.
        if (this == newChild || isAncestorOf(newChild))
        {
            throw new ArgumentException();
        }

        //this is appendchild
        if (oldChild == null)
        {
            return appendNode(newChild);
        }

        if (oldChild.getParentNode2() != this)
        {
            throw new ArgumentException();
        }

        if (newChild == oldChild)
        {
            return newChild;
        }
        DocumentImpl newDoc = newChild.getParentNode2() == null
                ? TypeConverter.as(newChild, DocumentImpl.class)
                : newChild.getOwnerDocument2();
        DocumentImpl doc = getOwnerDocument2();
        if (newDoc != null && newDoc != doc)
        {
            throw new ArgumentException();
        }

        //remove the newchild if it exists
        if (newChild.getParentNode2() != null)
        {
            newChild.getParentNode2().removeNode(newChild);

        }
        //insert newChild after oldChild
        if (oldChild == getLastChildRaw())
        {
            // oldChild is last, so newChild takes over the end of the ring. With A, B, C and
            // oldChild C: C links to newChild, newChild wraps to A, and newChild becomes the
            // stored last child.
            Node2 first = getFirstChild2();

            oldChild.nextSibling = newChild;
            newChild.nextSibling = first;

            setLastChild(newChild);
            newChild.setParentNode(this);
        }
        else
        {
            // Inside the list, newChild is spliced between oldChild and its old successor, and the
            // last child stays the same.
            Node2 original = oldChild.nextSibling;

            oldChild.nextSibling = newChild;
            newChild.nextSibling = original;
            newChild.setParentNode(this);
        }
        return newChild;
    }

    /**
     * Replaces the child node <code>refChild</code> with the node <code>newChild</code>.
     *
     * @param newChild The node to insert.
     * @param refChild The child node to replace.
     * @return The node being removed.
     * <hr />
     */
    @Override
    public com.aspose.p7cce53cf.dom2.Node2 removeChild(com.aspose.p7cce53cf.dom2.Node2 newChild, com.aspose.p7cce53cf.dom2.Node2 refChild)
    {
        Node2 nm = TypeConverter.as(newChild, Node2.class);
        return insertAfterNode(nm,
                TypeConverter.as(refChild, Node2.class));
    }

    /**
     * Replaces the child node <code>refChild</code> with the node <code>newChild</code>.
     *
     * @param newChild The node to insert.
     * @param refChild The child node to replace.
     * @return The node being removed.
     * <hr />
     */
    public Node2 insertAfterNode(Node2 newChild, Node2 refChild)
    {
        // The successor is read before removal because removeNode clears refChild's links. When
        // refChild is last, next is null and insertNodeBefore appends, so newChild still ends up
        // where refChild was. With A, B, C, replacing B gives A, newChild, C.
        Node2 next = refChild.getNextSibling2();

        removeNode(refChild);
        insertNodeBefore(newChild, next);
        return refChild;

    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneNode(com.aspose.p7cce53cf.dom2.Node2 oldChild)
    {
        return removeNode(TypeConverter.as(oldChild, Node2.class));
    }

    public Node2 removeNode(Node2 oldChild)
    {
        // Only a direct child can be removed; any other node throws ArgumentException.
        if (oldChild.getParentNode2() != this)
        {
            throw new ArgumentException();
        }

        // Both flags are read before any link changes, because the tests would give different
        // answers afterwards.
        boolean first = oldChild == getFirstChild2();
        boolean last = oldChild == getLastChildRaw();
        //handle next and previous links
        if (first)
        {
            if (last)
            {
                // Sole child: clearing the last-child slot leaves the list empty.
                setLastChild(null);
            }
            else
            {
                // First of several: the last child now wraps to the old second child, which
                // becomes the new first child.
                getLastChildRaw().nextSibling = oldChild.nextSibling;
            }
        }
        else
        {
            if (last)
            {
                // Last of several: the predecessor takes over the link back to the first child and
                // becomes the stored last child. Finding the predecessor needs oldChild's parent
                // to still be set, which is why the parent is cleared only at the end.
                Node2 predecessor = oldChild.getPreviousSibling2();
                predecessor.nextSibling = oldChild.nextSibling;
                setLastChild(predecessor);
            }
            else
            {
                // Middle child: the predecessor is linked straight to the successor.
                if (oldChild.getPreviousSibling2() != null)
                {
                    oldChild.getPreviousSibling2().nextSibling = oldChild.nextSibling;
                }
            }
        }
        // The detached node keeps no link into its old ring.
        oldChild.nextSibling = null;

        oldChild.setParentNode(null);

        return oldChild;

    }

    public com.aspose.p7cce53cf.dom2.Node2 appendChild2(com.aspose.p7cce53cf.dom2.Node2 newChild)
    {
        return appendNode(
            TypeConverter.as(newChild, Node2.class));
    }

    public Node2 addChild(com.aspose.p7cce53cf.dom2.Node2 newChild)
    {
        return appendNode(
            TypeConverter.as(newChild, Node2.class));
    }

    /**
     * Appends the node <code>newChild</code> as a last child of this node.
     *
     * @param newChild The node to append.
     * @return The node being added.
     * <hr />
     */
    public Node2 appendNode(Node2 newChild)
    {
        // Same cycle guard as the insert methods.
        if (this == newChild || isAncestorOf(newChild))
        {
            throw new ArgumentException();
        }

        //remove the newchild if it exists
        if (newChild.getParentNode2() != null)
        {
            newChild.getParentNode2().removeNode(newChild);
        }
        // Only a newChild that is itself a DocumentImpl is compared with this node's owner; other
        // nodes are appended whichever document they came from.
        DocumentImpl doc = TypeConverter.as(newChild, DocumentImpl.class);
        DocumentImpl currentDoc = this.getOwnerDocument2();
        if (doc != null && doc != currentDoc)
        {
            throw new ArgumentException();
        }
        Node2 last = getLastChildRaw();
        Node2 appended = newChild;
        if (last == null)
        {
            //the only child links to itself
            appended.nextSibling = appended;
            setLastChild(appended);
            appended.setParentNode(this);
        }
        else
        {
            // newChild goes after the old last child and inherits its link to the first child.
            // With A, B and a new C: C links to A, B links to C, and C becomes the last child.
            appended.nextSibling = last.nextSibling;
            last.nextSibling = appended;
            setLastChild(appended);
            appended.setParentNode(this);
        }

        return newChild;
    }

    @Override
    public boolean hasChildNodes()
    {
        // On a node whose getLastChildRaw is not overridden this is always false.
        return getLastChildRaw() != null;
    }

    @Override
    public abstract com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep);


    @Override
    public void normalize()
    {
        throw new UnsupportedOperation();
    }


    @Override
    public boolean isSupported(String method, String version)
    {
        return getOwnerDocument2().isSupported(method, version);
    }

    @Override
    public String getNodeValue()
    {
        return null;
    }

    @Override
    public String getNamespaceUri()
    {
        return null;
    }



    @Override
    public void setNodeValue(String nodeValue) { /* nothing */ }

    @Override
    public String getBaseUri()
    {
        return null;
    }

    @Override
    public boolean hasAttributes()
    {
        // In this class getAttributes returns null, so the result is false unless a subclass
        // returns a collection.
        return getAttributes() != null && getAttributes().size() != 0;
    }

    @Override
    public String getTextContent()
    {

        // Every node of a document reports the owner document's text content, whatever its own
        // position.
        return getOwnerDocument2().getTextContent();
    }

    @Override
    public short compareDocumentPosition(com.aspose.p7cce53cf.dom2.Node2 node)
    {
        throw new UnsupportedOperation();
    }

    @Override
    public String getNodeName()
    {
        // Types 8 and 7 answer with their prefix and types 9, 10 and 12 answer with null. Any
        // other node joins the names of its children of types 4, 3 and 1, skips other children,
        // and yields an empty string when it has no children.
        if (getNodeType() == 8 || getNodeType() == 7)
        {
            return getPrefix();
        }
        if (getNodeType() == 9 || getNodeType() == 10 || getNodeType() == 12)
        {
            return null;
        }

        Node2 child = getFirstChild2();

        if (child == null)
        {
            return StringHelper.EMPTY;
        }

        TextBuilder result = new TextBuilder();
        while (child != null)
        {
            if (child.getNodeType() == 4 || child.getNodeType() == 3 || child.getNodeType() == 1)
            {
                result.append(child.getNodeName());
            }
            child = child.getNextSibling2();
        }
        return result.toString();
    }

    @Override
    public void setTextContent(String text)
    {
        Node2 child = getFirstChild2();

        // A single child of type 3 is updated in place. Any other layout, including no children,
        // is replaced by the one node that the owner document's selectNode returns for the text.
        if (child != null && child.getNextSibling2() == null && child.getNodeType() == 3)
        {
            child.setTextContent(text);
        }
        else
        {
            removeAllChildren();
            addChild(getOwnerDocument2().selectNode(text));
        }
    }

    @Override
    public boolean isSameNode(com.aspose.p7cce53cf.dom2.Node2 other)
    {
        return TypeUtil.areEqual(this, other);
    }

    @Override
    public String lookupPrefix(String namespaceUri)
    {
        // Namespace lookups go to the owner document's node factory, so the answer does not depend
        // on where the node sits in the tree.
        return getOwnerDocument2().getNodeFactory().lookupPrefix(namespaceUri);
    }

    @Override
    public boolean isDefaultNamespace(String namespaceUri)
    {
        return StringHelper.areEqual(getOwnerDocument2().getNodeFactory().getDefaultNamespace(), namespaceUri);
    }

    @Override
    public String lookupNamespaceUri(String prefix)
    {
        return getOwnerDocument2().getNodeFactory().lookupNamespace(prefix);
    }

    @Override
    public boolean isEqualNode(com.aspose.p7cce53cf.dom2.Node2 other)
    {
        // Equality here is whatever isSameNode decides, not a comparison of structure or content.
        return isSameNode(other);
    }

    @Override
    public Object getFeature(String feature, String version)
    {
        return getOwnerDocument2().getFeature(feature, version);
    }


    @Override
    public Object setUserData(String key, Object data, NodeEventHandler handler)
    {
        // An existing key is replaced in place, keeps its position and returns the old value. A
        // new key is appended and returns null, so a null return cannot tell a new key from an old
        // null value.
        int index = indexOfAttribute(key);
        if (index == -1)
        {
            getAttributeList().addItem(new Attribute2(key, data, handler));
            return null;
        }
        Attribute2 oldValue = getAttributeList().get_Item(index);
        getAttributeList().set_Item(index, new Attribute2(key, data, handler));
        return oldValue.getValue();
    }

    @Override
    public Object getUserData(String key)
    {
        int index = indexOfAttribute(key);
        if (index != -1)
        {
            // A key that was never set yields null.
            return getAttributeList().get_Item(index).getValue();
        }
        return null;
    }

    /**
     * Hook for subclasses that store children; null here means this node has none.
     */
    Node2 getLastChildRaw()
    {
        return null;
    }

    /**
     * Paired with getLastChildRaw; because the base ignores it, linking methods on a base node
     * record no last child.
     */
    void setLastChild(Node2 node)
    { /*nothing */ }

    /**
     * Returns true when node is found among this node's ancestors, starting at the parent. This
     * node itself is not tested, which is why callers check this == newChild separately.
     */
    boolean isAncestorOf(Node2 node)
    {
        Node2 parent = getParentNode2();
        while (parent != null)
        {
            if (parent == node)
            {
                return true;
            }
            parent = parent.getParentNode2();
        }

        return false;
    }

    /**
     * Used by the linking methods above and by ParentBinder to move a node between parents.
     */
    void setParentNode(Node2 node)
    {
        parent = node;
    }

    public void removeAllChildren()
    {
        // The next sibling is read before removeNode clears the current child's links; reading it
        // afterwards would end the walk after the first removal.
        Node2 child = getFirstChild2();
        Node2 next;
        while (child != null)
        {
            next = child.getNextSibling2();
            removeNode(child);
            child = next;
        }
    }

    /**
     * Gets the list of attributes.
     *
     * @return The list of attributes.
     */
    protected List<Attribute2> getAttributeList()
    {
        // The list is created lazily. The second null check runs under attributeLock, so two
        // callers racing on first use do not each create a list.
        if (attributeList == null)
        {
            synchronized (attributeLock)
            {
                if (attributeList == null)
                {
                    attributeList = new List<Attribute2>();
                }
            }
        }
        return attributeList;
    }

    private int indexOfAttribute(final String name)
    {
        // Linear scan that compares keys with StringHelper.areEqual and returns -1 when no entry
        // matches.
        return getAttributeList().findIndex(new PredicateTask<Attribute2>()
        {
            @Override
            public boolean test(Attribute2 attr)
            {
                return StringHelper.areEqual(attr.getName(), name);
            }

            
        });
    }


    /**
     * Results go out through one-element arrays and only the first colon counts: "a:b" gives
     * prefix "a" and local name "b", and "a:b:c" gives "a" and "b:c". With no colon, or a colon in
     * the first or last place, as in ":a" or "a:", the prefix is empty and the whole string is the
     * local name.
     */
    static void splitQualifiedName(String qualifiedName, String[] prefix, String[] localName)
    {
        int index = StringHelper.indexOf(qualifiedName, ':');
        if (index == -1 || index == 0 || qualifiedName.length() - 1 == index)
        {
            prefix[0] = StringHelper.EMPTY;
            localName[0] = qualifiedName;

            return;
        }
        prefix[0] = StringHelper.substring(qualifiedName, 0, index);
        localName[0] = StringHelper.substringFrom(qualifiedName, index + 1);

    }

    @Override
    public String toString()
    {
        return StringHelper.format("{0}, Value=\"{1}\"", getLocalName(), getPrefix());
    }

    /**
     * One user-data entry holding the key, the stored object and the handler that was passed with
     * it to setUserData.
     */
    protected static class Attribute2
    {
        private final String name;
        private Object value;
        private NodeEventHandler type;

        public Attribute2(String name, Object value, NodeEventHandler type)
        {
            this.name = name;
            this.value = value;
            this.type = type;
        }


        public String getName()
        {
            return name;
        }

        public Object getValue()
        {
            return value;
        }

        public void setValue(Object value)
        {
            this.value = value;
        }

        public NodeEventHandler getType()
        {
            return type;
        }

        public void setType(NodeEventHandler type)
        {
            this.type = type;
        }
    }


    /**
     * Lock to synchronize thread safe access to the listeners list.
     */
    private final Object listenerLock = new Object();

    /**
     * The list of attached event listeners.
     */
    private final SynchronizedList<EventListenerKey> listeners;


    @Override
    public void addEventListener(String type, EventListener listener, boolean useCapture)
    {
        synchronized (listenerLock)
        {
            EventListenerKey key = new EventListenerKey(type, listener, useCapture);
            // Registering the same type, listener and capture flag again does nothing, as far as
            // EventListenerKey equality treats the two keys as the same.
            if (listeners.containsItem(key))
            {
                return;
            }
            listeners.addItem(key);
        }
    }

    @Override
    public boolean dispatchEvent(Event event)
    {
        // This node is the dispatch target. The event is cast to this package's Event type, so an
        // event from another implementation throws ClassCastException.
        EventDispatcher dispatcher =
                new EventDispatcher(this, (com.aspose.p7cce53cf.pa2137a2a.events.Event)event, 2);
        dispatcher.dispatch();

        // Returns false only when the dispatcher reports that propagation was stopped immediately.
        return !dispatcher.isImmediatelyStopped();
    }

    @Override
    public void removeEventListener(String type, EventListener listener, boolean useCapture)
    {
        synchronized (listenerLock)
        {
            EventListenerKey key = new EventListenerKey(type, listener, useCapture);
            // Removing a listener that was never registered does nothing.
            if (!listeners.containsItem(key))
            {
                return;
            }
            listeners.removeItem(key);
        }
    }

    public IGenericCollection<EventListener> getEventListeners(Event event, int phase)
    {
        IGenericCollection<EventListener> result;
        synchronized (listenerLock)
        {
            // Listeners are copied into a new list while the lock is held, so the caller can
            // iterate the result while registrations change.
            result = new SynchronizedList<EventListener>();
            for (EventListenerKey key : listeners)
            {
                if (!StringHelper.areEqual(key.getType(), event.getType()))
                {
                    continue;
                }
                // phase 2 takes every listener, 1 only capturing ones, 0 only non-capturing ones
                if (phase == 2 ||
                        (key.isUseCapture() && phase == 1) ||
                        (!key.isUseCapture() && phase == 0))
                {
                    result.addItem(key.getListener());
                }
            }
        }
        return result;
    }

    /**
     * Matches on event type alone, ignoring the capture flag and the phase.
     */
    public boolean hasEventListeners(Event event)
    {
        synchronized (listenerLock)
        {
            for (EventListenerKey key : listeners)
            {
                if (StringHelper.areEqual(key.getType(), event.getType()))
                {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    public com.aspose.p7cce53cf.dom2.Node2 adoptNode(com.aspose.p7cce53cf.dom2.Node2 node)
    {
        // Adopting here appends the node as the last child of this node, detaching it from its old
        // parent first.
        return addChild(node);
    }

    @Override
    public Node3 getOwnerDocument()
    {
        return getOwnerDocument2();
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 getPreviousSibling()
    {
        return getNextSibling2();
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 getLastChild()
    {
        return getPreviousSibling2();
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 getFirstChild()
    {
        return getLastChild2();
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 getNextSibling()
    {
        return getFirstChild2();
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 getParentNode()
    {
        return getParentNode2();
    }
}
