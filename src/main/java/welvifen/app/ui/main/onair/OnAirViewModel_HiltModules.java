package welvifen.app.ui.main.onair;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnAirViewModel_HiltModules {
  private OnAirViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must be the view model's fully qualified class name, matching the string KeyModule
     * puts in the set.
     */
    @Binds
    @IntoMap
    @StringKey("welvifen.app.ui.main.onair.OnAirViewModel")
    public abstract ViewModel binds(OnAirViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds() above.
      return "welvifen.app.ui.main.onair.OnAirViewModel";
    }
  }
}
