/*
 * Loads device contacts through a lazily created MemberDataSourceDelegate over ContactSourceImpl.
 * Each contact is copied into a new MemberVo tagged with an index letter taken from the pinyin of
 * its name, and the copies are sorted with PinyinComparator. The constructor registers itself on
 * the view, so creating it is enough to attach it.
 */
package com.solbenix.app.biz.contacts;

import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.data.domain.MemberVo;
import com.solbenix.app.data.delegate.MemberDataSourceDelegate;
import com.solbenix.app.data.delegate.impl.ContactSourceImpl;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.pinyin.PinyinComparator;
import com.solbenix.app.utils.pinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsPresenter extends BasePresenter implements ContactsContract.Presenter{

    private ContactsContract.View view;
    private MemberDataSourceDelegate repository;

    private PinyinHelper pinyinHelper;
    private PinyinComparator comparator;

    public ContactsPresenter(ContactsContract.View view){
        this.view = view;
        this.view.setPresenter(this);
        pinyinHelper = PinyinHelper.getInstance();
        comparator = new PinyinComparator();
    }

    /**
     * Copies only the name and phone plus the computed letter; other MemberVo fields keep their
     * defaults, and a null input gives null. The letter is the first character of the name's
     * pinyin, upper-cased, kept when it is A to Z and otherwise "#". So pinyin "li" gives "L", a
     * leading "8" gives "#", and an empty name gives "#".
     */
    private List<MemberVo> buildSortedMembers(List<MemberVo> members){
        if (members == null){
            return null;
        }
        List<MemberVo> sortedMemebers = new ArrayList<>();
        if (members != null){
            for (int i = 0; i < members.size(); i++){
                MemberVo sortedMember = new MemberVo();
                MemberVo member = members.get(i);
                String name = member.getShowName();

                String firstLetter = "";
                if (!StringUtils.isEmpty(name)){
                    firstLetter = pinyinHelper.toPinyin(name).substring(0,1).toUpperCase();
                }

                String letter = firstLetter.matches("[A-Z]") ? firstLetter.toUpperCase() : "#";

                sortedMember.setSortLetters(letter);
                sortedMember.setShowName(name);
                sortedMember.setMobilePhone(member.getMobilePhone());
                sortedMemebers.add(sortedMember);
            }
        }
        return sortedMemebers;
    }

    @Override
    public List<MemberVo> getContacts() {
        // The repository is created on first use by either method, so getContactCount and
        // getContacts share one instance.
        if (repository == null){
            repository = new MemberDataSourceDelegate(new ContactSourceImpl());
        }
        List<MemberVo> members = buildSortedMembers(repository.getMembers());
        Collections.sort(members,comparator);
        return members;
    }

    @Override
    public int getContactCount() {
        if (repository == null){
            repository = new MemberDataSourceDelegate(new ContactSourceImpl());
        }
        return repository.getCount();
    }
}
