/*
 * Passes every ContactSource call straight to the wrapped source, returning its count and member
 * list unchanged.
 */
package com.solbenix.app.data.delegate;

import com.solbenix.app.data.delegate.contract.ContactSource;
import com.solbenix.app.data.domain.MemberVo;

import java.util.List;

public class MemberDataSourceDelegate implements ContactSource {
    /**
     * Set once by the constructor; a null here fails only at the first forwarded call.
     */
    private ContactSource delegate;

    public MemberDataSourceDelegate(ContactSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public List<MemberVo> getMembers() {
        return delegate.getMembers();
    }
}
