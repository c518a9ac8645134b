package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Connection;
import com.aspose.slides.internal.odf.ConnectionList;
import com.aspose.slides.internal.odf.DataModel;
import com.aspose.slides.internal.odf.DataPoint2;
import com.aspose.slides.internal.odf.ElementTypeEnum;
import com.aspose.slides.internal.odf.NodeTypeConverter;
import com.aspose.slides.internal.odf.OrgChartLayout;
import com.aspose.slides.internal.odf.PresLayoutVarsElement;
import com.aspose.slides.internal.odf.ValueMode;
import com.aspose.slides.internal.odf.ValueModeMap;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * A SmartArt diagram in a graphic frame. It keeps the diagram's parts (the data model with its
 * points and connections, the layout definition, the quick style, the colors and the drawing
 * group that shows the laid-out shapes) and the node tree built from the data model: the root is
 * the document point, and the children of a point are the node and assistant points that its
 * parent-of connections lead to, ordered by the connections' source ordinals. Adding or removing
 * nodes edits the points and connections, and marks the layout as out of date.
 */
public class SmartArt extends GraphicalObject implements ISmartArt
{
    private static final int DOC_TYPE = NodeTypeConverter.parse("doc");
    private static final int NODE_TYPE = NodeTypeConverter.parse("node");
    private static final int ASST_TYPE = NodeTypeConverter.parse("asst");
    private static final int PAR_TRANS_TYPE = NodeTypeConverter.parse("parTrans");
    private static final int SIB_TRANS_TYPE = NodeTypeConverter.parse("sibTrans");
    private static final int PAR_OF_TYPE = Connection.defaultType;
    private static final int PRES_OF_TYPE = ElementTypeEnum.indexOf("presOf");
    private static final int PRES_PAR_OF_TYPE = ElementTypeEnum.indexOf("presParOf");

    private final SmartArtParts parts = new SmartArtParts();
    private ResourceRegistry resources;
    private SmartArtNodeCollection points;
    private LayoutNodeList connections;
    private SmartArtHierarchyNode root;
    private boolean layoutValid = true;

    /**
     * Creates a diagram with the outline and effects of the whole diagram, an empty drawing group
     * and a data model that holds only the document point. Loading replaces the parts and
     * rebuilds the node tree (loadData).
     */
    SmartArt(ParentComponent parent)
    {
        super(parent);
        lineFormat = new LineFormat(this);
        effectFormat = new EffectFormat(this);
        setRenderer(new SmartArtShapeNode(this));
        parts.setGroupShape(new GroupShape(this));
        DataModel model = new DataModel();
        model.getPointList().addPoint(newDataPoint(DOC_TYPE));
        parts.setDrawingBody(model);
    }

    /**
     * The parsed diagram parts, which the loader's readers fill and its writers read.
     */
    final SmartArtParts getParts()
    {
        return parts;
    }

    /**
     * The outline of the whole diagram.
     */
    LineFormat getLineFormatInternal()
    {
        return lineFormat;
    }

    /**
     * The effects of the whole diagram.
     */
    EffectFormat getEffectFormatInternal()
    {
        return effectFormat;
    }

    /**
     * The top-level nodes: the children of the document point.
     */
    public ISmartArtNodeCollection getNodes()
    {
        return getRoot().getChildNodes();
    }

    /**
     * Every node of the diagram in tree order (a node before its children). Adding to this
     * collection adds a top-level node.
     */
    public ISmartArtNodeCollection getAllNodes()
    {
        SmartArtHierarchyNode rootNode = getRoot();
        SmartArtHierarchyNodeCollection all = new SmartArtHierarchyNodeCollection(this, rootNode);
        collectNodes(rootNode, all);
        return all;
    }

    /**
     * Sets the direction of the diagram: reversed ("rev") or normal ("norm"), kept in the layout
     * variables of the document point's property set.
     */
    public void setReversed(boolean value)
    {
        PresLayoutVarsElement propertySet = getRoot().getNodeShape().getTextBody();
        OrgChartLayout layoutVars = propertySet.getLayoutVars();
        if (layoutVars == null)
        {
            layoutVars = propertySet.addLayoutVars();
        }
        ValueMode dir = layoutVars.getDir();
        if (dir == null)
        {
            dir = layoutVars.createDir();
        }
        dir.setValue(ValueModeMap.parse(value ? "rev" : "norm"));
        layoutValid = false;
    }

