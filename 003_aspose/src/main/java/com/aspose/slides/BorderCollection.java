/*
 * Gathers border definitions held as the children of a SmartArt algorithm node and offers three
 * views of them: every entry, the entries whose miter limit is a number, and one narrowest border
 * per style, color name and dash style. The two filtered views are computed on first request and
 * cached in private fields, so they reflect the children present at that first call. addNode
 * records each attached layout node and points that node's constraints back at this collection.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.RuleList;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class BorderCollection extends SmartArtAlgorithmBase {
    /**
     * Layout nodes passed to addNode, in arrival order; duplicates are not checked.
     */
    private List<LayoutNode> attachedShapes;

    @Override
    public void addNode(LayoutNode node, ChartNode parentNode) {
        // The parent chart node is not consulted; only the layout node is recorded, and it is then
        // bound to this collection as its constraint source.
        attachedShapes.addItem(node);
        node.setConstraints(this);
    }

    /**
     * Borders whose miter limit is NaN are left out; the list is built once and the same instance
     * returned afterwards.
     */
    public final List<BorderFormat> getVisibleBorders() {
        if (visibleCache == null) {
            List<BorderFormat> list = new List<BorderFormat>();

            Iterator iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    // Each child is cast to BorderFormat, so a child of any other type raises
                    // ClassCastException here.
                    BorderFormat bf = (BorderFormat) iterator.next();
                    if (!FloatUtil.isNaN(bf.getMiterLimit())) {
                        list.addItem(bf);
                    }
                }
            } finally {
                // Disposal runs in finally so the iterator is released even when a cast or getter
                // throws partway through the loop.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            visibleCache = list;
        }

        return visibleCache;
    }

    /**
     * Borders with a NaN width are skipped, and each (style, color name, dash style) key keeps
     * only its narrowest border. Example: children A(key k, width 3), B(k, width 1), C(k, width 1)
     * give [B]. B replaces A at A's index, and C is dropped because an equal width does not
     * displace the earlier entry.
     */
    public final List<BorderFormat> getUniqueBorders() {
        boolean modified;

        if (uniqueCache == null) {
            List<BorderFormat> list = new List<BorderFormat>();

            Iterator iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    BorderFormat bf = (BorderFormat) iterator.next();
                    if (FloatUtil.isNaN(bf.getWidth())) {
                        continue;
                    }

                    // Set when bf's key already has an entry; if it stays false, bf is appended as
                    // a new key.
                    modified = false;
                    // Linear scan over the keys kept so far, so n children cost at most n*n
                    // comparisons.
                    for (int i = 0; i < list.size(); ++i) {
                        BorderFormat existing = list.get_Item(i);
                        if (existing.getStyle() == bf.getStyle() && StringExtensions.areEqual(existing.getColorName(),
                                bf.getColorName()) && existing.getDashStyle() == bf.getDashStyle()) {
                            modified = true;

                            if (bf.getWidth() < existing.getWidth()) {
                                list.set_Item(i, bf);
                            }

                            break;
                        }
                    }

                    if (!modified) {
                        list.addItem(bf);
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            uniqueCache = list;
        }

        return uniqueCache;
    }

    /**
     * Every rule of the list, in document order.
     */
    public final List<BorderFormat> entries() {
        // Unlike the two filtered views, a fresh list is built on every call and nothing is
        // cached.
        List<BorderFormat> list = new List<BorderFormat>();
        for (SmartArtAlgorithmBase child : getChildren()) {
            list.addItem((BorderFormat) child);
        }
        return list;
    }

    /**
     * Null until getUniqueBorders first runs; nothing in this class resets it afterwards.
     */
    private List<BorderFormat> uniqueCache;
    private List<BorderFormat> visibleCache;

    public BorderCollection(RuleList ruleList) {
        attachedShapes = new List<LayoutNode>();
    }


}
