/*
 * Converts motion-path animation data between an IMotionEffect and an AnimMotion element in both
 * directions. Loading copies the scalar settings and turns the path text and its point-type
 * letters into a MotionPath through parsePath. parsePath walks the command letters and lets
 * parsePathPoints read each command's coordinates, with a one-slot int array shared between them
 * as the cursor. Saving creates an "animMotion" style, writes the scalars, and rebuilds both
 * strings with buildPathString and buildPointsTypeString, whose letter tables mirror the ones
 * parsePath reads. Load and save both cast the effect to MotionEffect for the from, to, by and
 * center points, so they expect that concrete class.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.odf.AnimMotion;
import com.aspose.slides.odf.AnimationBehavior2;
import com.aspose.slides.odf.StyleAttribute;

import java.awt.geom.Point2D;

class MotionEffectConverter {
	/**
	 * Each optional point is copied only when the AnimMotion supplies it; a missing one leaves the
	 * effect's current value as it was.
	 */
	public static void loadEffect(IMotionEffect effect, AnimMotion animMotion) {
		effect.setOrigin(animMotion.getOrigin());
		effect.setPathEditMode(animMotion.getPathEditMode());
		effect.setAngle(animMotion.getRAng());
		// parsePath throws PptxException on an unknown command or point-type letter, so a
		// malformed path stops loading after origin, edit mode and angle have already been set.
		effect.setPath(parsePath(effect, animMotion.getPath(), animMotion.getPtsTypes()));

		if (animMotion.getFrom() != null) {
			((MotionEffect)effect).setFrom(new Point2(animMotion.getFrom().getX(), animMotion.getFrom().getY()));
		}
		if (animMotion.getTo() != null) {
			((MotionEffect)effect).setTo(new Point2(animMotion.getTo().getX(), animMotion.getTo().getY()));
		}
		if (animMotion.getBy() != null) {
			((MotionEffect)effect).setBy(new Point2(animMotion.getBy().getX(), animMotion.getBy().getY()));
		}
		if (animMotion.getCenter() != null) {
			((MotionEffect)effect).setCenter(new Point2(animMotion.getCenter().getX(), animMotion.getCenter().getY()));
		}
	}

	/**
	 * behavior works as an output slot: its first element receives the new element's behavior, so
	 * callers must pass an array with at least one element.
	 */
	public static void saveEffect(IMotionEffect effect, StyleAttribute.StyleAttributeSource styleAttributeSource, AnimationBehavior2[] behavior) {
		AnimMotion animMotion = (AnimMotion)(styleAttributeSource.createStyle("animMotion").getElement());
		behavior[0] = animMotion.getBehavior();
		// The byte casts keep only the low eight bits of the origin and edit-mode values.
		animMotion.setOrigin((byte)(effect.getOrigin()));
		animMotion.setPathEditMode((byte)(effect.getPathEditMode()));
		animMotion.setRAng(effect.getAngle());
		// parsePath reads the letters back by counting M, L and C commands, so the round trip
		// lines up when each of those commands carries a nonzero point type and Z and E carry
		// zero.
		animMotion.setPath(buildPathString(effect.getPath()));
		animMotion.setPtsTypes(buildPointsTypeString(effect.getPath()));

		// A point is written only when both coordinates are numbers; NaN in either one marks it as
		// unset and the assignment is skipped.
		if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getFrom().getX()) &&
					!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getFrom().getY())) {
			PointHelper.assign(animMotion.getFromSupplier(), ((MotionEffect)effect).getFrom().toValue());
		}
		if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getTo().getX()) &&
					!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getTo().getY())) {
			PointHelper.assign(animMotion.getToSupplier(), ((MotionEffect)effect).getTo().toValue());
		}
		if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getBy().getX()) &&
					!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getBy().getY())) {
			PointHelper.assign(animMotion.getBySupplier(), ((MotionEffect)effect).getBy().toValue());
		}
		if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getCenter().getX()) &&
					!com.aspose.slides.ms.convert.FloatUtils.isNaN(((MotionEffect)effect).getCenter().getY())) {
			PointHelper.assign(animMotion.getCenterSupplier(), ((MotionEffect)effect).getCenter().toValue());
		}
	}

	/**
	 * Lowercase letters set rel and fall through to the matching uppercase case, so each pair
	 * shares a type code: M 0, L 1, C 2, Z 3, E 4. Only M, L and C advance count, which indexes
	 * ptsTypes. For "M 0 0 L 1 1 Z" with "AF", M gets 1 from 'A', L gets 2 from 'F', and Z keeps 0
	 * because count still equals ptsTypesCount. A null or empty path gives an empty MotionPath.
	 */
	static IMotionPath parsePath(IMotionEffect rootEffect, String path, String ptsTypes) {
		MotionPath cmdPath = new MotionPath();

		path = (path == null) ? "" : com.aspose.slides.ms.convert.StringHelper.normalize(path);

		final int len = path.length();
		int i = 0;
		int count = 0;
		int ptsTypesCount = 0;
		// The loop ends only when i equals len exactly, relying on parsePathPoints to leave the
		// cursor on the next command letter or at the end of the string.
		while (i != len) {
			int type;
			boolean rel = false;
			switch (path.charAt(i)) {
				case 'm':
					rel = true;
				case 'M':
					count++;
					type = 0;
					break;

				case 'l':
					rel = true;
				case 'L':
					count++;
					type = 1;
					break;

				case 'c':
					rel = true;
				case 'C':
					count++;
					type = 2;
					break;

				case 'z':
					rel = true;
				case 'Z':
					type = 3;
					break;

				case 'e':
					rel = true;
				case 'E':
					type = 4;
					break;

				default:
					// Any other character at a command position, such as a stray digit or space,
					// stops parsing here.
					throw new PptxException("Unknow command.");
			}

			int pointsType = 0;
			// A null or empty ptsTypes leaves every command at type 0; a non-empty one with fewer
			// letters than there are M, L and C commands makes charAt throw at the first command
			// past its end.
			if (ptsTypes != null && ptsTypes.length() > 0 && count != ptsTypesCount) {
				ptsTypesCount = count;
				switch (ptsTypes.charAt(ptsTypesCount - 1)) {
					case 'A': pointsType = 1; break;
					case 'F': pointsType = 2; break;
					case 'T': pointsType = 3; break;
					case 'S': pointsType = 4; break;
					case 'a': pointsType = 5; break;
					case 'f': pointsType = 6; break;
					case 't': pointsType = 7; break;
					case 's': pointsType = 8; break;
					default: throw new PptxException("Unknow command.");
				}
			}
			// The one-element array lets parsePathPoints move the shared cursor; reading it back
			// moves i past the command's letter and coordinates.
			int[] tempVar2 = new int[] { i };
			cmdPath.addCommand(type, parsePathPoints(path, ptsTypes, tempVar2), pointsType, rel);
			i = tempVar2[0];
		}

		return cmdPath;
	}
	/**
	 * Starts with args[0] on a command letter. For "M 0 0 L 1 1", the first call skips to index 2,
	 * reads x up to the space at 3 and y up to the space at 5, adds (0,0), then steps over spaces
	 * and stops on 'L' at 6. The next call reads (1,1), finds no later space, sets the cursor to
	 * 11, the string length, and breaks.
	 */
	private static Point2[] parsePathPoints(String path, String ptsTypes, int[] args) {
		List<Point2> list = null;

		// Z and E take no coordinates: the cursor moves past the letter and any following spaces,
		// and null is returned instead of an array, which buildPathString checks for.
		if (path.charAt(args[0]) == 'Z' ||
					path.charAt(args[0]) == 'z' ||
					path.charAt(args[0]) == 'E' ||
					path.charAt(args[0]) == 'e') {
			args[0] += 1;
			// The pre-increment leaves the cursor on the first character after the spaces; near
			// the end of the string it stops without stepping past the last index.
			while ((args[0] + 1 < path.length()) && (path.charAt(++args[0]) == ' ')) {
				;
			}
			return null;
		}

		list = new List<Point2>();

		// Skip ahead to the first coordinate.
		while (!Character.isDigit(path.charAt(args[0])) && (path.charAt(args[0]) != '-')) {
			if ((args[0] + 1) < path.length()) {
				args[0] += 1;
				continue;
			}

			// Reaching the last character without a digit or minus sign means an M, L or C command
			// has no coordinates.
			throw new PptxException("broken path.");
		}
		// Read space-separated "x y" pairs.
		while (((!com.aspose.slides.ms.convert.CharTypes.isWhitespace(path.charAt(args[0]))) && !Character.isLetter(path.charAt(args[0])) && ((args[0] + 1) < path.length()))) {
			// x and y must be separated by exactly one space, because y is read from the character
			// right after it.
			int pointPos = com.aspose.slides.ms.convert.StringHelper.indexOf(path, ' ', args[0]);
			final String xVal = com.aspose.slides.ms.convert.StringHelper.substring(path, args[0], (pointPos - args[0]));
			args[0] = pointPos + 1;
			pointPos = com.aspose.slides.ms.convert.StringHelper.indexOf(path, ' ', args[0]);
			// No space after y means this pair is the last text in the string, so y runs to the
			// end.
			pointPos = (pointPos == -1) ? path.length() : pointPos;
			final String yVal = com.aspose.slides.ms.convert.StringHelper.substring(path, args[0], (pointPos - args[0]));
			args[0] = pointPos;

			// Parsing with the invariant culture fixes '.' as the decimal separator whatever the
			// default locale is.
			list.addItem(new Point2(com.aspose.slides.ms.convert.FloatUtils.parseWithCulture(xVal, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), com.aspose.slides.ms.convert.FloatUtils.parseWithCulture(yVal, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture())).copy());

			if (pointPos == path.length()) {
				break;
			}

			// Skips the spaces between pairs the same way, landing on the next x or on the next
			// command letter, which ends the outer loop.
			while (((args[0] + 1) < path.length()) &&
						(path.charAt(++args[0]) == ' ')) {
				;
			}
		}

		return list.toArray(new Point2[0]);
	}
	/**
	 * Each command becomes its letter, lowercase when relative, then a space, then "x y " for
	 * every point, formatted with the invariant culture, so an absolute move and a relative line
	 * give the pattern "M x y l x y ". Z and E commands have null points and add only their letter
	 * and a space. An unknown command type throws PptxException.
	 */
	static String buildPathString(IMotionPath path) {
		String ptsStr = "";
		for (IMotionCmdPath cmd : path) {
			switch (cmd.getCommandType()) {
				case 0:
					ptsStr = com.aspose.slides.ms.convert.StringHelper.concat(ptsStr, com.aspose.slides.ms.lang.TypeConverter.charToString((cmd.isRelative()) ? 'm' : 'M'));
					break;
				case 1:
					ptsStr = com.aspose.slides.ms.convert.StringHelper.concat(ptsStr, com.aspose.slides.ms.lang.TypeConverter.charToString((cmd.isRelative()) ? 'l' : 'L'));
					break;
				case 2:
					ptsStr = com.aspose.slides.ms.convert.StringHelper.concat(ptsStr, com.aspose.slides.ms.lang.TypeConverter.charToString((cmd.isRelative()) ? 'c' : 'C'));
					break;
				case 3:
					ptsStr = com.aspose.slides.ms.convert.StringHelper.concat(ptsStr, com.aspose.slides.ms.lang.TypeConverter.charToString((cmd.isRelative()) ? 'z' : 'Z'));
					break;
				case 4:
					ptsStr = com.aspose.slides.ms.convert.StringHelper.concat(ptsStr, com.aspose.slides.ms.lang.TypeConverter.charToString((cmd.isRelative()) ? 'e' : 'E'));
					break;
				default:
					throw new PptxException("fail.");
			}
			ptsStr = com.aspose.slides.ms.convert.StringHelper.concat(ptsStr, com.aspose.slides.ms.lang.TypeConverter.charToString(' '));
			if (cmd.getPoints() != null)
				for (Point2D.Float pt : cmd.getPoints())
				{
					// Point2D.Float returns its coordinates as double, so they are narrowed back
					// to float before formatting.
					final float x = Double.valueOf(pt.getX()).floatValue(), y = Double.valueOf(pt.getY()).floatValue();
					ptsStr = com.aspose.slides.ms.convert.StringHelper.append(com.aspose.slides.ms.convert.StringHelper.append(ptsStr, com.aspose.slides.ms.convert.StringHelper.concatPair(com.aspose.slides.ms.convert.FloatUtils.formatWithCulture(x, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), com.aspose.slides.ms.lang.TypeConverter.charToString(' '))), com.aspose.slides.ms.convert.StringHelper.concatPair(com.aspose.slides.ms.convert.FloatUtils.formatWithCulture(y, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), com.aspose.slides.ms.lang.TypeConverter.charToString(' ')));
				}
		}
		return com.aspose.slides.ms.convert.StringHelper.normalize(ptsStr);
	}
	/**
	 * Inverse of the letter table in parsePath: types 1 to 8 become A, F, T, S, a, f, t, s, and
	 * type 0 adds nothing, so the string holds one letter per typed command. Z and E always get
	 * type 0 from parsePath and add nothing. Any other value throws PptxException.
	 */
	static String buildPointsTypeString(IMotionPath path) {
		String tString = "";
		for (IMotionCmdPath cmd : path) {
			switch (cmd.getPointsType()) {
				case 2:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('F'));
					break;
				case 4:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('S'));
					break;
				case 3:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('T'));
					break;
				case 6:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('f'));
					break;
				case 8:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('s'));
					break;
				case 7:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('t'));
					break;
				case 1:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('A'));
					break;
				case 5:
					tString = com.aspose.slides.ms.convert.StringHelper.concat(tString, com.aspose.slides.ms.lang.TypeConverter.charToString('a'));
					break;
				case 0:
					break;
				default:
					throw new PptxException("fail.");
			}
		}
		return com.aspose.slides.ms.convert.StringHelper.normalize(tString);
	}
}
