package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * Implements the Series Lines layout
 * <p>
 */
class SeriesLinesLayout extends ChartElement
{	        
        private final ChartSeriesView chartContext;

		/**
		 * Series line start position for the first point
		 * <p>
		 */        
        private PointF startPoint = new PointF();

		/**
		 * Series line end position for the first point
		 * <p>
		 */
        private PointF endPoint = new PointF();

		/**
		 * Series line start position for the second point
		 * <p>
		 */
		private PointF startPoint2 = new PointF();

		/**
		 * Series line end position for the second point
		 * <p>
		 */
		private PointF endPoint2 = new PointF();
        
        
		@Override
		public boolean isVisible2()
		{
			return chartContext.getSeries().hasSeriesLines();
		}
		        
		/**
		 * Creates new SeriesLinesLayout for the specified chart context
		 * <p>
		 */
        public SeriesLinesLayout(ChartSeriesView chartContext)
        {
			this.chartContext = chartContext;
        }
        		
        /**
         * The values are copied in, so the caller's points are not kept.
         */
        public final void copyPoints(PointF sp, PointF ep, PointF sp2, PointF ep2)
        {
			sp.copyTo(startPoint);
			ep.copyTo(endPoint);
			sp2.copyTo(startPoint2);
			ep2.copyTo(endPoint2);            
        } 
                

        @Override
        protected void arrangeSelf()
        {
            // Each call adds the offset to the stored points in place, so calling applyFormatting
            // twice shifts the lines twice.
            float rdx = getX(); 
            float rdy = getY();
            
            PointF startPoint2 = GeometryHelper.offsetPoint(this.startPoint.clone(), rdx, rdy);
            startPoint2.copyTo(this.startPoint);
            PointF startPoint3 = GeometryHelper.offsetPoint(this.startPoint2.clone(), rdx, rdy);
            startPoint3.copyTo(this.startPoint2);
            PointF endPoint2 = GeometryHelper.offsetPoint(this.endPoint.clone(), rdx, rdy);
            endPoint2.copyTo(this.endPoint);
            PointF endPoint3 = GeometryHelper.offsetPoint(this.endPoint2.clone(), rdx, rdy);
            endPoint3.copyTo(this.endPoint2);
            
            // One connector joins the two start points and another joins the two end points.
            chartContext.drawUpLine(this.startPoint.clone(), this.startPoint2.clone());
            chartContext.drawUpLine(this.endPoint.clone(), this.endPoint2.clone());
        }       
}
