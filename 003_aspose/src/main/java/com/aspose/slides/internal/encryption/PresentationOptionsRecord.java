package com.aspose.slides.internal.encryption;

/**
 * The document-wide settings of a binary presentation, read from the records that hold them: the
 * slide show atom (SSDocInfoAtom, 0x0401), the print options (0x1770), the named shows (0x0410),
 * the grid spacing (0x040D, in the "___PPT10" tag or the document), the slide view atom (0x03FE)
 * and, in the program tags, the photo album atom (0x036A, "___PPT10") and the HTML document atom
 * (0x177B, "___PPT9"). A record the document lacks reads as zeros (the view flags as their
 * defaults); values that no record holds (grid offsets, rulers and grid visibility, photo album
 * theme path, title, style and flags, the web page strings and speaker-notes switch) are fields
 * that stay at their defaults.
 */
public class PresentationOptionsRecord {
    private final SlideShowInfo slideShowInfo;
    private final PrintInfo printInfo;
    private final CustomShowInfo customShowInfo;
    private final GridInfo gridInfo;
    private final ExtendedInfo extendedInfo;

    /**
     * Reads the settings of the given document container; null reads as a document without them.
     */
    public PresentationOptionsRecord(DocumentRecord document) {
        TagsContainer tags = null;
        if (document != null && document.getDocumentInfoList() != null) {
            tags = document.getDocumentInfoList().getTagsContainer();
        }
        RecordType5003F pp10 = tags != null ? tags.getExtendedTags() : null;
        ChartDataSource pp9 = tags != null ? tags.getBinaryTagData() : null;

        slideShowInfo = new SlideShowInfo(dataOf(child(document, 0x0401)));
        printInfo = new PrintInfo(dataOf(child(document, 0x1770)));

        Record namedShows = child(document, 0x0410);
        int showIndex = -1;
        String showName = slideShowInfo.getNamedShow();
        if (slideShowInfo.isUseNamedShow() && showName.length() > 0) {
            showIndex = findNamedShow(namedShows, showName);
            customShowInfo = new CustomShowInfo(showName);
        } else {
            customShowInfo = null;
        }

        Record grid = child(pp10, 0x040D);
        gridInfo = new GridInfo(dataOf(grid != null ? grid : child(document, 0x040D)));

        if (document != null && document.getDocumentInfoList() != null) {
            SlideViewInfo slideView = document.getDocumentInfoList().getSlideViewInfo();
            byte[] viewAtom = slideView != null ? dataOf(slideView.getAtom()) : null;
            Record album = child(pp10, 0x036A);
            Record html = child(pp9, 0x177B);
            Details details = new Details(
                    album != null ? new PhotoAlbumInfo(dataOf(album)) : null,
                    html != null ? new WebPublishInfo(dataOf(html)) : null,
                    slideShowInfo.isUseSlideRange()
                            ? new SlideRange(slideShowInfo.getStartSlide(), slideShowInfo.getEndSlide()) : null,
                    showIndex >= 0 ? new CustomShowRef(showIndex) : null);
            DocumentAtom documentAtom = document.getDocumentAtom();
            extendedInfo = new ExtendedInfo(viewAtom, documentAtom != null && documentAtom.getShowFlags() != 0, details);
        } else {
            extendedInfo = null;
        }
    }

    /**
     * The slide show settings (SSDocInfoAtom).
     */
    public final SlideShowInfo getSlideShowInfo() {
        return slideShowInfo;
    }

    /**
     * The print settings (PrintOptions atom).
     */
    public final PrintInfo getPrintInfo() {
        return printInfo;
    }

    /**
     * The named show the slide show plays, or null when it plays no named show.
     */
    public final CustomShowInfo getCustomShowInfo() {
        return customShowInfo;
    }

    /**
     * The drawing grid settings.
     */
    public final GridInfo getGridInfo() {
        return gridInfo;
    }

    /**
     * The view settings and the program tag settings, or null when the document has no document
     * information list.
     */
    public final ExtendedInfo getExtendedInfo() {
        return extendedInfo;
    }

