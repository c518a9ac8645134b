/*
 * Keeps a list of SmartArtNodeShape wrappers in step with the PointList they were built from. The
 * constructor wraps each data point in order, and addNode and removeNode change both lists. The
 * two find methods scan the wrappers in order and return the first match or null. Iteration hands
 * out the wrapper list's own iterator.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SmartArtNodeCollection implements IGenericEnumerable<SmartArtNodeShape>
{
    /**
     * Parallel to nodeSource; each wrapper's data point is reached through
     * SmartArtNodeShape.getNodeData.
     */
    private final List<SmartArtNodeShape> nodes;
    private final com.aspose.slides.internal.odf.PointList nodeSource;

    public SmartArtNodeCollection(com.aspose.slides.internal.odf.PointList source, SmartArt ownerSmartArt, ResourceRegistry resources)
    {
        this.nodeSource = source;
        com.aspose.slides.internal.odf.DataPoint2[] nodes = this.nodeSource.getPoints();
        // Sized to the point count, since exactly one wrapper is made for each point.
        this.nodes = new List<SmartArtNodeShape>(nodes.length);
        for (com.aspose.slides.internal.odf.DataPoint2 node : nodes) {this.nodes.addItem(new SmartArtNodeShape(node, ownerSmartArt, resources));}
    }

    public final IGenericEnumerator<SmartArtNodeShape> iterator(){ return nodes.iterator();}

    public final void addNode(SmartArtNodeShape node)
    {
        nodes.addItem(node);
        nodeSource.addPoint(SmartArtNodeShape.getNodeData(node));
    }

    /**
     * Removes the node from both lists, keeping them aligned.
     */
    public final void removeNode(SmartArtNodeShape node)
    {
        nodes.removeItem(node);
        nodeSource.removePoint(SmartArtNodeShape.getNodeData(node));
    }

    /**
     * A type of 0 matches any node type and a null text matches any text, so findNode(null, 0)
     * returns the first node; text is compared with getText2.
     */
    final SmartArtNodeShape findNode(String text, int type)
    {
        Iterator iterator = nodes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                SmartArtNodeShape node = (SmartArtNodeShape)iterator.next();
                if ((node.getNodeType() == type || type == 0) && (text == null || StringExtensions.areEqual(node.getText2(), text))) {return node;}
            }
            return null;
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Both ids must match. getTextBody creates a node's property set when it is missing, so a
     * search can add empty property sets to the nodes it passes.
     */
    final SmartArtNodeShape findNodeByIds(String assocId, String presName)
    {
        Iterator iterator = nodes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                SmartArtNodeShape node = (SmartArtNodeShape)iterator.next();
                if (StringExtensions.areEqual(node.getTextBody().getAssocId(), assocId) && StringExtensions.areEqual(node.getTextBody().getPresName(), presName)) {return node;}
            }
            return null;
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }
}
