/*
 * Supplies KeyModule's Boolean, checked to be non-null, through one shared stateless factory
 * instance.
 */
package welvifen.app.ui.players;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds the single instance on first use, and JVM class initialization makes
    // that setup thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(PlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