    /**
     * Whether the slide show loops until stopped.
     */
    public final boolean isLoop() {
        return (slideShowInfo.getShowFlags() & 0x80) != 0;
    }

    /**
     * Whether the slide show plays the narration (it is skipped when bit 6 is set).
     */
    public final boolean isShowNarration() {
        return (slideShowInfo.getShowFlags() & 0x40) == 0;
    }

    /**
     * Whether the slide show plays the animations (they are skipped when bit 1 is set).
     */
    public final boolean isShowAnimation() {
        return (slideShowInfo.getShowFlags() & 0x02) == 0;
    }

    /**
     * Whether the slide show advances the slides by their timings.
     */
    public final boolean isUseTimings() {
        return (slideShowInfo.getShowFlags() & 0x01) != 0;
    }

    /**
     * The slide show atom: pen colour (0), restart time (4), first and last slide (8, 10, 16-bit),
     * the name of the named show (12, 32 UTF-16 characters) and the flags (76, 16-bit).
     */
    public static final class SlideShowInfo {
        private final byte[] data;
        private final SlideShowAtom atom;

        SlideShowInfo(byte[] data) {
            this.data = data;
            this.atom = new SlideShowAtom(data);
        }

        public final SlideShowAtom getAtom() {
            return atom;
        }

        public final int getStartSlide() {
            return int16(data, 8);
        }

        public final int getEndSlide() {
            return int16(data, 10);
        }

        /**
         * The flags: bit 0 advance by timings, 1 skip animations, 2 play a slide range, 3 play a
         * named show, 4 browse mode, 5 kiosk mode, 6 skip narration, 7 loop, 8 hide scroll bar.
         */
        public final int getShowFlags() {
            return int16(data, 76) & 0xFFFF;
        }

        final boolean isUseSlideRange() {
            return (getShowFlags() & 0x04) != 0;
        }

        final boolean isUseNamedShow() {
            return (getShowFlags() & 0x08) != 0;
        }

