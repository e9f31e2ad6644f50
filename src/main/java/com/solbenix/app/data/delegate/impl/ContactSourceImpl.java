/*
 * Reads the device contacts through the application context. getCount queries the phone-number
 * data rows of the contacts provider, and getMembers hands list building to PhoneUtils.
 */
package com.solbenix.app.data.delegate.impl;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.solbenix.app.ZJApplication;
import com.solbenix.app.data.delegate.contract.ContactSource;
import com.solbenix.app.data.domain.MemberVo;
import com.solbenix.app.utils.PhoneUtils;

import java.util.List;

public class ContactSourceImpl implements ContactSource {
    @Override
    public int getCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            // 获取手机联系人
            cursor = ZJApplication.getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                    null);

            // The count is of phone-number rows, so a contact with two numbers adds two. A null
            // cursor or any exception, such as a missing contacts permission, leaves it at 0.
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public List<MemberVo> getMembers() {
        return PhoneUtils.getContactList(ZJApplication.getContext());
    }
}
