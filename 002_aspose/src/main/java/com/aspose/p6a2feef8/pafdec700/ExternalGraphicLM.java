/*
 * Lays out one image as page content. initialize keeps the region context, creates the viewport,
 * fills it through addImageArea with one block holding one line that wraps the image at the region
 * viewport's size and origin, and then finishes the area. createAreaForElement builds an element
 * area for each position from the same viewport size, with width and height swapped when the
 * rotation is not a multiple of 180 degrees.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.Emitter;
import com.aspose.p6a2feef8.Emitters;
import com.aspose.p6a2feef8.ImageEntry;
import com.aspose.drawing.internal.AffineMatrix;
import com.aspose.layout.areas.Area;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.LineLayout;
import com.aspose.layout.areas.PageContent;
import com.aspose.layout.areas.RegionMap;
import com.aspose.layout.areas.RegionReference;
import com.aspose.layout.areas.RegionViewport;
import com.aspose.layout.areas.inline.ChildWrapper;
import com.aspose.layout.areas.inline.ImageArea;
import com.aspose.layout.geometry.Coordinate;
import com.aspose.layout.managers.core.RegionContext;
import com.aspose.layout.model.pages.PageNode;
import com.aspose.layout.properties.Directions;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.ms.system.drawing.Size;

/**
 *  This layout manager lays out an external graphic.
 */
public class ExternalGraphicLM extends LayoutManagerBase {

    /**
     * Set only by initialize. addImageArea and createAreaForElement read its viewport size, so
     * they need it set first.
     */
    private RegionContext region;

    public ExternalGraphicLM(Area parent,
                             PageNode pl) {
        super(parent, pl);
    }

    protected PageNode getPageArea() {
        return (PageNode) node;
    }

    /**
     * Always throws ImageOutputException, naming the runtime class in the message.
     */
    @Override
    public PageSequenceLayout getNextBreak() {
        throw new ImageOutputException(StringHelper.concat("getPSLM() is illegal for ",
                                                          TypeUtil.getType(this).getName()));
    }

    @Override
    public void resetState() {
        throw new UnsupportedOperation();
    }

    private Emitter getPageRegion() {
        return Emitters.asEmitter(getPageArea().getLayout().getName());
    }

    /**
     * The viewport must exist before addImageArea adds a block to its page, and finishArea runs
     * only after that.
     */
    private void initialize(ImageEntry gn, RegionContext sc) {
        this.region = sc;
        viewport = createViewport(false);

        addImageArea(gn.getSource());

        finishArea();
    }

    private void addImageArea(String src) {

        // The block width and the wrapper's width and height all come from the region viewport, so
        // the wrapper takes the region's full size.
        Size ca = region.getViewport().getSize();
        BlockContainer blc = new BlockContainer();
        blc.setInnerWidth(ca.getWidth());

        LineLayout lm = new LineLayout();

        ImageArea gn = new ImageArea(src);

        AreaHelper.applyTraits(gn, settings.getTraits());

        registerArea(gn);

        ChildWrapper ghild = new ChildWrapper(gn, settings.getResources());

        // Traits go on the wrapper as well as on the image, so both carry the same settings.
        AreaHelper.applyTraits(ghild, settings.getTraits());
        ghild.setWidth(ca.getWidth());
        ghild.setHeight(ca.getHeight());
        ghild.setPosition(region.getOrigin().getValue());

        ghild.setOffset(0);
        lm.addItem(ghild);

        lm.computeWidth();
        blc.addLine(lm);

        viewport.getPage().getMainRegion().addBlock(blc);

        // Finishes the page's regions after the block is added, so the new block is included.
        viewport.getPage().getRegions().finish();
    }

    @Override
    public void positionElements() {

        if (node.hasMarkers()) {
            parentManager.addMarkers(node.getMarkers());
        }

        // The page count is lastPage - firstPage + 1, so first 3 and last 5 give 3 pages.
        node.getTracker().notifyPages(lastPage, lastPage - firstPage + 1);
        pageSequence.registerPages(node, lastPage - firstPage + 1);
    }

    @Override
    protected ElementArea createAreaForElement(int position,
                                               boolean last) {
        String extG = node.getReferenceId(position);
        Size ca = region.getViewport().getSize();

        // Width and height swap unless rotation % 180 is 0. A 400 by 300 viewport stays 400 by 300
        // at 0 or 180 and becomes 300 by 400 at 90 or -90, because -90 % 180 is -90 in Java.
        RectI size = new RectI();
        /* Adjust size of image based on rotation */
        if (node.getRotation() % 180 == 0) {
            size = new RectI(0, 0,
                    ca.getWidth(), ca.getHeight());
        } else {
            size = new RectI(0, 0,
                    ca.getHeight(), ca.getWidth());
        }

        Coordinate spusers = new Coordinate(0, 0);
        AffineMatrix viewportTransform = AffineMatrix.computeTransform(node.getRotation(),
                Directions.DEFAULT,
                Bounds.fromRectangle(size).copy(), spusers);

        ElementArea areaToAdd;
        areaToAdd = new ElementArea(Bounds.fromRectangle(size).copy(),
                position, extG, last);

        PageContent body = areaToAdd.getContent();
        RegionMap in = new RegionMap();
        body.setRegions(in);

        RegionViewport ag = new RegionViewport(Bounds.fromRectangle(size).copy());
        ag.setWidth(size.getWidth());
        ag.setHeight(size.getHeight());
        // The region viewport takes the possibly swapped size and clips its content to it.
        ag.setClip(true);
        RegionReference group = new RegionReference(58, "fop-image-region",
                                        ag, 1, 0);

        // The reference keeps the unswapped viewport size while its viewport uses the swapped one.
        // The rotation transform is attached to the reference.
        group.setWidth(ca.getWidth());
        group.setHeight(ca.getHeight());
        group.setTransform(viewportTransform);
        ag.setReference(group);

        // Registered under the same key 58 that the reference was created with.
        in.put(58, ag);

        body.setPage(pageSequence.getCurrentPage());
        body.setBreakable(false);

        return areaToAdd;
    }
}
