package welvifen.app.ui.main.reel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReelViewModel_HiltModules {
  private ReelViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the fully qualified class name, or a lookup of the view model by its
     * class name finds nothing.
     */
    @Binds
    @IntoMap
    @StringKey("welvifen.app.ui.main.reel.ReelViewModel")
    public abstract ViewModel binds(ReelViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a set of keys. Keep it identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {

      return "welvifen.app.ui.main.reel.ReelViewModel";
    }
  }
}
