/*
 * Builds an ElementNode tree from a page: buildPage passes the builder to the page's do__3, and
 * the overrides of o react to what the page reports. Paired overrides push on entry and pop on
 * exit, keeping containerStack, transformStack, clipBoundsStack, nodeStack and layerStack in step,
 * so each entry method needs its matching exit. k nodes, ak directives and al blocks are copied
 * into the container on top of containerStack. Shapes, ag groups, text frames, lists, labels,
 * markers and splits are appended to it as given. Text and images go to the ElementNode on top of
 * layerStack instead: text after being measured against the current font and clip, images after
 * rasterizing or wrapping with flip nodes.
 */
package com.aspose.apsrender;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.ck;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.fq;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.drawing.ac;
import com.aspose.slides.ms.convert.drawing.an;
import com.aspose.slides.ms.convert.drawing.b;
import com.aspose.slides.ms.convert.drawing.fu;
import com.aspose.slides.ms.convert.drawing.ga;
import com.aspose.slides.ms.convert.drawing.imaging.ag;
import com.aspose.slides.ms.convert.drawing.w;
import com.aspose.slides.ms.pbdb106a0.fileio.af;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.p6a2feef8.p390e9825.aa;
import com.aspose.slides.p6a2feef8.p390e9825.ak;
import com.aspose.slides.p6a2feef8.p390e9825.al;
import com.aspose.slides.p6a2feef8.p390e9825.am;
import com.aspose.slides.p6a2feef8.p390e9825.av;
import com.aspose.slides.p6a2feef8.p390e9825.g;
import com.aspose.slides.p6a2feef8.p390e9825.h;
import com.aspose.slides.p6a2feef8.p390e9825.k;
import com.aspose.slides.p6a2feef8.p390e9825.n;
import com.aspose.slides.p6a2feef8.p390e9825.o;
import com.aspose.slides.p6a2feef8.p390e9825.q;
import com.aspose.slides.p6a2feef8.p390e9825.r.a;
import com.aspose.slides.p6a2feef8.p390e9825.u;
import com.aspose.slides.p6a2feef8.p883e881b.m;
import com.aspose.slides.p6a2feef8.pa2137a2a.f;
import com.aspose.slides.p6a2feef8.pa2137a2a.l;

/**
 * Constructs an {@link ElementNode} tree from a page.
 *
 * <p>PageBuilder visits the elements of the page and creates a
 * hierarchy of {@link ElementNode} objects.  It handles path clipping,
 * layer management, image processing and text elements.</p>
 */
public class PageBuilder extends o
{
    /**
     * Holds the current append target: the page's u pushed by if__3, then copied k nodes, ak
     * directives, al blocks and layer contexts. Every append casts the top entry to n, so only
     * objects of that type may be pushed.
     */
    private Stack containerStack = new Stack();
    /**
     * One entry per open k node, either its own int_ or a fallback built from 1,0,0,1,0,0.
     * getCurrentTransform folds these together, so the depth must match the number of open groups.
     */
    private Stack transformStack = new Stack();
    /**
     * Set from the page's for__2 in if__3 and used as the offset of every (1,0,0,-1,0,pageHeight)
     * flip applied to text, directives, groups and images.
     */
    private float pageHeight;
    /**
     * When false, createBitmapWithRetry rethrows the first failure instead of shrinking.
     */
    public boolean retryOnFailure = true;
    /**
     * Dereferenced by do__4 for every text element, so it must be set before buildPage runs.
     */
    public RenderOptions options;
    /**
     * Stack of current clipping boundaries.
     */
    private Stack<fu> clipBoundsStack = new Stack<fu>();
    /**
     * When true, images go through renderImage, and do__3 skips its single-image rewrite.
     */
    private boolean rasterMode = false;
    /**
     * Reset to 0 per page in if__3 and pre-incremented, so the first id passed to ck.if__4 on each
     * page is built from 1.
     */
    private int idCounter = 0;
    /**
     * Stack of layer nodes used to build nested structures.
     */
    private Stack<ElementNode> layerStack = new Stack<ElementNode>();
    /**
     * Stack of group nodes, cloned as the clip chain of new layers.
     */
    private Stack<k> nodeStack = new Stack<k>();
    /**
     * Replaced by the page's full size in if__3; getClipBounds starts every combination from a
     * copy of it.
     */
    private fu pageBounds = fu.do__2.this_();
    /**
     * Each retry in createBitmapWithRetry keeps two thirds of each dimension.
     */
    private static final float SHRINK_RATIO = 2.0f / 3.0f;
    private int counter = 0;

