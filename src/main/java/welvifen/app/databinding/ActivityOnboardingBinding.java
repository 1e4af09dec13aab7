/*
 * Gives typed references to the dots indicator, skip text and ViewPager2 of the
 * activity_onboarding layout. inflate builds the tree and hands its root to bind. bind checks the
 * three children in order and either returns an instance or throws NullPointerException naming the
 * first missing ID.
 */
package welvifen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import welvifen.app.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final TextView textViewSkip;

  @NonNull
  public final ViewPager2 viewPagerOnboarding;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull TextView textViewSkip,
      @NonNull ViewPager2 viewPagerOnboarding) {
    this.rootView = rootView;
    // Only the reference is held here; nothing in this class links the indicator to the pager.
    this.dotsIndicator = dotsIndicator;
    this.textViewSkip = textViewSkip;
    this.viewPagerOnboarding = viewPagerOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout itself. Attaching it to
    // parent happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break reports exactly the view whose
      // search returned null. The order dots_indicator, text_view_skip, view_pager_onboarding
      // decides which ID appears when several are missing.
      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.text_view_skip;
      TextView textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
        break missingId;
      }

      id = R.id.view_pager_onboarding;
      ViewPager2 viewPagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnboarding == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // lookups succeed.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, dotsIndicator, textViewSkip,
          viewPagerOnboarding);
    }
    // The resource name comes from the root's own Resources, so it matches the package that
    // defined the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
