/*
 * Reentrant mutex that can be registered under a name in a static map, so lookups by that name
 * return one shared instance. createNamed and open find or register instances through synchronized
 * static helpers. waitOne and unlock keep a per-thread hold count and a locked flag under one
 * monitor object, and threads blocked in waitOne wait on that monitor until an unlock drops the
 * calling thread's count to zero and notifies.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.SynchronizationLockException;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedMutex extends WaitHandle {

    private boolean daemon = false;
    private String name = null;
    private Thread owner;
    /**
     * Name-to-instance registry, read and written only in the static synchronized register and
     * find, so the class object guards it.
     */
    private static HashMap<String, NamedMutex> registry = new HashMap<String, NamedMutex>();

    private boolean locked = false;
    private Object monitor = new Object();
    /**
     * Hold count per thread; an entry is removed when its count reaches zero in unlock, or when
     * its thread is interrupted while waiting as a new holder.
     */
    private HashMap<Thread, AtomicInteger> holdCounts = new HashMap<Thread, AtomicInteger>();

    public NamedMutex() {
        this(false);
    }

    public NamedMutex(boolean daemon) {
        this.daemon = daemon;
        this.owner = Thread.currentThread();
    }

    public static NamedMutex create(boolean daemon, String name) {
        boolean[] createdNew = new boolean[1];
        return NamedMutex.createNamed(daemon, name, createdNew);
    }

    /**
     * createdNew must have at least one element. A name over 260 characters throws, and a null or
     * empty name gives an unregistered mutex with createdNew true. An existing name returns the
     * registered instance with createdNew false. Otherwise a new instance is registered; because
     * register keeps the first entry for a name, the name is looked up again and the flag is true
     * only if this instance is the one stored.
     */
    public static NamedMutex createNamed(boolean daemon, String name, boolean[] createdNew) {

        Object dummy = null;

        if (name != null && name.length() > 260) {
            throw new ArgumentException("Name is longer than 260 characters.");
        }

        NamedMutex nmux = null;

        if (!StringHelper.isNullOrEmpty(name)) {

            nmux = find(name);

            if (nmux == null) {
                nmux = new NamedMutex(daemon);
                nmux.name = name;
                register(nmux);
                NamedMutex registered = find(name);
                createdNew[0] = registered == nmux;
                nmux = registered;
            } else {
                createdNew[0] = false;
                return nmux;
            }
        } else {
            nmux = new NamedMutex(daemon);
            createdNew[0] = true;
        }

        return nmux;
    }

    private static synchronized void register(NamedMutex item) {
        if (item != null && !StringHelper.isNullOrEmpty(item.name)) {
            if (!registry.containsKey(item.name)) {
                registry.put(item.name, item);
            }
        }
    }

    private static synchronized NamedMutex find(String name) {
        if (!StringHelper.isNullOrEmpty(name)) {
            return registry.get(name);
        }

        return null;
    }

    public void unlock() {
        synchronized (monitor) {
            Thread owner = Thread.currentThread();
            // Only a thread that has a hold count may unlock; any other thread gets
            // SynchronizationLockException.
            if (!holdCounts.containsKey(owner)) {
                throw new SynchronizationLockException();
            }
            AtomicInteger count = holdCounts.get(owner);

            // If the thread is the owner but owner is not locked
            // This should never happen.
            if (!locked) {
                throw new SynchronizationLockException();
            }

            // Integrity Assert
            if (count.get() <= 0) {
                throw new SynchronizationLockException();
            }

            count.decrementAndGet();
            if (count.get() == 0) {
                holdCounts.remove(owner);
            }

            // locked follows only the calling thread's remaining count: after two waitOne calls,
            // the first unlock leaves 1 and locked true, and the second removes the entry and
            // clears the flag.
            this.locked = count.get() > 0;

            // If lock count is zero, release the lock
            if (!this.locked) {
                // notify wakes one thread waiting on the monitor in waitOne.
                monitor.notify();
            }
        }
    }

    /**
     * The name must be 1 to 260 characters long, and WaitHandleCannotBeOpenedException is thrown
     * when no mutex is registered under it.
     */
    public static NamedMutex open(String name)
    {
        if (name == null)
            throw new ArgumentNullException("name");
        if (name.length() == 0 || name.length() > 260)
            throw new ArgumentException("name");

        NamedMutex m = find(name);

        if (m == null)
            throw new WaitHandleCannotBeOpenedException();

        return m;
    }

    public boolean isLocked()
    {
        synchronized (monitor) {
            return this.locked;
        }
    }

    @Override
    public boolean waitOne()
    {
        synchronized (monitor) {
            // A thread that already has a count raises it by one. A new thread gets count 1 and,
            // while the mutex is locked, waits on the monitor in a loop until locked is false,
            // then takes ownership. The method returns true whenever it does not throw.
            Thread owner = Thread.currentThread();
            if (holdCounts.containsKey(owner)) {
                AtomicInteger count = holdCounts.get(owner);
                count.incrementAndGet();
                if (this.locked) {
                    if (this.owner != owner) {
                        try {
                            monitor.wait();
                            this.locked = true;
                            this.owner = owner;
                        } catch (InterruptedException e) {
                            throw new ThreadInterruptedException(e.getMessage());
                        }
                    }
                } else {
                    this.locked = true;
                    this.owner = owner;
                }
            } else {
                holdCounts.put(owner, new AtomicInteger(1));
                if (this.locked) {
                    try {
                        while (this.locked) {
                            monitor.wait();
                        }
                        this.locked = true;
                        this.owner = owner;
                    } catch (InterruptedException e) {
                        // On interruption the new thread's entry is removed, so it is not counted
                        // as a holder.
                        holdCounts.remove(owner);
                        throw new ThreadInterruptedException(e.getMessage());
                    }
                } else {
                    this.locked = true;
                    this.owner = owner;
                }
            }

            return true;
        }
    }

}
