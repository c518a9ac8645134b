package com.aspose.pf4dd765c.css;

import com.aspose.css.Token;
import com.aspose.style.css.values.DeclarationList;

/**
 * Wraps a declaration list. Every entry added, whether at construction or later, is marked as no
 * longer pending in that list.
 */
public class RuleCollection extends CssDeclarationBlock {
    private DeclarationList sheetRules;

    /**
     * Creates a new instance of the rule collection for a given list of declarations and a given style sheet.
     *
     * @param rules      The declarations that have to be collected.
     * @param ownerSheet The style sheet that governs all wrapped rules.
     */
    public RuleCollection(DeclarationList rules, StyleResolver ownerSheet) {
        super(ownerSheet);

        // Assigned before the loop because the overriding addEntryById uses it.
        sheetRules = rules;
        // Ids run from 0 to the sheet's property count minus 1. Ids with no declaration are
        // skipped.
        int count = ownerSheet.getPropertyCount();

        for (int i = 0; i < count; i++) {
            Token declaration = rules.getDeclaration(i);

            if (declaration != null) {
                addEntryById(i, declaration, rules.isImportant(i));
            }
        }
    }

    @Override
    public void addEntryById(int id, Token declaration, boolean isImportant) {
        super.addEntryById(id, declaration, isImportant);
        sheetRules.setPending(id, false);
    }
}
