/*
 * Copies font-related parts into a package. For each worksheet entry whose target has a matching
 * font entry, applyItem creates the part once. A relationship is then added from the package root
 * for external entries, or from the root part otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.packaging2.PackageBase;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.GenericContentType;
import com.aspose.slides.internal.packaging2.RelationshipType;
import com.aspose.slides.internal.packaging2.Relationship;

class ItemTreeApplier {
    public static void applyAll(Part root, FontEntryCollection result, List<WorksheetEntry> worksheet) {
        for (WorksheetEntry entry : worksheet) {
            FontEntry fontEntry = result.getEntry(entry.getTarget());
            // Entries with no font entry are skipped and get no relationship.
            if (fontEntry == null) {
                continue;
            }

            applyItem(root.getPackage(), fontEntry);

            if (entry.isExternal()) {
                root.getPackage().getRoot().addRelationshipToPart(root.getPackage().getPart(fontEntry.getName()));
            } else {
                root.getRelationships().addRelationship(entry.getId(), entry.getType(), entry.getTarget(), entry.getTargetMode());
            }
        }
    }

    public static void applyItem(PackageBase appender, FontEntry fontEntry) {
        // A part that already exists is left as it is, including its relationships; applyAll still
        // adds the caller's relationship afterwards.
        if (appender.getPart(fontEntry.getName()) != null) {
            return;
        }

        Part part = appender.createPartWithContent(fontEntry.getName(), null,
                new GenericContentType(fontEntry.getPath(), new RelationshipType(fontEntry.getType())),
                fontEntry.getData());

        appender.reserveName(part.getPartName());

        if (fontEntry.getKey() == null) {
            return;
        }

        for (Relationship r : fontEntry.getKey()) {
            // The relationship collection is created on the first copied relationship, so a font
            // entry with an empty key list leaves the part without one.
            if (part.getRelationships() == null) {
                part.createRelationships();
            }

            part.getRelationships().addRelationship(r.getId(), r.getType(), r.getTarget(), r.getTargetMode());
        }
    }
}
