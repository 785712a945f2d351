/*
 * The fragment is added only on first creation, and from then on it is the GamingHost for every
 * later callback. Keys, touches, back and activity results all reach it before any platform
 * default.
 */
package com.netease.android.cloudgame.gaming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.zennorio.client.core.plugin.export.host.GamingHost;
import app.zennorio.gaming.fragment.MobileFragment;

/**
 * The game screen: hosts one MobileFragment, built from the intent's "request", and hands it keys,
 * touches, activity results and back.
 */
public class MobileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when state is restored, because the fragment manager brings back the earlier
        // fragment and a second add would stack two of them.
        if (savedInstanceState == null) {
            MobileFragment fragment = new MobileFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("request", getIntent().getSerializableExtra("request"));
            fragment.setArguments(arguments);
            // commitNow attaches the fragment before onCreate returns, so host() already finds it
            // for the first dispatched event.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    public GamingHost host() {
        // The fragment in the content container must implement GamingHost, or this cast throws.
        return (GamingHost) getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The host sees each key first; true from it consumes the event and skips the default
        // dispatch. Touches follow the same rule below.
        return host().dispatchKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return host().dispatchTouch(event) || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        host().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the host returns false, back falls through to the platform, which finishes the
        // activity.
        if (!host().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
