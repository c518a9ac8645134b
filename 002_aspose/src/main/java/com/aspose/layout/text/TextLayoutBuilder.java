/*
 * Groups a page's text pieces, pictures and thin path shapes into selectable layout units.
 * ContentTracer walks a page and collects thin paths (PathItem) and, in writing mode kind 1, image
 * bounds (BoundedItem) into its builder's lists, plus picture nodes. The main constructor indexes
 * the visible text pieces spatially and marks text mostly covered by later images as flowed. With
 * computeAll it matches thin paths to the text lying on them, sets format flags and may hide the
 * path. It then drops duplicate overlapping text and inserts pieces into groups one by one or
 * merged into lines.
 */
package com.aspose.layout.text;

import com.aspose.apsrender.RenderContext;
import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.drawing.geometry.MatrixAdapter;
import com.aspose.slides.drawing.model.BoundsCalculator;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.model.ElementList;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.model.visitors.BoundsCollector;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class TextLayoutBuilder extends SelectionSet
{
    /**
     * Thin path shapes with their bounds and colour; ContentTracer.visitPath fills this list, and
     * the constructor reads it only when computeAll is set.
     */
    private List<PathItem> pathItems = new List();

    /**
     * Image entries (draw order and bounds) used to mark text lying under a later image as flowed.
     */
    private List<BoundedItem> boundItems = new List();

    public List<PathItem> compute()
    {
        return pathItems;
    }

    public void setPathItems(List<PathItem> pathItems)
    {
        this.pathItems = pathItems;
    }

    public List<BoundedItem> computeOrigin()
    {
        return boundItems;
    }

    public TextLayoutBuilder()
    {

    }

    /**
     * Two pieces count as one line when LineBuilder.sameStyle accepts their formats and fitsWithin
     * accepts a's bounds against b's, using b's format; the duplicate-text check below relies on
     * this.
     */
    public boolean isSameLine(TextPiece a, TextPiece b)
    {
        return LineBuilder.sameStyle(a.getFormat(), b.getFormat()) &&
                LineBuilder.fitsWithin(a.getTransform().copy(), b.getTransform().copy(), b.getFormat());
    }

    /**
     * Passes empty path and image lists and no path matching, so only the duplicate removal and
     * grouping steps run.
     */
    public TextLayoutBuilder(Frame sourcePage, int twoPass)
    {
        this(sourcePage, twoPass, new List<>(), new List<>(), false);
    }

    /**
     * Raises the rectangle by the format's ascent while keeping its size; for example, y 100 with
     * ascent 8 gives a top of 92.
     */
    private Bounds adjustedBounds(TextPiece textPiece)
    {
        float correction = textPiece.getFormat().getAscent();
        return new Bounds(textPiece.getTransform().getX(), textPiece.getTransform().getY() - correction,
                textPiece.getTransform().getWidth(), textPiece.getTransform().getHeight());
    }

    /**
     * The two lists are kept by reference, not copied. twoPass 0 inserts each piece as its own
     * group and 1 merges consecutive pieces into TextLine groups; any other value inserts nothing.
     */
    public TextLayoutBuilder(Connection composite, int twoPass, List<PathItem> pathSource, List<BoundedItem> sourceChars,
                             boolean computeAll)
    {
        pathItems = pathSource;
        boundItems = sourceChars;

        List<TextPiece> textPieces = new List<>();

        // Spatial index over the text pieces; collectInto fills a list with the pieces found for a
        // query rectangle, and every later step queries it.
        CodecContext rtree = new CodecContext();
        List<CodecContext.Segment> segments = new List<CodecContext.Segment>();
        for (int i = 0; i < composite.getCount(); i++)
        {
            HtmlElement source;
            if ((source = TypeConverter.asType(composite.getChild(i), HtmlElement.class)) != null &&
                    isVisibleText(source))
            {
                TextPiece textPiece = new TextPiece(source);
                // In writing mode kind 1 the indexed rectangle is raised by the ascent; otherwise
                // the piece's own bounds are indexed.
                Bounds adjusted = RenderContext.getInstance().getWritingMode().getKind() == 1
                        ? adjustedBounds(textPiece)
                        : textPiece.getTransform().copy();
                segments.addItem(new CodecContext.Segment(adjusted.copy(), textPiece));
                textPieces.addItem(textPiece);
            }
        }
        rtree.build(segments);

        // text mostly covered by a later image is marked as flowed
        for (BoundedItem sc : boundItems)
        {
            // Candidate pieces near this image's bounds.
            ArrayList textPieceArrayList = new ArrayList();
            rtree.collectInto(sc.getBounds().copy(), textPieceArrayList);
            for (TextPiece tp : (Iterable<TextPiece>) textPieceArrayList)
            {
                // Only images whose index exceeds the piece's getLength value can mark it as
                // flowed.
                if (sc.getIndex() > tp.getLength())
                {
                    Bounds intersection = Bounds.intersect(sc.getBounds().copy(), tp.getTransform().copy()).copy();
                    // Both overlap ratios must exceed 0.8. For example, a 50x10 piece with a 45x9
                    // overlap gives 0.9 and 0.9, so it is flowed; a 40x10 overlap gives exactly
                    // 0.8 and is not.
                    if (intersection.getWidth() > 0 && intersection.getHeight() > 0 &&
                            intersection.getWidth() / tp.getTransform().getWidth() > 0.8f &&
                            intersection.getHeight() / tp.getTransform().getHeight() > 0.8f)
                    {
                        tp.setFlowed(true);
                    }
                }
            }
        }

        if (computeAll)
        {
            List<PathItem> items = compute();
            for (PathItem link : items)
            {
                ArrayList textPieceArrayList = new ArrayList();
                // Pieces near this thin path; only those passing the width and colour test below
                // join its chain.
                rtree.collectInto(link.getBounds().copy(), textPieceArrayList);
                float maxRight = 0;
                float minLeft = 0;
                int separatorCounter = 0;
                ArrayList chainLinks = new ArrayList();
                for (TextPiece tp : (Iterable<TextPiece>) textPieceArrayList)
                {
                    Bounds inter = Bounds.intersect((RenderContext.getInstance().getWritingMode().getKind() == 1
                            ? adjustedBounds(tp)
                            : tp.getTransform().copy()).copy(), link.getBounds().copy());
                    // A piece joins when at least 90% of its width lies inside the path bounds and
                    // its getCursor value equals the path's colour style.
                    if (inter.getWidth() / tp.getTransform().getWidth() >= 0.9
                            && CaseOption.areEqual(tp.getCursor(), link.getStyle()))
                    {
                        chainLinks.addItem(tp);
                        // The first matched piece seeds minLeft, because the starting 0 would
                        // otherwise win every min comparison.
                        minLeft = separatorCounter++ == 0 ?
                                tp.getTransform().getLeft() : MathHelper.min(minLeft, tp.getTransform().getLeft());
                        maxRight = MathHelper.max(maxRight, tp.getTransform().getRight());
                    }
                }
                // Horizontal span covered by the chained pieces.
                float res = maxRight - minLeft;
                // Larger width over smaller, always at least 1; a span of 100 against a path 110
                // wide gives 1.1. With no chained piece res is 0, so the float quotient is
                // infinite and fails the 1.2 test.
                float quotient = MathHelper.max(res, link.getBounds().getWidth()) /
                        MathHelper.min(res, link.getBounds().getWidth());
                boolean needJustify;
                // Because && binds tighter than ||, kind 1 needs the widths within 3 units of each
                // other, and every other kind needs the ratio at most 1.2.
                if (RenderContext.getInstance().getWritingMode().getKind() == 1
                        && MathHelper.abs(res - link.getBounds().getWidth()) <= 3
                        || RenderContext.getInstance().getWritingMode().getKind() != 1 && quotient <= 1.2f)
                {

                    needJustify = true;

                    // Thin probe strips along one edge of each chained piece decide on which side
                    // of the text the path lies.
                    for (TextPiece tp : (Iterable<TextPiece>) chainLinks)
                    {
                        Bounds boundsCopy = tp.getTransform().copy();
                        // isLeft: in kind 1 a 2-high strip at the piece's y, otherwise a 2-high
                        // strip along its bottom edge, touches the path.
                        boolean isLeft = !Bounds.intersect((RenderContext.getInstance().getWritingMode().getKind() == 1
                                ? new Bounds(boundsCopy.getX(), boundsCopy.getY(), boundsCopy.getWidth(), 2.0f)
                                : Bounds.fromLTRB(boundsCopy.getLeft(), boundsCopy.getBottom() - 2, boundsCopy.getRight(),
                                        boundsCopy.getBottom()).copy()).copy(),
                                link.getBounds().copy()).isEmpty();
                        // isRight: in kind 1 a 1-high strip starting 2 units above y minus height,
                        // otherwise a 2-high strip along the top edge, touches the path.
                        boolean isRight = !Bounds.intersect((RenderContext.getInstance().getWritingMode().getKind() == 1
                                ? new Bounds(boundsCopy.getX(),
                                        boundsCopy.getY() - boundsCopy.getHeight() - 2.0f, boundsCopy.getWidth(), 1.0f)
                                : Bounds.fromLTRB(boundsCopy.getLeft(), boundsCopy.getTop(), boundsCopy.getRight(),
                                        boundsCopy.getTop() + 2).copy()).copy(),
                                link.getBounds().copy()).isEmpty();

                        short newFlags = (short) tp.getFormat().getFlags();

                        if (tp.getFormat() != null)
                        {
                            // A path on the first probe sets bit 4, a path on neither probe sets
                            // bit 8, and one on the second probe only clears needJustify; the
                            // value left after the loop comes from the last chained piece.
                            if ((isLeft))
                            {
                                newFlags |= 4;
                                needJustify = true;
                            }
                            else if ((!isRight))
                            {
                                newFlags |= 8;
                                needJustify = true;
                            }
                            else
                                needJustify = false;
                            // flag 8 is replaced by 0x10
                            if ((tp.getFormat().getFlags() & 8) != 0)
                            {
                                // Tests the original flags, not newFlags, so a bit 8 set just
                                // above survives. For example, original 8 with isLeft gives 12,
                                // then (12 & ~8) | 0x10 = 0x14.
                                newFlags = (short) ((short) (newFlags & ~8) | 0x10);
                            }

                            // The piece gets a rebuilt element carrying a measurer with the new
                            // flags; the original element is not modified.
                            TextMeasurer fo = new TextMeasurer(tp.getFormat().getSize(),
                                    newFlags,
                                    tp.getFormat().getFont());
                            fo.setExtraFlags(newFlags);

                            HtmlElement original = tp.getSource();
                            HtmlElement wcopy = new HtmlElement(fo,
                                    original.getStroke(),
                                    original.getFill(),
                                    original.getPosition().copy(),
                                    original.getText(),
                                    original.getSize().copy(),
                                    original.getSpacing());
                            // Keeps the draw order, which the duplicate check below compares.
                            wcopy.setOrder(original.getOrder());
                            tp.setSource(wcopy);

                            // Links the piece to the path it was matched against.
                            tp.setParagraph(link);
                        }
                    }
                    // needJustify starts true, so the path is hidden when no chained piece reaches
                    // the else branch above.
                    if (needJustify)
                    {
                        link.getElement().hide();
                    }
                }
            }
        }

        // Line being collected when twoPass is 1; it is flushed into groups when a piece does not
        // fit.
        TextLine active = null;

        for (TextPiece tp : textPieces)
        {
            // Empty labels are skipped entirely: they are never inserted and never removed.
            if (tp.getLabel().length() == 0) continue;

            // of overlapping pieces with the same text on one line, only the later drawn one keeps its bounds
            if ((StringHelper.trim(tp.getLabel(), ' ').length() > 0))
            {
                ArrayList nodesLayoutBoundsIntersects = new ArrayList();
                rtree.collectInto(Bounds.fromLTRB(tp.getTransform().getLeft(), tp.getTransform().getTop(),
                        tp.getTransform().getRight(), tp.getTransform().getBottom()).copy(), nodesLayoutBoundsIntersects);
                // tp != nli below keeps the piece from comparing against itself.
                if (nodesLayoutBoundsIntersects.size() > 1)
                {
                    for (TextPiece nli : (Iterable<TextPiece>) nodesLayoutBoundsIntersects)
                    {
                        String textA = StringHelper.trim(tp.getLabel(), ' ');
                        String textB = StringHelper.trim(nli.getLabel(), ' ');
                        // A duplicate needs non-blank text on both pieces, isSameLine, and nli's
                        // trimmed text occurring within tp's.
                        if ((textA.length() > 0 && textB.length() > 0) && (tp != nli) && isSameLine(tp, nli))
                            if ((StringHelper.indexOf(textA, textB) != -1))
                            {
                                // The piece with the lower draw order loses its bounds, and equal
                                // orders clear tp; for example, orders 5 and 3 clear nli.
                                if ((Int32Converter.toInt32(tp.getSource().getOrder()) >
                                        Int32Converter.toInt32(nli.getSource().getOrder())))
                                {
                                    nli.clearBounds();
                                }
                                else
                                {
                                    tp.clearBounds();
                                }
                            }
                    }
                }
            }

            // With twoPass 0 every piece becomes a separate group.
            if ((twoPass == 0)) groups.insert(tp, true);
            if ((twoPass == 1))
            {
                if (active == null) active = new TextLine(tp);
                else
                {
                    // A piece extends the line when the containment ratio exceeds 0.5 and it
                    // starts right of the line's left edge; otherwise the line is flushed and a
                    // new one starts.
                    float tl = ShapeComparer.computeContainmentRatio(active.getTransform().copy(), tp.getTransform().copy());
                    if (tl > 0.5f && active.getTransform().getLeft() < tp.getTransform().getLeft()) active.addElement(tp);
                    else
                    {
                        // computeAverage is used as the element count, here and in mergeFrom; a
                        // one-piece line is inserted as the bare piece.
                        if (active.computeAverage() > 1) groups.insert(active, true);
                        else groups.insert(active.getElement(0), true);

                        active = new TextLine(tp);
                    }
                }
            }
            // Whitespace-only pieces still take part in line building above before this removal.
            if ((StringHelper.isBlank(tp.getLabel()))) groups.removeItem(tp);
        }

        // The last open line is flushed after the loop, using the same single-piece rule.
        if (twoPass == 1 && active != null)
        {
            if ((active.computeAverage() > 1)) groups.insert(active, true);
            else groups.insert(active.getElement(0), true);
        }
    }

    private static boolean isVisibleText(HtmlElement ho)
    {
        // Excludes text with zero font size and text that is only a non-breaking space or only a
        // tab.
        return ho.getFont().getSize() != 0 && !"\u00A0".equals(ho.getText()) && !"\t".equals(ho.getText());
    }

    /**
     * Content that is not a Frame is wrapped in a new Frame built from 1000 and p, so the tracer
     * always walks a page.
     */
    public static ContentTracer traverse(Connection composite, float p)
    {
        ContentTracer at = new ContentTracer();

        if ((!TypeConverter.isType(composite, Frame.class)))
        {
            Frame pp = new Frame(1000, p);
            pp.add(composite);
            composite = pp;
        }

        composite.accept(at);

        return at;
    }

    /**
     * When the first child is a Link, the scan descends into it; only direct ImageElement children
     * become PictureNodes, and other children are ignored.
     */
    public static TextLayoutBuilder fromPage(Frame sourcePage)
    {
        TextLayoutBuilder ret = new TextLayoutBuilder();

        Connection composite = sourcePage;
        if ((composite.getCount() > 0 &&
                (TypeConverter.isType(composite.getChild(0), Link.class))))
            composite = TypeConverter.asType(composite.getChild(0), Connection.class);

        for (int i = 0; i < composite.getCount(); i++)
        {
            ImageElement pb;
            if ((pb = TypeConverter.asType(composite.getChild(i), ImageElement.class)) != null)
            {
                if ((pb.isMirrored()))
                    pb = normalizeFlip(pb);
                ret.addElement(new PictureNode(pb));
            }
        }

        return ret;
    }

    /**
     * Maps an element's format code to an encoder format; any unlisted code falls back to PNG.
     */
    private static ImageFormat toPathType(int s)
    {
        switch (s)
        {
            case 1:

                return ImageFormat.getEmf();

            case 2:

                return ImageFormat.getWmf();

            case 7:

                return ImageFormat.getGif();

            case 5:

                return ImageFormat.getPng();

            case 4:

                return ImageFormat.getJpeg();

            case 8:

                return ImageFormat.getTiff();

            case 6:

                return ImageFormat.getBmp();

            default:

                return ImageFormat.getPng();
        }
    }

    /**
     * A negative width or height marks a mirrored axis. The image is re-encoded with the matching
     * flip and returned as a new element with absolute sizes; with no negative axis the same
     * instance comes back.
     */
    private static ImageElement normalizeFlip(ImageElement pb)
    {
        boolean fx = pb.getSize().getWidth() < 0;
        boolean fy = pb.getSize().getHeight() < 0;

        // rotate/flip mode for the negative axes, 0 when none
        int mode = 0;
        if (fx && fy) mode = 2;
        else
        {
            if (fy) mode = 6;
            else
            {
                if (fx) mode = 4;
            }
        }

        if (mode == 0) return pb;

        // The image and the output stream are each disposed in a finally block, even if saving
        // throws.
        ImageBase image = ImageBase.fromStream(new ByteStream(pb.getData()));
        try
        {
            image.rotateFlip(mode);

            ByteStream bs = new ByteStream();
            try
            {
                // Re-encoded in the element's own format, or PNG when the code is unlisted.
                image.save(bs, toPathType(pb.getFormatCode()));
                pb = new ImageElement(pb.getLocation().copy(),
                        new Dimension2(MathHelper.abs(pb.getSize().getWidth()), MathHelper.abs(pb.getSize().getHeight())),
                        bs.toByteArray());
            }
            finally
            {
                bs.dispose();
            }
        }
        finally
        {
            image.dispose();
        }

        return pb;
    }

    /**
     * Adds every element of every group of other one at a time, so other's grouping is not kept.
     */
    public void mergeFrom(TextLayoutBuilder other)
    {
        for (int i = 0; i < other.groupCount(); i++)
        {
            for (int r = 0; r < other.getGroup(i).computeAverage(); r++) addElement(other.getGroup(i).getElement(r));
        }
    }

    @Override
    public float getPriority()
    {
        throw new UnsupportedOperation();
    }

    /**
     * Visitor that builds the layout state for one page. transformStack holds the page root Link
     * at the bottom plus one entry per open canvas, and only depth-1 canvases and paths are added
     * to the root. matrices holds the open canvas matrices and boundsStack the open clip bounds.
     * At page end the root becomes the output layout.
     */
    public static class ContentTracer extends Handler
    {
        private TextLayoutBuilder layout = new TextLayoutBuilder();

        private GroupArea output = new GroupArea();

        private Stack transformStack = new Stack();

        private float pageHeight = 0;

        private int itemCounter = 0;

        private Stack matrices = new Stack();

        private Stack boundsStack = new Stack();

        private BoundsCalculator converter = new BoundsCalculator();

        @Override
        public void visitPageStart(Frame s)
        {
            // Root link with an identity matrix; entries pushed later sit above it.
            Link l = new Link();
            pageHeight = s.getHeight();
            l.setMatrix(new PathBuilder(1, 0, 0, 1, 0, 0));
            transformStack.push(l);
        }

        @Override
        public void visitPageEnd(Frame s)
        {
            // Pops the root pushed in visitPageStart, so page start and end calls must pair up,
            // with every canvas already exited.
            output.setLayout(TypeConverter.asType(transformStack.pop(), Link.class));
        }

        private Bounds currentBounds()
        {
            // An empty stack returns Bounds.EMPTY, which visitPath treats as no clip.
            if (boundsStack.size() > 0)
                return TypeConverter.unbox(boundsStack.peek(), Bounds.class);

            return Bounds.EMPTY;
        }

        @Override
        public void enterCanvas(Link link)
        {
            // The clip is transformed before this link's matrix is pushed, so it uses only the
            // enclosing canvases' transform.
            if (link.getClip() != null)
            {
                BoundsCollector ib = new BoundsCollector();
                link.getClip().accept(ib);
                Bounds bnd = ib.getResult().transform(MatrixAdapter.fromMatrix(currentTransform())).copy();
                boundsStack.push(TypeConverter.box(bnd));
            }

            // A size of 1 means only the root is open, so this canvas is top level.
            if (transformStack.size() == 1) ((Link) transformStack.peek()).add(link);
            transformStack.push(link);

            // A missing matrix pushes identity, so each enterCanvas pushes exactly one entry for
            // exitCanvas to pop.
            matrices.push(link.getMatrix() != null ? link.getMatrix() : new PathBuilder(1, 0, 0, 1, 0, 0));
        }

        @Override
        public void visitImage(ImageElement image)
        {
            // Images are recorded only in writing mode kind 1 with orientation 0. The temporary
            // Link carries the current transform, so the calculator returns transformed bounds.
            if (RenderContext.getInstance().getWritingMode().getKind() == 1 &&
                    RenderContext.getInstance().getWritingMode().getOrientation() == 0)
            {
                Link l = new Link();
                l.add(image);
                l.setMatrix(currentTransform());
                layout.boundItems.addItem(new TextLayoutBuilder.BoundedItem(
                        Int32Converter.toInt32(image.getOrder()),
                        this.converter.calculate(l).copy()));
            }
        }

        @Override
        public void exitCanvas(Link link)
        {
            // Mirrors enterCanvas: clip bounds are popped only for a link that has a clip.
            if (link.getClip() != null && boundsStack.size() > 0) boundsStack.pop();

            transformStack.pop();
            if (matrices.size() > 0) matrices.pop();
        }

        @Override
        public boolean visitContainer(ElementList composite)
        {
            // Picture numbers share itemCounter with visitPath, so they follow visit order across
            // images and paths.
            for (int r = 0; r < composite.getCount(); r++)
            {
                ImageElement img = TypeConverter.asType(composite.getChild(r), ImageElement.class);
                if (img != null)
                    getLayout().addElement(new PictureNode(img, ++itemCounter));
            }

            return true;
        }

        private PathBuilder currentTransform()
        {
            // Multiplies identity by every open canvas matrix in the stack's iteration order.
            PathBuilder mat = new PathBuilder(1, 0, 0, 1, 0, 0);
            Iterator iterator = matrices.iterator();
            while (iterator.hasNext())
            {
                mat.multiply((PathBuilder) iterator.next(), 1);
            }

            return mat;
        }

        @Override
        public void visitPath(Directive obj)
        {
            BoundsCollector ib = new BoundsCollector();
            obj.accept(ib);

            PathBuilder mat0 = currentTransform();
            // Appends a vertical flip, y' = pageHeight - y; with pageHeight 800, y 100 maps to
            // 700.
            mat0.multiply(new PathBuilder(1, 0, 0, -1, 0, pageHeight), 1);

            Bounds bnd = ib.getResult().transform(MatrixAdapter.fromMatrix(mat0)).copy();
            // The stroke colour wins over the fill colour; the default is used when neither is a
            // solid brush.
            CaseOption s = CaseOption.DEFAULT;

            if (obj.getStroke() != null && TypeConverter.isType(obj.getStroke().getBrush(), SolidBrush.class))
                s = ((SolidBrush) obj.getStroke().getBrush()).getColor();
            else
                if (obj.getFill() != null && TypeConverter.isType(obj.getFill(), SolidBrush.class))
                    s = ((SolidBrush) obj.getFill()).getColor();

            // only thin paths are kept, clipped to the current clip bounds
            if (bnd.getHeight() <= 5)
            {
                // A zero-height line is given height 1 so the emptiness and intersection tests
                // treat it as a real rectangle.
                if (bnd.getHeight() == 0) bnd.setHeight(1);

                Bounds actualBounds = currentBounds().copy();

                if (actualBounds.isEmpty())
                {
                    layout.compute().addItem(new TextLayoutBuilder.PathItem(obj, bnd.copy(), s));
                }
                else
                {
                    // With a clip, the stored bounds are clipped, and paths wholly outside the
                    // clip are dropped.
                    Bounds intersectional = Bounds.intersect(actualBounds.copy(), bnd.copy()).copy();
                    if (!intersectional.isEmpty())
                        layout.compute().addItem(new TextLayoutBuilder.PathItem(obj, intersectional.copy(), s));
                }
            }

            if (transformStack.size() == 1) ((Link) transformStack.peek()).add(obj);

            // Every path gets an output index, whatever its height.
            getOutput().addIndex(obj, ++itemCounter);
        }

        public TextLayoutBuilder getLayout()
        {
            return layout;
        }

        public GroupArea getOutput()
        {
            return output;
        }
    }

    /**
     * Image entry: the index is the image's draw order from visitImage, and the bounds are copied
     * into a private instance.
     */
    public static class BoundedItem
    {
        private int index;
        private Bounds bounds = new Bounds();

        public BoundedItem(int index, Bounds bounds)
        {
            this.index = index;
            bounds.copyTo(this.bounds);
        }

        public int getIndex()
        {
            return index;
        }

        public Bounds getBounds()
        {
            return bounds;
        }
    }

    /**
     * Thin path entry: the style is the colour taken in visitPath, and the bounds are copied, so
     * later changes to the argument do not affect it.
     */
    public static class PathItem
    {
        private Directive element;
        private Bounds bounds = new Bounds();

        private CaseOption style;

        public CaseOption getStyle()
        {
            return style;
        }

        public PathItem(Directive element, Bounds bounds, CaseOption style)
        {
            this.element = element;
            bounds.copyTo(this.bounds);
            this.style = style;
        }

        public Directive getElement()
        {
            return element;
        }

        public Bounds getBounds()
        {
            return bounds;
        }
    }
}
