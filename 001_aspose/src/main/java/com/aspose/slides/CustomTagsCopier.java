/*
 * Copies name/value tag records from a record list into a tag collection, adding one entry for
 * each tag that has a non-empty name; a null record list adds nothing.
 */
package com.aspose.slides;

class CustomTagsCopier {
    static void copyTags(ITagCollection destination, com.aspose.slides.internal.encryption.RecordType5000Alt slideTagList) {
        if (slideTagList == null) {
            return;
        }

        for (com.aspose.slides.internal.encryption.RecordType5001 tag : slideTagList.getTags()) {
            String tagName = "";
            String tagValue = "";

            // A tag missing either its name or its value keeps the empty name set above, so the
            // length check below skips it.
            if (tag.getName() != null && tag.getValue() != null) {
                tagName = tag.getName().getText();
                tagValue = tag.getValue().getText();
            }

            if (tagName.length() > 0) {
                // Only the name is trimmed; the value is added exactly as read.
                destination.add(com.aspose.slides.runtime.system.StringFormatter.trim(tagName), tagValue);
            }
        }
    }
}
