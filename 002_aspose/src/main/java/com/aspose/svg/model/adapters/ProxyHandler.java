/*
 * Adapts a DocumentLoader to the Locator interface. resolve turns the Label into a NamedResource
 * request, asks the loader to load it together with the given message, and copies the returned
 * ResourceData into a Payload.
 */
package com.aspose.svg.model.adapters;

import com.aspose.p6a2feef8.Label;
import com.aspose.p6a2feef8.Locator;
import com.aspose.p6a2feef8.Payload;
import com.aspose.xml.DocumentLoader;
import com.aspose.xml.NamedResource;
import com.aspose.xml.ResourceData;

public class ProxyHandler implements Locator {
    private DocumentLoader loader;

    public ProxyHandler(DocumentLoader loader) {
        this.loader = loader;
    }

    @Override
    public Payload resolve(Object message, Label label) {
        return toResponse(loader.loadDocument(message, toInnerRequest(label)));
    }

    /**
     * Only the label's name is carried into the request.
     */
    static NamedResource toInnerRequest(final Label label) {
        return new NamedResource(label.getName());
    }
    static Payload toResponse(ResourceData result) {
        // Data and encoding go into the constructor, the stream is set afterwards, and the content
        // type is stored as the payload's name.
        Payload payload = new Payload(result.getData(), result.getEncoding());
        payload.setStream(result.getStream());
        payload.setName(result.getContentType());
        return payload;
    }
}