    public boolean getRasterMode() { return rasterMode; }
    public void setRasterMode(boolean value) { rasterMode = value; }

    /**
     * Builds an element tree for the specified page.
     *
     * @param frame Source page.
     * @return Root node of created element tree.
     */
    public ElementNode buildPage(com.aspose.slides.p6a2feef8.p390e9825.ah frame)
    {
        // When the page returns, the root pushed by if__3 is still on layerStack, because for_
        // pops nothing.
        frame.do__3(this);

        final ElementNode node = layerStack.pop();
        if (node == null)
            throw new ArgumentException("Structure of ApsPage object is not valid");

        return node;
    }

    /**
     * Begins a page by resetting bounds, ids and height. One new u serves as both the root
     * ElementNode's context and the first container, so later appends land in the root.
     */
    @Override
    public void if__3(com.aspose.slides.p6a2feef8.p390e9825.ah frame)
    {
        pageBounds = new fu(0.0f, 0.0f, frame.if__3(), frame.for__2());

        u streamContext = new u();
        ElementNode elementNode = new ElementNode(streamContext);
        layerStack.push(elementNode);
        containerStack.push(streamContext);
        idCounter = 0;
        pageHeight = frame.for__2();
    }

    /**
     * Ends a page without popping, which leaves the root on layerStack for buildPage.
     */
    @Override
    public void for_(com.aspose.slides.p6a2feef8.p390e9825.ah frame)
    {
    }

    /**
     * Builds the aggregated clipping bounds in page coordinates.
     *
     * @return Bounds representing the clipping area.
     */
    private fu getClipBounds()
    {
        if (clipBoundsStack.size() > 0)
        {
            // Folds every open clip into a copy of pageBounds through fu.do__7 and new__3, so
            // pageBounds itself is left unchanged.
            fu result = pageBounds.this_();
            for (fu clip : clipBoundsStack)
            {
                fu.do__7(result.this_(), clip.this_()).new__3(result);
            }
            return result;
        }

        // With no clips, the shared fu.do__2 value is returned; do__4 copies the result with
        // this_() before using it.
        return fu.do__2;
    }

    @Override
    public void do__3(k node)
    {
        // The clip's bounds are mapped by the transform of the enclosing groups, taken before this
        // node's own entry is pushed. if__4 pops the entry under the same new_() != null test.
        if (node.new_() != null)
        {
            com.aspose.slides.p6a2feef8.p390e9825.pf4dd765c.b builder = new com.aspose.slides.p6a2feef8.p390e9825.pf4dd765c.b();
            node.new_().do__3(builder);
            fu transformedClip = builder.if__8().do__27(m.do__2(getCurrentTransform())).this_();
            clipBoundsStack.push(transformedClip);
        }

        // Outside raster mode, a group with exactly one aa child has its own int_ combined with a
        // 1/width, -1/height scaling of that image at order 0 and with the page flip at order 1.
        if (node.int_() != null && !rasterMode && node.else_() == 1 && Operators.is(node.do__6(0), aa.class))
        {
            aa imageElement = Operators.as(node.do__6(0), aa.class);
            node.int_().do__12(new l(1.0f / imageElement.if__3().if__3(), 0.0f, 0.0f, -1.0f / imageElement.if__3().for__2(), 0.0f, 1.0f), 0);
            node.int_().do__12(new l(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, pageHeight), 1);
        }

        // An entry is pushed for every group, even one without int_, so if__4 can pop exactly one
        // per group. Both 3.125f / 3.125f terms evaluate to 1.
        transformStack.push(node.int_() != null ? node.int_() : new l(3.125f / 3.125f, 0.0f, 0.0f, 3.125f / 3.125f, 0f, 0f));

        // The copy receives the source's int_ and new_. It becomes the append target for the
        // group's children and the newest link seen by cloneNodeChain.
        k newNode = new k();
        newNode.do__7(node.int_());
        newNode.do__8(node.new_());

        ((n) containerStack.peek()).do__4(newNode);
        nodeStack.push(newNode);
        containerStack.push(newNode);
    }

    @Override
    public void if__4(k node)
    {
        // Mirrors the push in do__3; the size check keeps an empty stack from being popped.
        if (node.new_() != null && clipBoundsStack.size() > 0)
        {
            clipBoundsStack.pop();
        }

        if (transformStack.size() > 0)
        {
            transformStack.pop();
        }

        // Popped without checks, because do__3 always pushes to both stacks.
        nodeStack.pop();
        containerStack.pop();
    }

