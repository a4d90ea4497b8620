/*
 * Shows a loan listing screen with four pager pages, each a FragmentLoan for one loan type, a sort
 * popup and a sliding filter panel of checkboxes. Checking boxes only changes box states. The
 * filter strings are rebuilt from the boxes when the panel is confirmed, and the sort code is set
 * when a popup row is tapped. Both paths end in notifyData, which passes sort, area and every
 * filter string only to the fragment on the current page. Tabs and pager keep each other in step
 * through onTabSelected and onPageSelected. initData relies on the bound view fields, and the
 * checkbox arrays must be filled before listeners are attached to them.
 */
package com.valvolio.yingchuang.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.fragment.FragmentLoan;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.PopWindowUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.NoScrollViewPager;

/**
 * The activity is the checked-change listener for every filter checkbox, so all box changes go
 * through onCheckedChanged.
 */
public class LoanListActivity extends TitleBaseActivity implements CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.addressLinear)
    LinearLayout addressLinear;
    @Bind(R.id.filterLinear)
    LinearLayout filterLinear;
    @Bind(R.id.filterLinearRight)
    LinearLayout filterLinearRight;
    @Bind(R.id.filterGroup)
    RadioGroup filterGroup;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.radioButton01)
    RadioButton radioButton01;
    @Bind(R.id.radioButton02)
    RadioButton radioButton02;
    @Bind(R.id.radioButton03)
    RadioButton radioButton03;
    @Bind(R.id.radioButton04)
    RadioButton radioButton04;
    @Bind(R.id.bgView)
    View bgView;
    @Bind(R.id.loanfilter)
    ImageView loanfilter;
    @Bind(R.id.linear_business_loan)
    LinearLayout linear_business_loan;
    @Bind(R.id.linear_personal_loan)
    LinearLayout linear_personal_loan;


    @Bind(R.id.businessLoanamt100)
    CheckBox businessLoanamt100;
    @Bind(R.id.businessLoanamt100to500)
    CheckBox businessLoanamt100to500;
    @Bind(R.id.businessLoanamt500to1000)
    CheckBox businessLoanamt500to1000;
    @Bind(R.id.businessLoanamt1000)
    CheckBox businessLoanamt1000;
    /**
     * Business loan amount group, used as single choice. All entries stay null until
     * initCheckBoxList fills them, so nothing may iterate the array before that.
     */
    private CheckBox[] loanamt = new CheckBox[4];

    @Bind(R.id.businessLoanrate10001)
    CheckBox businessLoanrate10001;
    @Bind(R.id.businessLoanrate10002)
    CheckBox businessLoanrate10002;
    /**
     * Interest rate group, used as single choice.
     */
    private CheckBox[] loanrate = new CheckBox[2];

    @Bind(R.id.businessGuaranteefee10001)
    CheckBox businessGuaranteefee10001;
    @Bind(R.id.businessGuaranteefee10002)
    CheckBox businessGuaranteefee10002;
    /**
     * Guarantee fee group, used as single choice.
     */
    private CheckBox[] businessGuaranteefee = new CheckBox[2];

    @Bind(R.id.businessLoangur040)
    CheckBox businessLoangur040;
    @Bind(R.id.businessLoangur041)
    CheckBox businessLoangur041;
    @Bind(R.id.businessLoangur042)
    CheckBox businessLoangur042;
    @Bind(R.id.businessLoangur043)
    CheckBox businessLoangur043;
    /**
     * Business guarantee group, used as multi choice. initPostKey joins the checked codes with
     * commas into loangur.
     */
    private CheckBox[] businessLoangur = new CheckBox[4];

    @Bind(R.id.loanusage10201)
    CheckBox loanusage10201;
    @Bind(R.id.loanusage10202)
    CheckBox loanusage10202;
    /**
     * Personal loan usage group, used as single choice.
     */
    private CheckBox[] personalLoanusage = new CheckBox[2];


    @Bind(R.id.personalLoangur040)
    CheckBox personalLoangur040;
    @Bind(R.id.personalLoangur041)
    CheckBox personalLoangur041;
    @Bind(R.id.personalLoangur042)
    CheckBox personalLoangur042;
    @Bind(R.id.personalLoangur043)
    CheckBox personalLoangur043;
    /**
     * Personal guarantee group, used as multi choice. Its joined codes go into loangur2.
     */
    private CheckBox[] personalLoangur = new CheckBox[4];

    /**
     * Arrow shown on radioButton01 while the sort popup is open. drawableDown is shown once the
     * popup is dismissed.
     */
    private Drawable drawableUp;


    /**
     * Holds the sort popup rows; a child's index equals its sort option index and the value of
     * clickFilter.
     */
    private LinearLayout linearLayout;
    private PopWindowUtil popWindowUtil;
    /**
     * Null until the panel is first opened; animationClose reads it to avoid closing while the
     * open slide is still running.
     */
    private ObjectAnimator animatorOpen;
    private ObjectAnimator animatorClose;

    //规则判定的字段
    private String loanamtmin = "";
    /**
     * Each filter string is empty when that filter is unset. animationClose empties them all and
     * initPostKey refills them from the checked boxes. The amount bounds are text, and either
     * bound may stay empty for an open-ended range.
     */
    private String loanamtmax = "";
    private String loanrateStr = "";
    private String loangur = "";
    private String guaranteefee = "";
    private String loanusage = "";
    /**
     * Same comma-joined format as loangur, but built from the personal guarantee boxes.
     */
    private String loangur2 = "";

    /**
     * One fragment per page, created in initTabPager. notifyData picks one by the pager's current
     * index.
     */
    private FragmentLoan loanAll;
    private FragmentLoan loanPolicy;
    private FragmentLoan loanCompany;
    private FragmentLoan loanPerson;

    /**
     * Page to open on. The default "policy" selects page 1 unless the intent carries a different
     * flag.
     */
    private String flag = "policy";
    /**
     * Passed to the fragments unchanged; no code here assigns it.
     */
    public String area = "";
    /**
     * Sort code of the chosen popup row. "10001" is row 0, so the default matches the first row.
     */
    public String sort = "10001";

    private Drawable drawableDown;
    /**
     * Index of the last tapped sort row, or -1 before any row is tapped.
     */
    private int clickFilter = -1;

    /**
     * Styles the status bar and sets the layout before calling super.onCreate, so the content view
     * is already in place when the superclass code runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_loan_list);
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here. The pager is built before the popup and checkboxes are set up. The
     * arrays are filled before listeners go on their entries, and refreshData runs last, after the
     * filter state exists.
     */
    @Override
    protected void initData() {

        // Overrides the default page only when the intent supplies a flag. A missing extra keeps
        // "policy".
        if (getIntent().getStringExtra("flag") != null)
            flag = getIntent().getStringExtra("flag");

        // The fourth radio button is hidden, although it stays bound and registered for clicks.
        radioButton04.setVisibility(View.GONE);
        filterGroup.setVisibility(View.VISIBLE);

        drawableUp = ContextCompat.getDrawable(context, R.drawable.icon_activity_policy_list_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());

        drawableDown = ContextCompat.getDrawable(context, R.drawable.icon_activity_policy_list_down);
        // The bounds are taken from drawableUp's size, so both arrows take up the same box and the
        // button text does not shift when they swap.
        drawableDown.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        initTabPager();
        // initTabPager ends by setting MODE_FIXED; this later call replaces it, so the tabs end up
        // scrollable.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setTool_bar_tx_left("债权融资");
        initPop();

        // initCheckBoxListener indexes the arrays directly, so initCheckBoxList must fill them
        // first or it would hit null entries.
        initCheckBoxList();
        initCheckBoxListener();
        refreshData();
    }

    /**
     * Translates the checked boxes into request strings. It appends to loangur and loangur2 and
     * leaves unchecked fields as they were, so the caller must reset every field to empty first,
     * as animationClose does.
     */
    private void initPostKey() {
        for (CheckBox view : loanamt) {
            if (view.isChecked()) {
                // The lowest box sets only the upper bound ("100"), and the highest sets only the
                // lower bound ("1000"). The two middle boxes set both bounds, for example 100 and
                // 500. If several boxes were checked, the later box in array order would overwrite
                // the shared field.
                if (view.getId() == R.id.businessLoanamt100) {
                    loanamtmax = "100";
                } else if (view.getId() == R.id.businessLoanamt100to500) {
                    loanamtmin = "100";
                    loanamtmax = "500";
                } else if (view.getId() == R.id.businessLoanamt500to1000) {
                    loanamtmin = "500";
                    loanamtmax = "1000";
                } else if (view.getId() == R.id.businessLoanamt1000) {
                    loanamtmin = "1000";
                }
            }
        }

        // In single-choice groups the last checked box in array order decides the code. With none
        // checked, the field stays empty.
        for (CheckBox view : loanrate) {
            if (view.isChecked()) {
                if (view.getId() == R.id.businessLoanrate10001) {
                    loanrateStr = "10001";
                } else if (view.getId() == R.id.businessLoanrate10002) {
                    loanrateStr = "10002";
                }
            }
        }

        for (CheckBox view : businessGuaranteefee) {
            if (view.isChecked()) {
                if (view.getId() == R.id.businessGuaranteefee10001 || view.getId() == R.id.personalGuaranteefee10001) {
                    guaranteefee = "10001";
                } else if (view.getId() == R.id.businessGuaranteefee10002 || view.getId() == R.id.personalGuaranteefee10002) {
                    guaranteefee = "10002";
                }
            }
        }

        // Each checked box adds the fixed prefix, its code and a comma, in array order. With 041
        // and 043 checked, the result is prefix + "041," + prefix + "043,", and the trailing comma
        // is removed below.
        for (CheckBox view : businessLoangur) {
            if (view.isChecked()) {
                if (view.getId() == R.id.businessLoangur040) {
                    loangur = loangur + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "040,");
                } else if (view.getId() == R.id.businessLoangur041) {
                    loangur = loangur + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "041,");
                } else if (view.getId() == R.id.businessLoangur042) {
                    loangur = loangur + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "042,");
                } else if (view.getId() == R.id.businessLoangur043) {
                    loangur = loangur + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "043,");
                }
            }
        }

        for (CheckBox view : personalLoangur) {
            if (view.isChecked()) {
                if (view.getId() == R.id.personalLoangur040) {
                    loangur2 = loangur2 + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "040,");
                } else if (view.getId() == R.id.personalLoangur041) {
                    loangur2 = loangur2 + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "041,");
                } else if (view.getId() == R.id.personalLoangur042) {
                    loangur2 = loangur2 + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "042,");
                } else if (view.getId() == R.id.personalLoangur043) {
                    loangur2 = loangur2 + ("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + "043,");
                }
            }
        }

        for (CheckBox view : personalLoanusage) {
            if (view.isChecked()) {
                if (view.getId() == R.id.loanusage10201) {
                    loanusage = "10201";
                } else if (view.getId() == R.id.loanusage10202) {
                    loanusage = "10202";
                }
            }
        }

        // strip the trailing comma
        if (!StringUtil.isNullOrEmpty(loangur)) {
            // With nothing checked the string is empty and is skipped, so substring never gets a
            // length of -1.
            loangur = loangur.substring(0, loangur.length() - 1);
        }
        if (!StringUtil.isNullOrEmpty(loangur2)) {
            loangur2 = loangur2.substring(0, loangur2.length() - 1);
        }
    }

    /**
     * Fixes the array order, which in turn fixes the order of the joined guarantee codes and which
     * box wins in initPostKey.
     */
    private void initCheckBoxList() {
        loanamt[0] = businessLoanamt100;
        loanamt[1] = businessLoanamt100to500;
        loanamt[2] = businessLoanamt500to1000;
        loanamt[3] = businessLoanamt1000;

        loanrate[0] = businessLoanrate10001;
        loanrate[1] = businessLoanrate10002;

        businessLoangur[0] = businessLoangur040;
        businessLoangur[1] = businessLoangur041;
        businessLoangur[2] = businessLoangur042;
        businessLoangur[3] = businessLoangur043;

        personalLoangur[0] = personalLoangur040;
        personalLoangur[1] = personalLoangur041;
        personalLoangur[2] = personalLoangur042;
        personalLoangur[3] = personalLoangur043;

        businessGuaranteefee[0] = businessGuaranteefee10001;
        businessGuaranteefee[1] = businessGuaranteefee10002;

        personalLoanusage[0] = loanusage10201;
        personalLoanusage[1] = loanusage10202;
    }

    /**
     * One listener, this activity, serves all sixteen boxes; onCheckedChanged tells the groups
     * apart with isExist.
     */
    private void initCheckBoxListener() {
        loanamt[0].setOnCheckedChangeListener(this);
        loanamt[1].setOnCheckedChangeListener(this);
        loanamt[2].setOnCheckedChangeListener(this);
        loanamt[3].setOnCheckedChangeListener(this);

        loanrate[0].setOnCheckedChangeListener(this);
        loanrate[1].setOnCheckedChangeListener(this);

        businessLoangur[0].setOnCheckedChangeListener(this);
        businessLoangur[1].setOnCheckedChangeListener(this);
        businessLoangur[2].setOnCheckedChangeListener(this);
        businessLoangur[3].setOnCheckedChangeListener(this);

        personalLoangur[0].setOnCheckedChangeListener(this);
        personalLoangur[1].setOnCheckedChangeListener(this);
        personalLoangur[2].setOnCheckedChangeListener(this);
        personalLoangur[3].setOnCheckedChangeListener(this);

        businessGuaranteefee[0].setOnCheckedChangeListener(this);
        businessGuaranteefee[1].setOnCheckedChangeListener(this);

        personalLoanusage[0].setOnCheckedChangeListener(this);
        personalLoanusage[1].setOnCheckedChangeListener(this);
    }

    /**
     * Calling setChecked inside this handler can call it again, but CompoundButton only notifies
     * on an actual state change. So unchecking the other boxes of a group runs the else branch
     * once per box, and then the calls stop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (isExist(loanamt, buttonView)) {
                singleSelectBox(loanamt, buttonView);
            } else if (isExist(loanrate, buttonView)) {
                singleSelectBox(loanrate, buttonView);
            } else if (isExist(businessGuaranteefee, buttonView)) {
                singleSelectBox(businessGuaranteefee, buttonView);
            } else if (isExist(personalLoanusage, buttonView)) {
                singleSelectBox(personalLoanusage, buttonView);
            } else {
                // The guarantee boxes match none of the single-choice groups, so they are left
                // checked and more than one may be selected.
                buttonView.setChecked(true);
            }
        } else {
            // Unchecking is accepted in every group, so a single-choice group can end up with no
            // box selected.
            buttonView.setChecked(false);
        }

    }

    /**
     * Finds group membership by view id. The checks in onCheckedChanged run in a fixed order, and
     * the first group that matches is used.
     */
    private boolean isExist(CheckBox[] boxes, CompoundButton buttonView) {
        for (CheckBox view : boxes) {
            if (view.getId() == buttonView.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches boxes by label text, not by identity. A group therefore relies on its boxes having
     * distinct labels; two boxes with the same text would both stay checked.
     */
    private void singleSelectBox(CheckBox[] boxes, CompoundButton buttonView) {
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].getText().toString().equals(buttonView.getText().toString())) {
                boxes[i].setChecked(true);
            } else {
                boxes[i].setChecked(false);
            }
        }
    }

    /**
     * Builds the sort popup once. Five text rows go into a vertical list, and each row stores its
     * choice and refreshes the current page.
     */
    private void initPop() {
        popWindowUtil = new PopWindowUtil();
        View linearView = LayoutInflater.from(context).inflate(R.layout.item_base_linear, null);
        linearLayout = (LinearLayout) linearView.findViewById(R.id.itemBaseLinear);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_vertical));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            String[] strs=new String[]{"智能排序","利率最低","人气最高","额度最高","银行"};

        for (int i = 0; i < strs.length; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20));
            textView.setText(strs[i]);
            // A copy of the loop index, so each row's listener keeps its own position.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickFilter = finalI;
                    radioButton01.setText(strs[finalI]);
                    // Row index i maps to sort code "1000" + (i + 1). Tapping row 2 ("人气最高") gives
                    // "10003".
                    switch (finalI) {
                        case 0:
                            sort = "10001";
                            break;
                        case 1:
                            sort = "10002";
                            break;
                        case 2:
                            sort = "10003";
                            break;
                        case 3:
                            sort = "10004";
                            break;
                        case 4:
                            sort = "10005";
                            break;
                    }
                    // The current fragment is refreshed with the new sort before the popup closes.
                    // Closing then runs the dismiss listener.
                    notifyData();
                    popWindowUtil.dissmiss();
                }
            });
            linearLayout.addView(textView);
        }

        PopupWindow popupWindow = popWindowUtil.makePopupWindow(context, linearView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, R.color.white, false);
        // The listener runs each time the popup closes, whether a row was tapped or not, so the
        // dimming view and the arrow always reset together.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
                radioButton01.setCompoundDrawables(null, null, drawableDown, null);
            }
        });

    }

    /**
     * The fragment order, tab order and page index must line up: notifyData, the loanfilter switch
     * and the flag switch all assume 0 is all loans, 1 policy, 2 company and 3 person.
     */
    @Override
    protected void initTabPager() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setPadding(0, DimensUtil.getDimensValue(R.dimen.x10), 0, DimensUtil.getDimensValue(R.dimen.x10));
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(this);
        viewPager = (NoScrollViewPager) findViewById(R.id.tabPager);
        viewPager.setNoScroll(false);
        viewPager.addOnPageChangeListener(this);
        // The all-loans page gets an empty type code; each other page gets its own code.
        loanAll = new FragmentLoan("");
        loanPolicy = new FragmentLoan("10101");
        loanCompany = new FragmentLoan("10103");
        loanPerson = new FragmentLoan("10102");

        fragments.add(loanAll);
        fragments.add(loanPolicy);
        fragments.add(loanCompany);
        fragments.add(loanPerson);
        // The later call with 4 replaces this limit of 3 before the adapter is set.
        viewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < 4; i++) {
            TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x15), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x15), DimensUtil.getDimensValue(R.dimen.x10));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_loan_tab));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size26));
            // Tab 0 starts in the selected style; the other tabs keep the plain style set above.
            switch (i) {
                case 0:
                    textView.setText("全部贷款");
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_loan_tab_select));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                    break;
                case 1:
                    textView.setText("政策性贷款");
                    break;
                case 2:
                    textView.setText("商业性贷款");
                    break;
                case 3:
                    textView.setText("个人贷款");
                    break;
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(textView));
        }
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pageFragmentAdapter);
        // A flag matching no case leaves the pager on page 0.
        switch (flag) {
            case "loanAll":
                viewPager.setCurrentItem(0);
                break;
            case "policy":
                viewPager.setCurrentItem(1);
                break;
            case "company":
                viewPager.setCurrentItem(2);
                break;
            case "person":
                viewPager.setCurrentItem(3);
                break;
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Shows the panel, scrolls its content to the top and slides it in from an offset of x540 to 0
     * over 500 ms.
     */
    private void animationOpen() {
        filterLinear.setVisibility(View.VISIBLE);
        scrollView.smoothScrollTo(0, 0);
        animatorOpen = ObjectAnimator.ofFloat(filterLinearRight, "translationX", DimensUtil.getDimensValue(R.dimen.x540), -0);
        animatorOpen.setDuration(500);
        animatorOpen.start();
    }


    /**
     * Returns without doing anything while the open slide is still running, so a quick tap does
     * not start a close on top of it. Adding the end listener after start still works, because the
     * animation ends on a later frame.
     */
    private void animationClose(final boolean isGetData) {
        if (animatorOpen.isRunning()) {
            return;
        }
        animatorClose = ObjectAnimator.ofFloat(filterLinearRight, "translationX", 0, DimensUtil.getDimensValue(R.dimen.x540));
        animatorClose.setDuration(500);
        animatorClose.start();
        animatorClose.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                filterLinear.setVisibility(View.GONE);
                // Only the sure button passes true. The strings are emptied first because
                // initPostKey appends to them; then they are rebuilt and the current page is
                // reloaded. The close button hides the panel but keeps the old strings, even if
                // boxes changed.
                if (isGetData) {
                    loangur = "";
                    loangur2 = "";
                    loanamtmin = "";
                    loanamtmax = "";
                    loanrateStr = "";
                    guaranteefee = "";
                    loanusage = "";
                    initPostKey();
                    notifyData();
                }
            }
        });
    }

    /**
     * radioButton02 to radioButton04 are registered for clicks but match no case below, so their
     * clicks do nothing here.
     */
    @Override
    @OnClick({R.id.radioButton01, R.id.radioButton02, R.id.radioButton03, R.id.radioButton04, R.id.closeActivity, R.id.clean, R.id.sure, R.id.loanfilter})
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.closeActivity:
                animationClose(false);
                break;
            case R.id.loanfilter:
                // Shows only the filter sections that apply to the current page. The policy and
                // company pages show the business section only, and the person page shows the
                // personal section only.
                switch (viewPager.getCurrentItem()) {
                    case 0://全部贷款
                        linear_business_loan.setVisibility(View.VISIBLE);
                        linear_personal_loan.setVisibility(View.VISIBLE);
                        break;
                    case 1://政策性贷款
                        linear_business_loan.setVisibility(View.VISIBLE);
                        linear_personal_loan.setVisibility(View.GONE);
                        break;
                    case 2://商业性贷款
                        linear_business_loan.setVisibility(View.VISIBLE);
                        linear_personal_loan.setVisibility(View.GONE);
                        break;
                    case 3://个人贷款
                        linear_business_loan.setVisibility(View.GONE);
                        linear_personal_loan.setVisibility(View.VISIBLE);
                        break;
                }
                animationOpen();
                break;
            case R.id.sure:
                animationClose(true);
                break;
            // Only unchecks the boxes. The filter strings keep their old values until sure
            // rebuilds them.
            case R.id.clean:
                resetAllMulChecked(loanamt);
                resetAllMulChecked(loanrate);
                resetAllMulChecked(businessGuaranteefee);
                resetAllMulChecked(personalLoanusage);
                resetAllMulChecked(businessLoangur);
                resetAllMulChecked(personalLoangur);
                break;
            case R.id.radioButton01:
                radioButton01.setChecked(true);
                // Colors every popup row gray, then marks the current choice orange before showing
                // the popup.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (linearLayout.getChildAt(i) instanceof TextView) {
                        TextView childAt = (TextView) linearLayout.getChildAt(i);
                        childAt.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                        // Highlights the chosen row; with none chosen yet (clickFilter is -1) it
                        // highlights row 0, the default sort.
                        if (i == Math.max(clickFilter, 0)) {
                            childAt.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                        }
                    }
                }
                // Shows the popup under the filter bar, dims the content behind it and flips the
                // arrow up. The dismiss listener reverses the last two.
                popWindowUtil.showAsDropDown(filterGroup, 0, 0, Gravity.TOP);
                bgView.setVisibility(View.VISIBLE);
                radioButton01.setCompoundDrawables(null, null, drawableUp, null);
                break;
        }
    }

    /**
     * Each uncheck goes through onCheckedChanged's else branch, which changes nothing further.
     */
    private void resetAllMulChecked(CheckBox[] checkBoxes) {
        for (CheckBox view : checkBoxes) {
            view.setChecked(false);
        }
    }

    @Override
    public void onClickRightRelativeLayout() {
        // Opens the search screen and tells it the request came from this list.
        startActivity(new Intent(context, ServiceSearchActivity.class).putExtra("flag", "loanList"));
    }

    /**
     * Only the fragment on the current page receives the filters. Other pages keep what they were
     * last given until they are current when notifyData runs again.
     */
    private void notifyData() {
        switch (viewPager.getCurrentItem()) {
            case 0:
                loanAll.notifyData(sort, area, loanamtmin, loanamtmax, loanrateStr, loangur, guaranteefee, loanusage, loangur2);
                break;
            case 1:
                loanPolicy.notifyData(sort, area, loanamtmin, loanamtmax, loanrateStr, loangur, guaranteefee, loanusage, loangur2);
                break;
            case 2:
                loanCompany.notifyData(sort, area, loanamtmin, loanamtmax, loanrateStr, loangur, guaranteefee, loanusage, loangur2);
                break;
            case 3:
                loanPerson.notifyData(sort, area, loanamtmin, loanamtmax, loanrateStr, loangur, guaranteefee, loanusage, loangur2);
                break;
        }
    }

    /**
     * Moves the pager to the tapped tab and applies the selected style. onTabUnselected restores
     * the style of the tab that was selected before.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        TextView textView = (TextView) tab.getCustomView();
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_loan_tab_select));
        textView.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_loan_tab));
        textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
    }

    /**
     * Keeps the tab strip in step when the user swipes. Selecting the tab calls onTabSelected,
     * which sets the same page again.
     */
    @Override
    public void onPageSelected(int position) {
        tabLayout.getTabAt(position).select();
    }

    /**
     * eventBundle is read from the superclass. A flag of "FragmentLoan" reloads the current page
     * with the present sort and filter strings.
     */
    @Override
    public void onUserEvent(EventBusInfo eventBus) {
        super.onUserEvent(eventBus);
        if (eventBundle.getString("flag").equals("FragmentLoan")) {
            notifyData();
        }
    }
}
