package com.aspose.slides;

/**
 * One animation of a sequence of animations played back to back, with the time span it takes in
 * the sequence: it starts at startTime and ends before endTime.
 */
class TimedPlayerEntry
{
	public final Animation player;
	public double startTime;
	public double endTime;

	public TimedPlayerEntry(Animation player)
	{
		this.player = player;
	}
}
