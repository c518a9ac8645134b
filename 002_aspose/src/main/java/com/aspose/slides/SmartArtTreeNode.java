/*
 * Builds a tree over SmartArt data points and answers positional queries on it, such as depth,
 * 1-based child and same-type indices, siblings and anchors. The constructor taking a SmartArtNode
 * wraps the whole hierarchy, placing the points from getParentTransitionPoint and
 * getSiblingTransitionPoint around each child. getNodesAtLevel reads per-level axis, type, count,
 * start, step and flag values from LayoutAxes. It gathers nodes through selectNodes and its
 * collect helpers, then recurses level by level. render and buildConnections walk the same tree to
 * push node data into a collection or a point list.
 */
package com.aspose.slides;

import com.aspose.slides.markup.Point2D;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.odf.PresPointProperties;

import java.util.Iterator;

class SmartArtTreeNode {
    /**
     * A null parent marks the root, for which the index queries return 1 and isFirstChild and
     * isLastChild return true.
     */
    private final SmartArtTreeNode parent;
    private SmartArtNodeList children;

    public SmartArtTreeNode getParent() {
        return this.parent;
    }

    public ShapeData getNodeData() {
        return this.nodeData;
    }

    public int getNodeType() {
        return this.nodeData.getSourceIndex();
    }

    /**
     * Falls back to StringHelper.EMPTY when the data point has no text frame, instead of
     * dereferencing it.
     */
    public String getText() {
        return (this.nodeData.getTextFrame() != null) ? this.nodeData.getTextFrame().getText() : StringHelper.EMPTY;
    }

    public String getNodeName() {
        return this.nodeData.getSourceType();
    }

    /**
     * Counts edges up to the root. The root gives 0 and its child 1. A grandchild starts num at 1,
     * and the loop adds 1 because its parent still has a parent (the root), giving 2.
     */
    public int getDepth() {
        if (this.parent == null) {
            return 0;
        }
        int num = 1;
        for (SmartArtTreeNode parent = this.parent; parent.parent != null; parent = parent.parent) {
            num++;
        }
        return num;
    }

    /**
     * Gives the 1-based position among the parent's children, matched by reference. Throws
     * ImageOutputException when the parent's list does not hold this node.
     */
    public int getChildIndex() {
        if (this.parent == null) {
            return 1;
        }
        for (int i = 0; i < this.parent.getChildren().size(); i++) {
            if (this.parent.getChildren().get(i) == this) {
                return i + 1;
            }
        }
        throw new ImageOutputException("Invalid state of node. Node are not attached to parent");
    }

    /**
     * Gives the 1-based rank among siblings of the same node type, counted from the first child up
     * to and including this node. With sibling types [3, 5, 3], the third child returns 2. A node
     * missing from its parent's list throws.
     */
    public int getSameTypeIndex() {
        if (this.parent == null) {
            return 1;
        }
        int num = 0;
        for (int i = 0; i < this.parent.getChildren().size(); i++) {
            SmartArtTreeNode smartArtTreeNode = this.parent.getChildren().get(i);
            if (smartArtTreeNode.getNodeType() == this.getNodeType()) {
                num++;
            }
            if (smartArtTreeNode == this) {
                return num;
            }
        }
        throw new ImageOutputException("Invalid state of node. Node are not attached to parent");
    }

    /**
     * Works like getSameTypeIndex but counts from the last child backwards; with sibling types [3,
     * 5, 3], the first child returns 2.
     */
    public int getSameTypeIndexFromEnd() {
        if (this.parent == null) {
            return 1;
        }
        int num = 0;
        for (int i = this.parent.getChildren().size() - 1; i >= 0; i--) {
            SmartArtTreeNode smartArtTreeNode = this.parent.getChildren().get(i);
            if (smartArtTreeNode.getNodeType() == this.getNodeType()) {
                num++;
            }
            if (smartArtTreeNode == this) {
                return num;
            }
        }
        throw new ImageOutputException("Invalid state of node. Node are not attached to parent");
    }

