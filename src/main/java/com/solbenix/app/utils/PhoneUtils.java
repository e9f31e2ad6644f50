/*
 * Reads the phone's contacts into member objects and opens the dialer for a number. getContactList
 * queries the phone-number table, so a contact with several numbers yields several members. The
 * cursor is closed in the finally block, even when reading fails.
 */
package com.solbenix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.solbenix.app.data.domain.MemberVo;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtils {

    /**
     * 读取通讯录：每个号码一条，号码去掉空格和连字符
     */
    public static List<MemberVo> getContactList(Context context) {
        List<MemberVo> members = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            // A null cursor ends the loop at once, and the empty list is returned.
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                MemberVo member = new MemberVo();
                member.setShowName(cursor.getString(0));
                // Spaces and hyphens are removed, so "138 1234-5678" becomes 13812345678; a null
                // number stays null.
                member.setMobilePhone(number == null ? null : number.replaceAll("[\\s-]", ""));
                members.add(member);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return members;
    }

    /**
     * 拨号：打开拨号盘，由用户确认呼叫
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