    /**
     * The points of the data model, presentation points included.
     */
    final SmartArtNodeCollection getPoints()
    {
        return points;
    }

    /**
     * The layout definition the diagram is drawn with; null when the diagram has none.
     */
    final com.aspose.slides.internal.odf.DiagramRoot getLayoutDefinition()
    {
        return parts.getStyleInfo();
    }

    /**
     * Whether the drawing still matches the data model. Edits of nodes and their text clear it;
     * regenerate sets it again.
     */
    final boolean isLayoutValid()
    {
        return layoutValid;
    }

    final void setLayoutValid(boolean value)
    {
        layoutValid = value;
    }

    /**
     * Builds the point and connection wrappers and the node tree from the data model that the
     * loader has read. The resources resolve the relationship ids that the points' text and
     * shape properties name.
     */
    final void loadData(ResourceRegistry context)
    {
        resources = context;
        buildTree();
        layoutValid = true;
        placeDrawing((GroupShape) parts.getGroupShape());
    }

    /**
     * Places the drawing on the shape collection that holds the diagram, without listing it
     * there, so that the drawing's frame can be set to the diagram's frame and its shapes, whose
     * coordinates are relative to that frame, are placed on the slide through it.
     */
    private void placeDrawing(GroupShape drawing)
    {
        drawing.setParentInternal(getShapeCollection() != null ? getShapeCollection() : this);
    }

    /**
     * Writes the state of every changed point (text, geometry, fill, line, effects and
     * non-visual properties) back into the data model.
     */
    final void saveData(ChartLoadContext context)
    {
        getRoot();
        for (SmartArtNodeShape point : points)
        {
            if (point.isModified())
            {
                point.updateShape(context);
            }
        }
    }

    /**
     * Lays the diagram out again from its layout definition and node tree, and makes the
     * resulting group of shapes the diagram's drawing. A diagram without a layout definition keeps
     * its drawing.
     */
    final void regenerate()
    {
        if (parts.getStyleInfo() == null || parts.getStyleInfo().getLayoutNode() == null)
        {
            return;
        }
        SmartArtLayoutEngine engine = new SmartArtLayoutEngine(this, parts.getStyleInfo().getLayoutNode(), new ChartNode(null, getRoot()));
        engine.recalculateLayout();
        engine.applyGeometry();
        engine.hideEmptyShapes();
        GroupShape drawing = engine.getGroup();
        placeDrawing(drawing);
        parts.setGroupShape(drawing);
        // the drawing part no longer describes the group shown: a refresh keeps the new layout
        parts.setDrawingPart(null, null);
        layoutValid = true;
    }

    /**
     * Draws the diagram's drawing: its shapes, whose coordinates are relative to the diagram's
     * frame, placed in that frame. A drawing that no longer matches the nodes is laid out again
     * first.
     */
    @Override
    void renderTo(ShapeComponent renderer, ShapeRenderContext renderContext)
    {
        if (getHidden())
        {
            return;
        }
        if (!layoutValid)
        {
            regenerate();
        }
        notifyUpdated();
        ((GroupShape) parts.getGroupShape()).renderTo(renderer, renderContext);
    }

    /**
     * Places the drawing, as it stands now (laid out again by regenerate or read with the
     * diagram), in the diagram's frame: its child space, at the origin, is the frame's size.
     */
    final void notifyUpdated()
    {
        GroupShape drawing = (GroupShape) parts.getGroupShape();
        ShapeFrame frame = getFrameInternal();
        drawing.setFrameInternal(frame);
        drawing.setChildOffset(new PointD(0, 0));
        drawing.setChildExtents(new PointD(frame.getWidth(), frame.getHeight()));
    }

