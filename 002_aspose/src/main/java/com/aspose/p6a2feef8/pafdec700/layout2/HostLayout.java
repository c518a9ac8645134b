/*
 * Builds a layout over a container by passing the container to the base class and keeping the
 * supplied list of layout hosts alongside it.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.slides.Collections.Generic.List;

public class HostLayout extends AbstractLayout {
    private List<LayoutHost> hosts;

    public HostLayout(com.aspose.engine.nodes.layout.Container container, List<LayoutHost> hosts) {
        super(container);
        this.hosts = hosts;
    }

    public com.aspose.engine.layout.parts.LayoutPart getHost(int part) {
        return null;
    }
}
