/*
 * Turns a tree of element nodes into recognized page content. Each node is laid out into a
 * LayoutBlock and passed to a strategy chosen by the page index option, and child nodes are
 * handled recursively after their parent. Layout takes one of two paths: for format 1, element
 * bounds are rasterized into a grid that a region splitter divides into clusters; otherwise paths
 * are smoothed, combined, flattened and regrouped so that pictures stand alone. Results collect in
 * the shared RecognitionContext, whose Document getPageList returns.
 */
package com.aspose.recognition;

import com.aspose.apsrender.ElementNode;
import com.aspose.apsrender.RegionSplitter;
import com.aspose.apsrender.RenderContext;
import com.aspose.apsrender.RenderOptions;
import com.aspose.apsrender.SplitNode;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.PlacementLine;
import com.aspose.layout.text.SelectionSet;
import com.aspose.layout.text.CodecContext;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.apsrender.nodes.Document;
import com.aspose.apsrender.drawing.PathOptimizer2;
import com.aspose.apsrender.drawing.RouteBuilder;
import com.aspose.apsrender.routing.RouteFinalizer;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.NumberConverter;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.IntRect;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/** Page recognizer. */
public class PageRecognizer
{
    /**
     * Shared with the strategy; it holds the output Document and the flags copied from the
     * options.
     */
    private RecognitionContext context;
    private LineLayouter strategy;
    private RenderOptions options;

    public PageRecognizer(RenderOptions options)
    {
        this.options = options;
        // RenderContext is a single shared instance, so creating a recognizer changes the scale
        // seen by all code that reads it.
        RenderContext.getInstance().setScale(this.options.getScale());
        // Every page index other than 1 forces compressed output.
        if (this.options.getPageIndex() != 1)
           this.options.setCompressed(true);
        context = new RecognitionContext(new Document());
        context.complete = this.options.isEmbedFonts();
        context.type = this.options.getPageIndex();
        // Runs last because it reads the page index and keep-layout flag from the stored options.
        initStrategy();
    }

    /**
     * Returns the bounds of each layout item and adds a matching segment to segments, so both
     * lists grow in the same order.
     */
    private static List<Bounds> collectBounds(TextLayoutBuilder layout,
        List<CodecContext.Segment> segments)
    {
        List<Bounds> pageSegments = new List<Bounds>();
        for (Iterator<LinePosition> it = layout.iterator(); it.hasNext();)
        {
            LinePosition run = it.next();
            pageSegments.addItem(run.getItem().getTransform().copy());
            segments.addItem(new CodecContext.Segment(run.getItem().getTransform().copy(),
                run.getItem()));
        }
        return pageSegments;
    }

    /**
     * Walks the region split tree depth first, left before right. Any node missing either child
     * counts as a leaf whose region becomes one cluster, and such a node still recurses into the
     * child it has.
     */
    private static void buildLayout(SplitNode node, CodecContext builder,
        TextLayoutBuilder layout)
    {
        Bounds bounds = Bounds.fromLTRB(TypeConverter.toFloat(NumberConverter.toDouble(
            node.region.getLeft()), 14), TypeConverter.toFloat(
            NumberConverter.toDouble(node.region.getTop()), 14),
            TypeConverter.toFloat(NumberConverter.toDouble(node.region.getRight()), 14),
            TypeConverter.toFloat(NumberConverter.toDouble(node.region.getBottom()), 14)).copy();

        if (node.left == null || node.right == null)
        {
            // Collect elements within this region
            ArrayList elements = new ArrayList();
            // builder must already be built from the page segments, as renderPage does before
            // calling this.
            builder.collectInto(bounds.copy(), elements);

            float minX = bounds.getRight();
            float minY = bounds.getBottom();
            float maxX = bounds.getLeft();
            float maxY = bounds.getTop();

            Cluster cluster = new Cluster();
            for (Iterator iterator = elements.iterator(); iterator.hasNext();)
            {
                Element2 elem = (Element2) iterator.next();
                cluster.addItem(elem);

                minX = MathHelper.min(minX, elem.getTransform().getLeft());
                minY = MathHelper.min(minY, elem.getTransform().getTop());
                maxX = MathHelper.max(maxX, elem.getTransform().getRight());
                maxY = MathHelper.max(maxY, elem.getTransform().getBottom());

            }

	        // A region with no elements still adds an empty cluster.
	        layout.addElement(cluster);
        }

        if (node.left != null)
	        buildLayout(node.left, builder, layout);

        if (node.right != null)
	        buildLayout(node.right, builder, layout);
    }

