/*
 * Plain data holder. The flag and counts are boxed, so they can stay null when unset.
 */
package app.zennorio.client.core.plugin.export.data;

/**
 * Server texts, flags and counts for the login toasts.
 */
public class MicroConfig {
    public String newUserToast;
    public Integer newUserFlag;
    public String todayToast;
    public Integer todayCount;
    public Integer todayLimit;
}
