/*
 * Builds a nested tree of LayoutBlock containers from the items of a TextLayoutBuilder. build
 * stores the builder in pathCache, which findRoute and findRouteSegment query for neighbours, so
 * those methods depend on build having run first. buildTree walks the top-level groups and asks
 * findRoute for the related children of each one. When some are found, they are wrapped in a new
 * LayoutBlock that is built recursively with the reverse flag flipped, so tree levels alternate
 * between the two search directions. Afterwards reorderChildren rebuilds every block's item list,
 * bottom-up.
 */
package com.aspose.apsrender.drawing;

import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.EmptyNode;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;

/**
 * Builds route trees from layout elements.
 */
public class RouteBuilder {
    /**
     * Replaced by each build call; until then it is an empty builder.
     */
    private TextLayoutBuilder pathCache = new TextLayoutBuilder();

    //region Methods
    public LayoutBlock build(TextLayoutBuilder scenes){
        if(scenes == null) return null;

        pathCache = scenes;
        LayoutBlock rootRoute = new LayoutBlock(false);
        buildTree(rootRoute, pathCache.buildGroups(0, false), false);
        // Fillers left by moved items are trimmed before reordering.
        rootRoute.trimEmpty();
        reorderChildren(rootRoute);
        return rootRoute;
    }

    public void buildTree(LayoutBlock parent, StreamContext children, boolean reverse) {
        if (children == null) return;

        for (LinePosition levelPosition : children)
        {
            LayoutBlock childContainer = null;
            StreamContext childElements = findRoute(levelPosition, children, reverse);

            // A selected PictureNode always stays a leaf, even when related elements were found.
            if (!childElements.isEmpty() && !(levelPosition.getItem() instanceof PictureNode && ((PictureNode)levelPosition.getItem()).isSelected()))
            {
                childContainer = new LayoutBlock(!reverse);
                buildTree(childContainer, childElements, !reverse);
                parent.addElement(childContainer);
            }
            else
            {
                parent.addElement(levelPosition.getItem());
                levelPosition.replaceWithFiller();
            }
            // When a sub-block was made, the item that led to it moves into that block as well; in
            // the else branch childContainer is null, so this step is skipped.
            if (!(levelPosition.getItem() instanceof EmptyNode) && childContainer != null)
            {
                childContainer.addElement(levelPosition.getItem());
                levelPosition.replaceWithFiller();
            }
        }
    }

    public void reorderChildren(LayoutBlock parent) {
        if(parent == null) return;

        // Nested blocks are handled before their parent, so the rebuild runs bottom-up.
        for (LinePosition subPos : (Iterable<LinePosition>) parent)
            if(subPos.getItem() instanceof LayoutBlock)
                reorderChildren((LayoutBlock)subPos.getItem());
        sortElements(parent);
    }

    public void sortElements(LayoutBlock parent) {
        if (parent == null)
            return;
        List<Element2> elementsList = new List<Element2>();
        // Each item is taken out in iteration order and its position turned into a filler; the
        // fillers are then trimmed and the collected list set back.
        for (LinePosition item : (Iterable<LinePosition>) parent)
        {
            elementsList.addItem(item.getItem());
            item.replaceWithFiller();
        }
        parent.trimEmpty();
        parent.setItems(elementsList);
    }

    //collects candidates and keeps widening the selection while it grows without taking all children
    public StreamContext findRoute(LinePosition pathBuilder, StreamContext children, boolean reverse) {
        StreamContext result = findRouteCandidates(pathBuilder, children, reverse);
        // Reverse levels use the candidates as found, without widening.
        if (reverse) return result;
        if (!result.isEmpty())
        {
            boolean selectAlternative = false;
            do
            {
                Bounds sourceAreaWithNeighbors = result.buildBounds().copy();
                sourceAreaWithNeighbors = Bounds.union(sourceAreaWithNeighbors.copy(), pathBuilder.getItem().getTransform().copy());
                StreamContext newResult = pathCache.selectInRange(sourceAreaWithNeighbors.copy());
                if (newResult == null) return result;

                newResult.retainRunsIn(children);
                // A wider set is accepted only if it adds runs yet leaves some child out: with 5
                // children and 2 results, a widened set of 3 is taken and the loop repeats, while
                // a set of 5 stops it. Because the count grows strictly and stays below the child
                // count, the loop ends.
                selectAlternative = (result.runCount() < newResult.runCount() && newResult.runCount() < children.runCount());
                if (selectAlternative) result = newResult;
            } while (selectAlternative);
        }
        return result;
    }

    public void setDirection(StreamContext elements, boolean reverse, int direction) {
        if (elements == null) return;
        // Direction 0 means ascending: modes 4 or 3 when reversed and 2 or 1 otherwise, with
        // descending taking the lower value.
        boolean ascending = direction == 0;
        elements.setSortMode(reverse ? (ascending ? 4 : 3) : (ascending ? 2 : 1), ascending);
    }
    public StreamContext findRouteSegment(LinePosition pathBuilder, StreamContext children, boolean reverse, int direction) {
        if(children == null || pathBuilder == null) return null;

        StreamContext result = null;
        if (reverse) {
            if (direction == 0) result = pathCache.selectFrom(pathBuilder, 0, pathCache.getScale());
            else result = pathCache.selectBounded(pathBuilder, 0, pathCache.getScale());
        } else {
            Bounds sourceRange = children.buildBounds().copy();
            if (direction == 0) {
                // Direction 0 measures the gap from the builder's left edge to the children's left
                // edge, and direction 1 from the children's left edge to the builder's right edge;
                // abs keeps the search distance non-negative.
                float width = sourceRange.getLeft() - pathBuilder.getItem().getTransform().getLeft();
                result = pathCache.selectAlongLine(pathBuilder, MathHelper.abs(width), 0f);
            } else {
                float width = pathBuilder.getItem().getTransform().getRight() - sourceRange.getLeft();
                result = pathCache.selectLinked(pathBuilder, MathHelper.abs(width), 0f);
            }
        }
        // Runs flagged by filterByOrientation are dropped first, then anything not among children.
        result.removeRuns(filterByOrientation(pathBuilder, reverse, result));
        result.retainRunsIn(children);
        if (!result.isEmpty())
            setDirection(result, reverse, direction);
        return result;
    }
    public static StreamContext filterByOrientation(LinePosition pathBuilder, boolean reverse, StreamContext children){
        if(children == null) return null;

        StreamContext result = new StreamContext();
        for (LinePosition child : children)
        {
            // In reverse a child is flagged when it is not separated from the builder, otherwise
            // when hasNoIntersection is false; the flagged runs are the ones the caller removes.
            boolean filtered = reverse ? !ShapeComparer.isSeparated(child.getItem(), pathBuilder.getItem()) : !ShapeComparer.hasNoIntersection(child.getItem(), pathBuilder.getItem());
            if (filtered)result.addRun(child);
        }
        return result;
    }
    public StreamContext findRouteCandidates(LinePosition pathBuilder, StreamContext children, boolean reverse) {
        StreamContext result = new StreamContext();
        // Both directions are searched with the flag inverted, so a forward level collects
        // reverse-mode segments and vice versa.
        for (int direction = 0; direction < 2; direction++)//bidirectional search for elements
            result.addMissingRuns(findRouteSegment(pathBuilder, children, !reverse, direction));
        return result;
    }
    //endregion
}
