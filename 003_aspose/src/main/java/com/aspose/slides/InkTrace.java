/*
 * Models one ink trace: its attributes, the references to its format and brush, and the raw text
 * of its encoded values. getPoints resolves the TraceContext, has buildPoints turn the parsed rows
 * into one list of channel numbers per point, then scales the first two channels into PointF
 * values. padSeparators and parseTokens turn the comment text into rows of typed tokens, and the
 * element order of the TraceContext decides which channel each value belongs to. getPointValues
 * returns null until getPoints has run.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Holds one trace's attributes and its text of encoded values. Values are decoded into per-row
 * channel numbers only on demand, by getPoints.
 */
class InkTrace {
	private String privateLabel;
	public final String getLabel() {
		return privateLabel;
	}
	public final void setLabel(String value) {
		privateLabel = value;
	}

	private int privateType;
	public final int getType() {
		return privateType;
	}
	public final void setType(int value) {
		privateType = value;
	}

	private int privateContinuation;
	public final int getContinuation() {
		return privateContinuation;
	}
	public final void setContinuation(int value) {
		privateContinuation = value;
	}

	private String privateUnit;
	public final String getUnit() {
		return privateUnit;
	}
	public final void setUnit(String value) {
		privateUnit = value;
	}

	private String privateSourceName;
	public final String getSourceName() {
		return privateSourceName;
	}
	public final void setSourceName(String value) {
		privateSourceName = value;
	}

	private String privateTraceId;
	public final String getTraceId() {
		return privateTraceId;
	}
	public final void setTraceId(String value) {
		privateTraceId = value;
	}

	private double privateHorizontalOffset = 0.0;
	public final double getHorizontalOffset() {
		return privateHorizontalOffset;
	}
	public final void setHorizontalOffset(double value) {
		privateHorizontalOffset = value;
	}

	private double privateVerticalOffset = 0.0;
	public final double getVerticalOffset() {
		return privateVerticalOffset;
	}
	public final void setVerticalOffset(double value) {
		privateVerticalOffset = value;
	}

	private String privateComment;
	public final String getComment() {
		return privateComment;
	}
	public final void setComment(String value) {
		privateComment = value;
	}

	/**
	 * This list is rebuilt on every getPoints call. After that call, the first two values in each
	 * row hold the scaled coordinates, not the raw decoded ones.
	 */
	private List<List<Float>> points;
	public final List<List<Float>> getPointValues() {
		return points;
	}

	/**
	 * Resolves the trace context from the owning Ink by source name. buildPoints reads the
	 * elements of the result, so a null result makes it throw NullPointerException.
	 */
	public final TraceContext getTraceFormat() {
		return EffectLookup.findColor(ink, getSourceName());
	}

	public final InkBrush getBrush() {
		return EffectLookup.findEntry(ink, getTraceId());
	}

	private Ink ink;

	/**
	 * Type 1 and continuation 0 are the defaults that TraceConverter.copyFromNative keeps when the
	 * native value is 0.
	 */
	InkTrace(Ink parent) {
		ink = parent;
		setContinuation(0);
		setType(1);
	}