    /**
     * format selects the layout path and flag8 is passed through to TextLayoutBuilder; on both
     * paths the returned block carries the traced output.
     */
    static LayoutBlock renderPage(ElementNode elemNode, float pageWidth,
    		float pageHeight, int format, boolean flag8)
    {
        elemNode.resolve();

        // Get the layout tree
        TextLayoutBuilder.ContentTracer trace = TextLayoutBuilder.traverse(
                elemNode.getElement(), pageWidth);
        // Overlapping pictures are merged only when the traced layout has more than 0x1f4 (500)
        // entries.
        if (trace.getLayout().countEntries() > 0x1f4)
	        PathMerger.mergeOverlaps(trace.getLayout());

        TextLayoutBuilder layout = new TextLayoutBuilder(elemNode.getElement(),
            format, trace.getLayout().compute(), trace.getLayout().computeOrigin(), flag8);

        LayoutBlock block;
        if (format == 1)
		{
            CodecContext builder = new CodecContext();
            List<CodecContext.Segment> segments = new List<CodecContext.Segment>();
            List<Bounds> bounds = collectBounds(layout, segments);

            builder.build(segments);

            int height = NumberConverter.toInt(pageHeight);
            int width = NumberConverter.toInt(pageWidth);
            // One cell per page unit, indexed [row][column] so y comes first. Cells start at 0 and
            // covered ones become 1.
            byte[][] grid = new byte[height][width];
            List<IntRect> rects = new List<IntRect>();
            for (Iterator<Bounds> it = bounds.iterator(); it.hasNext();)
            {
                Bounds rect = it.next();
                IntRect scaledRect = IntRect.of(NumberConverter.toInt(rect.getLeft()),
                    NumberConverter.toInt(rect.getTop()),
                    NumberConverter.toInt(rect.getRight()),
                    NumberConverter.toInt(rect.getBottom())).copy();
                rects.addItem(scaledRect.copy());

                // Both ends are inclusive, so a rect spanning x 10 to 12 and y 4 to 5 marks six
                // cells. Cells outside the page are skipped rather than clamped.
                for (int i = scaledRect.getMinX(); i <= scaledRect.getMaxX(); i++)
                {
                    for (int j = scaledRect.getMinY(); j <= scaledRect.getMaxY(); j++)
                    {
                        if (i < 0 || i >= width)
	                        continue;

                        if (j < 0 || j >= height)
	                        continue;

                        grid[j][i] = 1;
                    }
                }
            }

            // The splitter divides the occupancy grid into a tree of regions, whose root drives
            // buildLayout.
            RegionSplitter splitter = new RegionSplitter();
            splitter.analyze(grid);
            TextLayoutBuilder newLayout = new TextLayoutBuilder();
            buildLayout(splitter.root, builder, newLayout);

            TextLayoutBuilder targetLayout = newLayout;
	        // Pictures in the traced layout that lie near the new clusters are flagged as selected
	        // before the block is built.
	        filterSmallPaths(trace.getLayout(), targetLayout);
            block = new RouteBuilder().build(targetLayout);
	        RouteFinalizer.finish(block);
            // Only this path records the traced layout as the block's sequence.
            block.setSequence(trace.getLayout());
            block.setOutput(trace.getOutput());
    	}
        else
		{
            // Smoothing runs before combining, and the result is flattened so that no nested block
            // remains.
            PathOptimizer2.smoothPath(layout);
            PathOptimizer2.smoothPathByScale(layout);
            block = combineSimple(layout, trace.getLayout());
            block = flatten(block);
            block.setOutput(trace.getOutput());
	    }
        return block;
    }