    /**
     * Combines every transformStack entry, in the stack's iteration order, into a fresh object
     * built from 1,0,0,1,0,0 through do__12 with argument 1. With no open groups, the fresh object
     * is returned unchanged.
     */
    private l getCurrentTransform()
    {
        l resultTransform = new l(3.125f / 3.125f, 0.0f, 0.0f, 3.125f / 3.125f, 0f, 0f);
        for (Object transform : transformStack)
        {
            resultTransform.do__12((l) transform, 1);
        }

        return resultTransform;
    }

    @Override
    public void do__4(q elt)
    {
        // The id is taken even when the element is later dropped for zero line height or clipping,
        // so numbering can have gaps.
        elt.int__2(ck.if__4(++idCounter));
        // The page flip is always added: a missing transform becomes (1,0,0,-1,0,pageHeight), and
        // an existing one is combined with a plain flip at order 0 and the page flip at order 1.
        if (elt.int_() == null)
            elt.do__7(new l(1.0f, 0.0f, 0.0f, -1.0f, 0, pageHeight));
        else
        {
            elt.int_().do__12(new l(1.0f, 0.0f, 0.0f, -1.0f, 0, 0), 0);
            elt.int_().do__12(new l(1.0f, 0.0f, 0.0f, -1.0f, 0, pageHeight), 1);
        }

        l transform = elt.int_();
        // point is the element's char_ position mapped through the updated transform, and it
        // anchors all output below.
        an point = elt.int_().do__7(elt.char_().int__2()).int__2();

        // Vertical text needs unequal, positive new_() and case_(), per-glyph ranges, and a
        // writing mode of kind 1 with orientation 0.
        boolean isVertical = transform.new_() != transform.case_() && transform.new_() > 0 && transform.case_() > 0 &&
            elt.short_() != null && RenderContext.getInstance().getWritingMode().getKind() == 1 && RenderContext.getInstance().getWritingMode().getOrientation() == 0;
        // Vertical text scales the size by new_() alone; otherwise the two terms are averaged. If
        // fq.do__4 yields 2 and 1 and do__2().case_() is 12, the size is 1.5 × 12 = 18.
        float fontSize = isVertical ? fq.do__4(transform.new_()) * elt.do__2().case_() :
            (fq.do__4(transform.new_()) + fq.do__4(transform.case_())) / 2.0f * elt.do__2().case_();

        f fontInstance;
        // With collapse-spaces on and a do__3() present, the font is built directly; otherwise it
        // comes from h.new_().do__3 with byte_().
        if (options.isCollapseSpaces() && elt.do__2().do__3() != null)
        {
            fontInstance = new f(fontSize, elt.do__2().if__2(), elt.do__2().do__3());
        }
        else
        {
            fontInstance = com.aspose.slides.p6a2feef8.p9f36407e.h.new_().do__3(elt.do__2().byte_(), fontSize, elt.do__2().if__2());
        }

        // A font with zero line height drops the whole element, and nothing is added.
        if (fontInstance.case_() == 0)
            return;

        // The unrounded height is kept for truncScale in the non-converted range branch.
        float originalFontLineHeight = fontInstance.case_();
        // Rounding applies only outside the kind-1, orientation-0 writing mode.
        if (RenderContext.getInstance().getWritingMode().getKind() != 1 || RenderContext.getInstance().getWritingMode().getOrientation() != 0)
        {
            // Round the line height to the nearest half point
            float intHeight = Operators.castToFloat(fq.for_(fontInstance.case_()), 14);
            float decimal = fontInstance.case_() - intHeight;
            // With intHeight 12, heights of 12.2, 12.6 and 12.8 give decimal 0.2, 0.6 and 0.8, and
            // the results 12, 12.5 and 13. A height that would round down to 0 becomes 0.5, so it
            // never reaches zero.
            if (decimal <= 0.25)
            {
                if (intHeight != 0)
                    fontInstance.do__4(intHeight);
                else
                    fontInstance.do__4(0.5f);
            }
            else if (decimal <= 0.75)
                fontInstance.do__4(intHeight + 0.5f);
            else
                fontInstance.do__4(intHeight + 1);
        }

        // Only an exact float_() of "convertedFont" selects per-glyph output; null selects the
        // other path.
        boolean isConvertedFont = elt.float_() == null ? false : elt.float_().equals("convertedFont");
        // Taken once, so every glyph is tested against the same clip.
        fu clip = getClipBounds().this_();

        if (isConvertedFont)
        {
            if (elt.short_() != null)
            {
                a ranges = new a(elt.short_());

                float prevAdvWidth = 0;
                // Range index i is paired with character i of else_(), so the ranges must not
                // outnumber the characters.
                for (int i = 0; i < ranges.do__2(); i++)
                {
                    an topLeft = point.int__2();
                    float adv = 0;

                    // advWidth from the ranges drives positioning, while the glyph box width comes
                    // from the do__2() metrics.
                    float advWidth = ranges.do__3(i);
                    float metricsAdvWidth = elt.do__2().if__3(CharHelper.charToString(elt.else_().charAt(i))).if__3();

                    float osadj = ranges.if__2(i);
                    ga dim = fontInstance.if__3(CharHelper.charToString(elt.else_().charAt(i)));
                    dim = dim.try__2();
                    ga size = new ga(
                        fq.do__4(transform.new_() * metricsAdvWidth),
                        isVertical ? dim.for__2() * transform.case_() / transform.new_() : dim.for__2());
                    // x is the line start plus this glyph's osadj plus the advances so far, each
                    // scaled by new_(); y stays on the line.
                    an origin = new an(topLeft.if__4() + fq.do__4(transform.new_() * osadj) + fq.do__4(transform.new_() * prevAdvWidth), topLeft.for_());

                    // A glyph with no metric width falls back to its range advance.
                    if (size.if__3() == 0)
                        size.do__5(transform.new_() * advWidth);

                    // This is the share of line height that must fall inside the clip: 0.5 by
                    // default, and under writing kind 0 it is 0.8 below 10, 0.7 below 12 and 0.6
                    // below 15. With char_() 11, the overlap's for__2 must exceed 7.7.
                    float factor = 0.5f;
                    if (RenderContext.getInstance().getWritingMode().getKind() == 0)
                    {
                        if (fontInstance.char_() < 10)
                            factor = 0.8f;
                        else if (fontInstance.char_() < 12)
                            factor = 0.7f;
                        else if (fontInstance.char_() < 15)
                            factor = 0.6f;
                    }

                    // Skip glyphs that are mostly outside of the clip area
                    if (!clip.int__2() && !(fu.do__7(clip.this_(), new fu(new an(origin.if__4(), origin.for_() - fontInstance.char_()), size.try__2())).for__2() > fontInstance.char_() * factor))
                    {
                        // Skipped glyphs still advance prevAdvWidth, so later glyphs keep their
                        // places.
                        prevAdvWidth += advWidth;
                        continue;
                    }

                    // A space at least as wide as the font's own space is dropped unless the
                    // writing mode keeps spaces; narrower spaces stay.
                    if (elt.else_().charAt(i) == ' ' && !(size.if__3() < fontInstance.do__5(' ')) && !RenderContext.getInstance().getWritingMode().isKeepSpaces())
                    {
                        prevAdvWidth += advWidth;
                        continue;
                    }

                    String chars = CharHelper.charToString(elt.else_().charAt(i));

                    // Each kept glyph becomes its own q with the rounded font, its origin and
                    // size, and a fresh id. It goes to the current layer, not to the container.
                    q charElement = new q(fontInstance, elt.if__2(),
                        elt.try_(), origin.int__2(), chars, size.try__2(), elt.class_());
                    charElement.int__2(ck.if__4(++idCounter));
                    charElement.do__10(elt.catch_());
                    layerStack.peek().addElement(charElement);

                    // Vertical glyphs take the element transform's int_() so their placement
                    // follows it.
                    if (isVertical)
                    {
                        charElement.do__7(transform.int_());
                    }

                    // Stores the glyph's advance scaled by new_().
                    charElement.do__12(Operators.box(transform.new_() * advWidth));
                    prevAdvWidth += advWidth;
                }
            }
            else
            {
                ga dim = fontInstance.if__3(elt.else_());
                dim = dim.try__2();
                // The element's long_() size is checked against the measured dim. A measured width
                // over twice the long_ width replaces the size; otherwise a height over twice
                // keeps the long_ width with the measured height. For example, width 25 against 10
                // gives 2.5, so dim is taken. A zero dimension in long_ takes dim outright.
                if (elt.long_().if__3() != 0 && elt.long_().for__2() != 0)
                {
                    if (dim.if__3() / elt.long_().if__3() > 2)
                    {
                        elt.do__9(dim.try__2());
                    }
                    else if (dim.for__2() / elt.long_().for__2() > 2)
                    {
                        elt.do__9(new ga(elt.long_().if__3(), dim.for__2()));
                    }
                }
                else
                    elt.do__9(dim.try__2());

                // The whole string is kept when clip.int__2() holds, or when int__2 of its box
                // combined with the clip through fu.do__7 is false.
                if (clip.int__2() || !fu.do__7(clip.this_(), new fu(point.int__2(), elt.long_().try__2())).int__2())
                {
                    q textElement = new q(fontInstance,
                        elt.if__2(), elt.try_(), point.int__2(), elt.else_(), elt.long_().try__2(), elt.class_());
                    textElement.int__2(ck.if__4(++idCounter));
                    textElement.do__10(elt.catch_());
                    layerStack.peek().addElement(textElement);
                }
            }
        }
        else
        {
            if (elt.short_() != null)
            {
                a ranges = new a(elt.short_());
                float prevAdvWidth = 0;
                // This loop only sums advances. A non-positive range advance falls back to the
                // font metric, the first osadj shifts point, and the last osadj is added to the
                // final advance.
                for (int i = 0; i < ranges.do__2(); i++)
                {
                    float adv = 0;

                    float advWidth = ranges.do__3(i);
                    if (advWidth > 0)
                        adv = advWidth;
                    else
                        adv = elt.do__2().if__3(CharHelper.charToString(elt.else_().charAt(i))).if__3();

                    float osadj = ranges.if__2(i);
                    if (osadj != 0)
                    {
                        if (i == 0)
                            point = new an(point.if__4() + fq.do__4(transform.new_() * osadj), point.for_());

                        if (i == ranges.do__2() - 1)
                            adv += osadj;
                    }

                    prevAdvWidth += adv;
                }

                // Offsets the line-height rounding in the width: an original 12.3 rounded to 12.5
                // gives 1 - (-0.2 / 12.5) = 1.016.
                float truncScale = 1 - (originalFontLineHeight - fontInstance.case_()) / fontInstance.case_();

                ga dim = fontInstance.if__3(elt.else_());
                dim = dim.try__2();
                // The width comes from the summed advances scaled by new_() and truncScale; the
                // height comes from the measured string.
                elt.do__9(
                    new ga(fq.do__4(transform.new_() * prevAdvWidth * truncScale), dim.for__2())
                );
            }
            else
            {
                ga dim = fontInstance.if__3(elt.else_());
                dim = dim.try__2();

                // Same size correction as in the converted branch without ranges.
                if (elt.long_().if__3() != 0 && elt.long_().for__2() != 0)
                {
                    if (dim.if__3() / elt.long_().if__3() > 2)
                    {
                        elt.do__9(dim.try__2());
                    }
                    else if (dim.for__2() / elt.long_().for__2() > 2)
                    {
                        elt.do__9(new ga(elt.long_().if__3(), dim.for__2()));
                    }
                }
                else
                    elt.do__9(dim.try__2());
            }

            // Non-converted text always yields at most one q for the whole string, under the same
            // clip test.
            if (clip.int__2() || !fu.do__7(clip.this_(), new fu(point.int__2(), elt.long_().try__2())).int__2())
            {
                q textElement = new q(fontInstance,
                    elt.if__2(), elt.try_(), point.int__2(), elt.else_(), elt.long_().try__2(), elt.class_());
                textElement.int__2(ck.if__4(++idCounter));
                textElement.do__10(elt.catch_());
                layerStack.peek().addElement(textElement);
            }
        }
    }

