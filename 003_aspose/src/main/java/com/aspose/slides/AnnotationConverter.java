package com.aspose.slides;

import com.aspose.slides.internal.odf.EncodedText;

/**
 * Copies an ink annotation between the model and its annotation element, in both directions.
 */
class AnnotationConverter
{
    /**
     * A null element leaves the annotation unchanged. The ink is not needed by annotations; it is
     * taken for the same call shape as the other ink converters.
     */
    public static void copyFromNative(Ink ink, AnnotationElement annotation, EncodedText element)
    {
        if (element == null)
            return;

        annotation.setType(element.getType());
        annotation.setEncoding(element.getEncoding());
        annotation.setText(element.getText());
    }

    /**
     * Null values stay null, so the element writes no attribute or text for them.
     */
    public static void copyToNative(AnnotationElement annotation, EncodedText element)
    {
        element.setType(annotation.getType());
        element.setEncoding(annotation.getEncoding());
        element.setText(annotation.getText());
    }
}
