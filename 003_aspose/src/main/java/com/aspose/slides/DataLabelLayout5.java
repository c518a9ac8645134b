/*
 * Arranges up to three children of a data-label node around the first one and then shifts the
 * group so its smallest coordinates become zero. layoutNode takes the first child as the anchor,
 * the second as the category label and the third as the level label. computeLabelOffset gives each
 * label's offset from the anchor from the side and alignment codes of LabelPositionOptions.
 * computeLabelShift adds a centring shift for nodes laid out by a RadialAlgorithm. The results go
 * into each child's stats before the node's own bounds are reset.
 */
package com.aspose.slides;

class DataLabelLayout5 extends SmartArtAlgorithm {
    @Override
    public boolean isSizeAdjustable(int dimension) {
        return dimension == 30 || dimension == 0;
    }

    @Override
    public boolean layoutNode(LayoutNode node) {
        double some_offset = node.getValue(30);
        double center =  node.getValue(0);

        // With no first child nothing is placed, but the bounds are still reset and the method
        // still returns true.
        LayoutNode label_position = (node.getChildren().size() > 0) ? node.getChildren().get_Item(0) : null;
        if (label_position != null) {
            LayoutNode label_category = (node.getChildren().size() > 1) ? node.getChildren().get_Item(1) : null;
            LayoutNode label_level = (node.getChildren().size() > 2) ? node.getChildren().get_Item(2) : null;

            DoubleVector label_position_position = new DoubleVector();
            // The category takes its cross-axis offset from the alignment code (names false), and
            // the level takes it from computeLabelShift (names true).
            DoubleVector label_category_position = computeLabelOffset(label_position, label_category, some_offset, center, false).copy();
            DoubleVector label_level_position = computeLabelOffset(label_position, label_level, some_offset, center, true).copy();

            // The minimums collect the group's top-left corner. The anchor is always folded in
            // further down, so they never stay at MAX_VALUE.
            double min_position_x = Double.MAX_VALUE;
            double min_position_y = Double.MAX_VALUE;

            // A category without content is still positioned further down, but it does not count
            // toward the minimum.
            if (label_category != null && hasContent(label_category)) {
                if (min_position_x > label_category_position.getDx())
                    min_position_x = label_category_position.getDx();
                if (min_position_y > label_category_position.getDy())
                    min_position_y = label_category_position.getDy();
            }
            if (label_level != null && hasContent(label_level)) {
                // When both labels have content, the category is pushed past the level on the same
                // side by the level's size plus the gap, so the level sits between the anchor and
                // the category. With side 1, alignment 4, anchor height 20, gap 5 and level height
                // 10, the level's dy is 20 + 5 = 25 and the category's dy is 25 + 10 + 5 = 40.
                if (label_category != null && hasContent(label_category)) {
                    switch (getLabelOptions().getPosition()) {
                        case 1:
                            label_category_position = new DoubleVector(label_category_position.getDx(), label_category_position.getDy() + label_level.getStats().getScaledHeight() + some_offset);
                            break;
                        case 2:
                            label_category_position = new DoubleVector(label_category_position.getDx(), label_category_position.getDy() - label_level.getStats().getScaledHeight() - some_offset);
                            break;
                        case 3:
                            label_category_position = new DoubleVector(label_category_position.getDx() + some_offset + label_level.getStats().getScaledWidth(), label_category_position.getDy());
                            break;
                        case 4:
                            label_category_position = new DoubleVector(label_category_position.getDx() - some_offset - label_level.getStats().getScaledWidth(), label_category_position.getDy());
                            break;
                    }

                    if (min_position_x > label_category_position.getDx())
                        min_position_x = label_category_position.getDx();
                    if (min_position_y > label_category_position.getDy())
                        min_position_y = label_category_position.getDy();
                }

                if (min_position_x > label_level_position.getDx())
                    min_position_x = label_level_position.getDx();
                if (min_position_y > label_level_position.getDy())
                    min_position_y = label_level_position.getDy();
            }

            if (min_position_x > label_position_position.getDx()) min_position_x = label_position_position.getDx();
            if (min_position_y > label_position_position.getDy()) min_position_y = label_position_position.getDy();

            // Subtracting the minimums moves the group so it starts at zero. With side 2, gap 5
            // and a level of height 10, the level's dy is -15; with the anchor at zero, the level
            // lands at y 0 and the anchor at y 15.
            label_position.getStats().setPosition(label_position_position.getDx() - min_position_x, label_position_position.getDy() - min_position_y);
            if (label_category != null)
                label_category.getStats().setPosition(label_category_position.getDx() - min_position_x, label_category_position.getDy() - min_position_y);
            if (label_level != null)
                label_level.getStats().setPosition(label_level_position.getDx() - min_position_x, label_level_position.getDy() - min_position_y);
        }

        node.getStats().resetToLayoutBounds();
        return true;
    }

