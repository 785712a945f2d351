/*
 * GET request whose result is typed as MicroConfig. MobileFragment adds its query params and both
 * callbacks.
 */
package app.zennorio.gaming.fragment;

import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.plugin.export.data.MicroConfig;

public class MicroConfigRequest extends SimpleHttp.GetRequest<MicroConfig> {
    public MicroConfigRequest(MobileFragment fragment, String url) {
        super(url);
    }
}
