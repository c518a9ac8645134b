/*
 * Fills a GeometryDefinition from ODF enhanced-geometry data. A GuideEvaluator, given a copy of
 * the rectangle, evaluates the element's formulas. Its results become guides in evaluation order,
 * and its first four result coordinates become the text rectangle's start and end points. Its
 * aliased values become named points, and the enhanced path string becomes one or more PathData
 * objects. Every guide, start point, end point and path receives the evaluator's ranks and the
 * same shared formula list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.odf.EnhancedGeometry;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class GeometryBuilder
{
	public static void buildGeometry(GeometryDefinition geometry, RectangleF rect, EnhancedGeometry enhancedGeometryElementData)
	{
		if (geometry == null)
		{
			throw new ArgumentNullException("geometry");
		}

		if (enhancedGeometryElementData == null)
		{
			throw new ArgumentNullException("enhancedGeometryElementData");
		}

		boolean hasPath = CssValues.hasText(enhancedGeometryElementData.getEnhancedPath());
		// Simple form needs a path, both stretch points above 0, and no token in the path that
		// parses as an integer.
		boolean simpleForm = hasPath && enhancedGeometryElementData.getPathStretchPointX() > 0 &&
				enhancedGeometryElementData.getPathStretchPointY() > 0 &&
				!containsFlag(enhancedGeometryElementData.getEnhancedPath());

		GuideEvaluator evaluator = new GuideEvaluator(enhancedGeometryElementData, rect.copy(), simpleForm);
		evaluator.build(enhancedGeometryElementData);


		List<FunctionEntry> formulas = new List<FunctionEntry>(evaluator.getResults().size());
		// A null placeholder is added first, so that index i exists when the formula for slot i is
		// built with the shared list.
		for (int i = 0; i < evaluator.getOrder().size(); i++)
		{
			formulas.addItem(null);
			formulas.set_Item(i, new GeometryFormula(evaluator.getOrder().get_Item(i), evaluator.getResults().get_Item(evaluator.getOrder().get_Item(i)), evaluator.getRanks(), formulas));
		}
		geometry.setGuides(formulas.toArray(new GeometryFormula[0]));

		geometry.setRectStarts(new GeometryPoint[1]);
		geometry.setRectEnds(new GeometryPoint[1]);

		geometry.getRectStarts()[0] = new GeometryPoint(evaluator.getResultCoords()[0], evaluator.getResultCoords()[1], evaluator.getRanks(), formulas);

		geometry.getRectEnds()[0] = new GeometryPoint(evaluator.getResultCoords()[2], evaluator.getResultCoords()[3], evaluator.getRanks(), formulas);

		// Named points are set only when aliased values exist; otherwise the geometry's points are
		// left as they were.
		if (evaluator.getAliasedValues() != null && evaluator.getAliasedValues().size() > 0)
		{
			geometry.setPoints(new ArgumentInfo[evaluator.getAliasedValues().size()]);
			int i = 0;
			Iterator iterator = evaluator.getAliasedValues().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair pair = (KeyValuePair) iterator.next();
					geometry.getPoints()[i++] = new ArgumentInfo((String) pair.getKey(), (String) pair.getValue());
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}

		if (hasPath)
		{
			List<PathData> paths = new List<PathData>();
			// Width and height are absolute differences, so reversed bounds still give positive
			// sizes.
			int width = IndexMath.abs(evaluator.getBounds().getRight() - evaluator.getBounds().getLeft());
			int height = IndexMath.abs(evaluator.getBounds().getTop() - evaluator.getBounds().getBottom());
			String enhancedPath = StringExtensions.trim(enhancedGeometryElementData.getEnhancedPath());
			int nIndex = StringExtensions.indexOf(enhancedPath, 'N');
			// A path with no 'N', or with one only at the end, stays whole. Otherwise it is split
			// at each 'N', empty pieces are dropped and " N" is added back. For example, "M 0 0 L
			// 5 5 N M 1 1 N" yields "M 0 0 L 5 5  N" and " M 1 1  N".
			if (nIndex == -1 || nIndex == enhancedPath.length() - 1)
			{
				paths.addItem(new PathData(enhancedPath, width, height, geometry, evaluator.getRanks(), formulas, evaluator.getVariableValues()));
			}
			else
			{
				for (String path : StringExtensions.split(StringExtensions.trimStart(enhancedGeometryElementData.getEnhancedPath()), 'N'))
				{
					if (!StringExtensions.isNullOrEmpty(path))
					{
						paths.addItem(new PathData(StringExtensions.concat(path, " N"), width, height, geometry, evaluator.getRanks(), formulas, evaluator.getVariableValues()));
					}
				}
			}

			geometry.setPaths(paths.toArray(new PathData[0]));
		}
	}

	/**
	 * Splits on single spaces and returns true at the first token that parses as an integer, such
	 * as "0" in "M 0 0"; text made only of letters returns false.
	 */
	private static boolean containsFlag(String text) {
		String[] tokens = StringExtensions.split(text, ' ');
		for (String path : tokens) {
			int i = 0;
			if (IntegerParser.tryParse(StringExtensions.trim(path), new int[] { i })) {
				return true;
			}
		}
		return false;
	}
}
