/*
 * Adapts a document loader to CSS value evaluation. A URL token's text becomes a NamedResource
 * request, and the delegate loads it relative to the given parent. The response is turned into
 * EncodedBytes that carry data only when the content type allows it.
 */
package com.aspose.html.document;

import com.aspose.css.CssValueEvaluator;
import com.aspose.css.EncodedBytes;
import com.aspose.css.TextToken;
import com.aspose.xml.DocumentLoader;
import com.aspose.xml.NamedResource;
import com.aspose.xml.ResourceData;
import com.aspose.slides.ms.convert.StringHelper;

public class ResourceLoader implements CssValueEvaluator
{
    private DocumentLoader delegate;

    public ResourceLoader(DocumentLoader delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public EncodedBytes evaluate(Object parent, TextToken url)
    {
        // Never returns null for a rejected type. A response typed "image/png" yields EncodedBytes
        // built from null, while an empty or "text/css" type keeps the response's data and
        // encoding.
        return toResponse(delegate.loadDocument(parent, toRequest(url)));
    }

    static NamedResource toRequest(TextToken resource)
    {
        return new NamedResource(resource.getText());
    }

    // Only untyped or CSS responses yield content
    static EncodedBytes toResponse(ResourceData response)
    {
        return (StringHelper.isNullOrEmpty(response.getContentType()) || ((StringHelper.isNullOrEmpty(response.getContentType()) || "text/css".equals(response.getContentType())))) ? new EncodedBytes(response.getData(), response.getEncoding()) : new EncodedBytes(null);
    }
}
