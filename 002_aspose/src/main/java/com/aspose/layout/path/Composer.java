package com.aspose.layout.path;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Link;

/**
 * Composes nodes and edges into solid regions.
 */
public class Composer {
    private final List<Region> regions;
    private GroupNode root;
    private NodeList2 leaves;
    private List<Directive> elements;

    /**
     * Creates a composer instance based on underlying Frame.
     */
    public Composer(Frame frame) {
        //initializing regions
        regions = new List<Region>();

        // Depth -1 on the root means leaves directly under it get depth -1 through collectLeaves.
        root = new GroupNode(new Element2(frame));
        root.setDepth(-1);

        loadElements(frame);
    }

    /**
     * Returns root of the group.
     */
    public GroupNode getRoot() {
        return root;
    }

    /**
     * Returns list of all leaves, collecting them on first access.
     */
    public NodeList2 getLeaves() {
        // Leaves are collected once and cached, so later changes to the tree are not reflected
        // here.
        if (leaves == null) {
            if (getRoot() == null) {
                throw new ImageOutputException("Please report exception.");
            } else {
                leaves = getRoot().getLeaves();
            }
        }
        return leaves;
    }

    /**
     * Returns number of regions.
     */
    public int getRegionCount() {
        return regions.size();
    }

    /**
     * Gets region for specified index.
     */
    public Region getRegion(int index) {
        return regions.get_Item(index);
    }

    /**
     * Gets list of elements.
     */
    public List<Directive> getElements() {
        return elements;
    }

    /**
     * Adds all edges.
     */
    public void addEdges(EdgeList edges) {
        for (int i = 0; i < edges.size(); i++) {
            addEdge(edges.get(i));
        }
    }

    /**
     * Adds single edge.
     */
    public void addEdge(Edge edge) {
        // The first region that covers the edge wins. If none does, the edge starts a new region.
        int index = findRegion(edge);

        if (index != -1) {
            getRegion(index).addEdge(edge);
        } else {
            Region newReg = new Region();
            newReg.addEdge(edge);
            addRegion(newReg);
        }
    }

    /**
     * Merges regions which have overlaps.
     */
    public void mergeRegions() {
        // Regions are only marked during merging and removed afterwards, so indices stay stable
        // across passes.
        boolean[] removals = new boolean[getRegionCount()];

        boolean clipped;
        // Absorbing grows region i's bounds, which can make it meet regions already checked. So
        // passes repeat until one merges nothing.
        do {
            clipped = false;

            for (int i = getRegionCount() - 1; i >= 0; i--) {
                if (removals[i])
                    continue;

                for (int j = i - 1; j >= 0; j--) {
                    if (removals[j])
                        continue;

                    Bounds common = Bounds.intersect(getRegion(i).getBounds().copy(), getRegion(j).getBounds().copy()).copy();
                    if (!(common.getWidth() == 0 && common.getHeight() == 0)) {
                        // The higher-index region absorbs the lower one, which is then skipped in
                        // every later comparison.
                        getRegion(i).absorb(getRegion(j));
                        removals[j] = true;
                        clipped = true;
                    }
                }
            }
        } while (clipped);

        // Removes from the back so the indices of the remaining marks stay valid.
        for (int i = getRegionCount() - 1; i >= 0; i--) {
            if (removals[i])
                regions.removeAt(i);
        }
    }

    /**
     * Unlinks edges in all regions.
     */
    public void refreshRegions() {
        for (int i = 0; i < getRegionCount(); i++) {
            getRegion(i).unlinkEdges();
        }
    }

    /**
     * Links edges in all regions.
     */
    public void linkAll() {
        for (int i = 0; i < getRegionCount(); i++) {
            getRegion(i).linkEdges();
        }
    }

    private int findRegion(Edge edge) {
        int index = -1;
        for (int i = 0; i < getRegionCount(); i++) {
            if (getRegion(i).coversEdge(edge)) {
                index = i;
                break;
            }
        }

        return index;
    }

    private void addRegion(Region region) {
        regions.addItem(region);
    }

    /**
     * Loads the shape children of the frame.
     * If the first child is a link, the children of that link are loaded instead.
     */
    private void loadElements(Frame frame) {

        elements = new List<Directive>();
        Connection conn = frame;
        // When the first child is a Link, only that link's children are loaded and the frame's
        // other children are ignored.
        if (conn.getCount() > 0 && conn.getChild(0) instanceof Link) {
            conn = TypeConverter.tryCast(conn.getChild(0), Connection.class);
        }

        for (int i = 0; i < conn.getCount(); i++) {
            Directive shape = TypeConverter.tryCast(conn.getChild(i), Directive.class);
            // Children that are not Directives are skipped.
            if (shape != null) {
                elements.addItem(shape);
            }
        }
    }
}
