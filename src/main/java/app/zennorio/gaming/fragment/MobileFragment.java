/*
 * Hosts a mobile cloud-game session inside a fragment. It reads a RuntimeRequest from its
 * arguments, starts a GamingRuntimeImpl with it and wires a VideoRenderer into the layout's video
 * view. It then forwards lifecycle, key, touch, activity-result and orientation events to that
 * runtime or renderer. When the view is built it sends a game-hang-up request for the game. For
 * logged-in non-VIP users with free mobile time left, it may fetch a MicroConfig to show one login
 * toast. A back press, from either the key path or onBackPressed, posts the exit panel's open
 * event instead of leaving. The runtime is created with the fragment and handed out through get().
 */
package app.zennorio.gaming.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.cloudgame.config.MiniConfig;
import com.netease.android.cloudgame.db.AccountKey;
import com.netease.android.cloudgame.gaming.R$array;
import com.netease.android.cloudgame.gaming.R$id;
import com.netease.android.cloudgame.gaming.R$layout;
import com.netease.android.cloudgame.gaming.R$string;
import com.netease.android.cloudgame.gaming.core.RuntimeRequest;
import com.netease.android.cloudgame.network.SimpleHttp;
import com.netease.android.cloudgame.plugin.export.interfaces.ConfigKey;

import app.zennorio.client.core.common.LoginStatus;
import app.zennorio.client.core.common.Prefs;
import app.zennorio.client.core.event.EventBusHolder;
import app.zennorio.client.core.event.EventBusImpl;
import app.zennorio.client.core.gaming.input.KeyMapper;
import app.zennorio.client.core.gaming.runtime.GamingRuntime;
import app.zennorio.client.core.gaming.runtime.GamingRuntimeImpl;
import app.zennorio.client.core.gaming.runtime.InputDevices;
import app.zennorio.client.core.gaming.runtime.RuntimeOwner;
import app.zennorio.client.core.gaming.ui.panel.ExitPanel;
import app.zennorio.client.core.gaming.ui.widget.TopNotify;
import app.zennorio.client.core.log.Logger;
import app.zennorio.client.core.network.ApiUrls;
import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.data.MicroConfig;
import app.zennorio.client.core.plugin.export.fragment.BaseFragment;
import app.zennorio.client.core.plugin.export.host.GamingHost;
import app.zennorio.client.core.plugin.export.service.AccountService;
import app.zennorio.client.core.plugin.export.service.ConfigService;
import app.zennorio.client.core.render.VideoRenderer;
import app.zennorio.client.core.sdk.Sdk;
import app.zennorio.client.core.util.TimeUtils;

import java.io.Serializable;
import java.util.Date;

import lib.android.support.widget.util.AppUtils;

public class MobileFragment extends BaseFragment implements GamingHost, RuntimeOwner, GamingRuntime.Listener {
    /**
     * Stays null until onCreateView builds it, which is why the lifecycle and orientation methods
     * check for null first.
     */
    @Nullable
    public VideoRenderer videoRenderer;
    public View rootView;
    @NonNull
    public final GamingRuntime gamingController = new GamingRuntimeImpl();
    public final KeyMapper keyEventHandler = new KeyMapper();
    /**
     * Last orientation handled by onConfigurationChanged. -1 matches none of the Configuration
     * orientation constants, so the first call always counts as a change.
     */
    public int orientation = -1;
    /**
     * Set on a BACK down and cleared on the following up. A BACK up with no recorded down opens
     * nothing.
     */
    public boolean backPressed = false;

