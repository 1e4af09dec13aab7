/*
 * Declares the Dagger component tree Hilt builds for the app. The singleton root has an
 * activity-retained child and a service child. Under the activity-retained component sit activity
 * and view-model components, and below activity sit fragment and view components, with a
 * view-with-fragment component under fragment. A parent reaches each child only through a module
 * that lists it in subcomponents and binds its Builder to the matching Hilt builder interface;
 * Hilt's component managers ask the parent for that interface. As in any Dagger subcomponent, a
 * child can use all its ancestors' bindings, but not the reverse.
 */
package welvifen.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import welvifen.app.di.DataSourceModule;
import welvifen.app.ui.SplashScreenActivity_GeneratedInjector;
import welvifen.app.ui.SplashScreenViewModel_HiltModules;
import welvifen.app.ui.main.MainActivity_GeneratedInjector;
import welvifen.app.ui.main.SharedViewModel_HiltModules;
import welvifen.app.ui.main.channel.ChannelFavoritesFragment_GeneratedInjector;
import welvifen.app.ui.main.channel.ChannelFragment_GeneratedInjector;
import welvifen.app.ui.main.channel.ChannelViewModel_HiltModules;
import welvifen.app.ui.main.connect.FeedbackPopup_GeneratedInjector;
import welvifen.app.ui.main.connect.FeedbackViewModel_HiltModules;
import welvifen.app.ui.main.contest.ContestFragment_GeneratedInjector;
import welvifen.app.ui.main.contest.ContestViewModel_HiltModules;
import welvifen.app.ui.main.events.EventsFragment_GeneratedInjector;
import welvifen.app.ui.main.events.EventsViewModel_HiltModules;
import welvifen.app.ui.main.home.HomeFragment_GeneratedInjector;
import welvifen.app.ui.main.home.HomeViewModel_HiltModules;
import welvifen.app.ui.main.home.LivePopup_GeneratedInjector;
import welvifen.app.ui.main.onair.OnAirFragment_GeneratedInjector;
import welvifen.app.ui.main.onair.OnAirViewModel_HiltModules;
import welvifen.app.ui.main.onair.moderators.ModeratorsFragment_GeneratedInjector;
import welvifen.app.ui.main.page.PageFragment_GeneratedInjector;
import welvifen.app.ui.main.page.PageViewModel_HiltModules;
import welvifen.app.ui.main.profile.ProfileFragment_GeneratedInjector;
import welvifen.app.ui.main.profile.ProfileViewModel_HiltModules;
import welvifen.app.ui.main.reel.ReelFragment_GeneratedInjector;
import welvifen.app.ui.main.reel.ReelViewModel_HiltModules;
import welvifen.app.ui.main.watch.WatchFragment_GeneratedInjector;
import welvifen.app.ui.main.watch.WatchViewModel_HiltModules;
import welvifen.app.ui.players.ChannelPlayer_GeneratedInjector;
import welvifen.app.ui.players.PlayerViewModel_HiltModules;

public final class EnergyApp_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested types are
   * used.
   */
  private EnergyApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DataSourceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EnergyApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Because SingletonC lists this module, ActivityRetainedC becomes its child. Without this module
   * the activity-retained builder would have no binding.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the Dagger-generated builder to Hilt's ActivityRetainedComponentBuilder, the type the
     * entry point on SingletonC exposes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ChannelViewModel_HiltModules.KeyModule.class,
          ContestViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          OnAirViewModel_HiltModules.KeyModule.class,
          PageViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReelViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          WatchViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // Dagger generates the implementation. Extending Hilt's builder interface is what lets
    // ActivityRetainedCBuilderModule bind it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so a service sees only SingletonC bindings. No app service class is
   * given an inject method here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs ActivityC under ActivityRetainedC, the component that lists this module.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the activity builder to the Hilt type requested through
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installs ViewModelC under ActivityRetainedC, not under ActivityC. View models can therefore
   * use activity-retained and singleton bindings but not activity ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Injects SplashScreenActivity and MainActivity and supplies the default view-model factories
   * for activities. The fragment and view builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SplashScreenActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so fragments can use activity bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, for views hosted directly by an activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Lists each view model's BindsModule. The matching KeyModule is in ActivityRetainedC, and both
   * lists name the same thirteen view models, so a view model added to one list should be added to
   * the other.
   */
  @Subcomponent(
      modules = {
          ChannelViewModel_HiltModules.BindsModule.class,
          ContestViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          OnAirViewModel_HiltModules.BindsModule.class,
          PageViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReelViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          WatchViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The Hilt view-model factory obtains this builder as ViewModelComponentBuilder through
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules, so views created inside a fragment see fragment, activity and higher bindings
   * only. It becomes FragmentC's child through ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs ViewWithFragmentC under FragmentC, the only component that lists this module.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Carries the inject methods for every fragment, popup and player class listed. The view-model
   * factory entry point lets these fragments get Hilt-built view models. Its only module makes
   * ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ChannelFavoritesFragment_GeneratedInjector,
      ChannelFragment_GeneratedInjector,
      FeedbackPopup_GeneratedInjector,
      ContestFragment_GeneratedInjector,
      EventsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LivePopup_GeneratedInjector,
      OnAirFragment_GeneratedInjector,
      ModeratorsFragment_GeneratedInjector,
      PageFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ReelFragment_GeneratedInjector,
      WatchFragment_GeneratedInjector,
      ChannelPlayer_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule, the type ActivityC exposes to
     * the fragment component manager.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no injectors. Views attached directly to an activity see activity bindings
   * and everything above them, but no fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