	/**
	 * Every row must hold at least two values, since indexes 0 and 1 are read as x and y. Each
	 * call rebuilds the rows before scaling them, so the division is never applied twice.
	 */
	final List<PointF> getPoints(ShapeContext ctx) {
		TraceContext context = getTraceFormat();
		buildPoints(context);
		List<PointF> res = new List<PointF>();
		double scaleX = getUnitScale("X");
		double scaleY = getUnitScale("Y");
		Iterator<List<Float>> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				List<Float> p = iterator.next();
				p.set_Item(0, p.get_Item(0) / (float) scaleX);
				p.set_Item(1, p.get_Item(1) / (float) scaleY);
				res.addItem(new PointF(p.get_Item(0).floatValue(), p.get_Item(1).floatValue()));
			}
		} finally {
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return res;
	}

	private double getUnitScale(String dimention) {
		// The same scale is used for both axes
		return EffectLookup.convertToPoints(2540.0, "1/in");
	}


	/**
	 * Decodes each token row into one float per channel and keeps per-channel state across rows:
	 * abso is the last value produced, delt the last step, cuml the accumulated step, and lst the
	 * mode of the last explicit token (0, 1 or 2, starting at 2). abso starts at the channel
	 * index. Example for channel 0 with tokens !10, '3, "1, *: !10 gives 10; '3 adds 3, giving 13,
	 * and stores step 3; "1 grows the step to 4, giving 17; * repeats 17.
	 */
	private void buildPoints(TraceContext context) {
		List<Double> cuml = new List<Double>();
		List<Double> delt = new List<Double>();
		List<Double> abso = new List<Double>();
		List<Double> back = new List<Double>();
		List<Integer> lst = new List<Integer>();
		for (int n = 0; n < context.getElements().size(); n++) {
			delt.addItem((double)0);
			cuml.addItem((double)0);
			abso.addItem(((double)n));
			lst.addItem(2);
		}

		List<List<TraceValue>> rows = parseTokens();
		points = new List<List<Float>>();

		Iterator<List<TraceValue>> iterator = rows.iterator();
		try {
			while (iterator.hasNext()) {
				List<TraceValue> rv = iterator.next();
				List<Float> v = new List<Float>();
				// n indexes both the row and the context's elements, so a row must not hold more
				// values than the context has elements.
				for (int n = 0; n < rv.size(); n++) {
					double d = 0.0;
					// Shapes 1, 2 and 3 use the difference modes below, shape 4 is read as a
					// boolean (1.0 or 0.0), and any other shape yields 0.
					if (context.getElements().get_Item(n).getShape() == 1 || context.getElements().get_Item(n).getShape() == 2 || context.getElements().get_Item(n).getShape() == 3)
					{
						// && binds tighter than ||, so this branch takes type 0, or type 5 while
						// the last mode was 0. Type 5 therefore repeats whichever mode came
						// before.
						if (rv.get_Item(n).getType() == 0 || rv.get_Item(n).getType() == 5 && lst.get_Item(n) == 0)
						{
							d = com.aspose.slides.ms.System.ConvertHelper.toDouble(abso.get_Item(n), com.aspose.slides.ms.globalization.CultureInfo.getInvariant())
									+ com.aspose.slides.ms.System.ConvertHelper.parseDouble(rv.get_Item(n).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant());
							abso.set_Item(n, d);
							delt.set_Item(n, com.aspose.slides.ms.System.ConvertHelper.parseDouble(rv.get_Item(n).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
							lst.set_Item(n, 0);
						}
						else if (rv.get_Item(n).getType() == 1 || rv.get_Item(n).getType() == 5 && lst.get_Item(n) == 1)
						{
							// The new step is the old step plus this value, and the output is the
							// last value plus that step, so a run of equal tokens gives a steadily
							// growing value.
							cuml.set_Item(n, com.aspose.slides.ms.System.ConvertHelper.toDouble(delt.get_Item(n), com.aspose.slides.ms.globalization.CultureInfo.getInvariant())
									+ com.aspose.slides.ms.System.ConvertHelper.parseDouble(rv.get_Item(n).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
							delt.set_Item(n, cuml.get_Item(n));
							d = com.aspose.slides.ms.System.ConvertHelper.toDouble(abso.get_Item(n), com.aspose.slides.ms.globalization.CultureInfo.getInvariant())
									+ com.aspose.slides.ms.System.ConvertHelper.toDouble(cuml.get_Item(n), com.aspose.slides.ms.globalization.CultureInfo.getInvariant());
							abso.set_Item(n, d);
							lst.set_Item(n, 1);
						}
						else if (rv.get_Item(n).getType() == 2 || rv.get_Item(n).getType() == 5 && lst.get_Item(n) == 2)
						{
							lst.set_Item(n, 2);
							d = com.aspose.slides.ms.System.ConvertHelper.parseDouble(rv.get_Item(n).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant());
							abso.set_Item(n, d);
						}
						else if (com.aspose.slides.ms.convert.EnumHelper.isEqualEnumValue(ValueKind.class, rv.get_Item(n).getType(), ValueKind.class, 4L))
						{
							d = abso.get_Item(n);
						}
					}
					else
					{
						if (context.getElements().get_Item(n).getShape() == 4)
						{
							d = (com.aspose.slides.ms.System.ConvertHelper.toBoolean(rv.get_Item(n).getValue()) ? 1.0 : 0.0);
						}
					}

					v.addItem((float)d);
				}

				points.addItem(v);
			}
		} finally {
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Rows are split on commas, and tokens on spaces, tabs and line breaks. A token's value is its
	 * text, or the text after its first #. A leading ', " or ! is stripped and sets type 0, 1 or
	 * 2, while a lone * or ? sets type 4 or 3. Any other token keeps the TraceValue's own default
	 * type.
	 */
	private List<List<TraceValue>> parseTokens() {
		String[] rows = com.aspose.slides.ms.System.StringExtensions.splitByChar(padSeparators(), ',');
		List<List<TraceValue>> data = new List<List<TraceValue>>();

		for (int n = 0; n <= rows.length - 1; n++)
		{
			String[] tokens = com.aspose.slides.ms.System.StringExtensions.split(rows[n], new String[] {" ", "\r\n", "\t", "\r", "\n"}, 1);

			List<TraceValue> arr = new List<TraceValue>();

			for (int i = 0; i < tokens.length; i++)
			{
				TraceValue value = new TraceValue();

				if (com.aspose.slides.ms.System.StringExtensions.equalsWith(tokens[i], "T", (short)5) || com.aspose.slides.ms.System.StringExtensions.equalsWith(tokens[i], "F", (short)5))
				{
					value.setValue(tokens[i]);
				}
				else if (com.aspose.slides.ms.System.StringExtensions.contains(tokens[i], "#"))
				{
					value.setValue(com.aspose.slides.ms.System.StringExtensions.substring(tokens[i], com.aspose.slides.ms.System.StringExtensions.indexOf(tokens[i], "#") + 1));
				}
				else if (com.aspose.slides.ms.System.StringExtensions.contains(tokens[i], "."))
				{
					value.setValue(tokens[i]);
				}
				else
				{
					value.setValue(tokens[i]);
				}

				if (com.aspose.slides.ms.System.StringExtensions.startsWith(tokens[i], "'")){
					value.setValue(com.aspose.slides.ms.System.StringExtensions.substring(tokens[i], 1));
					value.setType(0);
				}
				else if (com.aspose.slides.ms.System.StringExtensions.startsWith(tokens[i], "\"")){
					value.setValue(com.aspose.slides.ms.System.StringExtensions.substring(tokens[i], 1));
					value.setType(1);
				}
				else if (com.aspose.slides.ms.System.StringExtensions.startsWith(tokens[i], "!")){
					value.setValue(com.aspose.slides.ms.System.StringExtensions.substring(tokens[i], 1));
					value.setType(2);
				}
				else if (com.aspose.slides.ms.System.StringExtensions.areEqual(tokens[i], "*")){
					value.setValue(tokens[i]);
					value.setType(4);
				}
				else if (com.aspose.slides.ms.System.StringExtensions.areEqual(tokens[i], "?")){
					value.setValue(tokens[i]);
					value.setType(3);
				}
				arr.addItem(value);
			}

			data.addItem(arr);
		}

		return data;
	}

	/**
	 * For example, 10-5+3 becomes 10 -5 +3 and 1'2 becomes 1 '2, so each signed or prefixed number
	 * splits off. A minus after anything other than a digit or letter, as in !-5, stays attached.
	 * A null comment makes getComment().length() throw.
	 */
	private String padSeparators() {
		// Puts a space before signs and quote prefixes so that they become separate tokens
		char lastChar = ' ';
		com.aspose.slides.internal.text.StringAccumulator ms = new com.aspose.slides.internal.text.StringAccumulator();
		for (int n = 0; n < getComment().length(); n++) {
			if (getComment().charAt(n) == '+') {
				ms.appendChar(' ');
			}
			if (getComment().charAt(n) == '\'' || getComment().charAt(n) == '"') {
				ms.appendChar(' ');
			}
			if (getComment().charAt(n) == '-') {
				if (com.aspose.slides.ms.System.CharHelper.isDigit(lastChar)) {
					ms.appendChar(' ');
				}
				else if (com.aspose.slides.ms.System.CharHelper.isLetter(lastChar)) {
					ms.appendChar(' ');
				}
			}
			ms.appendChar(getComment().charAt(n));
			lastChar = getComment().charAt(n);
		}

		return ms.toString();
	}

	final CaseOption getColor() {
		return getBrush().getColor();
	}
}
