package com.tortelix.mechanicalsuser.im;

import android.support.v4.content.FileProvider;

/**
 * Subclasses FileProvider without adding behavior, giving it a class name of its own.
 */
public class RongIMProvider extends FileProvider {
}
