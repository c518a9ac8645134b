package com.aspose.slides;

import com.aspose.slides.gradientfill.FontWarning;

/**
 * Options for reading a presentation: the expected format, the password of an encrypted file,
 * whether to read only the document properties, the fonts to fall back on, and the callback that
 * receives warnings raised while reading.
 */
public class LoadOptions implements ILoadOptions
{
    private int loadFormat;
    private String password;
    private boolean onlyLoadDocumentProperties;
    private IWarningCallback warningCallback;
    private String defaultRegularFont;
    private String defaultAsianFont;
    private String defaultSymbolFont;
    private FontSources documentLevelFontSources;
    private InterruptionToken interruptionToken = InterruptionToken.getNone();

    /**
     * Options that find the format from the content.
     */
    public LoadOptions()
    {
        this(0);
    }

    /**
     * Options for the given format code.
     */
    public LoadOptions(int loadFormat)
    {
        this.loadFormat = loadFormat;
    }

    /**
     * Whether shapes whose formats were read from the drawing markup stored in a binary
     * presentation get their fill, effect, line and 3-D formats reset after loading; off unless
     * the loader is told otherwise.
     */
    private boolean resetFormats;

    final boolean shouldResetFormats()
    {
        return resetFormats;
    }

    /**
     * The format to read: 1 binary presentation, 3 XML presentation, 5 OpenDocument
     * presentation; any other code lets the content decide.
     */
    public int getLoadFormat()
    {
        return loadFormat;
    }

    /**
     * The password that opens an encrypted presentation, or null.
     */
    public String getPassword()
    {
        return password;
    }

    public void setPassword(String value)
    {
        password = value;
    }

    /**
     * Releases what these options hold for reading once the presentation has been read: the
     * password of the file is forgotten.
     */
    final void close()
    {
        password = null;
    }

    /**
     * Whether a password was given.
     */
    final boolean hasPassword()
    {
        return password != null;
    }

    /**
     * When true only the document properties are read, which an encrypted file allows without
     * its password.
     */
    public boolean getOnlyLoadDocumentProperties()
    {
        return onlyLoadDocumentProperties;
    }

    public void setOnlyLoadDocumentProperties(boolean value)
    {
        onlyLoadDocumentProperties = value;
    }

    public IWarningCallback getWarningCallback()
    {
        return warningCallback;
    }

    public void setWarningCallback(IWarningCallback value)
    {
        warningCallback = value;
    }

    /**
     * The font used for text whose font is not available, or null for the built-in fallback.
     */
    public String getDefaultRegularFont()
    {
        return defaultRegularFont;
    }

    public void setDefaultRegularFont(String value)
    {
        defaultRegularFont = value;
    }

    /**
     * The fallback font for East Asian text.
     */
    public String getDefaultAsianFont()
    {
        return defaultAsianFont;
    }

    public void setDefaultAsianFont(String value)
    {
        defaultAsianFont = value;
    }

    /**
     * The fallback font for symbol text.
     */
    public String getDefaultSymbolFont()
    {
        return defaultSymbolFont;
    }

    public void setDefaultSymbolFont(String value)
    {
        defaultSymbolFont = value;
    }

    /**
     * The font folders and memory fonts this presentation may use besides the installed fonts,
     * or null.
     */
    public FontSources getDocumentLevelFontSources()
    {
        return documentLevelFontSources;
    }

    public void setDocumentLevelFontSources(FontSources value)
    {
        documentLevelFontSources = value;
    }

    private IResourceLoadingCallback resourceLoadingCallback;

    /**
     * The callback that supplies the external resources the presentation refers to, or null.
     */
    public IResourceLoadingCallback getResourceLoadingCallback()
    {
        return resourceLoadingCallback;
    }

    public void setResourceLoadingCallback(IResourceLoadingCallback value)
    {
        resourceLoadingCallback = value;
    }

    private Object extraSettings;

    /**
     * Further reading settings kept with these options and handed on when a presentation is
     * read again with a copy of them; null when none are set.
     */
    final Object getExtraSettings()
    {
        return extraSettings;
    }

    final void setExtraSettings(Object value)
    {
        extraSettings = value;
    }

    /**
     * The token that lets a caller interrupt long work on the presentation, such as rendering;
     * by default one that is never interrupted.
     */
    public InterruptionToken getInterruptionToken()
    {
        return interruptionToken;
    }

    /**
     * Reports a font problem met while reading to the warning callback, if one is set.
     */
    final void warn(String message, int code)
    {
        new FontWarning(message, code).sendWarning(warningCallback);
    }
}
