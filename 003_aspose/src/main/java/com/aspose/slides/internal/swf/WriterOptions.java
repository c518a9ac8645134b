package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Settings of one Flash export: whether the body is compressed, whether the page viewer and its
 * controls are embedded, whether each page gets a border, and the tooltip texts of the viewer's
 * toolbar, read-mode bar and side panel, keyed by control name.
 */
public class WriterOptions
{
	private boolean compressed = true;
	private boolean viewerEnabled = true;
	private boolean pageBorderShown = true;
	private int visibleElements;
	private final Dictionary<String, String> toolbarTooltips = new Dictionary<String, String>();
	private final Dictionary<String, String> readModeTooltips = new Dictionary<String, String>();
	private final Dictionary<String, String> sidePanelTooltips = new Dictionary<String, String>();

	/**
	 * Whether everything after the 8-byte file header is deflate-compressed ("CWS" files).
	 */
	public final boolean isCompressed()
	{
		return compressed;
	}

	/**
	 * Whether the viewer application and its controls are written in front of the pages.
	 */
	public final boolean isViewerEnabled()
	{
		return viewerEnabled;
	}

	public final void setViewerEnabled(boolean value)
	{
		viewerEnabled = value;
	}

	/**
	 * Whether a thin outline is drawn around each page.
	 */
	public final boolean isPageBorderShown()
	{
		return pageBorderShown;
	}

	/**
	 * The viewer elements shown, one bit per element.
	 */
	public final int getVisibleElements()
	{
		return visibleElements;
	}

	public final void setVisibleElements(int value)
	{
		visibleElements = value;
	}

	public final Dictionary<String, String> getToolbarTooltips()
	{
		return toolbarTooltips;
	}

	public final Dictionary<String, String> getReadModeTooltips()
	{
		return readModeTooltips;
	}

	public final Dictionary<String, String> getSidePanelTooltips()
	{
		return sidePanelTooltips;
	}
}
