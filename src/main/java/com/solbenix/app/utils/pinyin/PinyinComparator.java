/*
 * Orders MemberVo items by their sort letters, placing "@" before everything and "#" after
 * everything. All other letters compare in ordinary string order.
 */
package com.solbenix.app.utils.pinyin;

import com.solbenix.app.data.domain.MemberVo;

import java.util.Comparator;

public class PinyinComparator implements Comparator {

    public int compareSortLetters(MemberVo b1, MemberVo b2) {
        if (b1.getSortLetters().equals(b2.getSortLetters())) {
            return 0;
        } else if (b1.getSortLetters().equals("@") || b2.getSortLetters().equals("#")) {
            return -1;
        } else if (b1.getSortLetters().equals("#") || b2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // For example, "A" against "B" gives a negative value, while "A" against "#" is
            // settled earlier and gives -1.
            return b1.getSortLetters().compareTo(b2.getSortLetters());
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Passing anything other than a MemberVo throws ClassCastException.
        return compareSortLetters((MemberVo) lhs, (MemberVo) rhs);
    }

}
