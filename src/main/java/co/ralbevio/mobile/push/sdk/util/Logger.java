package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Log wrapper, which provides logging to a log folder in the device and reports errors to the system Log
 */
public class Logger {

    public static final String TAG = "IBM.MCE " + MceSdk.getSdkVerNumber() + " : ";
    public static final Map<LogLevel, Integer> LEVEL_TO_LEVEL_NUMBER = new HashMap<LogLevel, Integer>();
    static {
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.none, 0);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.error, 1);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.warn, 2);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.info, 3);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.verbose, 4);
    }

    public static boolean logErrors = false;
    public static boolean logWarnings = false;
    public static boolean logInfo = false;
    public static boolean logVerbose = false;

    public static boolean logInitiated;
    public static boolean logToFile;
    public static LogPersistence logPersistence;

    public static class LogPersistence {

        /**
         * A single thread runs all file writes, so BufferedWriter access and the iteration state
         * change in submission order, one at a time.
         */
        public static ExecutorService logPersistenceQueue = Executors.newSingleThreadExecutor();
        public Context context;
        public int numOfIterations;
        public long iterationDuration;
        public int logBufferSize;
        public File logDirectory;

        public BufferedWriter logWriter;
        public BufferedWriter profileWriter;
        public int pendingBufferLines;

        public int currentIteration;
        public Date nextIterationTime;

        /**
         * @param context The application context
         * @param numOfIterations The maximal amount of log iterations to allow
         * @param iterationDuration The maximal duration of the log in milliseconds. Each iteration is limited by that duration.
         * @param logBufferSize The number of log lines to buffer before the log should be flushed
         * @param logDirectory The actual directory to log to
         * @throws IOException In case an error occurred upon creation of the log file
         */
        public LogPersistence(Context context, int numOfIterations, long iterationDuration, int logBufferSize, File logDirectory) throws IOException {
            this.context = context;
            this.numOfIterations = numOfIterations;
            this.iterationDuration = iterationDuration;
            this.logBufferSize = logBufferSize;
            this.logDirectory = logDirectory;

            currentIteration = SdkPreferences.getCurrentLogIteration(context);
            nextIterationTime = new Date(SdkPreferences.getNextLogIterationTime(context));

            File profileFile = new File(logDirectory, "profile.log");
            // The profile file is appended to when it exists and created otherwise. It is kept
            // apart from the rotating iteration files.
            profileWriter = new BufferedWriter(new FileWriter(profileFile, profileFile.exists()));

            // A stored iteration of -1, or a rollover time already passed, starts a fresh
            // iteration file. Otherwise the writer reopens the current file and keeps appending to
            // it.
            if(currentIteration == -1 || new Date(System.currentTimeMillis()).after(nextIterationTime)) {
                nextIteration();
            } else {
                generateLogWriter(false);
            }
        }

        /**
         * Flush pending data to log file
         *
         * @throws IOException
         */
        public void flush() throws IOException {
            if(logWriter != null) {
                logWriter.flush();
            }
        }

        public final String getLogFileName() {
            // The file name is one-based, so iteration 0 writes to 1.log.
            return (currentIteration + 1) + ".log";
        }

        /**
         * Add a message to SDK profile file
         *
         * @param profileId Profile ID
         * @param message Message to append
         */
        public void writeToProfile(final String profileId, final String message) {
            if(profileWriter != null) {
                // Profile writes run on the shared single-thread executor, so they stay in order
                // with the log writes. Every profile line is flushed at once, unlike the buffered
                // log lines.
                logPersistenceQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long now = System.currentTimeMillis();
                            String timestamp = DateFormat.getDateTimeInstance().format(now);

                            profileWriter.write("[" + timestamp + "] " + profileId + " : " + message);
                            profileWriter.newLine();
                            profileWriter.flush();
                        } catch(Exception e) {
                            // The profile writer is recreated only when the file no longer exists,
                            // for example after the folder was cleared. If the folder can't be
                            // made, profile logging is turned off by clearing the writer.
                            File profileFile = new File(logDirectory, "profile.log");
                            if(!profileFile.exists()) {
                                try {
                                    if(!logDirectory.exists() && !logDirectory.mkdirs()) {
                                        Log.e(TAG, "Can't create log folder. Disabling profile logging", e);
                                        profileWriter = null;
                                    }
                                    else {
                                        profileWriter = new BufferedWriter(new FileWriter(profileFile, true));
                                    }
                                } catch(Exception e2) {
                                    Log.e(TAG, "Can't write to profile file. Disabling profile logging", e);
                                    profileWriter = null;
                                }
                            }
                        }
                    }
                });
            } else {
                // With no profile writer, one is reopened here, and the recursive call then queues
                // the message. If the folder or the file can't be made, the message is dropped
                // without a trace.
                if(logDirectory.exists() || logDirectory.mkdirs()) {
                    try {
                        File profileFile = new File(logDirectory, "profile.log");
                        profileWriter = new BufferedWriter(new FileWriter(profileFile, profileFile.exists()));
                        writeToProfile(profileId, message);
                    } catch(Exception e2) {
                    }
                }
            }
        }

        /**
         * Write a log message to file
         *
         * @param logLevel the log level of the message. Can be one of {@link Log#VERBOSE}, {@link Log#DEBUG}, {@link Log#INFO}, {@link Log#WARN}, {@link Log#ERROR}, or 222 for events
         * @param tag A string which identifies the source of the log message, usually name of the class calling it (A constant String representation of the function generating the log message may also be used)
         * @param message The log message
         */
        public void writeToLog(final int logLevel, final String tag, final String message) {
            if(logWriter != null) {
                logPersistenceQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long now = System.currentTimeMillis();

                            // The rollover check runs on the single persistence thread before each
                            // write. A line written after the deadline therefore goes into the new
                            // file, not the old one.
                            if(new Date(now).after(nextIterationTime)) {
                                StringBuilder iterationDetectedLog = new StringBuilder();
                                iterationDetectedLog.append("Next iteration detected ").append(Iso8601.toPrintableString(new Date(now))).append(" is after ").append(Iso8601.toPrintableString(nextIterationTime));
                                nextIteration();
                            }

                            String timestamp = DateFormat.getDateTimeInstance().format(now);
                            switch(logLevel) {
                                case Log.VERBOSE:
                                    logWriter.write(timestamp + " VERBOSE / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.DEBUG:
                                    logWriter.write(timestamp + " DEBUG   / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.INFO:
                                    logWriter.write(timestamp + " INFO    / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.WARN:
                                    logWriter.write(timestamp + " WARN    / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                case Log.ERROR:
                                    logWriter.write(timestamp + " ERROR   / " + tag + " " + message);
                                    logWriter.newLine();
                                    break;
                                // Level 222 marks an event line. It is written comma-separated
                                // with its own timestamp format, so events can be filtered apart
                                // from the level lines.
                                case (222): // event log type: Custom wrapper
                                    logWriter.write("event, " + (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date())) +" , "+ tag + " , " + message );
                                    logWriter.newLine();
                                    break;
                            }

                            // Lines are counted only here, and the writer is flushed once every
                            // logBufferSize lines. Lines still buffered are lost unless flush() or
                            // a rollover writes them out. A logBufferSize of 0 or less flushes
                            // after every line.
                            pendingBufferLines++;
                            if(pendingBufferLines >= logBufferSize) {
                                pendingBufferLines = 0;
                                logWriter.flush();
                            }
                        } catch(Exception e) {
                            // When a write fails, the writer is rebuilt only if the log file has
                            // gone missing. If the file still exists, the same writer stays in
                            // use.
                            File logFile = new File(logDirectory, getLogFileName());
                            if(!logFile.exists()) {
                                try {
                                    if(!logDirectory.exists() && !logDirectory.mkdirs()) {
                                        Log.e("@Log", "Can't create log folder. Disabling logging", e);
                                        logWriter = null;
                                    }
                                    else {
                                        generateLogWriter(false);
                                    }
                                } catch(Exception e2) {
                                    Log.e("@Log", "Can't write to log file. Disabling logging", e);
                                    logWriter = null;
                                }
                            }
                        }
                    }
                });
            } else {
                // With no writer, one is opened on the calling thread. The message is then
                // resubmitted through the queue only when that open succeeded. Otherwise the
                // message is dropped.
                if(logDirectory.exists() || logDirectory.mkdirs()) {
                    if(generateLogWriter(false)) {
                        writeToLog(logLevel, tag, message);
                    }
                }
            }
        }

        /**
         * The current file is flushed and closed before the index moves on. The new index and
         * rollover time are saved in SdkPreferences, so the same file is picked up again after a
         * restart.
         */
        public final void nextIteration() throws IOException {
            if(logWriter != null) {
                logWriter.flush();
                logWriter.close();
            }

            // Iterations cycle through 0..numOfIterations-1, so files 1.log up to
            // numOfIterations.log are reused in turn. With 3 iterations the order is 1.log, 2.log,
            // 3.log, then 1.log again. A numOfIterations of 0 or less always stays on
            // iteration 0, so 1.log.
            currentIteration = numOfIterations > 0 ? (currentIteration + 1) % numOfIterations : 0;

            File logFile = new File(logDirectory, getLogFileName());
            generateLogWriter(true);

            StringBuilder nextIterationLog = new StringBuilder();
            nextIterationLog.append("Generating next iteration file ").append(logFile);

            pendingBufferLines = 0;

            if(iterationDuration > 0) {
                nextIterationTime = new Date(System.currentTimeMillis() + iterationDuration);
            } else {
                // With no positive duration the next rollover is set about 100 years ahead
                // (1000*60*60*24*365*100 ms), so in practice the current file is never rotated by
                // time.
                nextIterationTime = new Date(System.currentTimeMillis() + (1000L * 60L * 60L * 24L * 365L * 100L));
            }

            String nextIterationTimeLog = "Next iteration time is " + Iso8601.toPrintableString(nextIterationTime);

            // These are saved after the new writer is opened, so the stored iteration always names
            // the file that was just truncated.
            SdkPreferences.setCurrentLogIteration(context, currentIteration);
            SdkPreferences.setNextLogIterationTime(context, nextIterationTime.getTime());
        }

        public final boolean generateLogWriter(boolean overwrite) {
            File logFile = new File(logDirectory, getLogFileName());

            try {
                // With overwrite false, the file is appended to only when it already holds data. A
                // rollover passes true, so a reused iteration file is truncated and starts empty.
                logWriter = new BufferedWriter(new FileWriter(logFile, !overwrite && logFile.length() > 0));
                logWriter.flush();

                String generatedLog = "Generated log file: " + logFile;
                for(File file : logDirectory.listFiles()) {
                    String fileLog = "Log file: " + file.getName() + " [" + file.length() + "]";
                }

                return true;
            } catch(Exception e) {
                Log.e("@Log", "Failed to create log writer " + logFile, e);
            }

            return false;
        }
    }

    /**
     * Log verbosity levels
     */
    public enum LogLevel {
        none,
        error,
        warn,
        info,
        verbose;

        /**
         * @param level The name of the log level; "debug" is treated as verbose
         * @return A valid log level, based on the provided string
         */
        public static LogLevel toLogLevel(String level) {
            // Null input returns null, not none. Any name that doesn't match, in any case, maps to
            // none, and "debug" is read as verbose.
            LogLevel ret = null;

            if(level != null) {
                // Only lowercase "debug" is mapped here. "DEBUG" is lowercased later but doesn't
                // match any constant, so it becomes none.
                if("debug".equals(level)) {
                    level = "verbose";
                }

                try {
                    ret = LogLevel.valueOf(level.toLowerCase());
                } catch(Exception e) {
                }

                if(ret == null) {
                    ret = LogLevel.none;
                }
            }

            return ret;
        }
    }

    public enum LogEvent {

        SDK_REG,
        MCE_LOC_UPDATE,
        MCE_SEND_EVENTS,
        DEVICE_BOOT_COMPLETE,
        C2DM_REG,
        C2DM_ERROR,
        C2DM_MSG

    }

    /**
     * @param logLevel The minimal log level to log
     */
    public static void setLogLevel(LogLevel logLevel) {

        // The map holds every LogLevel, but a null level has no entry and causes a
        // NullPointerException when unboxed.
        setLogLevel(LEVEL_TO_LEVEL_NUMBER.get(logLevel).intValue());
    }

    /**
     * @param logLevelNumber The minimal log level to log, as a number from 0 (none) to 4 (verbose)
     */
    public static void setLogLevel(int logLevelNumber) {
        // All flags are cleared first and then set cumulatively, so a lower level always turns off
        // the flags above it. A number of 0 or less turns off every level, and any number of 4 or
        // more turns on all of them.
        logErrors = false;
        logWarnings = false;
        logInfo = false;
        logVerbose = false;

        if(logLevelNumber >= 1) {
            logErrors = true;
        }

        if(logLevelNumber >= 2) { // Cumulatively
            logWarnings = true;
        }

        if(logLevelNumber >= 3) { // Cumulatively
            logInfo = true;
        }
        if(logLevelNumber >= 4) { // Cumulatively
            logVerbose = true;
        }
    }

    /**
     * @param logToFile If set to true, all logs will be written to file too
     */
    public static void setLogToFile(boolean logToFile) {
        Logger.logToFile = logToFile;
    }

    /**
     * @param context The application context, which will be used to open an
     *            {@link BufferedWriter}
     * @param config The SDK configuration, providing the log level and the log file settings
     */
    public static boolean initLogPersistence(Context context, MceSdkConfiguration config) throws IOException {
        // Initialisation runs only once per process. Any later call returns false and leaves the
        // settings alone.
        if(logInitiated) {
            return false;
        }

        logInitiated = true;
        setLogLevel(config.getLogLevel());
        setLogToFile(config.isLogFile());

        StringBuilder logInitStatus = new StringBuilder();
        logInitStatus.append("MCE SDK Log to File initialization failed:\n");

        boolean logFileReady = false;
        // File logging is set up only when it is turned on and the level is not none. Otherwise
        // logPersistence stays null, and every file write below is skipped.
        if(logToFile && !LogLevel.none.equals(config.getLogLevel())) {
            File logDirectory = null;
            String currentLogFolder = SdkPreferences.getCurrentLogFolder(context);
            logInitStatus.append("Current log folder: ").append(currentLogFolder).append("\n");

            // A folder saved earlier is reused, so the iteration files keep rotating across
            // launches. This path still returns false even when the folder is ready.
            if(currentLogFolder != null) {
                logDirectory = new File(currentLogFolder);
                if(!logDirectory.exists()) {
                    logInitStatus.append("Current log folder does not exist\n");

                    if(!logDirectory.mkdirs()) {
                        logInitStatus.append("Current log folder failed to create");

                        Log.e(TAG, logInitStatus.toString());
                        return logFileReady;
                    }
                }

                logFileReady = false;

            } else {
                logInitStatus.append("External Cache Dir = ").append(context.getExternalCacheDir()).append("\n");

                if(context.getExternalCacheDir() != null) {
                    File externalDir = new File(context.getExternalCacheDir() + "/ibm-mce-android-sdk/logs");

                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

                    // A new folder is named after the launch time in yyyy-MM-dd-HH-mm-ss form,
                    // under the external cache dir.
                    logDirectory = new File(externalDir, df.format(new Date(System.currentTimeMillis())));
                    logInitStatus.append("Log Folder = ").append(logDirectory).append("\n");
                    if(!logDirectory.mkdirs()) {
                        logInitStatus.append("Log folder does not exist: " + logDirectory);
                        Log.e(TAG, logInitStatus.toString());
                        return logFileReady;
                    }

                    SdkPreferences.setCurrentLogFolder(context, logDirectory.getAbsolutePath());
                    logFileReady = true;

                } else {
                    logFileReady = false;
                    Log.e(TAG, logInitStatus.toString());
                    return logFileReady;
                }

            }

            // A negative iteration count or duration is clamped to 0. A duration of 0 means the
            // files never rotate by time. The hours are turned into milliseconds, so 24 hours
            // gives 86,400,000 ms.
            logPersistence = new LogPersistence(context, Math.max(0, config.getLogIterations()), (Math.max(0, config.getLogIterationDurationInHours()) * 60L * 60L * 1000L),
                    config.getLogBufferSize(), logDirectory);
        }

        return logFileReady;
    }

    /**
     * Log a job-related log event. This log entry will be logged to file if so configured
     *
     * @param tag
     * @param jobId
     * @param message
     */
    public static void jobLog(String tag, int jobId, String message, Object blocId) {
        // Job lines go through the categorised debug path with the "Task" category, so they appear
        // only at verbose level.
        Logger.d("JobLogger", "[" + tag + "] <" + jobId + ">: " + message + " -> " + blocId, "Task");
    }

    /**
     * Add a new line to profile file
     *
     * @param profileId Profile ID
     * @param message Message to append
     */
    public static void writeToProfile(String profileId, String message) {
        if(logToFile && logPersistence != null) {
            logPersistence.writeToProfile(profileId, message);
        }
    }

    /**
     * Send a debug log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param msg The message you would like logged
     */
    public static void d(String tag, String msg) {
        // Debug lines use the verbose flag and go only to the file, never to the system Log. Only
        // the e methods also write to the system Log.
        if(logVerbose) {
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.DEBUG, TAG + tag, msg);
            }
        }
    }

    /**
     * Send a debug log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param category Categories appended to the message for post logging categorization
     */
    public static void d(String tag, String message, String... category) {
        if(logVerbose) {
            // The categories are added before the call, so the second logVerbose check inside
            // d(tag, msg) simply passes again.
            Logger.d(tag, message + " [" + generateTag(category) + "]");
        }
    }

    /**
     * Flush pending data to log file
     */
    public static void flush() {
        if(logToFile && logPersistence != null) {
            try {
                logPersistence.flush();
            } catch(IOException e) {
            }
        }
    }

    /**
     * Log an event to file. Events are specially formatted debug lines which can be used to filter and analyze reports later
     *
     * @param logEvent The originating event
     * @param eventName A name for the event
     * @param eventMessage The content of the event
     */
    public static void event(LogEvent logEvent, String eventName, String eventMessage) {
        // The event message is wrapped in double quotes after the name, but quotes inside the
        // message are not escaped.
        String msg = eventName + ", \"" + eventMessage + "\"";
        Logger.event(logEvent, msg);
    }

    /**
     * Log an event to file. Events are specially formatted debug lines which can be used to filter and analyze reports later
     *
     * @param logEvent The originating event
     * @param eventMessage The content of the event
     */
    public static void event(LogEvent logEvent, String eventMessage) {
        // Events ignore the level flags and are written whenever file logging is active.
        if(logToFile && logPersistence != null) {
            logPersistence.writeToLog(222, logEvent.toString(), eventMessage);
        }
    }

    /**
     * Send a debug log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param throwable An exception to log
     */
    public static void d(String tag, String message, Throwable throwable) {
        if(logVerbose) {
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.DEBUG, TAG + tag, message + (throwable != null ? (" / " + throwable.toString()) : ""));
            }
        }
    }

    /**
     * Send a debug log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param throwable An exception to log
     * @param category Categories appended to the message for post logging categorization
     */
    public static void d(String tag, String message, Throwable throwable, String... category) {
        if(logVerbose) {
            Logger.d(tag, message + " [" + generateTag(category) + "]", throwable);
        }
    }

    /**
     * Send an error log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param msg The message you would like logged
     */
    public static void e(String tag, String msg) {
        if(logErrors) {
            Log.e(TAG + tag, msg);

            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.ERROR, TAG + tag, msg);
            }
        }
    }

    /**
     * Send an error log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param category Categories appended to the message for post logging categorization
     */
    public static void e(String tag, String message, String... category) {
        if(logErrors) {
            e(tag, message + " [" + generateTag(category) + "]");
        }
    }

    /**
     * Send an error log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param throwable An exception to log
     */
    public static void e(String tag, String message, Throwable throwable) {
        if(logErrors) {
            Log.e(TAG + tag, message, throwable);

            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.ERROR, TAG + tag, message + (throwable != null ? (" / " + throwable.toString()) : ""));
            }
        }
    }

    /**
     * Send an error log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param throwable An exception to log
     * @param category Categories appended to the message for post logging categorization
     */
    public static void e(String tag, String message, Throwable throwable, String... category) {
        if(logErrors) {
            e(tag, message + " [" + generateTag(category) + "]", throwable);
        }
    }

    /**
     * Send an informational log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param msg The message you would like logged
     */
    public static void i(String tag, String msg) {
        if(logInfo) {
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.INFO, TAG + tag, msg);
            }
        }
    }

    /**
     * Send an informational log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param category Categories appended to the message for post logging categorization
     */
    public static void i(String tag, String message, String... category) {
        if(logInfo) {
            i(tag, message + " [" + generateTag(category) + "]");
        }
    }

    /**
     * Send a verbose log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param msg The message you would like logged
     */
    public static void v(String tag, String msg) {
        if(logVerbose) {
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.VERBOSE, TAG + tag, msg);
            }
        }
    }

    /**
     * Send a verbose log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param category Categories appended to the message for post logging categorization
     */
    public static void v(String tag, String message, String... category) {
        if(logVerbose) {
            Logger.v(tag, message + " [" + generateTag(category) + "]");
        }
    }

    /**
     * Send a warning log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param msg The message you would like logged
     */
    public static void w(String tag, String msg) {
        if(logWarnings) {
            if(logToFile && logPersistence != null) {
                logPersistence.writeToLog(Log.WARN, TAG + tag, msg);
            }
        }
    }

    /**
     * Send a warning log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs
     * @param message The message you would like logged
     * @param category Categories appended to the message for post logging categorization
     */
    public static void w(String tag, String message, String... category) {
        if(logWarnings) {
            w(tag, message + " [" + generateTag(category) + "]");
        }
    }

    /**
     * Each category becomes "@{name}", so ("a","b") gives "@{a}@{b}". No categories give an empty
     * string, and a null element appears as "@{null}".
     */
    public static String generateTag(String... category) {
        StringBuilder ret = new StringBuilder();

        for(String cat : category) {
            ret.append("@{").append(cat).append("}");
        }

        return ret.toString();
    }

}
