/*
 * Dagger factory that produces a Repository by delegating each get() to the wrapped
 * RepositoryModule, and throws a NullPointerException with the given message if the provider
 * returns null.
 */
package com.melsaria.chrisheria.dagger_injection.modules;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Repository get() {
    // The factory keeps no instance of its own, so every get() calls provideRepository again and
    // gets a fresh Repository.
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(RepositoryModule module) {
    return new RepositoryModule_ProvideRepositoryFactory(module);
  }
}
