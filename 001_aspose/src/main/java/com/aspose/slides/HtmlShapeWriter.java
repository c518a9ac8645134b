package com.aspose.slides;

class HtmlShapeWriter implements ShapeVisitor{
	public HtmlShapeWriter(LineRun svgWriter, HtmlGenerator generator, IHtmlFormattingController formattingController, ISvgShapeFormattingController svgFormattingController)
	{
		this.svgWriter = svgWriter;
		this.generator = generator;
		this.formattingController = formattingController;
		this.svgFormattingController = svgFormattingController;
		
	}
	
	private IHtmlFormattingController formattingController;
	private ISvgShapeFormattingController svgFormattingController;
	private LineRun svgWriter;
	private HtmlGenerator generator;
	
	// Write shape start
	@Override
	public void beginShape(Shape shape)
	{
		this.formattingController.writeShapeStart(this.generator, shape);
		// Any group still open is flushed and closed before this shape's SVG begins.
		this.closeOpenGroup();	
		SvgShape svg = new SvgShape();
		// The SVG formatting controller is optional. When it is null, the shape keeps a default
		// SvgShape.
		if (svgFormattingController != null)
			this.svgFormattingController.formatShape(svg, shape);
		this.svgWriter.beginShape(shape, svg);
	}

	// Write shape end
	@Override
	public void endShape(Shape shape)
	{
		this.svgWriter.endShape(shape);
		this.formattingController.writeShapeEnd(this.generator, shape);
		this.closeOpenGroup();	
	}
	
	/**
	 * Does nothing when the generator holds no pending output. Buffered SVG is written only if present and is then
	 * cleared, so it is never written twice.
	 */
	private void closeOpenGroup()
	{
		if (this.generator.hasContent() )
		{
			if (this.svgWriter.hasContent())
			{
				this.svgWriter.writeTo( this.generator.getOutput(), false);
				this.svgWriter.clear();	
			}
			this.generator.flush();
		}
	}
}
