/*
 * Moves a shape's custom data between the in-memory CustomData tag list and the package. Loading
 * resolves each stored part reference through the read context's relationships, and reads tags
 * from the referenced tags part. Saving adds a relationship for each kept part and records its id,
 * then writes any tags into a new tags part. Both directions cast ICustomData to CustomData.
 */
package com.aspose.slides;

import com.aspose.slides.CustomDataInfo;
import com.aspose.slides.CustomDataPart;
import com.aspose.slides.TagReference;
import com.aspose.slides.runtime.system.StringFormatter;
import com.aspose.slides.ooxmlparts.PackagePart;
import com.aspose.slides.packaging.PackagePartCollection;
import com.aspose.slides.ooxmlparts.TagsPart;

class CustomDataSerializer {

    public static void loadCustomData(ICustomData data, CustomDataInfo customDataInfo, ReadContext readContext) {

        if (customDataInfo == null)
        {
            return;
        }

        CustomDataTagList tagList = ((CustomData)data).getTagList();
        PackagePartCollection parts = readContext.getPackageParts();

        if (customDataInfo.getPartReferences() != null && customDataInfo.getPartReferences().length > 0)
        {

            // The array is sized to the references, so slot i holds the part for reference i.
            tagList.setParts(new PackagePart[customDataInfo.getPartReferences().length]);

            for (int i = 0; i < customDataInfo.getPartReferences().length; i++)
            {

                TagReference customDataPartReference = customDataInfo.getPartReferences()[i];
                PackagePart part = parts.getRelationship(customDataPartReference.getPartId()).getTargetPart().getPackagePart();

                tagList.getParts()[i] = part;
            }
        }

        if (customDataInfo.getTagReference() != null)
        {

            PackagePart part = parts.getRelationship(customDataInfo.getTagReference().getPartId()).getTargetPart();


            TagListSerializer tagListSerializer = new TagListSerializer(part, readContext);
            tagListSerializer.readTags(data.getTags());
        }

    }

    public static void saveCustomData(ICustomData data, CustomDataPart customDataPart, WriteContext writeContext) {
        CustomDataTagList tagList = ((CustomData) data).getTagList();
        // With no parts and no tags, nothing is written and the info gets no references.
        if (tagList.getParts() == null && data.getTags().size() == 0)
            return;

        CustomDataInfo customDataInfo = customDataPart.getInfo();

        if (tagList.getParts() != null) {
            for (int i = 0; i < tagList.getParts().length; i++) {
                // The relationship must exist before its id can be looked up on the next line.
                writeContext.getPackage().addRelationship(tagList.getParts()[i]);
                customDataInfo.partReferences.addNew().setPartId(writeContext.getRelationships().getRelationshipFor(tagList.getParts()[i]).getId());
            }
        }

        if (data.getTags().size() > 0) {
            PackagePart part = writeContext.getPackage()
                    .addPart(StringFormatter.format("/ppt/tags/tag{0}{1}", writeContext.getTagCount(), ".xml"), new TagsPart());

            TagListSerializer tagListSerializer = new TagListSerializer(part, writeContext);
            tagListSerializer.writeTags(data.getTags());
            // The relationship is added only after the tags are written, and its id is then
            // recorded in the info.
            writeContext.getPackage().addRelationship(part);
            customDataInfo.tagReference.addNew().setPartId(writeContext.getRelationships().getRelationshipFor(part).getId());
        }
    }
}
