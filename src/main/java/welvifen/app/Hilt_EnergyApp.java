/*
 * Holds the app-wide component behind a manager that builds it from the supplier when first asked,
 * and onCreate uses that component to inject the application once.
 */
package welvifen.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of EnergyApp: holds the singleton component, which Dagger builds from
 * EnergyApp_HiltComponents.SingletonC, and injects the application through
 * EnergyApp_GeneratedInjector before EnergyApp.onCreate runs its own code.
 */
public abstract class Hilt_EnergyApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops hiltInternalInject from injecting twice if it is called again, for example by an
   * overriding subclass.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself becomes the context source for the whole singleton graph.
      return DaggerEnergyApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EnergyApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate() means the fields are already set when a subclass's call to
    // super.onCreate() returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before the injector runs, so a re-entrant call during injection does nothing.
      injected = true;
      ((EnergyApp_GeneratedInjector) generatedComponent()).injectEnergyApp(UnsafeCasts.<EnergyApp>unsafeCast(this));
    }
  }
}