    @Override
    public void do__13(ak directive)
    {
        // The new ak built from the directive's fields is what gets added and pushed.
        ak newNode = new ak(directive.do__7());
        newNode.if__4(directive.for__2());
        newNode.do__9(directive.if__3());
        newNode.do__10(directive.new_());
        newNode.do__11(directive.int_());

        // A missing transform is replaced by 1,0,0,1,0,0 before the page flip is combined at order
        // 1, so the flip is always present.
        if (newNode.int_() == null)
            newNode.do__11(new l(1.0f, 0.0f, 0.0f, 1.0f, 0f, 0f));
        newNode.int_().do__12(new l(1.0f, 0.0f, 0.0f, -1.0f, 0, pageHeight), 1);

        ((n) containerStack.peek()).do__4(newNode);
        // The copy receives the directive's children until if__5 pops it.
        containerStack.push(newNode);
    }

    @Override
    public void if__5(ak directive)
    {
        // Only containerStack is touched, matching do__13.
        containerStack.pop();
    }

    @Override
    public void do__14(al block)
    {
        // Only do__7 of the block carries over; the copy is the container until if__7 pops it.
        al newNode = new al();
        newNode.do__8(block.do__7());

        ((n) containerStack.peek()).do__4(newNode);
        containerStack.push(newNode);
    }

