/*
 * Builds and holds up to five rectangle areas of a page layout, each stored under a numeric area
 * ID. The layout-spec constructor computes the page-minus-margins rectangle and turns each layout
 * item into an area through createArea. It then attaches styled content sized by applyOffsets and
 * files the area with setArea. Callers then use getArea, accept, isVisible and the one-way freeze.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.elements.BreakItem;
import com.aspose.slides.internal.elements.LayoutItem;
import com.aspose.slides.internal.elements.LayoutSpec;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.layout.StyleHelper;
import com.aspose.slides.internal.propertyvalues.ByteSource;
import com.aspose.slides.internal.url.Measure;
import java.awt.Dimension;
import com.aspose.slides.internal.visitors.Visitor;
import com.aspose.slides.ms.System.IntegerParser;

import java.util.Iterator;

/**
 Rectangle areas and their content.
*/
public class AreaSet extends SettingBase {
    /**
     * One slot per accepted ID; setArea and getArea map IDs 57, 61, 58, 59 and 56 onto these five
     * fields.
     */
    private RectangleArea headerArea = null;
    private RectangleArea titleArea = null;
    private RectangleArea bodyArea = null;
    private RectangleArea footerArea = null;
    private RectangleArea marginArea = null;
    private IGenericDictionary<Object, Object> areaCache = null;

    /**
     * Private and set only by freeze, so once true it stays true and isVisible returns false.
     */
    private boolean frozen = false;

    /**
     Creates empty area set.
    */
    public AreaSet() {
    }

