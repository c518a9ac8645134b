package com.aspose.slides.internal.odf;

/**
 * Base of the non-visual properties of a connector element: the drawing properties (id, name,
 * description, hyperlinks), the connector properties (locks and the shapes its ends are joined
 * to) and, where the schema has them, the application properties.
 */
public abstract class NonVisualPropertiesBase extends ElementReader
{
    /**
     * The drawing properties: shape id, name, description and hyperlinks.
     */
    public abstract ShapeNonVisualProperties getDrawingProperties();

    /**
     * The connector properties: locks and the start and end connections.
     */
    public abstract ConnectorNonVisualProperties2 getConnectorProperties();

    /**
     * The application properties (placeholder, media and customer data). A kind whose schema has
     * no such child holds none, so it gives null unless a subclass keeps them.
     */
    public MediaProperties getApplicationProperties()
    {
        return null;
    }
}
