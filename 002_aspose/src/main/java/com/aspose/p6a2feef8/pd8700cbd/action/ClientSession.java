/*
 * Holds per-session state: a render context that can be set only once, a property map keyed by
 * QualifiedName, a CultureInfo stored as the cookie jar, a Proxy, and a locale string. The
 * constructor routes through setUserAgent, so any later call to setUserAgent throws unless the
 * constructor was given null.
 */
package com.aspose.p6a2feef8.pd8700cbd.action;

import com.aspose.p6a2feef8.QualifiedName;
import com.aspose.fop.render.RenderContext;
import com.aspose.render.common.Proxy;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.globalization.CultureInfo;

public class ClientSession {
    public ClientSession(RenderContext userAgent) {
        setUserAgent(userAgent);
    }

    private RenderContext userAgent;

    /**
     * Write-once: throws ImageOutputException when a user agent is already stored. A null value
     * leaves the slot open, so a session built with null still accepts one later call.
     */
    public void setUserAgent(RenderContext userAgent) {
        if (this.userAgent != null) {
            throw new ImageOutputException("The user agent was already set");
        }

        this.userAgent = userAgent;
    }

    public RenderContext getUserAgent() {
        return this.userAgent;
    }

    private Dictionary<QualifiedName, Object> properties = new Dictionary<QualifiedName, Object>();

    /**
     * Returns the live map, so changes made by callers are seen by getProperty.
     */
    public Dictionary<QualifiedName, Object> getProperties() {
        return this.properties;
    }

    /**
     * Returns null both for a missing name and for a name stored with a null value.
     */
    public Object getProperty(QualifiedName name) {
        return this.properties.containsKey(name) ? this.properties.get_Item(name) : null;
    }

    /**
     * A non-null map is kept as that same instance, not copied; null installs a new empty map, so
     * properties is never null.
     */
    public void setProperties(Dictionary<QualifiedName, Object> properties) {
        if (properties != null) {
            this.properties = properties;
        } else {
            this.properties = new Dictionary<QualifiedName, Object>();
        }
    }

    public void resetProperties() {
        setProperties(null);
    }

    private CultureInfo cookieJar;

    public void setCookieJar(CultureInfo cookieJar) {
        this.cookieJar = cookieJar;
    }

    public CultureInfo getCookieJar() {
        return cookieJar;
    }

    private Proxy proxy;

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public void resetProxy() {
        setProxy(null);
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    private String locale = "";

    private void setLocale(String locale) {
        this.locale = locale;
    }

    private String getLocale() {
        return this.locale;
    }
}
