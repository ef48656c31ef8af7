// Stand-in for JPush's JPushMessage (no push server here): the result of a tag, alias or
// mobile-number operation, as a test makes it.
package cn.jpush.android.api;

/**
 * Unlike JPush's class, this one holds no data: no getAlias, getTags, getErrorCode or getSequence.
 */
public class JPushMessage {
}
