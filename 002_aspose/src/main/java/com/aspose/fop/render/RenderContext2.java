package com.aspose.fop.render;

import com.aspose.p6a2feef8.ImageCache;
import com.aspose.p6a2feef8.Locator;
import com.aspose.fop.agent.UserAgent;
import com.aspose.fop.nodes.EventDispatcher;
import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.fop.output.OutputTarget;
import com.aspose.fop.resources.FontRegistry;
import com.aspose.fop.resources.ImageLoader;
import com.aspose.fop.resources.StyleEngine;
import com.aspose.fop.resources.StyleSheetLoader;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * The rendering context.
 */
public class RenderContext2 implements ResolutionProvider, IDisposable {
    private StyleEngine styleEngine;
    private FontRegistry fontRegistry;
    private ImageLoader imageLoader;
    private EventDispatcher eventDispatcher;
    private ImageCache documentHandler;
    private OutputTarget outputHandler;
    private String _language = null;
    private boolean _streaming = false;
    private String _author = null;
    private Dictionary<String, String> _attributes = null;

    private boolean _active = true;
    private boolean _nativeRendering = true;
    private float _dpiX = 96.0f;
    private float _dpiY = 96.0f;
    private String _pageWidth = "11in";
    private String _pageHeight = "8.26in";
    private boolean _validating = true;
    private boolean _ignoreErrors = false;
    private UserAgent userAgent = null;
    private RenderSettings settings;

    /**
     * Field initializers run before this body, so isNativeRendering() already returns true when
     * the settings are built. The dispatcher and the image cache are given this instance.
     */
    protected RenderContext2() {
        eventDispatcher = new EventDispatcher(this);
        settings = new RenderSettings(isNativeRendering());
        outputHandler = new UnsupportedOutputHandler();
        documentHandler = new ImageCache(this);
        styleEngine = new StyleEngine();
        fontRegistry = new FontRegistry();
        imageLoader = new ImageLoader();
    }

    /**
     * Creates an instance with default settings.
     *
     * @return The newly created instance.
     */
    public static RenderContext2 create() {
        // The constructor is protected, so outside subclasses this is the way to get an instance
        // with the defaults: 96 dpi on both axes and an 11in by 8.26in page.
        return new RenderContext2();
    }

    /**
     * Each call returns a new RenderContext bound to this context. Nothing is cached, so settings
     * made on one user agent do not carry over to the next.
     */
    public RenderContext newUserAgent() {
        return new RenderContext(this);
    }

    private void setStreaming(boolean value) {
        _streaming = value;
    }

    /**
     * Indicates whether the rendering process allows for streaming the document.
     *
     * @return The indicator.
     */
    public boolean isStreaming() {
        return _streaming;
    }

    /**
     * Controls whether the document is to be validated.
     *
     * @param value True if the document should be validated.
     */
    public void setValidating(boolean value) {
        _validating = value;
    }

    /**
     * Indicates whether the document should be validated.
     *
     * @return True if validation is requested.
     */
    public boolean isValidating() {
        return _validating;
    }

    /**
     * Creates a new Renderer instance for a specified target MIME type, using a new user agent.
     *
     * @param mimeType The MIME type of the desired output format.
     * @return The Renderer instance that can handle this MIME type.
     */
    public Renderer createRendererFor(String mimeType) {
        // Builds a fresh user agent on every call and passes no resource resolver.
        return createRendererWithSettings(mimeType, this.newUserAgent());
    }

    /**
     * Create Renderer instance for a specified target MIME type.
     *
     * @param mimeType The MIME type of the desired output format.
     * @param userAgent object of class <code>RenderContext</code>
     * @return Renderer object
     */
    public Renderer createRendererWithSettings(String mimeType, RenderContext userAgent) {
        return createRenderer(mimeType, userAgent, null);
    }

    public Renderer createRendererWithResolver(String mimeType, FontSource resourceResolver) {
        return createRenderer(mimeType, this.newUserAgent(), resourceResolver);
    }

