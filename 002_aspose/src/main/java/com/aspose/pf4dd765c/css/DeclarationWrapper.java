package com.aspose.pf4dd765c.css;

import com.aspose.css.CssValueEvaluator;
import com.aspose.css.DocumentContext;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * A resource whose type is the declaration's evaluator and whose URL is the owning document's
 * name.
 */
public class DeclarationWrapper implements Resource {
    private CssValueEvaluator node;
    private DocumentContext owner;

    /**
     * Creates an instance of the declaration resource container.
     *
     * @param evaluator The declaration that originates the resource.
     * @param document  The document that contains the resource.
     */
    public DeclarationWrapper(CssValueEvaluator evaluator, DocumentContext document) {
        // getUrl and setUrl need an owner, and only this constructor sets one.
        this(evaluator);
        this.owner = document;
    }

    /**
     * Creates an instance of the declaration resource container.
     *
     * @param evaluator The declaration that originates the resource.
     */
    public DeclarationWrapper(CssValueEvaluator evaluator) {
        this.node = evaluator;
    }

    // Resource members

    /**
     * Getting the content is not supported.
     *
     * @return The content for the resource.
     */
    @Override
    public String getContent() {
        // A declaration has no standalone content to return.
        throw new UnsupportedOperation();
    }

    /**
     * Gets the type/format of the resource.
     *
     * @return The type/format of the resource.
     */
    @Override
    public CssValueEvaluator getType() {
        return node;
    }

    /**
     * Gets or sets the URL for the resource.
     *
     * @return The URL for the resource.
     */
    @Override
    public String getUrl() {
        return owner.getName();
    }

    @Override
    public void setUrl(String value) {
        // This renames the owning document itself, which is shared with everything that holds it.
        owner.setName(value);
    }

    /**
     * Gets the document that initiated the request for this resource.
     *
     * @return The document that initiated the request for this resource.
     */
    public DocumentContext getOwner() {
        return owner;
    }
}
