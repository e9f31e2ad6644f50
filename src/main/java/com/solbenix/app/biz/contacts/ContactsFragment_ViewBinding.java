/*
 * Binds ContactsFragment's five view fields from the inflated layout and clears them on unbind.
 * Each lookup is ButterKnife's required lookup, so a missing id or a view of another type fails at
 * construction, and the quoted field names label that failure.
 */
package com.solbenix.app.biz.contacts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.indexrecycleview.SideBar;
import com.solbenix.app.widget.indexrecycleview.TouchableRecyclerView;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'recyclerView'", TouchableRecyclerView.class);
    target.contentDialog = Utils.findRequiredViewAsType(source, R.id.content_dialog, "field 'contentDialog'", TextView.class);
    target.contactSidebar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'contactSidebar'", SideBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", EmptyView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.recyclerView = null;
    target.contentDialog = null;
    target.contactSidebar = null;
    target.emptyView = null;
    target.flContent = null;
  }
}
