/*
 * Declares the one call that injects dependencies into a FeedbackPopup.
 */
package welvifen.app.ui.main.connect;

public interface FeedbackPopup_GeneratedInjector {
  void injectFeedbackPopup(FeedbackPopup feedbackPopup);
}
