/*
 * Dagger module that hands out the one Application passed to its constructor, both as an
 * Application and as a Context, each under @Singleton scope.
 */
package com.melsaria.chrisheria.dagger_injection.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private Application mApp;

    public AppModule(Application app){
        mApp = app;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApp;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApp;
    }
}
