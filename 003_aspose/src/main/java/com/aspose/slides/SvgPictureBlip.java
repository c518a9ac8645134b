/*
 * Moves a picture's SVG content between the picture model and the svgBlip element stored in a
 * picture extension under a fixed key. readPictureBlip finds that element and follows its embed
 * relationship to an SVG part, loading the bytes into the picture, or it records a link
 * relationship's target as the picture's link address. writePictureBlip does the reverse: it finds
 * or creates a media part holding the SVG bytes and gets a relationship to it. It then either adds
 * a new svgBlip element to the extension or updates the one already present. findBlipElement is
 * shared by both directions to locate the element.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.SvgImageContentType;
import com.aspose.slides.internal.packaging2.MediaPart;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.odf.DiagramHelper;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionList3;
import com.aspose.slides.internal.odf.ExtensionHelper;
import com.aspose.slides.internal.odf.XmlPart;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlElement;

class SvgPictureBlip {
    public static void readPictureBlip(ISlidesPicture picture, Extension extension, ResourceRegistry registry)
    {
        // Null when the extension is missing, empty or holds no svgBlip, in which case nothing is
        // read.
        XmlElement svgBlip = SvgPictureBlip.findBlipElement(extension);

        if (svgBlip != null)
        {
            // An embed attribute wins; a link attribute is only looked at when no embed is
            // present.
            if (svgBlip.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
            {
                String relationId  = svgBlip.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (relationId != null && relationId.length() > 0) {
                    Relationship relationship = registry.getRelationships().getById(relationId);
                    // Only targets with an SVG content type are loaded; a relationship to any
                    // other part is ignored without error.
                    if (relationship != null && relationship.getTargetPart() != null &&
                        ("image/svg+xml".equals(relationship.getTargetPart().getContentType().getValue()) ||
                            "image/svg".equals(relationship.getTargetPart().getContentType().getValue())))
                    {
                        ((Picture)picture).getPictureData().setSourceBytes(relationship.getTargetPart().getContent());
                        ISvgImage image = new SvgImage(relationship.getTargetPart().getContent());
                        // Three cases. With no image yet, the SVG is added to the presentation's
                        // images. If the current image has SVG data that differs byte for byte, a
                        // new image is added instead of changing the current one. Otherwise,
                        // including an image with no SVG, the SVG is attached to the current
                        // image.
                        if (picture.getImage() == null)
                            picture.setImage(picture.getPresentation().getImages().addImage(image));
                        else if (picture.getImage().getSvgImage() != null && !ArrayUtil.areEqual(image.getSvgData(), picture.getImage().getSvgImage().getSvgData()))
                            picture.setImage(picture.getPresentation().getImages().addImage(image, 4f));
                        else
                            picture.getImage().setSvgImage(image);
                        // The target part is flagged as loaded once its content has been taken.
                        relationship.getTargetPart().setLoaded(true);
                    }
                }
            } else if (svgBlip.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
            {
                String linkId  = svgBlip.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                // For a link only the target address is kept; no SVG bytes are read.
                if (!StringExtensions.isNullOrEmpty(linkId)) {
                    Relationship relationship = registry.getRelationships().getById(linkId);
                    if (relationship != null && !StringExtensions.isNullOrEmpty(relationship.getTarget()))
                        ((Picture)picture).getPictureData().setLinkAddress(relationship.getTarget());
                }
            }
        }
    }

    /**
     * Does nothing unless the picture's image carries SVG data. An SVG part is reused when one
     * with identical bytes exists, so equal SVGs are written once per context.
     */
    public static void writePictureBlip(ISlidesPicture picture, PictureImageData pictureImageData, Extension extension, ChartLoadContext context)
    {
        if ((picture.getImage() != null) && (picture.getImage().getSvgImage() != null))
        {
            String targetPath = null;
            // Linear scan over all parts; the first SVG part whose bytes equal the picture's SVG
            // data supplies the target path.
            for (Part part : context.getContext().getParts())
            {
                if (ValueConverter.isInstanceOf(part.getContentType(), SvgImageContentType.class) && ArrayUtil.areEqual(part.getContent(), picture.getImage().getSvgImage().getSvgData()))
                {
                    targetPath = part.getName();
                    break;
                }
            }

            if (targetPath == null)
            {
                // The name pattern has a {0} placeholder; the anonymous options give createPart
                // the context's next image file number and an id built from the context's identity
                // hash.
                Part part = context.getContext().createPart("/ppt/media/image{0}.svg", new DocumentLoader.FormatOptions() {
                    @Override
                    public String getDelegateId() { return String.format("%1$s", System.identityHashCode(context)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()"; }

                    @Override
                    public int getFormat() { return context.nextImageFileNumber(); }
                }, new SvgImageContentType());

                part.setContent(picture.getImage().getSvgImage().getSvgData());
                targetPath = part.getName();
            }

            // Its id is what gets written into r:embed below.
            Relationship relationship = context.getRelationships().getOrCreateRelationship(MediaPart.TYPE.getUri(), targetPath);
            // Gives the image data an extension list so it can be searched and later copied from.
            if (pictureImageData.getPart() == null)
            {
                pictureImageData.setPart(new ExtensionList3());
            }

            // The existing element is looked up in the image data's extension list, not in the
            // extension passed in.
            XmlElement blipElement = SvgPictureBlip.findBlipElement(pictureImageData.getPart());
            if (blipElement == null)
            {
                // No svgBlip yet, so the ext under the SVG key in the target extension is fetched
                // or created and parsed. It is given a new svgBlip child with r:embed set to the
                // relationship id, then serialized back.
                XmlPart xmlPart = DiagramHelper.getOrCreateExt(extension, "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
                XmlDocument document = new XmlDocument();
                // With no resolver, parsing the ext content does not fetch external resources.
                document.setXmlResolver(null);

                XmlDocumentFragment documentFragment = document.createDocumentFragment();
                documentFragment.setInnerXml(xmlPart.getContent());
                // Relies on the ext content having a first child node, which receives the new
                // element.
                XmlElement node = documentFragment.getChildNodes().item(0).getOwnerDocument().createElement("asvg", "svgBlip", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");
                XmlAttribute attribute = document.createAttribute("r", "embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                attribute.setValue(relationship.getId());
                node.getAttributes().setNamedItem(attribute);
                documentFragment.getChildNodes().item(0).appendChild(node);
                xmlPart.setContent(documentFragment.getOuterXml());
            }
            else
            {
                // An existing embed is repointed to the current relationship; an element without
                // one does not gain it.
                if (blipElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) 
                    blipElement.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", relationship.getId());
                // A link address on the picture data adds or updates r:link with an image
                // relationship to that address.
                if (!StringExtensions.isNullOrEmpty(((Picture)picture).getPictureData().getLinkAddress())) 
                    blipElement.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                            context.getRelationships().findOrCreateRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image",
                                    ((Picture)picture).getPictureData().getLinkAddress(), (byte) 1).getId());
                // The ext from the image data is then copied into the target extension under the
                // same key.
                ExtensionHelper.copyExtension(pictureImageData.getPart(), extension, "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
            }
        }
    }

    /**
     * Returns the svgBlip element in the SVG namespace from the ext stored under the fixed key. It
     * returns null when the extension is null or has no entries, or when that ext has no document
     * or root element.
     */
    private static XmlElement findBlipElement(Extension extension)
    {
        if (extension == null || extension.getExtensions().length == 0) return null;
        XmlDocument document = ExtensionHelper.getExtensionDocument(extension, "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
        if (document != null && document.getDocumentElement() != null)
            return (XmlElement) XmlElementFinder.findChildElementInDocument(document.getDocumentElement(), "svgBlip", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");
        return null;
    }
}
