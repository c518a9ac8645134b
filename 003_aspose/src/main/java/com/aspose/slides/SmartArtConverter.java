/*
 * Turns VML group data into SmartArt nodes and into shapes inside a group shape. convertSmartArt
 * reads the group's "diagram" child, clears the existing nodes and rebuilds them from the relation
 * table's connections through NodeBuilder. Its layout (tree, chain or flat) is chosen by the
 * group's getTimeout value. convertGroupContent builds a ShapeTransform from the group's
 * coordinate values and frame, then sends each child element, by its name's position in
 * shapeTypeNames, to an adder that creates an AutoShape, imports fill, line and text, and tags it
 * with a node id parsed from its uri. NodeBuilder.buildNode copies text only from AutoShapes
 * already in the collection that carry a matching node id, so those shapes must be added and
 * tagged before nodes are built.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.LongExtensions;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;

class SmartArtConverter
{
    /**
     * Returns without touching the SmartArt when the group has no "diagram" child. When that child
     * has no relation table, only the reversed flag is set.
     */
    public static void convertSmartArt(ISmartArt smartArt, com.aspose.slides.internal.odf.VmlGroup vmlGroup, IShapeCollection shapeCollection)
    {
        com.aspose.slides.internal.odf.DiagramStyleData diagramStyle;
        diagramStyle = (com.aspose.slides.internal.odf.DiagramStyleData)vmlGroup.getChild("diagram");

        if (diagramStyle == null)
        {
            return;
        }

        // Reverse values 1 and 3 mark the diagram as reversed; any other value clears the flag.
        smartArt.setReversed(diagramStyle.getReverse() == 1 || diagramStyle.getReverse() == 3);

        if (diagramStyle.getRelationTable() != null)
        {
            // Every existing node is removed by taking index 0 repeatedly until the collection is
            // empty, so the connections fully rebuild the tree.
            while (smartArt.getNodes().size() > 0)
            {
                smartArt.getNodes().removeNode(smartArt.getNodes().get_Item(0));
            }

            List<com.aspose.slides.internal.odf.DrawingElement> shapeItems;
            shapeItems = collectShapeItems(vmlGroup);
            com.aspose.slides.internal.odf.RelationTableData relationTable = diagramStyle.getRelationTable();

            // Timeouts 2 and 3 build one tree: the first self-linked connection (idSrc equal to
            // idDest) becomes the root, and addChildren attaches descendants recursively.
            if (vmlGroup.getTimeout() == 2 || vmlGroup.getTimeout() == 3)
            {
                NodeBuilder nodeBuilder = null;
                for (com.aspose.slides.internal.odf.ShapeLinkData connection : relationTable.getConnections())
                {
                    if (StringExtensions.areEqual(connection.getIdSrc(), connection.getIdDest()))
                    {
                        nodeBuilder = new NodeBuilder(null, connection, shapeItems);
                        nodeBuilder.addChildren(relationTable, shapeItems);
                        break;
                    }
                }

                // If no connection links to itself, no nodes are added in this branch.
                if (nodeBuilder != null)
                {
                    nodeBuilder.buildNode(smartArt.getNodes(), shapeCollection);
                }
            }
            else if (vmlGroup.getTimeout() == 4)
            {
                List<NodeBuilder> nodeBuilders = new List<NodeBuilder>();
                // The connections are copied into a mutable list because takeMatchingNode removes
                // every connection it returns. This removal also guarantees that the chain loop
                // below ends, since the list shrinks on every step.
                List<com.aspose.slides.internal.odf.ShapeLinkData> connections = new List<com.aspose.slides.internal.odf.ShapeLinkData>(com.aspose.slides.ms.System.ArrayBase.<com.aspose.slides.internal.odf.ShapeLinkData>asGenericList(
                        relationTable.getConnections()));

                // The self-linked connection is the root; the rest are chained from it.
                com.aspose.slides.internal.odf.ShapeLinkData rootConnection;
                rootConnection = takeMatchingNode(connections, false, null);

                com.aspose.slides.internal.odf.ShapeLinkData firstChildConnection;
                com.aspose.slides.internal.odf.ShapeLinkData connection;
                if (rootConnection != null)
                {
                    // This call can return null when nothing matches, and then no first child is
                    // added.
                    firstChildConnection = takeMatchingNode(connections, false, rootConnection.getIdDest());
                    if (firstChildConnection != null)
                    {
                        nodeBuilders.addItem(new NodeBuilder(null, firstChildConnection, shapeItems));
                    }

                    // The chain then walks backwards: each step takes a connection whose idDest
                    // equals the previous connection's idSrc. For example, with root A→A, x A→B, y
                    // C→A and z D→C, the order is x, then y, then z.
                    connection = takeMatchingNode(connections, true, rootConnection.getIdSrc());

                    while (connection != null)
                    {
                        nodeBuilders.addItem(new NodeBuilder(null, connection, shapeItems));
                        connection = takeMatchingNode(connections, true, connection.getIdSrc());
                    }
                }

                // These builders never receive children, so each one becomes a flat top-level
                // node, in the order it was collected.
                for (NodeBuilder nodeBuilder : nodeBuilders)
                {
                    nodeBuilder.buildNode(smartArt.getNodes(), shapeCollection);
                }
            }
            else if (vmlGroup.getTimeout() == 6 || vmlGroup.getTimeout() == 7)
            {
                // Timeouts 6 and 7 add every connection except self-linked ones as flat top-level
                // nodes, in table order.
                for (com.aspose.slides.internal.odf.ShapeLinkData connection : relationTable.getConnections())
                {
                    if (!StringExtensions.areEqual(connection.getIdSrc(), connection.getIdDest()))
                    {
                        new NodeBuilder(null, connection, shapeItems).buildNode(smartArt.getNodes(), shapeCollection);
                    }
                }
            }
            else
            {
                // Any other timeout adds every connection as a flat top-level node, self-linked
                // ones included.
                for (com.aspose.slides.internal.odf.ShapeLinkData connection : relationTable.getConnections())
                {
                    new NodeBuilder(null, connection, shapeItems).buildNode(smartArt.getNodes(), shapeCollection);
                }
            }
        }
    }

    /**
     * Scans the list in order, then removes and returns the first match, so the caller's list is
     * changed. When idRef is null, a self-linked connection matches at its index before the id
     * comparison is made. matchDestination decides whether idDest or idSrc is compared with idRef.
     * Returns null when nothing matches.
     */
    private static com.aspose.slides.internal.odf.ShapeLinkData takeMatchingNode(List<com.aspose.slides.internal.odf.ShapeLinkData> connections, boolean matchDestination, String idRef)
    {
        for (int i = 0; i < connections.size(); i++)
        {
            com.aspose.slides.internal.odf.ShapeLinkData connection;
            connection = connections.get_Item(i);
            if (idRef == null && StringExtensions.areEqual(connection.getIdDest(), connection.getIdSrc()))
            {
                connections.removeAt(i);
                return connection;
            }

            if (matchDestination)
            {
                if (StringExtensions.areEqual(connection.getIdDest(), idRef))
                {
                    connections.removeAt(i);
                    return connection;
                }
            }
            else
            {
                if (StringExtensions.areEqual(connection.getIdSrc(), idRef))
                {
                    connections.removeAt(i);
                    return connection;
                }
            }
        }

        return null;
    }

    /**
     * A null group, a timeout of 2, or any timeout outside 2 to 7 gives 78; timeouts 3 to 7 map to
     * their own listed codes.
     */
    public static int getNodeTypeCode(com.aspose.slides.internal.odf.VmlGroup group)
    {
        int typeCode;
        typeCode = 78;

        if (group != null)
        {
            int nodeType;
            nodeType = group.getTimeout();
            switch (nodeType)
            {
            case 2:
                typeCode = 78;
                break;
            case 3:
                typeCode = 17;
                break;
            case 4:
                typeCode = 114;
                break;
            case 5:
                typeCode = 16;
                break;
            case 6:
                typeCode = 20;
                break;
            case 7:
                typeCode = 18;
                break;
            default:
                break;
            }
        }

        return typeCode;
    }

    /**
     * All nine indices of shapeTypeNames are listed, so every element whose name is in that index
     * is kept, in property order. Names outside the index match no case and are skipped.
     */
    private static List<com.aspose.slides.internal.odf.DrawingElement> collectShapeItems(com.aspose.slides.internal.odf.VmlGroup vmlGroup)
    {
        List<com.aspose.slides.internal.odf.DrawingElement> elementList;
        elementList = new List<com.aspose.slides.internal.odf.DrawingElement>();

        for (com.aspose.slides.internal.odf.NamedElement drawingElement : vmlGroup.getProperties())
        {
            switch (shapeTypeNames.indexOf(drawingElement.getName()))
            {
                case 0:
                case 1:
                case 2:
                case 5:
                case 7:
                case 8:
                case 3:
                case 4:
                case 6:
                    {
                        elementList.addItem((com.aspose.slides.internal.odf.DrawingElement)drawingElement.getValue());
                        break;
                    }
            }
        }

        return elementList;
    }

    public static void convertGroupContent(IGroupShape groupShape, com.aspose.slides.internal.odf.VmlGroup vmlGroup, IGenericEnumerable<com.aspose.slides.internal.odf.VmlGroup> groups, ResourceRegistry resources)
    {
        long[] factorValues;
        // Exactly two parsed values give the group's local coordinate extent. Otherwise 1000 is
        // used on each axis.
        factorValues = VmlGeometry.parseLongs(vmlGroup.getLocalName(), 10000L);
        float scaleX;
        // The scale maps local units onto the frame. For example, a frame width of 300 over an
        // extent of 1500 gives scaleX 0.2.
        scaleX = groupShape.getRawFrame().getWidth() / (factorValues.length == 2 ? factorValues[0] : 1000L);

        float scaleY;
        scaleY = groupShape.getRawFrame().getHeight() / (factorValues.length == 2 ? factorValues[1] : 1000L);

        long[] offsetValues;
        offsetValues = VmlGeometry.parseLongs(vmlGroup.getRelId(), 0L);

        float offsetX;
        // The local origin is shifted so that it lands on the frame's corner. For example, frame x
        // 100, origin 50 and scaleX 0.2 give offsetX 90, so local x 50 maps to 50*0.2+90=100.
        offsetX = groupShape.getRawFrame().getX() - (offsetValues.length == 2 ? offsetValues[0] : 0L) * scaleX;

        float offsetY;
        offsetY = groupShape.getRawFrame().getY() - (offsetValues.length == 2 ? offsetValues[1] : 0L) * scaleY;
        ShapeTransform shapeTransform;
        shapeTransform = new ShapeTransform(offsetX, offsetY, scaleX, scaleY);

        Dictionary<String, com.aspose.slides.internal.odf.VmlShape9> shapeTypes;
        // Shapetypes are indexed across all the given groups, so a shape in this group can refer
        // to a shapetype declared in another group.
        shapeTypes = indexShapeTypes(groups);

        ShapeCollection shapeCollection;
        shapeCollection = (ShapeCollection)groupShape.getShapes();

        for (com.aspose.slides.internal.odf.NamedElement namedElement : vmlGroup.getProperties())
        {
            // The case numbers are positions in shapeTypeNames. Indices 0, 1, 2, 5 and 6 become
            // plain shapes, 4 a type-35 shape, 7 a type-26 shape, 8 a shape resolved through its
            // shapetype, and 3 a connector.
            switch (shapeTypeNames.indexOf(namedElement.getName()))
            {
            case 0:
            case 1:
            case 2:
            case 5:
                addPlainShape((com.aspose.slides.internal.odf.VmlBasicShape)namedElement.getValue(), shapeCollection, shapeTransform, resources);
                break;

            case 4:
                addTextBoxShape((com.aspose.slides.internal.odf.VmlOval)namedElement.getValue(), shapeCollection, shapeTransform, resources);
                break;

            case 6:
                addPlainShape((com.aspose.slides.internal.odf.VmlBasicShape)namedElement.getValue(), shapeCollection, shapeTransform, resources);
                break;

            case 7:
                addPresetShape((com.aspose.slides.internal.odf.VmlRoundRect)namedElement.getValue(), shapeCollection, shapeTransform, resources);
                break;

            case 8:
                addStyledShape((com.aspose.slides.internal.odf.VmlShape)namedElement.getValue(), shapeCollection, shapeTransform, resources, shapeTypes);
                break;

            case 3:
                addConnectorShape((com.aspose.slides.internal.odf.VmlShapeElement)namedElement.getValue(), shapeCollection, shapeTransform, resources);
                break;
            }
        }
    }

    /**
     * The connector's box comes from two points read through getColor and getStyle, each of which
     * must parse to exactly two numbers.
     */
    private static void addConnectorShape(com.aspose.slides.internal.odf.VmlShapeElement shapeData, ShapeCollection shapeCollection, ShapeTransform transform, ResourceRegistry resources)
    {
        AutoShape connector;
        connector = shapeCollection.createAutoShape();
        connector.setShapeType(1);

        long[] startPoint;
        startPoint = VmlGeometry.parseLongs(shapeData.getColor(), 10L);

        long[] endPoint;
        endPoint = VmlGeometry.parseLongs(shapeData.getStyle(), 10L);

        if (startPoint.length != 2 || endPoint.length != 2)
        {
            // The AutoShape is created before this check, so on this return it stays in the
            // collection without position, size or formats applied.
            return;
        }

        float minX;
        minX = MathExtensions.min(startPoint[0], endPoint[0]);

        float maxX;
        maxX = MathExtensions.max(startPoint[0], endPoint[0]);

        float minY;
        minY = MathExtensions.min(startPoint[1], endPoint[1]);

        float maxY;
        maxY = MathExtensions.max(startPoint[1], endPoint[1]);

        ShapeFrame frame;
        frame = ShapeFrameParser.parseFrame(shapeData.getPrefix());

        byte flipH;
        // The flips follow the point order. For example, start (40,10) and end (10,30) give a box
        // from x 10 to 40 and y 10 to 30, with flipH 1 and flipV 0.
        flipH = (byte)(startPoint[0] > endPoint[0] ? 1 : 0);

        byte flipV;
        flipV = (byte)(startPoint[1] > endPoint[1] ? 1 : 0);

        // A flip stated explicitly in the frame (anything other than -1) overrides the flip
        // derived from the points.
        if (frame.getFlipH() != -1)
        {
            flipH = (byte)frame.getFlipH();
        }

        if (frame.getFlipV() != -1)
        {
            flipV = (byte)frame.getFlipV();
        }

        ShapeBounds2 frameTransform;
        frameTransform = connector.getTransform();

        double width;
        width = (maxX - minX) * transform.scaleX;

        double height;
        height = (maxY - minY) * transform.scaleY;

        // The box corner and size use the same mapping as other shapes: a local value times the
        // scale, plus the offset for positions.
        frameTransform.setOffset(new PointD(minX * transform.scaleX + transform.offsetX, minY * transform.scaleY + transform.offsetY));
        connector.setSize(width, height);
        frameTransform.setRotationAndFlip(0.0F, flipH, flipV);

        FillLineFormatImporter.importFormats(connector.getFillFormat(), connector.getLineFormat(), shapeData, resources);
        applyNodeId(connector, shapeData);
        // Line formats are imported first so that scaleLineWidth doubles the imported width, not a
        // default one.
        scaleLineWidth(connector);
    }

    private static void addPlainShape(com.aspose.slides.internal.odf.VmlBasicShape shapeData, ShapeCollection shapeCollection, ShapeTransform transform, ResourceRegistry resources)
    {
        createTextShape(5, shapeData, shapeCollection, transform, resources);
    }

    private static void addPresetShape(com.aspose.slides.internal.odf.VmlRoundRect shapeData, ShapeCollection shapeCollection, ShapeTransform transform, ResourceRegistry resources)
    {
        createTextShape(26, shapeData, shapeCollection, transform, resources);
    }

    private static void addTextBoxShape(com.aspose.slides.internal.odf.VmlOval shapeData, ShapeCollection shapeCollection, ShapeTransform transform, ResourceRegistry resources)
    {
        createTextShape(35, shapeData, shapeCollection, transform, resources);
    }

    /**
     * Unlike the text-shape adders, this one sets no shape type of its own; the geometry comes
     * from applyGeometry, using the linked shapetype when one is found.
     */
    private static void addStyledShape(com.aspose.slides.internal.odf.VmlShape shapeData, ShapeCollection shapeCollection, ShapeTransform transform, ResourceRegistry resources, Dictionary<String, com.aspose.slides.internal.odf.VmlShape9> shapeTypeMap)
    {
        AutoShape shape;
        shape = shapeCollection.createAutoShape();
        applyFrameTransform(shape, shapeData, transform);

        com.aspose.slides.internal.odf.VmlShape9 linkedType;
        linkedType = null;

        String shapeTypeUri;
        shapeTypeUri = shapeData.getTypeRef();

        if (shapeTypeUri != null && shapeTypeUri.length() > 0)
        {
            // The first character of the reference is dropped before the lookup, since the map is
            // keyed by the shapetypes' own uris.
            shapeTypeUri = StringExtensions.substring(shapeTypeUri, 1);
        }

        // When no shapetype matches, linkedType stays null and the geometry and format importers
        // receive null.
        if (shapeTypeMap.containsKey(shapeTypeUri))
        {
            linkedType = shapeTypeMap.get_Item(shapeTypeUri);
        }

        VmlGeometry.applyGeometry(shape, shapeData, linkedType);
        FillLineFormatImporter.importShapeFormats(shape.getFillFormat(), shape.getLineFormat(), shapeData, linkedType, resources);
        TextBoxImporter.importTextBoxData(shape, shapeData, resources);
        applyNodeId(shape, shapeData);
        scaleLineWidth(shape);
    }

    /**
     * Each shape gets an empty text frame with wrapping turned off and fixed anchoring and
     * alignment before the imported text is applied. The importers then run after the frame is
     * placed.
     */
    private static AutoShape createTextShape(int autoShapeType, com.aspose.slides.internal.odf.DrawingElement element, ShapeCollection shapeCollection, ShapeTransform conversion, ResourceRegistry resources)
    {
        AutoShape result;
        result = shapeCollection.createAutoShape();
        result.setShapeType(autoShapeType);
        result.addTextFrame("");

        ((TextFrame)result.getTextFrame()).internalFormat.setWrapText((byte)0);
        result.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
        result.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);
        applyFrameTransform(result, element, conversion);

        FillLineFormatImporter.importFormats(result.getFillFormat(), result.getLineFormat(), element, resources);
        TextBoxImporter.importTextBoxData(result, element, resources);
        applyNodeId(result, element);

        return result;
    }

    /**
     * The node id is set only when tryParseId succeeds, so an element with a short or non-numeric
     * uri leaves the shape's id untouched.
     */
    private static void applyNodeId(Shape shape, com.aspose.slides.internal.odf.DrawingElement nodeData)
    {
        long nodeId = 0L;
        long[] parsedId = {0L};
        boolean parsed = tryParseId(nodeData.getUri(), parsedId);
        nodeId = parsedId[0];

        if (parsed)
        {
            shape.getIdStore().setNodeId(nodeId);
        }
    }

    /**
     * Only shapes whose type is a key in Connector.connectorShapeTypes get their line width
     * doubled; all others keep it.
     */
    private static void scaleLineWidth(GeometryShape shape)
    {
        if (Connector.connectorShapeTypes.containsKey(shape.getShapeType()))
        {
            shape.getLineFormat().setWidth(shape.getLineFormat().getWidth() * 2.0);
        }
    }

    /**
     * result[0] is reset to 0 first, and strings of two characters or fewer return false. For
     * example, "xy42" parses "42" to 42.
     */
    public static boolean tryParseId(String idSource, long[] result)
    {
        result[0] = 0L;

        // The number follows a two-character prefix.
        if (!StringExtensions.isNullOrEmpty(idSource) && idSource.length() > 2)
        {
            return LongExtensions.tryParse(StringExtensions.substring(idSource, 2), result);
        }

        return false;
    }

    /**
     * The frame parsed from getPrefix is in local units and is mapped into slide space with the
     * group's ShapeTransform.
     */
    private static void applyFrameTransform(Shape shape, com.aspose.slides.internal.odf.DrawingElement element, ShapeTransform transform)
    {
        ShapeFrame frame = ShapeFrameParser.parseFrame(element.getPrefix());

        float rawX = frame.getX();
        float rawY = frame.getY();
        float rawWidth = frame.getWidth();
        float rawHeight = frame.getHeight();

        float rotation = frame.getRotation();
        byte flipH = frame.getFlipH();
        byte flipV = frame.getFlipV();

        float finalX, finalY, finalWidth, finalHeight;

        // A 270 degree rotation swaps the axes around the frame's center.
        if (!FloatExtensions.isNaN(rotation) && MathExtensions.abs(rotation) == 270)
        {
            float centerX = (rawX + rawWidth / 2.0f) * transform.scaleX + transform.offsetX;
            float centerY = (rawY + rawHeight / 2.0f) * transform.scaleY + transform.offsetY;

            float scaledWidth = rawWidth * transform.scaleY;
            float scaledHeight = rawHeight * transform.scaleX;

            finalX = centerX - scaledWidth / 2.0f;
            finalY = centerY - scaledHeight / 2.0f;
            finalWidth = scaledWidth;
            finalHeight = scaledHeight;

            byte tmp = flipH;
            flipH = flipV;
            flipV = tmp;
        }
        else
        {
            // Every other rotation, including 90 and NaN, is scaled directly without swapping the
            // axes.
            finalX = rawX * transform.scaleX + transform.offsetX;
            finalY = rawY * transform.scaleY + transform.offsetY;
            finalWidth = rawWidth * transform.scaleX;
            finalHeight = rawHeight * transform.scaleY;
        }

        ShapeBounds2 ft = shape.getTransform();

        ft.setOffset(new PointD(finalX, finalY));
        shape.setSize(finalWidth, finalHeight);
        // The rotation is passed through unchanged; only the flips may have been swapped.
        ft.setRotationAndFlip(rotation, flipH, flipV);
    }

    /**
     * Keys are the shape types' uris. When two shapetypes share a uri, the first one is kept.
     */
    private static Dictionary<String, com.aspose.slides.internal.odf.VmlShape9> indexShapeTypes(IGenericEnumerable<com.aspose.slides.internal.odf.VmlGroup> groups)
    {
        Dictionary<String, com.aspose.slides.internal.odf.VmlShape9> result = new Dictionary<String, com.aspose.slides.internal.odf.VmlShape9>();

        for (com.aspose.slides.internal.odf.VmlGroup group : groups)
        {
            for (com.aspose.slides.internal.odf.NamedElement child : group.getProperties())
            {
                if ("shapetype".equals(child.getName()))
                {
                    com.aspose.slides.internal.odf.VmlShape9 shapeType = (com.aspose.slides.internal.odf.VmlShape9)child.getValue();
                    if (!result.containsKey(shapeType.getUri()))
                    {
                        result.addItem(shapeType.getUri(), shapeType);
                    }
                }
            }
        }

        return result;
    }

    /**
     * The position of each name is the case value used by both switches, so reordering these names
     * changes how elements are handled.
     */
    private static final NameIndex shapeTypeNames;

    /**
     * Wraps one connection. textSource is the first drawing element whose uri equals the
     * connection's idSrc without its first character. Without a textSource the builder produces no
     * node.
     */
    private static class NodeBuilder
    {
        private final com.aspose.slides.internal.odf.ShapeLinkData node;
        private final List<NodeBuilder> children;
        private com.aspose.slides.internal.odf.DrawingElement textSource;

        public NodeBuilder(NodeBuilder parent, final com.aspose.slides.internal.odf.ShapeLinkData pNode, final IGenericEnumerable<com.aspose.slides.internal.odf.DrawingElement> drawingElements)
        {
            node = pNode;
            children = new List<NodeBuilder>();

            for (com.aspose.slides.internal.odf.DrawingElement element : drawingElements)
            {
                if (StringExtensions.areEqual(element.getUri(),
                    StringExtensions.substring(getNode().getIdSrc(), 1)))
                {
                    textSource = element;
                    break;
                }
            }
        }

        public final com.aspose.slides.internal.odf.ShapeLinkData getNode()
        {
            return node;
        }

        /**
         * Adds as children, in table order, every other connection whose idDest equals this node's
         * idSrc, then recurses into each child. The node's own connection is skipped by reference,
         * not by id.
         */
        public final void addChildren(com.aspose.slides.internal.odf.RelationTableData relationTableData, final IGenericEnumerable<com.aspose.slides.internal.odf.DrawingElement> drawingElements)
        {
            for (com.aspose.slides.internal.odf.ShapeLinkData connection : relationTableData.getConnections())
            {
                if (getNode() == connection)
                {
                    continue;
                }

                if (StringExtensions.areEqual(connection.getIdDest(),
                    getNode().getIdSrc()))
                {
                    NodeBuilder childBuilder = new NodeBuilder(this, connection, drawingElements);
                    children.addItem(childBuilder);

                    childBuilder.addChildren(relationTableData, drawingElements);
                }
            }
        }

        /**
         * When there is no textSource, neither this node nor any of its children is added.
         */
        public final void buildNode(ISmartArtNodeCollection nodes, IShapeCollection shapeCollection)
        {
            if (textSource == null)
            {
                return;
            }

            ISmartArtNode newNode = nodes.addNode();

            long nodeId = 0L;
            long[] parsedId = {0L};
            boolean parsed = tryParseId(textSource.getUri(), parsedId);
            nodeId = parsedId[0];

            if (parsed)
            {
                // Every AutoShape with the same node id and non-empty own text is copied in turn,
                // so when several match, the last one in the collection wins.
                for (Object shape : shapeCollection)
                {
                    AutoShape autoShape = ValueConverter.as((IShape)shape, AutoShape.class);
                    if (autoShape != null && autoShape.getIdInfo().getNodeId() == nodeId && autoShape.getOwnTextFrame() != null && !StringExtensions.areEqual(autoShape.getOwnTextFrame().getText(),
                        StringExtensions.EMPTY))
                    {
                        newNode.getTextFrame().setText(autoShape.getOwnTextFrame().getText());
                    }
                }
            }

            // The text source's height and width fields carry the assistant flag (2) and the
            // layout code.
            newNode.setAssistant(textSource.getHeight() == 2);
            newNode.setOrganizationChartLayout(getLayoutType());

            for (NodeBuilder child : children)
            {
                child.buildNode(newNode.getChildNodes(), shapeCollection);
            }
        }

        /**
         * Widths 1, 2 and 3 give layouts 2, 4 and 3; any other width gives 1.
         */
        private int getLayoutType()
        {
            switch (textSource.getWidth())
            {
                case 1:
                    return 2;

                case 2:
                    return 4;

                case 3:
                    return 3;

                default:
                    return 1;
            }
        }
    }

    /**
     * Maps group-local values to slide space: a position becomes value*scale+offset, and a size
     * becomes value*scale.
     */
    private static class ShapeTransform
    {
        public final float offsetX;
        public final float offsetY;
        public final float scaleX;
        public final float scaleY;

        public ShapeTransform(float offsetX, float offsetY, float scaleX, float scaleY)
        {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    static
    {
        shapeTypeNames = new NameIndex("arc", "curve", "image", "line", "oval", "polyline", "rect", "roundrect", "shape");
    }
}
