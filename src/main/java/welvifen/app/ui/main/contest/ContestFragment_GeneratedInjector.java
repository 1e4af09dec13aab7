/*
 * Declares the one call that injects dependencies into a ContestFragment.
 */
package welvifen.app.ui.main.contest;

public interface ContestFragment_GeneratedInjector {
  void injectContestFragment(ContestFragment contestFragment);
}
