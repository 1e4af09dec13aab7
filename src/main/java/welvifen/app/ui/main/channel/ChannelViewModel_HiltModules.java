package welvifen.app.ui.main.channel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class ChannelViewModel_HiltModules {
  private ChannelViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ChannelViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean provide() {
      // Must match the @ClassKey on BindsModule.binds exactly; the key-set entry and the map key
      // name the same view model.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChannelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChannelViewModel vm);
  }
}