    /**
     * Adds a new last child to a node: a node point with its parent and sibling transition points,
     * and the parent-of connection from the parent's point to it.
     */
    final SmartArtHierarchyNode createChildNode(SmartArtHierarchyNode parent)
    {
        getRoot();
        SmartArtNodeShape nodePoint = addPoint(NODE_TYPE);
        SmartArtNodeShape leading = addPoint(PAR_TRANS_TYPE);
        SmartArtNodeShape trailing = addPoint(SIB_TRANS_TYPE);
        LayoutNode2 connection = connections.createNode(PAR_OF_TYPE, parent.getNodeShape(), nodePoint, StringExtensions.Empty);
        connection.attachPrimaryPoint(leading);
        connection.attachSecondaryPoint(trailing);

        SmartArtHierarchyNode node = new SmartArtHierarchyNode(this, nodePoint, connection, leading, trailing, parent);
        parent.getChildList().attach(node);
        layoutValid = false;
        return node;
    }

    /**
     * Removes a node and its descendants from the data model (their points, their parent-of
     * connections and the presentation points shown for them) and from the tree; the node's
     * later siblings move up one place.
     */
    final void removeNode(SmartArtHierarchyNode node)
    {
        SmartArtHierarchyNode parent = node.getParentNode();
        if (parent == null)
        {
            return;
        }
        removeData(node);
        parent.getChildList().removeSubtree(node);
        SmartArtHierarchyNodeCollection siblings = parent.getChildList();
        for (int i = 0; i < siblings.size(); i++)
        {
            LayoutNode2.unwrapNode(siblings.getNode(i).getConnection()).setSrcOrd(i);
        }
        layoutValid = false;
    }

    private SmartArtHierarchyNode getRoot()
    {
        if (root == null)
        {
            if (resources == null)
            {
                resources = new ResourceRegistry(getPresentation(), InterruptionToken.getNone());
            }
            buildTree();
        }
        return root;
    }

    private void buildTree()
    {
        DataModel model = parts.getDrawingBody();
        ConnectionList connectionList = model.getConnectionList();
        if (connectionList == null)
        {
            connectionList = model.addConnectionList();
        }
        points = new SmartArtNodeCollection(model.getPointList(), this, resources);
        connections = new LayoutNodeList(connectionList);

        Dictionary<String, SmartArtNodeShape> pointsById = new Dictionary<String, SmartArtNodeShape>();
        SmartArtNodeShape docPoint = null;
        for (SmartArtNodeShape point : points)
        {
            String id = point.getText2();
            if (id != null && !pointsById.containsKey(id))
            {
                pointsById.addItem(id, point);
            }
            if (docPoint == null && point.getNodeType() == DOC_TYPE)
            {
                docPoint = point;
            }
        }
        if (docPoint == null)
        {
            docPoint = addPoint(DOC_TYPE);
            pointsById.addItem(docPoint.getText2(), docPoint);
        }

        // The parent-of connections of each source point, stably ordered by source ordinal.
        Dictionary<String, List<LayoutNode2>> childConnections = new Dictionary<String, List<LayoutNode2>>();
        for (LayoutNode2 connection : connections)
        {
            if (connection.getLevel() != PAR_OF_TYPE || connection.getLayoutName() == null)
            {
                continue;
            }
            List<LayoutNode2> list;
            if (childConnections.containsKey(connection.getLayoutName()))
            {
                list = childConnections.get_Item(connection.getLayoutName());
            }
            else
            {
                list = new List<LayoutNode2>();
                childConnections.addItem(connection.getLayoutName(), list);
            }
            int at = list.size();
            while (at > 0 && list.get_Item(at - 1).compareOrder(connection) > 0)
            {
                at--;
            }
            list.insertItem(at, connection);
        }

        root = new SmartArtHierarchyNode(this, docPoint, null, null, null, null);
        Dictionary<String, Boolean> visited = new Dictionary<String, Boolean>();
        visited.addItem(docPoint.getText2(), true);
        addChildren(root, childConnections, pointsById, visited);
    }

