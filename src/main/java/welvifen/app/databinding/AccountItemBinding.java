/*
 * Gives typed references to the views of the account_item layout, so callers don't have to look
 * each one up. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * required child by ID in a fixed order. It returns a fully filled instance or throws at the first
 * absent view. Every field is final, so an instance stays tied to the one tree it was bound to.
 */
package welvifen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welvifen.app.R;

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final LinearLayout accountInfoWrapper;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountPhoneNumber;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView registerLink;

  @NonNull
  public final TextView textView4;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private AccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountEmail,
      @NonNull LinearLayout accountInfoWrapper, @NonNull TextView accountName,
      @NonNull TextView accountPhoneNumber, @NonNull TextView accountTitle,
      @NonNull MaterialButton loginButton, @NonNull TextView registerLink,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.accountEmail = accountEmail;
    this.accountInfoWrapper = accountInfoWrapper;
    this.accountName = accountName;
    this.accountPhoneNumber = accountPhoneNumber;
    this.accountTitle = accountTitle;
    this.loginButton = loginButton;
    this.registerLink = registerLink;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must
    // supply layout params when attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params for that
    // parent type. attachToRoot stays false so that inflate returns the layout root instead of the
    // parent, and adding the view happens separately below.
    View root = inflater.inflate(R.layout.account_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID of the view that was
      // missing. Only the first absent view in this order is reported.
      id = R.id.accountEmail;
      TextView accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.accountInfoWrapper;
      LinearLayout accountInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoWrapper == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountPhoneNumber;
      TextView accountPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneNumber == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerLink;
      TextView registerLink = ViewBindings.findChildViewById(rootView, id);
      if (registerLink == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new AccountItemBinding((ConstraintLayout) rootView, accountEmail, accountInfoWrapper,
          accountName, accountPhoneNumber, accountTitle, loginButton, registerLink, textView4);
    }
    // For example, if accountName is absent, the first two lookups succeed and id is left at
    // R.id.accountName. The message then ends with that resource's full name, in the form
    // package:id/accountName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
