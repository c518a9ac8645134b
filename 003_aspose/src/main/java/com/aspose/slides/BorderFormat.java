/*
 * Wraps a layout-variable definition as a border entry. Style, color name, dash style and miter
 * limit are read from that definition on every call, while the width is taken once in the
 * constructor and may be converted to angle units there. getMatchingNodes asks a layout node for
 * the nodes that match this definition's axis, name and point type. getRelatedBorders builds on
 * it: it collects the matching nodes that are text-fitted, then adds the text-fitted nodes named
 * after any descendant chart node of their elements.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.LayoutVariable;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class BorderFormat extends SmartArtAlgorithmBase {
    /**
     * Fixed at construction; a NaN width makes BorderCollection.getUniqueBorders skip this border.
     */
    private double width;

    public final int getStyle() {
        return getFormat().getForAxis();
    }

    public final String getColorName() {
        return getFormat().getForName();
    }

    public final int getDashStyle() {
        return getFormat().getType();
    }

    public final double getMiterLimit() {
        return getFormat().getFact();
    }

    public final double getWidth() {
        return width;
    }

    public BorderFormat(LayoutVariable var) {
        width = var.getVal();
        // Finite values are converted to angle units unless the type is 0 or 23
        if (!FloatUtil.isNaN(width)) {
            // Infinite values, and values whose type is 0 or 23, are kept raw; e.g. a value of 5
            // with type 0 stays 5.
            if (!FloatUtil.isInfinity(width) && var.getType() != 23 && var.getType() != 0) {
                width = ShapeGeometry.toAngleUnits(width);
            }
        }
    }

    public final List<LayoutNode> getMatchingNodes(LayoutNode node) {
        return node.findMatching(getFormat().getForAxis(), getFormat().getForName(), getFormat().getPtType());
    }

    /**
     * Returns an empty list when the style is 1 or when ShapeGeometry.isRectShapeCode rejects the
     * dash style; otherwise the result is built in three passes below.
     */
    public final List<LayoutNode> getRelatedBorders(LayoutNode node) {
        List<LayoutNode> list = new List<LayoutNode>();
        if (getStyle() == 1) {
            return list;
        }

        if (!ShapeGeometry.isRectShapeCode(getDashStyle())) {
            return list;
        }

        // First pass: only the matches whose layout manager is a SmartArtTextFitter enter the
        // result, in the order findMatching returns them.
        Iterator<LayoutNode> matching = getMatchingNodes(node).iterator();
        try {
            while (matching.hasNext()) {
                LayoutNode lay = matching.next();
                if (ValueConverter.isInstanceOf(lay.getLayoutManager(), SmartArtTextFitter.class)) {
                    list.addItem(lay);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(matching, IDisposable.class)) {
                ((IDisposable) matching).dispose();
            }
        }

        // Second pass: gathers every descendant chart node of each element of those matches,
        // depth-first and without duplicates; sibs is a list, so each containsItem check is a
        // linear scan.
        List<ChartNode> sibs = new List<ChartNode>();
        Iterator<LayoutNode> layouts = list.iterator();
        try {
            while (layouts.hasNext()) {
                LayoutNode l = layouts.next();
                Iterator<ChartNode> chartNodes = l.getElements().iterator();
                try {
                    while (chartNodes.hasNext()) {
                        ChartNode n = chartNodes.next();
                        List<ChartNode> allChadren = new List<ChartNode>();
                        collectDescendants(allChadren, n.getChildren());
                        Iterator<ChartNode> descendants = allChadren.iterator();
                        try {
                            while (descendants.hasNext()) {
                                ChartNode i = descendants.next();
                                if (!sibs.containsItem(i)) {
                                    sibs.addItem(i);
                                }
                            }
                        } finally {
                            if (ValueConverter.isInstanceOf(descendants, IDisposable.class)) {
                                ((IDisposable) descendants).dispose();
                            }
                        }
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(chartNodes, IDisposable.class)) {
                        ((IDisposable) chartNodes).dispose();
                    }
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(layouts, IDisposable.class)) {
                ((IDisposable) layouts).dispose();
            }
        }

        // Third pass: looks up a layout node by each descendant's text. It is appended only if it
        // is found, is text-fitted and is not already present, so the direct matches always come
        // before the name-based ones.
        Iterator<ChartNode> siblings = sibs.iterator();
        try {
            while (siblings.hasNext()) {
                ChartNode n = siblings.next();
                LayoutNode layoutNode = node.findByName(n.getNodeText());
                if ((layoutNode != null) && ValueConverter.isInstanceOf(layoutNode.getLayoutManager(), SmartArtTextFitter.class) && !list.containsItem(layoutNode)) {
                    list.addItem(layoutNode);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(siblings, IDisposable.class)) {
                ((IDisposable) siblings).dispose();
            }
        }

        return list;
    }

    /**
     * Appends nodes in pre-order, each node before its own children, with one level of recursion
     * per tree level.
     */
    private void collectDescendants(List<ChartNode> list, List<ChartNode> nodes) {
        Iterator<ChartNode> iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                ChartNode n = iterator.next();
                list.addItem(n);
                collectDescendants(list, n.getChildren());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Casts the stored definition, so a definition that is not a LayoutVariable throws
     * ClassCastException in every getter that goes through here.
     */
    private LayoutVariable getFormat() {
        return (LayoutVariable) getDefinition();
    }


}
