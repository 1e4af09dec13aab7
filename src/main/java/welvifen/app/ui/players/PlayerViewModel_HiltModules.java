package welvifen.app.ui.players;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the class KeyModule adds to the key set, since Hilt matches both to
     * find this view model.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(PlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean provide() {
      // Must stay identical to the ClassKey on BindsModule.binds.
      return true;
    }
  }
}