    /**
     * Create Renderer instance for a specified target MIME type.
     *
     * @param mimeType         The MIME type of the desired output format.
     * @param userAgent        object of class <code>RenderContext</code>
     * @param resourceResolver Resource resolver to use
     * @return Renderer object
     */
    public Renderer createRenderer(String mimeType, RenderContext userAgent, FontSource resourceResolver) {
        // Only the user agent is checked here. A null MIME type or resolver is passed on
        // unchanged.
        if (userAgent == null) {
            throw new ArgumentException("The userAgent parameter must not be null!");
        }

        return new Renderer(mimeType, userAgent, resourceResolver);
    }

    /**
     * Creates a new Renderer instance without a MIME type. The user agent must carry
     * an overriding renderer, event handler or document handler.
     * @param userAgent the rendering user agent
     * @return the Renderer instance.
     */
    public Renderer createRendererFromHandlers(RenderContext userAgent) {
        // userAgent must not be null, or the first call throws NullPointerException. At least one
        // of the three handlers is required because the renderer gets no MIME type to select an
        // output format.
        if (userAgent.getRenderer() == null && userAgent.getEventHandler() == null
                && userAgent.getDocumentHandler() == null) {
            throw new ImageOutputException(
                    "An overriding renderer,"
                            + " FOEventHandler or IFDocumentHandler must be set on the user agent"
                            + " when this factory method is used!"
            );
        }

        return createRendererWithSettings(null, userAgent);
    }


    public StyleEngine getStyleEngine() {
        return styleEngine;
    }

    public FontRegistry getFontRegistry() {
        return fontRegistry;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public ImageCache getDocumentHandler() {
        return documentHandler;
    }

    /**
     * The handler is added to the single dispatcher shared by this context.
     */
    public void registerHandler(EventHandler handler) {
        eventDispatcher.addHandler(handler);
    }

    public void setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }

    public void setCharset(String charset) {
    }

    public String getLanguage() {
        return _language;
    }

    public void setOutputType(Locator outputType) {
        settings.setOutputType(outputType);
    }

    public void setOutputPath(String outputPath) {
        getOutputHandler().setName(outputPath);
    }

    public String getOutputPath() {
        return getOutputHandler().getName();
    }


    public String getAuthor() {
        return _author;
    }

    public void setAuthorUnsupported(String author) {
        throw new UnsupportedOperation();
    }

