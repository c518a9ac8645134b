package com.aspose.css.prefix;

import com.aspose.css.converters.HandlerRegistry;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.Operators;

/**
 * Represents a chain of keyword parts. All nodes are simple parts, they are connected like a chain one after another.
 */
public class SyntaxNode
{
    private JavaKeyword kind = new JavaKeyword();
    /**
     * next and previous form a doubly linked chain; setNext keeps both directions in step.
     */
    private SyntaxNode next;
    private SyntaxNode previous;

    /**
     * Initializes a new instance of the <see cref="SyntaxNode"/> class.
     * @param kind The kind.
     */
    public SyntaxNode(JavaKeyword kind)
    {
        this.kind = kind;
    }

    /**
     * Gets the next part.
     * @return The next part.
     */
    public SyntaxNode getNext()
    {
        return this.next;
    }

    /**
     * Gets the root node of the chain.
     * @return The root node.
     */
    public SyntaxNode getRoot()
    {
        // Follows previous links to the head; ends only when the chain holds no cycle.
        SyntaxNode cur = this;
        while (cur.previous != null)
        {
            cur = cur.previous;
        }

        return cur;
    }

    /**
     * Gets the last node of the chain.
     * @return The last one.
     */
    public SyntaxNode getLast()
    {
        SyntaxNode cur = this;
        while (cur.next != null)
        {
            cur = cur.next;
        }

        return cur;
    }

    /**
     * Determines whether next part exists.
     * @return <c>true</c> if next part exists; otherwise, <c>false</c>.
     */
    public boolean hasNext()
    {
        return this.next != null;
    }

    /**
     * Gets the kind.
     * @return The kind.
     */
    public JavaKeyword getKind()
    {
        return this.kind;
    }

    /**
     * Sets the next part.
     * @param node The next part.
     * @return The next part
     */
    public SyntaxNode setNext(SyntaxNode node)
    {
        // node must not be null, because the back-link write dereferences it. A node that was next
        // before keeps its previous link to this node.
        this.next = node;
        this.next.previous = this;
        return this.next;
    }

    /**
     * Determines whether the specified chain is a prefix of this chain.
     * @param obj The chain.
     * @return <c>true</c> if the specified chain is a prefix of this chain; otherwise, <c>false</c>.
     */
    public boolean isSameAs(SyntaxNode obj)
    {
        // Compares from this node forward, not from the root. Example: A:B:C checked against A:B
        // is true, against A:B:C:D false.
        if (!getKind().equals(obj.getKind()))
        {
            return false;
        }

        // obj ending first means it is a prefix of this chain, so true; this chain ending first
        // means false.
        if (hasNext() != obj.hasNext())
        {
            if (!obj.hasNext())
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        if (hasNext())
        {
            return getNext().isSameAs(obj.getNext());
        }

        return true;
    }

    /**
     * Determines whether the specified chains are same.
     * @param firstPart First chain.
     * @param secondPart Second chain.
     * @return <c>true</c> if the specified chains are same; otherwise, <c>false</c>.
     */
    public static boolean areEqual(SyntaxNode firstPart, SyntaxNode secondPart)
    {
        // Also covers both arguments being null, which counts as equal.
        if (ObjectHelper.referenceEquals(firstPart, secondPart))
        {
            return true;
        }

        if (ObjectHelper.referenceEquals(null, firstPart) || ObjectHelper.referenceEquals(null, secondPart))
        {
            return false;
        }

        return equalsChain(firstPart, secondPart);
    }

    /**
     * Determines whether the specified chains are not same.
     * @param firstPart First chain.
     * @param secondPart Second chain.
     * @return <c>true</c> if the specified chains are not same; otherwise, <c>false</c>.
     */
    public static boolean areNotEqual(SyntaxNode firstPart, SyntaxNode secondPart)
    {
        return !areEqual(firstPart, secondPart);
    }

    /**
     * Determines whether the specified <see cref="SyntaxNode" /> is equal to this instance.
     * @param obj The object.
     * @return <c>true</c> if the specified <see cref="SyntaxNode" /> is equal to this chain; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        // Anything that is not a SyntaxNode comes back null and is unequal.
        SyntaxNode objAsSyntaxNode = Operators.as(obj, SyntaxNode.class);

        if (objAsSyntaxNode == null)
        {
            return false;
        }

        // Equal means the same kinds in the same order and the same length, counted from each node
        // forward; earlier nodes are ignored.
        return equalsChain(objAsSyntaxNode, this);
    }

    /**
     * Creates a new object that is a copy of the current chain.
     * @return A new part that is a copy of this chain.
     */
    public SyntaxNode copy()
    {
        // Only this node and those after it are copied; the copy's head has no previous link, and
        // the kind objects are shared.
        SyntaxNode copyObj = new SyntaxNode(this.getKind());

        if (this.hasNext())
        {
            copyObj.setNext(this.getNext().copy());
        }

        return copyObj;
    }

    /**
     * Recursion depth equals the chain length. Both arguments must be non-null; areEqual and
     * equals check that first.
     */
    static boolean equalsChain(SyntaxNode obj1, SyntaxNode obj2)
    {
        if (!obj1.getKind().equals(obj2.getKind()))
        {
            return false;
        }

        if (obj1.hasNext() != obj2.hasNext())
        {
            return false;
        }

        if (obj1.hasNext())
        {
            return equalsChain(obj1.getNext(), obj2.getNext());
        }
        else
        {
            return true;
        }
    }

    /**
     * Serves as a hash function for a particular type.
     * @return A hash code for the current chain.
     */
    @Override
    public int hashCode()
    {
        int hash = 17;
        for (SyntaxNode cur = this; cur != null; cur = cur.next)
        {
            hash = hash * 31 + cur.getKind().hashCode();
        }

        return hash;
    }

    /**
     * Returns a string representation of this chain.
     * @return A string representation of this chain.
     */
    @Override
    public String toString()
    {
        // Each node contributes its own part; the recursive call below appends the rest of the
        // chain.
        String result = StringHelper.concat(":", HandlerRegistry.getHandler(com.aspose.css.prefix.JavaKeyword.class).format(getKind()));
        if (hasNext())
        {
            result = StringHelper.concat(result, next.toString());
        }

        return result;
    }
}