    /**
     * Flags pictures in paths that lie near layout items and merges paths into layout. It then
     * runs the optimizer passes and dissolves selection sets found under newLayout entries before
     * building the route block.
     */
    private static LayoutBlock combinePaths(TextLayoutBuilder layout, TextLayoutBuilder paths,
            TextLayoutBuilder newLayout)
	{
        filterSmallPaths(paths, layout);
        layout.mergeFrom(paths);
        PathOptimizer2.optimizePath(layout);
        PathOptimizer2.runOptimizationPasses(layout);
        // When called from combineSimple, newLayout is empty, so this step moves nothing.
        mergeGroups(layout, newLayout);
        layout.mergeFrom(newLayout);
        LayoutBlock block = new RouteBuilder().build(layout);
	    RouteFinalizer.finishLayout(block);
        return block;
	}

    /**
     * Marks each visible picture in layout as selected when tb has at least one item within 0.75
     * of its bounds. Items that are not pictures, or are hidden, are left unchanged.
     */
    private static void filterSmallPaths(TextLayoutBuilder layout,
            TextLayoutBuilder tb)
    {
        for (Iterator<LinePosition> it = layout.iterator(); it.hasNext();)
        {
            LinePosition position = it.next();
            PictureNode bLine = TypeConverter.asType(position.getItem(), PictureNode.class);
            if (bLine == null || bLine.getTransform().isHidden())
	            continue;

            List<LinePosition> set = tb.selectNearby(bLine.getTransform().copy(), 0.75F);
            if (set.size() != 0)
	            bLine.setSelected(true);
        }
    }

    /**
     * For each newlayout item, finds the selection sets in layout within its range, copies their
     * members into a temporary builder and replaces each set with a filler. It then appends those
     * members to layout, so the groups are dissolved into their elements.
     */
    private static void mergeGroups(TextLayoutBuilder layout,
            TextLayoutBuilder newlayout)
	{
        TextLayoutBuilder layout2 = new TextLayoutBuilder();
        for (Iterator<LinePosition> it = newlayout.iterator(); it.hasNext();)
        {
            LinePosition position = it.next();
            List<LinePosition> selection = layout
                .selectInRange(position.getItem().getTransform().copy());
            for (Iterator<LinePosition> it2 = selection.iterator(); it2.hasNext();)
            {
                LinePosition position2 = it2.next();
                SelectionSet gset = TypeConverter.asType(position2.getItem(), SelectionSet.class);
                if (gset == null)
	                continue;

                for (Iterator<LinePosition> it3 = gset.iterator(); it3.hasNext();)
	                layout2.addElement((it3.next()).getItem());

                position2.replaceWithFiller();
            }
        }
        layout.mergeFrom(layout2);
    }

    private static LayoutBlock combineSimple(TextLayoutBuilder layout,
            TextLayoutBuilder layout2)
	{
        return combinePaths(layout, layout2, new TextLayoutBuilder());
    }

    /**
     * Recursively inlines nested LayoutBlocks in place, so the result holds only leaf items in
     * their original order, then splits the clusters that contain pictures.
     */
    private static LayoutBlock flatten(LayoutBlock layoutBlock)
	{
        LayoutBlock result = new LayoutBlock(false);
        for (Iterator<LinePosition> it = layoutBlock.iterator(); it.hasNext();)
        {
            LinePosition position = it.next();
            LayoutBlock block = TypeConverter.asType(position.getItem(), LayoutBlock.class);
            if (block != null)
	            result.addAll(flatten(block));
            else
	            result.addElement(position.getItem());
        }

        regroupPaths(result);
        return result;
    }

