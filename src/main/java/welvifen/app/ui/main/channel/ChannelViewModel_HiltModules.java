package welvifen.app.ui.main.channel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelViewModel_HiltModules {
  private ChannelViewModel_HiltModules() {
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
      return "welvifen.app.ui.main.channel.ChannelViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("welvifen.app.ui.main.channel.ChannelViewModel")
    public abstract ViewModel binds(ChannelViewModel vm);
  }
}