    private void addChildren(SmartArtHierarchyNode parent, Dictionary<String, List<LayoutNode2>> childConnections,
            Dictionary<String, SmartArtNodeShape> pointsById, Dictionary<String, Boolean> visited)
    {
        String parentId = parent.getNodeShape().getText2();
        if (parentId == null || !childConnections.containsKey(parentId))
        {
            return;
        }
        for (LayoutNode2 connection : childConnections.get_Item(parentId))
        {
            String childId = connection.getId();
            if (childId == null || !pointsById.containsKey(childId) || visited.containsKey(childId))
            {
                continue;
            }
            SmartArtNodeShape childPoint = pointsById.get_Item(childId);
            if (childPoint.getNodeType() != NODE_TYPE && childPoint.getNodeType() != ASST_TYPE)
            {
                continue;
            }
            visited.addItem(childId, true);

            // A connection without its transition points gets new ones, so that every node has
            // both.
            SmartArtNodeShape leading = findPoint(pointsById, connection.getStyle());
            if (leading == null)
            {
                leading = addPoint(PAR_TRANS_TYPE);
                pointsById.addItem(leading.getText2(), leading);
                connection.attachPrimaryPoint(leading);
            }
            SmartArtNodeShape trailing = findPoint(pointsById, connection.getText());
            if (trailing == null)
            {
                trailing = addPoint(SIB_TRANS_TYPE);
                pointsById.addItem(trailing.getText2(), trailing);
                connection.attachSecondaryPoint(trailing);
            }

            SmartArtHierarchyNode child = new SmartArtHierarchyNode(this, childPoint, connection, leading, trailing, parent);
            parent.getChildList().attach(child);
            addChildren(child, childConnections, pointsById, visited);
        }
    }

    private static SmartArtNodeShape findPoint(Dictionary<String, SmartArtNodeShape> pointsById, String id)
    {
        if (id == null || "0".equals(id) || !pointsById.containsKey(id))
        {
            return null;
        }
        return pointsById.get_Item(id);
    }

    private static void collectNodes(SmartArtHierarchyNode node, SmartArtHierarchyNodeCollection all)
    {
        SmartArtHierarchyNodeCollection children = node.getChildList();
        for (int i = 0; i < children.size(); i++)
        {
            SmartArtHierarchyNode child = children.getNode(i);
            all.attach(child);
            collectNodes(child, all);
        }
    }

    /**
     * Removes the points and connections of a node and of all its descendants.
     */
    private void removeData(SmartArtHierarchyNode node)
    {
        SmartArtHierarchyNodeCollection children = node.getChildList();
        for (int i = 0; i < children.size(); i++)
        {
            removeData(children.getNode(i));
        }

        String id = node.getNodeShape().getText2();
        List<LayoutNode2> snapshot = new List<LayoutNode2>(connections);
        for (LayoutNode2 connection : snapshot)
        {
            // The presentation points shown for this node go with it, together with every
            // connection that touches them.
            if (connection.getLevel() == PRES_OF_TYPE && StringExtensions.areEqual(connection.getLayoutName(), id))
            {
                String presId = connection.getId();
                for (SmartArtNodeShape point : new List<SmartArtNodeShape>(points))
                {
                    if (StringExtensions.areEqual(point.getText2(), presId))
                    {
                        points.removeNode(point);
                    }
                }
                for (LayoutNode2 other : new List<LayoutNode2>(connections))
                {
                    if (other.getLevel() == PRES_PAR_OF_TYPE
                            && (StringExtensions.areEqual(other.getLayoutName(), presId) || StringExtensions.areEqual(other.getId(), presId)))
                    {
                        connections.removeNode(other);
                    }
                }
                connections.removeNode(connection);
            }
        }

        connections.removeNode(node.getConnection());
        points.removeNode(node.getLeadingShape());
        points.removeNode(node.getTrailingShape());
        points.removeNode(node.getNodeShape());
    }

    /**
     * Adds a new point of the given type, with an empty property set, to the data model.
     */
    private SmartArtNodeShape addPoint(int type)
    {
        SmartArtNodeShape point = new SmartArtNodeShape(newDataPoint(type), this, resources);
        points.addNode(point);
        return point;
    }

    private static DataPoint2 newDataPoint(int type)
    {
        DataPoint2 dataPoint = new DataPoint2();
        dataPoint.setModelId(StringExtensions.concat("{", StringExtensions.toUpper(Guid.newGuid().toString()), "}"));
        dataPoint.setType(type);
        dataPoint.newPrSet();
        return dataPoint;
    }
}
