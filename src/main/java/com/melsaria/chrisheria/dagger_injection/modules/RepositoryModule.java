/*
 * Dagger module that builds a plain new Repository and marks it @Singleton so a component can keep
 * one shared instance.
 */
package com.melsaria.chrisheria.dagger_injection.modules;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

    @Provides @Singleton
    Repository provideRepository() {
        return new Repository();
    }
}