    @Override
    public void if__7(al block)
    {
        containerStack.pop();
    }

    /**
     * Markers and splits, like the shapes, groups, frames, lists and labels below, are appended as
     * given, with no id.
     */
    @Override
    public void do__15(am marker)
    {
        ((n) containerStack.peek()).do__4(marker);
    }

    @Override
    public void do__16(g split)
    {
        ((n) containerStack.peek()).do__4(split);
    }

    /**
     * Requests a width × height bitmap. If retries shrank it, transform is combined via if__5 with
     * the actual/requested ratios. After one retry, 900 × 600 becomes about 600 × 400, and both
     * ratios are about 2/3.
     */
    private b createScaledBitmap(int width, int height, int pixelFormat, l transform, int retryCount)
    {
        int actualWidth = width, actualHeight = height;
        // One-element arrays let the recursive retry report the size it settled on.
        int[] widthHolder = new int[] { actualWidth };
        int[] heightHolder = new int[] { actualHeight };
        b bmpImage = createBitmapWithRetry(widthHolder, heightHolder, pixelFormat, retryCount);
        actualWidth = widthHolder[0];
        actualHeight = heightHolder[0];

        if (actualWidth != width || actualHeight != height)
        {
            transform.if__5(new l(Operators.castToFloat(actualWidth, 9) / width, 0, 0,
                Operators.castToFloat(actualHeight, 9) / height, 0, 0));
        }

        return bmpImage;
    }

