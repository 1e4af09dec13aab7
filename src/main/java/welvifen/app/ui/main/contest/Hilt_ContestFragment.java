/*
 * Gives the contest sheet its dependencies. On attach, a lazily created FragmentComponentManager
 * supplies the component whose injector fills the fragment's fields, and a flag makes sure this
 * happens once. The default view model factory is replaced by Hilt's wrapper around the inherited
 * one.
 */
package welvifen.app.ui.main.contest;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of ContestFragment: injects it through ContestFragment_GeneratedInjector from the fragment component (a child of
 * its activity's) when it is attached, and gives its view models Hilt's factory. The host activity
 * must be an entry point too.
 */
public abstract class Hilt_ContestFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager first runs. It is volatile so that the unlocked read in
   * componentManager is sound.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids the lock on later calls. The second check, under the lock, keeps a
    // concurrent caller from building a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The guard makes repeat onAttach calls harmless. The flag flips before the injector call, not
    // after it.
    if (!injected) {
      injected = true;
      ((ContestFragment_GeneratedInjector) this.generatedComponent()).injectContestFragment(UnsafeCasts.<ContestFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the inherited factory as the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