        final String getNamedShow() {
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                char c = (char) int16(data, 12 + 2 * i);
                if (c == 0) {
                    break;
                }
                name.append(c);
            }
            return name.toString();
        }
    }

    /**
     * The pen colour of the slide show atom.
     */
    public static final class SlideShowAtom {
        private final byte[] data;

        SlideShowAtom(byte[] data) {
            this.data = data;
        }

        public final int getPenColor() {
            return int32(data, 0);
        }
    }

    /**
     * The print options atom: what is printed (0), the colour mode (1), and the print-hidden,
     * scale-to-page and frame-slides bytes (2 to 4).
     */
    public static final class PrintInfo {
        private final byte[] data;

        PrintInfo(byte[] data) {
            this.data = data;
        }

        /**
         * What is printed in the low byte, and the print-hidden, scale-to-page and frame-slides
         * switches as bits 8, 9 and 10.
         */
        public final int getPrintOptions() {
            return uint8(data, 0) | (uint8(data, 2) != 0 ? 0x100 : 0) | (uint8(data, 3) != 0 ? 0x200 : 0)
                    | (uint8(data, 4) != 0 ? 0x400 : 0);
        }

        public final int getColorMode() {
            return uint8(data, 1);
        }
    }

    /**
     * The named show the slide show plays.
     */
    public static final class CustomShowInfo {
        private final String name;

        CustomShowInfo(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }
    }

    /**
     * The drawing grid settings.
     */
    public static final class GridInfo {
        private final GridAtom atom;

        GridInfo(byte[] data) {
            atom = new GridAtom(data);
        }

        public final GridAtom getAtom() {
            return atom;
        }
    }

    /**
     * The grid spacing atom: horizontal (0) and vertical (4) spacing in master units. No record
     * holds an offset of the grid: it stays 0.
     */
    public static final class GridAtom {
        private final byte[] data;
        private int offsetX;
        private int offsetY;

        GridAtom(byte[] data) {
            this.data = data;
        }

        public final int getSpacingX() {
            return int32(data, 0);
        }

        public final int getSpacingY() {
            return int32(data, 4);
        }

        public final int getOffsetX() {
            return offsetX;
        }

        public final int getOffsetY() {
            return offsetY;
        }
    }

    /**
     * The view switches of the slide view atom (show guides, snap to grid, snap to shape: one
     * byte each), the show-comments byte of the document atom and the program tag settings.
     * Rulers and grid visibility are held by no record: they keep the defaults of a new document
     * (rulers shown, grid not).
     */
    public static final class ExtendedInfo {
        private final byte[] viewAtom;
        private final Details details;
        private final boolean showComments;
        private boolean showRulers = true;
        private boolean showGrid;

        ExtendedInfo(byte[] viewAtom, boolean showComments, Details details) {
            this.viewAtom = viewAtom;
            this.showComments = showComments;
            this.details = details;
        }

        public final boolean isShowGuides() {
            return viewAtom == null || uint8(viewAtom, 0) != 0;
        }

        public final boolean isSnapToGrid() {
            return viewAtom != null && uint8(viewAtom, 1) != 0;
        }

        public final boolean isSnapToShape() {
            return viewAtom != null && uint8(viewAtom, 2) != 0;
        }

        public final boolean isShowRulers() {
            return showRulers;
        }

        public final boolean isShowComments() {
            return showComments;
        }

        public final boolean isShowGrid() {
            return showGrid;
        }

        public final Details getDetails() {
            return details;
        }
    }

    /**
     * The photo album and web publishing settings of the program tags, and the slide range and
     * named show the slide show plays.
     */
    public static final class Details {
        private final PhotoAlbumInfo photoAlbumInfo;
        private final WebPublishInfo webPublishInfo;
        private final SlideRange slideRange;
        private final CustomShowRef customShowRef;

        Details(PhotoAlbumInfo photoAlbumInfo, WebPublishInfo webPublishInfo, SlideRange slideRange,
                CustomShowRef customShowRef) {
            this.photoAlbumInfo = photoAlbumInfo;
            this.webPublishInfo = webPublishInfo;
            this.slideRange = slideRange;
            this.customShowRef = customShowRef;
        }

        /**
         * The photo album atom of the "___PPT10" tag, or null.
         */
        public final PhotoAlbumInfo getPhotoAlbumInfo() {
            return photoAlbumInfo;
        }

        /**
         * The HTML document atom of the "___PPT9" tag, or null.
         */
        public final WebPublishInfo getWebPublishInfo() {
            return webPublishInfo;
        }

        /**
         * The slide range the slide show plays, or null when it plays all slides.
         */
        public final SlideRange getSlideRange() {
            return slideRange;
        }

        /**
         * The named show the slide show plays, by its position among the named shows; null when
         * it plays none or the named shows do not list it.
         */
        public final CustomShowRef getCustomShowRef() {
            return customShowRef;
        }
    }

    /**
     * The photo album atom: black and white (0), captions below the pictures (1), picture layout
     * (2) and frame shape (4), one byte each. Theme path, title, style and flags are held by no
     * record: they stay null and 0.
     */
    public static final class PhotoAlbumInfo {
        private final byte[] data;
        private String themePath;
        private String title;
        private int style;
        private int flags;

        PhotoAlbumInfo(byte[] data) {
            this.data = data;
        }

        public final int getBlackAndWhite() {
            return uint8(data, 0);
        }

        public final int getCaptionsBelow() {
            return uint8(data, 1);
        }

        public final int getLayout() {
            return uint8(data, 2);
        }

        public final int getFrameShape() {
            return uint8(data, 4);
        }

        public final String getThemePath() {
            return themePath;
        }

        public final String getTitle() {
            return title;
        }

        public final int getStyle() {
            return style;
        }

        public final int getFlags() {
            return flags;
        }
    }

    /**
     * The HTML document atom: the code page of the page (4), the colour scheme of its frames (8,
     * 16-bit), the screen size (10), the target browser (12) and the option bits (13: bit 0 show
     * the frame, bit 5 allow PNG images). Title, author, e-mail, home page, document name and
     * the speaker-notes switch are held by no record: they stay null and 0.
     */
    public static final class WebPublishInfo {
        private final byte[] data;
        private String title;
        private String author;
        private String email;
        private String homePage;
        private String documentName;
        private int speakerNotes;

        WebPublishInfo(byte[] data) {
            this.data = data;
        }

        /**
         * The body of the HTML document atom as read.
         */
        public final byte[] getData() {
            return data;
        }

        /**
         * The name of the code page of the page, or null when none is set or it is not known.
         */
        public final String getEncodingName() {
            int codePage = int32(data, 4);
            if (codePage == 0) {
                return null;
            }
            try {
                return com.aspose.slides.internal.text.Encodings.getEncoding(codePage).getName();
            } catch (RuntimeException e) {
                return null;
            }
        }

        public final int getColorScheme() {
            return int16(data, 8) & 0xFFFF;
        }

        public final int getScreenSize() {
            return uint8(data, 10);
        }

        public final int getTargetBrowser() {
            return uint8(data, 12);
        }

        /**
         * 1 when the page is shown with its outline frame, else 0.
         */
        public final int getFrameMode() {
            return uint8(data, 13) & 0x01;
        }

        /**
         * 1 when PNG images are allowed, else 0.
         */
        public final int getImageFormat() {
            return (uint8(data, 13) >> 5) & 0x01;
        }

        /**
         * The option bits.
         */
        public final int getNavigationOptions() {
            return uint8(data, 13);
        }

        public final String getTitle() {
            return title;
        }

        public final String getAuthor() {
            return author;
        }

        public final String getEmail() {
            return email;
        }

        public final String getHomePage() {
            return homePage;
        }

        public final String getDocumentName() {
            return documentName;
        }

        public final int getSpeakerNotes() {
            return speakerNotes;
        }
    }

    /**
     * The first and last slide the slide show plays.
     */
    public static final class SlideRange {
        private final int start;
        private final int end;

        SlideRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public final int getStart() {
            return start;
        }

        public final int getEnd() {
            return end;
        }
    }

    /**
     * A named show by its position among the named shows of the document.
     */
    public static final class CustomShowRef {
        private final int id;

        CustomShowRef(int id) {
            this.id = id;
        }

        public final int getId() {
            return id;
        }
    }

    /**
     * The position of the named show (0x0411) whose name atom (0x0FBA) has the given name among
     * the named shows, or -1.
     */
    private static int findNamedShow(Record namedShows, String name) {
        if (!(namedShows instanceof RecordList)) {
            return -1;
        }
        int index = 0;
        for (Record show : ((RecordList) namedShows).getChildren()) {
            if (show == null || show.getHeader().getType() != 0x0411) {
                continue;
            }
            Record nameAtom = show instanceof RecordList ? ((RecordList) show).findChild(0x0FBA) : null;
            if (nameAtom instanceof ListItem && name.equals(((ListItem) nameAtom).getValue())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private static Record child(RecordList parent, int type) {
        return parent != null ? parent.findChild(type) : null;
    }

    /**
     * The body of an atom as read, or null for none.
     */
    private static byte[] dataOf(Record record) {
        if (record instanceof RecordNode) {
            return ((RecordNode) record).getData();
        }
        if (record instanceof DefaultRecord) {
            return ((DefaultRecord) record).getData();
        }
        return null;
    }

    private static int uint8(byte[] data, int offset) {
        return data == null || data.length <= offset ? 0 : data[offset] & 0xFF;
    }

    private static int int16(byte[] data, int offset) {
        return (short) (uint8(data, offset) | uint8(data, offset + 1) << 8);
    }

    private static int int32(byte[] data, int offset) {
        return uint8(data, offset) | uint8(data, offset + 1) << 8 | uint8(data, offset + 2) << 16
                | uint8(data, offset + 3) << 24;
    }
}
