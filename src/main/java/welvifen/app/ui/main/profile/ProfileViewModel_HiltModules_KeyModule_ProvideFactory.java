/*
 * Dagger factory for ProfileViewModel's Boolean key-set entry: get and the static provide both
 * return what KeyModule.provide gives, and checkNotNullFromProvides throws if that is null.
 */
package welvifen.app.ui.main.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no state, so one shared instance is enough; the JVM builds it when create
   * first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
