package com.aspose.opentype;

/**
 * Wants neither warnings nor information, and drops whatever is written.
 */
class NullFontListener implements FontListener
{
	@Override
	public boolean isWarnEnabled() {
		return false;
	}
	
	@Override
	public boolean isInfoEnabled() {
		return false;
	}
	
	@Override
	public void writeLine(String value) {
	}
	
	@Override
	public void writeMessage(String data) {
	}
}
