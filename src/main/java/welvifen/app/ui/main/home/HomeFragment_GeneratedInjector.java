/*
 * Declares the one call that injects dependencies into a HomeFragment.
 */
package welvifen.app.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
