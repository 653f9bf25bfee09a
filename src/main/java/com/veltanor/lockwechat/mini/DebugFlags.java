/*
 * Holds one compile-time boolean constant, set to false.
 */
package com.veltanor.lockwechat.mini;

public final class DebugFlags {

    public static final boolean DEBUG = false;
}
