package com.aspose.slides.internal.packaging2;

/**
 * Base of the content types of media parts (images, audio and video): the package classifiers
 * collect every part of such a type as a media part.
 */
public abstract class MediaPart extends ContentType {
    /**
     * The relationship type by which slides and other parts reach their image parts; the readers
     * load every part reached this way as an image.
     */
    public static final RelationshipType TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

    protected MediaPart(String value, String relationshipType) {
        super(value, relationshipType);
    }

    /**
     * The file extension, without the dot, that a new part of this media type is named with
     * (for example "png" for "image/png"); "bin" for a media type with no usual extension.
     */
    public String getExtension() {
        switch (getValue()) {
            case "image/bmp":
                return "bmp";
            case "image/x-emf":
                return "emf";
            case "image/gif":
                return "gif";
            case "image/jpeg":
                return "jpeg";
            case "image/png":
                return "png";
            case "image/tiff":
                return "tiff";
            case "image/x-wmf":
                return "wmf";
            case "image/vnd.ms-photo":
                return "wdp";
            case "image/pict":
                return "pict";
            case "image/svg":
            case "image/svg+xml":
                return "svg";
            case "audio/mpeg":
                return "mp3";
            case "audio/wav":
            case "audio/x-wav":
                return "wav";
            case "audio/x-ms-wma":
                return "wma";
            case "video/avi":
                return "avi";
            case "video/mpeg":
                return "mpeg";
            case "video/x-ms-wmv":
                return "wmv";
            case "model/gltf.binary":
                return "glb";
            default:
                return "bin";
        }
    }
}
