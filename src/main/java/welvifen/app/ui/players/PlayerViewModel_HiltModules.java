package welvifen.app.ui.players;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule adds to the set, since Hilt matches both to find
     * this view model.
     */
    @Binds
    @IntoMap
    @StringKey("welvifen.app.ui.players.PlayerViewModel")
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "welvifen.app.ui.players.PlayerViewModel";
    }
  }
}
