/*
 * Models presentation-level settings: scalar options carried as attributes with defaults, plus
 * optional child parts that are each their own reader object. The reading constructor handles
 * attributes through an AttributeHandler, then walks the children in its own loop so it can track
 * readers that have already advanced past a child. writeTo writes each attribute only when it
 * differs from its default, then writes the children in a fixed order under the "p" prefix. The
 * add methods allow one instance per child and throw on a second call; the set methods replace
 * without checking.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationProperties2 extends ElementReader {
    /**
     * Held in percent units: both read branches convert to this unit, and writeTo converts back,
     * with 50 as the default that is not written.
     */
    private float serverZoom;
    private int firstSlideNum;
    private boolean showSpecialPlsOnTitleSld;
    private boolean rtl;
    private boolean removePersonalInfoOnSave;
    private boolean compatMode;
    private boolean strictFirstAndLastChars;
    private boolean embedTrueTypeFonts;
    private boolean saveSubsetFonts;
    private boolean autoCompressPictures;
    /**
     * Only the low 32 bits decide in writeTo whether this differs from its default of 1.
     */
    private long bookmarkIdSeed;
    private String conformance;
    private com.aspose.slides.internal.odf.SlideMasterIdList sldMasterIdLst;
    private com.aspose.slides.internal.odf.NotesMasterIdList notesMasterIdLst;
    private com.aspose.slides.internal.odf.HandoutMasterIdList handoutMasterIdLst;
    private com.aspose.slides.internal.odf.SlideIdList3 sldIdLst;
    private com.aspose.slides.internal.odf.SlideSize sldSz;
    private com.aspose.slides.internal.odf.ShapeExtent notesSz;
    private com.aspose.slides.internal.odf.SmartTags smartTags;
    private com.aspose.slides.internal.odf.EmbeddedFontList embeddedFontLst;
    private com.aspose.slides.internal.odf.CustShowList custShowLst;
    private com.aspose.slides.internal.odf.PhotoAlbum photoAlbum;
    private com.aspose.slides.internal.odf.CustDataList custDataLst;
    private com.aspose.slides.internal.odf.Kinsoku kinsoku;
    private com.aspose.slides.internal.odf.DefaultTextStyle defaultTextStyle;
    private com.aspose.slides.internal.odf.ModificationVerifier modifyVerifier;
    private com.aspose.slides.internal.odf.ExtensionList extLst;
    /**
     * One index covers both kinds of name: entries 0 to 11 are attributes handled by the
     * AttributeHandler, and entries 12 to 26 are child elements handled by the loop further down.
     */
    private static final NameIndex attributeNames = new NameIndex("serverZoom", "firstSlideNum"
            , "showSpecialPlsOnTitleSld", "rtl", "removePersonalInfoOnSave", "compatMode", "strictFirstAndLastChars",
            "embedTrueTypeFonts",
            "saveSubsetFonts", "autoCompressPictures", "bookmarkIdSeed", "conformance", "sldMasterIdLst",
            "notesMasterIdLst", "handoutMasterIdLst", "sldIdLst", "sldSz", "notesSz", "smartTags", "embeddedFontLst",
            "custShowLst", "photoAlbum", "custDataLst", "kinsoku", "defaultTextStyle", "modifyVerifier", "extLst");

    public PresentationProperties2(XmlReader reader) {
        initDefaults();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (PresentationProperties2.attributeNames.indexOf(name)) {
                    case 0:
                        // Two encodings are accepted: a percentage with a trailing '%', or a plain
                        // number scaled by 1000.
                        if (value.charAt(value.length() - 1) == '%') {
                            // Example: "75%" drops the '%', parses "75" as an integer, and stores
                            // 75.0.
                            PresentationProperties2.this.serverZoom = (float) NumberParser.parseInteger(
                                    StringExtensions.substring(
                                            value,
                                            0,
                                            value.length() - 1));
                        } else {
                            // Example: "75000" parses to 75000.0, and dividing by 1000 stores
                            // 75.0, the same value as "75%".
                            PresentationProperties2.this.serverZoom =
                                    NumberParser.parseFloat(value) / 1000.0F;
                        }
                        break;
                    case 10:
                        // A missing attribute leaves the default of 1 set by initDefaults.
                        PresentationProperties2.this.bookmarkIdSeed = ElementReader.parseLong(value);
                        break;
                    case 7:
                        PresentationProperties2.this.embedTrueTypeFonts = NumberParser.parseBoolean(value);
                        break;

                    case 9:
                        PresentationProperties2.this.autoCompressPictures = NumberParser.parseBoolean(value);
                        break;

                    case 1:
                        PresentationProperties2.this.firstSlideNum = NumberParser.parseInt(value);
                        break;

                    case 11:
                        PresentationProperties2.this.conformance = value;
                        break;

                    case 5:
                        PresentationProperties2.this.compatMode = NumberParser.parseBoolean(value);
                        break;

                    case 3:
                        PresentationProperties2.this.rtl = NumberParser.parseBoolean(value);
                        break;

                    case 2:
                        PresentationProperties2.this.showSpecialPlsOnTitleSld = NumberParser.parseBoolean(
                                value);
                        break;

                    case 6:
                        PresentationProperties2.this.strictFirstAndLastChars = NumberParser.parseBoolean(
                                value);
                        break;

                    case 8:
                        PresentationProperties2.this.saveSubsetFonts = NumberParser.parseBoolean(value);
                        break;

                    case 4:
                        PresentationProperties2.this.removePersonalInfoOnSave = NumberParser.parseBoolean(
                                value);
                        break;

                    default:
                        // Attribute names outside the index, or child names such as "sldSz"
                        // appearing as attributes, return false.
                        return false;
                }

                return true;
            }
        });
        // An empty element has no children, so the child fields stay null, including notesSz,
        // which only the no-argument constructor creates.
        if (reader.isEmptyElement()) {
            return;
        }

        // Saved so the loop can recognise the end tag that closes this element, rather than one
        // that closes a child.
        String rootName = reader.getName();

        // After a skip the reader already stands on the next node, so it is only read again otherwise.
        boolean skipped = false;
        // The loop stops when read() reports no more nodes, or on an EndElement whose name equals
        // rootName. When skipped is set and reader.isSkipped() is false, the current node is
        // examined without calling read(); otherwise read() moves forward first.
        while ((skipped && !reader.isSkipped() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName()
                , rootName))) {
            skipped = false;
            // Text, whitespace and end tags of children carry nothing here, so only element nodes
            // reach the dispatch.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            int childIndex = attributeNames.indexOf(reader.getName());
            // Only the smartTags, photoAlbum and kinsoku cases set skipped, the same as the
            // default branch does after reader.skip(). For every other child, the next iteration
            // calls read() before looking at the node.
            switch (childIndex) {
                case 13:
                    notesMasterIdLst = new NotesMasterIdList(reader);
                    break;
                case 17:
                    notesSz = new ShapeExtent(reader);
                    break;
                case 18:
                    smartTags = new SmartTags(reader);
                    skipped = true;
                    break;
                case 19:
                    embeddedFontLst = new EmbeddedFontList(reader);
                    break;
                case 20:
                    custShowLst = new CustShowList(reader);
                    break;
                case 21:
                    photoAlbum = new PhotoAlbum(reader);
                    skipped = true;
                    break;
                case 22:
                    custDataLst = new CustDataList(reader);
                    break;
                case 23:
                    kinsoku = new Kinsoku(reader);
                    skipped = true;
                    break;
                case 24:
                    defaultTextStyle = new DefaultTextStyle(reader);
                    break;
                case 25:
                    modifyVerifier = new ModificationVerifier(reader);
                    break;
                case 26:
                    extLst = new ExtensionList(reader);
                    break;
                case 12:
                    sldMasterIdLst = new SlideMasterIdList(reader);
                    break;
                case 14:
                    handoutMasterIdLst = new HandoutMasterIdList(reader);
                    break;
                case 15:
                    sldIdLst = new SlideIdList3(reader);
                    break;
                case 16:
                    sldSz = new SlideSize(reader);
                    break;
                // XmlReader.skip moves past the unknown element together with its whole subtree,
                // so its descendants are not dispatched as if they were children of this element.
                default:
                    reader.skip();
                    skipped = true;
            }
        }

    }

    /**
     * Creates notesSz up front because writeTo writes it without a null check, while every other
     * child part stays optional.
     */
    public PresentationProperties2() {
        this.initDefaults();
        notesSz = new ShapeExtent();
    }

    /**
     * Each value here matches the condition that writeTo uses to omit the attribute. Changing a
     * default without changing that condition would make writeTo write or omit the wrong values.
     */
    private void initDefaults() {
        serverZoom = 50.0F;
        firstSlideNum = 1;
        showSpecialPlsOnTitleSld = true;
        rtl = false;
        removePersonalInfoOnSave = false;
        compatMode = false;
        strictFirstAndLastChars = true;
        embedTrueTypeFonts = false;
        saveSubsetFonts = false;
        autoCompressPictures = true;
        bookmarkIdSeed = 1L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Opens the element in the presentation namespace with the "p" prefix; the matching
        // writeEndElement comes at the end.
        writer.writeAttribute("p", localName, "http://schemas.openxmlformats" +
                ".org/presentationml/2006/main");
        // The "r" and "a" namespace declarations are added only when resolveValue returns null for
        // their URIs, so a scope that already maps them does not receive a duplicate.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r",  null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a",  null,
                    "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        // Example: 75.0 is written as formatFloat's text plus "%" when mapUris is set, and
        // otherwise as round(75.0 * 1000) = 75000.
        if (this.serverZoom != 50.0F) {
            if (writer.mapUris) {
                writer.writeUriAttribute("serverZoom", StringExtensions.concat(NumberParser.formatFloat(this.serverZoom)
                        , "%"));
            } else {
                writer.writeUriAttribute("serverZoom",
                        NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(this.serverZoom * 1000.0F)
                                , 14)));
            }
        }

        if (this.firstSlideNum != 1) {
            writer.writeUriAttribute("firstSlideNum", NumberParser.formatInt(this.firstSlideNum));
        }

        // The three flags that default to true are written only when false, so they always come
        // out as "0". The flags that default to false are written only when true, so they always
        // come out as "1".
        if (!this.showSpecialPlsOnTitleSld) {
            writer.writeUriAttribute("showSpecialPlsOnTitleSld"
                    , this.showSpecialPlsOnTitleSld ? "1" : "0");
        }

        if (this.rtl) {
            writer.writeUriAttribute("rtl", this.rtl ? "1" : "0");
        }

        if (this.removePersonalInfoOnSave) {
            writer.writeUriAttribute("removePersonalInfoOnSave"
                    , this.removePersonalInfoOnSave ? "1" : "0");
        }

        if (this.compatMode) {
            writer.writeUriAttribute("compatMode", this.compatMode ? "1" : "0");
        }

        if (!this.strictFirstAndLastChars) {
            writer.writeUriAttribute("strictFirstAndLastChars"
                    , this.strictFirstAndLastChars ? "1" : "0");
        }

        if (this.embedTrueTypeFonts) {
            writer.writeUriAttribute("embedTrueTypeFonts", this.embedTrueTypeFonts ? "1" : "0");
        }

        if (this.saveSubsetFonts) {
            writer.writeUriAttribute("saveSubsetFonts", this.saveSubsetFonts ? "1" : "0");
        }

        if (!this.autoCompressPictures) {
            writer.writeUriAttribute("autoCompressPictures"
                    , this.autoCompressPictures ? "1" : "0");
        }

        // Example: 4294967297 masks to 1 and is not written, while 2 is written as "2".
        if ((this.bookmarkIdSeed & 4294967295L) != 1L) {
            writer.writeUriAttribute("bookmarkIdSeed"
                    , NumberParser.formatLong(this.bookmarkIdSeed));
        }

        if (this.conformance != null) {
            writer.writeUriAttribute("conformance", this.conformance);
        }

        // Children are written in this fixed order no matter what order they were read in.
        if (this.sldMasterIdLst != null) {
            this.sldMasterIdLst.writeTo("p", writer, "sldMasterIdLst");
        }

        if (this.notesMasterIdLst != null) {
            this.notesMasterIdLst.writeTo("p", writer, "notesMasterIdLst");
        }

        if (this.handoutMasterIdLst != null) {
            this.handoutMasterIdLst.writeTo("p", writer, "handoutMasterIdLst");
        }

        if (this.sldIdLst != null) {
            this.sldIdLst.writeTo("p", writer, "sldIdLst");
        }

        if (this.sldSz != null) {
            this.sldSz.writeTo("p", writer, "sldSz");
        }

        // Unconditional: this relies on notesSz being non-null, which the no-argument constructor
        // or a notesSz child provides.
        this.notesSz.writeTo("p", writer, "notesSz");
        if (this.smartTags != null) {
            this.smartTags.writeTo("p", writer, "smartTags");
        }

        if (this.embeddedFontLst != null) {
            this.embeddedFontLst.writeTo("p", writer, "embeddedFontLst");
        }

        if (this.custShowLst != null) {
            this.custShowLst.writeTo("p", writer, "custShowLst");
        }

        if (this.photoAlbum != null) {
            this.photoAlbum.writeTo("p", writer, "photoAlbum");
        }

        if (this.custDataLst != null) {
            this.custDataLst.writeTo("p", writer, "custDataLst");
        }

        if (this.kinsoku != null) {
            this.kinsoku.writeTo("p", writer, "kinsoku");
        }

        if (this.defaultTextStyle != null) {
            this.defaultTextStyle.writeTo("p", writer, "defaultTextStyle");
        }

        if (this.modifyVerifier != null) {
            this.modifyVerifier.writeTo("p", writer, "modifyVerifier");
        }

        if (this.extLst != null) {
            this.extLst.writeTo("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * This and the other add methods create an empty part, store it, and return it for the caller
     * to fill; a second call throws instead of replacing the existing part.
     */
    public final com.aspose.slides.internal.odf.SlideMasterIdList addSldMasterIdList() {
        if (this.sldMasterIdLst != null) {
            throw new Exception("Only one <sldMasterIdLst> element can be added.");
        } else {
            this.sldMasterIdLst = new SlideMasterIdList();
            return this.sldMasterIdLst;
        }
    }

    public final com.aspose.slides.internal.odf.NotesMasterIdList addNotesMasterIdList() {
        if (this.notesMasterIdLst != null) {
            throw new Exception("Only one <notesMasterIdLst> element can be added.");
        } else {
            this.notesMasterIdLst = new NotesMasterIdList();
            return this.notesMasterIdLst;
        }
    }

    public final com.aspose.slides.internal.odf.HandoutMasterIdList addHandoutMasterIdList() {
        if (this.handoutMasterIdLst != null) {
            throw new Exception("Only one <handoutMasterIdLst> element can be added.");
        } else {
            this.handoutMasterIdLst = new HandoutMasterIdList();
            return this.handoutMasterIdLst;
        }
    }

    public final com.aspose.slides.internal.odf.SlideIdList3 addSldIdList() {
        if (this.sldIdLst != null) {
            throw new Exception("Only one <sldIdLst> element can be added.");
        } else {
            this.sldIdLst = new SlideIdList3();
            return this.sldIdLst;
        }
    }

    public final com.aspose.slides.internal.odf.SlideSize addSldSize() {
        if (this.sldSz != null) {
            throw new Exception("Only one <sldSz> element can be added.");
        } else {
            this.sldSz = new SlideSize();
            return this.sldSz;
        }
    }

    /**
     * The cast throws ClassCastException when the argument is a NamespaceScope other than a
     * SmartTags; the same holds for setPhotoAlbum and setKinsoku with their own types.
     */
    public final void setSmartTags(NamespaceScope element) {
        this.smartTags = (SmartTags) element;
    }

    public final com.aspose.slides.internal.odf.EmbeddedFontList addEmbeddedFontList() {
        if (this.embeddedFontLst != null) {
            throw new Exception("Only one <embeddedFontLst> element can be added.");
        } else {
            this.embeddedFontLst = new EmbeddedFontList();
            return this.embeddedFontLst;
        }
    }

    public final com.aspose.slides.internal.odf.CustShowList addCustShowList() {
        if (this.custShowLst != null) {
            throw new Exception("Only one <custShowLst> element can be added.");
        } else {
            this.custShowLst = new CustShowList();
            return this.custShowLst;
        }
    }

    public final void setPhotoAlbum(NamespaceScope element) {
        this.photoAlbum = (PhotoAlbum) element;
    }

    public final com.aspose.slides.internal.odf.CustDataList addCustDataList() {
        if (this.custDataLst != null) {
            throw new Exception("Only one <custDataLst> element can be added.");
        } else {
            this.custDataLst = new CustDataList();
            return this.custDataLst;
        }
    }

    public final void setKinsoku(NamespaceScope element) {
        this.kinsoku = (Kinsoku) element;
    }

    public final com.aspose.slides.internal.odf.DefaultTextStyle addDefaultTextStyle() {
        if (this.defaultTextStyle != null) {
            throw new Exception("Only one <defaultTextStyle> element can be added.");
        } else {
            this.defaultTextStyle = new DefaultTextStyle();
            return this.defaultTextStyle;
        }
    }

    public final void setModifyVerifier(com.aspose.slides.internal.odf.ModificationVerifier modifyVerifier) {
        this.modifyVerifier = modifyVerifier;
    }

    /**
     * Accepts any Extension but casts it to ExtensionList, so other Extension types throw
     * ClassCastException.
     */
    public final void setExtLst(Extension extLst) {
        this.extLst = (ExtensionList) extLst;
    }


    public final float getServerZoom() {
        return this.serverZoom;
    }

    public final void setServerZoom(float serverZoom) {
        this.serverZoom = serverZoom;
    }

    public final int getFirstSlideNum() {
        return this.firstSlideNum;
    }

    public final void setFirstSlideNum(int firstSlideNum) {
        this.firstSlideNum = firstSlideNum;
    }

    public final boolean getShowSpecialPlsOnTitleSld() {
        return this.showSpecialPlsOnTitleSld;
    }

    public final void setShowSpecialPlsOnTitleSld(boolean showSpecialPlsOnTitleSld) {
        this.showSpecialPlsOnTitleSld = showSpecialPlsOnTitleSld;
    }

    public final boolean getRtl() {
        return this.rtl;
    }

    public final void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public final boolean getRemovePersonalInfoOnSave() {
        return this.removePersonalInfoOnSave;
    }

    public final void setRemovePersonalInfoOnSave(boolean removePersonalInfoOnSave) {
        this.removePersonalInfoOnSave = removePersonalInfoOnSave;
    }

    public final boolean getCompatMode() {
        return this.compatMode;
    }

    public final void setCompatMode(boolean compatMode) {
        this.compatMode = compatMode;
    }

    public final boolean getStrictFirstAndLastChars() {
        return this.strictFirstAndLastChars;
    }

    public final void setStrictFirstAndLastChars(boolean strictFirstAndLastChars) {
        this.strictFirstAndLastChars = strictFirstAndLastChars;
    }

    public final void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) {
        this.embedTrueTypeFonts = embedTrueTypeFonts;
    }

    public final boolean getSaveSubsetFonts() {
        return this.saveSubsetFonts;
    }

    public final void setSaveSubsetFonts(boolean saveSubsetFonts) {
        this.saveSubsetFonts = saveSubsetFonts;
    }

    public final boolean getAutoCompressPictures() {
        return this.autoCompressPictures;
    }

    public final void setAutoCompressPictures(boolean autoCompressPictures) {
        this.autoCompressPictures = autoCompressPictures;
    }

    /**
     * Returns the full long even though writeTo compares only its low 32 bits against the default.
     */
    public final long getBookmarkIdSeed() {
        return this.bookmarkIdSeed;
    }

    public final void setBookmarkIdSeed(long bookmarkIdSeed) {
        this.bookmarkIdSeed = bookmarkIdSeed;
    }

    public final void setConformance(String conformance) {
        this.conformance = conformance;
    }

    public final com.aspose.slides.internal.odf.SlideMasterIdList getSldMasterIdList() {
        return this.sldMasterIdLst;
    }

    public final com.aspose.slides.internal.odf.NotesMasterIdList getNotesMasterIdList() {
        return this.notesMasterIdLst;
    }

    public final com.aspose.slides.internal.odf.HandoutMasterIdList getHandoutMasterIdList() {
        return this.handoutMasterIdLst;
    }

    public final com.aspose.slides.internal.odf.SlideIdList3 getSldIdList() {
        return this.sldIdLst;
    }

    public final com.aspose.slides.internal.odf.SlideSize getSldSize() {
        return this.sldSz;
    }

    /**
     * Null after reading a document without a notesSz child; set by the no-argument constructor
     * otherwise.
     */
    public final com.aspose.slides.internal.odf.ShapeExtent getNotesSz() {
        return this.notesSz;
    }

    public final com.aspose.slides.internal.odf.SmartTags getSmartTags() {
        return this.smartTags;
    }

    public final com.aspose.slides.internal.odf.EmbeddedFontList getEmbeddedFontList() {
        return this.embeddedFontLst;
    }

    public final com.aspose.slides.internal.odf.CustShowList getCustShowList() {
        return this.custShowLst;
    }

    public final com.aspose.slides.internal.odf.PhotoAlbum getPhotoAlbum() {
        return this.photoAlbum;
    }

    public final com.aspose.slides.internal.odf.CustDataList getCustDataList() {
        return this.custDataLst;
    }

    public final com.aspose.slides.internal.odf.Kinsoku getKinsoku() {
        return this.kinsoku;
    }

    public final com.aspose.slides.internal.odf.DefaultTextStyle getDefaultTextStyle() {
        return this.defaultTextStyle;
    }

    public final com.aspose.slides.internal.odf.ModificationVerifier getModifyVerifier() {
        return this.modifyVerifier;
    }

    public final Extension getExtLst() {
        return this.extLst;
    }
}
