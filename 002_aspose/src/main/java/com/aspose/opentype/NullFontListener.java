package com.aspose.opentype;

/**
 * Never cancels or fails, and ignores begin and end notifications.
 */
class NullFontListener implements FontListener
{
	@Override
	public boolean isCancelled() {
		return false;
	}
	
	@Override
	public boolean isFailed() {
		return false;
	}
	
	@Override
	public void onFontBegin(String fontName) {
	}
	
	@Override
	public void onFontEnd(String fontName) {
	}
}
