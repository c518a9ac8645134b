package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * A compound (composite) TrueType glyph: a list of component glyphs, each drawn with its own
 * transform. Its path is the union of the transformed component paths; its outline carries the
 * instructions of the compound glyph.
 */
public class CompoundGlyph extends PathGeometry
{
	private final List<ComponentEntry> components = new ArrayList<ComponentEntry>();

	public CompoundGlyph()
	{
		setOutline(new ComponentOutline(this));
	}

	/**
	 * Gets the components, in drawing order.
	 */
	public List<ComponentEntry> getComponents()
	{
		return components;
	}

	/**
	 * Gets the base glyph: the glyph of the first component (e.g. the letter under an accent), or
	 * this glyph when it has no components.
	 */
	public PathGeometry getBaseGlyph()
	{
		return components.isEmpty() ? this : components.get(0).getGlyph();
	}

	/**
	 * Copies the path items of a component, moved through its transform.
	 */
	static void addComponentPath(PathData target, ComponentEntry entry)
	{
		Matrix2D m = entry.getMatrix() != null ? entry.getMatrix() : new Matrix2D();
		double dx = entry.getMatrix() != null ? m.getScaleX() : 0;
		double dy = entry.getMatrix() != null ? m.getScaleY() : 0;
		if (entry.getGlyph() == null)
		{
			return;
		}
		for (PathItem item : entry.getGlyph().getPathData().getItems())
		{
			if (item instanceof LineTo)
			{
				LineTo p = (LineTo) item;
				target.getItems().addItem(new LineTo(tx(m, p.getX(), p.getY()) + dx, ty(m, p.getX(), p.getY()) + dy));
			}
			else if (item instanceof CubicTo)
			{
				CubicTo p = (CubicTo) item;
				target.getItems().addItem(new CubicTo(tx(m, p.getX(), p.getY()) + dx, ty(m, p.getX(), p.getY()) + dy));
			}
			else if (item instanceof MoveTo)
			{
				MoveTo p = (MoveTo) item;
				target.getItems().addItem(new MoveTo(tx(m, p.getX(), p.getY()) + dx, ty(m, p.getX(), p.getY()) + dy));
			}
			else if (item instanceof CurveItem)
			{
				CurveItem p = (CurveItem) item;
				CurveItem c = new CurveItem();
				c.setX1(tx(m, p.getX1(), p.getY1()) + dx);
				c.setY1(ty(m, p.getX1(), p.getY1()) + dy);
				c.setX2(tx(m, p.getX2(), p.getY2()) + dx);
				c.setY2(ty(m, p.getX2(), p.getY2()) + dy);
				c.setX3(tx(m, p.getX3(), p.getY3()) + dx);
				c.setY3(ty(m, p.getX3(), p.getY3()) + dy);
				target.getItems().addItem(c);
			}
		}
	}

	// Same convention as PathGeometry.applyTransform.
	private static double tx(Matrix2D m, double x, double y)
	{
		return x * m.getA() + y * m.getB();
	}

	private static double ty(Matrix2D m, double x, double y)
	{
		return x * m.getC() + y * m.getD();
	}

	/**
	 * The outline of a compound glyph: it holds the compound's instructions and builds the path
	 * from the components.
	 */
	private static final class ComponentOutline extends GlyphOutline
	{
		private final CompoundGlyph glyph;

		ComponentOutline(CompoundGlyph glyph)
		{
			this.glyph = glyph;
			endPts = new int[0];
			onCurve = new boolean[0];
			touched = new boolean[0];
			flags = new byte[0];
			xs = new double[0];
			ys = new double[0];
		}

		@Override
		public PathData createPathData()
		{
			PathData path = new PathData();
			for (ComponentEntry entry : glyph.getComponents())
			{
				addComponentPath(path, entry);
			}
			return path;
		}
	}
}
