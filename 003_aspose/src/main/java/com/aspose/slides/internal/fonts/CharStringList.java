package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The names of the charstrings a Type 1 font subset keeps, changed under its own lock: a change
 * is made between {@link #beginUpdate()} and {@link #endUpdate()}. A new list is made with the
 * lock held by the thread that made it, which releases it with its first endUpdate.
 */
public class CharStringList implements Iterable<String>
{
	private final List<String> names = new ArrayList<String>();
	private final ReentrantLock lock = new ReentrantLock();

	public CharStringList()
	{
		lock.lock();
	}

	/**
	 * Takes the lock for a change; calls nest.
	 */
	public void beginUpdate()
	{
		lock.lock();
	}

	/**
	 * Releases the lock taken by the matching beginUpdate (or by the constructor).
	 */
	public void endUpdate()
	{
		lock.unlock();
	}

	/**
	 * Adds a name (a null name is kept as it is).
	 */
	public void add(String name)
	{
		lock.lock();
		try
		{
			names.add(name);
		}
		finally
		{
			lock.unlock();
		}
	}

	/**
	 * Removes all names.
	 */
	public void clear()
	{
		lock.lock();
		try
		{
			names.clear();
		}
		finally
		{
			lock.unlock();
		}
	}

	/**
	 * Iterates over a copy of the names, so the list may change meanwhile.
	 */
	public Iterator<String> iterator()
	{
		lock.lock();
		try
		{
			return new ArrayList<String>(names).iterator();
		}
		finally
		{
			lock.unlock();
		}
	}
}
