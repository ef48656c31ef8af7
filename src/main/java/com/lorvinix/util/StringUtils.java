package com.lorvinix.util;

import android.util.Log;

public class StringUtils {

    public static void logLongMessage(String TAG, String msg){
        // The chunk length shrinks with the tag: tag "Net" gives 1998 characters per chunk. Full
        // chunks are logged at error level and the remainder at debug level.
        int index = 2001 - TAG.length();// 如果一行是2000个字符
        while(msg.length() > index){
            String logContent = msg.substring(0, index);
            msg = msg.substring(index);
            Log.e(TAG, logContent);
        }
        Log.d(TAG, msg);// 顺便将最后一行发出来
    }

    public static String formatJson(String json) {
        if (json == null || "".equals(json))
            return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < json.length(); i++) {
            last = (i > 0) ? json.charAt(i - 1) : '\0';
            current = json.charAt(i);
            // The scan does not track quoted strings, so braces and commas inside values also
            // break lines. The only exception is a comma right after a backslash.
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // With unbalanced input indent can go negative, and appendIndent then writes
                    // nothing. Example: {"a":1,"b":[2]} becomes { / tab "a":1, / tab "b":[ / two
                    // tabs 2 / tab ] / }, with each slash a line break.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String unescapeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x=0; x<len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value=0;
                    for (int i=0; i<4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
                                value = (value << 4) + aChar - '0'; break;
                            case 'a': case 'b': case 'c': case 'd': case 'e': case 'f': value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A': case 'B': case 'C': case 'D': case 'E': case 'F': value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default: throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char)value);
                } else {
                    // Any other escaped character is kept as it is, so \\ gives \ and \" gives ".
                    if (aChar == 't') aChar = '\t';
                    else if (aChar == 'r') aChar = '\r';
                    else if (aChar == 'n') aChar = '\n';
                    else if (aChar == 'f') aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }
}
