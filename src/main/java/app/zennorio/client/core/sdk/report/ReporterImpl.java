/*
 * Writes each analytics report as a single info line under the tag "Reporter".
 */
package app.zennorio.client.core.sdk.report;

import com.netease.android.cloudgame.enhance.analysis.ReportLevel;

import app.zennorio.client.core.log.Logger;

import java.util.Map;

/**
 * Logs each event with its params; the analytics service is not rebuilt.
 */
public final class ReporterImpl implements Reporter {
    public void report(ReportLevel level, String event, Map<String, ?> params) {
        // The line joins level, event and params with spaces; the params appear in Map.toString
        // form, such as {id=1}.
        Logger.info("Reporter", level + " " + event + " " + params);
    }
}