    private b createBitmapWithRetry(int[] widthHolder, int[] heightHolder, int pixelFormat, int retryCount)
    {
        // Recursion depth is bounded by retryCount; renderImage passes 5, allowing at most six
        // attempts. Any failure other than OutOfMemoryException or ArgumentException is rethrown
        // at once.
        try
        {
            return new b(widthHolder[0], heightHolder[0], pixelFormat);
        }
        catch (RuntimeException ex)
        {
            // Shrink the bitmap and try again while retries are left
            if (retryOnFailure && retryCount > 0 && (Operators.is(ex, OutOfMemoryException.class) || Operators.is(ex, ArgumentException.class)))
            {
                widthHolder[0] = Operators.castToInt(widthHolder[0] * SHRINK_RATIO, 13);
                heightHolder[0] = Operators.castToInt(heightHolder[0] * SHRINK_RATIO, 13);
                retryCount--;
                return createBitmapWithRetry(widthHolder, heightHolder, pixelFormat, retryCount);
            }
            throw ex;
        }
    }

    /**
     * Rasterizes an image element with the current transform and adds it to the current layer.
     *
     * @param image Image element of the page.
     */
    public void renderImage(aa image)
    {
        try
        {
            // current combines all open group entries, and t1 is the page flip.
            l current = getCurrentTransform();
            l t1 = new l(1.0f, 0.0f, 0.0f, -1.0f, 0, pageHeight);

            // m1 starts from current with try_() and byte_() negated and no offset. It is then
            // combined with t1's values (also without offset) and with the image's 1/width,
            // -1/height scaling.
            com.aspose.slides.ms.pbdb106a0.p6a2feef8.pf4dd765c.an m1 = new com.aspose.slides.ms.pbdb106a0.p6a2feef8.pf4dd765c.an(current.new_(), -current.try_(), -current.byte_(), current.case_(), 0, 0);
            m1.if__3(new com.aspose.slides.ms.pbdb106a0.p6a2feef8.pf4dd765c.an(t1.new_(), t1.try_(), t1.byte_(), t1.case_(), 0, 0));
            m1.if__3(new com.aspose.slides.ms.pbdb106a0.p6a2feef8.pf4dd765c.an(1.0f / image.if__3().if__3(), 0, 0,
                -1.0f / image.if__3().for__2(), 0, 0));

            fu bounds = new fu(0.0f, 0.0f, image.if__3().if__3(), image.if__3().for__2());
            // The four corners of the image's own box are mapped through m1 to find the extent it
            // occupies.
            an[] pts = new an[] {
                new an(bounds.new_(), bounds.char_()),
                new an(bounds.byte_(), bounds.char_()),
                new an(bounds.new_(), bounds.if__3()),
                new an(bounds.byte_(), bounds.if__3())
            };
            m1.do__12(pts);

            // Bounds start at 0, so the extent always includes the origin.
            float minX = 0, minY = 0, maxX = 0, maxY = 0;
            for (an pt : pts)
            {
                minX = fq.if__9(minX, pt.if__4());
                minY = fq.if__9(minY, pt.for_());
                maxX = fq.do__15(maxX, pt.if__4());
                maxY = fq.do__15(maxY, pt.for_());
            }

            float width = fq.do__4(maxX - minX);
            float height = fq.do__4(maxY - minY);

            float scale = fq.do__15(image.if__3().if__3(), image.if__3().for__2()) /
                fq.do__15(width, height);
            float nWidth = width * scale;
            float nHeight = height * scale;

            int renderWidth = Operators.castToInt(fq.if__3(nWidth), 14);
            int renderHeight = Operators.castToInt(fq.if__3(nHeight), 14);

            // stretch absorbs the gap between the rounded pixel size and the exact one: if an
            // nWidth of 99.6 becomes a renderWidth of 100, stretchWidth is about 1.004.
            float stretchWidth = Operators.castToFloat(renderWidth, 9) / nWidth;
            float stretchHeight = Operators.castToFloat(renderHeight, 9) / nHeight;

            // Skew counts only when both off-diagonal entries are nonzero. Together with the
            // source's this_() value, it picks the pixel format here and in decodeBitmap.
            boolean hasSkew = m1.do__2()[1] != 0 && m1.do__2()[2] != 0;
            ac srcBitmap = decodeBitmap(image.int__3(), hasSkew);

            // t2 starts from 1,0,0,1,0,0 and is changed by createScaledBitmap only when the bitmap
            // had to shrink.
            l t2 = new l(1, 0, 0, 1, 0, 0);
            b rendered = createScaledBitmap(renderWidth, renderHeight,
                !hasSkew && srcBitmap.this_() == 137224 ? 137224 : 2498570, t2, 5);
            w canvas = w.do__2(rendered);

            // m1 is scaled to pixels, including shrink and stretch. The offset below moves the
            // extent's min corner to pixel 0,0.
            m1.if__3(new com.aspose.slides.ms.pbdb106a0.p6a2feef8.pf4dd765c.an(scale * t2.new_() * stretchWidth, 0, 0, scale * t2.case_() * stretchHeight, 0, 0));
            float[] elements = m1.do__2();

            canvas.if__37(new com.aspose.slides.ms.pbdb106a0.p6a2feef8.pf4dd765c.an(elements[0], elements[1], elements[2], elements[3],
                -minX * scale * t2.new_() * stretchWidth, -minY * scale * t2.case_() * stretchHeight));
            canvas.do__32(srcBitmap, 0, 0);

            // Positioned from current's offset and diagonal terms plus the extent's min corner,
            // with y taken from pageHeight; it carries the encoded rendered bitmap.
            aa imageElement = new aa(
                new an(current.char_() - current.try_() + minX, pageHeight - current.else_() - current.case_() + minY),
                new ga(width, height), encodeBitmap(rendered));

            layerStack.peek().addElement(imageElement);
        }
        catch (RuntimeException ex)
        {
            // On these two failure types, do__13(null) is called on the image before rethrowing;
            // other failures rethrow untouched.
            if (Operators.is(ex, OutOfMemoryException.class) || Operators.is(ex, ArgumentException.class))
                image.do__13(null);

            throw ex;
        }
    }

