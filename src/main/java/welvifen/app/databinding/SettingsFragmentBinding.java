/*
 * Gives typed references to the settings_fragment layout, whose root is a NestedScrollView.
 * inflate builds the tree and hands its root to bind. bind looks up each child by ID in a fixed
 * order. For the two included layouts, account_setting and toolbar_setting, bind passes the found
 * view to the child's own binding class, so the child views are checked too. The first missing
 * view at any depth ends binding with NullPointerException.
 */
package welvifen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvifen.app.R;
import welvifen.app.ui.widgets.SettingsToggleElement;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AccountItemBinding accountSetting;

  @NonNull
  public final TextView agbLink;

  @NonNull
  public final SettingsToggleElement automaticStartToggle;

  @NonNull
  public final SettingsToggleElement autoplayToggle;

  @NonNull
  public final TextView buildInfo;

  @NonNull
  public final TextView cookieSettings;

  @NonNull
  public final TextView dataProtectionLink;

  @NonNull
  public final TextView imprintLink;

  @NonNull
  public final SettingsToggleElement reduceMobileDataToggle;

  /**
   * This is the same object as rootView. It is exposed publicly because the root itself carries an
   * ID, while rootView stays reachable only through getRoot.
   */
  @NonNull
  public final NestedScrollView scrollViewSettings;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final MainToolbarBinding toolbarSetting;

  private SettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AccountItemBinding accountSetting, @NonNull TextView agbLink,
      @NonNull SettingsToggleElement automaticStartToggle,
      @NonNull SettingsToggleElement autoplayToggle, @NonNull TextView buildInfo,
      @NonNull TextView cookieSettings, @NonNull TextView dataProtectionLink,
      @NonNull TextView imprintLink, @NonNull SettingsToggleElement reduceMobileDataToggle,
      @NonNull NestedScrollView scrollViewSettings, @NonNull TextView settingTitle,
      @NonNull TextView textView8, @NonNull MainToolbarBinding toolbarSetting) {
    this.rootView = rootView;
    this.accountSetting = accountSetting;
    this.agbLink = agbLink;
    this.automaticStartToggle = automaticStartToggle;
    this.autoplayToggle = autoplayToggle;
    this.buildInfo = buildInfo;
    this.cookieSettings = cookieSettings;
    this.dataProtectionLink = dataProtectionLink;
    this.imprintLink = imprintLink;
    this.reduceMobileDataToggle = reduceMobileDataToggle;
    this.scrollViewSettings = scrollViewSettings;
    this.settingTitle = settingTitle;
    this.textView8 = textView8;
    this.toolbarSetting = toolbarSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. An attach asked for through attachToParent is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.account_setting;
      View accountSetting = ViewBindings.findChildViewById(rootView, id);
      if (accountSetting == null) {
        break missingId;
      }
      // The nested bind runs right away. If any account view is missing, AccountItemBinding.bind
      // throws with that inner ID before the lookups below run, and the include's root must be a
      // ConstraintLayout for its cast to succeed.
      AccountItemBinding bindingAccountSetting = AccountItemBinding.bind(accountSetting);

      id = R.id.agbLink;
      TextView agbLink = ViewBindings.findChildViewById(rootView, id);
      if (agbLink == null) {
        break missingId;
      }

      id = R.id.automaticStartToggle;
      SettingsToggleElement automaticStartToggle = ViewBindings.findChildViewById(rootView, id);
      if (automaticStartToggle == null) {
        break missingId;
      }

      id = R.id.autoplayToggle;
      SettingsToggleElement autoplayToggle = ViewBindings.findChildViewById(rootView, id);
      if (autoplayToggle == null) {
        break missingId;
      }

      id = R.id.buildInfo;
      TextView buildInfo = ViewBindings.findChildViewById(rootView, id);
      if (buildInfo == null) {
        break missingId;
      }

      id = R.id.cookieSettings;
      TextView cookieSettings = ViewBindings.findChildViewById(rootView, id);
      if (cookieSettings == null) {
        break missingId;
      }

      id = R.id.dataProtectionLink;
      TextView dataProtectionLink = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionLink == null) {
        break missingId;
      }

      id = R.id.imprintLink;
      TextView imprintLink = ViewBindings.findChildViewById(rootView, id);
      if (imprintLink == null) {
        break missingId;
      }

      id = R.id.reduceMobileDataToggle;
      SettingsToggleElement reduceMobileDataToggle = ViewBindings.findChildViewById(rootView, id);
      if (reduceMobileDataToggle == null) {
        break missingId;
      }

      // Rather than being searched for, this is taken from the root itself, because
      // findChildViewById searches only the root's children and their descendants, not the root
      // view. So it can never fail, and id is not changed.
      NestedScrollView scrollViewSettings = (NestedScrollView) rootView;

      id = R.id.settingTitle;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      View toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }
      // The toolbar binding is checked last. It only runs after every earlier lookup has
      // succeeded, so an error from it means all other views were found.
      MainToolbarBinding bindingToolbarSetting = MainToolbarBinding.bind(toolbarSetting);

      // The same root is passed twice, as rootView and as scrollViewSettings. The cast requires a
      // NestedScrollView.
      return new SettingsFragmentBinding((NestedScrollView) rootView, bindingAccountSetting, agbLink,
          automaticStartToggle, autoplayToggle, buildInfo, cookieSettings, dataProtectionLink,
          imprintLink, reduceMobileDataToggle, scrollViewSettings, settingTitle, textView8,
          bindingToolbarSetting);
    }
    // Only failures in this method's own lookups reach here. Failures inside the two nested bind
    // calls throw from those methods with their own IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
