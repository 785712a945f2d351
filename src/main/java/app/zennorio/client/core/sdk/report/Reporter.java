package app.zennorio.client.core.sdk.report;

/**
 * Reports analytics events.
 */
public interface Reporter {
}
