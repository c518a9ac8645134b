/*
 * Walks a syntax tree depth first. Wherever a reference node has an array node as its object and a
 * listed identifier as its property, that object is swapped for a new reference built from a
 * string of the identifier's name and an identifier for this. Each visit method calls accept with
 * this visitor on its node's children, so the rewrite reaches nested expressions and statements,
 * while leaf kinds end the walk. The other methods return fixed values, the stored target, or a
 * reference over the type scope.
 */
package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.ThisValue;
import com.aspose.javascript.Expression;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.ScriptFunction;
import com.aspose.javascript.Realm;
import com.aspose.javascript.Visitor;
import com.aspose.javascript.Terminal;
import com.aspose.javascript.Literal;
import com.aspose.javascript.Keyword;
import com.aspose.javascript.UnaryNode;
import com.aspose.javascript.EmptyNode;
import com.aspose.javascript.ReturnNode;
import com.aspose.javascript.ForNode;
import com.aspose.javascript.ForInNode;
import com.aspose.javascript.ThrowNode;
import com.aspose.javascript.Declaration;
import com.aspose.javascript.Action;
import com.aspose.javascript.ConditionalNode;
import com.aspose.javascript.AssignNode;
import com.aspose.javascript.WrapperNode;
import com.aspose.javascript.FunctionNode;
import com.aspose.javascript.Production;
import com.aspose.javascript.MemberNode;
import com.aspose.javascript.NodeArray;
import com.aspose.javascript.NodeList2;
import com.aspose.javascript.Transition;
import com.aspose.javascript.ThemeRefHolder;
import com.aspose.javascript.ArrayNode;
import com.aspose.javascript.ParenNode;
import com.aspose.javascript.StringNode;
import com.aspose.javascript.IfNode;
import com.aspose.javascript.Identifier;
import com.aspose.javascript.ObjectNode;
import com.aspose.javascript.NodeEntry;
import com.aspose.javascript.CallNode;
import com.aspose.javascript.BinaryNode;
import com.aspose.javascript.TernaryNode;
import com.aspose.javascript.SpreadNode;
import com.aspose.javascript.Hole;
import com.aspose.javascript.LeafNode;
import com.aspose.javascript.Node2;
import com.aspose.javascript.State;
import com.aspose.javascript.PairNode;
import com.aspose.javascript.SymbolSet;
import com.aspose.javascript.TypeScope;
import com.aspose.javascript.ScopeRef;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 Visitor that walks a syntax tree and replaces the object of a reference whose
 identifier is one of the given names.
*/
public class SelfRefRewriter implements Visitor
{
    // ── Data members ──────────────────────────────────────────────────────────

    private ScriptObject  dataScope;
    private TypeScope     typeScope;
    private Value         target;

    /**
     Identifier names whose references are rewritten.
    */
    private List<String> reservedNames = new List<>();

    private Node2 node;

    /**
     * Keeps the caller's list itself rather than a copy and replaces the empty default, so names
     * added to it later still count. A null list would throw in the ThemeRefHolder visit at the
     * first candidate that passes both type checks.
     */
    public SelfRefRewriter(List<String> reservedNames)
    {
        this.reservedNames = reservedNames;
    }

    // ── Methods ───────────────────────────────────────────────────────────────

    /**
     Always returns false.

     @return False.
    */
    public boolean isInlineable()
    {
        return false;
    }

    public Value getTarget()
    {
        return target;
    }

    public void setTarget(Value target)
    {
        this.target = target;
    }

    /**
     Always returns null.

     @return Null.
    */
    public ThisValue resolveScope()
    {
        return null;
    }

    /**
     Gets the type scope.

     @return The type scope.
    */
    public Realm getReceiver()
    {
        return typeScope;
    }

    /**
     Always returns null.

     @return Null.
    */
    public Value getDefault()
    {
        return null;
    }

    /**
     Always returns null.

     @param value The value.
     @return Null.
    */
    public Value rewrite(Value value)
    {
        return null;
    }

    /**
     Creates a scope reference for the type scope.

     @return A new ScopeRef.
    */
    public ScopeRef createRef()
    {
        // Each call returns a new ScopeRef over the same type scope that getReceiver returns.
        return new ScopeRef(typeScope);
    }

    /**
     Does nothing.

     @param fn        The function to call.
     @param receiver  The this receiver.
     @param args      The arguments.
    */
    public void emitCall(ScriptFunction fn, ThisValue receiver, Value[] args)
    {
    }

    // ── Visitor interface ──────────────────────────────────────────────────────

    @Override
    public void visit(Terminal node)
    {
    }

    @Override
    public void visit(PairNode node)
    {
        // The key is walked before the value.
        node.getKey().accept(this);
        node.getValue().accept(this);
    }

    @Override
    public void visit(State node)
    {
        // Visits the node inside each entry in iteration order. An entry that is not a NodeEntry,
        // or a node that is not a Node2, throws ClassCastException.
        Iterator iterator = node.getEntries().iterator();
        while (iterator.hasNext())
        {
            ((Node2)((NodeEntry)iterator.next()).getNode()).accept(this);
        }
    }

    @Override
    public void visit(Keyword node)
    {
    }

    @Override
    public void visit(Literal node)
    {
    }

    @Override
    public void visit(UnaryNode node)
    {
        node.getArgument().accept(this);
    }

    @Override
    public void visit(EmptyNode node)
    {
    }

    @Override
    public void visit(ReturnNode node)
    {
        // Descends into the returned expression so that a listed reference inside it can still be
        // rewritten.
        node.getValue().accept(this);
    }

    @Override
    public void visit(ForNode node)
    {
        node.getInit().accept(this);
        node.getTest().accept(this);
        node.getBody().accept(this);
    }

