/*
 * Reuses FragmentMe's whole Me screen and appends one badge text view to its message entry layout.
 * MainActivity later writes the message count into that view. The badge exists only once initData
 * has run.
 */
package com.valvolio.yingchuang.newMember;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.fragment.FragmentMe;

/**
 * The Me tab of MainActivity: FragmentMe's account header, counter grid, banner and links, plus
 * the message-centre count that MainActivity writes into messageIcon.
 */
public class MemberFragment extends FragmentMe {

    /**
     * Shows the message-centre count inside the message entry (whose tap opens the message centre).
     * MainActivity sets its text and hides its badge.
     */
    public BGABadgeTextView messageIcon;

    @Override
    protected void initData() {
        super.initData();
        // Built here rather than in a constructor because it needs the fragment's fActivity as its
        // context. Until this runs the field is null, so MainActivity's writes must come
        // afterwards.
        messageIcon = new BGABadgeTextView(fActivity);
        // Appended last inside messageL, so it appears after whatever views FragmentMe already
        // placed there.
        messageL.addView(messageIcon);
    }
}
