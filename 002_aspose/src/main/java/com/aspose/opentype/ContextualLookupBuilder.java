package com.aspose.opentype;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Applies a context substitution lookup (GSUB type 5) whose subtables are in format 2 (by glyph
 * classes): one {@link ContextRuleMatcher} per subtable.
 */
class ContextualLookupBuilder extends LookupMatcher
{
    private final LookupFlags lookupFlags;

    ContextualLookupBuilder(LookupListParser lookupTable, int subtableIndex, LookupFlags lookupFlags)
    {
        super(lookupTable, subtableIndex);
        this.lookupFlags = lookupFlags;
    }

    /**
     * A subtable in another format throws FontFormatException3; one that is not a format 2
     * context subtable throws FormatException.
     */
    @Override
    protected void init()
    {
        this.children = new GlyphMatcher[this.subtable.getSubtables().size()];
        for (int i = 0; i < this.subtable.getSubtables().size(); i++)
        {
            if (this.subtable.getSubtables().get_Item(i).getFormat() != 2)
            {
                throw new FontFormatException3(StringHelper.format("Unsupported format {1} for lookup type: {0}",
                    TypeConverter.box(this.subtable.getLookupType()),
                    TypeConverter.box(this.subtable.getSubtables().get_Item(i).getFormat())));
            }
            ContextSubstFormat2Table table = TypeConverter.tryCast(this.subtable.getSubtables().get_Item(i),
                ContextSubstFormat2Table.class);
            if (table == null)
            {
                throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}",
                    TypeConverter.box(this.subtable.getLookupType())));
            }
            this.children[i] = new ContextRuleMatcher(table, this.subtableIndex, this.lookupFlags);
        }
    }

    /**
     * Matches the rules of a format 2 context subtable at a position: the first glyph must be
     * covered, and the first rule of its class whose classes match the following glyphs is
     * applied (its lookups run at their positions of the sequence).
     */
    private static final class ContextRuleMatcher implements GlyphMatcher
    {
        private final ContextSubstFormat2Table table;
        private final int kind;
        private final LookupFlags lookups;

        ContextRuleMatcher(ContextSubstFormat2Table table, int kind, LookupFlags lookups)
        {
            this.table = table;
            this.kind = kind;
            this.lookups = lookups;
        }

        @Override
        public boolean matchAt(GlyphRun run, int[] cursor)
        {
            int start = cursor[0];
            if (table.getCoverage().getCoverageIndex(run.getGlyph(start).getGlyph()) == -1)
            {
                return false;
            }
            int classValue = table.getClassDef().getClassValue(run.getGlyph(start).getGlyph());
            if (classValue < 0 || classValue >= table.getRuleSetCount() || table.getRuleSet(classValue) == null)
            {
                return false;
            }
            LookupList2<ContextRule> ruleSet = table.getRuleSet(classValue);
            for (int r = 0; r < ruleSet.getCount(); r++)
            {
                ContextRule rule = ruleSet.getItem(r);
                if (start + rule.getGlyphCount() > run.size()
                    || !LookupUtils.matchesGlyphSequence(run, start, rule.getInputClasses(), table.getClassDef(), true))
                {
                    continue;
                }
                int end = start + rule.getGlyphCount();
                for (int i = 0; i < rule.getLookupRecords().size(); i++)
                {
                    IndexRange record = rule.getLookupRecords().get_Item(i);
                    int[] position = new int[] { start + record.getStart() };
                    int before = run.size();
                    lookups.getMatcher(kind, record.getEnd()).matchAt(run, position);
                    // A nested lookup that changes the number of glyphs moves the end of the
                    // sequence with it.
                    end += run.size() - before;
                }
                cursor[0] = Math.max(end, start + 1);
                return true;
            }
            return false;
        }
    }
}
