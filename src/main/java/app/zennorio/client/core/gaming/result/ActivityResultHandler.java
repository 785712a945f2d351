/*
 * Callback that receives an activity result handed on by its owner, such as Sdk.ResultDispatcher.
 */
package app.zennorio.client.core.gaming.result;

import android.content.Intent;

public interface ActivityResultHandler {
    void handleResult(int requestCode, int resultCode, Intent intent);
}
