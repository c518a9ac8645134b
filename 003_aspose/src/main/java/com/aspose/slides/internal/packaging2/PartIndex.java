package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The embedded objects of an ODF package, one per folder (such as "/Object 1"), each with the meta,
 * styles and content entries found in that folder.
 */
class PartIndex {
    private final List<ObjectEntries> objects = new List<ObjectEntries>();

    /**
     * The meta, styles and content entries of one embedded object folder.
     */
    static final class ObjectEntries {
        final String folder;
        PackageEntry metaEntry;
        PackageEntry stylesEntry;
        PackageEntry contentEntry;

        ObjectEntries(String folder) {
            this.folder = folder;
        }
    }

    /**
     * The index of the object whose folder holds the entry, adding the object the first time
     * one of its entries is seen.
     */
    final int addEntry(PackageEntry entry) {
        String name = entry.getName();
        int slash = StringExtensions.lastIndexOf(name, "/");
        String folder = slash > 0 ? StringExtensions.substring(name, 0, slash) : "";
        for (int i = 0; i < objects.size(); i++) {
            if (StringExtensions.equalsIgnoreCase(objects.get_Item(i).folder, folder)) {
                return i;
            }
        }
        objects.addItem(new ObjectEntries(folder));
        return objects.size() - 1;
    }

    final ObjectEntries getEntry(int index) {
        return objects.get_Item(index);
    }
}
