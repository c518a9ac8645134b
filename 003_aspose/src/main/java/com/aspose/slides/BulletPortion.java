/*
 * Turns a paragraph's bullet text into a renderable portion. create returns null when the
 * paragraph has no bullet, when the first portion's paragraph uses a picture bullet, or when the
 * bullet text is null. Otherwise it resolves a run style, measures the text to fix the bullet
 * width and spacing, and places the portion at the line's ascent and descent. render draws the
 * text at the portion offset shifted right by offsetX.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.PointF;

class BulletPortion extends Renderer {

    private final TextRunStyle portionLayout;
    private final float offsetX;
    
    public final String text;
    
    public static BulletPortion create(BulletParameters parameters, PortionFontResolver virtualFontResolver, TextRunLayout layouter,
			float fontSize, LineMetrics origin) {

        if(!ParagraphTextBuilder.hasBullet(parameters))
            return null;

        PortionContext context = parameters.getPortions().get_Item(0);

        if(context.owner.paragraph.getParagraphFormat().getBullet().getType() == com.aspose.slides.BulletType.Picture)
            return null;

        TextRunStyle run = virtualFontResolver.resolveBulletRun(parameters, context, fontSize);

        String bulletText = ParagraphLayoutMath.bulletText(parameters.getText(),
                parameters.format.getRightToLeft());

        if (bulletText == null)
            return null;

		FontInfo fontImpl = run.getFont();
		LineSpacing resolvedFont = new LineSpacing();
		// The one-element array receives line spacing from layoutRuns, and its entry is then added
		// into resolvedFont.
		LineSpacing[] resolvedFonts = { resolvedFont };
		com.aspose.slides.internal.imaging3.ShapeContext args = layouter
				.layoutRuns(bulletText, fontImpl, run, true, Integer.MIN_VALUE, resolvedFonts)
						.getSize();

		resolvedFonts[0].addTo(resolvedFont);

        // The measured text width passes through fixedWidth and becomes the placement's x.
        float bulletWidth = ParagraphLayoutMath.fixedWidth(parameters, args.getWidth());
        float offset = ParagraphLayoutMath.spacing(parameters.format);

        Placement placement = new Placement(origin.ascent, origin.descent);
        placement.x = bulletWidth;

        return new BulletPortion(bulletText, placement.duplicate(), run, offset);
    }

	public BulletPortion(String bulletText, Placement origin, TextRunStyle bulletPortionLayout, float offsetX) {
        text = bulletText;
        portionLayout = bulletPortionLayout;

        setPlacement(origin.duplicate());
        this.offsetX = offsetX;
    }

    @Override
    public void layout(FloatPoint transform, boolean withOffset, float alphaMultiplier) {
    }

    @Override
    public void render(GraphicsRenderer renderer) {
        // A zero-size rectangle serves only as the text's anchor point.
        renderer.drawString(text,new com.aspose.slides.internal.imaging3.RectangleF(getOffset().x + offsetX, getOffset().y + getPlacement().y, 0,0),portionLayout);
    }
}
