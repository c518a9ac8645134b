package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A connector: a line shape (straight, bent or curved connector geometry) whose ends can be glued
 * to connection sites of other shapes, with connector locks. Rerouting moves its ends onto the
 * sites it is glued to.
 */
public class Connector extends GeometryShape implements IConnector
{
	/**
	 * The preset types that are connector geometries, each with its number of line segments.
	 */
	static final Dictionary<Integer, Integer> connectorShapeTypes = new Dictionary<Integer, Integer>();

	static
	{
		connectorShapeTypes.addItem(96, 1);   // straight connector
		connectorShapeTypes.addItem(97, 2);   // bent connector 2 .. 5
		connectorShapeTypes.addItem(98, 3);
		connectorShapeTypes.addItem(99, 4);
		connectorShapeTypes.addItem(100, 5);
		connectorShapeTypes.addItem(101, 2);  // curved connector 2 .. 5
		connectorShapeTypes.addItem(102, 3);
		connectorShapeTypes.addItem(103, 4);
		connectorShapeTypes.addItem(104, 5);
	}

	/**
	 * The preset type of a new connector: a straight connector.
	 */
	static final int STRAIGHT_CONNECTOR = 96;

	private final ConnectorLock connectorLock;
	private Shape startShape;
	private Shape endShape;
	private long startSiteIndex;
	private long endSiteIndex;
	private final ConnectorExtensions extensions = new ConnectorExtensions();

	Connector(ParentComponent parent)
	{
		super(parent, new ShapeFormatData());
		connectorLock = new ConnectorLock();
		setShapeLock(connectorLock);
		setShapeType(STRAIGHT_CONNECTOR);
	}

	/**
	 * The markup extension lists kept from loading, written back on saving.
	 */
	final ConnectorExtensions getExtensions()
	{
		return extensions;
	}

	public ConnectorLock getConnectorLock()
	{
		return connectorLock;
	}

	/**
	 * The shape the start of the connector is glued to, or null.
	 */
	public Shape getStartShapeConnectedTo()
	{
		return startShape;
	}

	public void setStartShapeConnectedTo(IShape value)
	{
		startShape = (Shape) value;
	}

	/**
	 * The index of the connection site of the start shape that the start is glued to.
	 */
	public long getStartShapeConnectionSiteIndex()
	{
		return startSiteIndex;
	}

	public void setStartShapeConnectionSiteIndex(long value)
	{
		startSiteIndex = value & 0xFFFFFFFFL;
	}

	public Shape getEndShapeConnectedTo()
	{
		return endShape;
	}

	public void setEndShapeConnectedTo(IShape value)
	{
		endShape = (Shape) value;
	}

	public long getEndShapeConnectionSiteIndex()
	{
		return endSiteIndex;
	}

	public void setEndShapeConnectionSiteIndex(long value)
	{
		endSiteIndex = value & 0xFFFFFFFFL;
	}

	/**
	 * Moves the ends of the connector onto the connection sites of the shapes they are glued to;
	 * an end that is not glued (or glued to a site the shape does not have) stays where it is.
	 * The frame then spans both ends, flipped where the end lies left of or above the start.
	 */
	public void reroute()
	{
		Point2 start = sitePoint(startShape, startSiteIndex);
		Point2 end = sitePoint(endShape, endSiteIndex);
		if (start == null && end == null)
			return;
		IShapeFrame frame = getFrame();
		float left = frame.getX(), top = frame.getY();
		float right = left + frame.getWidth(), bottom = top + frame.getHeight();
		boolean flipH = frame.getFlipH() == NullableBool.True, flipV = frame.getFlipV() == NullableBool.True;
		if (start == null)
			start = new Point2(flipH ? right : left, flipV ? bottom : top);
		if (end == null)
			end = new Point2(flipH ? left : right, flipV ? top : bottom);
		float x = Math.min(start.getX(), end.getX());
		float y = Math.min(start.getY(), end.getY());
		setFrame(new ShapeFrame(x, y, Math.abs(end.getX() - start.getX()), Math.abs(end.getY() - start.getY()),
				end.getX() < start.getX() ? (byte) 1 : (byte) 0, end.getY() < start.getY() ? (byte) 1 : (byte) 0, 0F));
	}

	private static Point2 sitePoint(Shape shape, long siteIndex)
	{
		if (shape == null)
			return null;
		Point2[] sites = shape.resolveConnectionPoints();
		return siteIndex < sites.length ? sites[(int) siteIndex] : null;
	}
}
