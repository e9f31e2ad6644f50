/*
 * Declares reads of the device contacts, as a count and as a list of MemberVo entries.
 */
package com.solbenix.app.data.delegate.contract;

import com.solbenix.app.data.domain.MemberVo;

import java.util.List;

public interface ContactSource {
    int getCount();
    List<MemberVo> getMembers();
}
