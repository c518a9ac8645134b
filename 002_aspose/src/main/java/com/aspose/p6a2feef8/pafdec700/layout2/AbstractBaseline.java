/*
 * Shared base for inline layouts that draw one glyph run from a source node. prepare resolves the
 * font from the node's first lookup key, and createWrapper turns the node's alignment properties
 * into a BaselineInfo. Subclasses build the element in createElement using measureText and
 * applyBaselineMetrics. prepare must run first, since every other method reads the font it sets.
 * When createElement leaves resolved false, layoutItems registers the node with the context so it
 * can be filled in later.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.Resolvable;
import com.aspose.render.area.inline.GroupElement;
import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.p6a2feef8.fontlookup.LookupKey;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.render.tree.nodes.LayoutNode;
import com.aspose.slides.ms.lang.TypeConverter;

abstract class AbstractBaseline extends AbstractLayout {
    protected LayoutNode source;
    protected FontDescriptor font;
    protected boolean resolved = false;

    public AbstractBaseline(LayoutNode source)
    {
        super(source);
        this.source = source;
    }

    @Override
    public void prepare()
    {
        FontLookup lookup = source.getFontInfo().getLookup();
        LookupKey[] keys = source.getFontKeys().getKeys(lookup);
        // keys[0] supplies both the key and its style, so the lookup must return at least one key.
        font = lookup.getFont(keys[0], source.getFontKeys().keyHolder.getNameFor(this), keys[0].getStyle());
        buildLayoutNode(source.getLayoutProperties());
    }

    @Override
    protected BaselineInfo createWrapper(Constraints constraints)
    {
        // Arguments map in order to line height, alignment adjust (for the alignment point),
        // alignment baseline, baseline shift and dominant baseline, with the enclosing alignment
        // context as parent.
        return new BaselineInfo(font, source.getBase().getCursor(this).getAlignment().getNamed(this),
                source.getAlignmentAdjust(), source.getAlignmentBaseline(),
                source.getBaselineShift(), source.getDominantBaseline(),
                constraints.getAlignmentContext());
    }

    @Override
    public <T> void layoutItems(Target2<T> target, Constraints constraints)
    {
        super.layoutItems(target, constraints);

        // Runs after super so currentNode is the element built for this pass; it must implement
        // Resolvable or the cast throws.
        if (!resolved)
            getContext().registerChild(source.getCharacter(), (Resolvable)currentNode);
    }

    protected void applyBaselineMetrics(GroupElement node)
    {
        InstructionWriter.applyCommonTraits(node, source.getCommonTraits());

        // Height is ascent minus leading and the baseline sits at the ascent, so ascent 800 and
        // leading 200 give height 600 with baseline offset 800.
        node.setHeight(font.getAscent() - font.getLeading());
        node.setBaselineOffset(font.getAscent());

        InstructionWriter.applyFontTraits(node, font);
        node.setAttribute(AttributeKey.DEPTH, TypeConverter.toInt(source.getDepth()));
        InstructionWriter.applyDecorationTraits(node, source.getDecorationTraits());
        InstructionWriter.applySpaceTraits(node, source.getSpaceTraits());
    }

    protected int measureText(String text)
    {
        int width = 0;
        for (int i = 0; i < text.length(); i++)
            width += font.getCharWidth(text.charAt(i));
        return width;
    }

    protected int getBaselineType()
    {
        return source.getBaselineCode();
    }
}
