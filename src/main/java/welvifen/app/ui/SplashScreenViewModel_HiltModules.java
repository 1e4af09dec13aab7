package welvifen.app.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SplashScreenViewModel.class)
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
    @ClassKey(SplashScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }
}
