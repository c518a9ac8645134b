/*
 * Runs an external program through ProcessBuilder and exposes it with a process-style API:
 * starting from a ProcessStartInfo, redirected standard streams wrapped as StreamReader and
 * StreamWriter, exit code, waiting, killing and an exited event. startInternal validates the start
 * info, resolves the executable path and working directory, splits the argument string, builds the
 * environment, starts the child and wraps its pipes in the two FontSource adapters. Almost every
 * instance query goes through isStarted, which needs both a non-null nativeProcess and a handle
 * not equal to NativeHandle.EMPTY. Exit state comes from Process.exitValue, with a running child
 * mapped to 0x103. Many platform queries throw ImageOutputException instead of returning a value.
 */
package com.aspose.slides.ms.diagnostics;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Specialized.StringDictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ConsoleMarker;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.NativeHandle;
import com.aspose.slides.ms.convert.ProcessException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.IOException2;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;
import com.aspose.slides.ms.pbdb106a0.threading.WaitCallback;
import com.aspose.slides.ms.pbdb106a0.threading.WaitHandle;
import com.aspose.slides.ms.pbdb106a0.threading.WaitRegistrar;
import com.aspose.slides.ms.async.tasks.FormattedException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemProcess {
    /**
     * Starts as a non-EMPTY marker, so a process started by startProcess passes isStarted once
     * nativeProcess is set; startDefault clears it before a restart and sets it again after a
     * successful start.
     */
    private NativeHandle handle = new NativeHandle(-1L);
    private int processId = 0;
    private boolean enableRaisingEvents = false;
    /**
     * True while an exit wait is registered; beginRaisingEvents sets it and onExited clears it, so
     * at most one registration is pending at a time.
     */
    private boolean exitHandled = false;
    private EventInvoker eventInvoker = null;
    private EventHandler exitedEvent = null;
    private NativeHandle creationTime = NativeHandle.EMPTY;
    private NativeHandle exitTime = NativeHandle.EMPTY;
    private String processName = null;
    /**
     * fromValue(0) resolves to NoneYet through the map that the enum constructors fill.
     */
    private StreamFlags streamFlags = StreamFlags.fromValue(0);
    private boolean redirectFlag;
    private boolean waitingFlag;
    /**
     * Makes closeStreams run at most once, whether it is reached from dispose or from finalize.
     */
    private boolean closed = false;
    private ModuleCollection modules;

    private StreamReader standardError = null;
    private StreamWriter standardInput = null;
    private StreamReader standardOutput = null;


    /**
     * Read-only, non-seekable FontSource over a child's output or error pipe, used as the source
     * of the StreamReader objects that startInternal creates. Length and position always report 0,
     * and every seek, write, flush or resize throws.
     */
    private static class InputStreamAdapter2 extends FontSource {
        private InputStream stream;

        private InputStreamAdapter2(InputStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getLength() {
            return 0;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long position) {
            throw new RasterNotSupportedException();
        }

        @Override
        public void flush() {
            throw new RasterNotSupportedException();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            try {
                // Returns whatever InputStream.read returns, including -1 at end of stream; an
                // IOException is rethrown unchecked, wrapped in RuntimeException.
                return stream.read(buffer, offset, count);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public long seek(long offset, int origin) {
            throw new RasterNotSupportedException();
        }

        @Override
        public void setLength(long length) {
            throw new RasterNotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new RasterNotSupportedException();
        }
    }

    /**
     * Write-only, non-seekable FontSource over the child's standard input pipe, used for the
     * StreamWriter behind getStandardInput. Only write and flush reach the stream; both wrap an
     * IOException in IOException2 with an empty message.
     */
    private static class OutputStreamAdapter extends FontSource {
        private OutputStream stream;

        private OutputStreamAdapter(OutputStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return 0;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long position) {
            throw new RasterNotSupportedException();
        }

        @Override
        public void flush() {
            try {
                // Flushing matters here because bytes buffered in the pipe are not seen by the
                // child until they are flushed or the stream is closed.
                stream.flush();
            } catch (IOException e) {
                throw new IOException2("", e);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new RasterNotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new RasterNotSupportedException();
        }

        @Override
        public void setLength(long length) {
            throw new RasterNotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            try {
                stream.write(buffer, offset, count);
            } catch (IOException e) {
                throw new IOException2("", e);
            }
        }
    }


    /**
     * Created on demand by getStartInfo, so it is never null once read through that getter.
     */
    private ProcessStartInfo startInfo = null;

    /**
     * Handlers set here are called with a DataEventArgs carrying one line of text when
     * raiseOutputDataReceived or raiseErrorDataReceived runs.
     */
    public EventHandler outputDataReceived = null;
    public EventHandler errorDataReceived = null;


    /**
     * Set only by startInternal and cleared by resetHandle; every started-state check reads it.
     */
    Process nativeProcess = null;

    /**
     * Used by getCurrentProcess and getProcessById. nativeProcess stays null, so such an instance
     * never passes isStarted and members that call ensureStarted throw.
     */
    private SystemProcess(NativeHandle handle, int processId) {
        this.handle = handle;
        this.processId = processId;
    }

    public SystemProcess() {
    }

    /**
     * Both conditions are needed: startInternal sets nativeProcess, and startDefault sets handle
     * to EMPTY before a restart and back to -1L after a successful start.
     */
    private boolean isStarted() {
        return nativeProcess != null && !handle.equals(NativeHandle.EMPTY);
    }

    private void ensureStarted() {
        if (!isStarted())
            throw new ImageOutputException("Process has not been started.");
    }

    /**
     * All four conditions must hold. The exit wait is registered with this instance as the state
     * object and -1 as the timeout, and onExited receives that state. Setting exitHandled
     * afterwards stops a second registration until onExited clears it.
     */
    private void beginRaisingEvents() {
        if (!exitHandled && enableRaisingEvents && exitedEvent != null && isStarted()) {
            WaitCallback c = new WaitCallback() {

                @Override
                public void invoke(Object state, boolean timedOut) {
                    onExited(state, timedOut);

                }
            };
            WaitRegistrar.registerWait(new HandleHolder(handle), c, this, -1, true);
            exitHandled = true;
        }
    }

    public int getBasePriority() {
        return 0;
    }

    public boolean isEnableRaisingEvents() {
        return enableRaisingEvents;
    }

    /**
     * Only a change from false to true calls beginRaisingEvents, so setting true twice registers
     * once.
     */
    public void setEnableRaisingEvents(boolean enable) {
        boolean previous = this.enableRaisingEvents;
        this.enableRaisingEvents = enable;
        if (this.enableRaisingEvents && !previous) {
            beginRaisingEvents();
        }
    }

    /**
     * The handle argument is not read; the code asks the started java.lang.Process directly.
     */
    private int exitCodeOf(NativeHandle handle) {
        ensureStarted();
        int ret;
        try {
            // exitValue throws IllegalThreadStateException while the child is still running.
            ret = nativeProcess.exitValue();
        } catch (IllegalThreadStateException ex) {
            // 0x103 marks a process that is still running
            ret = 0x103;
        }
        return ret;
    }

    /**
     * A child whose real exit code is 259 (0x103) is reported here and by hasExited as still
     * running.
     */
    public int getExitCode() {
        int code = exitCodeOf(handle);
        if (code == 0x103)
            throw new ImageOutputException("The process must exit before getting the requested information.");
        return code;
    }

    private long queryStartTime(NativeHandle handle) {
        throw new ImageOutputException();
    }

    /**
     * Throws unless the child has already exited, and only then asks queryStartTime for the value.
     */
    public DateTime getStartTime() {
        ensureStarted();
        if (!hasExited())
            throw new ImageOutputException("The process must exit before getting the requested information.");
        return new DateTime(queryStartTime(handle));
    }

    public NativeHandle getHandle() {
        return handle;
    }

    public int getSessionId() {
        return 0;
    }

    /**
     * Throws through ensureStarted when not started; otherwise true once exitCodeOf returns
     * anything other than 0x103.
     */
    public boolean hasExited() {
        ensureStarted();
        boolean result = false;
        try {
            result = exitCodeOf(handle) != 0x103;
        } catch (IllegalThreadStateException ex) {
        }
        return result;
    }

    /**
     * Only the private constructor sets processId, so instances started through startProcess or
     * startDefault keep 0 and throw here.
     */
    public int getId() {
        if (processId == 0)
            throw new ImageOutputException("Process ID has not been set.");
        else
            return processId;
    }

    public String getMachineName() {
        return ConsoleMarker.getLocalMachineName();
    }

    /**
     * Takes the first entry of the collection that getModules builds and caches.
     */
    public ProcessModule getMainModule() {
        return getModules().get(0);
    }

    public NativeHandle getWorkingHandle() {
        return NativeHandle.EMPTY;
    }

    public String getWindowTitle() {
        throw new ImageOutputException("Platform depended operation. Use native API.");
    }

    boolean getProcessTimes(NativeHandle handle,
                            Ref<Integer> creation, Ref<Integer> exit) {
        throw new ImageOutputException("Platform depended operation. Use native API.");
    }

    boolean setProcessOption(NativeHandle handle, int index,
                             int mask, boolean value) {
        throw new ImageOutputException("Platform depended operation. Use native API.");
    }

    public NativeHandle getWindowHandle() throws FormattedException {
        if (hasExited())
            throw new ImageOutputException("The process has exited");
        int c = 0, e = 0;
        Ref<Integer> creation = new Ref(c);
        Ref<Integer> exit = new Ref(e);
        boolean result = getProcessTimes(handle, creation, exit);
        int creationTime = creation.value;
        int exitTime = exit.value;
        if (!result)
            throw new FormattedException();

        return new NativeHandle(exitTime);
    }

    public void setMainWindowHandle(NativeHandle handle) {
        if (hasExited())
            throw new ImageOutputException("The process has exited");
        throw new ImageOutputException("Use native API");
    }

    public NativeHandle getThreadHandle() {
        if (hasExited())
            throw new ImageOutputException("The process has exited");
        throw new ImageOutputException("Use native API");
    }

    public void setProcessAffinity(NativeHandle value) {
        if (hasExited())
            throw new ImageOutputException("The process has exited");
        throw new ImageOutputException("Use native API");
    }

    private ProcessModule[] queryModules(NativeHandle handle) {
        throw new ImageOutputException("Native operation.");
    }


    /**
     * The collection is built on the first call and cached, so later calls skip queryModules.
     */
    public ModuleCollection getModules() {
        if (modules == null) {
            ProcessModule[] modules = queryModules(handle);
            this.modules = new ModuleCollection(modules);
        }
        return modules;
    }

    private static long queryProcessInfo(int processId, int infoType, Ref<Integer> status) {
        throw new ImageOutputException("Use native API. E.g. GetProcessData() WinApi.");
    }

    @Deprecated
    public int getPagedMemorySize() {
        throw new ImageOutputException("Use native API");
    }

    @Deprecated
    public int getPeakPagedMemorySize() {
        throw new ImageOutputException("Use native API");
    }

    @Deprecated
    public int getPeakVirtualMemorySize() {
        throw new ImageOutputException("Use native API");
    }

    @Deprecated
    public int getPrivateMemorySize() {
        throw new ImageOutputException("Use native API");
    }

    @Deprecated
    public int getWorkingSet() {
        Ref<Integer> code = new Ref(0);
        int ret = (int) queryProcessInfo(processId, 8, code);
        return ret;
    }

    @Deprecated
    public int getPagedSystemMemorySize() {
        Ref<Integer> code = new Ref(0);
        int ret = (int) queryProcessInfo(processId, 5, code);
        return ret;
    }

    public long getNonpagedSystemMemorySize() {
        throw new ImageOutputException("Use Native API.");
    }

    public long getPrivateBytes() {
        throw new ImageOutputException("Use Native API.");
    }

    public long getPeakVirtualMemoryBytes() {
        throw new ImageOutputException("Use Native API.");
    }

    public long getTotalProcessorTime() {
        throw new ImageOutputException("Use Native API.");
    }

    public long getUserProcessorTime() {
        Ref<Integer> code = new Ref(0);
        long ret = queryProcessInfo(processId, 8, code);
        return ret;
    }

    public long getPrivilegedProcessorTime() {
        Ref<Integer> code = new Ref(0);
        long ret = queryProcessInfo(processId, 5, code);
        return ret;
    }

    public boolean isResponding() {
        throw new ImageOutputException();
    }

    public void setPriorityBoostEnabled(boolean value) {
        throw new ImageOutputException();
    }

    public ProcessPriority getPriorityClass() {
        throw new ImageOutputException("Use native API");
    }

    public void setPriorityClass(ProcessPriority value) {
        throw new ImageOutputException("Use native API");
    }

    private void throwIfExited() {
        if (hasExited())
            throw new ImageOutputException(String.format("Cannot process request because the process (%1$s) has exited.", getId()));
    }

    int getBasePriorityNative(NativeHandle handle,
                              Ref<Integer> basePriority) {
        throw new ImageOutputException("Platform depended operation. Use native API.");
    }

    boolean setHandleOption(NativeHandle handle, int mask,
                            Ref<Integer> status) {
        throw new ImageOutputException("Platform depended operation. Use native API.");
    }

    @Deprecated
    public int getHandleCountNative() {
        Ref<Integer> code = new Ref(0);
        int ret = (int) queryProcessInfo(processId, 6, code);
        return ret;
    }

    public int getMinWorkingSet() {
        throw new UnsupportedOperation();
    }

    public Duration getMaxWorkingSet() {
        throw new ImageOutputException("Platform depended operation. Use native API, e.g. WINAPI long Times(IntPtr handle, int type).");
    }

    public String getProcessName() {
        // The name is derived from the start info file name, not asked from the operating system,
        // and is cached after the first success.
        if (processName == null) {
            ensureStarted();
            processName = getStartInfo().getFileName();
            if (processName == null)
                throw new ImageOutputException("Process has exited, so the requested information is not available.");

            // The suffix check is case-sensitive and removes exactly four characters: "app.exe"
            // becomes "app", while "APP.EXE" keeps its suffix.
            if (processName.endsWith(".exe") || processName.endsWith(".bat") || processName.endsWith(".com"))
                processName = processName.substring(0, processName.length() - 4);

            // Takes whichever separator comes last, so both Windows and Unix paths work;
            // "C:\tools\app" has its last backslash at index 8 and becomes "app".
            int slashePos = Math.max(processName.lastIndexOf('\\'), processName.lastIndexOf('/'));
            if (slashePos != -1)
                processName = processName.substring(slashePos + 1);
        }
        return processName;
    }

    public NativeHandle getEmptyHandle() {
        return new NativeHandle(0L);
    }

    public void setHandleValue(NativeHandle value) {

    }

    public boolean isWow64Process() {
        return false;
    }

    /**
     * standardError is non-null only when the started ProcessStartInfo asked for error
     * redirection.
     */
    public StreamReader getStandardError() {
        if (standardError == null)
            throw new ImageOutputException("Standard error has not been redirected");

        // The flag values 1, 2, 4 and 8 are separate bits, so this masks out just the
        // asynchronous-error bit.
        if ((streamFlags.getValue() & StreamFlags.AsyncError.getValue()) != 0) {
            throw new ImageOutputException("Cannot mix asynchronous and synchonous reads.");
        }
        // Records synchronous use of the error stream by setting bit 2 in streamFlags' value.
        streamFlags.flagValue |= StreamFlags.SyncError.getValue();
        return standardError;
    }

    /**
     * startInternal wraps standard input after every successful start, so this is null only before
     * a start.
     */
    public StreamWriter getStandardInput() {
        if (standardInput == null)
            throw new ImageOutputException("Standard input has not been redirected");

        return standardInput;
    }

    public StreamReader getStandardOutput() {
        if (standardOutput == null)
            throw new ImageOutputException("Standard output has not been redirected");

        // Same rule as for standard error, using the asynchronous-output bit (4).
        if ((streamFlags.getValue() & StreamFlags.AsyncOutput.getValue()) != 0) {
            throw new ImageOutputException("Cannot mix asynchronous and synchonous reads.");
        }

        streamFlags.flagValue |= StreamFlags.SyncOutput.flagValue;
        return standardOutput;
    }

    /**
     * A default ProcessStartInfo is created on first access; setStartInfo rejects null, so this
     * getter never returns null.
     */
    public ProcessStartInfo getStartInfo() {
        if (startInfo == null) {
            startInfo = new ProcessStartInfo();
        }
        return startInfo;
    }

    public void setStartInfo(ProcessStartInfo value) {
        if (value == null)
            throw new ArgumentNullException("value");
        startInfo = value;
    }

    private static native long byte__2(NativeHandle handle);

    public DateTime getExitTime() {
        throw new ImageOutputException("Use native API");
    }

    /**
     * When an invoker is set, raiseExitedEvent dispatches through it instead of calling the
     * handler directly.
     */
    public EventInvoker getEventInvoker() {
        return eventInvoker;
    }

    public void setEventInvoker(EventInvoker eventInvoker) {
        this.eventInvoker = eventInvoker;
    }

    public CoefficientInfo getThreads() {
        Ref<Integer> code = new Ref(0);
        CoefficientInfo ret = new CoefficientInfo(
                new ThreadInfo[queryThreadCount(processId, 0, code)]);
        return ret;
    }

    private int queryThreadCount(int processId, int infoType, Ref<Integer> status) {
        throw new ImageOutputException("Native operation");
    }

    public Duration getNonpagedMemory() {
        return new Duration(queryMemory(handle, 2));
    }

    private long queryMemory(NativeHandle handle, int type) {
        throw new ImageOutputException("Native operation");
    }

    public Duration getPagedMemory() {
        return new Duration(queryMemory(handle, 0));
    }

    @Deprecated
    public int getPrivateMemory() {
        Ref<Integer> code = new Ref(0);
        int ret = (int) queryProcessInfo(processId, 7, code);
        return ret;
    }

    @Deprecated
    public int getPeakVirtualMemory() {
        Ref<Integer> code = new Ref(0);
        int ret = (int) queryProcessInfo(processId, 4, code);
        return ret;
    }

    public long getWorkingSetBytes() {
        Ref<Integer> code = new Ref(0);
        long ret = queryProcessInfo(processId, 6, code);
        return ret;
    }

    public long getPagedMemoryBytes() {
        Ref<Integer> code = new Ref(0);
        long ret = queryProcessInfo(processId, 7, code);
        return ret;
    }

    public long getVirtualMemoryBytes() {
        Ref<Integer> code = new Ref(0);
        long ret = queryProcessInfo(processId, 4, code);
        return ret;
    }

    public void dispose() {
        closeStreams();
    }

    /**
     * closed is set before any stream is closed, so a failure part way through is printed and is
     * not retried on a later call. The error, standard output and standard input pipes are closed
     * in that order.
     */
    protected void closeStreams() {
        if (nativeProcess != null && !closed) {
            closed = true;
            try {
                if (nativeProcess.getErrorStream() != null)
                    nativeProcess.getErrorStream().close();
                if (nativeProcess.getInputStream() != null)
                    nativeProcess.getInputStream().close();
                if (nativeProcess.getOutputStream() != null)
                    nativeProcess.getOutputStream().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the child's pipes when the instance is collected without dispose having been
        // called.
        closeStreams();
        super.finalize();
    }

    /**
     * The sender is the SystemProcess that beginRaisingEvents passed as state. Clearing
     * exitHandled lets a later beginRaisingEvents register again.
     */
    private static void onExited(Object sender, boolean timeout) {
        SystemProcess process = (SystemProcess) sender;
        process.exitHandled = false;
        process.raiseExitedEvent();
    }


    /**
     * Without an invoker, handler exceptions are caught here; on the invoker path they are not
     * caught in this method.
     */
    protected void raiseExitedEvent() {
        if (exitedEvent == null)
            return;
        if (eventInvoker == null) {
            try {
                exitedEvent.invoke(this, EventArgs.EMPTY);
            } catch (java.lang.Exception whateverExecption) {
                // errors thrown by handlers are ignored
            }
            return;
        }
        Object[] args = new Object[]{this, EventArgs.EMPTY};
        eventInvoker.invoke(exitedEvent, args);
    }

    private static boolean isNativeSupported() {
        int platform = ConsoleMarker.getPlatform().getValue();
        // Returns true only for platform values 0 through 3.
        if (platform == 0 ||
                platform == 1 ||
                platform == 2 ||
                platform == 3)
            return true;

        return false;
    }

    public static void requireNative() {
        throw new ImageOutputException();
    }

    public boolean hasPermission() {
        throw new ImageOutputException();
    }

    private static NativeHandle getHandleById(int processId) {
        throw new ImageOutputException("Use native API.");
    }

    private static int getCurrentProcessId() {
        throw new ImageOutputException("Use native API.");
    }

    /**
     * An EMPTY handle for the current id is reported as ProcessException.
     */
    public static SystemProcess getCurrentProcess() {
        int currentId = getCurrentProcessId();
        NativeHandle currentHandle = getHandleById(currentId);

        if (NativeHandle.EMPTY.equals(currentHandle))
            throw new ProcessException("Can't find current process");

        return new SystemProcess(currentHandle, currentId);
    }

    /**
     * The returned instance carries the handle and id but no started process, so only the id and
     * handle are usable without a start.
     */
    public static SystemProcess getProcessById(int processId) {
        NativeHandle hProc = getHandleById(processId);

        if (hProc.equals(NativeHandle.EMPTY))
            throw new IllegalArgumentException("Can't find process with ID " + (new Integer(processId)).toString());

        return new SystemProcess(hProc, processId);
    }

    /**
     * The machine name is checked first, so a remote name throws UnsupportedOperation before any
     * lookup.
     */
    public static SystemProcess getProcessByIdOnMachine(int processId, String machineName) {
        if (machineName == null)
            throw new ArgumentNullException("machineName");

        if (!isLocalMachine(machineName))
            throw new UnsupportedOperation();

        return getProcessById(processId);
    }

    private static int[] getProcessIds() {
        throw new ImageOutputException();
    }

    /**
     * A null id array gives an empty result; ids that fail with ProcessException are left out of
     * the result rather than failing the whole call.
     */
    public static SystemProcess[] getProcesses() {
        int[] ids = getProcessIds();
        if (ids == null)
            return new SystemProcess[0];

        ArrayList list = new ArrayList(ids.length);
        for (int i = 0; i < ids.length; i++) {
            try {
                list.addItem(getProcessById(ids[i]));
            } catch (ProcessException e) {
            }
        }
        return (SystemProcess[]) (SystemProcess[]) list.toArray();
    }

    /**
     * Rejects remote names with ImageOutputException, while getProcessByIdOnMachine uses
     * UnsupportedOperation for the same case.
     */
    public static SystemProcess[] getProcessesOnMachine(String machineName) {
        if (machineName == null)
            throw new ArgumentNullException("machineName");

        if (!isLocalMachine(machineName))
            throw new ImageOutputException("There is no support for retrieving process information from a remote machine");

        return getProcesses();
    }

    public static SystemProcess[] getProcessesByName(String name) {
        int[] ids = getProcessIds();
        if (ids == null)
            return new SystemProcess[0];

        ArrayList list = new ArrayList(ids.length);
        for (int i = 0; i < ids.length; i++) {
            try {
                SystemProcess currentProcess = getProcessById(ids[i]);
                // Names are matched ignoring case against the name that getProcessName derives.
                if (name.compareToIgnoreCase(currentProcess.getProcessName()) == 0)
                    list.addItem(currentProcess);

            } catch (ProcessException e) {
            }
        }
        return (SystemProcess[]) (SystemProcess[]) list.toArray();
    }

    public static SystemProcess[] startRemote(String machineName, String startInfo) {
        throw new ImageOutputException("Use native API or parse internal utility");
    }

    /**
     * Three outcomes: ProcessException when never started, destroy when still running, and
     * ImageOutputException when the child has already finished.
     */
    public void kill() {
        if (!isStarted()) {
            throw new ProcessException("No process to kill.");
        }

        if (!hasExited()) {
            nativeProcess.destroy();
        } else throw new ImageOutputException("The process already finished.");
    }

    public static void enterDebugMode() {
        throw new ImageOutputException("Use native API.");
    }

    public void leaveDebugMode() {
        throw new ImageOutputException();
    }

    /**
     * Checks run in order: null start info, empty file name, then each encoding without its
     * redirect. Any of these throws before a child is created.
     */
    private static boolean startInternal(ProcessStartInfo startInfo, SystemProcess process) {
        if (startInfo == null)
            throw new ArgumentNullException("startInfo");

        if (startInfo.getFileName() == null || startInfo.getFileName().length() == 0)
            throw new ImageOutputException("File name has not been set");

        if (startInfo.getStandardErrorEncoding() != null && !startInfo.isRedirectStandardError())
            throw new ImageOutputException("StandardErrorEncoding is only supported when standard error is redirected");

        if (startInfo.getStandardOutputEncoding() != null && !startInfo.isRedirectStandardOutput())
            throw new ImageOutputException("StandardOutputEncoding is only supported when standard output is redirected");

        if (startInfo.isUseShellExecute() && startInfo.getVerb() != null && startInfo.getVerb().isEmpty()) {
        }

        File workingDirectory = null;
        // A working directory that does not exist is ignored rather than rejected, so the child
        // may then run in the JVM's current directory.
        if (startInfo.getWorkingDirectory() != null && startInfo.getWorkingDirectory().length() > 0) {
            if (DirectoryHelper.directoryExists(startInfo.getWorkingDirectory())) {
                workingDirectory = new File(startInfo.getWorkingDirectory());
            }
        }

        String executablePath = startInfo.getFileName();
        // resolve the file name against the working or current directory if it exists there
        if (startInfo.isUseShellExecute()) {
            // With shell execute, the file name is looked for only inside an existing working
            // directory.
            if (workingDirectory != null) {
                String combined = PathUtil.combine(startInfo.getWorkingDirectory(), startInfo.getFileName());
                if (FileUtil.exists(combined))
                    executablePath = combined;
            }
        } else {
            // Without shell execute, the file name is looked for under the current directory. For
            // "tool" with current directory "/work" and an existing "/work/tool", the path becomes
            // "/work/tool", and "/work" also becomes the working directory when none was set.
            // Otherwise the name is passed unchanged and the operating system resolves it.
            String combined = PathUtil.combine(DirectoryHelper.getCurrentDirectory(), startInfo.getFileName());
            if (FileUtil.exists(combined)) {
                executablePath = combined;
                if (workingDirectory == null)
                    workingDirectory = new File(DirectoryHelper.getCurrentDirectory());
            }
        }

        // The file name is passed as one token. Arguments are split on whitespace outside double
        // quotes, so a quoted argument containing spaces stays a single token.
        List<String> command = new java.util.ArrayList<String>();
        command.add(executablePath);
        // An argument string that is only whitespace adds no tokens.
        if (startInfo.getArguments() != null && startInfo.getArguments().trim().length() > 0) {
            addArguments(command, startInfo.getArguments());
        }

        Map<String, String> environment = null;
        // A non-null map replaces the inherited environment completely, so the child sees only
        // these entries. Without an environment the map stays null and the child inherits the
        // JVM's environment.
        if (startInfo.hasEnvironment()) {
            StringDictionary env = startInfo.getEnvironment();
            environment = new HashMap<String, String>();

            for (Object obj : env.getKeys()) {
                // Each value is stored as its toString text under the key's toString text.
                environment.put(obj.toString(), env.get_Item(obj.toString()).toString());
            }
        }

        // The stream wrappers are created only after start succeeds. An IOException from start is
        // reported as false, not thrown, and the process fields stay unset. Output and error that
        // are not redirected go to the JVM's own streams.
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            // A null directory makes ProcessBuilder use the JVM's current working directory.
            builder.directory(workingDirectory);
            if (environment != null) {
                // Clearing first is what makes the map replace the inherited environment rather
                // than add to it.
                builder.environment().clear();
                builder.environment().putAll(environment);
            }
            if (!startInfo.isRedirectStandardError())
                builder.redirectError(ProcessBuilder.Redirect.INHERIT);
            if (!startInfo.isRedirectStandardOutput())
                builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            process.nativeProcess = builder.start();
            process.standardError = startInfo.isRedirectStandardError()
                    ? new StreamReader(new InputStreamAdapter2(process.nativeProcess.getErrorStream())) : null;
            process.standardOutput = startInfo.isRedirectStandardOutput()
                    ? new StreamReader(new InputStreamAdapter2(process.nativeProcess.getInputStream())) : null;
            // Standard input is always piped and wrapped, even when neither output nor error is
            // redirected.
            process.standardInput = new StreamWriter(new OutputStreamAdapter(process.nativeProcess.getOutputStream()));
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * When already started, the old Process reference is dropped without destroying the child, and
     * handle is set to EMPTY. If the new start fails, isStarted stays false because nativeProcess
     * was cleared.
     */
    public boolean startDefault() {
        if (isStarted()) {
            resetHandle(handle);
            handle = NativeHandle.EMPTY;
        }
        boolean started = startInternal(getStartInfo(), this);
        if (started)
            handle = new NativeHandle(-1L);
        return started;
    }

    /**
     * Quote characters only toggle quoting and are never copied, and there is no escape character.
     * For the input a "b c" d, the tokens are a, b c and d. A quoted empty pair such as "" still
     * yields an empty token because it sets inToken. With ab"c d"e, the quotes sit inside one
     * token, which becomes abc de. An unclosed quote keeps the rest of the string, spaces
     * included, in one token.
     */
    private static void addArguments(List<String> command, String arguments) {
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean inToken = false;
        for (int i = 0; i < arguments.length(); i++) {
            char c = arguments.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                inToken = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (inToken) {
                    command.add(current.toString());
                    current.setLength(0);
                    inToken = false;
                }
            } else {
                current.append(c);
                inToken = true;
            }
        }
        if (inToken)
            command.add(current.toString());
    }

    /**
     * The handle argument is not read; only the Process reference is cleared.
     */
    private void resetHandle(NativeHandle handle) {
        nativeProcess = null;
    }

    /**
     * Validation errors throw, but an IOException from starting the child makes this return null,
     * so callers must check the result.
     */
    public static SystemProcess startProcess(ProcessStartInfo startInfo) {
        if (startInfo == null)
            throw new ArgumentNullException("startInfo");

        SystemProcess process = new SystemProcess();
        process.setStartInfo(startInfo);
        if (startInternal(startInfo, process)) {
            return process;
        }
        return null;
    }

    public static SystemProcess startFile(String fileName) {
        return startProcess(new ProcessStartInfo(fileName));
    }

    public static SystemProcess startWithArgs(String fileName, String arguments) {
        return startProcess(new ProcessStartInfo(fileName, arguments));
    }

    public static SystemProcess startWithCredentials(String fileName, String userName, Credentials password, String domain) {
        return startWithCredentialsAndDomain(fileName, null, userName, password, domain);
    }

    /**
     * Forces UseShellExecute off, so path resolution follows the current-directory branch of
     * startInternal.
     */
    public static SystemProcess startWithCredentialsAndDomain(String fileName, String arguments, String userName, Credentials password, String domain) {
        ProcessStartInfo info = new ProcessStartInfo(fileName, arguments);
        info.setUserName(userName);
        info.setPassword(password);
        info.setDomain(domain);
        info.setUseShellExecute(false);
        return startProcess(info);
    }

    public void waitForExit() {
        waitForExitMillis(-1);
    }

    /**
     * Integer.MAX_VALUE and any negative value wait with no limit. Any other value, even 0 or
     * 5000, throws ArgumentException. An interrupt during the wait is printed and reported as
     * false.
     */
    public boolean waitForExitMillis(int milliseconds) {
        ensureStarted();
        if (milliseconds == Integer.MAX_VALUE)
            milliseconds = -1;

        if (milliseconds < 0) {
            try {
                nativeProcess.waitFor();
                return true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return false;
        } else {
            throw new ArgumentException("JDK constraint: milliseconds might be -1");
        }
    }


    private boolean queryFlag(NativeHandle handle, int flagMask) {
        throw new RasterNotSupportedException("Use native API.");
    }

    public boolean waitForInputIdle() {
        return waitForInputIdleMillis(-1);
    }

    public boolean waitForInputIdleMillis(int milliseconds) {
        throw new ImageOutputException("The internal call is only implemented properly on Windows.");
    }

    /**
     * "." and the empty string always count as local; any other name must equal the local machine
     * name, ignoring case.
     */
    private static boolean isLocalMachine(String machineName) {
        if (machineName.equals(".") || machineName.length() == 0)
            return true;
        return machineName.compareToIgnoreCase(ConsoleMarker.getLocalMachineName()) == 0;
    }

    @Override
    public String toString() {
        // Appends the name that getProcessName derives from the start info.
        return super.toString() + " (" + getProcessName() + ")";
    }

    /**
     * Mutable single-value holder used as an out-parameter for the query helpers.
     */
    public final class Ref<T> {
        public T value;

        public Ref(T refarg) {
            value = refarg;
        }
    }

    /**
     * Bit flags for how the redirected output and error streams are being read; each value is a
     * single bit, so the values can be combined with OR.
     */
    private enum StreamFlags {
        NoneYet(0),
        SyncOutput(1),
        SyncError(2),
        AsyncOutput(4),
        AsyncError(8);

        private int flagValue;
        /**
         * Has no initializer, so the map that getMapping creates while the constants are being
         * constructed is not replaced later.
         */
        private static HashMap<Integer, StreamFlags> byValue;

        public static StreamFlags[] getValues() {
            // Returns a copy, so callers cannot change the array that values() hands out.
            return (StreamFlags[]) values().clone();
        }

        public static StreamFlags fromName(String name) {
            return Enum.valueOf(StreamFlags.class, name);
        }

        /**
         * Creates the map lazily because each enum constructor registers itself before other
         * static state is set up.
         */
        private static synchronized HashMap<Integer, StreamFlags> getMapping() {
            if (byValue == null) {
                byValue = new HashMap<>();
            }
            return byValue;
        }

        StreamFlags(int flagValue) {
            this.flagValue = flagValue;
            getMapping().put(flagValue, this);
        }

        public int getValue() {
            return flagValue;
        }

        /**
         * Looks up exact registered values only: 0 gives NoneYet and 4 gives AsyncOutput, while a
         * combined value such as 3 is not registered and gives null.
         */
        public static StreamFlags fromValue(int value) {
            return (StreamFlags) getMapping().get(value);
        }
    }

    /**
     * Wait handle for the exit registration; it stores the handle that the native if__8 returns
     * for the process handle, and resetSignal hands that handle back.
     */
    private static class HandleHolder extends WaitHandle {
        private NativeHandle handle2;

        private static native NativeHandle if__8(NativeHandle h);

        public HandleHolder(NativeHandle h) {
            setHandle(if__8(h));
        }

        public void setHandle(NativeHandle value) {
            handle2 = value;
        }

        public NativeHandle resetSignal() {
            return handle2;
        }
    }

    private void raiseOutputDataReceived(String data) {
        // Does nothing when no handler is attached, so raising data with no listener is harmless.
        if (outputDataReceived != null) {
            outputDataReceived.invoke(this, new DataEventArgs(data));
        }
    }

    private void raiseErrorDataReceived(String data) {
        if (errorDataReceived != null) {
            errorDataReceived.invoke(this, new DataEventArgs(data));
        }
    }

    /**
     * Event payload for the data-received events, carrying one string that can be null.
     */
    private class DataEventArgs extends EventArgs {
        String data;

        public DataEventArgs(String data) {
            this.data = data;
        }
    }
}