    @Override
    public void visit(ForInNode node)
    {
        // Visits the loop variable, the iterated object, the guard and the body, in that order.
        node.getVariable().accept(this);
        node.getObject().accept(this);
        node.getGuard().accept(this);
        node.getBody().accept(this);
    }

    @Override
    public void visit(ThrowNode node)
    {
        node.getExpression().accept(this);
    }

    @Override
    public void visit(Declaration node)
    {
        // The name and value are always visited. The initializer is optional and is skipped when
        // null.
        node.getName().accept(this);
        node.getValue().accept(this);

        if (node.getInit() != null)
        {
            node.getInit().accept(this);
        }
    }

    @Override
    public void visit(Action node)
    {
        node.getTarget().accept(this);
    }

    @Override
    public void visit(ConditionalNode node)
    {
        // Only the left part is required. The right part and each item's key and value are visited
        // only when present, each key before its value.
        node.getLeft().accept(this);

        if (node.getRight() != null)
        {
            node.getRight().accept(this);
        }

        if (node.getItems() != null)
        {
            for (SymbolSet sym : (Iterable<SymbolSet>)node.getItems())
            {
                sym.getKey().accept(this);
                sym.getValue().accept(this);
            }
        }
    }

    @Override
    public void visit(AssignNode node)
    {
        // The target is visited first, then the value.
        node.getTarget().accept(this);
        node.getValue().accept(this);
    }

    @Override
    public void visit(WrapperNode node)
    {
        node.getOperand().accept(this);
    }

    @Override
    public void visit(FunctionNode node)
    {
        // Visits the callee, then the body's statement list, then the argument nodes.
        node.getCallee().accept(this);
        node.getBody().getStatements().accept(this);
        node.getArguments().getNodes().accept(this);
    }

    @Override
    public void visit(Production node)
    {
        node.getBody().accept(this);
    }

    @Override
    public void visit(MemberNode node)
    {
        node.getObject().accept(this);
        node.getProperty().accept(this);
    }

    @Override
    public void visit(NodeArray node)
    {
        // Index loop over the elements, each cast to Node2 before accept.
        for (int i = 0; i < node.getElements().size(); i++)
        {
            ((Node2)node.getElements().get_Item(i)).accept(this);
        }
    }

    @Override
    public void visit(NodeList2 node)
    {
        // Each node in the list must be a Node2, or the cast throws.
        Iterator iterator = node.getNodes().iterator();
        while (iterator.hasNext())
        {
            ((Node2)iterator.next()).accept(this);
        }
    }

    @Override
    public void visit(Transition node)
    {
        node.getBody().accept(this);
    }

    @Override
    public void visit(ThemeRefHolder node)
    {
        // The property is walked before the replacement check below, so any rewrite inside the
        // property is already done.
        if (node.getProperty() != null)
        {
            node.getProperty().accept(this);
        }

        // A listed identifier gets a new object built from its name and `this`.
        if (node.getObject() instanceof ArrayNode && node.getProperty() instanceof Identifier)
        {
            // Example: the object is an array node, the property is the identifier self, and self
            // is in the list. The object then becomes a holder of the string node self and the
            // identifier this. A non-identifier property or an unlisted name leaves the object
            // unchanged.
            Identifier propId = (Identifier)node.getProperty();
            if (reservedNames.containsItem(propId.getName()))
            {
                node.setObject(new ThemeRefHolder(
                    new StringNode(propId.getName()),
                    new Identifier("this")
                ));
            }
        }

        // Visits whichever object is now in place. After a replacement, that is the new holder:
        // its property is the identifier this and its object is a string node, not an array node,
        // so the replacement does not trigger again.
        node.getObject().accept(this);
    }

    @Override
    public void visit(ArrayNode node)
    {
        // Each element is cast to Expression before accept.
        for (int i = 0; i < node.getElements().size(); i++)
        {
            ((Expression)node.getElements().get_Item(i)).accept(this);
        }
    }

    @Override
    public void visit(ParenNode node)
    {
        node.getExpression().accept(this);
    }

    @Override
    public void visit(StringNode node)
    {
    }

    @Override
    public void visit(IfNode node)
    {
        node.getTest().accept(this);
        node.getConsequent().accept(this);
        node.getAlternate().accept(this);
    }

    /**
     * A bare identifier is left as it is. A listed name is rewritten only through the holder
     * visit, which checks the enclosing reference.
     */
    @Override
    public void visit(Identifier node)
    {
    }

    @Override
    public void visit(ObjectNode node)
    {
        // Only the value of each property entry is walked. Keys are not visited.
        Iterator iterator = node.getProperties().iterator();
        while (iterator.hasNext())
        {
            ((Expression)((DictionaryEntry)iterator.next()).getValue()).accept(this);
        }
    }

    @Override
    public void visit(CallNode node)
    {
        // The callee is visited first, then each argument by index.
        node.getCallee().accept(this);

        for (int i = 0; i < node.getArguments().size(); i++)
        {
            ((Expression)node.getArguments().get_Item(i)).accept(this);
        }
    }

    @Override
    public void visit(BinaryNode node)
    {
        node.getLeft().accept(this);
        node.getRight().accept(this);
    }

    @Override
    public void visit(TernaryNode node)
    {
        node.getFirst().accept(this);
        node.getSecond().accept(this);
        node.getThird().accept(this);
    }

    @Override
    public void visit(SpreadNode node)
    {
        node.getOperand().accept(this);
    }

    @Override
    public void visit(Hole node)
    {
    }

    @Override
    public void visit(LeafNode node)
    {
    }

    /**
     * Does not descend, so the children of any node dispatched here are not examined.
     */
    @Override
    public void visit(Node2 node)
    {
    }
}
