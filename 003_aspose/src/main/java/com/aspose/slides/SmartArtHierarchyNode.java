package com.aspose.slides;

import com.aspose.slides.internal.odf.HierBranchCodec;
import com.aspose.slides.internal.odf.NodeTypeConverter;
import com.aspose.slides.internal.odf.OrgChartLayout;
import com.aspose.slides.internal.odf.PresLayoutVarsElement;
import com.aspose.slides.internal.odf.StdValueElement;

/**
 * One node of a SmartArt diagram's node tree. It stands for a node (or assistant) point of the
 * data model; the root stands for the document point. A node other than the root is reached from
 * its parent through a parent-of connection, which also names the node's two transition points:
 * the parent transition (leading) and the sibling transition (trailing). The node's text is the
 * text frame of its point.
 */
class SmartArtHierarchyNode implements ISmartArtNode
{
    /**
     * Hierarchy branch names by organization chart layout code: 0 initial, 1 standard, 2 both
     * hanging, 3 left hanging, 4 right hanging.
     */
    private static final String[] HIER_BRANCH_NAMES = new String[] { "init", "std", "hang", "l", "r" };

    private final SmartArt owner;
    private final SmartArtNodeShape nodeShape;
    private final LayoutNode2 connection;
    private final SmartArtNodeShape leadingShape;
    private final SmartArtNodeShape trailingShape;
    private final SmartArtHierarchyNode parentNode;
    private final SmartArtHierarchyNodeCollection childNodes;

    /**
     * Creates a node for a point. The root passes null for the connection, both transition points
     * and the parent.
     */
    SmartArtHierarchyNode(SmartArt owner, SmartArtNodeShape nodeShape, LayoutNode2 connection,
            SmartArtNodeShape leadingShape, SmartArtNodeShape trailingShape, SmartArtHierarchyNode parentNode)
    {
        this.owner = owner;
        this.nodeShape = nodeShape;
        this.connection = connection;
        this.leadingShape = leadingShape;
        this.trailingShape = trailingShape;
        this.parentNode = parentNode;
        this.childNodes = new SmartArtHierarchyNodeCollection(owner, this);
    }

    final SmartArt getOwner()
    {
        return owner;
    }

    /**
     * The point this node stands for.
     */
    final SmartArtNodeShape getNodeShape()
    {
        return nodeShape;
    }

    /**
     * The parent-of connection that leads to this node; null for the root.
     */
    final LayoutNode2 getConnection()
    {
        return connection;
    }

    /**
     * The parent transition point of this node; null for the root.
     */
    final SmartArtNodeShape getLeadingShape()
    {
        return leadingShape;
    }

    /**
     * The sibling transition point of this node; null for the root.
     */
    final SmartArtNodeShape getTrailingShape()
    {
        return trailingShape;
    }

    /**
     * The parent node; null for the root.
     */
    final SmartArtHierarchyNode getParentNode()
    {
        return parentNode;
    }

    public ISmartArtNodeCollection getChildNodes()
    {
        return childNodes;
    }

    final SmartArtHierarchyNodeCollection getChildList()
    {
        return childNodes;
    }

    public ITextFrame getTextFrame()
    {
        return nodeShape.getTextFrame();
    }

    /**
     * Makes the node an assistant (point type asst) or a plain node (point type node).
     */
    public void setAssistant(boolean value)
    {
        int type = NodeTypeConverter.parse(value ? "asst" : "node");
        if (nodeShape.getNodeType() != type)
        {
            nodeShape.setNodeType(type);
            owner.setLayoutValid(false);
        }
    }

    /**
     * Sets how an organization chart hangs this node's children: the hierarchy branch kept in the
     * layout variables of the point's property set.
     */
    public void setOrganizationChartLayout(int value)
    {
        if (value < 0 || value >= HIER_BRANCH_NAMES.length)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
        }
        PresLayoutVarsElement propertySet = nodeShape.getTextBody();
        OrgChartLayout layoutVars = propertySet.getLayoutVars();
        if (layoutVars == null)
        {
            layoutVars = propertySet.addLayoutVars();
        }
        StdValueElement hierBranch = layoutVars.getHierBranch();
        if (hierBranch == null)
        {
            hierBranch = layoutVars.createHierBranch();
        }
        hierBranch.setValue(HierBranchCodec.parse(HIER_BRANCH_NAMES[value]));
        owner.setLayoutValid(false);
    }
}