    /**
     * Loads the bytes through ac.do__7 and redraws them into a new b of the same size, in the
     * format chosen from skew and the source's this_().
     */
    private static ac decodeBitmap(byte[] data, boolean hasSkew)
    {
        ac srcBitmap = ac.do__7(new af(data));
        b bmpImage = new b(srcBitmap.final_(), srcBitmap.char__2(),
            !hasSkew && srcBitmap.this_() == 137224 ? 137224 : 2498570);

        w canvas = w.do__2(bmpImage);
        canvas.do__40(srcBitmap, 0, 0, srcBitmap.final_(), srcBitmap.char__2());
        return bmpImage;
    }

    private byte[] encodeBitmap(b bitmap)
    {
        af memStream = new af();
        // The encoding passed to do__17 depends only on whether this_() is 137224; the stream's
        // int_() is returned.
        if (bitmap.this_() == 137224)
        {
            bitmap.do__17(memStream, ag.else_());
        }
        else
            bitmap.do__17(memStream, ag.long_());

        return memStream.int_();
    }

    @Override
    public void if__6(aa image)
    {
        // Every image gets an id first, whichever path it takes.
        image.int__2(ck.if__4(++idCounter));

        if (rasterMode)
            renderImage(image);
        else
        {
            l imageTransform = getCurrentTransform();
            // The image's box mapped by the current transform; a negative for__2 or else_() here
            // triggers a flip below.
            fu transformedBounds = imageTransform.do__9(new fu(image.do__10().int__2(), image.if__3().try__2())).this_();
            k newNode = new k();
            // The wrapper starts with a plain l and gains the flips below; the wrapper, not the
            // image, is appended to the container.
            newNode.do__7(new l());

            if (RenderContext.getInstance().getWritingMode().getKind() != 1)
            {
                // Flip the image back when the transform mirrors it
                if (transformedBounds.for__2() < 0)
                {
                    // The flip uses the image's for__2 and is folded into imageTransform. The
                    // bounds are recomputed into transformedBounds for the next test, and the
                    // wrapper takes t as its transform.
                    l t = new l(1.0f, 0, 0, -1.0f, 0, image.if__3().for__2());
                    imageTransform.if__5(t);
                    imageTransform.do__9(new fu(image.do__10().int__2(), image.if__3().try__2())).new__3(transformedBounds);
                    newNode.do__7(t);
                }

                // This test reads the bounds updated above. Its flip uses the image's if__3 and is
                // combined into whatever the wrapper already holds.
                if (transformedBounds.else_() < 0)
                {
                    l t = new l(-1.0f, 0, 0, 1.0f, image.if__3().if__3(), 0);
                    imageTransform.if__5(t);
                    imageTransform.do__9(new fu(image.do__10().int__2(), image.if__3().try__2())).new__3(transformedBounds);
                    newNode.int_().if__5(t);
                }
            }

            newNode.do__4(image);
            ((n) containerStack.peek()).do__4(newNode);
        }
    }

