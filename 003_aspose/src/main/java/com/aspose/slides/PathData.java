/*
 * Holds a geometry path as two parallel streams: one byte per command (0 close, 1 moveTo, 2 lnTo,
 * 3 arcTo, 4 quadBezTo, 5 cubicBezTo, the positions of the names in commandNames) and a flat long
 * array that each command consumes in order, 2, 2, 4, 4 or 6 values, with none for close. The
 * constructors fill both streams from a point list, an SVG-style string, a parsed GeomPath, an
 * ODF-style string with arc shorthands, or raw arrays and lists, together with the path's width,
 * height, fill mode, stroke and extrusion flags. Consumers then walk the same streams with one
 * running cursor: toPathString writes formula text, toGeometryPath and toBezierPath evaluate each
 * value through a FunctionTable and scale it into drawing space, and remapIndices rewrites the
 * values in place. Every walker depends on the command bytes and the coordinate count agreeing,
 * since a mismatch pairs later values with the wrong command or runs past the end of the array.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.odf.GeomPath;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Mutable after construction: the setters and appendData change it, and getCoordinates and
 * getCommandTypes return the internal arrays themselves, so writes through them change this path.
 */
class PathData
{
	/** 
	 Holds path commands values.
	*/
	public static final NameIndex commandNames = new NameIndex(new String[] { "close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo" });
	
	/**
	 * Flat value stream read with one running index: moveTo and lnTo take 2 values, arcTo and
	 * quadBezTo 4, cubicBezTo 6, close none. Every reader passes each value through FunctionTable
	 * (toFormulaString or evaluate) instead of using it as a plain number.
	 */
	private long[] coordinates;
	/**
	 * One byte per command, equal to the command name's position in commandNames. A newly created
	 * byte array is all 0, which is the close command, so code that only advances the index leaves
	 * a close behind.
	 */
	private byte[] commandTypes;
	/**
	 * Size of the path's own coordinate space; 0 or less means unsized, and the drawing methods
	 * then fall back to a fixed scale of 1/12700.
	 */
	private long width, height;
	/** 
	 Specifies how the shape’s fill shall be determined when this path is part of a shape.
	*/
	private byte fillMode = 1;
	/** 
	 Specifies whether this path, if rendered as part of a shape, shall have a stroke applied
	 to it when rendered.
	*/
	private boolean stroked = true;
	/**
	 * Extrusion flag; set only by constructors and read through isShapeFlag, with no setter.
	 */
	private boolean shapeFlag = true;
	/** 
	 Maps path command names to their switch cases.
	*/
	private static final StringSwitchMap commandSwitch = new StringSwitchMap("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo");
	/**
	 * Turns a polyline into commands: the first point becomes a moveTo and each later one a lnTo,
	 * two coordinates per point. Points (0,0), (10,0), (10,5) give types [1,2,2] and coordinates
	 * [0,0,10,0,10,5]; an empty list gives empty arrays. Fill mode, stroke and extrusion keep
	 * their field defaults.
	 */
	public PathData(List<int[]> points, long width, long height)
	{
		
		this.commandTypes = new byte[points.size()];
		this.coordinates = new long[points.size() * 2];
		int commandIndex = 0, coordsIndex = 0;
		int[] point = new int[2];
		for (int i = 0; i < points.size(); i++)
		{
			if (i == 0)
			{
				this.commandTypes[commandIndex++] = 1;
			}
			else
			{
				this.commandTypes[commandIndex++] = 2;
			}
			// Only the first two entries of each int array are read; a shorter array throws.
			point = points.get_Item(i);
			this.coordinates[coordsIndex++] = point[0];
			this.coordinates[coordsIndex++] = point[1];
		}
		this.width = width;
		this.height = height;
	}
	
