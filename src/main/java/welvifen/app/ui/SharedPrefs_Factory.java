/*
 * Builds SharedPrefs objects for Dagger: get() pulls a Context from the stored provider and passes
 * it to newInstance, which calls the SharedPrefs constructor.
 */
package welvifen.app.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefs_Factory implements Factory<SharedPrefs> {
  private final Provider<Context> contextProvider;

  public SharedPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefs get() {
    // Nothing is cached here, so each get() call asks the provider again and returns a new
    // SharedPrefs.
    return newInstance(contextProvider.get());
  }

  public static SharedPrefs_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefs_Factory(contextProvider);
  }

  public static SharedPrefs newInstance(Context context) {
    return new SharedPrefs(context);
  }
}