    /**
     * Rebuilds each cluster that holds a picture: runs of non-picture elements form new clusters
     * and each picture becomes its own entry, so a cluster [a, b, P, c] yields [a, b], P, [c]. The
     * pieces are appended to result after trimEmpty.
     */
    private static void regroupPaths(LayoutBlock result)
	{
        TextLayoutBuilder layout = new TextLayoutBuilder();
        for (Iterator<LinePosition> it = result.iterator(); it.hasNext();)
        {
            LinePosition trail = it.next();
            Cluster cluster = TypeConverter.asType(trail.getItem(), Cluster.class);
            if (cluster == null)
	            continue;

            boolean hasPicture = false;
            for (Iterator<LinePosition> it2 = ((Cluster) trail.getItem()).iterator();
	            it2.hasNext();)
            {
                LinePosition p = it2.next();
                if (p.getItem() instanceof PictureNode)
	            {
                    hasPicture = true;
                    break;
                }
            }

            if (!hasPicture)
	            continue;

            // Split the cluster so that every picture stands on its own
            Cluster newCluster = new Cluster();
            for (int i = 0; i < cluster.groupCount(); i++)
            {
                PlacementLine trailLayout = cluster.getGroup(i);
                for (int j = 0; j < trailLayout.computeAverage(); j++)
                {
                    Element2 elem = trailLayout.getElement(j);
                    if (elem != null && (elem instanceof PictureNode))
	                {
                        if (newCluster.countEntries() != 0)
	                    {
                            layout.addElement(newCluster);
                            newCluster = new Cluster();
                        }
                        layout.addElement(elem);
                        continue;
                    }
                    newCluster.addItem(elem);
                }
            }

            if (newCluster.countEntries() != 0)
	            layout.addElement(newCluster);
            cluster.clearCache();
        }
        result.trimEmpty();
        result.addAll(layout);
    }

    /**
     * Renders the root node, lays out the page line over the block's bounds and recognizes the
     * block, then recurses into each child with the same page size. A failed recognition throws
     * ImageOutputException.
     */
    public void recognize(ElementNode rootNode, Dimension2 pageSize)
    {
        LayoutBlock layoutBlock = renderPageWithOptions(rootNode,
                pageSize.getWidth(), pageSize.getHeight());
        Bounds tr = layoutBlock.getTransform().copy();
        strategy.layoutLine(pageSize.getLine(), tr.copy());

        if (!strategy.tryRecognize(layoutBlock))
	     throw new ImageOutputException(
                    "Please report exception. Page recognition failed.");

        for (Iterator<ElementNode> it = rootNode.getChildren().iterator(); it.hasNext();)
        {
            ElementNode elem = it.next();
            recognizeRecursive(elem, pageSize.getWidth(), pageSize.getHeight());
        }
    }

    /**
     * addNode runs in finally even if rendering or recognition throws, and child nodes are
     * recognized between createSegment and addNode for their parent, which gives nested segments.
     */
    void recognizeRecursive(ElementNode rootNode, float pageWidth, float pageHeight)
    {
        com.aspose.document.nodes.Element2 targetNode = null;
        try
		{
            LayoutBlock layoutBlock = renderPageWithOptions(rootNode, pageWidth, pageHeight);
            targetNode = strategy.createSegment(rootNode);
            if (!strategy.tryRecognize(layoutBlock))
                throw new ImageOutputException(
                        "Please report exception. Page recognition failed.");
            for (Iterator<ElementNode> it = rootNode.getChildren().iterator(); it.hasNext();)
            {
                ElementNode elem = it.next();
                recognizeRecursive(elem, pageWidth, pageHeight);
            }
        }
        finally
        {
            strategy.addNode(targetNode);
        }
    }

    /**
     * Page index 0 selects TableDrawer and 1 selects PdfRecognitionStrategy. Any other value
     * throws, so the constructor fails for such indices.
     */
    private void initStrategy()
	{
        switch (options.getPageIndex())
		{
            case 0:
                strategy = new TableDrawer(context);
                break;
            case 1:
                strategy = new PdfRecognitionStrategy(context);
                break;
            default:
                throw new ImageOutputException("Please report exception.");
        }
        strategy.setPendingBreak(options.isKeepLayout2());
    }

    private LayoutBlock renderPageWithOptions(ElementNode rootNode, float pageWidth,
        float pageHeight)
    {
        // The page index doubles as the layout format, so index 1 takes the grid path in
        // renderPage.
        return renderPage(rootNode, pageWidth, pageHeight, options.getPageIndex(),
            options.isIncludeNotes());
    }

    /**
     * Returns the Document that recognition fills, the same instance created in the constructor.
     */
    public Document getPageList()
	{
        return context.getPages();
    }
}
