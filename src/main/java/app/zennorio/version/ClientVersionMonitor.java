/*
 * SimpleHttp response interceptor that reads the "errcode" field of each body. On 1812 it
 * schedules a CheckUpgradeEvent on the event bus. The event is posted from the main handler, only
 * while the app is in the foreground, and only when more than 30 seconds have passed since the
 * last alert. lastAlertTime carries that interval across calls.
 */
package app.zennorio.version;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.event.EventBusHolder;
import app.zennorio.client.core.event.EventBusImpl;
import app.zennorio.client.core.lifecycle.AppLifecycle;
import app.zennorio.client.core.log.Logger;
import app.zennorio.client.core.upgrade.CheckUpgradeEvent;

import org.json.JSONObject;

public final class ClientVersionMonitor implements SimpleHttp.ResponseInterceptor {
    public final String tag = "ClientVersionMonitor";
    public final long alertIntervalMillis = 30 * 1000L;
    /**
     * Starts at 0, so the first qualifying alert always passes the interval. It is read and
     * written only inside the main-handler runnable.
     */
    public long lastAlertTime;

    @Override
    public boolean intercept(String body) {
        // Null and empty bodies return false without parsing. Non-JSON bodies and bodies without
        // "errcode" throw in the parse, are logged and also return false.
        if (body == null || body.length() == 0) {
            return false;
        }
        try {
            int errorCode = new JSONObject(body).getInt("errcode");
            // 1812: the server reports that this client version needs an upgrade
            if (errorCode == 1812) {
                Logger.warn(this.tag, errorCode + ", client version need upgrade!");
                CGApp.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        boolean isForeground = AppLifecycle.foreground;
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(tag, "client check upgrade, foreground: " + isForeground + ", alert interval: " + (currentTimeMillis - lastAlertTime));
                        // only alert while in the foreground and not more often than the interval
                        if (isForeground && currentTimeMillis - lastAlertTime > alertIntervalMillis) {
                            Logger.info(tag, "do check upgrade");
                            lastAlertTime = currentTimeMillis;
                            ((EventBusImpl) EventBusHolder.bus).post(new CheckUpgradeEvent());
                        }
                    }
                });
                // Returns true as soon as 1812 is seen, before the deferred check runs, even when
                // that check later posts nothing.
                return true;
            }
        } catch (Exception e) {
            Logger.logException(this.tag, e);
        }
        return false;
    }
}