	/** 
	 Converts path data to string representation.
	*/
	public final String toPathString(FunctionEntry[] functions, AdjustValue[] points, String[] namePoints)
	{
		// Flags come first, ' F' when fillMode is 0 and ' S' when the path is not stroked, then
		// one letter per command followed by its values rendered as formula text; the leading
		// space is trimmed at the end, and an empty unflagged path yields an empty string.
		String res = "";
		// The cursor must advance by exactly the count each command consumes, even for commands
		// that print nothing, or later values pair with the wrong command.
		int coordsIndex = 0;
		if (this.fillMode == 0)
		{
			res += " F";
		}
		if (!this.stroked)
		{
			res += " S";
		}
		for (byte command : this.commandTypes)
		{
			switch (command)
			{
				case 0:
					res += " Z";
					break;
				case 1:
					res += " M";
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 1], functions, points, namePoints);
					coordsIndex += 2;
					break;
				case 2:
					res += " L";
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 1], functions, points, namePoints);
					coordsIndex += 2;
					break;
				case 3:
					// Arcs are not written; their four values are skipped.
					coordsIndex += 4;
					break;
				case 4:
					res += " Q";
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 1], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 2], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 3], functions, points, namePoints);
					coordsIndex += 4;
					break;
				case 5:
					res += " C";
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 1], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 2], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 3], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 4], functions, points, namePoints);
					res += " " + FunctionTable.toFormulaString(this.coordinates[coordsIndex + 5], functions, points, namePoints);
					coordsIndex += 6;
					break;
			}
		}
		return StringExtensions.trim(res);
	}
	
	/** 
	 Parse the given path data string to a collection of command types and a collection of coordinates for this commands.
	 <param name="pathData">The path to be parsed.</param>
	 <param name="width">The width of shape.</param>
	 <param name="height">The height of shape.</param>
	*/
	public PathData(String pathData, long width, long height)
	{
		// Each match is a command letter followed by the run of spaces, digits, '?', 'f' and '-'
		// after it; any other character ends the run.
		MatchCollection matches = Regex.matches(pathData, "[mMZzLlHhVvCcSsQqTtAa][ 0-9?f-]*");
    	char[] splitPattern = {' ', ','};
		char[] commands = new char[matches.getCount()];
		String[][] coordinates = new String[matches.getCount()][];
		// Pass one only sizes the arrays, counting the commands and coordinates each letter will
		// produce so pass two can write into exact-length arrays. Both passes must treat every
		// letter alike, or pass two writes out of bounds or leaves trailing zeros.
		int coordsCount = 0;
		int commandsCount = 0;
		for (int i = 0; i < matches.getCount(); i++)
		{
			commands[i] = matches.get(i).getValue().charAt(0);
			// Drops the letter, then puts a space before each '-' so that '10-5' splits into '10'
			// and '-5'; the resulting tokens are the command's values.
			coordinates[i] = StringExtensions.split(StringExtensions.trim(StringExtensions.replace(StringExtensions.remove(matches.get(i).getValue(), 0, 1), "-", " -")), splitPattern);
			switch (commands[i])
			{
				case 'z':
				case 'Z':
					commandsCount++;
					break;
				case 'm':
				case 'M':
					// Each x,y pair is its own command, so 'M 1 2 3 4' counts two moveTo commands
					// and four values.
					commandsCount += coordinates[i].length / 2;
					coordsCount += coordinates[i].length;
					break;
				case 'l':
				case 'L':
					commandsCount += coordinates[i].length / 2;
					coordsCount += coordinates[i].length;
					break;
				case 'h':
				case 'H':
					// H and V give one value per command but store a full point, the other axis
					// copied from the current point, hence two coordinates per value.
					commandsCount += coordinates[i].length;
					coordsCount += coordinates[i].length * 2;
					break;
				case 'v':
				case 'V':
					commandsCount += coordinates[i].length;
					coordsCount += coordinates[i].length * 2;
					break;
				case 'c':
				case 'C':
					commandsCount += coordinates[i].length / 6;
					coordsCount += coordinates[i].length;
					break;
				case 's':
				case 'S':
					// S values omit the first control point, which pass two writes from the
					// current point, adding two coordinates per command: 's 1 2 3 4' counts one
					// cubic with 4 + 2 = 6 coordinates.
					commandsCount += coordinates[i].length / 4;
					coordsCount += coordinates[i].length + ((coordinates[i].length / 4) * 2);
					break;
				case 'q':
				case 'Q':
					commandsCount += coordinates[i].length / 4;
					coordsCount += coordinates[i].length;
					break;
				case 't':
				case 'T':
					// T values likewise omit the control point: 't 5 6' counts one quadratic with
					// 2 + 2 = 4 coordinates.
					commandsCount += coordinates[i].length / 2;
					coordsCount += coordinates[i].length + ((coordinates[i].length / 2) * 2);
					break;
				case 'a':
				case 'A':
					// Arcs are not written by the second pass, so they add no commands or coordinates.
					break;
			}
		}
		this.coordinates = new long[coordsCount];
		this.commandTypes = new byte[commandsCount];
		int coordinatesIndex = 0, commandIndex = 0;
		// Current point, used as the base for lowercase relative letters and as the implicit
		// values of H, V, S and T; it starts at the origin.
		long lastX = 0, lastY = 0;
		for (int i = 0; i < matches.getCount(); i++)
		{
			// Pass two re-splits each match exactly as pass one did, so the written counts match
			// the sized arrays.
			commands[i] = matches.get(i).getValue().charAt(0);
			coordinates[i] = StringExtensions.split(StringExtensions.trim(StringExtensions.replace(StringExtensions.remove(matches.get(i).getValue(), 0, 1), "-", " -")), splitPattern);
			switch (commands[i])
			{
				case 'z':
				case 'Z':
					// Only the index moves: the slot already holds 0, the close command, from the
					// array's creation.
					commandIndex++;
					break;
				case 'm':
				case 'M':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						if (j % 2 == 0)
						{
							this.commandTypes[commandIndex++] = 1;
							// An uppercase letter adds nothing and a lowercase one adds the
							// current point. Tracing 'M 10 20 l 5 5': the moveTo stores (10,20),
							// then the line stores (15,25), giving types [1,2] and coordinates
							// [10,20,15,25]. Every pair of an M run is stored as a moveTo.
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'M') ? 0 : lastX);
							lastX = this.coordinates[coordinatesIndex - 1];
						}
						else
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'M') ? 0 : lastY);
							lastY = this.coordinates[coordinatesIndex - 1];
						}
					}
					break;
				case 'l':
				case 'L':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						if (j % 2 == 0)
						{
							this.commandTypes[commandIndex++] = 2;
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'L') ? 0 : lastX);
							lastX = this.coordinates[coordinatesIndex - 1];
						}
						else
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'L') ? 0 : lastY);
							lastY = this.coordinates[coordinatesIndex - 1];
						}
					}
					break;
				case 'h':
				case 'H':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						this.commandTypes[commandIndex++] = 2;
						// Writes the new x and repeats the current y, so 'H 30' after (10,20)
						// stores a line to (30,20).
						this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'H') ? 0 : lastX);
						lastX = this.coordinates[coordinatesIndex - 1];
						this.coordinates[coordinatesIndex++] = lastY;
					}
					break;
				case 'v':
				case 'V':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						this.commandTypes[commandIndex++] = 2;
						// Repeats the current x and writes the new y.
						this.coordinates[coordinatesIndex++] = lastX;
						this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'V') ? 0 : lastY);
						lastY = this.coordinates[coordinatesIndex - 1];
					}
					break;
				case 'c':
				case 'C':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						// Every sixth value starts a new cubic; for lowercase input, from the
						// second segment on the base becomes the previous segment's end point,
						// read back from the two values just written.
						if (j % 6 == 0)
						{
							this.commandTypes[commandIndex++] = 5;
							if (j != 0)
							{
								lastX = this.coordinates[coordinatesIndex - 2];
								lastY = this.coordinates[coordinatesIndex - 1];
							}
						}
						if (j % 2 == 0)
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'C') ? 0 : lastX);
						}
						else
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'C') ? 0 : lastY);
						}
					}
					// After the run the current point is the final end point, whether the input
					// was relative or absolute.
					lastX = this.coordinates[coordinatesIndex - 2];
					lastY = this.coordinates[coordinatesIndex - 1];
					break;
				case 's':
				case 'S':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						if (j % 4 == 0)
						{
							// The first control point is set to the current point itself; the four
							// given values then fill the second control point and the end point.
							this.commandTypes[commandIndex++] = 5;
							this.coordinates[coordinatesIndex++] = lastX;
							this.coordinates[coordinatesIndex++] = lastY;
							if (j != 0)
							{
								lastX = this.coordinates[coordinatesIndex - 2];
								lastY = this.coordinates[coordinatesIndex - 1];
							}
						}
						if (j % 2 == 0)
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'S') ? 0 : lastX);
						}
						else
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'S') ? 0 : lastY);
						}
					}
					lastX = this.coordinates[coordinatesIndex - 2];
					lastY = this.coordinates[coordinatesIndex - 1];
					break;
				case 'q':
				case 'Q':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						// Every fourth value starts a new quadratic; for lowercase input, segments
						// after the first use the previous segment's end as their base.
						if (j % 4 == 0)
						{
							this.commandTypes[commandIndex++] = 4;
							if (j != 0)
							{
								lastX = this.coordinates[coordinatesIndex - 2];
								lastY = this.coordinates[coordinatesIndex - 1];
							}
						}
						if (j % 2 == 0)
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'Q') ? 0 : lastX);
						}
						else
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'Q') ? 0 : lastY);
						}
					}
					lastX = this.coordinates[coordinatesIndex - 2];
					lastY = this.coordinates[coordinatesIndex - 1];
					break;
				case 't':
				case 'T':
					for (int j = 0; j < coordinates[i].length; j++)
					{
						if (j % 2 == 0)
						{
							// The control point is the current point, and the two given values
							// form the end point.
							this.commandTypes[commandIndex++] = 4;
							this.coordinates[coordinatesIndex++] = lastX;
							this.coordinates[coordinatesIndex++] = lastY;
							if (j != 0)
							{
								lastX = this.coordinates[coordinatesIndex - 2];
								lastY = this.coordinates[coordinatesIndex - 1];
							}
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'T') ? 0 : lastX);
						}
						else
						{
							this.coordinates[coordinatesIndex++] = ConvertHelper.toInt64(coordinates[i][j]) + ((commands[i] == 'T') ? 0 : lastY);
						}
					}
					lastX = this.coordinates[coordinatesIndex - 2];
					lastY = this.coordinates[coordinatesIndex - 1];
					break;
			}
		}
		this.width = width;
		this.height = height;
	}
	
	/** 
	 Initializes a new instance of PathData class.
	 <param name="types">An array of command types.</param>
	 <param name="coordinates">An array of command coordinates.</param>
	 <param name="width">The path width.</param>
	 <param name="height">The path height.</param>
	 <param name="fillMode">Indicates how shape should be filled.</param>
	 <param name="stroked">True if shape outline should be drawn.</param>
	 <param name="shapeFlag">True if shape can be extruded.</param>
	*/
	public PathData(byte[] types, long[] coordinates, long width, long height, byte fillMode, boolean stroked, boolean shapeFlag)
	{
		this.width = width;
		this.height = height;
		// The arrays are kept as given, not copied, so the caller and this path share them.
		this.commandTypes = types;
		this.coordinates = coordinates;
		this.fillMode = fillMode;
		this.stroked = stroked;
		this.shapeFlag = shapeFlag;
	}
	
	/** 
	 Initializes a new instance of PathData class.
	 <param name="types">A collection of command types.</param>
	 <param name="coordinates">A collection of command coordinates.</param>
	 <param name="index">A start index for coordinates.</param>
	 <param name="count">A count of coordinates to be set.</param>
	 <param name="width">The path width.</param>
	 <param name="height">The path height.</param>
	 <param name="fillMode">Indicates how shape should be filled.</param>
	 <param name="stroked">True if shape outline should be drawn.</param>
	 <param name="shapeFlag">True if shape can be extruded.</param>
	*/
	public PathData(byte[] types, List<Long> coordinates, int index, int count, long width, long height, byte fillMode, boolean stroked, boolean shapeFlag)
	{
		this.width = width;
		this.height = height;
		this.commandTypes = types;
		// Copies count values starting at index from the list into a new primitive array; the
		// command array is kept as given.
		this.coordinates = new long[count];
		// copyTo fills a boxed array, so values pass through Long[] before unboxing; a null
		// element would throw when unboxed.
		Long[] coordinatesTemp = new Long[count];
		coordinates.copyTo(index, coordinatesTemp, 0, count);
		for (int i = 0; i < count; i++)
		{
			this.coordinates[i] = coordinatesTemp[i];
		}
		this.fillMode = fillMode;
		this.stroked = stroked;
		this.shapeFlag = shapeFlag;
	}
	
	/** 
	 Initializes a new instance of the PathData class.
	 <param name="commandTypes">A collection of command types.</param>
	 <param name="coordinates">A collection of commands coordinates.</param>
	*/
	public PathData(List<Byte> commandTypes, List<Long> coordinates)
	{
		// Width and height stay 0, so the path is unsized until setWidth and setHeight are called.
		this.width = 0;
		this.height = 0;
		this.commandTypes = ValueHelper.toByteArray(commandTypes);
		this.coordinates = ValueHelper.toLongArray(coordinates);
	}
	
	/** 
	 Initializes a new instance of PathData class.
	*/
	public PathData()
	{
		// An empty path: the loops of every walker do nothing on it.
		this.width = 0;
		this.height = 0;
		this.commandTypes = new byte[0];
		this.coordinates = new long[0];
	}
	
	/** 
	  Initializes a new instance of PathData class.
	 <param name="geomPath">The GeomPath object to be converted.</param>
	 <param name="adjustValues">The adjustment values by name.</param>
	 <param name="functions">A collection of the function data.</param>
	*/
	public PathData(GeomPath geomPath, Dictionary<String, Integer> adjustValues, List<? super GeometryFormula> functions)
	{
		// The first pass sizes the arrays: every element counts as one command, and only the five
		// drawing commands add coordinates, so close adds none.
		int commandsCount = 0;
		int coordsCount = 0;
		for (NamedElement command : geomPath.getCommands())
		{
			switch (PathData.commandSwitch.indexOf(command.getName()))
			{
				case 1:
					coordsCount += 2;
					break;
				case 2:
					coordsCount += 2;
					break;
				case 3:
					coordsCount += 4;
					break;
				case 4:
					coordsCount += 4;
					break;
				case 5:
					coordsCount += 6;
					break;
			}
			commandsCount++;
		}
		this.coordinates = new long[coordsCount];
		this.commandTypes = new byte[commandsCount];
		int commandsIndex = 0, coordsIndex = 0;
		for (NamedElement command : geomPath.getCommands())
		{
			// commandNames and commandSwitch list the names in the same order, so this index is
			// the command byte and agrees with the count from the first pass.
			byte com = (byte) PathData.commandNames.getIndex(command.getName());
			this.commandTypes[commandsIndex++] = com;
			switch (com)
			{
				case 1:
				{
					// Each value is a formula string that parseValue turns into a stored long
					// through FunctionTable.parseFormula, using adjustValues and functions.
					com.aspose.slides.internal.odf.Point2D2 coords = ((com.aspose.slides.internal.odf.MoveToCommand)command.getValue()).getPoint();
					this.coordinates[coordsIndex++] = PathData.parseValue(coords.getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(coords.getY(), adjustValues, functions);
					break;
				}
				case 2:
				{
					com.aspose.slides.internal.odf.Point2D2 coords = ((com.aspose.slides.internal.odf.LineToCommand)command.getValue()).getPoint();
					this.coordinates[coordsIndex++] = PathData.parseValue(coords.getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(coords.getY(), adjustValues, functions);
					break;
				}
				case 3:
				{
					com.aspose.slides.internal.odf.ArcTo arcCommand = (com.aspose.slides.internal.odf.ArcTo)command.getValue();
					// An arc stores its two radii, then its start and swing angles, the order in
					// which the drawing methods read them back.
					this.coordinates[coordsIndex++] = PathData.parseValue(arcCommand.getWidthRadius(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(arcCommand.getHeightRadius(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(arcCommand.getStartAngle(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(arcCommand.getSwingAngle(), adjustValues, functions);
					break;
				}
				case 4:
				{
					com.aspose.slides.internal.odf.QuadBezierCommand quadBezTo = (com.aspose.slides.internal.odf.QuadBezierCommand)command.getValue();
					this.coordinates[coordsIndex++] = PathData.parseValue(quadBezTo.getFirstPoint().getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(quadBezTo.getFirstPoint().getY(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(quadBezTo.getSecondPoint().getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(quadBezTo.getSecondPoint().getY(), adjustValues, functions);
					break;
				}
				case 5:
				{
					com.aspose.slides.internal.odf.CubicBezierTo cubBezTo = (com.aspose.slides.internal.odf.CubicBezierTo)command.getValue();
					this.coordinates[coordsIndex++] = PathData.parseValue(cubBezTo.getPoint1().getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(cubBezTo.getPoint1().getY(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(cubBezTo.getPoint2().getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(cubBezTo.getPoint2().getY(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(cubBezTo.getPoint3().getX(), adjustValues, functions);
					this.coordinates[coordsIndex++] = PathData.parseValue(cubBezTo.getPoint3().getY(), adjustValues, functions);
					break;
				}
			}
		}
		// Width and height are multiplied by 12700 before conversion to whole numbers.
		this.width = ValueConverter.toInt64(geomPath.getWidth() * 12700.0, 14);
		this.height = ValueConverter.toInt64(geomPath.getHeight() * 12700.0, 14);
		this.fillMode = geomPath.getFill();
		this.stroked = geomPath.isStroke();
		this.shapeFlag = geomPath.isExtrusionOk();
	}
	
	/** 
	 Converts value from string representation to int64.
	 <param name="value">Value to be converted.</param>
	 <param name="adjustValues">The adjustment values by name.</param>
	 <param name="functions">A collection of the function data.</param>
	*/
	private static long parseValue(String value, Dictionary<String, Integer> adjustValues, List<? super GeometryFormula> functions)
	{
		return FunctionTable.parseFormula(value, adjustValues, functions);
	}
	/**
	 * Returns the live array, so writes through it change this path.
	 */
	public final long[] getCoordinates()
	{
		return coordinates;
	}
	
	/** 
	 Width of this path.
	*/
	public final long getWidth()
	{
		return width;
	}
	
	/**
	 * The size sets the scale used by toGeometryPath and toBezierPath; 0 or less selects the fixed
	 * 1/12700 scale.
	 */
	public final void setWidth(long value)
	{
		width = value;
	}
	
	/** 
	 Height of this path.
	*/
	public final long getHeight()
	{
		return height;
	}
	
	public final void setHeight(long value)
	{
		height = value;
	}
	
	/** 
	 Indicates whether this path, if used to define a custom geometric shape, may
	 have this custom shape extruded.
	*/
	public final boolean isShapeFlag()
	{
		return shapeFlag;
	}
	
	/** 
	 Specifies how the shape’s fill shall be determined when this path is part of a shape.
	*/
	public final byte getFillMode()
	{
		return fillMode;
	}
	
	/**
	 * Only the value 0 changes toPathString output, which then starts with the ' F' flag.
	 */
	public final void setFillMode(byte value)
	{
		fillMode = value;
	}
	
	/** 
	 Indicates whether this path, if rendered as part of a shape, shall have
	 a stroke applied to it when rendered.
	*/
	public final boolean isStroked()
	{
		return stroked;
	}
	
	/**
	 * false adds the ' S' flag in toPathString and is passed to the GeometryPath built by
	 * toGeometryPath.
	 */
	public final void setStroked(boolean value)
	{
		stroked = value;
	}
	
	/** 
	 Array of command types values.
	*/
	public final byte[] getCommandTypes()
	{
		// The array itself is returned, not a copy.
		return commandTypes;
	}
	
	/** 
	 Converts a PathData to a GeometryPath.
	 <param name="functions">Math functions.</param>
	 <param name="avList">Available adjustment numbers.</param>
	*/
	public final GeometryPath toGeometryPath(FunctionTable functions, double[] avList, byte[] gdFormula, float xOffset, float yOffset, float normWidth, float normHeight)
	{
		// Walks the command stream once, turning each stored value into a number with
		// functions.evaluate(avList, gdFormula, value), then scaling it and adding the offset.
		GeometryPath geometryPath = new GeometryPath(this.getFillMode(), this.isStroked());
		// Offsets are divided by 12700, the same factor the scale divides by, so both end up in
		// one unit.
		double shiftX = xOffset / 12700.0;
		double shiftY = yOffset / 12700.0;
		float lastX = 0, lastY = 0;
		int coordsIndex = 0;
		// Guards the division below against a zero or negative size, though it is only reached
		// when the size is positive.
		long pathW = this.width > 0 ? this.width : 1;
		long pathH = this.height > 0 ? this.height : 1;
		// MM_TH equals 1/12700, so an unsized path only divides evaluated values by 12700, as the
		// offsets are.
		final double MM_TH = 7.874015748031496e-05;
		double scaleX = MM_TH, scaleY = MM_TH;
		if (this.width > 0)
		{
			// The scale maps the path's own space onto normWidth: with width 21600 and normWidth
			// 2743200 it is 2743200 / 21600 / 12700 = 0.01, so an evaluated x of 10800 lands at
			// 108 plus shiftX.
			scaleX = normWidth / pathW / 12700f;
		}
		if (this.height > 0)
		{
			scaleY = normHeight / pathH / 12700f ;
		}
		for (byte command : this.commandTypes)
		{
			switch (command)
			{
				case 0:
					geometryPath.closeFigure();
					break;
				case 1:
					float x1 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y1 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					geometryPath.moveTo(x1, y1);
					break;
				case 2:
					float x2 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y2 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					geometryPath.lineTo(x2, y2);
					lastX = x2; lastY = y2;
					break;
				case 3:
					// Radii are lengths, so they get the scale but not the shift; the two angles
					// go through evaluateAngle and are not scaled.
					geometryPath.arcTo((float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX),
						(float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY),
						functions.evaluateAngle(avList, gdFormula, this.coordinates[coordsIndex++]),
						functions.evaluateAngle(avList, gdFormula, this.coordinates[coordsIndex++]));
					break;
				case 4:
					float x11 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y11 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					float x22 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y22 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					geometryPath.quadraticBezierTo(x11, y11, x22, y22);
					lastX = x22; lastY = y22;
					break;
				case 5:
					float x12 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y12 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					float x23 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y23 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					float x32 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y32 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					geometryPath.cubicBezierTo(x12, y12, x23, y23, x32, y32);
					lastX = x32; lastY = y32;
					break;
			}
		}
		return geometryPath;
	}
	
	/** 
	 Converts a PathData to a graphics path made of lines, arcs and Bezier curves.
	 <param name="functions">Math functions.</param>
	 <param name="avList">Available adjustment numbers.</param>
	*/
	public final com.aspose.slides.internal.drawing2d.PathData toBezierPath(FunctionTable functions, double[] avList, byte[] gdFormula, float xOffset, float yOffset, float normWidth, float normHeight)
	{
		// The target only takes explicit segments, so this method tracks the current point itself
		// in lastX and lastY and passes it as each segment's start.
		com.aspose.slides.internal.drawing2d.PathData bezierPath = new com.aspose.slides.internal.drawing2d.PathData();
		double shiftX = xOffset / 12700.0;
		double shiftY = yOffset / 12700.0;
		float lastX = 0, lastY = 0;
		int coordsIndex = 0;
		long pathW = this.width > 0 ? this.width : 1;
		long pathH = this.height > 0 ? this.height : 1;
		final double MM_TH = 7.874015748031496e-05;
		double scaleX = MM_TH, scaleY = MM_TH;
		if (this.width > 0)
		{
			scaleX = normWidth / pathW / 12700f;
		}
		if (this.height > 0)
		{
			scaleY = normHeight / pathH / 12700f ;
		}
		for (byte command : this.commandTypes)
		{
			switch (command)
			{
				case 0:
					bezierPath.closeFigure();
				
					break;
				case 1:
					// A moveTo adds no point: it opens a new figure and only moves the current
					// point.
					bezierPath.startFigure();
					float x1 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y1 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					lastX = x1; lastY = y1;
					break;
				case 2:
					float x2 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y2 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					bezierPath.addLine(lastX, lastY, x2, y2);
					lastX = x2; lastY = y2;
					break;
				case 3:
					// The arc is added as an elliptical segment of the path.
					float width = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX);
					float height = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY);
					float startAngle = functions.evaluateAngle(avList, gdFormula, this.coordinates[coordsIndex++]);
					float endAngle = functions.evaluateAngle(avList, gdFormula, this.coordinates[coordsIndex++]);
					// A near-zero arc adds nothing, but its four values were already consumed, so
					// the cursor stays in step.
					if (IndexMath.abs(width) + IndexMath.abs(height) < 0.005)
					{
						break;
					}
					// A zero radius is nudged to 0.00001 so the divisions by w and h below stay
					// finite.
					float h = height == 0 ? 0.00001f : height;
					float w = width == 0 ? 0.00001f : width;
					double radAngle = (startAngle / 180 * Math.PI);
					float start = startAngle;
					// endAngle holds the swing: the end direction below is computed as start plus
					// this value.
					float swAngle = endAngle;
					// When the x and y scales differ by more than 0.01%, the start and end
					// directions are pushed through the two scales and read back with atan2, so
					// they point at the same spots of the stretched ellipse.
					if ((scaleX / scaleY < 0.9999) || (scaleX / scaleY > 1.0001))
					{
						double tempAngle = (startAngle + endAngle) / 180f * Math.PI;
						double cosA = IndexMath.cos(radAngle) * scaleX;
						double sinA = IndexMath.sin(radAngle) * scaleY;
						double ellA = IndexMath.atan2(sinA, cosA);
						radAngle = ellA;
						start = (float) (ellA * 180.0 / Math.PI);
						cosA = IndexMath.cos(tempAngle) * scaleX;
						sinA = IndexMath.sin(tempAngle) * scaleY;
						ellA = IndexMath.atan2(sinA, cosA);
						float end = (float) (ellA * 180.0 / Math.PI);
						swAngle = end - start;
						// The difference of two atan2 angles lies between -360 and 360; the sweep
						// is then wrapped to carry the sign of the original swing: a negative
						// swing with a positive result loses 360, and a positive swing with a
						// result of 0 or less gains 360.
						if ((endAngle < 0) && (swAngle > 0))
						{
							swAngle = swAngle - 360f;
						}
						else if((endAngle > 0) && (swAngle <= 0))
						{
							swAngle = swAngle + 360f;
						}
						else
						{
							swAngle = swAngle;
						}
					}
					double cosAngle = IndexMath.cos(radAngle);
					double sinAngle = IndexMath.sin(radAngle);
					// Length from angle to ellipse
					double a = 1 / (cosAngle * cosAngle / w / w + sinAngle * sinAngle / h / h);
					a = IndexMath.sqrt(a);
					// Additional bounding box offset
					float newPosX = (float) (lastX - cosAngle * a) - w; 
					float newPosY = (float) (lastY - sinAngle * a) - h;
					// Example: current point (100,50), w 20, h 10, start 0: a = 20, the centre is
					// (80,50) and the box starts at (60,40) with size 40 by 20, so the arc begins
					// exactly at the current point.
					bezierPath.addArc(newPosX, newPosY, w * 2, h * 2,  start, swAngle);
					int pathPoints = bezierPath.getPointCount();
					// With fewer than two points in the path the current point resets to the
					// origin; otherwise it becomes the path's last point, the arc's end.
					if (pathPoints < 2)
					{
						lastX = 0;lastY = 0;
						break;
					}
					PointF newLastPoint = bezierPath.getPathPoints()[pathPoints - 1].copy();
					lastX = newLastPoint.getX();lastY = newLastPoint.getY();
					break;
				case 4:
					// The quadratic curve is raised to a cubic one.
					float x11 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y11 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					float x22 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y22 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					// Degree elevation: each cubic control point lies two thirds of the way from
					// an end point toward the quadratic control. For start (0,0), control (3,3)
					// and end (6,0) the cubic controls are (2,2) and (4,2).
					bezierPath.addBezier(lastX, lastY, lastX + (x11 - lastX) * 2.0f / 3.0f, lastY + (y11 - lastY) * 2.0f / 3.0f, x22 + (x11 - x22) * 2.0f / 3.0f, y22 + (y11 - y22) * 2.0f / 3.0f, x22, y22);
					lastX = x22; lastY = y22;
					break;
				case 5:
					float x12 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y12 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					float x23 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y23 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					float x32 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleX + shiftX);
					float y32 = (float) (functions.evaluate(avList, gdFormula, this.coordinates[coordsIndex++]) * scaleY + shiftY);
					bezierPath.addBezier(lastX, lastY, x12, y12, x23, y23, x32, y32);
					lastX = x32; lastY = y32;
					break;
			}
		}
		return bezierPath;
	}
	
	/** 
	 Changes indexes of available formulas for loaded PathData.
	 <param name="formulas">An array of available functions.</param>
	 <param name="formulasMap">Fit function number to element number.</param>
	*/
	public final void remapIndices(List<? super GeometryFormula> formulas, byte[] formulasMap)
	{
		// Rewrites every value in place through a KeyedLongTransform built from the current width
		// and height: x values of points take transformLow and y values transformHigh.
		int coordsIndex = 0;
		KeyedLongTransform coordTransformer = new KeyedLongTransform(this.width, this.height);
		// Close commands consume no values and match no case, so the cursor does not move for
		// them.
		for (byte command : this.commandTypes)
		{
			switch (command)
			{
				case 1:
				case 2:
					this.coordinates[coordsIndex] = coordTransformer.transformLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					break;
				case 3:
					this.coordinates[coordsIndex] = coordTransformer.mixLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.mixHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					// Only the two radii are rewritten; the jump of three moves past the radius
					// just written and both angles.
					coordsIndex += 3;
					break;
				case 4:
					this.coordinates[coordsIndex] = coordTransformer.transformLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					break;
				case 5:
					this.coordinates[coordsIndex] = coordTransformer.transformLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformLow(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					this.coordinates[coordsIndex] = coordTransformer.transformHigh(formulas, this.coordinates[coordsIndex], formulasMap);
					coordsIndex++;
					break;
			}
		}
		// Sizes are cleared afterwards, so later toGeometryPath and toBezierPath calls use the
		// fixed 1/12700 scale.
		this.width = this.height = 0;
	}
	/** 
	 Converts ODF path string to presentationML PathData.
	 <param name="svgString">Path data string.</param>
	 <param name="svgWidth">Path width.</param>
	 <param name="svgHeight">Path height.</param>
	 <param name="adjustRefs">The adjustment values by name.</param>
	 <param name="adjustDefs">Values for named path parameters.</param>
	*/
	public PathData(String svgString, long svgWidth, long svgHeight, GeometryDefinition gdef, Dictionary<String, Integer> adjustRefs, List<FunctionEntry> functions, Dictionary<String, Double> adjustDefs)
	{
		// Each match is one letter from this set plus everything up to the next such letter, so
		// values may contain other characters, including names of adjustment values.
		MatchCollection matches = Regex.matches(svgString, "[ABCFLMNQSTUVWXYZ][^ABCFLMNQSTUVWXYZ]+");
        char[] splitPattern = {' ', ','};
		char[] commands = new char[matches.getCount()];
		// The grid keeps each command's value tokens by row; both passes set the rows from the
		// matches.
		CoordinateGrid grid = new CoordinateGrid(new String[matches.getCount()][]);
		// The first pass records which of Z, N and F have appeared and whether any arc letter (V,
		// A, B, W) is present.
		boolean checkZ = false;
		boolean checkV = false;
		boolean checkW = false;
		int firstToRemove = Integer.MIN_VALUE;
		boolean hasArcs = false;
		for (int i = 0; i < matches.getCount(); i++)
		{
			// The check runs before command i is read, so once Z, N and F have all been seen, i is
			// the first command after that point and it and every later command are left out of
			// the path. If the last command completes the set, the loop ends first and nothing is
			// left out.
			if (checkW && checkV && checkZ && firstToRemove == Integer.MIN_VALUE)
			{
				firstToRemove = i;
				break;
			}
			commands[i] = matches.get(i).getValue().charAt(0);
			grid.setRow(i, StringExtensions.split(StringExtensions.trim(StringExtensions.substring(matches.get(i).getValue(), 1)), splitPattern));
			switch (commands[i])
			{
				case 'Z':
					checkZ = true;
					break;
				case 'N':
					checkV = true;
					break;
				case 'F':
					checkW = true;
					break;
				case 'V':
				case 'A':
				case 'B':
				case 'W':
					hasArcs = true;
					break;
			}
		}
		List<Byte> commandTypes = new List<Byte>();
		List<Long> coorditates = new List<Long>();
		double internalCurX = 0, internalCurY = 0, lastX = 0, lastY = 0;
		int radialCount = 0;
		int arcCount = 0;
		// Start and end angles taken cyclically by X and Y arcs, chosen by arcCount, which counts
		// across both letters.
		final long[] radialStarts = new long[] { 16200000, 16200000, 5400000, 5400000 };
		final long[] radialEnds = new long[] { 0, 10800000, 10800000, 0 };
		// Formulas for shape, used to get correct command values.
		double[] avList = new double[gdef.getGuides().length];
		byte[] gdList = new byte[gdef.getGuides().length];
		// Guide tables are built only when an arc letter exists, since only the appendArc calls
		// evaluate values through them; otherwise both arrays stay zero-filled at the guide count.
		if (hasArcs)
		{
			byte[][] gdListRef = new byte[][]{gdList};
			double[][] avListRef = new double[][]{avList};
			gdef.buildGuideTables(svgWidth, svgHeight, gdListRef, avListRef);
			gdList = gdListRef[0];
			avList = avListRef[0];
		}
		FunctionTable functionTable = gdef.getTemplate();
		for (int i = 0; i < matches.getCount(); i++)
		{
			commands[i] = matches.get(i).getValue().charAt(0);
			grid.setRow(i, StringExtensions.split(StringExtensions.trim(StringExtensions.substring(matches.get(i).getValue(), 1)), splitPattern));
			// Rows are refreshed before the stop check, so the grid holds the stopped command's
			// row even though nothing is written for it.
			if (i == firstToRemove)
			{
				break;
			}
			switch (commands[i])
			{
				case 'A':
				case 'B':
				{
					// The lists and the current point go through one-element arrays so appendArc
					// can replace them and hand back the moved current point.
					List[] typesRef = { commandTypes };
					List[] coordsRef = { coorditates };
					double[] curXRef = { internalCurX };
					double[] curYRef = { internalCurY };
					// A and B take the negative-sweep branch of appendArc; V and W below take the
					// positive one.
					appendArc(typesRef, coordsRef, curXRef, curYRef, grid, adjustDefs, i, svgWidth, svgHeight, false, gdList, avList, functionTable);
					commandTypes = typesRef[0];
					coorditates = coordsRef[0];
					internalCurX = curXRef[0];
					internalCurY = curYRef[0];
					break;
				}
				/**************************BEZIER*************************/
				case 'C':
					// Every sixth value starts a cubic; values are stored as formulas and the
					// current point is left unchanged.
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						if (k % 6 == 0)
						{
							commandTypes.addItem((byte) 5);
						}
						coorditates.addItem(FunctionTable.parseFormula(grid.getCoordinate(i,k), adjustRefs, functions));
					}
					break;
				case 'F':
					this.fillMode = 0;
					break;
				/**************************LINETO*************************/
				case 'L':
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
					    // A token whose first character is not a digit takes the name branch and
					    // is read from adjustDefs for the current point; the stored value itself
					    // still comes from parseFormula.
					    boolean isName = !((grid.getCharAt(i,k,0)  >= '0') && (grid.getCharAt(i,k,0) <= '9'));
						if (k % 2 == 0)
						{
							commandTypes.addItem((byte) 2);
						}
						coorditates.addItem(FunctionTable.parseFormula(grid.getCoordinate(i,k), adjustRefs, functions));
						if (k % 2 == 0)
						{
							internalCurX = isName ? adjustDefs.get_Item(grid.getCoordinate(i,k)) : ConvertHelper.parseInt64(grid.getCoordinate(i, k));
						}
						else
						{
							internalCurY = isName ? adjustDefs.get_Item(grid.getCoordinate(i,k)) : ConvertHelper.parseInt64(grid.getCoordinate(i, k));
						}
					}
					break;
				/**************************MOVETO*************************/
				case 'M':
					// The letter emits one moveTo, and pairs after the first become lnTo commands,
					// so 'M 0 0 10 0' gives types [1,2] and leaves the current point at (10,0).
					commandTypes.addItem((byte) 1);
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						boolean isName = !((grid.getCharAt(i,k,0)  >= '0') && (grid.getCharAt(i,k,0) <= '9'));
						if ((k > 1) && (k % 2 == 0))
						{
							commandTypes.addItem((byte) 2);
						}
						coorditates.addItem(FunctionTable.parseFormula(grid.getCoordinate(i,k), adjustRefs, functions));
						String currentName = grid.getCoordinate(i,k);
						if (k % 2 == 0)
						{
							// A name missing from adjustDefs falls back to parsing the token as a
							// number.
							internalCurX = (isName && adjustDefs.containsKey(currentName)) ? adjustDefs.get_Item(currentName) : ConvertHelper.parseInt64(currentName);
						}
						else
						{
							internalCurY = isName && adjustDefs.containsKey(currentName) ? adjustDefs.get_Item(currentName) : ConvertHelper.parseInt64(currentName);
						}
					}
					break;
				case 'Q':
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						// Every fourth value starts a quadratic; the current point is left
						// unchanged.
						if (k % 4 == 0)
						{
							commandTypes.addItem((byte) 4);
						}
						coorditates.addItem(FunctionTable.parseFormula(grid.getCoordinate(i,k), adjustRefs, functions));
					}
					break;
				case 'S':
					this.stroked = false;
					break;
				case 'T':
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						// For each group of six values the first two are skipped and the other
						// four become one arcTo's radii and angles: with tokens a b c d e f only
						// c, d, e and f are stored.
						if (k % 6 == 0)
						{
							commandTypes.addItem((byte) 3);
							k += 2;
						}
						coorditates.addItem(FunctionTable.parseFormula(grid.getCoordinate(i, k), adjustRefs, functions));
					}
					break;
				case 'U':
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						if (k % 6 == 0)
						{
							commandTypes.addItem((byte) 3);
							k += 2;
						}
						coorditates.addItem(FunctionTable.parseFormula(grid.getCoordinate(i, k), adjustRefs, functions));
					}
					break;
				/**************************ARCTO*************************/
				case 'V':
				case 'W':
				{
					List[] typesRef = { commandTypes };
					List[] coordsRef = { coorditates };
					double[] curXRef = { internalCurX };
					double[] curYRef = { internalCurY };
					appendArc(typesRef, coordsRef, curXRef, curYRef, grid, adjustDefs, i, svgWidth, svgHeight, true, gdList, avList, functionTable);
					commandTypes = typesRef[0];
					coorditates = coordsRef[0];
					internalCurX = curXRef[0];
					internalCurY = curYRef[0];
					break;
				}
				/**************************ADDARC*************************/
				case 'X':
					// Each pair is an arc end: the radii are its distances from the current point,
					// followed by a start angle from radialStarts and a swing of -5400000 for odd
					// and 5400000 for even arcCount. If it is the path's first arc, it gets start
					// 16200000 and swing -5400000; the current point is not moved.
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						boolean isName = !((grid.getCharAt(i,k,0)  >= '0') && (grid.getCharAt(i,k,0) <= '9'));
						if (k % 2 == 0)
						{
							double arcX = isName ? adjustDefs.get_Item(grid.getCoordinate(i,k)) : ConvertHelper.parseInt64(grid.getCoordinate(i, k));
							commandTypes.addItem((byte) 3);
							arcCount++;
							coorditates.addItem(ValueConverter.toInt64(IndexMath.abs(internalCurX - arcX), 14));
						}
						else
						{
							// Add additional points
							coorditates.addItem(ValueConverter.toInt64(IndexMath.abs(internalCurY - (isName ? adjustDefs.get_Item(grid.getCoordinate(i,k)) : ConvertHelper.parseInt64(grid.getCoordinate(i,k)))), 14));
							// For arcCount 1 to 4 both branches pick the same entry, so the table
							// simply repeats every four arcs.
							coorditates.addItem(arcCount <= 4 ? radialStarts[arcCount - 1] : radialStarts[(arcCount - 1) % 4]);
							coorditates.addItem(arcCount % 2 == 0 ? (long)5400000 : -5400000);
						}
					}
					break;
				/**************************SWARC**************************/
				case 'Y':
					// Works like X but with radialEnds and the opposite swing signs: if it is the
					// path's first arc, it gets start 0 and swing 5400000.
					for (int k = 0; k < grid.getRow(i).length; k++)
					{
						boolean isName = !((grid.getCharAt(i,k,0)  >= '0') && (grid.getCharAt(i,k,0) <= '9'));
						if (k % 2 == 0)
						{
							double arcX = isName ? adjustDefs.get_Item(grid.getCoordinate(i,k)) : ConvertHelper.parseInt64(grid.getCoordinate(i, k));
							commandTypes.addItem((byte) 3);
							arcCount++;
							coorditates.addItem(ValueConverter.toInt64(IndexMath.abs(internalCurX - arcX), 14));
							boolean changeD = arcX < internalCurX;
						}
						else
						{
							// Add additional points
							coorditates.addItem(ValueConverter.toInt64(IndexMath.abs(internalCurY - (isName ? adjustDefs.get_Item(grid.getCoordinate(i,k)) : ConvertHelper.parseInt64(grid.getCoordinate(i,k)))), 14));
							coorditates.addItem(arcCount <= 4 ? radialEnds[arcCount - 1] : radialEnds[(arcCount - 1) % 4]);
							coorditates.addItem(arcCount % 2 == 0 ? (long)-5400000 : 5400000);
						}
					}
					break;
				case 'Z':
					commandTypes.addItem((byte) 0);
					break;
			}
		}
		this.coordinates = ValueHelper.toLongArray(coorditates);
		this.commandTypes = ValueHelper.toByteArray(commandTypes);
		// An unsized input falls back to 21600 on each axis.
		this.width = svgWidth != 0 ? svgWidth : 21600;
		this.height = svgHeight != 0 ? svgHeight : 21600;
	}

	/** 
	 Adds the arc of the given grid row as cubic Bezier segments and moves the current point to its end.
	*/
	private void appendArc(List<Byte>[] commandTypes, List<Long>[] coorditates, double[] internalCurX, double[] internalCurY, CoordinateGrid grid, Dictionary<String, Double> adjustDefs, int row, float pathWidth, float pathHeight, boolean positiveSweep, byte[] gdList, double[] avList, FunctionTable functionTable)
	{
		// Reads the row's values into eight slots: bounding box left, top, right and bottom, then
		// start point x,y and end point x,y, as computeArcAngle uses them. More than eight values
		// throws; fewer leave zeros.
		int shpCount = 0;
		long[] shapeParams = new long[8];
		for (int k = 0; k < grid.getRow(row).length; k++)
		{
			boolean isName = !((grid.getCharAt(row,k,0)  >= '0') && (grid.getCharAt(row,k,0) <= '9'));
			if (isName)
			{
				// Named values come from the adjustment defaults.
				shapeParams[shpCount++] = ValueConverter.toInt64(IndexMath.round(getAdjustValue(adjustDefs, grid.getCoordinate(row,k))), 14);
			}
			else
			{
				shapeParams[shpCount++] = ConvertHelper.parseInt64(grid.getCoordinate(row, k));
			}
		}
		// Radii of the arc's bounding box
		long aWidth = (shapeParams[2] - shapeParams[0]) / 2L;
		long aHeight = (shapeParams[3] - shapeParams[1]) / 2L;
		// Integer halving means a box one unit wide has radius 0; when both radii are 0 the arc is
		// skipped and nothing is added.
		if (IndexMath.abs(aWidth) + IndexMath.abs(aHeight) < 0.005)
		{
			return;
		}
		// Needs at least one command already in the list. When the arc follows a moveTo, sweeps
		// positively and the box starts left of or above zero, the current point is moved by minus
		// the box's left and top, and the moveTo's two stored values are overwritten with it.
		if (commandTypes[0].get_Item(commandTypes[0].size() - 1) == 1 && positiveSweep && ((shapeParams[0] < 0) || (shapeParams[1] < 0)))
		{
			internalCurX[0] = IndexMath.round(internalCurX[0] - shapeParams[0]);
			internalCurY[0] = IndexMath.round(internalCurY[0] - shapeParams[1]);
			coorditates[0].set_Item(coorditates[0].size() - 2, ValueConverter.toInt64(internalCurX[0], 14));
			coorditates[0].set_Item(coorditates[0].size() - 1, ValueConverter.toInt64(internalCurY[0], 14));
		}
		// Calc start angle.
		int start = this.computeArcAngle(shapeParams[0], shapeParams[1], shapeParams[2], shapeParams[3], shapeParams[4], shapeParams[5]);
		// A start of 0 becomes 360 for negative sweeps and an end of 0 becomes 360 for positive
		// ones, so end minus start has the branch's sign. Example, positive: box (0,0,200,100),
		// start point (200,50), end point (100,100) give start 0, end 90 and sweep 90.
		if ((start == 0) && (!positiveSweep))
		{
			start = 360;
		}
		// Calc sweep angle.
		int end = this.computeArcAngle(shapeParams[0], shapeParams[1], shapeParams[2], shapeParams[3], shapeParams[6], shapeParams[7]);
		if ((end == 0) && (positiveSweep))
		{
			end = 360;
		}
		int swAngle = end - start;
		// Only positive sweeps are wrapped; a negative-sweep arc keeps end minus start even when
		// that is positive.
		if ((positiveSweep) && (swAngle < 0))
		{
			swAngle = swAngle + 360;
		}
		// Radii, start and sweep all go through functionTable.evaluate with the guide tables
		// before drawing.
		float w = functionTable.evaluate(avList, gdList, aWidth);
		float h = functionTable.evaluate(avList, gdList, aHeight);
		float angle = functionTable.evaluate(avList, gdList, start);
		float sweep = functionTable.evaluate(avList, gdList, swAngle);
		// Re calculate start position of arc.
		double cosAngle = IndexMath.cos(angle * Math.PI / 180);
		double sinAngle = IndexMath.sin(angle * Math.PI / 180);
		// Same ellipse geometry as toBezierPath: the box is placed so that the point at the start
		// angle is the current point.
		double a = IndexMath.sqrt(1 / (cosAngle * cosAngle / w / w + sinAngle * sinAngle / h / h));
		float newPosX = (float) (internalCurX[0] - cosAngle * a - w);
		float newPosY = (float) (internalCurY[0] - sinAngle * a - h);
		if (sweep != 0)
		{
			// Path for arc.
			com.aspose.slides.internal.drawing2d.PathData curvesPath = new com.aspose.slides.internal.drawing2d.PathData();
			curvesPath.addArc(newPosX, newPosY, 2 * w, 2 * h,  angle, sweep);
			PointF[] curve = curvesPath.getPathPoints();
			final int CURVE_SIZE = 3;
			// The arc's points are read as a start point followed by three points per Bezier
			// segment, so (length - 1) / 3 is the segment count; each segment becomes a cubicBezTo
			// with its two control points and end point rounded.
			int count = (curve.length -1) / CURVE_SIZE;
			for (int j = 0; j < count * CURVE_SIZE; j += CURVE_SIZE)
			{
				commandTypes[0].addItem((byte) 5);
				coorditates[0].addItem(ValueConverter.toInt64(IndexMath.round(curve[1 + j].getX()),  14));
				coorditates[0].addItem(ValueConverter.toInt64(IndexMath.round(curve[1 + j].getY()),  14));
				coorditates[0].addItem(ValueConverter.toInt64(IndexMath.round(curve[2 + j].getX()),  14));
				coorditates[0].addItem(ValueConverter.toInt64(IndexMath.round(curve[2 + j].getY()),  14));
				coorditates[0].addItem(ValueConverter.toInt64(IndexMath.round(curve[3 + j].getX()),  14));
				coorditates[0].addItem(ValueConverter.toInt64(IndexMath.round(curve[3 + j].getY()),  14));
			}
			// The current point moves to the last stored end point.
			internalCurX[0] = coorditates[0].get_Item(coorditates[0].size() - 2);
			internalCurY[0] = coorditates[0].get_Item(coorditates[0].size() - 1);
		}
	}

	/**
	 * Looks up a named value and unboxes it; if the lookup yields null, doubleValue throws.
	 */
	private static double getAdjustValue(Dictionary<String, Double> adjustDefs, String name)
	{
		return adjustDefs.get_Item(name).doubleValue();
	}

	/**
	 * Appends commands and coordinates to the current streams, skipping either argument when null,
	 * and replaces both fields with the joined arrays. Nothing checks that the appended
	 * coordinates fit the appended commands, so the caller must keep the two in step.
	 */
	final void appendData(byte[] commands, long[] coordinates)
	{
		List<Byte> temp1 = new List<Byte>(ArrayBase.toGenericList(ArrayBase.wrap(this.commandTypes)));
		List<Long> temp2 = new List<Long>(ArrayBase.toGenericList(ArrayBase.wrap(this.coordinates)));
		if (commands != null)
		{
			temp1.addRange(ArrayBase.toGenericList(ArrayBase.wrap(commands)));
		}
		if (coordinates != null)
		{
			temp2.addRange(ArrayBase.toGenericList(ArrayBase.wrap(coordinates)));
		}
		this.commandTypes = ValueHelper.toByteArray(temp1);
		this.coordinates = ValueHelper.toLongArray(temp2);
	}

	/**
	 * Returns the direction of (currX, currY) from the box centre in whole degrees from 0 to 360.
	 * Quadrant 1 is x above the centre with y not below it, and the atan of dy/dx is offset by
	 * dQuadList so that quadrants 2, 3 and 4 give 180 - a, 180 + a and 360 - a. Example: centre
	 * (100,50) and point (50,100) fall in quadrant 2 with a = 45, giving |45 - 180| = 135.
	 */
	final int computeArcAngle(long left, long top, long right, long bottom, long currX, long currY)
	{
		int res = 0;
		
		// The labeled block lets each shortcut case leave with break function and reach the single
		// return.
		function: {
			int[] dQuadList = { 0, -180, 180, -360 };
			// The centre is rounded to whole units, so a box with an odd size moves it by half a
			// unit.
			int centerX = ValueConverter.toInt32(IndexMath.round((right + left) / 2.0),  14);
			int centerY = ValueConverter.toInt32(IndexMath.round((bottom + top) / 2.0),  14);
			int quadNumber = 0;
			// Exactly one branch matches unless the point is the centre itself; quadNumber then
			// stays 0 and the localCurrX == 0 test returns 0 before dQuadList is indexed.
			if (currX > centerX && currY >= centerY)
			{
			    quadNumber = 1;
			}
			else if (currX <= centerX && currY > centerY)
			{
			    quadNumber = 2;
			}
			else if (currX < centerX && currY <= centerY)
			{
			    quadNumber = 3;
			}
			else if (currX >= centerX && currY < centerY)
			{
			    quadNumber = 4;
			}
			// Distances use the absolute coordinates, so the signs of currX and currY are dropped
			// before the centre is subtracted.
			long localCurrX = IndexMath.abs(currX);
			float localCurrY = (float)IndexMath.abs(IndexMath.abs(currY) - centerY);
			localCurrX = IndexMath.abs(localCurrX - centerX);
			// Points on an axis through the centre return the exact angle without calling atan.
			if (quadNumber == 1 && localCurrY == 0)
			{
				res = 0;
				break function;
			}
			if (quadNumber == 2 && localCurrX == 0)
			{
				res = 90;
				break function;
			}
			if (quadNumber == 3 && localCurrY == 0)
			{
				res = 180;
				break function;
			}
			if (quadNumber == 4 && localCurrX == 0)
			{
				res = 270;
				break function;
			}
			if (localCurrX == 0)
			{
				res = 0;
				break function;
			}
			// Float division of dy by dx feeds atan; the result is rounded after the quadrant
			// offset and made non-negative, so quadrant 4 with a = 30 gives |30 - 360| = 330.
			res = ValueConverter.toInt32(IndexMath.abs(IndexMath.round(IndexMath.atan(localCurrY / localCurrX) * 180.0 / Math.PI + dQuadList[quadNumber - 1])), 14);
		}
		return res;
	}
}
