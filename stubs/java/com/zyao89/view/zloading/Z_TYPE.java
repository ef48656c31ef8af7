package com.zyao89.view.zloading;

/**
 * Stand-in for ZLoading's Z_TYPE (com.zyao89:zloading, served by no registry): the kinds of
 * animation a ZLoadingView draws.
 */
public enum Z_TYPE {
    /**
     * Four kinds only; ZLoading's own Z_TYPE has many more.
     */
    CIRCLE,
    DOUBLE_CIRCLE,
    ROTATE_CIRCLE,
    SINGLE_CIRCLE
}
