package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.GradientStop;

/**
 * cxn factory of a connection site list (ConnectionSiteListElement): appends a new empty connection site to the list
 * and returns it for the caller to fill.
 */
class ConnectionSiteListFactory extends GradientStop.GradientStopFactory {
    private final ConnectionSiteListElement owner;

    ConnectionSiteListFactory(ConnectionSiteListElement owner) {
        this.owner = owner;
    }

    @Override
    public GradientStop produce() {
        return owner.createConnectionSite();
    }
}
