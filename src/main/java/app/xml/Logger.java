/*
 * Writes Android log lines tagged with the calling class. log builds the tag and the text from a
 * stack frame of the given Throwable, using one reused StringBuilder per thread id, then sends
 * them to Log.d or Log.e depending on the level.
 */
package app.xml;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Logger {

    public static final Map<Long, StringBuilder> threadBuilders = new ConcurrentHashMap<>();

    /**
     * Frame 1 of the Throwable is reported, so a Throwable created in a method that calls log
     * directly reports that method's caller.
     */
    public static void log(LogLevel logLevel, Throwable throwable, String message) {

        String threadName = Thread.currentThread().getName();

        // One reusable builder per thread id, kept in a map that threads may share.
        StringBuilder builder = threadBuilders.get(Thread.currentThread().getId());
        if (builder == null) {
            builder = new StringBuilder();
            threadBuilders.put(Thread.currentThread().getId(), builder);
        }
        builder.setLength(0);

        // element 0 is the logging helper itself, element 1 is its caller
        StackTraceElement traceElement = throwable.getStackTrace()[1];

        builder.append(">>> ");
        String className = traceElement.getClassName();
        // For a class named app.xml.Foo the tag becomes >>> Foo, and the text reads like onCreate
        // done L42 Tmain, with a null message left empty.
        builder.append(className.substring(className.lastIndexOf(".") + 1));
        String tag = builder.toString();

        builder.setLength(0);
        builder.append(traceElement.getMethodName())
                .append(" ")
                .append(message == null ? "" : message)
                .append(" L")
                .append(traceElement.getLineNumber())
                .append(" T")
                .append(threadName);
        String trace = builder.toString();

        switch (logLevel) {
            case DEBUG:
                Log.d(tag, trace);
                break;
            case ERROR:
                Log.e(tag, trace);
                break;
        }
    }

    public static void logErrorHere() {
        log(LogLevel.ERROR, new Throwable(), null);
    }

    public static void logErrorMessage(String message) {
        log(LogLevel.ERROR, new Throwable(), message);
    }

    public enum LogLevel {
        ERROR, DEBUG
    }
}
