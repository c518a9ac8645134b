package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Parses the outline path data of the stretchy math glyphs: SVG-style commands M, L, H, V, Q, T
 * and Z (upper case absolute, lower case relative to the current point) with space-separated
 * numbers. Every command except Z adds its points to the vertex list in the order they appear.
 */
final class PathDataParser
{
	private PathDataParser()
	{
	}

	/**
	 * Returns the path commands; their indices point into vertices, which receives the points.
	 * Command types are those of PathOperation: 0 move, 2 line, 5 horizontal line, 6 vertical
	 * line, 1 quadratic curve (control point, end point), 3 smooth curve, 4 close.
	 */
	static PathOperation[] parse(String pathData, List<FloatPoint> vertices)
	{
		java.util.List<PathOperation> operations = new java.util.ArrayList<PathOperation>();
		String[] tokens = pathData.trim().split("\\s+");
		float x = 0, y = 0;
		char command = 0;
		int i = 0;
		while (i < tokens.length)
		{
			String token = tokens[i];
			if (token.length() == 1 && Character.isLetter(token.charAt(0)))
			{
				command = token.charAt(0);
				++i;
				if (command == 'z' || command == 'Z')
				{
					operations.add(new PathOperation(4));
				}
				continue;
			}
			boolean relative = Character.isLowerCase(command);
			float baseX = relative ? x : 0;
			float baseY = relative ? y : 0;
			switch (Character.toUpperCase(command))
			{
				case 'M':
				case 'L':
					x = baseX + Float.parseFloat(tokens[i++]);
					y = baseY + Float.parseFloat(tokens[i++]);
					operations.add(new PathOperation(Character.toUpperCase(command) == 'M' ? 0 : 2, addPoint(vertices, x, y)));
					// coordinate pairs after a move are lines
					if (command == 'M')
						command = 'L';
					else if (command == 'm')
						command = 'l';
					break;
				case 'H':
					x = baseX + Float.parseFloat(tokens[i++]);
					operations.add(new PathOperation(5, addPoint(vertices, x, y)));
					break;
				case 'V':
					y = baseY + Float.parseFloat(tokens[i++]);
					operations.add(new PathOperation(6, addPoint(vertices, x, y)));
					break;
				case 'Q':
				{
					int control = addPoint(vertices, baseX + Float.parseFloat(tokens[i]), baseY + Float.parseFloat(tokens[i + 1]));
					x = baseX + Float.parseFloat(tokens[i + 2]);
					y = baseY + Float.parseFloat(tokens[i + 3]);
					i += 4;
					operations.add(new PathOperation(1, control, addPoint(vertices, x, y)));
					break;
				}
				case 'T':
					x = baseX + Float.parseFloat(tokens[i++]);
					y = baseY + Float.parseFloat(tokens[i++]);
					operations.add(new PathOperation(3, addPoint(vertices, x, y)));
					break;
				default:
					throw new ArgumentException("Unsupported path command: " + command);
			}
		}
		return operations.toArray(new PathOperation[0]);
	}

	private static int addPoint(List<FloatPoint> vertices, float x, float y)
	{
		vertices.addItem(new FloatPoint(x, y));
		return vertices.size() - 1;
	}
}
