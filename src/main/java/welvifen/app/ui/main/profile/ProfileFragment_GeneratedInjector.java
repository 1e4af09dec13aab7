/*
 * Declares the single method that injects dependencies into a ProfileFragment.
 */
package welvifen.app.ui.main.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
