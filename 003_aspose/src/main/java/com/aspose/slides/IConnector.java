package com.aspose.slides;

/**
 * Connector object; holds the members its callers use.
 */
public interface IConnector extends IGeometryShape {
    IConnectorLock getConnectorLock();

    Shape getEndShapeConnectedTo();

    long getEndShapeConnectionSiteIndex();

    Shape getStartShapeConnectedTo();

    long getStartShapeConnectionSiteIndex();
}