    /**
     * Returns (0, 0) unless both nodes exist and have content. Sides 1 and 3 step past the
     * anchor's height or width plus the gap. Sides 2 and 4 step back by the label's own size plus
     * the gap, so the label ends one gap before the anchor.
     */
    private DoubleVector computeLabelOffset(LayoutNode label_position, LayoutNode node, double some_offset, double center_position, boolean names) {
        double dx = 0;
        double dy = 0;

        if (label_position != null && node != null && hasContent(label_position) && hasContent(node)) {
            boolean vertical = getLabelOptions().getPosition() == 1 || getLabelOptions().getPosition() == 2;

            switch (getLabelOptions().getPosition()) {
                case 1:
                    dy = label_position.getStats().getScaledHeight() + some_offset;
                    break;
                case 2:
                    dy = -node.getStats().getScaledHeight() - some_offset;
                    break;
                case 3:
                    dx = label_position.getStats().getScaledWidth() + some_offset;
                    break;
                case 4:
                    dx = -node.getStats().getScaledWidth() - some_offset;
                    break;
            }

            if (names) {
                DoubleVector radialOffset = computeLabelShift(label_position, node).copy();

                if (vertical) dx = radialOffset.getDx();
                else dy = radialOffset.getDy();
            } else {
                switch (getLabelOptions().getAlignment()) {
                    case 0: // T
                        dy = label_position.getStats().getScaledHeight() * center_position;
                        break;
                    case 1: // B
                        // Bottom-aligns the label inside the anchor, inset by the fraction: anchor
                        // height 40, label height 10 and center 0.1 give 40 - (10 + 4) = 26.
                        dy = label_position.getStats().getScaledHeight() - (node.getStats().getScaledHeight() + label_position.getStats().getScaledHeight() * center_position);
                        break;
                    case 2: // L
                        dx = label_position.getStats().getScaledWidth() * center_position;
                        break;
                    case 3: // R
                        dx = -(node.getStats().getScaledWidth() - label_position.getStats().getScaledWidth()) - label_position.getStats().getScaledWidth() * center_position;
                        break;
                    case 4: // CtrCh
                        DoubleVector radialOffset = computeLabelShift(label_position, node).copy();

                        if (radialOffset.getLength() > 0) {
                            if (vertical) dx = radialOffset.getDx();
                            else dy = radialOffset.getDy();
                        } else {
                            Rectangle2 cat = new Rectangle2(com.aspose.slides.ms.System.ArrayBase.asGenericList(node.getStats().getDescendantBounds()));

                            // Centres the descendants' box on the anchor and corrects for the
                            // distance between the node's origin and that box. Node x 10,
                            // descendant left 14 and width 30, and anchor width 50 give 10 - 14 +
                            // (50 - 30) / 2 = 6.
                            if (vertical) dx = node.getStats().getX() - cat.getLeft() + (label_position.getStats().getScaledWidth() - cat.getWidth()) / 2;
                            else dy = node.getStats().getY() - cat.getTop() + (label_position.getStats().getScaledHeight() - cat.getHeight()) / 2;
                        }
                        break;
                    case 5: // CtrDes
                        DoubleVector radialOffset2 = computeLabelShift(label_position, node).copy();

                        if (radialOffset2.getLength() > 0) {
                            if (vertical) dx = radialOffset2.getDx();
                            else dy = radialOffset2.getDy();
                        } else {
                            if (vertical) dx = (label_position.getStats().getScaledWidth() - node.getStats().getScaledWidth()) / 2;
                            else dy = (label_position.getStats().getScaledHeight() - node.getStats().getScaledHeight()) / 2;
                        }
                        break;
                }
            }
        }

        return new DoubleVector(dx, dy);
    }

    /**
     * Moves the node's keyed point (values 4 and 5) onto the anchor's centre. This happens only
     * when the layout manager casts to RadialAlgorithm and the point is not (0, 0); otherwise the
     * default vector comes back, which callers test by its length. Example: anchor 60 by 20 and
     * point (10, 4) give (20, 6).
     */
    private static DoubleVector computeLabelShift(LayoutNode label_position, LayoutNode node) {
        RadialAlgorithm radialAlgorithm = com.aspose.slides.internal.conversion.ValueConverter.castTo(node.getLayoutManager(), RadialAlgorithm.class);
        double x = node.getStats().getKeyedValue(4);
        double y = node.getStats().getKeyedValue(5);

        if (radialAlgorithm != null && (x != 0f || y != 0f)) return new DoubleVector((label_position.getStats().getScaledWidth() / 2) - x, (label_position.getStats().getScaledHeight() / 2) - y);
        return new DoubleVector();
    }

    /**
     * A node has content when it is resizable or has children; null is not handled, so callers
     * test for null first.
     */
    protected static boolean hasContent(LayoutNode node) {
        if (node.isResizable()) return true;
        return node.getChildren().size() > 0;
    }

    private LabelPositionOptions getLabelOptions() {
        return (LabelPositionOptions) getSettings();
    }
}
