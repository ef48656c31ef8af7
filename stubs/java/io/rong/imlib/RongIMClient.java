// Stand-in for RongCloud IMLib's RongIMClient (no IM server here): the callback types and error
// code that the stand-in RongIM answers with.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        /**
         * A single code here; RongCloud's ErrorCode has many, each with a numeric value.
         */
        IM_SERVER_UNAVAILABLE("no IM server here");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallbackEx<T> extends ResultCallback<T> {
        public abstract void onTokenIncorrect();

        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);
    }
}
