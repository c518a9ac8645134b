/*
 * Writes an OLE object frame into an ODF draw frame element as an object-ole child, plus an image
 * child for its substitute picture when an image is available. The class id attribute comes from
 * resolveClassId, a fixed table from prog id to class id. The context chooses between two layouts.
 * Flat XML embeds the OLE bytes and the picture as base64 text. The package layout writes hrefs
 * instead, and the OLE data and picture are handed to the context, which supplies them.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class OleFrameWriter {
    public static void serializeOleFrame(OleObjectFrame oleFrame, com.aspose.slides.internal.odf.DrawShape frameElement,
                                         OdpSerializationContext context) {
        // Either null argument throws ArgumentNullException before any child is created.
        if (oleFrame == null)
            throw new ArgumentNullException("oleFrame");
        if (frameElement == null)
            throw new ArgumentNullException("frameElement");

        com.aspose.slides.internal.odf.BinaryObjectElement obj = (com.aspose.slides.internal.odf.BinaryObjectElement) frameElement
                .createChild("object-ole").getElement();
        com.aspose.slides.ms.System.Guid clsId;
        // resolveClassId can return the shared Guid.EMPTY itself, so the result is copied before
        // it is kept here.
        clsId = resolveClassId(oleFrame.getObjectProgId()).copy();
        // The attribute is written only for a known prog id. "Excel.Sheet.12" lowercases to
        // "excel.sheet.12" and matches an entry, so its id is written as a normalized string. An
        // unknown id such as "Foo.Bar", or a null one, resolves to Guid.EMPTY and the attribute is
        // left out.
        if (!com.aspose.slides.ms.System.Guid.areEqual(clsId, com.aspose.slides.ms.System.Guid.EMPTY))
            obj.setClassId(com.aspose.slides.ms.System.StringExtensions.normalize(clsId.toString()));

        // Flat XML keeps everything inline: the OLE bytes go into the object as base64, and no
        // href is written.
        if (context.isFlatXml()) {
            obj.setBinaryData(com.aspose.slides.ms.System.ConvertHelper.encodeBase64(oleFrame.getOleData()));
            ISlidesPicture pict = oleFrame.getSubstitutePictureFormat().getPicture();
            // A picture with a link path but no loaded image is fetched through the presentation's
            // images collection and set on the picture, so serializing changes the picture itself.
            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(pict.getLinkPathLong())
                    && pict.getImage() == null) {
                pict.setImage(pict.getPresentation().getImages()
                        .addFromLink(pict.getLinkPathLong(), null));
            }

            // If the picture still has no image, the frame gets no image child.
            if (pict.getImage() != null) {
                com.aspose.slides.internal.odf.ImageShape image = (com.aspose.slides.internal.odf.ImageShape) frameElement
                        .createChild("image").getElement();
                image.setData(com.aspose.slides.ms.System.ConvertHelper.encodeBase64(pict.getImage().getBinaryData()));
            }
        } else {
            // In the package layout the object refers to its data by href. The type is always set,
            // and actuate only when the frame updates automatically.
            obj.setType(1);
            if (oleFrame.updateAutomatic)
                obj.setActuate(1);

            // A linked object points at its file as a file URI built from the long link path. An
            // embedded one has its bytes passed to the context, which returns the href, and only
            // that case sets show.
            if (oleFrame.isObjectLink()) {
                obj.setHref(com.aspose.slides.internal.openxml.ValueHelper.toFileUri(oleFrame.getLinkPathLong()));
            } else {
                obj.setHref(context.resolveHref(oleFrame.getOleData()));
                obj.setShow(1);
            }

            // The image must be a PPImage for this cast, and the context takes it and returns its
            // href.
            PPImage i = (PPImage) oleFrame.getSubstitutePictureFormat().getPicture().getImage();
            if (i != null) {
                com.aspose.slides.internal.odf.ImageShape image = (com.aspose.slides.internal.odf.ImageShape) frameElement
                        .createChild("image").getElement();
                image.setHref(context.addImage(i));
                image.setActuate(1);
                image.setShow(1);
            }
        }
    }

    /**
     * Compares the prog id, ignoring case, against a fixed list in order, and the first match
     * wins. Null or empty input returns Guid.EMPTY itself, and an unmatched id returns a copy of
     * it.
     */
    private static com.aspose.slides.ms.System.Guid resolveClassId(String progId) {
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(progId)) {
            return com.aspose.slides.ms.System.Guid.EMPTY;
        }

        // Default for a prog id that matches no entry below.
        com.aspose.slides.ms.System.Guid clsId = com.aspose.slides.ms.System.Guid.EMPTY.copy();
        // Each test lowercases the input and then compares ignoring case, so "EXCEL.SHEET.8" and
        // "excel.sheet.8" reach the same entry.
        if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "paint.picture")) {
            clsId = new com.aspose.slides.ms.System.Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "excel.sheet.8")) {
            clsId = new com.aspose.slides.ms.System.Guid("00020820-0000-0000-C000-000000000046");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "excel.chart.8")) {
            clsId = new com.aspose.slides.ms.System.Guid("00020821-0000-0000-C000-000000000046");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "excel.sheet.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("00020830-0000-0000-C000-000000000046");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "excel.sheetmacroenabled.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("00020832-0000-0000-C000-000000000046");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "excel.sheetbinarymacroenabled.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("00020833-0000-0000-C000-000000000046");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "word.document.8")) {
            clsId = new com.aspose.slides.ms.System.Guid("00020906-0000-0000-C000-000000000046");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "word.document.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "powerpoint.show.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "powerpoint.show.8")) {
            clsId = new com.aspose.slides.ms.System.Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "powerpoint.slide.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("048EB43E-2059-422F-95E0-557DA96038AF");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "word.opendocumenttext.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "excel.opendocumentspreadsheet.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "powerpoint.opendocumentpresentation.12")) {
            clsId = new com.aspose.slides.ms.System.Guid("C282417B-2662-44B8-8A94-3BFF61C50900");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(com.aspose.slides.ms.System.StringExtensions.toLowerCase(progId), "msphotoed.3")) {
            clsId = new com.aspose.slides.ms.System.Guid("11943940-36DE-11CF-953E-00C0A84029E9");
        } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(progId, "package")) {
            clsId = new com.aspose.slides.ms.System.Guid(OleProgIdRegistry.PACKAGER_CLASS_ID);
        }

        return clsId;
    }
}
