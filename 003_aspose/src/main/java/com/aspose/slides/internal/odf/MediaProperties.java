/*
 * Models media properties: isPhoto and userDrawn flags, an optional ph placeholder, at most one
 * media choice, an optional custDataLst and an optional extLst. The media choice is one of
 * audioCd, wavAudioFile, audioFile, videoFile or quickTimeFile, wrapped in a NamedElement. The
 * XmlReader constructor reads all of this from markup. In code, the add methods and initMedia
 * create each part once and refuse a second one. writeTo emits the parts in a fixed order: flags,
 * ph, media, custDataLst, extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MediaProperties extends ElementReader {
    /**
     * Both flags default to false, and writeTo emits each only when it is true, as "1".
     */
    private boolean photo;
    private boolean userDrawn;
    private PlaceholderShape2 placeholder;
    /**
     * Holds one of five media kinds keyed by CHILD_NAMES positions 3 to 7. The name decides the
     * cast in writeTo.
     */
    private NamedElement media;
    private CustDataList customData;
    private ExtensionList extensionList;

    public MediaProperties(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String str1, String str2) {
                // Only positions 0 and 1 are attributes, parsed with NumberParser.parseBoolean.
                // All other names return false.
                switch (CHILD_NAMES.indexOf(str1)) {
                    case 0:
                        photo = NumberParser.parseBoolean(str2);
                        return true;
                    case 1:
                        userDrawn = NumberParser.parseBoolean(str2);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader1) {
                // Children use positions 2 to 9. A repeated media child overwrites the earlier
                // one; for example, audioCd followed by videoFile leaves only the VideoFileMedia.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 2:
                        placeholder = new PlaceholderShape2(reader);
                        break;
                    case 3:
                        media = new NamedElement("audioCd", new TimeRange(reader));
                        break;
                    case 4:
                        media = new NamedElement("wavAudioFile", new BlipReference(reader));
                        break;
                    case 5:
                        media = new NamedElement("audioFile", new HyperlinkRef(reader));
                        break;
                    case 6:
                        media = new NamedElement("videoFile", new VideoFileMedia(reader));
                        break;
                    case 7:
                        media = new NamedElement("quickTimeFile", new ImageLink(reader));
                        break;
                    case 8:
                        customData = new CustDataList(reader);
                        break;
                    case 9:
                        extensionList = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public MediaProperties() {
        initFields();
    }

    private void initFields() {
        photo = false;
        userDrawn = false;
    }

    @Override
    public void writeTo(String str, UriMappingXmlReader writer, String str2) {
        writer.writeAttribute(str, str2, null);
        if (photo)
            writer.writeUriAttribute("isPhoto", photo ? "1" : "0");
        if (userDrawn)
            writer.writeUriAttribute("userDrawn", userDrawn ? "1" : "0");
        // The placeholder is written with the "p" prefix and the fixed name ph, and the media
        // child below uses "a".
        if (placeholder != null)
            placeholder.writeTo("p", writer, "ph");

        if (media != null) {
            // A media element whose name is outside positions 3 to 7, as setMedia allows, is
            // written as nothing.
            switch (CHILD_NAMES.indexOf(media.getName())) {
                case 3:
                    ((TimeRange) media.getElement()).writeTo("a", writer, media.getName());
                    break;
                case 4:
                    ((BlipReference) media.getElement()).writeTo("a", writer, media.getName());
                    break;
                case 5:
                    ((HyperlinkRef) media.getElement()).writeTo("a", writer, media.getName());
                    break;
                case 6:
                    ((VideoFileMedia) media.getElement()).writeTo("a", writer, media.getName());
                    break;
                case 7:
                    ((ImageLink) media.getElement()).writeTo("a", writer, media.getName());
                    break;
            }
        }

        // Custom data and extensions come after the media child and use the "p" prefix.
        if (customData != null)
            customData.writeTo("p", writer, "custDataLst");
        if (extensionList != null)
            extensionList.writeTo("p", writer, "extLst");

        writer.endElement();
    }

    /**
     * The add methods each create an empty part, store it and return it for the caller to fill.
     * Calling one twice throws instead of replacing the existing part.
     */
    public final PlaceholderShape2 addPlaceholder() {
        if (placeholder != null)
            throw new Exception("Only one <ph> element can be added.");

        placeholder = new PlaceholderShape2();
        return placeholder;
    }

    public final CustDataList addCustomData() {
        if (customData != null)
            throw new Exception("Only one <custDataLst> element can be added.");

        customData = new CustDataList();
        return customData;
    }

    public final Extension addExtensionList() {
        if (extensionList != null)
            throw new Exception("Only one <extLst> element can be added.");

        extensionList = new ExtensionList();
        return extensionList;
    }

    /**
     * Unlike addExtensionList, this replaces any existing list without a check. The argument must
     * be an ExtensionList, or the cast throws.
     */
    public final void setExtensionList(Extension extension) {
        extensionList = (ExtensionList) extension;
    }

    /**
     * Accepts only the five media names. initMedia("ph") gives index 2, falls to default and
     * throws "Wrong element: ph". A call after media is set throws as well.
     */
    public final NamedElement initMedia(String str) {
        if (media != null)
            throw new Exception("Media already is initialized.");

        switch (CHILD_NAMES.indexOf(str)) {
            case 3:
                media = new NamedElement("audioCd", new TimeRange());
                break;
            case 4:
                media = new NamedElement("wavAudioFile", new BlipReference());
                break;
            case 5:
                media = new NamedElement("audioFile", new HyperlinkRef());
                break;
            case 6:
                media = new NamedElement("videoFile", new VideoFileMedia());
                break;
            case 7:
                media = new NamedElement("quickTimeFile", new ImageLink());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", str));

        }

        return media;
    }

    public final boolean isPhoto() {
        return photo;
    }

    public final void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public final boolean isUserDrawn() {
        return userDrawn;
    }

    public final void setUserDrawn(boolean userDrawn) {
        this.userDrawn = userDrawn;
    }

    public final PlaceholderShape2 getPlaceholder() {
        return placeholder;
    }

    public final NamedElement getMedia() {
        return media;
    }

    /**
     * Replaces media directly, with none of initMedia's checks on the name or an existing value.
     */
    public final void setMedia(NamedElement media) {
        this.media = media;
    }

    public final CustDataList getCustomData() {
        return customData;
    }

    public final Extension getExtensionList() {
        return extensionList;
    }

    /**
     * The positions in this list serve as case numbers for attributes (0 to 1) and children (2 to
     * 9) alike.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("isPhoto", "userDrawn", "ph", "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile", "custDataLst", "extLst");
}