    /**
     * Returns null until setAttributes is called. After any call it is never null.
     */
    public Dictionary<String, String> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Dictionary<String, String> attributes) {
        // A null argument becomes an empty dictionary, so callers can clear the attributes by
        // passing null.
        if (attributes == null) attributes = new Dictionary<>();
        _attributes = attributes;
    }

    /**
     * Returns the same object as getSettings. Changes made through either reference affect both.
     */
    public ResourceResolver getResourceResolver() {
        return settings;
    }

    public RenderSettings getSettings() {
        return settings;
    }

    public void setActive(boolean isActive) {
        _active = isActive;
    }

    /**
     * Returns the producer's active state.
     *
     * @return true if the producer is active
     */
    public boolean isActive() {
        return _active;
    }

    /**
     * Returns whether errors should be ignored
     *
     * @return true if errors are to be ignored
     */
    public boolean isIgnoreErrors() {
        return _ignoreErrors;
    }

    /**
     * Sets whether errors should be ignored
     *
     * @param value true to ignore errors
     */
    public void setIgnoreErrors(boolean value) {
        _ignoreErrors = value;
    }

    /**
     * Indicates whether output is complete
     *
     * @return true if output is complete
     */
    public boolean isOutputComplete() {
        // Completion is the output handler's resolved flag. This context keeps no separate state
        // for it.
        return getOutputHandler().isResolved();
    }

    /**
     * Sets whether output is complete
     *
     * @param value true to set output complete
     */
    public void setOutputComplete(boolean value) {
        getOutputHandler().setResolved(value);
    }

    /**
     * Returns the resolution.
     *
     * @return float the resolution in dpi (dots/pixels per inch)
     */
    @Override
    public float getDpi() {
        return _dpiX;
    }

    /**
     * Get the size of a pixel in millimeters.
     *
     * @return float the size in millimeters per pixel
     */
    public float getMmPerPixelX() {
        // With the default 96 dpi this is 25.4 / 96, about 0.2646 mm per pixel. A dpi of 0 gives
        // Infinity in float division rather than an exception.
        return 25.4F / this.getDpi();
    }

    public void setDpiX(float dpiX) {
        this._dpiX = dpiX;
    }

    /**
     * Returns the resolution.
     *
     * @return float the resolution in dpi (dots/pixels per inch)
     */
    public float getDpiY() {
        return _dpiY;
    }

    /**
     * Get the size of a pixel in millimeters.
     *
     * @return float the size in millimeters per pixel
     */
    public float getMmPerPixelY() {
        return 25.4F / _dpiY;
    }

    public void setDpiY(float dpiY) {
        this._dpiY = dpiY;
    }

    /**
     * Sets the resolution.
     *
     * @param dpi the resolution in dpi
     */
    public void setDpi(int dpi) {
        // Only the horizontal resolution changes. The vertical value stays as it was.
        setDpiX(com.aspose.slides.ms.lang.TypeConverter.castToFloat(dpi, 9));
    }

    /**
     * Returns the default page-width.
     *
     * @return the page-width as a String value
     */
    public String getPageWidth() {
        return _pageWidth;
    }

    /**
     * Sets the default page-wdith.
     *
     * @param width the page-width as a String value
     */
    public void setPageWidth(String width) {
        // The string is stored as given, with no parsing or null check. Units such as "in" are
        // read later by whoever uses it.
        _pageWidth = width;
    }

    /**
     * Returns the default page-height.
     *
     * @return the page-height as a String value
     */
    public String getPageHeight() {
        return _pageHeight;
    }

    /**
     * Sets the default page-height.
     *
     * @param height the page-height as a String value
     */
    public void setPageHeight(String height) {
        _pageHeight = height;
    }

    /**
     * Accepts a country value; the value is ignored.
     *
     * @param country  the country attribute
     */
    public void setCountry(String country) {
    }

    /**
     * Indicates whether the given MIME type is supported; always false.
     *
     * @param mimeType MIME type string
     * @return boolean
     */
    public boolean isSupportedFormat(String mimeType) {
        return false;
    }

    /**
     * Always returns null, so callers must handle a missing loader.
     */
    public StyleSheetLoader getStyleSheetLoader() {
        return null;
    }

    public boolean isNativeRendering() {
        return _nativeRendering;
    }

    public void setCompressed(boolean compressed) {
        getOutputHandler().setCompressed(compressed);
    }

    public boolean isCompressed() {
        return getOutputHandler().isCompressed();
    }

    public OutputTarget getOutputHandler() {
        return outputHandler;
    }

    /**
     * Returns null both when nothing is found and when the settings throw a RuntimeException. In
     * the second case a message is written to the console first.
     */
    public FontSource resolveUri(String baseUri, String uri, String flags) {
        FontSource resource = null;
        try {
            resource = settings.resolveUri(baseUri, uri, flags);
        } catch (RuntimeException rex) {
            Console.getOut().writeLine(StringHelper.concat("Attempt to resolve URI '", baseUri, "' failed: "));
        }

        return resource;
    }

    @Override
    public void dispose() {
        // After the first call the cache is null. A second dispose does nothing, and
        // getDocumentHandler returns null from then on.
        if (documentHandler != null) {
            documentHandler.dispose();
            documentHandler = null;
        }
    }

    /**
     * The default and only output handler assigned here. Because setName throws
     * UnsupportedOperation, setOutputPath fails with it; other members are inherited from
     * OutputTarget.
     */
    private static class UnsupportedOutputHandler extends OutputTarget {

        @Override
        public void setName(String value) {
            throw new UnsupportedOperation();
        }
    }
}
