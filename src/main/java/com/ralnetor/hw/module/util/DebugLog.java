/*
 * Writes error-level logcat lines under the tag "Bang", each prefixed with the class, method and
 * line of the stack frame chosen by currentCaller. Only the short class name is kept.
 */
package com.ralnetor.hw.module.util;

import android.util.Log;

public final class DebugLog {

    public static void log(String message) {
        StackTraceElement caller = currentCaller();
        Log.e("Bang",
              formatElement(caller) + " --- " + message);
    }


    public static void trace() {
        StackTraceElement caller = currentCaller();
        final String elements = formatElement(caller);
    }


    private static String formatElement(StackTraceElement element) {
        String fullClassName = element.getClassName();
        String className = fullClassName.substring(fullClassName
                .lastIndexOf(".") + 1);
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();

        return String.format("%s[%s, %d]", className, methodName, lineNumber);
    }


    /**
     * Takes the element at index 4 of the current thread's stack trace, so the trace must hold at
     * least five frames or this throws.
     */
    private static StackTraceElement currentCaller() {
        return Thread.currentThread().getStackTrace()[4];
    }

}
