/*
 * Application entry point. onCreate saves the application context and a main-thread Handler into
 * statics that the rest of the code reads through getContext and getMainHandler. Both are null
 * until onCreate runs. onCreate then sets up launch preferences, lifecycle tracking, an HTTP
 * interceptor and the core services, in that order. Finally it subscribes the application to the
 * event bus, so a posted CheckUpgradeEvent reaches onCheckUpgrade.
 */
package com.netease.android.cloudgame.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.android.cloudgame.gaming.R$string;
import com.netease.android.cloudgame.network.SimpleHttp;

import app.zennorio.client.core.account.AccountServiceImpl;
import app.zennorio.client.core.config.ConfigServiceImpl;
import app.zennorio.client.core.event.EventBusHolder;
import app.zennorio.client.core.gaming.runtime.launch.LaunchPrefs;
import app.zennorio.client.core.gaming.ui.widget.AlertDialogs;
import app.zennorio.client.core.lifecycle.AppLifecycle;
import app.zennorio.client.core.plugin.PluginManager;
import app.zennorio.client.core.plugin.export.service.AccountService;
import app.zennorio.client.core.plugin.export.service.ConfigService;
import app.zennorio.client.core.plugin.export.service.GameService;
import app.zennorio.client.core.upgrade.CheckUpgradeEvent;
import app.zennorio.gaming.fragment.GameLaunchServiceImpl;
import app.zennorio.version.ClientVersionMonitor;

/**
 * The application: sets up the app-wide services at start.
 */
public class CGApp extends Application {
    private static Context context;
    private static Handler mainHandler;

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context and handler are set before anything else so that everything set up below can
        // already use getContext and getMainHandler.
        context = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // This must happen before any launch code reads LaunchPrefs.prefs.
        LaunchPrefs.prefs = getSharedPreferences("launch", MODE_PRIVATE);
        registerActivityLifecycleCallbacks(new AppLifecycle());
        SimpleHttp.addInterceptor(new ClientVersionMonitor());
        PluginManager.register(AccountService.class, new AccountServiceImpl());
        PluginManager.register(ConfigService.class, new ConfigServiceImpl());
        // install registers the plugin as the GameService and then runs its onInstall. The
        // registrations above mean the account and config services already exist by that point.
        PluginManager.install(GameService.class, new GameLaunchServiceImpl());
        // EventBusImpl.post finds onCheckUpgrade because it is a public method with one
        // CheckUpgradeEvent parameter.
        EventBusHolder.bus.register(this);
    }

    /**
     * Shows the upgrade prompt.
     */
    public void onCheckUpgrade(CheckUpgradeEvent event) {
        // The prompt has no confirm button and is not modal, so it closes by back or an outside
        // touch. It needs a resumed activity in AppLifecycle.current.
        new AlertDialogs.Builder(R$string.client_upgrade_tip).show();
    }
}
