/*
 * Supplies the Boolean returned by WatchViewModel_HiltModules.KeyModule.provide through one shared
 * factory object that holds no state.
 */
package welvifen.app.ui.main.watch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provide() {
    // Throws NullPointerException if provide() returns null; as shown, it always returns true.
    return Preconditions.checkNotNullFromProvides(WatchViewModel_HiltModules.KeyModule.provide());
  }

  // The holder delays building the instance until create() is first called, and class
  // initialization makes sure it is built only once.
  private static final class InstanceHolder {
    private static final WatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
