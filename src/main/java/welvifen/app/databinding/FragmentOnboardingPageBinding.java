/*
 * Gives typed references to the views of the fragment_onboarding_page layout, whose root is a
 * ScrollView. inflate builds the tree and hands its root to bind. bind finds each of the five
 * children by ID in a fixed order and returns an instance holding all of them. It throws
 * NullPointerException at the first missing view, so a returned instance never holds a null
 * reference.
 */
package welvifen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welvifen.app.R;

public final class FragmentOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabContinue;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView onboardingBgImg;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private FragmentOnboardingPageBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabContinue, @NonNull ImageView imageViewIcon,
      @NonNull ImageView onboardingBgImg, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.fabContinue = fabContinue;
    this.imageViewIcon = imageViewIcon;
    this.onboardingBgImg = onboardingBgImg;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The result is inflated without layout params
    // from any container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false sizes the root from the parent's layout params
    // without adding it. The optional add below is the only place the tree gets attached.
    View root = inflater.inflate(R.layout.fragment_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Setting id before each search keeps it naming the current view. When fab_continue is
      // missing, the break happens right away and the message names fab_continue even if later
      // views are also absent.
      id = R.id.fab_continue;
      FloatingActionButton fabContinue = ViewBindings.findChildViewById(rootView, id);
      if (fabContinue == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.onboarding_bg_img;
      // Two ImageViews are looked up separately by their own IDs; each one must exist on its own.
      ImageView onboardingBgImg = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBgImg == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentOnboardingPageBinding((ScrollView) rootView, fabContinue, imageViewIcon,
          onboardingBgImg, textViewDescription, textViewTitle);
    }
    // The ID still held in id turns into its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
