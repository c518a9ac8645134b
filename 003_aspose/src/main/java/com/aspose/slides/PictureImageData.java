/*
 * Holds per-picture fill data kept between loading and saving: the blip's extension list, image
 * layer bytes, a link address, a source URL target and an embedded flag, plus the owning picture
 * that the image accessors go through.
 */
package com.aspose.slides;

class PictureImageData extends BaseElement {
    public PictureImageData(ISlidesPicture slidesPicture) {
        picture = slidesPicture;
    }

    /**
     * Set from the blip's extension list on load and searched again by writeBlipLinks on save.
     */
    private com.aspose.slides.internal.odf.Extension part;

    public final com.aspose.slides.internal.odf.Extension getPart() {
        return part;
    }

    public final void setPart(com.aspose.slides.internal.odf.Extension value) {
        part = value;
    }

    private byte[] sourceBytes;

    public final void setSourceBytes(byte[] value) {
        sourceBytes = value;
    }

    private String linkAddress;

    public final String getLinkAddress() { return linkAddress; }

    public final void setLinkAddress(String value) { linkAddress = value; }

    /**
     * Bytes of the image layer part; when null, saving writes an empty embed attribute.
     */
    private byte[] imageData;

    public final byte[] getImageData() {
        return imageData;
    }

    public final void setImageData(byte[] value) {
        imageData = value;
    }

    /**
     * Holds the source URL relationship target rather than an id; an empty value saves an empty id
     * attribute.
     */
    private String relationId;

    public final String getRelationId() { return relationId; }

    public final void setRelationId(String value) { relationId = value; }

    /**
     * Set when the blip's embed relationship resolves; on save a linked picture also gets an embed
     * relationship only when this is true.
     */
    private boolean embedded;

    public final boolean isEmbedded() {
        return embedded;
    }

    public final void setEmbedded(boolean value) {
        embedded = value;
    }

    /**
     * The image of the picture this data belongs to.
     */
    final IPPImage getImage() {
        return picture.getImage();
    }

    /**
     * Makes the picture this data belongs to show the given image.
     */
    final void setImageSource(IPPImage value) {
        picture.setImage(value);
    }

    private ISlidesPicture picture;
}
