package welvifen.app.ui.main.reel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class ReelViewModel_HiltModules {
  private ReelViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the view model's class, or a lookup of the view model by its class finds
     * nothing.
     */
    @Binds
    @IntoMap
    @ClassKey(ReelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReelViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class to the map of keys. Keep it identical to the map key above.
     */
    @Provides
    @IntoMap
    @ClassKey(ReelViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean provide() {

      return true;
    }
  }
}