    /**
     Creates area set according to definitions in specified layout.

     @param spec Source layout specification.
    */
    public AreaSet(LayoutSpec spec) {
        Dimension pageSize = new Dimension(spec.getWidth().getValue(), spec.getHeight().getValue());
        ByteSource margins = spec.getLayout();
        Measure hm = new Measure(null, 5, pageSize.width);
        Measure vm = new Measure(null, 5, pageSize.height);
        // The content rectangle is the page minus its margins: on a page 800 wide whose left and
        // right margins resolve to 50 and 30, it starts at x 50 and is 800 - 50 - 30 = 720 wide;
        // top and bottom work the same way against the height.
        RectangleF contentRect = new RectangleF(margins.left.resolve(hm), margins.top.resolve(vm), pageSize.width - margins.left.resolve(hm) - margins.right.resolve(hm), pageSize.height - margins.top.resolve(vm) - margins
                .bottom.resolve(vm));

        Dimension testSize = new Dimension(0, 0);
        // The testSize object given to computeTransform is the same one passed to every item's
        // measure call in createArea.
        Matrix2D transform = Matrix2D.computeTransform(spec.getOffsetX(), spec.getOffsetY(), contentRect.copy(), testSize);

        Iterator<LayoutItem> iterator = spec.getItemSet().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutItem item = iterator.next();
                RectangleArea area = createArea(item, testSize, transform);
                ArgumentInfo argument = null;
                // Kind 58 items get BoxArea content built from the item as a BreakItem; all other
                // kinds get plain ArgumentInfo content.
                if (item.getKind() == 58)
                    argument = new BoxArea((BreakItem) item, area);
                else
                    argument = new ArgumentInfo(item, area);
                StyleHelper.applyFont(argument, item.getName(), false, false, false, false, null);
                StyleHelper.applyColor(argument, item.getName(), false, false, false, false, null);

                applyOffsets(argument, item, area.getBounds().copy());
                area.setContent(argument);
                // A later item of the same kind replaces the earlier area, and kinds outside the
                // five known IDs are built but not kept.
                setArea(item.getKind(), area);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                com.aspose.slides.ms.System.IDisposable disp = (com.aspose.slides.ms.System.IDisposable) iterator;
                disp.dispose();
            }
        }
    }

    /**
     Freezes area set.
    */
    public final void freeze() {
        frozen = true;
    }

    /**
     * The area bounds are the item's measured rectangle mapped through the content transform, but
     * the stored width and height come from the untransformed measurement.
     */
    private static RectangleArea createArea(LayoutItem item, Dimension testSize, Matrix2D transform) {
        RectangleF itemRect = item.measure(testSize).getRectangle();
        RectangleF rect = transform.transformRect(itemRect.copy()).copy();
        RectangleArea area = null;
        try {
            area = new RectangleArea(rect.copy());
        } catch (RuntimeException e) {

            throw e;
        }
        area.setHeight(ValueConverter.toInt32(itemRect.getHeight(), 13));
        area.setWidth(ValueConverter.toInt32(itemRect.getWidth(), 13));
        StyleHelper.applyLabel(area, item.getName(), null);
        // Anchors 57 and 42 turn on auto-size, which makes getEffectiveBounds return a
        // width-by-height rectangle instead of an empty one.
        area.setAutoSize(item.getAnchor() == 57 || item.getAnchor() == 42);

        return area;
    }

    /**
     * The content size is testSize, read after computeTransform, minus the content offsets: a
     * width of 200 with left and right offsets of 10 each gives 180.
     */
    private static void applyOffsets(ArgumentInfo argument, LayoutItem item, RectangleF testRect) {
        Dimension testSize = new Dimension(0, 0);
        argument.setTransform(Matrix2D.computeTransform(item.getOffsetX(), item.getOffsetY(), testRect, testSize));
        argument.setWidth(testSize.width - argument.getLeftOffset() - argument.getRightOffset());
        argument.setHeight(testSize.height - argument.getTopOffset() - argument.getBottomOffset());
    }

    /**
     Sets the area associated with specific area ID.

     @param id Area ID.
     @param area Target area.
    */
    public final void setArea(int id, RectangleArea area) {
        // Other IDs are ignored without error, while getArea throws ArgumentException for them.
        if (id == 57)
            headerArea = area;
        else if (id == 61)
            titleArea = area;
        else if (id == 58)
            bodyArea = area;
        else if (id == 59)
            footerArea = area;
        else if (id == 56)
            marginArea = area;
    }

    /**
     Gets the area associated with specific area ID.

     @param id Area ID.
     @return The area.
    */
    public final RectangleArea getArea(int id) {
        switch (id) {
            case 56:
                return marginArea;
            case 57:
                return headerArea;
            case 58:
                return bodyArea;
            case 59:
                return footerArea;
            case 61:
                return titleArea;
            default:
                throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.concat("No such area class with ID = ", IntegerParser
                        .toString(id)));
        }
    }

    /**
     Gets the value indicating whether layout is currently visible.
    */
    public final boolean isVisible() {
        // Frozen takes precedence; with no body area the set counts as visible, otherwise
        // visibility follows whether the body's BoxArea has finished.
        if (frozen)
            return false;

        if (bodyArea == null)
            return true;

        BoxArea bodyBox = (BoxArea) bodyArea.getContent();
        return bodyBox.isFinished();
    }

    @Override
    public final Object clone() {
        // Each non-null area is cloned through its own clone method, and null slots stay null.
        AreaSet copy = (AreaSet) super.copyFields(new AreaSet());
        if (headerArea != null)
            copy.headerArea = (RectangleArea) headerArea.clone();
        if (titleArea != null)
            copy.titleArea = (RectangleArea) titleArea.clone();
        if (bodyArea != null)
            copy.bodyArea = (RectangleArea) bodyArea.clone();
        if (footerArea != null)
            copy.footerArea = (RectangleArea) footerArea.clone();
        if (marginArea != null)
            copy.marginArea = (RectangleArea) marginArea.clone();
        return copy;
    }

    /**
     Invokes the visitor on all areas and content.

     @param visitor Visitor.
    */
    public final void accept(Visitor visitor) {
        // Areas are visited in a fixed order: header, title, body, footer, margin; null slots are
        // skipped.
        if (headerArea != null)
            headerArea.applyTo(visitor);

        if (titleArea != null)
            titleArea.applyTo(visitor);

        if (bodyArea != null)
            bodyArea.applyTo(visitor);

        if (footerArea != null)
            footerArea.applyTo(visitor);

        if (marginArea != null)
            marginArea.applyTo(visitor);
    }
}
