/*
 * Reads and writes a picture's image fill as a blip element, moving between the blip's embed and
 * link relationship ids and the picture's image, link path and PictureImageData. On load,
 * loadImageFill resolves the embed and link relationships, reads image effects, keeps the blip's
 * extension list as the picture data part and calls loadBlipLinks to pull image layer bytes and a
 * source URL target out of that list. On save, writeImageFill creates relationships for the link
 * or image, writes effects and builds a fresh extension list through writeBlipLinks, which
 * rewrites the same extension elements with new relationship ids. Both directions find those
 * elements through findImgProps and findPicAttrSrcUrl, which share findExtensionElement.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Blip;
import com.aspose.slides.internal.odf.ExtensionHelper;
import com.aspose.slides.internal.odf.ExtensionList3;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.PhotoImageContentType;
import com.aspose.slides.internal.runtime.ConversionHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class PictureFillHelper {
    /**
     * Does nothing for a null blip. The embed and link branches are independent, so a blip
     * carrying both ids yields an embedded image plus a link path.
     */
    static void loadImageFill(ISlidesPicture slidesPicture, Blip blip, ResourceRegistry resources) {
        if (blip == null) {
            return;
        }

        com.aspose.slides.internal.packaging2.RelationshipCollection relationships = resources.getRelationships();

        // An embed id with no matching relationship is skipped, leaving the image and the embedded
        // flag unchanged.
        if (blip.getEmbed() != null && blip.getEmbed().length() > 0) {
            com.aspose.slides.internal.packaging2.Relationship relationship = relationships.getById(blip.getEmbed());
            if (relationship != null) {
                slidesPicture.setImage(resources.loadImage(relationship.getTargetPart()));
                ((Picture) slidesPicture).getPictureData().setEmbedded(true);
            }
        }

        // The link path first holds the raw relationship id so that getLinkPathLong can look the
        // relationship up; it is then replaced by that relationship's target.
        if (!StringExtensions.isNullOrEmpty(blip.getLink())) {
            ((Picture) slidesPicture).setLinkPath(blip.getLink());
            // A file URI becomes a local path and any other URI its absolute form; if building the
            // URI throws, the catch keeps the raw target string as the link path.
            try {
                com.aspose.slides.ms.System.Uri uri = new com.aspose.slides.ms.System.Uri(relationships.getById(slidesPicture.getLinkPathLong()).getTarget());
                ((Picture) slidesPicture).setLinkPath(uri.isFile() ? uri.getLocalPath() : uri.getAbsoluteUri());
            } catch (java.lang.RuntimeException _ex) {
                ((Picture) slidesPicture).setLinkPath(relationships.getById(slidesPicture.getLinkPathLong()).getTarget());
                ValueHelper.swallow(_ex);
            }

            // Only an embedded picture takes the linked image from the registry, looked up by the
            // resolved link path; a null result or the presentation's default image keeps the
            // image loaded from the embed relationship.
            if (((Picture) slidesPicture).getPictureData().isEmbedded()) {
                IPPImage image = resources.getLinkedImage(slidesPicture.getLinkPathLong());
                if (image != null && image != slidesPicture.getPresentation().getImages().getDefaultImage()) {
                    slidesPicture.setImage(image);
                }
            }
        }

        // Effects go into the picture's image transform, and the extension list is kept as the
        // picture data part so that writeImageFill can copy its entries back on save.
        ImageTransformWriter.read(slidesPicture.getImageTransform(), blip.getEffects(), resources);
        ((Picture) slidesPicture).getPictureData().setPart(blip.getExtensionList());
        loadBlipLinks(slidesPicture, blip.getExtensionList(), resources);
    }

    /**
     * The SVG blip is read first; then the image layer element's embed attribute and the source
     * URL element's id attribute are each resolved through the registry's relationships, and
     * missing elements, empty ids or unknown relationships are skipped.
     */
    static void loadBlipLinks(ISlidesPicture slidesPicture, com.aspose.slides.internal.odf.Extension part, ResourceRegistry resources) {
        SvgPictureBlip.readPictureBlip(slidesPicture, part, resources);

        XmlElement element = findImgProps(part);
        if (element != null && element.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            String id = element.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (!StringExtensions.isNullOrEmpty(id)) {
                com.aspose.slides.internal.packaging2.Relationship relationship = resources.getRelationships().getById(id);
                // The target part's bytes become the picture data's image data and the part is
                // marked loaded; without a target part the image data stays as it was.
                if (relationship != null && relationship.getTargetPart() != null) {
                    ((Picture) slidesPicture).getPictureData().setImageData(relationship.getTargetPart().getContent());
                    relationship.getTargetPart().setLoaded(true);
                }
            }
        }

        element = findPicAttrSrcUrl(part);
        if (element != null && element.hasAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            String id = element.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (!StringExtensions.isNullOrEmpty(id)) {
                com.aspose.slides.internal.packaging2.Relationship relationship = resources.getRelationships().getById(id);
                // What goes into setRelationId is the relationship target, not its id;
                // writeBlipLinks turns it back into a hyperlink relationship on save.
                if (relationship != null && !StringExtensions.isNullOrEmpty(relationship.getTarget())) {
                    ((Picture) slidesPicture).getPictureData().setRelationId(relationship.getTarget());
                }
            }
        }
    }

    /**
     * A null picture returns before the blip supplier is invoked, so no blip is created; otherwise
     * the supplied blip is filled by writeImageFill.
     */
    static void loadDeferredImageFill(ISlidesPicture slidesPicture, Func<Blip> blip, ChartLoadContext context) {
        if (slidesPicture == null) {
            return;
        }

        writeImageFill(slidesPicture, blip.invoke(), context);
    }

    /**
     * One of three cases sets the blip's relationships: a non-empty link path gives a link
     * relationship, plus an embed one when the picture is embedded and has an image; otherwise an
     * image gives an embed relationship; with neither, the presentation's default image is
     * embedded, so the blip references some image in every case.
     */
    static void writeImageFill(ISlidesPicture slidesPicture,
                        final Blip blip,
                        ChartLoadContext context) {
        if (slidesPicture == null) {
            return;
        }

        if (!StringExtensions.isNullOrEmpty(slidesPicture.getLinkPathLong())) {
            com.aspose.slides.internal.packaging2.Relationship rs = context.getRelationships().findOrCreateRelationship(com.aspose.slides.internal.packaging2.MediaPart.TYPE.getUri(), ValueHelper.toFileUri(slidesPicture.getLinkPathLong()), (byte) 1);
            blip.setLink(rs.getId());

            if (((Picture) slidesPicture).getPictureData().isEmbedded() && slidesPicture.getImage() != null) {
                com.aspose.slides.internal.packaging2.Part imgPart = context.resolveImageHandle(slidesPicture.getImage());
                blip.setEmbed(context.getRelationships().addRelationshipToPart(imgPart).getId());
            }
        }
        else if (slidesPicture.getImage() != null) {
            // SVG images are resolved through the picture, any other image through the image
            // itself.
            com.aspose.slides.internal.packaging2.Part imgPart = slidesPicture.getImage().getSvgImage() != null
                    ? context.findSvgImageHandle(slidesPicture)
                    : context.resolveImageHandle(slidesPicture.getImage());
            blip.setEmbed(context.getRelationships().addRelationshipToPart(imgPart).getId());
        }
        else {
            blip.setEmbed(context.getRelationships().addRelationshipToPart(context.getImageHandle(slidesPicture.getPresentation().getImages().getDefaultImage())).getId());
        }

        // Effects are added to this blip through the factory, whose delegate id is tied to the
        // blip's identity hash.
        ImageTransformWriter.write(slidesPicture.getImageTransform(), new NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(blip)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddEffect(System.String)";
            }

            @Override
            public NamedElement createElement(String s) {
                return blip.addEffect(s);
            }
        }, context);

        // A fresh extension list is filled from the SVG data and the stored source part, and is
        // attached only when it ends up with entries, so a picture without extensions writes none.
        ExtensionList3 extension = new ExtensionList3();
        SvgPictureBlip.writePictureBlip(slidesPicture, ((Picture) slidesPicture).getPictureData(), extension, context);

        writeBlipLinks(slidesPicture, ((Picture) slidesPicture).getPictureData().getPart(), extension, context);

        if (extension.getExtensions().length > 0) {
            blip.setExtensionList(extension);
        }
    }

    /**
     * Each of the two known elements found in the stored part gets its relationship attribute set
     * for the output package, or set to empty when the picture data has nothing to point to, and
     * then its extension is copied into the output list; a third extension is copied whenever a
     * part exists. With a null part nothing is written.
     */
    static void writeBlipLinks(ISlidesPicture slidesPicture, com.aspose.slides.internal.odf.Extension part, ExtensionList3 extension, final ChartLoadContext context) {
        XmlElement e = findImgProps(part);
        if (e != null) {
            byte[] v = ((Picture) slidesPicture).getPictureData().getImageData();
            if (v != null) {
                final PhotoImageContentType hdPhotoPart = new PhotoImageContentType();
                String p = null;

                // Reuse an already written part that holds the same data
                for (com.aspose.slides.internal.packaging2.Part r : context.getContext().getParts()) {
                    // Matching uses reference equality on the byte array, so only a part holding
                    // this very array is reused; equal bytes in a different array produce a new
                    // part.
                    if (ConversionHelper.isInstanceOf(r.getContentType(), PhotoImageContentType.class) && r.getContent() == v) {
                        p = r.getPartName();
                        break;
                    }
                }

                if (p == null) {
                    // The name pattern is filled with the next number from the context's image
                    // file counter, which the format options supply through getFormat.
                    com.aspose.slides.internal.packaging2.Part r = context.getContext().createPart("/ppt/media/image{0}.wdp", new DocumentLoader.FormatOptions() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(context)
                                    + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                        }

                        @Override
                        public int getFormat() {
                            return context.nextImageFileNumber();
                        }
                    }, hdPhotoPart);
                    r.setContent(v);
                    p = r.getPartName();
                }

                // The relationship type comes from the photo content type and points at the reused
                // or new part name.
                e.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", context.getRelationships().getOrCreateRelationship(hdPhotoPart.getRelationshipType().getUri(), p).getId());
            }
            else {
                e.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", StringExtensions.EMPTY);
            }

            ExtensionHelper.copyExtension(part, extension, "{BEBA8EAE-BF5A-486C-A8C5-ECC9F3942E4B}");
        }

        e = findPicAttrSrcUrl(part);
        if (e != null) {
            String id = ((Picture) slidesPicture).getPictureData().getRelationId();
            if (!StringExtensions.isNullOrEmpty(id)) {
                // The stored target becomes a hyperlink relationship, created with the same flag
                // value as the image link in writeImageFill.
                com.aspose.slides.internal.packaging2.Relationship relationship = context.getRelationships().findOrCreateRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", id, (byte) 1);
                e.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", relationship.getId());
            }
            else {
                e.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", StringExtensions.EMPTY);
            }

            ExtensionHelper.copyExtension(part, extension, "{837473B0-CC2E-450A-ABE3-18F120FF3D39}");
        }

        if (part != null) {
            ExtensionHelper.copyExtension(part, extension, "{28A0092B-C50C-407E-A947-70E740481C1C}");
        }
    }

    /**
     * Returns the image layer child of the imgProps element in the keyed extension, or null when
     * either element is absent.
     */
    private static XmlElement findImgProps(com.aspose.slides.internal.odf.Extension part) {
        XmlElement e = findExtensionElement(part, "imgProps", "{BEBA8EAE-BF5A-486C-A8C5-ECC9F3942E4B}", "http://schemas.microsoft.com/office/drawing/2010/main");
        if (e == null) {
            return null;
        }

        return (XmlElement) XmlElementFinder.findChildElementInDocument(e, "imgLayer", "http://schemas.microsoft.com/office/drawing/2010/main");
    }

    /**
     * Unlike findImgProps, returns the found element itself rather than a child.
     */
    private static XmlElement findPicAttrSrcUrl(com.aspose.slides.internal.odf.Extension part) {
        XmlElement e = findExtensionElement(part, "picAttrSrcUrl", "{837473B0-CC2E-450A-ABE3-18F120FF3D39}", "http://schemas.microsoft.com/office/drawing/2016/11/main");
        if (e == null) {
            return null;
        }

        return e;
    }

    /**
     * Returns null when the extension list is null or empty, or when the keyed extension has no
     * document or root element; otherwise searches the root for the named element in the given
     * namespace.
     */
    private static XmlElement findExtensionElement(com.aspose.slides.internal.odf.Extension e, String base, String guid, String ns) {
        if (e == null || e.getExtensions().length == 0) {
            return null;
        }

        XmlDocument cp = ExtensionHelper.getExtensionDocument(e, guid);
        if (cp != null && cp.getDocumentElement() != null) {
            return (XmlElement) XmlElementFinder.findChildElementInDocument(cp.getDocumentElement(), base, ns);
        }

        return null;
    }
}
