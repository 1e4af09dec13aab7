/*
 * Dagger factory for FeedbackViewModel's Boolean key-set entry: get and the static provide both
 * return KeyModule.provide's result, which is true, after a check that it is not null.
 */
package welvifen.app.ui.main.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory keeps no state, so this holder gives one shared instance, built only when create
   * is first called.
   */
  private static final class InstanceHolder {
    private static final FeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
