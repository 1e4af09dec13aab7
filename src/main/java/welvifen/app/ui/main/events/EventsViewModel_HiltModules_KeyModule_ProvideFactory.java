/*
 * Supplies the Boolean that KeyModule registers for EventsViewModel, through one shared, stateless
 * factory instance.
 */
package welvifen.app.ui.main.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder only on first access, so the instance is created lazily
    // and just once.
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(EventsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
