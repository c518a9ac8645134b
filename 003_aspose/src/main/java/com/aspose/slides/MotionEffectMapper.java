/*
 * Converts motion-path animation data between an IMotionEffect and an animMotion element, in both
 * directions. applyMotionData copies the element's fields into the effect and parses its path text
 * with parsePath. fillMotionData asks the factory for a new animMotion element, hands back its
 * behavior through a one-element array, and writes the effect's fields, rendering the path with
 * buildPathString and buildPointTypesString. Path text is a run of command letters (M, L, C, Z, E;
 * lower case for relative), each followed by space-separated x y pairs, and the point-types text
 * has one letter per M, L or C command. Both methods cast the effect to MotionEffect for its from,
 * to, by and rotation-center points.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateMotionElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class MotionEffectMapper
{
	/**
	 * Origin, edit mode, angle and path are always overwritten. The four points are copied only
	 * when the element carries them; otherwise the effect keeps its existing values.
	 */
	public static void applyMotionData(IMotionEffect effect, AnimateMotionElement animMotion)
	{
		effect.setOrigin(animMotion.getOrigin());
		effect.setPathEditMode(animMotion.getPathEditMode());
		effect.setAngle(animMotion.getRotation());
		effect.setPath(parsePath(effect, animMotion.getPath(), animMotion.getPointTypes()));

		if (animMotion.getFrom() != null)
			((MotionEffect)effect).setFrom(new PointF(animMotion.getFrom().getX(), animMotion.getFrom().getY()));
		if (animMotion.getTo() != null)
			((MotionEffect)effect).setTo(new PointF(animMotion.getTo().getX(), animMotion.getTo().getY()));
		if (animMotion.getBy() != null)
			((MotionEffect)effect).setBy(new PointF(animMotion.getBy().getX(), animMotion.getBy().getY()));
		if (animMotion.getRotationCenter() != null)
			((MotionEffect)effect).setRotationCenter(new PointF(animMotion.getRotationCenter().getX(), animMotion.getRotationCenter().getY()));
	}
	
	public static void fillMotionData(IMotionEffect effect, NamedElement.XmlElementFactory factory, AnimateBehavior[] behavior)
	{
        // The created element is cast to AnimateMotionElement, so the factory must yield that type
        // for the "animMotion" name.
        AnimateMotionElement animMotion = (AnimateMotionElement)factory.createElement("animMotion").getElement();
        // Out parameter: the caller receives the new element's behavior before any field is
        // filled.
        behavior[0] = animMotion.getBehavior();
		animMotion.setOrigin (effect.getOrigin());
        animMotion.setPathEditMode (effect.getPathEditMode());

        animMotion.setRotation (effect.getAngle());

        // The path and its point types are written from the same path, so each point-type letter
        // lines up with the commands that produced it.
        animMotion.setPath (buildPathString(effect.getPath()));
        animMotion.setPointTypes(buildPointTypesString(effect.getPath()));

        // A NaN in either coordinate marks the point as unset, so it is written only when both x
        // and y are numbers.
        if (!FloatChecker.isNaN(((MotionEffect)effect).getFrom().getX()) && 
            !FloatChecker.isNaN(((MotionEffect)effect).getFrom().getY()))
        {
            TimeLineLoader.setTimeRange(animMotion.addFrom(), ((MotionEffect)effect).getFrom());
        }
        if (!FloatChecker.isNaN(((MotionEffect)effect).getTo().getX()) &&
            !FloatChecker.isNaN(((MotionEffect)effect).getTo().getY()))
        {
            TimeLineLoader.setTimeRange(animMotion.addTo(), ((MotionEffect)effect).getTo());
        }
        if (!FloatChecker.isNaN(((MotionEffect)effect).getBy().getX()) &&
            !FloatChecker.isNaN(((MotionEffect)effect).getBy().getY()))
        {
            TimeLineLoader.setTimeRange(animMotion.addBy(), ((MotionEffect)effect).getBy());
        }

        if (!FloatChecker.isNaN(((MotionEffect)effect).getRotationCenter().getX()) &&
            !FloatChecker.isNaN(((MotionEffect)effect).getRotationCenter().getY()))
        {
            TimeLineLoader.setTimeRange(animMotion.addRotationCenter(), ((MotionEffect)effect).getRotationCenter());
        }
	}
	
	
	/**
	 * Builds a MotionPath one command letter at a time, letting parsePoints consume the
	 * coordinates that follow, until the position reaches the end of the trimmed text. A null
	 * string yields an empty path. Example: "M 0 0 E" gives a move with the single point (0, 0),
	 * then an end command with no points.
	 */
	static IMotionPath parsePath(IMotionEffect effect, String str, String pointTypes)
    {
        MotionPath path = new MotionPath();
        str = str == null ? "" : StringExtensions.trim(str);
        int pos = 0;
        // Counts the M, L and C commands seen so far. Close and end commands do not advance it, so
        // the point-types text only needs letters for commands that carry points.
        int pointTypePos = 0;
        // Position whose point-type letter was last read. It keeps a close or end command from
        // reusing the previous command's letter.
        int lastPointPos = 0;
        while (pos != str.length())
        {
            boolean rel = false;
            int commandType = 0;
            // command codes: 0 - move, 1 - line, 2 - curve, 3 - close, 4 - end
            switch (str.charAt(pos))
            {
                case 'M':
                    commandType = 0;
                    pointTypePos++;
                    break;
                case 'm':
                    rel = true;
                    commandType = 0;
                    pointTypePos++;
                    break;
                case 'L':
                    commandType = 1;
                    pointTypePos++;
                    break;
                case 'l':
                    rel = true;
                    commandType = 1;
                    pointTypePos++;
                    break;
                case 'C':
                    commandType = 2;
                    pointTypePos++;
                    break;
                case 'c':
                    rel = true;
                    commandType = 2;
                    pointTypePos++;
                    break;
                case 'Z':
                case 'z':
                    commandType = 3;
                    break;
                case 'E':
                case 'e':
                    commandType = 4;
                    break;
				default:
					// Any other character where a command letter is expected stops parsing with an
					// exception.
					throw new PptxException("Unknow command.");
            }

            // Stays 0 when there is no point-types text, when the command is a close or end, or
            // when the text has fewer letters than the commands seen.
            int pointType = 0;
            // Example: path "M 0 0 L 1 1 E" with point types "AF" gives the move type 1 from 'A',
            // the line type 2 from 'F', and the end type 0.
            if (pointTypes != null && pointTypes.length()>0 && pointTypePos != lastPointPos && pointTypePos <= pointTypes.length())
            {
                lastPointPos = pointTypePos;
                switch (pointTypes.charAt(pointTypePos - 1))
                {
                    case 'F':
                        pointType = 2;
                        break;
                    case 'f':
                        pointType = 6;
                        break;
                    case 'T':
                        pointType = 3;
                        break;
                    case 't':
                        pointType = 7;
                        break;
                    case 'S':
                        pointType = 4;
                        break;
                    case 's':
                        pointType = 8;
                        break;
                    case 'A':
                        pointType = 1;
                        break;
                    case 'a':
                        pointType = 5;
                        break;
					default:
						throw new PptxException("Unknow command.");
                }
            }
			// parsePoints advances the position through this one-element array; copying it back
			// moves pos past the command and its coordinates.
			int[] boxPos = new int[1];
			boxPos[0] = pos;
            path.addCommand(commandType, parsePoints(str, boxPos), pointType, rel);
			pos = boxPos[0];
        }
        return path;
    }
    
    private static PointF[] parsePoints(String str, int[] txtPos)
    {
        // Close and end commands take no coordinates. The position moves past the letter and any
        // following spaces, and null is returned as the point list.
        if (str.charAt(txtPos[0]) == 'Z' || str.charAt(txtPos[0]) == 'z' || 
			str.charAt(txtPos[0]) == 'E' || str.charAt(txtPos[0]) == 'e')
        {
            txtPos[0] ++;
            while (txtPos[0] + 1 < str.length() && str.charAt(++txtPos[0]) == ' ') ;
            return null;
        }

        List<PointF> coords = new List<PointF>();
        // Skips the command letter and spaces up to the first digit or minus sign; running out of
        // text first throws "broken path.".
        while (!CharUtils.isDigit(str.charAt(txtPos[0])) && str.charAt(txtPos[0]) != '-')
        {
            if (txtPos[0] + 1 >= str.length())
                throw new PptxException("broken path.");
            txtPos[0]++;
        }
        // Reads x y pairs until a letter (the next command) or the last character is reached.
        while (txtPos[0] + 1 < str.length() && !CharUtils.isLetter(str.charAt(txtPos[0])))
        {
            String xSt = readToken(str, txtPos);
            // Steps over the space that readToken stopped on, to the start of the y token.
            txtPos[0]++;
            String ySt = readToken(str, txtPos);
            float[] x = {0.0F};
            float[] y = {0.0F};
            // Both tokens are parsed with the invariant culture, so the decimal separator is '.'
            // whatever the system locale. A pair where either token fails to parse is dropped
            // without error.
            boolean parsed = FloatChecker.tryParse(xSt, 511, CultureInfo.getInvariantCulture(), x)
                    && FloatChecker.tryParse(ySt, 511, CultureInfo.getInvariantCulture(), y);
            if (parsed)
            {
                coords.addItem(new PointF(x[0], y[0]).copy());
            }
            while (txtPos[0] + 1 < str.length() && str.charAt(++txtPos[0]) == ' ') ;
        }

        return coords.toArray(new PointF[0]);
    }

    /**
     * Returns the text from the current position up to the next space, or to the end if there is
     * none. It leaves the position on that space or at the string length, and a position of -1
     * gives an empty token.
     */
    private static String readToken(String str, int[] txtPos)
    {
        if(txtPos[0] == -1)
            return StringExtensions.EMPTY;

        int posAfter = StringExtensions.indexOf(str, ' ', txtPos[0]);
        if (posAfter == -1)
            posAfter = str.length();

        String token = StringExtensions.substring(str, txtPos[0], posAfter - txtPos[0]);
        txtPos[0] = posAfter;
        return token;
    }
    
    /**
     * Writes each command as its letter (lower case when relative) and a space, then every point
     * as "x y " with invariant-culture formatting. A command without points contributes only its
     * letter and space, and the final trim removes the trailing space, so a move to one point
     * followed by an end command gives "M x y E".
     */
    static String buildPathString(IMotionPath path)
    {
        String str = "";
        Iterator iterator = path.iterator();
        try
        {
            while (iterator.hasNext())
            {
                IMotionCmdPath cmd = (IMotionCmdPath) iterator.next();
                switch (cmd.getCommandType())
                {
                    case 0:
                        str = StringExtensions.appendChar(str, cmd.isRelative() ? 'm' : 'M');
                        break;
                    case 1:
                        str = StringExtensions.appendChar(str, cmd.isRelative() ? 'l' : 'L');
                        break;
                    case 2:
                        str = StringExtensions.appendChar(str, cmd.isRelative() ? 'c' : 'C');
                        break;
                    case 3:
                        str = StringExtensions.appendChar(str, cmd.isRelative() ? 'z' : 'Z');
                        break;
                    case 4:
                        str = StringExtensions.appendChar(str, cmd.isRelative() ? 'e' : 'E');
                        break;
                    default:
                        throw new PptxException("fail.");
                }
                str = StringExtensions.appendChar(str, ' ');
                if (((MotionCmdPath)cmd).getPathPoints() == null)
                    continue;
                for(PointF point : ((MotionCmdPath)cmd).getPathPoints())
                {
                    float x = point.getX(), y = point.getY();
                    str = StringExtensions.concat(StringExtensions.concat(str,
                            StringExtensions.concatWithChar(FloatChecker.format(x, CultureInfo.getInvariantCulture()), ' ')),
                            StringExtensions.concatWithChar(FloatChecker.format(y, CultureInfo.getInvariantCulture()), ' '));
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements IDisposable, so an exception
            // thrown for an unknown command type still releases it.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return StringExtensions.trim(str);
    }
    
    /**
     * Writes one letter per command's point type, using the inverse of parsePath's table. Type 0
     * adds nothing, so commands parsed as close or end, which get 0 from parsePath, contribute no
     * letter.
     */
    static String buildPointTypesString(IMotionPath path)
    {
        String str = "";
        Iterator iterator = path.iterator();
        try
        {
            while (iterator.hasNext())
            {
                IMotionCmdPath cmd = (IMotionCmdPath) iterator.next();
                switch (cmd.getPointsType())
                {
                    case 8:
                        str = StringExtensions.appendChar(str, 's');
                        break;
                    case 6:
                        str = StringExtensions.appendChar(str, 'f');
                        break;
                    case 7:
                        str = StringExtensions.appendChar(str, 't');
                        break;
                    case 5:
                        str = StringExtensions.appendChar(str, 'a');
                        break;
                    case 4:
                        str = StringExtensions.appendChar(str, 'S');
                        break;
                    case 3:
                        str = StringExtensions.appendChar(str, 'T');
                        break;
                    case 2:
                        str = StringExtensions.appendChar(str, 'F');
                        break;
                    case 1:
                        str = StringExtensions.appendChar(str, 'A');
                        break;
                    case 0:
                        break;
                    // Point type codes outside 0 to 8 are rejected with an exception.
                    default:
                        throw new PptxException("fail.");
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return StringExtensions.trim(str);
    }
}
