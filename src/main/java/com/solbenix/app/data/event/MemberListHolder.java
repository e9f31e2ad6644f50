/*
 * Serializable wrapper that stores a member list and returns that same list reference from
 * getMembers, without copying it.
 */
package com.solbenix.app.data.event;

import com.solbenix.app.data.domain.MemberVo;

import java.io.Serializable;
import java.util.List;

public class MemberListHolder implements Serializable {
    private List<MemberVo> members;

    public MemberListHolder(List<MemberVo> members) {
        this.members = members;
    }

    public List<MemberVo> getMembers() {
        return members;
    }
}