    /**
     * An empty parent list answers false before any indexing.
     */
    public boolean isFirstChild() {
        if (this.parent == null) {
            return true;
        }
        if (this.parent.getChildren().size() == 0) {
            return false;
        }
        return this.parent.getChildren().get(0) == this;
    }

    /**
     * An empty parent list answers false, so size() - 1 is never used as -1.
     */
    public boolean isLastChild() {
        if (this.parent == null) {
            return true;
        }
        if (this.parent.getChildren().size() == 0) {
            return false;
        }
        return this.parent.getChildren().get(this.parent.getChildren().size() - 1) == this;
    }

    /**
     * Creates the list on first use, so callers and the recursive walks never see null.
     */
    public SmartArtNodeList getChildren() {
        if (this.children == null) {
            this.children = new SmartArtNodeList();
        }
        return this.children;
    }

    /**
     * Index 0 is never compared, so the first child gets null. So does a node that is missing from
     * its parent's list.
     */
    public SmartArtTreeNode getPreviousSibling() {
        if (this.parent != null) {
            for (int i = 0; i < this.parent.getChildren().size(); i++) {
                if (i != 0) {
                    if (this.parent.getChildren().get(i) == this) {
                        return this.parent.getChildren().get(i - 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The last index is never compared, so the last child gets null; the match is by reference.
     */
    public SmartArtTreeNode getNextSibling() {
        if (this.parent != null) {
            for (int i = 0; i < this.parent.getChildren().size(); i++) {
                if (i != this.parent.getChildren().size() - 1) {
                    if (this.parent.getChildren().get(i) == this) {
                        return this.parent.getChildren().get(i + 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the point built in the constructor from the custom linear factors.
     */
    public Point2D getSizeValue() {
        return this.origin;
    }

    /**
     * Returns the point built in the constructor from the neighbor linear factors.
     */
    public Point2D getPositionValue() {
        return this.extent;
    }

    public Point2D getScaleValue() {
        return this.scale;
    }

    /**
     * Overwrites the given point's coordinates with this node's scale; the node's own fields stay
     * as they are.
     */
    public void applyOffset(Point2D offset) {
        offset.copyFrom(this.scale);
    }

    /**
     * Divides the source format's custom values by 100000, so 50000 becomes 0.5. A custom scale of
     * 0 is taken as 1.0 on that axis, while linear factors of 0 stay 0.0.
     */
    public SmartArtTreeNode(SmartArtTreeNode parent, ShapeData nodeData) {
        this.parent = parent;
        this.nodeData = nodeData;
        PresPointProperties sourceFormat = this.nodeData.getSourceFormat();
        double num = sourceFormat.getCustScaleX();
        double num2 = sourceFormat.getCustScaleY();
        this.scale = new Point2D((num != 0.0) ? (num / 100000.0) : 1.0, (num2 != 0.0) ? (num2 / 100000.0) : 1.0);
        this.origin = new Point2D(sourceFormat.getCustLinFactX() / 100000.0, sourceFormat.getCustLinFactY() / 100000.0);
        this.extent = new Point2D(sourceFormat.getCustLinFactNeighborX() / 100000.0, sourceFormat.getCustLinFactNeighborY() / 100000.0);
    }

    /**
     * Recursively wraps a hierarchy node and its whole subtree. The cast below expects each child
     * to be a SmartArtNode.
     */
    public SmartArtTreeNode(SmartArtTreeNode parent, SmartArtNode hierarchyNode) {
        this(parent, hierarchyNode.getDataPoint());
        // Each child adds its parent transition, itself and its sibling transition
        for (ISmartArtNode child : hierarchyNode.getChildNodes()) {
            SmartArtNode smartArtNode = (SmartArtNode) child;
            // The three-per-child order fixes the positions that the sibling and index queries
            // see; a node with two child nodes ends up with six children.
            this.getChildren().add(new SmartArtTreeNode(this, smartArtNode.getParentTransitionPoint()));
            this.getChildren().add(new SmartArtTreeNode(this, smartArtNode));
            this.getChildren().add(new SmartArtTreeNode(this, smartArtNode.getSiblingTransitionPoint()));
        }
    }

    /**
     * For each child of node type 1 or 2, adds one new PresPoint whose parent link is the child
     * before it and whose source link is the child after it. Sibling counts come from this node's
     * data and that child's data. The lookups at i - 1 and i + 1 expect a neighbour on each side.
     * Recursion goes only into such children that have children of their own.
     */
    public void buildConnections(PointList points) {
        for (int i = 0; i < this.getChildren().size(); i++) {
            SmartArtTreeNode smartArtTreeNode = this.getChildren().get(i);
            if (smartArtTreeNode.getNodeType() == 1 || smartArtTreeNode.getNodeType() == 2) {
                SmartArtTreeNode previousSibling = this.getChildren().get(i - 1);
                SmartArtTreeNode nextSibling = this.getChildren().get(i + 1);
                PresPoint presPoint = new PresPoint(1);
                presPoint.updateSiblingCountByStyle(this.nodeData, points);
                presPoint.updateCategorySiblingCount(smartArtTreeNode.nodeData, points);
                presPoint.setParentLink(previousSibling.nodeData);
                presPoint.setSourceLink(nextSibling.nodeData);
                points.addPoint(presPoint);
                if (smartArtTreeNode.getChildren().size() > 0) {
                    smartArtTreeNode.buildConnections(points);
                }
            }
        }
    }

    /**
     * Adds this node's data, then each child's subtree in order, so rootNode receives a pre-order
     * sequence.
     */
    public void render(SmartArtNodeCollection rootNode) {
        rootNode.addNode(this.nodeData);
        Iterator<SmartArtTreeNode> iterator = this.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtTreeNode node = iterator.next();
                node.render(rootNode);
            }
        } finally {
            if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Maps a required-type code to the node types it accepts. Code 1 accepts any type and code 3
     * accepts type 1 or 2. Codes 2, 6, 7, 8, 9 and 10 each accept exactly one type: 3, 2, 1, 5, 4
     * and 6 respectively. Any other code, such as 4 or 5, accepts nothing. No state of this node
     * is read.
     */
    public boolean matchesNodeType(int type, int requiredType) {
        switch (requiredType) {
            case 1: {
                return true;
            }
            case 2: {
                return type == 3;
            }
            case 3: {
                return type == 1 || type == 2;
            }
            case 6: {
                return type == 2;
            }
            case 7: {
                return type == 1;
            }
            case 8: {
                return type == 5;
            }
            case 9: {
                return type == 4;
            }
            case 10: {
                return type == 6;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Type 3 anchors to itself, type 5 to its parent and type 6 to the sibling before it. Other
     * types get null, and so does a type 6 node that is the first child.
     */
    public SmartArtTreeNode getAnchorNode() {
        if (this.getNodeType() == 3) {
            return this;
        }
        if (this.getNodeType() == 5) {
            return this.getParent();
        }
        if (this.getNodeType() == 6) {
            return this.getPreviousSibling();
        }
        return null;
    }

    /**
     * Looks forward, unlike getAnchorNode: type 5 returns the next sibling, and type 6 skips one
     * position to the child at i + 2. With children [A, B, C, D], if B has type 6 then D is
     * returned. If C has type 6 there is no i + 2, so null comes back.
     */
    public SmartArtTreeNode getAnchorNextNode() {
        if (this.getNodeType() == 3) {
            return this;
        }
        if (this.getNodeType() == 5) {
            return this.getNextSibling();
        }
        if (this.getNodeType() == 6 && this.parent != null) {
            for (int i = 0; i < this.parent.getChildren().size(); i++) {
                if (i != this.parent.getChildren().size() - 1) {
                    if (this.parent.getChildren().get(i) == this) {
                        if (this.parent.getChildren().size() > i + 2) {
                            return this.parent.getChildren().get(i + 2);
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Starts the selection at level 0 with recursion into later levels turned on.
     */
    public SmartArtNodeList getNodes(LayoutAxes axes, boolean flag) {
        return this.getNodesAtLevel(axes, flag, 0, true);
    }

    /**
     * Level e reads the e-th entry of each axes list: secondary gives the axis, primary the
     * required type, tertiary the count, quaternary the start and quinary the step. Missing
     * entries default to type 1, count Integer.MAX_VALUE, start 1 and step 1. A stored 0 for type
     * or count maps to those same defaults. An empty secondary list yields an empty result.
     */
    public SmartArtNodeList getNodesAtLevel(LayoutAxes axes, boolean f, int e, boolean b) {
        if (axes.getSecondaryList().size() == 0) {
            return new SmartArtNodeList();
        }
        int num = (axes.getPrimaryList().size() > 0 && e < axes.getPrimaryList().size()) ? axes.getPrimaryList().get_Item(e) : 1;
        if (num == 0) {
            num = 1;
        }
        int num2 = (axes.getTertiaryList().size() > e) ? axes.getTertiaryList().get_Item(e) : Integer.MAX_VALUE;
        if (num2 == 0) {
            num2 = Integer.MAX_VALUE;
        }
        int num3 = (axes.getQuaternaryList().size() > e) ? axes.getQuaternaryList().get_Item(e) : 1;
        int num4 = (axes.getQuinaryList().size() > e) ? axes.getQuinaryList().get_Item(e) : 1;
        boolean flag2 = (axes.getFlagList().size() > e) ? (axes.getFlagList().get_Item(e)) && f : f;
        // Expects e to be below the secondary list size; getNodes starts at 0 and the recursion
        // stops at the last index.
        SmartArtNodeList nodes = this.selectNodes(axes.getSecondaryList().get_Item(e), num, num2, num3, num4, flag2);
        // When more levels remain and b is set, each selected node runs the next level from
        // itself. The results are concatenated in order, so a node reached from two selected nodes
        // appears twice.
        if (e + 1 != axes.getSecondaryList().size() && b) {
            SmartArtNodeList smartArtNodeList = new SmartArtNodeList();
            Iterator<SmartArtTreeNode> iterator = nodes.iterator();
            try {
                while (iterator.hasNext()) {
                    SmartArtTreeNode smartArtTreeNode = iterator.next();
                    // Passes the original f down rather than flag2, so each level combines f with
                    // its own flag entry.
                    smartArtNodeList.addAll(smartArtTreeNode.getNodesAtLevel(axes, f, e + 1, b));
                }
            } finally {
                if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            return smartArtNodeList;
        }
        return nodes;
    }

    /**
     * Gathers candidates with the collector chosen by tid, then applies start, step and count. An
     * unknown tid leaves the candidate list empty.
     */
    private SmartArtNodeList selectNodes(int tid, int type, int cnt, int start, int step, boolean flag) {
        SmartArtNodeList smartArtNodeList = new SmartArtNodeList();
        switch (tid) {
            case 1: {
                this.collectAncestors(smartArtNodeList, type);
                break;
            }
            case 2: {
                this.collectSelf(smartArtNodeList, type);
                break;
            }
            case 3: {
                this.collectChildren(smartArtNodeList, type);
                break;
            }
            case 4: {
                this.collectDescendants(smartArtNodeList, type, flag);
                break;
            }
            case 5: {
                this.collectSelfAndDescendants(smartArtNodeList, type, flag);
                break;
            }
            case 6: {
                this.collectFollowingSiblings(smartArtNodeList, type, flag);
                break;
            }
            case 7: {
                this.collectAfterSelf(smartArtNodeList, type, flag);
                break;
            }
            case 8: {
                this.collectParentIfMatch(smartArtNodeList, type);
                break;
            }
            case 9: {
                this.collectPrecedingSiblings(smartArtNodeList, type, flag);
                break;
            }
            case 10: {
                this.collectPrecedingMatches(smartArtNodeList, type);
                break;
            }
            case 11: {
                this.collectRoot(smartArtNodeList, type);
                break;
            }
            case 12: {
                this.collectSelfIfMatch(smartArtNodeList, type, flag);
                break;
            }
        }
        // With count 0, start 1 and step 1 the candidates come back as they are. With any other
        // start or step, a count of 0 selects nothing, because both loops stop once cnt items are
        // taken.
        if (cnt == 0 && start == 1 && step == 1) {
            return smartArtNodeList;
        }
        // Apply start, step and count; preceding axes and negative values walk backwards
        SmartArtNodeList smartArtNodeList2 = new SmartArtNodeList();
        // Integer.MAX_VALUE stands for take all, so it is clamped to the candidate count.
        if (cnt == Integer.MAX_VALUE) {
            cnt = smartArtNodeList.size();
        }
        if (step == 0) {
            step = 1;
        }
        if (tid == 9 || tid == 10 || step < 0 || start < 0) {
            if (step < 0) {
                step = -step;
            }
            if (start < 0) {
                start = -start;
            }
            int num = 0;
            // With five candidates, start 2 and step 2, i runs 3 then 1, so indices 3 and 1 are
            // taken in that order. A start of 0 makes i begin at size, and the bounds check skips
            // that first slot.
            int i = smartArtNodeList.size() - 1 - (start - 1);
            while (i >= 0) {
                if (num >= cnt) {
                    break;
                }
                if (i < smartArtNodeList.size()) {
                    smartArtNodeList2.add(smartArtNodeList.get(i));
                    num++;
                }
                i -= step;
            }
        } else {
            if (step <= 0) {
                step = 1;
            }
            // A start of 0 is treated as 1.
            if (start <= 0) {
                start = 1;
            }
            // Here cnt limits the number of items taken. With start 2, count 3 and step 1, indices
            // 1, 2 and 3 are kept.
            for (int i = start - 1; i < smartArtNodeList.size(); i += step) {
                if (smartArtNodeList2.size() >= cnt) {
                    break;
                }
                if (i < smartArtNodeList.size()) {
                    smartArtNodeList2.add(smartArtNodeList.get(i));
                }
            }
        }
        return smartArtNodeList2;
    }

    /**
     * Walks from the parent to the root, nearest ancestor first, adding each one that matches.
     */
    private void collectAncestors(SmartArtNodeList nodeList, int type) {
        SmartArtTreeNode smartArtTreeNode = this.parent;
        while (smartArtTreeNode != null) {
            if (this.matchesNodeType(smartArtTreeNode.getNodeType(), type)) {
                nodeList.add(smartArtTreeNode);
            }
            smartArtTreeNode = smartArtTreeNode.parent;
        }
    }

    /**
     * Ancestors are added only when this node itself matches; a non-matching node contributes
     * nothing, not even matching ancestors.
     */
    private void collectSelf(SmartArtNodeList nodeList, int type) {
        if (this.matchesNodeType(this.getNodeType(), type)) {
            nodeList.add(this);
            this.collectAncestors(nodeList, type);
        }
    }

    /**
     * Takes direct children only, in order; there is no trailing type 6 check here.
     */
    private void collectChildren(SmartArtNodeList nodeList, int type) {
        Iterator<SmartArtTreeNode> iterator = this.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtTreeNode smartArtTreeNode = iterator.next();
                if (this.matchesNodeType(smartArtTreeNode.getNodeType(), type)) {
                    nodeList.add(smartArtTreeNode);
                }
            }
        } finally {
            if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Pre-order over the whole subtree: every child is recursed into whether or not it matches.
     * isMatchingChild receives the child's index and the sibling count so it can drop a trailing
     * type 6 child.
     */
    private void collectDescendants(SmartArtNodeList nodeList, int type, boolean flag) {
        for (int i = 0; i < this.getChildren().size(); i++) {
            SmartArtTreeNode smartArtTreeNode = this.getChildren().get(i);
            if (this.isMatchingChild(smartArtTreeNode, type, i, this.getChildren().size(), flag)) {
                nodeList.add(smartArtTreeNode);
            }
            smartArtTreeNode.collectDescendants(nodeList, type, flag);
        }
    }

    /**
     * This node is tested by matchesNodeType alone, so the trailing type 6 rule applies only to
     * its descendants.
     */
    private void collectSelfAndDescendants(SmartArtNodeList nodeList, int type, boolean flag) {
        if (this.matchesNodeType(this.getNodeType(), type)) {
            nodeList.add(this);
        }
        this.collectDescendants(nodeList, type, flag);
    }

    /**
     * Takes every sibling after this one together with its subtree, in document order. A root or a
     * last child adds nothing.
     */
    private void collectFollowingSiblings(SmartArtNodeList nodeList, int type, boolean flag) {
        if (this.parent != null) {
            boolean flag2 = false;
            Iterator<SmartArtTreeNode> iterator = this.parent.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    SmartArtTreeNode node = iterator.next();
                    if (flag2) {
                        node.collectSelfAndDescendants(nodeList, type, flag);
                        continue;
                    }
                    if (node == this) {
                        flag2 = true;
                    }
                }
            } finally {
                if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Takes only the later siblings themselves, without subtrees; the last one is dropped when it
     * has type 6 and flag is set.
     */
    private void collectAfterSelf(SmartArtNodeList nodeList, int type, boolean flag) {
        if (this.parent != null) {
            boolean flag2 = false;
            for (int i = 0; i < this.parent.getChildren().size(); i++) {
                SmartArtTreeNode smartArtTreeNode = this.parent.getChildren().get(i);
                if (flag2) {
                    if (this.isMatchingChild(smartArtTreeNode, type, i, this.parent.getChildren().size(), flag)) {
                        nodeList.add(smartArtTreeNode);
                    }
                } else if (smartArtTreeNode == this) {
                    flag2 = true;
                }
            }
        }
    }

    /**
     * A root adds nothing.
     */
    private void collectParentIfMatch(SmartArtNodeList nodeList, int type) {
        if (this.parent != null && this.matchesNodeType(this.parent.getNodeType(), type)) {
            nodeList.add(this.parent);
        }
    }

    /**
     * Collects the siblings before this one with their subtrees, in document order. selectNodes
     * reads tid 9 results from the end, so the node collected last comes first.
     */
    private void collectPrecedingSiblings(SmartArtNodeList nodeList, int type, boolean flag) {
        if (this.parent != null) {
            Iterator<SmartArtTreeNode> iterator = this.parent.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    SmartArtTreeNode node = iterator.next();
                    if (node == this) {
                        break;
                    }
                    node.collectSelfAndDescendants(nodeList, type, flag);
                }
            } finally {
                if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Collects preceding siblings only, without subtrees. selectNodes reads tid 10 results from
     * the end, so the nearest matching sibling comes first.
     */
    private void collectPrecedingMatches(SmartArtNodeList nodeList, int type) {
        if (this.parent != null) {
            Iterator<SmartArtTreeNode> iterator = this.parent.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    SmartArtTreeNode node = iterator.next();
                    if (node == this) {
                        break;
                    }
                    if (this.matchesNodeType(node.getNodeType(), type)) {
                        nodeList.add(node);
                    }
                }
            } finally {
                if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Climbs to the topmost node and adds it if it matches; called on the root, this is the root
     * itself.
     */
    private void collectRoot(SmartArtNodeList nodeList, int type) {
        SmartArtTreeNode smartArtTreeNode = this;
        while (smartArtTreeNode.parent != null) {
            smartArtTreeNode = smartArtTreeNode.parent;
        }
        if (this.matchesNodeType(smartArtTreeNode.getNodeType(), type)) {
            nodeList.add(smartArtTreeNode);
        }
    }

    /**
     * Unlike collectSelf, no ancestors are added, and flag is not consulted.
     */
    private void collectSelfIfMatch(SmartArtNodeList nodeList, int type, boolean flag) {
        if (this.matchesNodeType(this.getNodeType(), type)) {
            nodeList.add(this);
        }
    }

    // When flag is set, a trailing node of type 6 is excluded
    private boolean isMatchingChild(SmartArtTreeNode child, int type, int index, int total, boolean flag) {
        // Only index total - 1 counts as trailing; with flag false the result is matchesNodeType
        // alone.
        boolean b = index == total - 1 && child.getNodeType() == 6;
        return this.matchesNodeType(child.getNodeType(), type) && (!flag || !b);
    }


    /**
     * Source data point; node type, name, text and the three constructor points all come from it.
     */
    private final ShapeData nodeData;
    /**
     * The only non-final field; the constructor assigns it and applyOffset copies it out.
     */
    private Point2D scale;
    private final Point2D origin;
    private final Point2D extent;
}
