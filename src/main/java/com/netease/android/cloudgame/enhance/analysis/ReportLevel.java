/*
 * NORMAL is the only constant, so every report carries the same level.
 */
package com.netease.android.cloudgame.enhance.analysis;

public enum ReportLevel {
    NORMAL
}
