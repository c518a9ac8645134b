/*
 * Answers XML resolver requests from an in-memory map of paths to bytes. resolveEntity looks up
 * the absolute path of the requested URI and returns the stored bytes wrapped in a MemoryStream.
 * It returns null when the URI is null, when the path is not in the map, or when building the
 * stream throws.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.common.ErrorHandler;
import com.aspose.slides.ms.System.RuntimeType;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;

//Reads entries from dictionary.
public class DictionaryXmlResolver extends XmlResolver {
    private Dictionary<String, byte[]> entries = new Dictionary<String, byte[]>();

    public DictionaryXmlResolver(SortedDictionary<String, byte[]> entries) {
        this.entries = new Dictionary<String, byte[]>(entries);
    }

    @Override
    public Object resolveEntity(Uri absoluteUri, String role, com.aspose.slides.ms.convert.ParameterType ofObjectToReturn) {

        // One-element array acting as the out-parameter of tryGetValue.
        byte[][] dataRef = new byte[][] { null };
        boolean containEntry = absoluteUri != null && entries.tryGetValue(absoluteUri.getAbsolutePath(), dataRef);
        byte[] data = dataRef[0];

        if (containEntry) {
            try {
                return new MemoryStream(data, false);
            } catch (RuntimeException e) {
                ErrorHandler.swallow(e);
                return null;
            }
        }
        return null;
    }
}
