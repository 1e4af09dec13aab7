package welvifen.app.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
  private SharedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds exactly; the set entry and the map key name
      // the same view model.
      return "welvifen.app.ui.main.SharedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("welvifen.app.ui.main.SharedViewModel")
    public abstract ViewModel binds(SharedViewModel vm);
  }
}
