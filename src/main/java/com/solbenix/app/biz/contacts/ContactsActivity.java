/*
 * Hosts ContactsFragment in a toolbar screen and reads an optional ContactsDTO from the launching
 * intent. During view setup it wires a ContactsPresenter to the fragment. The toolbar's right text
 * button confirms the selection through the fragment, which reads its selection limits back
 * through getContact.
 */
package com.solbenix.app.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.data.domain.ContactsDTO;

import java.io.Serializable;

public class ContactsActivity extends ToolbarActivity {

    /**
     * Stays null unless the intent bundle carries a ContactsDTO under "contact_key". In that case
     * the fragment falls back to a limit of 5 with none preselected.
     */
    private ContactsDTO contactsDto;
    private ContactsFragment fragment;

    /**
     * Callers put the ContactsDTO under "contact_key" inside the bundle, and handleIntent reads it
     * back from the BUNDLE extra.
     */
    public static Intent createIntent(Context context, Bundle bundle){
        Intent intent = new Intent(context,ContactsActivity.class);
        intent.putExtra(BUNDLE,bundle);
        return intent;
    }

    public ContactsDTO getContact() {
        return contactsDto;
    }

    public void setRightTvVisible(boolean visible){
        showRightTv(visible);
    }

    @Override
    protected Fragment getFragment() {
        fragment = ContactsFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void handleIntent(Intent intent){
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null){
            Serializable serializable = bundle.getSerializable("contact_key");
            if (serializable != null && serializable instanceof ContactsDTO) {
                this.contactsDto = (ContactsDTO) serializable;
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("通讯录");
        setRightTvText(R.string.string_sure);
        setRightTvColor(R.color.blue6);
        showRightTv(true);
        fragment = shownFragment(fragment);
        // The presenter's constructor registers itself on the fragment through setPresenter, so no
        // reference to it is kept here.
        new ContactsPresenter(fragment);
    }

    @Override
    protected void onRightTvClick() {
        if (fragment != null){
            fragment.confirmSelection();
        }
    }
}
