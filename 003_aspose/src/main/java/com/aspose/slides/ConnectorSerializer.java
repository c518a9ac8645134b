/*
 * Moves connector data between Connector objects and connector elements in both directions.
 * saveConnector copies an element's properties, identity, locks, style and extension lists onto
 * the connector, and records the connector with its connection properties in the context.
 * readConnections later walks those records to glue connector ends to shapes. loadConnector goes
 * the other way, writing the connector's properties, locks, connection references, style and
 * extensions onto an element.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ConnectionReference;
import com.aspose.slides.internal.odf.ConnectionShape;
import com.aspose.slides.internal.odf.ConnectorNonVisualProperties2;
import com.aspose.slides.internal.odf.ConnectorShape2;
import com.aspose.slides.internal.odf.NonVisualPropertiesBase;
import com.aspose.slides.internal.odf.ShapeElementBase;
import com.aspose.slides.internal.odf.ShapeLocks2;
import com.aspose.slides.internal.odf.ShapeStyle;
import com.aspose.slides.internal.conversion.ValueConverter;

class ConnectorSerializer {
	public static void saveConnector(final IConnector connector, final ShapeElementBase element, final ControlContext2 context) {
		// A null element leaves the connector untouched.
		if (element == null) {
			return;
		}

		// The cast means only Connector instances can be passed.
		ConnectorExtensions extensions = ((Connector) connector).getExtensions();
		ShapePropertiesWriter.writeShapeProperties(connector, element.getShapeProperties(), context.getContext());

		final NonVisualPropertiesBase nonVisualProperties = element.getNonVisualProps();
		ShapePropertiesWriter.writeShapeIdentity(connector, nonVisualProperties.getApplicationProperties(), context);
		ShapePropertiesWriter.writeNonVisualProps(connector, nonVisualProperties.getDrawingProperties(), context);
		final ConnectorNonVisualProperties2 connectorProperties = nonVisualProperties.getConnectorProperties();

		// This record is what readConnections reads back, so it must be added before that pass
		// runs.
		context.getConnectorGroups().addItem(connector, connectorProperties);

		ShapeLockSync.setConnectorLockData(connector.getConnectorLock(), connectorProperties.getConnectionLocks());
		ShapeStyleHelper.applyShapeStyleReferences(connector, element.getStyle());

		extensions.setNonVisualExtensions(connectorProperties.getExtensionList());
		extensions.setShapeExtensions(element.getExtensionList());
	}

	/**
	 * Glues the ends of the connectors read into the context to the shapes their start and end
	 * connection references name by shape id, with the connection site indexes; run once the whole
	 * shape tree is read, since a connector may name a shape that comes after it. A reference to an
	 * id that no shape of the slide has leaves that end unglued.
	 */
	static void readConnections(ControlContext2 context) {
		for (KeyValuePair<IConnector, ConnectorNonVisualProperties2> pair : context.getConnectorGroups()) {
			Connector connector = (Connector) pair.getKey();
			ConnectionReference start = pair.getValue().getStartConnection();
			// A missing connection reference is skipped the same way as an unknown id.
			IShape startShape = start == null ? null : findShape(start.getShapeId(), context);
			if (startShape != null) {
				connector.setStartShapeConnectedTo(startShape);
				connector.setStartShapeConnectionSiteIndex(start.getIndex());
			}
			ConnectionReference end = pair.getValue().getEndConnection();
			IShape endShape = end == null ? null : findShape(end.getShapeId(), context);
			if (endShape != null) {
				connector.setEndShapeConnectedTo(endShape);
				connector.setEndShapeConnectionSiteIndex(end.getIndex());
			}
		}
	}

	/**
	 * The shape registered in the context under the id, or null.
	 */
	private static IShape findShape(long shapeId, ControlContext2 context) {
		// The context keys components by string, so the numeric id is first turned into its
		// unsigned text form.
		String id = com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(shapeId);
		return context.getComponentsByName().containsKey(id)
				? ValueConverter.castTo(context.getComponentsByName().get_Item(id), IShape.class) : null;
	}

	public static void loadConnector(final IConnector connector, final ShapeElementBase element, final ChartLoadContext context) {
		ConnectorExtensions extensions = ((Connector) connector).getExtensions();

		// Only a ConnectorShape2 element gets the shape extension list. A ConnectionShape gets
		// none, and every other step runs for both kinds.
		if (ValueConverter.isInstanceOf(element, ConnectorShape2.class)) {
			element.setExtensionList(extensions.getShapeExtensions());
		} else if (ValueConverter.isInstanceOf(element, ConnectionShape.class)) {

		}

		ShapePropertiesWriter.writeFormatProperties(connector, element.getShapeProperties(), context);
		NonVisualPropertiesBase nonVisualProperties = element.getNonVisualProps();
		ShapePropertiesWriter.writeApplicationProps(connector, nonVisualProperties.getApplicationProperties(), context);
		ShapePropertiesWriter.writeDrawingHyperlinks(connector, nonVisualProperties.getDrawingProperties(), context);

		final ConnectorNonVisualProperties2 connectorProperties = nonVisualProperties.getConnectorProperties();

		// The lock element is not built here. A factory is passed so the callee can create it from
		// the connector properties, and the delegate id joins the identity hash of the properties
		// object with fixed text.
		ShapeLockSync.saveConnectorLock((ConnectorLock) connector.getConnectorLock(), new Func() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(connectorProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddCxnSpLocks()";
			}

			public ShapeLocks2 get() { return connectorProperties.createConnectionLocks(); }

			@Override
			public Object invoke() { return get(); }
		});

		// A connection reference is written only for an end that is glued, and it carries that
		// shape's id and the connection site index.
		if (connector.getStartShapeConnectedTo() != null) {
			ConnectionReference startConnection = connectorProperties.createStartConnection();
			startConnection.setShapeId(connector.getStartShapeConnectedTo().getShapeIdHolder().getId());
			startConnection.setIndex(connector.getStartShapeConnectionSiteIndex());
		}
		if (connector.getEndShapeConnectedTo() != null) {
			ConnectionReference endConnection = connectorProperties.createEndConnection();
			endConnection.setShapeId(connector.getEndShapeConnectedTo().getShapeIdHolder().getId());
			endConnection.setIndex(connector.getEndShapeConnectionSiteIndex());
		}

		// The style element is handed over the same way, through a factory that creates it on the
		// element.
		ShapeStyleHelper.writeShapeStyle(connector.getShapeStyle(), new Func() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(element) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ConnectorElementData.AddStyle()";
			}

			public ShapeStyle get() { return element.createStyle(); }

			@Override
			public Object invoke() { return get(); }
		});

		connectorProperties.setExtensionList(extensions.getNonVisualExtensions());
	}

}
