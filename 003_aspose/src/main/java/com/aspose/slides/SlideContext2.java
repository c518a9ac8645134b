/*
 * Wraps a non-null slide to draw slide-level extras. fillText decides from the presentation's VBA
 * data tag, the process state and the license state whether to draw a text block. If it draws,
 * layoutLines measures the lines and then paints them centered in a translucent bold 24-point
 * font. createBackgroundFill builds a fill object from a background's effective data for the
 * slide, with or without a renderer.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.licensing.ExceptionUtils;
import com.aspose.slides.internal.openxml.License;
import com.aspose.slides.internal.openxml.NativeLicenseBridge;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

class SlideContext2
{
	public final BaseSlide slide;
	
	public SlideContext2(BaseSlide slide)
	{
		if (slide == null)
			throw new ArgumentNullException("slide");
		this.slide = slide;
	}

	public final Presentation getPresentation()
	{
		return (Presentation)slide.getPresentation();
	}

	final void fillText(GraphicsRenderer renderer)
	{
        String[] lines = null;
        Presentation presentation = getPresentation();
		byte[][] vbaBytes = { null };	
        int[] tag = { 0 };
		// The returned tag chooses the behavior: 1 with non-empty data replaces the default
		// version lines with the decoded data, and 2 suppresses drawing entirely.
		tag[0] = Presentation.readVbaProject(presentation.getContextToken(), vbaBytes);
        byte[] vbaData = vbaBytes[0];
        lines = License.getVersionInfo();

        if (tag[0] == 1 && vbaData != null && vbaData.length > 0)
        {
            // The decoded text is split on CR, LF and their combinations, so one output line is
            // produced per source line.
            lines = StringExtensions.split(Presentation.decodeText(vbaData), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
        }       

        Integer state = 0;
        ProcessState.getCurrent();
        // The state is refreshed only when the status is 1. If checkState throws
        // IllegalStateException, the state falls back to 0, which does not suppress drawing.
        if (ProcessState.getStatus() == 1)
        {
            try
            {
                ProcessState.getCurrent().checkState();
                ProcessState.getCurrent();
                state = ProcessState.getStatus();
            }
            catch (IllegalStateException ex)
            {
                state = 0;
                ExceptionUtils.swallow(ex);
            }
        }

        int isLicensed = NativeLicenseBridge.getLicense() != null && NativeLicenseBridge.getLicense() instanceof License ? 1 : 0;
        // the text is not drawn when a license is in place or the tag or process state says so
        int skipWatermark = !License.isUnlicensed() && isLicensed != 0 || tag[0] == 2 || state.intValue() == 1 ? 1 : 0;
        int displayVersionInfo = tag[0];
        if (skipWatermark != 0)
        {
            return;
        }
        // The font is copied both here and again in layoutLines, so the text style never shares
        // this attributes object.
        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontName = "Arial";
        fontAttributes.fontSize = 24;
        fontAttributes.bold = true;
        layoutLines(renderer, presentation, lines, fontAttributes.copy());
	}

    private void layoutLines(GraphicsRenderer renderer, Presentation presentation, String[] lines, TextRunStyle.FontAttributes fontAttributes)
    {
        TextRunStyle textContext = new TextRunStyle(presentation, 72, fontAttributes.copy());
        textContext.setFillContext(CaseOption.fromArgb(0xC0, 0xFF, 0xD8, 0xCF).toNative());
        textContext.setFlagged(true);
        textContext.setRunEnd(new Nullable<>(Boolean.valueOf(true)));

        ShapeContext[] lineData = (ShapeContext[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(ShapeContext.class), lines.length));
        PointF point = new PointF(0, 0);
        float totalTextHeight = 0;

        // The first pass measures every line and sums their getWidth values. That total is used as
        // the block height in the vertical centering below.
        for (int i = 0; i < lines.length; i++)
        {
            renderer.measureString(lines[i], textContext).copyTo(lineData[i]);
            totalTextHeight += lineData[i].getWidth();
        }

        // Centers the block vertically against renderer.getLineJoin(). With a value of 500 and a
        // total of 100, drawing starts at y 200.
        point.setY((renderer.getLineJoin() - totalTextHeight) / 2);

        for (int i = 0; i < lines.length; i++)
        {
            // Each line is centered on its own against renderer.getLineCap() using its getHeight,
            // and y then advances by that line's getWidth.
            point.setX((renderer.getLineCap() - lineData[i].getHeight()) / 2);
            renderer.drawString(lines[i], new RectangleF(point.clone(), lineData[i].getSize()), textContext);
            point.setY(point.getY() + lineData[i].getWidth());
        }
    }

	/**
	 * Returns null when the background is null. With a renderer the context is built with the
	 * extra argument 5; without one, another constructor is used.
	 */
	final FillFormatCore createBackgroundFill(
		Background background, ShapeFrame rect, GraphicsRenderer renderer, SlideRenderContext parContainer)
	{
		FillFormatCore fill = null;
		if (background != null)
		{
			FillContext context = null;
			if (renderer != null)
			{
				context = new FillContext(rect.cloneT(), renderer, null, slide, 5, parContainer);
			}
			else
			{
				context = new FillContext(rect.cloneT(), null, null, slide, parContainer);
			}

			BackgroundEffectiveData effectiveData = background.getEffectiveData();
            fill = FillFormatCore.createFromData(context, (FillFormatData2)effectiveData.getFillFormat());
			// Gradient fills also get setShape with the effective data's hasFontSchemeChanged
			// flag.
			if (ValueConverter.isInstanceOf(fill, GradientFill.class))
			{
				GradientFill gf = ValueConverter.castTo(fill, GradientFill.class);
				gf.setShape(effectiveData.hasFontSchemeChanged());
			}
		}

		return fill;
	}
}
