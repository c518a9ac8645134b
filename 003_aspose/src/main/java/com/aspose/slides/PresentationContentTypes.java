/*
 * Builds static two-way lookup tables that link six presentation main-part content types, their
 * file extensions and the integer values of PresentationDocumentType. The static block fills all
 * five dictionaries once, pairing entry i of CONTENT_TYPES and EXTENSIONS with the i-th value
 * returned by EnumBase.getValues. getIndex looks up a content type and falls back to a
 * caller-supplied value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PresentationContentTypes {

    private static final Dictionary<String, Integer> contentTypeToIndex = new Dictionary<>();
    private static final Dictionary<Integer, String> indexToContentType = new Dictionary<>();
    private static final Dictionary<Integer, String> indexToExtension = new Dictionary<>();
    private static final Dictionary<String, Integer> extensionToIndex = new Dictionary<>();
    private static final Dictionary<String, String> contentTypeToExtension = new Dictionary<>();

    /**
     * EXTENSIONS and CONTENT_TYPES are parallel arrays and must stay the same length and order,
     * because the loop pairs them by index.
     */
    private static final String[] EXTENSIONS = new String[] { ".pptx", ".pptm", ".ppsx", ".ppsm", ".potx", ".potm" };
    private static final String[] CONTENT_TYPES = new String[] { "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml", "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml", "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml", "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml", "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml", "application/vnd.ms-powerpoint.template.macroEnabled.main+xml" };

    static {
        List<Integer> list = new List<>();
        Iterator iterator = EnumBase.getValues(ValueConverter.getTypeInfo(PresentationDocumentType.class)).iterator();
        try {
            while (iterator.hasNext()) {
                // Collects the enum's integer values in iteration order; the loop below reads them
                // by index, so the enum needs at least as many values as CONTENT_TYPES.
                list.addItem(ValueConverter.toInt32(iterator.next(), 11));
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        for (int i = 0; i < ArrayBase.wrap(CONTENT_TYPES).getDimensionLength(0); i++) {
            contentTypeToIndex.addItem(CONTENT_TYPES[i], list.get_Item(i));
            indexToContentType.addItem(list.get_Item(i), CONTENT_TYPES[i]);
            indexToExtension.addItem(list.get_Item(i), EXTENSIONS[i]);
            extensionToIndex.addItem(EXTENSIONS[i], list.get_Item(i));
            contentTypeToExtension.addItem(CONTENT_TYPES[i], EXTENSIONS[i]);
        }
    }

    public static int getIndex(String contentType, int defaultValue) {
        Integer[] res = new Integer[] { 0 };
        // tryGetValue stores the match in res[0]; an unknown content type returns defaultValue
        // instead.
        res[0] = contentTypeToIndex.tryGetValue(contentType, res) ? res[0] : defaultValue;

        return res[0];
    }



}
