package com.aspose.slides;

/**
 * Options for exporting paragraphs to HTML: which inherited formats the text takes, the
 * clipboard fragment header, the declared encoding and the controller that links or embeds
 * pictures.
 */
public class TextToHtmlConversionOptions implements ITextToHtmlConversionOptions {
    private int textInheritanceLimit;
    private boolean addClipboardFragmentHeader;
    private String encodingName;
    private ILinkEmbedController linkEmbedController;

    /**
     * Which inherited formats the exported text takes: 0 all levels of the frame and shape,
     * 1 the text box styles only, 2 the paragraph's own format only.
     */
    public int getTextInheritanceLimit() {
        return textInheritanceLimit;
    }

    /**
     * Whether the output starts with the clipboard header (Version, StartHTML, EndHTML,
     * StartFragment, EndFragment offsets).
     */
    public boolean getAddClipboardFragmentHeader() {
        return addClipboardFragmentHeader;
    }

    /**
     * The charset written into the Content-Type meta element; null or empty writes none.
     */
    public String getEncodingName() {
        return encodingName;
    }

    /**
     * The controller asked whether pictures are linked, embedded or left out; null embeds them.
     */
    public ILinkEmbedController getLinkEmbedController() {
        return linkEmbedController;
    }
}
