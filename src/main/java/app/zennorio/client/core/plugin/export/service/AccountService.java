/*
 * Contract for reading the signed-in account; AccountServiceImpl serves it from stored
 * preferences.
 */
package app.zennorio.client.core.plugin.export.service;

/**
 * The signed-in account.
 */
public interface AccountService {
    String getUserId();

    boolean isVip();

    /**
     * In seconds, or null when unknown.
     */
    Long getRegisterTime();

    int getInt(String key, int defaultValue);
}
