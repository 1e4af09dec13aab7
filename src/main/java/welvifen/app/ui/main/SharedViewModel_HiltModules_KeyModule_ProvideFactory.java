/*
 * Dagger factory for SharedViewModel's Boolean key-set entry: get and the static provide both
 * return what KeyModule.provide gives, and checkNotNullFromProvides throws if that is null.
 */
package welvifen.app.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provide() {
    return Preconditions.checkNotNullFromProvides(SharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no state, so one instance serves every caller; the JVM creates it when the
   * first create call loads this holder.
   */
  private static final class InstanceHolder {
    private static final SharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
