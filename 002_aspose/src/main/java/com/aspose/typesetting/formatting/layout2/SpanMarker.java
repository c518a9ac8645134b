/*
 * Marker that keeps the BaselineInfo passed at construction alongside an optional SourceRun and
 * StreamContext, which callers attach later through setters.
 */
package com.aspose.typesetting.formatting.layout2;

import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.Marker;
import com.aspose.typesetting.formatting.SourceRun;
import com.aspose.typesetting.formatting.StreamContext;

/**
 * 
 *         Marker carrying the metrics and the source of a span
 * 
 */
public class SpanMarker extends Marker {
    private SourceRun sourceRun;

    private StreamContext spanInfo;

    private BaselineInfo metrics;

    /**
     * sourceRun and spanInfo begin null, so hasSource, hasSourceRun and hasSpanInfo return false
     * until a setter supplies a value.
     */
    public SpanMarker(int size, BaselineInfo info, LayoutContext context,
            boolean flag) {
        super(size, context, flag);
        this.sourceRun = null;
        this.spanInfo = null;
        this.metrics = null;
        this.metrics = info;
    }	

    public BaselineInfo getMetrics() {
        return this.metrics;
    }

    public void setSourceRun(SourceRun sourceRun) {
        this.sourceRun = sourceRun;
    }

    public SourceRun getSourceRun() {
        return this.sourceRun;
    }

    /**
     * True when either the source run or the span info is set; passing null to a setter clears it
     * again.
     */
    public boolean hasSource() {
        return (this.sourceRun != null) || (this.spanInfo != null);
    }

    public boolean hasSourceRun() {
        return (this.sourceRun != null);
    }

    public void setSpanInfo(StreamContext spanInfo) {
        this.spanInfo = spanInfo;
    }

	public StreamContext getSpanInfo() {
		return this.spanInfo;
	}
	public boolean hasSpanInfo() {
		return (this.spanInfo != null);
	}
}