    @Override
    public void do__5(h shape)
    {
        ((n) containerStack.peek()).do__4(shape);
    }

    @Override
    public void do__6(com.aspose.slides.p6a2feef8.p390e9825.ag group)
    {
        ((n) containerStack.peek()).do__4(group);
    }

    @Override
    public void do__7(av textFrame)
    {
        ((n) containerStack.peek()).do__4(textFrame);
    }

    @Override
    public void do__9(com.aspose.slides.p6a2feef8.p390e9825.m listShape)
    {
        ((n) containerStack.peek()).do__4(listShape);
    }

    @Override
    public void do__8(com.aspose.slides.p6a2feef8.p390e9825.l textLabel)
    {
        ((n) containerStack.peek()).do__4(textLabel);
    }

    private k cloneNodeChain()
    {
        // Rebuilds the current group chain as fresh nodes, each new one containing the previous.
        // The stack is walked from the innermost group out, so the last node made is the root.
        // Only transforms and clips are carried over, and an empty stack gives null.
        k rootNewNode = null;
        k currentNewNode = null;
        for (k link : nodeStack)
        {
            k newNode = new k();
            if (link.int_() != null)
                newNode.do__7(link.int_().int_());
            if (link.new_() != null)
                newNode.do__8(link.new_());

            if (currentNewNode == null)
                rootNewNode = newNode;
            else
                newNode.do__4(currentNewNode);

            currentNewNode = newNode;
        }
        return currentNewNode;
    }

    @Override
    public boolean do__12(u psContext)
    {
        // Only contexts whose Type entry is "layer", ignoring case, open a layer; any other
        // context pushes nothing, and true is returned either way.
        if (psContext.while_().do__2("Type") && "layer".equals(StringHelper.toLower(psContext.while_().if__2("Type"))))
        {
            // The layer gets its own u with the source's super_() and do__7() and a clip chain
            // rebuilt from the open groups. It is attached to the current layer, then pushed as
            // both layer and container.
            u layerContext = new u();
            layerContext.int__2(psContext.super_());
            layerContext.do__8(psContext.do__7());

            ElementNode layerNode = new ElementNode(layerContext);
            layerNode.setClipChain(cloneNodeChain());
            layerStack.peek().addLayer(layerNode);
            layerStack.push(layerNode);

            containerStack.push(layerContext);
        }

        return true;
    }

    @Override
    public void if__2(u psContext)
    {
        // Uses the same Type test as do__12, so pops match the pushes made there.
        if (psContext.while_().do__2("Type") && "layer".equals(StringHelper.toLower(psContext.while_().if__2("Type"))))
        {
            layerStack.pop();
            containerStack.pop();
        }
    }
}
