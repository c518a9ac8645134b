/*
 * Represents a function call in a formula tree: a name plus ordered child nodes added through
 * addChild. evaluate computes every child first and passes the argument list to FormulaFunctions
 * by name. format and toString rebuild the call text by recursing into the children. All three
 * loops walk the children and dispose the iterator in a finally block.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class FunctionNode implements FormulaNode
{
    private final List<FormulaNode> children;
    
    private final String name;
    
    public final String getName()
    {
        return name;
    }
    
    public final IGenericEnumerable<FormulaNode> getChildren()
    {
        return children;
    }
    
    public FunctionNode(String name)
    {
        this.name = name;
        children = new List<FormulaNode>();
    }
    
    @Override
    public final CellValue evaluate(CellEvaluator eval)
    {
        // Arguments are evaluated left to right in insertion order. Each result is duplicated
        // before it is stored, so the list holds separate values rather than the children's own
        // results.
        IGenericList<CellValue> args = new List<CellValue>((children.size()));
        Iterator iterator = getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                args.addItem(((FormulaNode) iterator.next()).evaluate(eval).duplicate());
            }
        }
        finally
        {
            // The iterator is disposed even when a child's evaluation throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        // The function is looked up by name only. The evaluator is passed along with the
        // arguments.
        return FormulaFunctions.evaluate(getName(), args, eval);
    }
    
    public final void addChild(FormulaNode child)
    {
        children.addItem(child);
    }
    
    @Override
    public final String format(CellReference addr)
    {
        // Each child is written as its formatted text followed by ", ", using the same cell
        // address for every child.
        StringAccumulator formatter = new StringAccumulator(getName());
        
        formatter.append('(');
        Iterator iterator = getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                FormulaNode child = (FormulaNode) iterator.next();
                formatter.appendFormat("{0}, ", child.format(addr));
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        // Removes the trailing ", " after the last child. For example, SUM with children A1 and 2
        // gives "SUM(A1, 2)". With no children nothing is removed, giving "SUM()".
        if (children.size() > 0)
        {
            formatter.remove(formatter.length() - 2, 2);
        }
        
        formatter.append(')');
        return formatter.toString();
    }
    
    @Override
    public String toString()
    {
        StringAccumulator formatter = new StringAccumulator(getName());
        
        formatter.append('(');
        Iterator iterator = getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                FormulaNode child = (FormulaNode) iterator.next();
                // Same layout as format, but each child's toString is used, so no cell address is
                // needed.
                formatter.appendFormat("{0}, ", child);
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        if (children.size() > 0)
        {
            formatter.remove(formatter.length() - 2, 2);
        }
        
        formatter.append(')');
        return formatter.toString();
    }
}
