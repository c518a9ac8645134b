package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.GradientStop;

/**
 * cxn setter of a connection site list (ConnectionSiteListElement): adds the given connection site to the list.
 */
class ConnectionSiteListSetter extends GradientStop.GradientStopVisitor {
    private final ConnectionSiteListElement owner;

    ConnectionSiteListSetter(ConnectionSiteListElement owner) {
        this.owner = owner;
    }

    @Override
    public void visit(GradientStop element) {
        owner.addConnectionSite(element);
    }
}
