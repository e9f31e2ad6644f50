package com.solbenix.app.biz.contacts;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;
import com.solbenix.app.data.domain.MemberVo;

import java.util.List;

/**
 * Pairs the contacts screen's view with a presenter that supplies the contact list and its count
 * and can be unsubscribed.
 */
public interface ContactsContract {
    interface View extends BaseView<ContactsContract.Presenter> {

    }

    interface Presenter extends Unsubscribable {

        List<MemberVo> getContacts();

        int getContactCount();

    }
}
