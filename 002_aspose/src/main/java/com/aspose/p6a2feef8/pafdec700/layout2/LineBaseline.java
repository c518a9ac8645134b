/*
 * Lays out a line node as a single text element. prepare resolves the font, and createElement
 * measures and styles the source text. createContainer copies the current element's size, break
 * index and attributes onto a fresh node, then finishLine refreshes its text and records its width
 * in the frame. createWrapper feeds the same alignment properties to BaselineInfo as
 * AbstractBaseline does. prepare must run before the others, as each reads the font.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.AttributeKey;
import com.aspose.render.area.inline.Element2;
import com.aspose.render.area.inline.GroupElement;
import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.p6a2feef8.fontlookup.LookupKey;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.engine.attributes.Extent;
import com.aspose.render.tree.nodes.LineNode;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.lang.TypeConverter;

public class LineBaseline extends AbstractLayout {

    private LineNode source;
    private FontDescriptor font;

    public LineBaseline(LineNode source)
    {
        super(source);
        this.source = source;
    }

    @Override
    public void prepare()
    {
        FontLookup lookup = source.getFontInfo().getLookup();
        LookupKey[] keys = source.getFontKeys().getKeys(lookup);
        // The lookup must return at least one key; the first supplies both key and style.
        font = lookup.getFont(keys[0], source.getFontKeys().keyHolder.getNameFor(this), keys[0].getStyle());
        buildLayoutNode(source.getLayoutProperties());
    }

    @Override
    protected BaselineInfo createWrapper(Constraints constraints)
    {
        return new BaselineInfo(font, source.getBase().getCursor(this).getAlignment().getNamed(this),
                source.getAlignmentAdjust(),
                source.getAlignmentBaseline(),
                source.getBaselineShift(),
                source.getDominantBaseline(),
                constraints.getAlignmentContext());
    }

    @Override
    public Element2 createElement(Constraints constraints)
    {
        GroupElement node = new GroupElement();
        String text = getSourceText().getText();

        int dim = measureText(text);
        node.addText(text, 0);

        node.setWidth(dim);
        // Same metrics as applyBaselineMetrics: height is ascent minus leading, baseline offset is
        // the ascent.
        node.setHeight(font.getAscent() - font.getLeading());
        node.setBaselineOffset(font.getAscent());

        InstructionWriter.applyFontTraits(node, font);
        node.setAttribute(AttributeKey.DEPTH, TypeConverter.toInt(source.getDepth()));
        InstructionWriter.applyDecorationTraits(node, source.getDecorationTraits());
        InstructionWriter.applySpaceTraits(node, source.getSpaceTraits());
        return node;
    }

    @Override
    protected Element2 createContainer()
    {
        // currentNode must already hold a GroupElement from an earlier pass, or the cast throws.
        GroupElement oldNode = (GroupElement)currentNode;

        GroupElement node = new GroupElement();
        InstructionWriter.applyCommonTraits(node, source.getCommonTraits());

        node.setWidth(oldNode.getWidth());
        node.setHeight(oldNode.getHeight());
        node.setBreakIndex(oldNode.getBreakIndex());
        node.setBaselineOffset(oldNode.getBaselineOffset());
        // Set before the attribute copy, so a depth entry in the old node's attributes replaces
        // this value.
        node.setAttribute(AttributeKey.DEPTH, TypeConverter.toInt(source.getDepth()));

        for (KeyValuePair entry : oldNode.getAttributes())
            ((Dictionary)node.getAttributes()).set_Item(entry.getKey(), entry.getValue());

        finishLine(node);
        return node;
    }

    private void finishLine(GroupElement node)
    {
        node.clearText();
        node.addText(getSourceText().getText(), 0);

        // Measured text width minus the copied width, e.g. 1200 − 1000 gives an offset of 200.
        int offset = measureText(node.getText()) - node.getWidth();
        node.setOffset(offset);

        // The frame's extent follows the copied width, not the measured text width.
        frame.extent = Extent.of(node.getWidth());
    }

    private int measureText(String text)
    {
        // Same summing as AbstractBaseline.measureText; an empty string gives 0.
        int width = 0;
        for (int i = 0; i < text.length(); i++)
            width += font.getCharWidth(text.charAt(i));
        return width;
    }
}
