/*
 * Checks PinyinComparator's order of sort letters and its zero result for equal "#" keys.
 */
package com.solbenix.app.utils.pinyin;

import com.solbenix.app.data.domain.MemberVo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PinyinComparatorTest {

    private static MemberVo member(String letter) {
        MemberVo member = new MemberVo();
        member.setSortLetters(letter);
        return member;
    }

    /**
     * Letters in order, "@" first and every "#" last; many equal "#" keys keep the comparator's
     * contract, so the sort doesn't throw.
     */
    @Test
    public void sortsLettersWithHashLast() {
        List<MemberVo> members = new ArrayList<>();
        String[] letters = {"Z", "#", "B", "@", "A"};
        // Forty rounds of five letters give 200 members, each letter forty times, interleaved with
        // the others.
        for (int i = 0; i < 40; i++) {
            for (String letter : letters) {
                members.add(member(letter));
            }
        }

        Collections.sort(members, new PinyinComparator());

        // Appends a letter only when it differs from the last one appended, so "@@AA" yields "@A";
        // a letter that came back after another group would appear twice, so the expected string
        // also proves each group is contiguous.
        StringBuilder order = new StringBuilder();
        for (MemberVo member : members) {
            if (order.length() == 0 || order.charAt(order.length() - 1) != member.getSortLetters().charAt(0)) {
                order.append(member.getSortLetters());
            }
        }
        assertEquals("@ABZ#", order.toString());
        assertEquals(0, new PinyinComparator().compare(member("#"), member("#")));
    }
}