    @Override
    public boolean dispatchKey(KeyEvent keyEvent) {
        // BACK is always consumed (true) for every action, so the host never acts on it. The exit
        // panel opens only on the up that pairs with an earlier down.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                backPressed = true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && backPressed) {
                backPressed = false;
                ((EventBusImpl) EventBusHolder.bus).post(new ExitPanel.OpenEvent());
            }
            return true;
        } else if (keyEvent == null || InputDevices.isVirtual(keyEvent.getDevice()) || !InputDevices.isGamepad(keyEvent.getDevice())) {
            return false;
        } else {
            return keyEventHandler.handleKey(gamingController, keyEvent);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to the SDK's dispatcher first. They then go to the runtime's result handler,
        // which is skipped when the runtime has none.
        super.onActivityResult(requestCode, resultCode, intent);
        Sdk.resultDispatcher.dispatch(requestCode, resultCode, intent);
        if (gamingController.getResultHandler() != null) {
            gamingController.getResultHandler().handleResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Shows at most one top toast. The new-user toast needs isNewUser and a positive newUserFlag.
     * Otherwise the daily toast needs a first login today and todayCount from 1 to todayLimit - 1.
     * Server texts take priority over the local formats built from the app name and free-time
     * text. Example: todayCount 2 with todayLimit 3 shows the daily toast, while todayCount 3 with
     * todayLimit 3, or a null count, shows nothing.
     */
    public void showLoginToast(boolean isNewUser, String freeTimeText, boolean isFirstLoginToday, MicroConfig config) {
        boolean shown;
        if (isNewUser) {
            String newUserText = config.newUserToast;
            if (newUserText == null) {
                newUserText = AppUtils.formatString(R$string.general_new_user_login_top_toast_txt, MiniConfig.instance.getName(), freeTimeText);
            }
            Integer newUserFlag = config.newUserFlag;
            if (newUserFlag != null && newUserFlag > 0) {
                final String text = newUserText;
                // View.post runs the event-bus post on the UI thread, through the notify view's
                // queue.
                rootView.findViewById(R$id.notify_view).post(new Runnable() {
                    @Override
                    public final void run() {
                        ((EventBusImpl) EventBusHolder.bus).post(new TopNotify.ShowEvent(text));
                    }
                });
                shown = true;
            } else {
                shown = false;
            }
        } else {
            shown = false;
        }
        // the daily toast only shows when the new-user toast did not
        if (!shown && isFirstLoginToday) {
            String todayText = config.todayToast;
            if (todayText == null) {
                todayText = AppUtils.formatString(R$string.general_today_login_top_toast_txt, MiniConfig.instance.getName(), freeTimeText);
            }
            Integer todayCount = config.todayCount;
            if (todayCount != null && config.todayLimit != null && todayCount > 0 && config.todayLimit > 0
                    && todayCount < config.todayLimit) {
                final String text = todayText;
                rootView.findViewById(R$id.notify_view).post(new Runnable() {
                    @Override
                    public final void run() {
                        ((EventBusImpl) EventBusHolder.bus).post(new TopNotify.ShowEvent(text));
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Logger.debug("MobileFragment", "onCreateView");
        Serializable serializable = null;
        // A missing or non-RuntimeRequest argument, or an init that returns false, finishes the
        // host activity. Reading is wrapped because getSerializable can throw while deserializing,
        // and in that case serializable stays null.
        if (getArguments() != null) {
            try {
                serializable = getArguments().getSerializable("request");
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        if (!(serializable instanceof RuntimeRequest) || !gamingController.init((RuntimeRequest) serializable)) {
            hostActivity.finish();
        }
        // The keep-screen-on flag added below is cleared again in onDestroyView.
        this.rootView = layoutInflater.inflate(R$layout.gaming_mobile_activity, viewGroup, false);
        // keep the screen on while playing
        hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // the volume keys adjust media volume while playing
        hostActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The renderer is attached to the inflated video_view before it is handed to the runtime,
        // so the runtime always receives an attached renderer.
        this.videoRenderer = new VideoRenderer();
        this.videoRenderer.attach(hostActivity, this.rootView.findViewById(R$id.video_view));
        gamingController.attachRenderer(this.videoRenderer);
        // The request is sent only when init left a request to read the game code from. It posts
        // to /api/v2/game-hang-up on the current host and reports back through this fragment.
        if (gamingController.getRequest() != null) {
            String gameCode = gamingController.getRequest().gameCode;
            MobileFragmentHangUpQuitRequest hangUpQuitRequest = new MobileFragmentHangUpQuitRequest(this, ApiUrls.env.host + "/api/v2/game-hang-up", gameCode);
            SimpleHttp.Request.enqueue(hangUpQuitRequest);
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        Logger.debug("MobileFragment", "onResume");
        // The renderer is unpaused before the runtime resumes. onStop mirrors this by pausing the
        // renderer before pausing the runtime.
        if (this.videoRenderer != null) {
            this.videoRenderer.setPaused(false);
        }
        gamingController.resume();
        super.onResume();
    }

    @Override
    public final void onStop() {
        Logger.debug("MobileFragment", "onStop");
        if (this.videoRenderer != null) {
            this.videoRenderer.setPaused(true);
        }
        gamingController.pause(15000);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Logger.debug("MobileFragment", "onViewCreated");
        super.onViewCreated(view, bundle);
        // Guests get no toast. The flow also needs a user id, a register time, a non-VIP account
        // and more than zero free mobile time.
        if (!LoginStatus.instance.isGuest()) {
            String userId = PluginManager.get(AccountService.class).getUserId();
            boolean isVip = PluginManager.get(AccountService.class).isVip();
            Long registerTime = PluginManager.get(AccountService.class).getRegisterTime();
            int freeTimeLeft = PluginManager.get(AccountService.class).getInt(AccountKey.MOBILE_FREE_TIME_LEFT, 0);
            if (userId != null && registerTime != null && !isVip && freeTimeLeft > 0) {
                String freeTimeText = TimeUtils.instance.formatDuration(freeTimeLeft, R$array.time_count_format_array);
                // Both preference keys include the user id, so each account on the device keeps
                // its own first-login flag and last-login day.
                boolean firstLogin = Prefs.getBoolean("SP_MINI_FIRST_LOGIN" + userId, true);
                // a new user is one whose first login falls on the registration day
                boolean isNewUser = firstLogin && TimeUtils.instance.isToday(1000L * registerTime);
                String lastLoginDate = Prefs.getString("SP_MINI_LAST_LOGIN_DATE" + userId, "");
                String today = TimeUtils.dayFormat.format(new Date(System.currentTimeMillis()));
                // Today's formatted day is stored right after this check, so the check is true at
                // most once per day for each user.
                boolean firstLoginToday = !lastLoginDate.equals(today);
                // Both flags are written before the config request, so a failed fetch still counts
                // the login and no toast is retried that day.
                if (firstLogin) {
                    Prefs.putBoolean("SP_MINI_FIRST_LOGIN" + userId, false);
                }
                if (firstLoginToday) {
                    Prefs.putString("SP_MINI_LAST_LOGIN_DATE" + userId, today);
                }
                // The config is fetched only when one of the two toasts could show. Its result
                // goes to showLoginToast with the values computed here, and errors are only
                // logged.
                if (isNewUser || firstLoginToday) {
                    MicroConfigRequest microConfigRequest = new MicroConfigRequest(this, ApiUrls.build("/api/v1/micro_configs"));
                    microConfigRequest.params.put("game_id", PluginManager.get(ConfigService.class).getConfig(ConfigKey.GAME_ID));
                    microConfigRequest.params.put("app_channel", PluginManager.get(ConfigService.class).getConfig(ConfigKey.APP_CHANNEL));
                    microConfigRequest.successCallback = new SimpleHttp.Callback<MicroConfig>() {
                        @Override
                        public final void onResult(MicroConfig result) {
                            showLoginToast(isNewUser, freeTimeText, firstLoginToday, result);
                        }
                    };
                    microConfigRequest.errorCallback = new SimpleHttp.ErrorCallback() {
                        @Override
                        public final void onError(int code, String msg) {
                            Logger.error("MobileFragment", msg);
                        }
                    };
                    SimpleHttp.Request.enqueue(microConfigRequest);
                }
            }
        }
    }

    /**
     * Held input is released when a gesture ends or is cancelled. False leaves the event to the
     * host.
     */
    @Override
    public boolean dispatchTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            gamingController.releaseInput();
        }
        return false;
    }

    @Override
    public VideoRenderer getRenderer() {
        return this.videoRenderer;
    }

    @Override
    public final boolean onBackPressed() {
        ((EventBusImpl) EventBusHolder.bus).post(new ExitPanel.OpenEvent());
        return true;
    }

    @Override
    @NonNull
    public final GamingRuntime get() {
        return this.gamingController;
    }

    @Override
    public void onInputReleased() {
        // Runtime listener callback, answered by releasing input on that same runtime.
        gamingController.releaseInput();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Only a real change to landscape or portrait re-lays out the renderer. Any other value is just
     * stored.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.orientation != configuration.orientation) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (this.videoRenderer != null) {
                    this.videoRenderer.setPortrait(false);
                    this.videoRenderer.refreshLayout();
                }
            } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (this.videoRenderer != null) {
                    this.videoRenderer.setPortrait(true);
                    this.videoRenderer.refreshLayout();
                }
            }
            this.orientation = configuration.orientation;
        }
    }

    @Override
    public final void onDestroy() {
        Logger.debug("MobileFragment", "onDestroy");
        // The runtime is destroyed before the superclass teardown.
        gamingController.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Undoes the keep-screen-on flag that onCreateView added to the host window, so the screen
        // can sleep once the view is gone.
        hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        Logger.debug("MobileFragment", "onPause");
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        Logger.debug("MobileFragment", "onSaveInstanceState");
        super.onSaveInstanceState(bundle);
    }
}
