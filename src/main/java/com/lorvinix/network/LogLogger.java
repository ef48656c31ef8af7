/*
 * Collects the lines logged by OkHttp for one exchange in a buffer, printing JSON bodies in
 * readable form, and writes the whole block out through StringUtils.logLongMessage when the
 * response end line arrives.
 */
package com.lorvinix.network;

import com.lorvinix.util.StringUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 日志
 */
public class LogLogger implements HttpLoggingInterceptor.Logger {
    private static String logTag = "";
    private StringBuilder buffer = new StringBuilder();
    private boolean enabled = true;

    @Override
    public void log(String message) {
        if (!enabled) return;
        // The buffer is cleared when the log of a POST request starts, so each printed block
        // begins with that request.
        if (message.startsWith("--> POST")) {
            buffer.setLength(0);
        }
        if(message.startsWith("{") && message.endsWith("}")
                || message.startsWith("[") && message.endsWith("]")){
            message = StringUtils.formatJson(message);
        }

        buffer.append(message.concat("\n"));
        // The block is written out when the response end line arrives.
        if (message.startsWith("<-- END HTTP")) {
            StringUtils.logLongMessage(logTag, buffer.toString());
        }
    }
}
